/*
 * An engagement object: the columns of its table, the first being its key.
 */
package IxmeDex;

import java.util.List;

public class EngagementObject
{
	private final List<ColumnInfo> columns;

	public EngagementObject(List<ColumnInfo> columns)
	{
		this.columns = columns;
	}

	public String getColumnName(int index)
	{
		return columns.get(index).getName();
	}
}
