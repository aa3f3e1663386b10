/*
 * Heals a player wearing the chestplate whenever an entity damages them, by 5% of the final damage
 * per Thorns level, capped at max health. Unlike the other skills here, no lore marker is checked.
 */
package lk.iep.item.skills;

import java.text.DecimalFormat;

import lk.api.IEPApi;
import lk.iep.battle.lang.Lang;

import me.kg.nms.NMSUtils;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * 翡洛黑战甲
 */

public class Emerald_Chest {

	public static void Thorns(EntityDamageByEntityEvent e) {
		// 当玩家受到攻击时
		if (!(e.getEntity() instanceof Player))
			return;
		Player p = (Player) e.getEntity();
		if (!IEPApi.isIEPItem(p.getInventory().getChestplate(), 20))
			return;
		if (p.getInventory().getChestplate().getEnchantments().isEmpty()
				|| !p.getInventory().getChestplate().getEnchantments().containsKey(Enchantment.THORNS))
			return;
		// Only chestplates enchanted with Thorns reach this line, so the lookup returns a level.
		int level = p.getInventory().getChestplate().getEnchantments().get(Enchantment.THORNS);
		double damage = e.getFinalDamage();
		double health = p.getHealth();
		// Example: 10 final damage with Thorns III heals 10 * 3 * 0.05 = 1.5. If health plus that
		// reaches max health, health is set to max instead and no message is shown.
		if (health + damage * level * 0.05 < p.getMaxHealth()) {
			p.setHealth(health + damage * level * 0.05);
			DecimalFormat df = new DecimalFormat("#.#");
			String s = df.format(damage * level * 0.05);
			NMSUtils.bridge.sendActionBar(p, Lang.msg("Thorns").replace("%Health%", s));
		} else {
			p.setHealth(p.getMaxHealth());
		}
		// 判断是否为玩家，是玩家且穿戴了翡洛黑战甲会按荆棘等级每级回复所受伤害5%的生命值
	}
}
