/*
 * The context a scalar function is evaluated in; nothing reads it yet.
 */
package IxmeDex;

public class EvaluationContext
{
}
