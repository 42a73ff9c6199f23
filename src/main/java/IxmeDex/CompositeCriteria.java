/*
 * Two criteria joined by AND or OR.
 */
package IxmeDex;

/**
 * PushdownValidator checks both sides without short-circuiting, so a failing comparison on either
 * side is recorded even when the other side already failed.
 */
public class CompositeCriteria extends Condition
{
	private Criteria left;
	private LogicalOperator operator;
	private Criteria right;

	public CompositeCriteria(Criteria left, LogicalOperator operator, Criteria right)
	{
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	public Criteria getLeft()
	{
		return left;
	}

	public LogicalOperator getOperator()
	{
		return operator;
	}

	public Criteria getRight()
	{
		return right;
	}
}
