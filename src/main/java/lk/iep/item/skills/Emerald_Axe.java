/*
 * Gives the axe a two-step rewind on right click. The first click stores the player's location,
 * health and food in the static maps, adds them to on_use and opens a three-second window. A
 * second click inside that window teleports them back, restores those values and puts them on a
 * 60-second cooldown in time_cold. If the window runs out without a second click, the delayed task
 * moves the player from on_use to time_cold instead.
 */
package lk.iep.item.skills;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lk.api.IEPApi;
import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;
import lk.iep.battle.tools.Tools;

import me.kg.nms.NMSUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * 翡洛黑战斧
 */

public class Emerald_Axe {

	static List<Player> time_cold = new ArrayList<Player>();
	// 设置存储处于冷却时间的玩家的容器
	static List<Player> on_use = new ArrayList<Player>();
	// 设置存储当前正在技能使用的玩家的容器
	static Map<Player, Location> location = new HashMap<Player, Location>();
	/**
	 * Health and food, together with location, are written on each first click and read on the
	 * rewind; entries are overwritten by the next first click and are never removed.
	 */
	static Map<Player, Double> health = new HashMap<Player, Double>();
	static Map<Player, Integer> food = new HashMap<Player, Integer>();

	public static void TimeUser(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		Player p = e.getPlayer();
		if (!IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), 17)
				|| !p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		// 第一行，当玩家右击时，玩家手中的物品为翡洛黑战斧
		// 第二行，且物品带有技能标识时代码继续执行
		if (time_cold.contains(p)) {
			// 第一种状况，玩家在冷却时间内右击了，发送锁定标题至玩家屏幕上
			p.sendTitle("", Lang.msg("Locked"));
			return;
		} else if (on_use.contains(p)) {
			// 第二种状况，玩家以前使用过技能，在三秒内再次右击，执行回到之前位置的操作，并进入冷却状态
			on_use.remove(p);
			// location.get(p) has a value here because a player only enters on_use in the branch
			// that stores their location first.
			p.teleport(location.get(p));
			p.playSound(location.get(p), Sound.ENTITY_ENDERMEN_TELEPORT, 1F, 1F);
			Bukkit.broadcastMessage(Lang.broadCast("TimeReset").replace("%Player%", p.getDisplayName()));
			Tools.doFirework(p, true);
			NMSUtils.bridge.sendActionBar(p, Lang.msg("TimeUsed"));
			p.setHealth(health.get(p));
			p.setFoodLevel(food.get(p));
			// Adding the player to time_cold now makes the pending 3-second task return early, so
			// the cancel message is not sent.
			time_cold.add(p);
			p.setFireTicks(0);
			// 20 * 60 is 1200 ticks, which is 60 seconds at 20 ticks per second.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
				time_cold.remove(p);
			}, 20 * 60);
		} else {
			// 第三种状况，玩家第一次使用时，将其当前位置、生命值和饥饿值记录在内存中
			location.put(p, p.getLocation());
			health.put(p, p.getHealth());
			food.put(p, p.getFoodLevel());
			NMSUtils.bridge.sendActionBar(p, Lang.msg("TimeUser").replace("%Location%",
					p.getLocation().getBlockX() + ", " + p.getLocation().getBlockY() + ", " + p.getLocation().getBlockZ()));
			on_use.add(p);
			p.playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 1F, 1F);

			// Runs 60 ticks (3 seconds) later. If no rewind happened, the window expires, the
			// player moves from on_use to time_cold, and a separate 60-second cooldown task is
			// scheduled.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {

				if (time_cold.contains(p))
					return;

				NMSUtils.bridge.sendActionBar(p, Lang.msg("Canceled"));
				time_cold.add(p);
				on_use.remove(p);

				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
					time_cold.remove(p);
				}, 20 * 60);
			}, 3 * 20);

		}
	}
}
