/*
 * The scope of one statement, in which its names are resolved.
 */
package IxmeDex;

public class QueryScope
{
	private final Statement statement;

	private QueryScope(Statement statement)
	{
		this.statement = statement;
	}

	public static QueryScope forStatement(Statement statement)
	{
		return new QueryScope(statement);
	}
}
