/*
 * Tests of NestedQueryRewriter and SqlHandler.
 */
package IxmeDex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * Tests two things: NestedQueryRewriter moving a limited select into a derived table, and
 * SqlHandler choosing a source from table catalogs, the session catalog and the cross-database
 * setting.
 */
public class NestedQueryAndSqlHandlerTest
{
	private List<Exception> errors = new ArrayList<>();
	/**
	 * The rewriter has no parent, and traverse stores its failures in the shared errors list.
	 */
	private NestedQueryRewriter rewriter = new NestedQueryRewriter(null, errors);
	/**
	 * In these tests Sales is an ordinary database, and INFORMATION_SCHEMA keeps its own source
	 * even when a cross source is set.
	 */
	private DatabaseSource sales = new DatabaseSource("Sales"), schema = new DatabaseSource("INFORMATION_SCHEMA");
	private SessionSettings settings = new SessionSettings();
	/**
	 * One reference is reused across prepare calls, and its catalog is reset each time, so tests
	 * can see what catalog the handler left on it.
	 */
	private TableReference orders = new TableReference(null, "Orders");

	/**
	 * Uses every clause, so the test can see which clauses move into the derived table and which
	 * stay outside.
	 */
	private static SelectStatement limited(int limit)
	{
		SelectStatement select = new SelectStatement();
		ColumnRef a = new ColumnRef("a");
		select.setFrom(new TableReference(null, "t"));
		select.getColumns().add(a);
		select.getJoins().add(new Join(JoinType.LEFT, new TableReference(null, "j"), null));
		select.setWhere(new Comparison(a, ComparisonOperator.EQUAL, new Parameter()));
		select.getGroupBy().add(a);
		select.getOrderBy().add(a);
		select.setDistinct(true);
		select.setLimitClause(new LimitClause(limit));
		return select;
	}

	@Test
	public void limitedSelectBecomesDerivedTable()
	{
		SelectStatement select = limited(10);
		rewriter.traverse(select, null, null);
		SelectStatement copy = select.getTable().getSelect();
		assertEquals("NESTED_QUERY1", select.getTable().getAlias());
		assertTrue(select.getColumns().get(0) instanceof AllColumns);
		// The outer select keeps its limit of 10 and its single GROUP BY. It loses ORDER BY, the
		// joins and DISTINCT, and its columns become AllColumns.
		assertEquals(List.of(10, 1, 0, 0, false), List.of(select.getLimit(), select.getGroupBy().size(), select.getOrderBy().size(), select.getJoins().size(), select.isDistinct()));
		// The inner copy keeps table t, column a, the join and the ORDER BY, but has no GROUP BY
		// and no limit. Neither select keeps the WHERE.
		assertEquals(List.of("t", "a", 1, 1, 0, false), List.of(copy.getTable().getName(), copy.getColumns().get(0).getName(), copy.getJoins().size(), copy.getOrderBy().size(), copy.getGroupBy().size(), copy.hasLimit()));
		assertNull(select.getWhere());
		assertNull(copy.getWhere());
	}

	@Test
	public void rewritesBothSidesAndDerivedTablesButNotUnlimited()
	{
		// A limit of -1 counts as no limit, so that select gets no derived table.
		SelectStatement left = limited(1), outer = new SelectStatement(), unlimited = limited(-1);
		outer.setFrom(TableReference.fromSelect(limited(5)).as("D").build());
		// The left side is rewritten first and becomes NESTED_QUERY1, and the select inside D
		// becomes NESTED_QUERY2. D keeps its own alias, so the counter runs on across the whole
		// traversal.
		rewriter.traverse(new CompoundSelect(left, outer), null, null);
		rewriter.traverse(unlimited, null, null);
		assertEquals("NESTED_QUERY1", left.getTable().getAlias());
		assertEquals("NESTED_QUERY2", outer.getTable().getSelect().getTable().getAlias());
		assertEquals("D", outer.getTable().getAlias());
		assertNull(unlimited.getTable().getSelect());
		// An anonymous SelectBase that is not a SelectStatement causes a ClassCastException, which
		// traverse stores in errors instead of throwing.
		rewriter.traverse(new SelectBase(null, null, null) {}, null, null);
		assertTrue(errors.get(0) instanceof ClassCastException);
	}

	/**
	 * Builds a select on orders with the given catalog and joins People in each named catalog. It
	 * is prepared for a session whose current catalog is current, with Sales and
	 * INFORMATION_SCHEMA as the known databases.
	 */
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
		return new SqlHandler(new SessionContext(databases, settings, current), null).prepare(new ParsedQuery(StatementType.SELECT, select));
	}

	@Test
	public void withoutCrossSourceEachDatabaseUsesItsOwn() throws Exception
	{
		// Without a cross source, a current catalog or a table catalog of Sales picks Sales. With
		// neither, the query goes to INFORMATION_SCHEMA. An unknown catalog throws with its name
		// in the message, and mixing Sales with Hr is unsupported.
		assertSame(sales, prepare("Sales", null));
		assertSame(sales, prepare(null, "Sales"));
		// Without a cross source, the handler does not write the session catalog into the table.
		assertNull(orders.getCatalog());
		assertSame(schema, prepare(null, null));
		assertEquals("Unknown database 'Missing'.", assertThrows(DriverException.class, () -> prepare(null, "Missing")).getMessage());
		assertThrows(UnsupportedQueryException.class, () -> prepare(null, "Sales", "Hr"));
	}

	@Test
	public void crossSourceServesAllButBuiltInDatabases() throws Exception
	{
		// Once a cross source is set, queries on ordinary databases go to it, even when they mix
		// Sales and Hr. INFORMATION_SCHEMA still gets its own source, and the session catalog
		// Sales is written into the table's null catalog.
		DatabaseSource cross = settings.crossDatabaseSource = new DatabaseSource("cross");
		assertSame(cross, prepare(null, "Sales"));
		assertSame(cross, prepare(null, "Sales", "Hr"));
		assertSame(cross, prepare("Sales", null));
		assertEquals("Sales", orders.getCatalog());
		assertSame(schema, prepare("Sales", "INFORMATION_SCHEMA"));
		assertEquals("INFORMATION_SCHEMA", orders.getCatalog());
	}
}
