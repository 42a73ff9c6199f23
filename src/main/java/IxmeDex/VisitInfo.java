/*
 * Passed down by statement visitors; nothing reads it yet.
 */
package IxmeDex;

public class VisitInfo
{
}
