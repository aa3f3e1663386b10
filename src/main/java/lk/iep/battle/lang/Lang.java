/*
 * Looks up display text in per-language YAML files under the plugin's lang folder. The main
 * config's Language value picks the file, and the zh file is used when the chosen one lacks a key.
 * Every lookup reloads files from disk through getLangFile, and "&" colour codes become "§".
 * LoadingLang must run after the main config is loaded, since it ends by calling msg.
 */
package lk.iep.battle.lang;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.stream.Collectors;

import lk.iep.battle.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Lang {

	/**
	 * Holds whichever language file getLangFile loaded last; each call overwrites it.
	 */
	public static FileConfiguration config;

	public static FileConfiguration getLangFile(String lang) {

		File langf = new File(Main.path + "/lang", "lang-" + lang + ".yml");
		config = YamlConfiguration.loadConfiguration(langf);
		return config;
	}

	/**
	 * The zh file is read first, so a key missing there throws NullPointerException out of msg.
	 * The try only probes the chosen language: with Language "en" and no such key it returns the
	 * zh text, otherwise the en file is loaded a third time and returned.
	 */
	public static String msg(String s) {
		String lang = Main.getMain().getConfig().getString("Language");
		String txt = getLangFile("zh").getString("Language." + s).replace("&", "§");

		try {
			getLangFile(lang).getString("Language." + s).replace("&", "§");
		} catch (NullPointerException e) {
			return txt;
		}

		return getLangFile(lang).getString("Language." + s).replace("&", "§");
	}

	public static String broadCast(String s) {
		String lang = Main.getMain().getConfig().getString("Language");
		String txt = getLangFile("zh").getString("BoardCast." + s).replace("&", "§");

		try {
			getLangFile(lang).getString("BoardCast." + s).replace("&", "§");
		} catch (NullPointerException e) {
			return txt;
		}

		return getLangFile(lang).getString("BoardCast." + s).replace("&", "§");
	}

	/**
	 * getList yields null for a missing key, and the resulting exception sends the call to the zh
	 * list.
	 */
	public static List<String> lore(String s) {
		String lang = Main.getMain().getConfig().getString("Language");
		List<String> txt = getLangFile("zh").getStringList("Skills." + s);

		try {
			getLangFile(lang).getList("Skills." + s).isEmpty();
		} catch (NullPointerException e) {
			return txt.stream().map(t -> t.replace("&", "§")).collect(Collectors.toList());
		}

		List<String> text = getLangFile(lang).getStringList("Skills." + s);
		return text.stream().map(t -> t.replace("&", "§")).collect(Collectors.toList());
	}

	/**
	 * There is no zh fallback here, so a missing Setting key in the chosen file makes replace
	 * throw.
	 */
	public static void Welcome() {
		String lang = Main.getMain().getConfig().getString("Language");
		Bukkit.getConsoleSender()
				.sendMessage(getLangFile(lang).getString("Setting.Lang").replace("&", "§"));
		Bukkit.getConsoleSender()
				.sendMessage(getLangFile(lang).getString("Setting.Translator").replace("&", "§"));
	}

	public static void LoadingLang() {
		// saveResource with false copies the bundled file only when it is absent; an existing file
		// goes to fillPluginConfig instead.
		if (!new File(Main.path + "/lang", "lang-zh.yml").exists()) {
			Main.getMain().saveResource("lang/lang-zh.yml", false);
		} else {
			try {
				lk.tools.Tools.fillPluginConfig(Main.getMain(), "lang/lang-zh.yml");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		if (!new File(Main.path + "/lang", "lang-en.yml").exists()) {
			Main.getMain().saveResource("lang/lang-en.yml", false);
		} else {
			try {
				lk.tools.Tools.fillPluginConfig(Main.getMain(), "lang/lang-en.yml");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		Bukkit.getConsoleSender().sendMessage(msg("LangUp"));
	}

}
