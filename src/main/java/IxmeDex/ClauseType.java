/*
 * The clauses of a statement that a pushdown check reports on.
 */
package IxmeDex;

public enum ClauseType
{
	Select,
	From,
	Join,
	Where
}
