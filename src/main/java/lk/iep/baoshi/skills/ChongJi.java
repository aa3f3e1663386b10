/*
 * Applies a bleed effect on hit when the attacker's main-hand item lore holds the configured S3
 * line: it shows blood particles, then with a configured chance schedules three small health
 * drains on the target. The static bleeding list, shared by all calls, blocks another trigger for
 * the same attacker until a task 60 ticks later removes them.
 */
package lk.iep.baoshi.skills;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;
import lk.iep.battle.tools.ItemBuilder;

import me.kg.nms.NMSUtils;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class ChongJi
{
    // attackers whose bleed effect is still running
    static List<Player> bleeding = new ArrayList<>();
    public static void Bleed(EntityDamageByEntityEvent e, LivingEntity enf, Player p)
    {
        if(p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ItemBuilder.Round_Fill + Main.getMain().getConfig().getString("Strengthen.S3.Name").replace("&", "§") + Lang.msg("Onit")))
        {
            p.spawnParticle(Particle.BLOCK_CRACK, enf.getEyeLocation(), 60, new ItemStack(Material.REDSTONE_BLOCK).getData());
            // r runs from 1 to 100, so a configured chance of 30 triggers on rolls 1 to 30, about
            // 30% of hits.
            int r = new Random().nextInt(100) + 1;
            if(r <= Main.getMain().getConfig().getInt("Strengthen.S3.BooldChance") && !(bleeding.contains(p)))
            {
                bleeding.add(p);
                if(enf instanceof Player)
                {
                    Player pl = (Player) enf;
                    pl.sendTitle("", Lang.msg("Bleed"));
                    NMSUtils.bridge.sendActionBar(p, Lang.msg("ChongJi"));
                }
                else
                {
                    NMSUtils.bridge.sendActionBar(p, Lang.msg("ChongJi"));
                }
                // Delays of 20, 40 and 60 ticks; each task removes 0.5 health only while the
                // target has at least 0.5, so at most 1.5 is lost in total.
                for(int i = 1; i < 4; i++)
                {
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () ->
                    {
                        if(enf.getHealth() >= 0.5)
                        {
                            enf.setHealth(enf.getHealth() - 0.5);
                            p.playEffect(enf.getEyeLocation(), Effect.HEART, 10);
                        }
                    }, 20 * i);
                }
                // Clears the attacker from the list at 60 ticks so a later hit can trigger bleed
                // again.
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () ->
                {
                    if(bleeding.contains(p))
                    {
                        bleeding.remove(p);
                    }
                }, 60L);
            }
        }
    }
}
