/*
 * A criterion that is a condition of its own.
 */
package IxmeDex;

public abstract class Condition extends Criteria
{
	@Override
	public Condition getCondition()
	{
		return this;
	}
}
