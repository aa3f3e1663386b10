// Stand-in (stubs/) for the item plug-in's config helper.
package lk.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Tools {

	/**
	 * Adds to the data-folder copy of the named file each key of the bundled copy that it lacks,
	 * and saves it. For config.yml the plug-in's config is then read again.
	 */
	public static void fillPluginConfig(JavaPlugin plugin, String name) throws UnsupportedEncodingException {
		try (InputStream in = plugin.getResource(name)) {
			File file = new File(plugin.getDataFolder(), name);
			YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
			if (in != null && fill(data.getValues(false),
					YamlConfiguration.loadConfiguration(new InputStreamReader(in, "UTF-8")).getValues(false))) {
				data.save(file);
			}
		} catch (UnsupportedEncodingException e) {
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (name.equals("config.yml")) {
			plugin.reloadConfig();
		}
	}

	@SuppressWarnings("unchecked")
	private static boolean fill(Map<String, Object> data, Map<String, Object> bundled) {
		boolean changed = false;
		for (Map.Entry<String, Object> e : bundled.entrySet()) {
			Object have = data.get(e.getKey());
			if (have == null) {
				data.put(e.getKey(), e.getValue());
				changed = true;
			} else if (have instanceof Map && e.getValue() instanceof Map) {
				changed |= fill((Map<String, Object>) have, (Map<String, Object>) e.getValue());
			}
		}
		return changed;
	}
}
