/*
 * Prepares a parsed statement: picks the database source that runs it.
 */
package IxmeDex;

public interface StatementHandler
{
	DatabaseSource prepare(ParsedQuery query) throws Exception;
}
