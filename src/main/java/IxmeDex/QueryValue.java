/*
 * A statement used as a value, such as the list of an IN.
 */
package IxmeDex;

public class QueryValue extends Expression
{
	private Statement statement;

	public QueryValue(Statement statement)
	{
		this.statement = statement;
	}

	public Statement getStatement()
	{
		return statement;
	}
}
