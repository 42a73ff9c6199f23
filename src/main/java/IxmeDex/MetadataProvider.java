/*
 * The metadata of a session's databases; nothing reads it yet.
 */
package IxmeDex;

public class MetadataProvider
{
	private SessionContext session;

	public MetadataProvider(SessionContext session)
	{
		this.session = session;
	}
}
