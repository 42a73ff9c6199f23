/*
 * An engagement object; its first column is its key.
 */
package IxmeDex;

import java.util.List;

public class EngagementObject
{
	private List<ColumnInfo> columns;

	public EngagementObject(List<ColumnInfo> columns)
	{
		this.columns = columns;
	}

	public String getColumnName(int index)
	{
		return columns.get(index).getName();
	}
}
