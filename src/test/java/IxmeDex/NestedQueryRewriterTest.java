/*
 * Tests of the LIMIT rewrite into a derived table.
 */
package IxmeDex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class NestedQueryRewriterTest
{
	private final List<Exception> errors = new ArrayList<>();
	private final NestedQueryRewriter rewriter = new NestedQueryRewriter(null, errors);

	private static SelectStatement limited(String table, int limit)
	{
		SelectStatement select = new SelectStatement();
		ColumnRef a = new ColumnRef("a");
		select.setFrom(new TableReference(null, table));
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
		SelectStatement select = limited("t", 10);
		rewriter.traverse(select, null, null);
		SelectStatement copy = select.getTable().getSelect();
		assertEquals("NESTED_QUERY1", select.getTable().getAlias());
		assertTrue(select.getColumns().get(0) instanceof AllColumns);
		assertEquals(List.of(10, 1, 0, 0, false), List.of(select.getLimit(), select.getGroupBy().size(), select.getOrderBy().size(), select.getJoins().size(), select.isDistinct()));
		assertEquals(List.of("t", "a", 1, 1, 0, false), List.of(copy.getTable().getName(), copy.getColumns().get(0).getName(), copy.getJoins().size(), copy.getOrderBy().size(), copy.getGroupBy().size(), copy.hasLimit()));
		assertNull(select.getWhere());
		assertNull(copy.getWhere());
	}

	@Test
	public void rewritesBothSidesAndDerivedTablesButNotUnlimited()
	{
		SelectStatement outer = new SelectStatement();
		outer.setFrom(TableReference.fromSelect(limited("d", 5)).as("D").build());
		SelectStatement left = limited("t", 1);
		SelectStatement unlimited = limited("u", -1);
		rewriter.traverse(new CompoundSelect(left, outer), null, null);
		rewriter.traverse(unlimited, null, null);
		assertEquals("NESTED_QUERY1", left.getTable().getAlias());
		assertEquals("NESTED_QUERY2", outer.getTable().getSelect().getTable().getAlias());
		assertEquals("D", outer.getTable().getAlias());
		assertEquals("u", unlimited.getTable().getName());
		rewriter.traverse(new SelectBase(null, null, null) {}, null, null);
		assertTrue(errors.get(0) instanceof ClassCastException);
	}
}
