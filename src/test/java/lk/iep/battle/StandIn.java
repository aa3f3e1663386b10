package lk.iep.battle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.io.TempDir;

import stub.server.Console;

/**
 * Starts the stand-in server on the plug-in built in target/classes, as its console does, with a
 * fresh data folder. Lines then go to the console as typed there.
 */
abstract class StandIn {
	/** Every chance at 100, so each roll succeeds. */
	static final String SURE = "Strengthen: {S1: {SuccessChance: 100, RoundChance: 100, TriangleChance: 100},"
			+ " S2: {SuccessChance: 100}, S3: {SuccessChance: 100, BooldChance: 100}, S4: {SuccessChance: 100},"
			+ " S5: {SuccessChance: 100, LightChance: 100}, S6: {SuccessChance: 100, HealChance: 100},"
			+ " S7: {SuccessChance: 100}, S8: {SuccessChance: 100}}";

	@TempDir
	File dir;
	Console console;

	/** Writes the given config.yml (null for none) to the data folder, then starts the server. */
	void start(String config) throws Exception {
		if (config != null) {
			file("config.yml").getParentFile().mkdirs();
			Files.write(file("config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		console = new Console(new File("target/classes"), dir, new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
	}

	File file(String name) {
		return new File(dir, "plugins/IEPBattle/" + name);
	}

	/** Sets a key of the data folder's config.yml, then reloads as the acting player, an op. */
	@SuppressWarnings("unchecked")
	void set(String path, Object value) throws IOException {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
		Map<String, Object> section = config.getValues(false);
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
		config.save(file("config.yml"));
		run("/iepbreload");
	}

	void run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
	}

	Player player(String name) {
		return console.player(name);
	}

	List<String> received(String name) {
		return player(name).received;
	}

	String last(String name) {
		return received(name).get(received(name).size() - 1);
	}

	boolean logged(String part) {
		return console.server.log.stream().anyMatch(line -> line.contains(part));
	}

	ItemStack held() {
		return player("Steve").getInventory().getItemInMainHand();
	}

	List<String> lore() {
		return held().getItemMeta().getLore();
	}

	/** Steve, who must have joined, breaks through item id in his main hand with one gem 1. */
	void breakThrough(int id) {
		run("hold main " + id, "/iepbattle Steve 1 1", "move off 1", "click");
	}

	void inlay(int gem) {
		run("/iepbattle Steve " + gem + " 1", "move off 1", "click");
	}
}
