/*
 * Engagement errors: {0} is the table, {1} the column.
 */
package IxmeDex;

public class EngagementErrors
{
	public static final String DELETE_FILTER_MISSING = "A DELETE from {0} must filter on {1}.";
	public static final String UPSERT_KEY_MISSING = "An update of {0} must set its upsert key.";
	public static final String FILTER_COLUMN_MISSING = "An update of {0} must set {1}.";

	/**
	 * Returns the exception for the caller to throw: create(DELETE_FILTER_MISSING, "Orders", "Id")
	 * gives "A DELETE from Orders must filter on Id."
	 */
	public static DriverException create(String pattern, Object... args)
	{
		return ExceptionFactory.create(new ErrorInfo(MessageFormatter.format(pattern, args)));
	}
}
