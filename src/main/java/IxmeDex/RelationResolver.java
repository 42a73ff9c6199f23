/*
 * Resolves the relation a nested statement reads, for the validator's checks.
 */
package IxmeDex;

public class RelationResolver
{
	private final PushdownValidator validator;

	public RelationResolver(PushdownValidator validator)
	{
		this.validator = validator;
	}

	public Relation resolve(Statement statement, int level, Relation outer)
	{
		return statement == null ? null : new Relation(validator, statement.getTable());
	}
}
