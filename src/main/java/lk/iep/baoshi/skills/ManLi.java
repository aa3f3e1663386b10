/*
 * Raises a hit's base damage by a random 5% to 9% and pushes the target downward when the
 * main-hand lore holds the configured S4 line, which this check expects with the Triangle_Fill
 * prefix.
 */
package lk.iep.baoshi.skills;

import java.util.Random;

import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;
import lk.iep.battle.tools.ItemBuilder;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

public class ManLi
{
    public static void Strong(EntityDamageByEntityEvent e, LivingEntity enf, Player p)
    {
        if(p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ItemBuilder.Triangle_Fill + Main.getMain().getConfig().getString("Strengthen.S4.Name").replace("&", "§") + Lang.msg("Onit")))
        {
            // 5% to 9% extra damage
            int r = new Random().nextInt(5) + 5;
            // For example, r = 7 gives 1.07, so 10 base damage becomes 10.7, set as the event's
            // base damage.
            double multiplier = r * 0.01 + 1;
            double damage = e.getDamage() * multiplier;
            e.setDamage(damage);
            // Adding -1 on the y axis to the target's current velocity drags it toward the ground
            // instead of replacing its motion.
            Vector v = new Vector(0, -1, 0);
            enf.setVelocity(enf.getVelocity().add(v));
        }
    }
}
