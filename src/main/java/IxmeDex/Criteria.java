/*
 * A WHERE or HAVING term; on its own it holds no condition.
 */
package IxmeDex;

public class Criteria extends Expression
{
	public Condition getCondition()
	{
		return null;
	}
}
