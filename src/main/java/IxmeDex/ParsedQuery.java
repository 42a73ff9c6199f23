/*
 * A statement as parsed, with its type.
 */
package IxmeDex;

public class ParsedQuery
{
	private StatementType type;
	private Statement statement;

	public ParsedQuery(StatementType type, Statement statement)
	{
		this.type = type;
		this.statement = statement;
	}

	public StatementType getType()
	{
		return type;
	}

	public Statement getStatement()
	{
		return statement;
	}

	public Criteria getWhere()
	{
		// Never returns null: without a WHERE it gives an empty Criteria whose getCondition is
		// null, so callers need no null check.
		return statement.getWhere() == null ? new Criteria() : statement.getWhere();
	}
}
