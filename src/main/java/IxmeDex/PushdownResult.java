/*
 * What a pushdown check found unsupported, by clause.
 */
package IxmeDex;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PushdownResult
{
	private Map<ClauseType, List<Object>> unsupported = new EnumMap<>(ClauseType.class);

	public List<Object> getUnsupported(ClauseType clause)
	{
		// Asking for a clause creates its empty list, so the result is never null; isSupported is
		// true when every list is empty, and also when none exists.
		return unsupported.computeIfAbsent(clause, key -> new ArrayList<>());
	}

	public boolean isSupported()
	{
		return unsupported.values().stream().allMatch(List::isEmpty);
	}
}
