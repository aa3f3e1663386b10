/*
 * Launches entities near a struck living target upward when a player hits it with the marked
 * hammer. hammer_list holds the attacker for 20 ticks, so more hits within that second do not
 * launch anything again.
 */
package lk.iep.item.skills;

import java.util.ArrayList;
import java.util.List;

import lk.api.IEPApi;
import lk.iep.battle.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

/**
 * 翡洛黑战锤
 */

public class Emerald_Hammer {

	static List<Player> hammer_list = new ArrayList<Player>();
	// 设置过滤重复击飞的容器
	public static void KnockUp(EntityDamageByEntityEvent e) {
		if (e.getEntity().isDead())
			return;
		if (!(e.getEntity() instanceof LivingEntity))
			return;
		LivingEntity enf = (LivingEntity) e.getEntity();
		// 检测挨打者是否为生物实体
		if (e.getDamager().getType() != EntityType.PLAYER)
			return;
		Player p = (Player) e.getDamager();
		if (!IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), 74))
			return;
		if (!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		// 检测打击者是否为玩家，是玩家则筛选手中的物品为翡洛黑战锤，是则执行
		List<Entity> ls = enf.getNearbyEntities(3, 3, 3);
		// 搜索挨打者周围3格内的实体，并放入到一个集合内
		Vector v = new Vector(0, 1, 0);
		// 设置生物实体的突飞的方向和大小
		if (hammer_list.contains(p))
			return;
		hammer_list.add(p);
		// Each entity within 3 blocks on every axis of the target gets an upward velocity of 0.7,
		// except the attacker; getNearbyEntities leaves out the target itself, so the target is
		// not launched.
		ls.forEach(et -> {
			if (et == p)
				return;
			// clone keeps v at (0, 1, 0) for the next entity, because multiply changes the vector
			// it is called on.
			et.setVelocity(v.clone().multiply(0.7));
		});
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
			hammer_list.remove(p);
		}, 20);

	}
}
