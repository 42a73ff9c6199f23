/*
 * Resolves the relation a nested statement reads.
 */
package IxmeDex;

/**
 * Builds a Relation for the table a statement reads and passes on the validator, so the relation
 * can later ask whether that table is supported.
 */
public class RelationResolver
{
	private PushdownValidator validator;

	public RelationResolver(PushdownValidator validator)
	{
		this.validator = validator;
	}

	public Relation resolve(Statement statement, int level, Relation outer)
	{
		// The level and outer arguments are not read. A null statement gives null, and any other
		// statement gives a new Relation over its own table, which may itself be null.
		return statement == null ? null : new Relation(validator, statement.getTable());
	}
}
