/*
 * The operators of a comparison.
 */
package IxmeDex;

public enum ComparisonOperator
{
	EQUAL,
	IN,
	DISTINCT_FROM,
	NOT_DISTINCT_FROM
}
