/*
 * What a statement visitor passes down as it walks; nothing reads it yet.
 */
package IxmeDex;

public class VisitInfo
{
}
