/*
 * A select being checked; QueryStateStore keeps its state between checks.
 */
package IxmeDex;

public class SelectQuery extends QueryContext
{
	public SelectQuery(ParsedQuery parsed)
	{
		super(parsed);
	}

	public QueryContext getContext()
	{
		return this;
	}
}
