/*
 * Base for statement handlers that must pick which database source runs a statement, based on the
 * catalog qualifiers in its table names. Both resolveDatabase and applyDatabaseFilter fall back to
 * the session's current catalog, or to INFORMATION_SCHEMA, when no qualifier is given. A
 * configured cross-database source serves multi-qualifier queries and any non-built-in catalog.
 */
package IxmeDex;

abstract class AbstractSqlHandler implements StatementHandler
{
	protected SessionContext database;
	protected final DriverConnection connection;
	protected final MetadataProvider metadata;

	protected static final CatalogInfo defaultCatalog = new CatalogInfo();

	protected AbstractSqlHandler(SessionContext database, DriverConnection connection)
	{
		this.database = database;
		this.connection = connection;
		this.metadata = new MetadataProvider(this.database);
	}

	/**
	 * Strict lookup with no defaulting or cross-source handling; a missing catalog raises "Unknown
	 * database".
	 */
	protected DatabaseSource getDatabase(String catalog) throws Exception
	{
		DatabaseEntry info = database.getDatabases().find(catalog);
		if (info != null)
		{
			return info.getSource();
		}
		else
		{
			throw ExceptionFactory.create(new ErrorInfo(MessageFormatter.format("Unknown database '{0}'.", new Object[]{catalog})));
		}
	}

	/**
	 * Example: no qualifiers, current catalog "Sales", no cross source resolves to the "Sales"
	 * entry's own source. The catalog must exist even when a cross source will be returned.
	 */
	protected DatabaseSource resolveDatabase(String[] qualifiers) throws Exception
	{
		DatabaseSource result = null;
		String catalog = null;

		if (qualifiers.length > 1)
		{
			// The Query on multiple databases is not supported.
			if (database.getSettings().crossDatabaseSource == null)
			{
				throw new UnsupportedQueryException(LocalizedText.get("The Query on multiple databases is not supported."));
			}
			return database.getSettings().crossDatabaseSource;
		}

		if (qualifiers.length == 0)
		{
			if (database.hasCurrentCatalog())
			{
				// Reassigning the parameter replaces only the local array, never the caller's.
				qualifiers = new String[]{database.getCurrentCatalog()};
			}
			else
			{
				qualifiers = new String[]{"INFORMATION_SCHEMA"};
			}
		}

		catalog = qualifiers[0];

		DatabaseEntry info = database.getDatabases().find(catalog);
		if (info != null)
		{
			// These built-in catalogs always use their own source, even when a cross-database
			// source is configured.
			if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", catalog) || StringUtil.equalsIgnoreCase("mysql", catalog) || StringUtil.equalsIgnoreCase("CData", catalog))
			{
				result = info.getSource();
			}
			else if (database.getSettings().crossDatabaseSource != null)
			{
				result = database.getSettings().crossDatabaseSource;
			}
			else if (result == null)
			{
				result = info.getSource();
			}
		}
		else
		{
			throw ExceptionFactory.create(new ErrorInfo(MessageFormatter.format("Unknown database '{0}'.", new Object[]{catalog})));
		}

		return result;
	}

	/**
	 * Does nothing for multi-qualifier names, statement-less queries and the global catalogs.
	 * Otherwise it runs a CatalogVisitor over the statement, which is told the catalog name only
	 * when a cross-database source exists.
	 */
	protected void applyDatabaseFilter(ParsedQuery filter, String[] qualifiers)
	{
		if (qualifiers.length > 1 || filter.getStatement() == null)
		{
			return;
		}

		if (qualifiers.length == 0)
		{
			if (database.hasCurrentCatalog())
			{
				qualifiers = new String[]{database.getCurrentCatalog()};
			}
			else
			{
				qualifiers = new String[]{"INFORMATION_SCHEMA"};
			}
		}

		// Don't insert a filter for the global databases
		if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", qualifiers[0]) || StringUtil.equalsIgnoreCase("mysql", qualifiers[0]))
		{
			return;
		}

		StatementVisitor listener;
		if (database.getSettings().crossDatabaseSource == null)
		{
			listener = new CatalogVisitor(null, 1);
		}
		else
		{
			listener = new CatalogVisitor(null, 3);
			((CatalogVisitor)listener).setCatalog(qualifiers[0]);
		}
		listener.traverse(filter.getStatement(), null, QueryScope.forStatement(filter.getStatement()));
	}
}
