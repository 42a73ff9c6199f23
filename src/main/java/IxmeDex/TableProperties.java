/*
 * Table property keys.
 */
package IxmeDex;

/**
 * Property keys used with TableInfo.getProperty and setProperty. The tests use them to mark a
 * table's category, write mode, filter column and upsert key.
 */
public class TableProperties
{
	public static final String CATEGORY = "Category";
	public static final String WRITE_MODE = "WriteMode";
	public static final String FILTER_COLUMN = "FilterColumn";
	public static final String UPSERT_KEY = "UpsertKey";
}
