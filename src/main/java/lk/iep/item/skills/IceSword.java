/*
 * Slows a living entity hit by a player holding the marked ice sword, and shows frost particles
 * and a glass-break sound that only the attacker sees and hears.
 */
package lk.iep.item.skills;

import lk.api.IEPApi;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/*
 * 冰剑
 */
public class IceSword {

	public static void ice(EntityDamageByEntityEvent e) {
		if (e.getEntity().isDead())
			return;
		if (!(e.getEntity() instanceof LivingEntity))
			return;
		LivingEntity enf = (LivingEntity) e.getEntity();
		// 检测挨打者是否为生物实体
		if (e.getDamager().getType() != EntityType.PLAYER)
			return;
		// The EntityType check above ensures the damager is a Player before this cast.
		Player p = (Player) e.getDamager();
		if (!IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), 105))
			return;
		if (!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		// 检测打击者是否为玩家，是玩家则筛选手中的物品为冰剑，是则执行
		p.spawnParticle(Particle.BLOCK_CRACK, // 粒子特效类型
				enf.getEyeLocation(), // 生成位置
				60, // 粒子数量
				new ItemStack(Material.FROSTED_ICE).getData() // 粒子类型
		);
		p.playSound(enf.getLocation(), Sound.BLOCK_GLASS_BREAK, 1f, 1f);
		// Slowness I (amplifier 0) for 20 ticks, which is one second.
		enf.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20, 0));
	}
}
