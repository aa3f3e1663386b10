/*
 * Gives a player a short damage buff after a kill made with the marked sword. The death handler
 * puts the killer into killers for 30 ticks. During that window the damage handler multiplies the
 * damage of every hit that player deals, whatever they are holding.
 */
package lk.iep.item.skills;

import java.util.ArrayList;
import java.util.List;

import lk.api.IEPApi;
import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;

import me.kg.nms.NMSUtils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * 翡洛黑战剑
 */

public class Emerald_Sword {

	static List<Player> killers = new ArrayList<Player>();

	public static void Killing(EntityDeathEvent e) {
		if (!(e.getEntity().getKiller() instanceof Player))
			return;
		// 检测击杀者是否为玩家
		Player p = e.getEntity().getKiller();
		if (!IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), 14))
			return;
		// 检测玩家手中的物品是否为翡洛黑战剑
		if (!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		// A kill made while already listed returns here, so later kills do not extend the 30-tick
		// window.
		if (killers.contains(p))
			return;
		killers.add(p);
		NMSUtils.bridge.sendActionBar(p, Lang.msg("Skills").replace("%Skill%", Lang.msg("Killing")));
		// 在玩家的屏幕上发送技能提示并将杀手加入存储容器
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
			// 30 ticks is 1.5 seconds after the kill.
			if (killers.contains(p))
				killers.remove(p);
		}, 30);
	}

	public static void Killing(EntityDamageByEntityEvent e) {
		if (e.getEntity().isDead())
			return;
		if (!(e.getEntity() instanceof LivingEntity))
			return;
		LivingEntity enf = (LivingEntity) e.getEntity();
		if (e.getDamager().getType() != EntityType.PLAYER)
			return;
		Player p = (Player) e.getDamager();
		// Only players inside the kill window pass; their base damage is scaled by 1.2, so a
		// 10-damage hit becomes 12.
		if (!killers.contains(p))
			return;
		// 监听杀手攻击实体时，代码继续执行
		e.setDamage(e.getDamage() * 1.2);
		p.playSound(enf.getLocation(), Sound.ENTITY_PLAYER_ATTACK_STRONG, 1f, 1f);
	}
}
