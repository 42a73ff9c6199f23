/*
 * Base of the select statements, plain or compound.
 */
package IxmeDex;

public abstract class SelectBase extends Statement
{
	protected SelectBase(TableReference table, ColumnList columns, Criteria where)
	{
		super(table, columns, where);
	}
}
