/*
 * The kinds of statement.
 */
package IxmeDex;

public enum StatementType
{
	SELECT,
	UPDATE,
	UPSERT,
	DELETE
}
