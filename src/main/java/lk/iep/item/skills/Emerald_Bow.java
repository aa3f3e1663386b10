/*
 * Makes arrows from the marked bow explode where they land. The launch handler stores qualifying
 * arrows in ebow_list. The hit handler removes the arrow and, unless the shooter is already in
 * pbow_list, schedules three non-destructive explosions and sounds at one, two and three seconds.
 * pbow_list then blocks that shooter for 60 seconds, and arrows that land in that time are simply
 * dropped from ebow_list.
 */
package lk.iep.item.skills;

import java.util.ArrayList;
import java.util.List;

import lk.api.IEPApi;
import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;

/**
 * 翡洛黑战弓
 */

public class Emerald_Bow {

	static List<Entity> ebow_list = new ArrayList<Entity>();
	// 设置翡洛黑战弓发射的箭的实例容器
	static List<Player> pbow_list = new ArrayList<Player>();
	// 设置玩家使用翡洛黑战弓射出的弓箭的击中持续技能容器
	public static void Exploding(ProjectileLaunchEvent e) {
		// 当使用弓时，代码执行
		if (!(e.getEntity().getShooter() instanceof Player))
			return;
		Player p = (Player) e.getEntity().getShooter();
		if (!IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), 11)
				|| !p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		ebow_list.add(e.getEntity());
		// 如果使用的弓为翡洛黑战弓，则将当前发射的箭加入存储箭的容器

	}

	public static void Exploding(ProjectileHitEvent e) {
		// remove returns false for arrows not shot with the marked bow or already handled, which
		// ends the handler.
		if (!ebow_list.remove(e.getEntity()))
			return;
		if (!(e.getEntity().getShooter() instanceof Player))
			return;
		Player p = (Player) e.getEntity().getShooter();
		if (pbow_list.contains(p))
			return;
		// 技能持续中的玩家不会重复触发
		pbow_list.add(p);
		// 将玩家加入技能使用中列表
		p.sendTitle("", Lang.msg("Boom"));
		// The hit location is captured once, so all three delayed explosions land on the same spot
		// even if the arrow entity moves later.
		Location location = e.getEntity().getLocation();
		// 播放箭的粒子特效
		for (int i = 1; i < 4; i++) {
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
				p.playEffect(location, Effect.VILLAGER_THUNDERCLOUD, 10);
				// Power 1.5 with both fire and block breaking off; the world is read from the
				// shooter's location when the task runs, not from the stored location.
				p.getLocation().getWorld().createExplosion(location.getX(), location.getY(), location.getZ(), 1.5F,
						false, false);
			}, 20 * i);
			// 播放爆炸特效并且不对地形造成破坏
		}
		// Delays for i = 1..3 are 20, 40 and 60 ticks; each sound plays at wherever the shooter
		// stands at that moment.
		for (int i = 1; i < 4; i++) {
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
				p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
			}, 20 * i);
			// 每秒发生经验特效声
		}

		// 1200 ticks (60 seconds) after the first hit, the shooter can trigger explosions again.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
			pbow_list.remove(p);
		}, 20 * 60);
	}
}
