/*
 * The kinds of join.
 */
package IxmeDex;

public enum JoinType
{
	INNER,
	LEFT
}
