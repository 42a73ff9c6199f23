/*
 * Two selects joined into one, as by UNION.
 */
package IxmeDex;

public class CompoundSelect extends SelectBase
{
	private SelectBase left;
	private SelectBase right;

	public CompoundSelect(SelectBase left, SelectBase right)
	{
		super(null, null, null);
		this.left = left;
		this.right = right;
	}

	public SelectBase getLeft()
	{
		return left;
	}

	public SelectBase getRight()
	{
		return right;
	}
}
