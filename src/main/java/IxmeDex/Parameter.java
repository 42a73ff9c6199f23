/*
 * A parameter marker (?) in a statement.
 */
package IxmeDex;

public class Parameter extends Expression
{
}
