/*
 * Sets a living target on fire for 100 ticks when a player hits it with the marked obsidian sword.
 * If the sword has Fire Aspect at exactly level 2, entities within 3 blocks of the target are also
 * set alight. A dragon-breath particle burst is shown no more than once per 20 ticks for each
 * attacker, gated by plist.
 */
package lk.iep.item.skills;

import java.util.ArrayList;
import java.util.List;

import lk.api.IEPApi;
import lk.iep.battle.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/*
 * 黑曜石战剑
 */
public class Obsidian_Sword {
	/**
	 * Attackers whose particle burst is still on its 20-tick cooldown.
	 */
	static List<Player> plist = new ArrayList<>();

	public static void Fire(EntityDamageByEntityEvent e) {
		if (e.getEntity().isDead())
			return;
		if (!(e.getEntity() instanceof LivingEntity))
			return;
		LivingEntity enf = (LivingEntity) e.getEntity();
		// 检测挨打者是否为生物实体
		if (e.getDamager().getType() != EntityType.PLAYER)
			return;
		Player p = (Player) e.getDamager();
		if (!IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), 79))
			return;
		if (!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		// 检测打击者是否为玩家，是玩家则筛选手中的物品为黑曜石剑，是则执行
		enf.setFireTicks(100);

		if (!p.getInventory().getItemInMainHand().getEnchantments().isEmpty()
				&& p.getInventory().getItemInMainHand().getEnchantments().containsKey(Enchantment.FIRE_ASPECT)) {
			// Only exactly level 2 spreads the fire; other levels get only the single-target burn
			// set above.
			if (p.getInventory().getItemInMainHand().getEnchantments().get(Enchantment.FIRE_ASPECT) == 2) {
				List<Entity> list = enf.getNearbyEntities(3, 3, 3);
				if (!plist.contains(p)) {
					p.spawnParticle(Particle.DRAGON_BREATH, enf.getLocation(), 10);
					plist.add(p);
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
						plist.remove(p);
					}, 20);
				}
				// The attacker is removed from the nearby list so the spread does not set them
				// alight.
				list.remove(p);
				// The sound and effect play once per nearby entity, so five neighbours give five
				// sounds in the same tick.
				list.forEach(nearby -> {
					p.playSound(p.getLocation(), Sound.BLOCK_FIRE_AMBIENT, 1f, 1f);
					p.playEffect(enf.getLocation(), Effect.VILLAGER_THUNDERCLOUD, 10);
					nearby.setFireTicks(100);
				});

			}
		}
	}
}
