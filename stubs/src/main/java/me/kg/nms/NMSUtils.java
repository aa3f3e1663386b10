// Stand-in (stubs/) for the version bridge of the NMS helper library: sends action bars.
package me.kg.nms;

import org.bukkit.entity.Player;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

public class NMSUtils {
	public static final NMSUtils bridge = new NMSUtils();

	public void sendActionBar(Player player, String text) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(text));
	}
}
