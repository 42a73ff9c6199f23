/*
 * A session's databases, its settings and its current catalog.
 */
package IxmeDex;

/**
 * Holds what a statement handler needs from a session: the known databases, the session settings
 * and the catalog in use.
 */
public class SessionContext
{
	private CatalogInfo databases;
	private SessionSettings settings;
	private String currentCatalog;

	public SessionContext(CatalogInfo databases, SessionSettings settings, String currentCatalog)
	{
		this.databases = databases;
		this.settings = settings;
		this.currentCatalog = currentCatalog;
	}

	public CatalogInfo getDatabases()
	{
		return databases;
	}

	public SessionSettings getSettings()
	{
		return settings;
	}

	public boolean hasCurrentCatalog()
	{
		// Treats both null and empty as having no current catalog, so callers should test this
		// method rather than compare getCurrentCatalog with null.
		return !StringUtil.isNullOrEmpty(currentCatalog);
	}

	public String getCurrentCatalog()
	{
		return currentCatalog;
	}
}
