/*
 * A scalar function's context; nothing reads it yet.
 */
package IxmeDex;

public class EvaluationContext
{
}
