/*
 * All columns (*) of a select list.
 */
package IxmeDex;

public class AllColumns extends Expression
{
}
