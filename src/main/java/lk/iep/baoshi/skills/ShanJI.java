/*
 * Calls down a lightning strike on the target 60 ticks after a hit when the main-hand lore holds
 * the configured S5 line and a 1 to 100 roll falls within LightChance. Titles and an action bar
 * message tell the attacker, and the target when it is a player. The static striking list keeps
 * one pending strike per attacker until the delayed task clears it.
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
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ShanJI
{
    // attackers with a pending lightning strike
    static List<Player> striking = new ArrayList<>();
    public static void lightning(EntityDamageByEntityEvent e, LivingEntity enf, Player p)
    {
        if(p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ItemBuilder.Triangle_Fill + Main.getMain().getConfig().getString("Strengthen.S5.Name").replace("&", "§") + Lang.msg("Onit")))
        {
            int r = new Random().nextInt(100) + 1;
            if(r <= Main.getMain().getConfig().getInt("Strengthen.S5.LightChance") && !(striking.contains(p)))
            {
                striking.add(p);
                if(enf instanceof Player)
                {
                    Player pl = (Player) enf;
                    pl.sendTitle("", Lang.msg("Lighting"));
                    p.sendTitle("", Lang.msg("LightningOn"));
                    NMSUtils.bridge.sendActionBar(p, Lang.msg("SkillToPlayer").replace("%Skill%", Lang.msg("Lightning")).replace("%Player%", pl.getDisplayName()));
                }
                else
                {
                    p.sendTitle("", Lang.msg("LightningOn"));
                    NMSUtils.bridge.sendActionBar(p, Lang.msg("Skills").replace("%Skill%", Lang.msg("Lightning")));
                }
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () ->
                {
                    // The location is read when the task runs, so the bolt lands where the target
                    // stands 60 ticks later; strikeLightning is a real strike, not only a visual
                    // effect.
                    p.getWorld().strikeLightning(enf.getLocation());
                    if(striking.contains(p))
                    {
                        striking.remove(p);
                    }
                }, 60L);
            }
        }
    }
}
