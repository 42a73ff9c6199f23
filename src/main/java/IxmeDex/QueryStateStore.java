/*
 * Keeps the tables looked up for each select between its checks.
 */
package IxmeDex;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class QueryStateStore
{
	private static final Map<SelectQuery, Map<String, TableInfo>> states = new WeakHashMap<>();

	public static Map<String, TableInfo> load(SelectQuery query)
	{
		return new HashMap<>(states.getOrDefault(query, new HashMap<>()));
	}

	public static void save(SelectQuery query, Map<String, TableInfo> state)
	{
		states.put(query, state);
	}
}
