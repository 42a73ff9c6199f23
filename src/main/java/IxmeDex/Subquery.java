/*
 * A statement used as a criterion or an operand.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.List;

/**
 * A criterion that wraps a whole statement, for use as a condition or an operand.
 */
public class Subquery extends Criteria
{
	private Statement statement;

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
		// Returns a new list holding the statement's WHERE criteria as its only entry, or an empty
		// list when there is no WHERE. The statement must be non-null.
		List<Criteria> criteria = new ArrayList<>();
		if (statement.getWhere() != null)
		{
			criteria.add(statement.getWhere());
		}
		return criteria;
	}
}
