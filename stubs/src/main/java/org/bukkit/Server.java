// Stand-in (stubs/) for the Bukkit Server: worlds, online players, the console sender, the
// plugin manager and the tick scheduler. Every visible thing is printed through print().
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PrintStream out;
	/** Every line printed, in order, for whoever drives the server. */
	public final List<String> log = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console = message -> print("[console] " + message);
	private final Thread mainThread = Thread.currentThread();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		log.add(line);
		out.println(line);
	}

	/**
	 * Bukkit's API is for the main thread alone: world and entity changes from another thread are
	 * refused here, as a server's async catcher refuses them.
	 */
	public void catchAsync(String change) {
		if (Thread.currentThread() != mainThread) {
			throw new IllegalStateException("Asynchronous " + change + "!");
		}
	}

	public String getVersion() {
		return "git-Spigot-stand-in (MC: 1.12.2)";
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public void addPlayer(Player p) {
		players.add(p);
	}

	public void addPlugin(JavaPlugin plugin) {
		plugins.add(plugin);
	}

	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public int broadcastMessage(String message) {
		print("[broadcast] " + message);
		for (Player p : players) {
			p.sendMessage(message);
		}
		return players.size();
	}

	/** Runs a command line (without the slash) for the sender, as the plug-in that owns it. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			Map<String, String> commands = plugin.getDescription().getCommands();
			if (commands.containsKey(words[0].toLowerCase())) {
				Command cmd = new Command(words[0].toLowerCase());
				if (!plugin.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(commands.get(cmd.getName()));
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}
}
