/*
 * Bukkit plugin entry point. On enable it registers five listeners, stores the data folder path
 * and plugin instance in static fields, loads the world setting, fills config and language files,
 * and builds the item list. Players with the admin permission or op can give a built item to an
 * online player by 1-based index, or rerun the config, language and item loading steps.
 */
package lk.iep.battle;

import java.io.UnsupportedEncodingException;

import lk.iep.battle.lang.Lang;
import lk.iep.battle.listener.BaoShiListener;
import lk.iep.battle.listener.BaoShiRoundListener;
import lk.iep.battle.listener.BaoShiTriangleListener;
import lk.iep.battle.listener.BattleListener;
import lk.iep.battle.listener.PlayerListener;
import lk.iep.battle.tools.ItemBuilder;
import lk.iep.battle.tools.Tools;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Data folder path as a string; Lang joins "/lang" onto it to find the language files.
	 */
	public static String path;
	/**
	 * Set in onEnable and returned by getMain, so it is null until the plugin is enabled.
	 */
	public static Main main;

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this); // 监听器
		Bukkit.getPluginManager().registerEvents(new BattleListener(), this); // 监听器
		Bukkit.getPluginManager().registerEvents(new BaoShiListener(), this); // 升级监听器

		Bukkit.getPluginManager().registerEvents(new BaoShiRoundListener(), this); // 圆形
		Bukkit.getPluginManager().registerEvents(new BaoShiTriangleListener(), this); // 三角

		// Set before Lang.LoadingLang below, which builds lang file paths from path and reaches the
		// config through main.
		path = this.getDataFolder().toString();
		Main.main = this;
		Tools.LoadWorld();

		// Config.
		saveDefaultConfig();
		try {
			lk.tools.Tools.fillPluginConfig(this, "config.yml");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Lang.LoadingLang();
		Bukkit.getConsoleSender().sendMessage(Lang.msg("LoadSuccess") + " v" + this.getDescription().getVersion());

		ItemBuilder.addItemStackList();
		Lang.Welcome();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("iepbattle.admin") || p.isOp()) {
				if (cmd.getName().equalsIgnoreCase("iepbattle")) {
					// Expects exactly three arguments: player name, 1-based item index and amount,
					// e.g. "<name> 2 5" gives five of Itemlist entry 1.
					if (args.length == 3) {
						int id = 0;
						int amount = 0;
						String name = args[0];
						// A number that fails to parse only sends a message. An unparsable id
						// stays 0 and also gets the range message below, while an amount left at 0
						// makes giveItem do nothing.
						try {
							id = Integer.valueOf(args[1]);
						} catch (NumberFormatException e) {
							p.sendMessage(args[1] + Lang.msg("NotID"));
						}
						try {
							amount = Integer.valueOf(args[2]);
						} catch (NumberFormatException e) {
							p.sendMessage(args[2] + Lang.msg("NotAmount"));
						}
						if (id < 1 || id > ItemBuilder.Itemlist.size()) {
							p.sendMessage(Lang.msg("TooHigh"));
						} else {
							giveItem(name, amount, ItemBuilder.Itemlist.get(id - 1));
						}
					} else {
						p.sendMessage(Lang.msg("NotRightCmd"));
					}
				}
			}
			// Reload reruns the loading steps of onEnable except listener registration and
			// Tools.LoadWorld.
			if (p.hasPermission("iepbattle.admin") || p.isOp()) {
				if (cmd.getName().equalsIgnoreCase("iepbreload")) {
					saveDefaultConfig();
					try {
						lk.tools.Tools.fillPluginConfig(this, "config.yml");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					Lang.LoadingLang();
					Bukkit.getConsoleSender().sendMessage(Lang.msg("LoadSuccess"));

					ItemBuilder.addItemStackList();
					Lang.Welcome();
					p.sendMessage(Lang.msg("Reload"));
				}
			}
		}

		// Returning true in every case, including non-player senders, keeps Bukkit from printing
		// the command's usage text.
		return true;
	}

	void giveItem(String name, int am, ItemStack item) {

		// Only an amount of exactly 0 returns early; a negative amount skips the loop but still
		// sends the success message.
		if (am == 0)
			return;

		for (final Player p : Bukkit.getOnlinePlayers()) {
			if (p.getName().equals(name)) {
				for (int i = 1; i <= am; i++) {
					p.getInventory().addItem(item);
				}
				p.sendMessage(Lang.msg("SuccessGive") + p.getDisplayName() + " " + am + Lang.msg("Ge")
						+ item.getItemMeta().getDisplayName());
			}
		}
	}

	public static Main getMain() {
		return main;
	}
}
