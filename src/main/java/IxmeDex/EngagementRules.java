/*
 * What the engagement service accepts.
 */
package IxmeDex;

import java.util.List;

public class EngagementRules
{
	public static EngagementObject resolveObject(List<ColumnInfo> columns, boolean required) throws DriverException
	{
		// An empty column list fails only when required; otherwise an object with no columns is
		// returned.
		if (columns.isEmpty() && required)
		{
			throw EngagementErrors.create("The engagement object has no columns.");
		}
		return new EngagementObject(columns);
	}

	public static boolean supportsOperator(ColumnInfo column, ComparisonOperator operator)
	{
		// A column with no listed operators supports none.
		return column.getOperators().contains(operator);
	}

	public static boolean isUnsupportedTable(TableReference table)
	{
		// A table that is itself a select is unsupported.
		return table.getSelect() != null;
	}
}
