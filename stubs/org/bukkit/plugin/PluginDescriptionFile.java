// Stand-in for Bukkit's plugin.yml description.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
	public String name, version, main, author;
	public Map<String, Object> commands;

	public String getVersion() {
		return version;
	}

	public List<String> getAuthors() {
		// List.of throws without an author; Bukkit returns an empty list.
		return List.of(author);
	}
}
