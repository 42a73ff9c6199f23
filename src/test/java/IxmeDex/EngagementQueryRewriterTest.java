/*
 * Tests of the engagement pushdown checks.
 */
package IxmeDex;

import static IxmeDex.ComparisonOperator.*;
import static IxmeDex.StatementType.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;

/**
 * Tests the engagement rewriter against a provider with two tables. Contacts is in the engagement
 * category and lists the operators each column accepts. Leads uses the UPSERT write mode with a
 * filter column and an upsert key.
 */
public class EngagementQueryRewriterTest
{
	private EngagementQueryRewriter rewriter = new EngagementQueryRewriter();
	private TableReference contacts = new TableReference(null, "Contacts");

	public EngagementQueryRewriterTest()
	{
		TableInfo table = new TableInfo("Contacts");
		table.setProperty(TableProperties.CATEGORY, "engagement");
		// The checks below expect Id to accept EQUAL and IN, and Email to reject IN and
		// DISTINCT_FROM.
		table.getColumns().addAll(List.of(new ColumnInfo("Id", EQUAL, IN), new ColumnInfo("Email", EQUAL)));
		TableInfo leads = new TableInfo("Leads");
		leads.setProperty(TableProperties.WRITE_MODE, "UPSERT");
		leads.setProperty(TableProperties.FILTER_COLUMN, "Region");
		leads.setProperty(TableProperties.UPSERT_KEY, "LeadId");
		DataProvider provider = new DataProvider();
		provider.addTable(table);
		provider.addTable(leads);
		rewriter.setProvider(provider);
	}

	private static Comparison compare(String column, ComparisonOperator operator, Object value)
	{
		// A value that is already an Expression, such as a Parameter or a Subquery, is used as
		// given. Anything else is wrapped in a Literal, so compare("Id", EQUAL, 5) compares
		// against Literal 5.
		return new Comparison(new ColumnRef(column), operator, value instanceof Expression ? (Expression)value : new Literal(value));
	}

	/**
	 * Returns null when the DML check passes, an empty string when it reports unsupported without
	 * throwing, and the exception message when it throws. This lets each test tell the three
	 * outcomes apart.
	 */
	private String dmlError(StatementType type, String table, Criteria where, String... columns)
	{
		ColumnList list = new ColumnList();
		list.addAll(Stream.of(columns).map(ColumnRef::new).toList());
		try
		{
			// Uses a plain Statement rather than a select, built on the named table with the given
			// columns and WHERE.
			return rewriter.checkDml(new DmlQuery(new ParsedQuery(type, new Statement(new TableReference(null, table), list, where)))).isSupported() ? null : "";
		}
		catch (Exception error)
		{
			return error.getMessage();
		}
	}

	/**
	 * Builds a SELECT query with only FROM and WHERE set.
	 */
	private static SelectQuery query(TableReference from, Criteria where)
	{
		SelectStatement select = new SelectStatement();
		select.setFrom(from);
		select.setWhere(where);
		return new SelectQuery(new ParsedQuery(SELECT, select));
	}

	@Test
	public void dmlNeedsItsFilterAndKeyColumns()
	{
		String deleteMissing = "A DELETE from Contacts must filter on Id.";
		// A DELETE filtered on Id with a parameter passes. Filtering on Email, or not filtering at
		// all, fails with the same message.
		assertNull(dmlError(DELETE, "Contacts", compare("Id", EQUAL, new Parameter())));
		assertEquals(deleteMissing, dmlError(DELETE, "Contacts", compare("Email", EQUAL, "x")));
		assertEquals(deleteMissing, dmlError(DELETE, "Contacts", null));
		// An UPDATE of Leads must set both the upsert key and the filter column. Leaving out
		// either one gives its own message, and setting both passes.
		assertEquals("An update of Leads must set its upsert key.", dmlError(UPDATE, "Leads", null, "Region"));
		assertEquals("An update of Leads must set Region.", dmlError(UPDATE, "Leads", null, "LeadId"));
		assertNull(dmlError(UPDATE, "Leads", null, "LeadId", "Region"));
	}

	@Test
	public void queryPartsFollowTheColumnRules() throws Exception
	{
		Comparison emailIn = compare("Email", IN, List.of("a", "b"));
		// In Id = 5 AND Email IN ('a','b') only the IN comparison is reported as unsupported in
		// WHERE, and the report holds the same emailIn object.
		assertEquals(List.of(emailIn), rewriter.checkQuery(query(contacts, new CompositeCriteria(compare("Id", EQUAL, 5), LogicalOperator.And, emailIn))).getUnsupported(ClauseType.Where));
		SelectQuery inner = query(contacts, compare("Email", EQUAL, "x"));
		// Id IN over a subquery whose own WHERE uses the supported Email = passes.
		assertTrue(rewriter.checkQuery(query(contacts, compare("Id", IN, new Subquery(inner.getContext().getParsed().getStatement())))).isSupported());
		assertFalse(rewriter.checkQuery(query(contacts, compare("Email", DISTINCT_FROM, "x"))).isSupported());
		SelectStatement select = (SelectStatement)inner.getContext().getParsed().getStatement();
		select.getColumns().add(new FunctionExpression("UPPER"));
		// Adding an UPPER column keeps the inner query supported. Adding a join afterwards
		// produces exactly one unsupported Join entry.
		assertTrue(rewriter.checkQuery(inner).isSupported());
		select.getJoins().add(new Join(JoinType.INNER, contacts, null));
		assertEquals(1, rewriter.checkQuery(inner).getUnsupported(ClauseType.Join).size());
		// Using that select as a derived FROM table is reported once as an unsupported From.
		assertEquals(1, rewriter.checkQuery(query(TableReference.fromSelect(select), null)).getUnsupported(ClauseType.From).size());
	}

	@Test
	public void secondCheckStartsFromSavedState() throws Exception
	{
		SelectQuery query = query(contacts, compare("Id", EQUAL, 5));
		// Checking the same SelectQuery again still passes after the provider is replaced with an
		// empty one. A new SelectQuery over the same parsed statement is checked against the empty
		// provider and fails.
		assertTrue(rewriter.checkQuery(query).isSupported());
		rewriter.setProvider(new DataProvider());
		assertTrue(rewriter.checkQuery(query).isSupported());
		assertFalse(rewriter.checkQuery(new SelectQuery(query.getContext().getParsed())).isSupported());
	}
}
