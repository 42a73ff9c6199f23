/*
 * A named table, or a derived table.
 */
package IxmeDex;

/**
 * Either a table named by catalog and name, or a derived table that holds a select and leaves both
 * catalog and name null.
 */
public class TableReference
{
	private String catalog;
	private String name;
	private String alias;
	private SelectStatement select;

	public TableReference(String catalog, String name)
	{
		this.catalog = catalog;
		this.name = name;
	}

	public static TableReference fromSelect(SelectStatement select)
	{
		// The catalog and name stay null, and an alias can be added afterwards with as.
		TableReference table = new TableReference(null, null);
		table.select = select;
		return table;
	}

	public TableReference as(String alias)
	{
		// Changes this reference and returns it, so calls chain, as in
		// fromSelect(s).as("D").build().
		this.alias = alias;
		return this;
	}

	public TableReference build()
	{
		// Returns the same object rather than a copy.
		return this;
	}

	public String getCatalog()
	{
		return catalog;
	}

	public void setCatalog(String catalog)
	{
		// The catalog can change after construction. The handler tests reuse one reference and
		// reset its catalog before each prepare call.
		this.catalog = catalog;
	}

	public String getName()
	{
		return name;
	}

	public String getAlias()
	{
		return alias;
	}

	public SelectStatement getSelect()
	{
		return select;
	}
}
