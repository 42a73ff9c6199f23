/*
 * The operators joining two criteria.
 */
package IxmeDex;

public enum LogicalOperator
{
	And,
	Or
}
