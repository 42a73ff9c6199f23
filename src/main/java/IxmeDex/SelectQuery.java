/*
 * A select being checked.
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
