package net.renlenix.liteprops;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a map of values by key.
 */
public class MapProperty<K, V>
{
	private final Map<K, V> map = new HashMap<K, V>();

	public V get(K key)
	{
		return map.get(key);
	}

	public void put(K key, V value)
	{
		map.put(key, value);
	}
}
