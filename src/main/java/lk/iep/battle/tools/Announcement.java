/*
 * Announces a player's success to everyone online. announce loops over the online players and
 * sends each a title, an action bar and a chat message, each gated by its own Announcement config
 * flag, then plays a sound once for all. Everything sits behind the Announcement.Global flag.
 */
package lk.iep.battle.tools;

import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;

import me.kg.nms.NMSUtils;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Announcement {
	public static void BroadCast(Player p,Player po){
		if(Main.getMain().getConfig().getBoolean("Announcement.BoardCast")){
		// When the server version string names neither Spigot nor Paper, a plain chat message is
		// sent. Otherwise a text component is built whose hover shows the announcer's main-hand
		// item name and its lore lines joined by newlines.
		if(!(Bukkit.getServer().getVersion().contains("Spigot")||Bukkit.getServer().getVersion().contains("Paper"))){
			po.sendMessage(Lang.msg("BoardCast").replace("%Player%", p.getDisplayName()));
		}else{
			TextComponent msg = new TextComponent(Lang.msg("BoardCast").replace("%Player%", p.getDisplayName()));
			String text1 = p.getInventory().getItemInMainHand().getItemMeta().getDisplayName();
			String text2 =StringUtils.join(p.getInventory().getItemInMainHand().getItemMeta().getLore(),"\n");
			msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,new ComponentBuilder(new StringBuilder(String.valueOf(text1)).append("\n").append(text2).toString()).create()));
			po.spigot().sendMessage(msg);
		}}
	}
	public static void SoundPlayer(){
	
			if(Main.getMain().getConfig().getBoolean("Announcement.MusicPlay")){
		for(Player pl:Bukkit.getOnlinePlayers()){
			pl.playSound(pl.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1F, 1F);
		}
	}
	}
	public static void ActionBar(Player p,Player po){
	
			if(Main.getMain().getConfig().getBoolean("Announcement.ActionBar")){
					NMSUtils.bridge.sendActionBar(po, Lang.msg("ActionBar").replace("%Player%", p.getDisplayName()));
				}
	}
	public static void Title(Player p,Player po){
	
			if(Main.getMain().getConfig().getBoolean("Announcement.Title")){
					// The title line is empty and the message goes in the subtitle.
					po.sendTitle("", Lang.msg("Title").replace("%Player%", p.getDisplayName()));
				}

		
	}
	
	public static void announce(Player p){
		if(Main.getMain().getConfig().getBoolean("Announcement.Global")){
		for(Player po:Bukkit.getOnlinePlayers()){
			Title(p,po);
			ActionBar(p,po);
	    	BroadCast(p,po);
		}
		// Called after the loop rather than inside it, because SoundPlayer itself iterates every
		// online player.
		SoundPlayer();
	}}
}
