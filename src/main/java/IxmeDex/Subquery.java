/*
 * A statement used as a criterion or an operand, such as the select of an IN.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.List;

public class Subquery extends Criteria
{
	private final Statement statement;

	public Subquery(Statement statement)
	{
		this.statement = statement;
	}

	public Statement getStatement()
	{
		return statement;
	}

	public List<Criteria> getCriteria()
	{
		List<Criteria> criteria = new ArrayList<>();
		if (statement.getWhere() != null)
		{
			criteria.add(statement.getWhere());
		}
		return criteria;
	}
}
