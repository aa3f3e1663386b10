/*
 * Lowers a hit's base damage to 85% and finishes off any target at 6 health or less when the
 * main-hand lore holds the configured S7 line, which is checked with the Triangle_Fill prefix.
 */
package lk.iep.baoshi.skills;

import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;
import lk.iep.battle.tools.ItemBuilder;

import org.bukkit.Particle;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PoMie
{
    public static void Kill(EntityDamageByEntityEvent e, LivingEntity enf, Player p)
    {
        if(p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ItemBuilder.Triangle_Fill + Main.getMain().getConfig().getString("Strengthen.S7.Name").replace("&", "§") + Lang.msg("Onit")))
        {
            // For example, 10 base damage becomes 8.5.
            double damage = e.getDamage() * 0.85;
            e.setDamage(damage);
            // Health is read before this hit's damage is applied, so a target at 7 is not finished
            // even if the hit would bring it below 6.
            if(enf.getHealth() <= 6.0)
            {
                enf.setHealth(0.0);
                p.sendTitle("", Lang.msg("PoMie"));
                p.getWorld().strikeLightningEffect(enf.getLocation());
                p.spawnParticle(Particle.FIREWORKS_SPARK, enf.getLocation(), 20);
            }
        }
    }
}
