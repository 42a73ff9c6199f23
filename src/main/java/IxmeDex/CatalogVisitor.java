/*
 * Mode 1 drops the catalog of a statement's tables, mode 3 sets the one given.
 */
package IxmeDex;

import java.util.ArrayList;

public class CatalogVisitor extends StatementVisitor
{
	private int mode;
	private String catalog;

	public CatalogVisitor(StatementVisitor parent, int mode)
	{
		super(parent, new ArrayList<>());
		this.mode = mode;
	}

	public void setCatalog(String catalog)
	{
		this.catalog = catalog;
	}

	@Override
	public void visit(Statement node, VisitInfo info, QueryScope query)
	{
		for (TableReference table : node.getTables())
		{
			table.setCatalog(mode == 3 ? catalog : null);
		}
	}
}
