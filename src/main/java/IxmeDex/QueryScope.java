/*
 * The scope of one statement, in which its names are resolved.
 */
package IxmeDex;

public class QueryScope
{
	private Statement statement;

	public static QueryScope forStatement(Statement statement)
	{
		QueryScope scope = new QueryScope();
		scope.statement = statement;
		return scope;
	}
}
