package lk.iep.item.skills;

import lk.api.IEPApi;
import lk.api.SkillUseEvent;
import lk.iep.battle.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * 追击武器技能
 */

public class Sword_ZhuiJi {

	public static void Dash(SkillUseEvent e) {
		Player p = e.getPlayer();
		if (!IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), 94))
			return;
		// 检测玩家手中的物品是否为追击武器
		if (!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("\u00a7t\u00a70\u00a71"))
			return;
		// getDurability reports damage taken, so the skill stops once the item has 125 or more
		// damage.
		if (p.getInventory().getItemInMainHand().getDurability() >= 125)
			return;
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 60, 0));
		for (int i = 1; i <= 10; i++) {
			// Scheduled asynchronously with delays of 1 to 10 ticks, one effect per tick at the
			// player's position at that moment.
			Bukkit.getServer().getScheduler().runTaskLaterAsynchronously(Main.getMain(), () -> {
				p.playEffect(p.getLocation(), Effect.WITCH_MAGIC, 10);
			}, i);
		}
	}

}
