/*
 * A select being checked; QueryStateStore keeps its state between checks.
 */
package IxmeDex;

public class SelectQuery
{
	private final QueryContext context;

	public SelectQuery(ParsedQuery parsed)
	{
		context = new QueryContext(parsed);
	}

	public QueryContext getContext()
	{
		return context;
	}
}
