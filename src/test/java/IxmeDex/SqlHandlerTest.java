/*
 * Tests of the database source that SqlHandler picks for a statement.
 */
package IxmeDex;

import static org.junit.Assert.*;

import org.junit.Test;

public class SqlHandlerTest
{
	private final DatabaseSource sales = new DatabaseSource("Sales");
	private final DatabaseSource schema = new DatabaseSource("INFORMATION_SCHEMA");
	private final SessionSettings settings = new SessionSettings();
	private final TableReference orders = new TableReference(null, "Orders");

	private DatabaseSource prepare(String current, String catalog, String... joined) throws Exception
	{
		CatalogInfo databases = new CatalogInfo();
		databases.add(new DatabaseEntry("Sales", sales));
		databases.add(new DatabaseEntry("INFORMATION_SCHEMA", schema));
		SelectStatement select = new SelectStatement();
		orders.setCatalog(catalog);
		select.setFrom(orders);
		for (String other : joined)
		{
			select.getJoins().add(new Join(JoinType.INNER, new TableReference(other, "People"), null));
		}
		return new SqlHandler(new SessionContext(databases, settings, current), new DriverConnection()).prepare(new ParsedQuery(StatementType.SELECT, select));
	}

	@Test
	public void withoutCrossSourceEachDatabaseUsesItsOwn() throws Exception
	{
		assertSame(sales, prepare("Sales", null));
		assertSame(sales, prepare(null, "Sales"));
		assertNull(orders.getCatalog());
		assertSame(schema, prepare(null, null));
		assertEquals("Unknown database 'Missing'.", assertThrows(DriverException.class, () -> prepare(null, "Missing")).getMessage());
		assertThrows(UnsupportedQueryException.class, () -> prepare(null, "Sales", "Hr"));
	}

	@Test
	public void crossSourceServesAllButBuiltInDatabases() throws Exception
	{
		settings.crossDatabaseSource = new DatabaseSource("cross");
		assertSame(settings.crossDatabaseSource, prepare(null, "Sales"));
		assertSame(settings.crossDatabaseSource, prepare(null, "Sales", "Hr"));
		assertSame(settings.crossDatabaseSource, prepare("Sales", null));
		assertEquals("Sales", orders.getCatalog());
		assertSame(schema, prepare("Sales", "INFORMATION_SCHEMA"));
		assertEquals("INFORMATION_SCHEMA", orders.getCatalog());
	}
}
