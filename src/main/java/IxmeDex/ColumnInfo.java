/*
 * A column's metadata: its name and the operators its filters allow.
 */
package IxmeDex;

import java.util.Arrays;
import java.util.List;

public class ColumnInfo
{
	private String name;
	private List<ComparisonOperator> operators;

	public ColumnInfo(String name, ComparisonOperator... operators)
	{
		this.name = name;
		this.operators = Arrays.asList(operators);
	}

	public String getName()
	{
		return name;
	}

	public List<ComparisonOperator> getOperators()
	{
		return operators;
	}
}
