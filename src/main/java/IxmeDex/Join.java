/*
 * A join of a select: its type, its table and its ON condition.
 */
package IxmeDex;

public class Join
{
	private JoinType type;
	private TableReference table;
	private Condition condition;

	public Join(JoinType type, TableReference table, Condition condition)
	{
		this.type = type;
		this.table = table;
		this.condition = condition;
	}

	public JoinType getType()
	{
		return type;
	}

	public TableReference getTable()
	{
		return table;
	}

	public Condition getCondition()
	{
		return condition;
	}
}
