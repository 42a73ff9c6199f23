/*
 * Base for statement handlers that must pick which database source runs a statement, based on the
 * catalog qualifiers in its table names. Both resolveDatabase and applyDatabaseFilter fall back to
 * the session's current catalog, or to INFORMATION_SCHEMA, when no qualifier is given. A
 * configured cross-database source serves multi-qualifier queries and any non-built-in catalog.
 */
package IxmeDex;

abstract class AbstractSqlHandler implements StatementHandler
{
	protected SessionContext session;
	protected final DriverConnection connection;
	protected final MetadataProvider metadata;

	protected static final CatalogInfo defaultCatalog = new CatalogInfo();

	protected AbstractSqlHandler(SessionContext session, DriverConnection connection)
	{
		this.session = session;
		this.connection = connection;
		this.metadata = new MetadataProvider(this.session);
	}

	/**
	 * Strict lookup with no defaulting or cross-source handling; a missing catalog raises "Unknown
	 * database".
	 */
	protected DatabaseSource getDatabase(String catalog) throws Exception
	{
		DatabaseEntry info = session.getDatabases().find(catalog);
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
			if (session.getSettings().crossDatabaseSource == null)
			{
				throw new UnsupportedQueryException(LocalizedText.get("The Query on multiple databases is not supported."));
			}
			return session.getSettings().crossDatabaseSource;
		}

		if (qualifiers.length == 0)
		{
			if (session.hasCurrentCatalog())
			{
				// Reassigning the parameter replaces only the local array, never the caller's.
				qualifiers = new String[]{session.getCurrentCatalog()};
			}
			else
			{
				qualifiers = new String[]{"INFORMATION_SCHEMA"};
			}
		}

		catalog = qualifiers[0];

		DatabaseEntry info = session.getDatabases().find(catalog);
		if (info != null)
		{
			// These built-in catalogs always use their own source, even when a cross-database
			// source is configured.
			if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", catalog) || StringUtil.equalsIgnoreCase("mysql", catalog) || StringUtil.equalsIgnoreCase("CData", catalog))
			{
				result = info.getSource();
			}
			else if (session.getSettings().crossDatabaseSource != null)
			{
				result = session.getSettings().crossDatabaseSource;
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
	protected void applyDatabaseFilter(ParsedQuery query, String[] qualifiers)
	{
		if (qualifiers.length > 1 || query.getStatement() == null)
		{
			return;
		}

		if (qualifiers.length == 0)
		{
			if (session.hasCurrentCatalog())
			{
				qualifiers = new String[]{session.getCurrentCatalog()};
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

		StatementVisitor visitor;
		if (session.getSettings().crossDatabaseSource == null)
		{
			visitor = new CatalogVisitor(null, 1);
		}
		else
		{
			visitor = new CatalogVisitor(null, 3);
			((CatalogVisitor)visitor).setCatalog(qualifiers[0]);
		}
		visitor.traverse(query.getStatement(), null, QueryScope.forStatement(query.getStatement()));
	}
}
