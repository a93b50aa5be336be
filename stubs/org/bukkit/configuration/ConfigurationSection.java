// Stand-in: the configuration and its sections.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection
{
	private Map<String, ?> map;
	
	public ConfigurationSection(Object map) { this.map = (Map<String, ?>) map; }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Integer ? (Integer) get(path) : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection(get(path)); }
	/**
	 * Ignores deep, giving only top-level keys, where Bukkit with deep true also lists nested
	 * ones.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	
	private Object get(String path)
	{
		Object o = map;
		for(String key : path.split("\\."))
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		return o;
	}
}
