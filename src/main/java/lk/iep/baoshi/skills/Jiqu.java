/*
 * Heals the attacker by a share of the hit's final damage when the main-hand lore holds the
 * configured S6 line and a 1 to 100 roll falls within the configured chance. The share is 0.5,
 * lowered by 0.1 per Unbreaking level when the item has that enchantment; items with no
 * enchantments or with other enchantments use 0.5. Each branch either adds the heal or, when it
 * would pass max health, sets health to max, then shows the amount, heart particles around the
 * feet and a pickup sound.
 */
package lk.iep.baoshi.skills;

import java.text.DecimalFormat;
import java.util.Random;

import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;
import lk.iep.battle.particle.ParIep;
import lk.iep.battle.tools.ItemBuilder;

import me.kg.nms.NMSUtils;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Jiqu
{
    public static void heal(EntityDamageByEntityEvent e, LivingEntity enf, Player p)
    {
        if(p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ItemBuilder.Round_Fill + Main.getMain().getConfig().getString("Strengthen.S6.Name").replace("&", "§") + Lang.msg("Onit")))
        {
            DecimalFormat df = new DecimalFormat("#.#");
            // Uses the event's final damage at this point, after reductions, not the base damage.
            double damage = e.getFinalDamage();
            if (p.getInventory().getItemInMainHand().getEnchantments().isEmpty())
            {
                // The roll gives 1 to 100, so a HealChance of 25 heals on about a quarter of hits.
                int r = new Random().nextInt(100) + 1;
                if (r <= Main.getMain().getConfig().getInt("Strengthen.S6.HealChance"))
                {
                    // For example, 10 damage heals 5: at 12 of 20 health the result 17 fits, so
                    // the full 5 is added.
                    if ((p.getHealth() + damage * 0.5) <= p.getMaxHealth())
                    {
                        double heal = damage * 0.5;
                        p.setHealth(p.getHealth() + damage * 0.5);
                        NMSUtils.bridge.sendActionBar(p, Lang.msg("Jiqu").replace("%Health%", df.format(heal)));
                        ParIep.roundParticleFeet(p, Effect.HEART, 20);
                        p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    }
                    else
                    {
                        double heal = damage * 0.5;
                        // At 18 of 20 health with 10 damage, health is capped at 20 while the
                        // message still reports the full computed 5.
                        p.setHealth(p.getMaxHealth());
                        NMSUtils.bridge.sendActionBar(p, Lang.msg("Jiqu").replace("%Health%", df.format(heal)));
                        ParIep.roundParticleFeet(p, Effect.HEART, 20);
                        p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    }
                }
            }
            else if(p.getInventory().getItemInMainHand().getEnchantments().containsKey(Enchantment.DURABILITY))
            {
                // each Unbreaking level lowers the heal ratio by 0.1
                int r = new Random().nextInt(100) + 1;
                if (r <= Main.getMain().getConfig().getInt("Strengthen.S6.HealChance"))
                {
                    // With Unbreaking 2 the ratio is 0.3, so 10 damage gives 3; at 16 of 20 health
                    // this lands at 19 and is added in full.
                    if ((p.getHealth() + damage * (0.5 - (p.getInventory().getItemInMainHand().getEnchantments().get(Enchantment.DURABILITY) * 0.1))) <= p.getMaxHealth())
                    {
                        double heal = damage * (0.5 - (p.getInventory().getItemInMainHand().getEnchantments().get(Enchantment.DURABILITY) * 0.1));
                        p.setHealth(p.getHealth() + damage * (0.5 - (p.getInventory().getItemInMainHand().getEnchantments().get(Enchantment.DURABILITY) * 0.1)));
                        NMSUtils.bridge.sendActionBar(p, Lang.msg("Jiqu").replace("%Health%", df.format(heal)));
                        ParIep.roundParticleFeet(p, Effect.HEART, 20);
                        p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    }
                    else
                    {
                        double heal = damage * (0.5 - (p.getInventory().getItemInMainHand().getEnchantments().get(Enchantment.DURABILITY) * 0.1));
                        // Caps at max health; the reported value is the computed heal, not the
                        // smaller amount actually gained.
                        p.setHealth(p.getMaxHealth());
                        NMSUtils.bridge.sendActionBar(p, Lang.msg("Jiqu").replace("%Health%", df.format(heal)));
                        ParIep.roundParticleFeet(p, Effect.HEART, 20);
                        p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    }
                }
            }
            else
            {
                // Reached when the item has enchantments but no Unbreaking; it heals at the same
                // 0.5 ratio as an item with none.
                int r = new Random().nextInt(100) + 1;
                if(r <= Main.getMain().getConfig().getInt("Strengthen.S6.HealChance"))
                {
                    if ((p.getHealth() + damage * 0.5) <= p.getMaxHealth())
                    {
                        double heal = damage * 0.5;
                        p.setHealth(p.getHealth() + damage * 0.5);
                        NMSUtils.bridge.sendActionBar(p, Lang.msg("Jiqu").replace("%Health%", df.format(heal)));
                        ParIep.roundParticleFeet(p, Effect.HEART, 20);
                        p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    }
                    else
                    {
                        double heal = damage * 0.5;
                        p.setHealth(p.getMaxHealth());
                        NMSUtils.bridge.sendActionBar(p, Lang.msg("Jiqu").replace("%Health%", df.format(heal)));
                        ParIep.roundParticleFeet(p, Effect.HEART, 20);
                        p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
                    }
                }
            }
        }
    }
}
