/*
 * Checks the plug-in's start-up output, the /iepbattle command that gives gems, /iepbreload, and
 * the language files. Each test starts from StandIn with either no config or a partial one.
 * Results are read from the data folder's files, the console log, the players' inventories and
 * their received messages.
 */
package lk.iep.battle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import lk.api.IEPApi;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Jobs 1-4: enable, giving gems, reload and language. */
class PluginTest extends StandIn {

	@Test
	void enableWritesFilesAndRegistersGems() throws Exception {
		// With no config.yml given, enabling writes config.yml and both language files and reports
		// in Chinese.
		start(null);
		assertTrue(file("config.yml").isFile() && file("lang/lang-zh.yml").isFile() && file("lang/lang-en.yml").isFile());
		assertTrue(logged("[console] §a语言文件已加载"));
		assertTrue(logged("[console] §a宝石战斗插件加载成功 v1.0"));
		assertTrue(logged("[console] §a语言: 简体中文") && logged("[console] §a翻译: 无"));
		run("join Steve op", "/iepbattle Steve 8 1");
		// Gem 8, once given and held, is known to the item API, so the plug-in's gems count as
		// that plug-in's items.
		assertTrue(IEPApi.isIEPItems(held()));
	}

	@Test
	void giveStacksGemsForTheNamedPlayer() throws Exception {
		start(null);
		// 40 and then 30 gems stack as 64 in slot 0 and 6 in slot 1.
		run("join Alex", "join Steve op", "/iepbattle Alex 3 40", "/iepbattle Alex 3 30");
		ItemStack first = player("Alex").getInventory().getItem(0);
		assertEquals(64, first.getAmount());
		assertEquals("§c冲击宝石", first.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§7镶嵌于圆形孔位: 攻击时有几率使目标流血", "§b§0§3"), first.getItemMeta().getLore());
		assertEquals(6, player("Alex").getInventory().getItem(1).getAmount());
		// Index 1 is the confirmation for the second give; Steve, who ran both commands, gets no
		// message.
		assertEquals("chat: §a成功给予 Alex 30 个 §c冲击宝石", received("Alex").get(1));
		assertTrue(received("Steve").isEmpty());
	}

	@Test
	void giveRefusesBadArgumentsAndSenders() throws Exception {
		start(null);
		// The ids allowed are 1 to 8, so both 0 and 9 are refused with the range message.
		run("join Steve op", "/iepbattle Steve 1", "/iepbattle Steve x 1", "/iepbattle Steve 2 y", "/iepbattle Steve 0 1",
				"/iepbattle Steve 9 1");
		assertEquals(Arrays.asList("chat: §c用法: /iepbattle <玩家> <宝石ID> <数量>", "chat: x §c不是有效的宝石ID",
				"chat: §c宝石ID须在1到8之间", "chat: y §c不是有效的数量", "chat: §c宝石ID须在1到8之间", "chat: §c宝石ID须在1到8之间"),
				received("Steve"));
		run("join Alex", "/iepbattle Alex 1 1", "console iepbattle Alex 1 1", "join Bob iepbattle.admin", "/iepbattle Alex 1 1");
		assertEquals(1, player("Alex").getInventory().getItem(0).getAmount());
		assertEquals(1, received("Alex").size());
		assertNull(player("Steve").getInventory().getItem(0));
	}

	@Test
	void reloadAppliesEditsAndFillsMissingKeys() throws Exception {
		// Only S1's name is set; enabling fills in the missing keys, so SuccessChance reads back
		// as 30.
		start("Language: zh\nStrengthen: {S1: {Name: '&6Old'}}\n");
		run("join Steve op", "/iepbattle Steve 1 1");
		assertEquals("§6Old", held().getItemMeta().getDisplayName());
		assertEquals(30, YamlConfiguration.loadConfiguration(file("config.yml")).getInt("Strengthen.S1.SuccessChance"));
		// Switches the config to English and cuts lang-en.yml down to the reload message before
		// reloading.
		Files.write(file("config.yml").toPath(), "Language: en\nStrengthen: {S1: {Name: '&6New'}}\n".getBytes(StandardCharsets.UTF_8));
		Files.write(file("lang/lang-en.yml").toPath(), "Language: {Reload: '&aDone'}\n".getBytes(StandardCharsets.UTF_8));
		// After the reload the new name applies, gem 9 is refused in English, and the Translator
		// key is written back into lang-en.yml.
		run("/iepbreload", "hold main air", "/iepbattle Steve 1 1", "/iepbattle Steve 9 1");
		assertTrue(received("Steve").contains("chat: §aDone"));
		assertTrue(logged("[console] §aLanguage: English"));
		assertEquals("§6New", held().getItemMeta().getDisplayName());
		assertEquals("chat: §cThe gem id must be 1 to 8", received("Steve").get(received("Steve").size() - 1));
		assertEquals("&aTranslator: none",
				YamlConfiguration.loadConfiguration(file("lang/lang-en.yml")).getString("Setting.Translator"));
	}

	@Test
	void languageFallsBackToZhForAMissingKey() throws Exception {
		start("Language: en\n");
		// The file is cut to one key after enabling and without a reload, yet the usage reply
		// comes from it, while the range message falls back to the Chinese text.
		Files.write(file("lang/lang-en.yml").toPath(), "Language: {NotRightCmd: usage}\n".getBytes(StandardCharsets.UTF_8));
		run("join Steve op", "/iepbattle Steve", "/iepbattle Steve 0 1");
		assertEquals(Arrays.asList("chat: usage", "chat: §c宝石ID须在1到8之间"), received("Steve"));
		assertTrue(logged("[console] §aIEP Battle enabled v1.0"));
	}
}
