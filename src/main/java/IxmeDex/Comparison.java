/*
 * Two expressions compared by an operator.
 */
package IxmeDex;

/**
 * A condition of its own; PushdownValidator supports it only when both sides are supported, and
 * records it under Where when not.
 */
public class Comparison extends Condition
{
	private Expression left;
	private ComparisonOperator operator;
	private Expression right;

	public Comparison(Expression left, ComparisonOperator operator, Expression right)
	{
		this.left = left;
		this.operator = operator;
		this.right = right;
	}

	public Expression getLeft()
	{
		return left;
	}

	public ComparisonOperator getOperator()
	{
		return operator;
	}

	public Expression getRight()
	{
		return right;
	}
}
