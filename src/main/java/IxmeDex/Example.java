/*
 * Runs each job once on sample input (job 5: "hello hello" deflated), a line per job.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.HexFormat;

/**
 * Jobs run in order and share state: the select built for job 7 is reused by jobs 8 and 9, and any
 * exception ends the run.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		System.out.println("1. SIGN(-3.5) = " + new SignFunction().evaluate(null, new Object[]{-3.5}));

		XmlElement root = new XmlElement("r", "");
		root.addChild(new XmlElement("c", "v & w"));
		StringBuilder xml = new StringBuilder("2. ");
		root.appendTo("", xml, false);
		System.out.println(xml);

		System.out.println("3. Preset duration " + new SettingsHeader().getLong() + " ms");

		AlgorithmIdentifier algorithm = new AlgorithmIdentifier();
		algorithm.decode(new Asn1Reader(HexFormat.of().parseHex("301406072a8648ce3e0201300902011702010402010b")));
		// The cast fails with ClassCastException if the decoded parameters are not DH domain
		// parameters.
		System.out.println("4. " + algorithm.oid + ", DH p = " + ((DhDomainParameters)algorithm.parsedParameters).p);

		byte[] packed = {-53, 72, -51, -55, -55, 87, -56, 0, -111, 0}, out = new byte[64];
		DeflateDecompressor decompressor = new DeflateDecompressor();
		decompressor.setInput(packed, 0, packed.length);
		int count = 0;
		// Each call writes at offset count into the room left, 64 - count, so the text accumulates
		// across calls until the stream ends.
		while (!decompressor.isStreamEnd())
		{
			count += decompressor.decompress(out, count, 64 - count);
		}
		System.out.println("5. " + new String(out, 0, count));

		System.out.println("6. " + new ParserAdapter().decode("<a><b>Fish &amp; chips</b></a>"));

		SelectStatement select = new SelectStatement();
		select.setFrom(new TableReference(null, "Orders"));
		select.setLimitClause(new LimitClause(10));
		// The rewriter gets no parent and an empty list, and traverse gets null for its info and
		// scope.
		new NestedQueryRewriter(null, new ArrayList<>()).traverse(select, null, null);
		System.out.println("7. LIMIT 10 reads from " + select.getTable().getAlias());

		CatalogInfo databases = new CatalogInfo();
		databases.add(new DatabaseEntry("Sales", new DatabaseSource("Sales source")));
		SqlHandler handler = new SqlHandler(new SessionContext(databases, new SessionSettings(), "Sales"), null);
		System.out.println("8. Orders runs on " + handler.prepare(new ParsedQuery(StatementType.SELECT, select)).getName());

		TableInfo orders = new TableInfo("Orders");
		// Id allows only EQUAL, the operator used by the WHERE clause below.
		orders.getColumns().add(new ColumnInfo("Id", ComparisonOperator.EQUAL));
		DataProvider provider = new DataProvider();
		provider.addTable(orders);
		EngagementQueryRewriter validator = new EngagementQueryRewriter();
		validator.setProvider(provider);
		// A new Orders reference replaces the one job 7 handed to the rewriter.
		select.setFrom(new TableReference(null, "Orders"));
		select.setWhere(new Comparison(new ColumnRef("Id"), ComparisonOperator.EQUAL, new Parameter()));
		// Prints true only when the result lists no unsupported part in any clause.
		System.out.println("9. WHERE Id = ? pushed down: " + validator.checkQuery(new SelectQuery(new ParsedQuery(StatementType.SELECT, select))).isSupported());
	}
}
