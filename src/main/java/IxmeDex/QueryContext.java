/*
 * A parsed query being checked.
 */
package IxmeDex;

public class QueryContext
{
	private ParsedQuery parsed;

	public QueryContext(ParsedQuery parsed)
	{
		this.parsed = parsed;
	}

	public ParsedQuery getParsed()
	{
		return parsed;
	}
}
