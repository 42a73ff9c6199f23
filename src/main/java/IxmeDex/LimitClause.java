/*
 * The LIMIT of a select: the most rows it returns.
 */
package IxmeDex;

public class LimitClause
{
	private int limit;

	public LimitClause(int limit)
	{
		this.limit = limit;
	}

	public int getLimit()
	{
		return limit;
	}
}
