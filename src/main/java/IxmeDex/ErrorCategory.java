/*
 * The kinds of error an ErrorInfo reports.
 */
package IxmeDex;

public enum ErrorCategory
{
	GENERAL,
	DATA_SOURCE
}
