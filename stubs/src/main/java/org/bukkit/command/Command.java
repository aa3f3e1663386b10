// Stand-in (stubs/) for the Bukkit Command: a command as its plug-in declared it.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
