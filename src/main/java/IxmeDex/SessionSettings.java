/*
 * A session's settings.
 */
package IxmeDex;

public class SessionSettings
{
	// The source that runs statements over several databases; null when there is none.
	public DatabaseSource crossDatabaseSource;
}
