// Stand-in (stubs/) for the Bukkit CommandSender: a player or the console.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
