/*
 * A data-changing query being checked: DELETE, UPDATE or UPSERT.
 */
package IxmeDex;

public class DmlQuery extends QueryContext
{
	public DmlQuery(ParsedQuery parsed)
	{
		super(parsed);
	}
}
