// Stand-in (stubs/) for the Bukkit PluginDescriptionFile: the plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Reader in) {
		yml = YamlConfiguration.loadConfiguration(in).getValues(false);
	}

	public String getName() {
		// A missing key gives the text "null" here; Bukkit's constructor rejects a file that lacks
		// a name, main or version.
		return String.valueOf(yml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	/** Each command's name, lower case, with its usage text. */
	public Map<String, String> getCommands() {
		Map<String, String> commands = new LinkedHashMap<>();
		Object declared = yml.get("commands");
		if (declared instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) declared).entrySet()) {
				Object usage = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get("usage") : null;
				String name = String.valueOf(e.getKey()).toLowerCase();
				commands.put(name, usage == null ? "/" + name : String.valueOf(usage).replace("<command>", name));
			}
		}
		return commands;
	}
}
