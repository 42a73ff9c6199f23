/*
 * The table a statement reads, as the validator sees it.
 */
package IxmeDex;

public class Relation
{
	private PushdownValidator validator;
	private TableReference table;

	public Relation(PushdownValidator validator, TableReference table)
	{
		this.validator = validator;
		this.table = table;
	}

	public boolean isSupported()
	{
		return validator.isTableSupported(table);
	}
}
