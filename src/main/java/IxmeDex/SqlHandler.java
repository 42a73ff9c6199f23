/*
 * The statement handler: its tables' catalogs pick a statement's source.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the catalogs named by a statement's tables and hands them to the base class, first to
 * filter the query and then to pick the database source.
 */
public class SqlHandler extends AbstractSqlHandler
{
	public SqlHandler(SessionContext session, DriverConnection connection)
	{
		super(session, connection);
	}

	@Override
	public DatabaseSource prepare(ParsedQuery query) throws Exception
	{
		// Keeps each distinct non-null catalog in first-seen order and compares names without
		// case. For example, Sales, sales, null and Hr give [Sales, Hr], and a statement with no
		// catalogs gives an empty array.
		List<String> qualifiers = new ArrayList<>();
		for (TableReference table : query.getStatement().getTables())
		{
			String catalog = table.getCatalog();
			if (catalog != null && qualifiers.stream().noneMatch(catalog::equalsIgnoreCase))
			{
				qualifiers.add(catalog);
			}
		}
		String[] names = qualifiers.toArray(new String[0]);
		// The filter runs before the source is resolved, and both calls receive the same names
		// array.
		applyDatabaseFilter(query, names);
		return resolveDatabase(names);
	}
}
