/*
 * The connection a statement handler works for; nothing reads it yet.
 */
package IxmeDex;

public class DriverConnection
{
}
