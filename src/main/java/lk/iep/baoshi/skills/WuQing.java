package lk.iep.baoshi.skills;

import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;
import lk.iep.battle.particle.ParIep;
import lk.iep.battle.tools.ItemBuilder;

import org.bukkit.Effect;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffectType;

public class WuQing
{
    /**
     * Ruthless skill: with the S8 line, deals 25% more damage to targets that have Weakness. For
     * example, 8 damage becomes 10.
     */
    public static void wuqing(EntityDamageByEntityEvent e, LivingEntity enf, Player p)
    {
        if(p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ItemBuilder.Round_Fill + Main.getMain().getConfig().getString("Strengthen.S8.Name").replace("&", "§") + Lang.msg("Onit")))
        {
            double damage = e.getDamage();
            if (enf.hasPotionEffect(PotionEffectType.WEAKNESS))
            {
                ParIep.roundParticleHead(enf, p, Effect.VILLAGER_THUNDERCLOUD, 20);
                // The raised value is set as the event's base damage, so armor still applies once.
                e.setDamage(damage * 1.25);
            }
        }
    }
}
