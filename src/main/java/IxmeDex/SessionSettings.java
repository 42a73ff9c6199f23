/*
 * A session's settings.
 */
package IxmeDex;

public class SessionSettings
{
	public DatabaseSource crossDatabaseSource;
}
