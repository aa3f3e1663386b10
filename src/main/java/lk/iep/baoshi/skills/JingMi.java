/*
 * Shows the attacker the final damage of a hit in the action bar when the held item is recognized
 * by IEPApi and its lore holds the configured S2 line.
 */
package lk.iep.baoshi.skills;

import java.text.DecimalFormat;

import lk.api.IEPApi;
import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;
import lk.iep.battle.tools.ItemBuilder;

import me.kg.nms.NMSUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class JingMi
{
    public static void Calculate(EntityDamageByEntityEvent e, LivingEntity enf, Player p)
    {
        if(IEPApi.isIEPItems(p.getInventory().getItemInMainHand()))
        {
            if(p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ItemBuilder.Round_Fill + Main.getMain().getConfig().getString("Strengthen.S2.Name").replace("&", "§") + Lang.msg("Onit")))
            {
                DecimalFormat df = new DecimalFormat("#.#");
                double damage = e.getFinalDamage();
                // The #.# pattern keeps at most one decimal, so 8.0 shows as 8 and 7.46 as 7.5.
                String s = df.format(damage);
                NMSUtils.bridge.sendActionBar(p, Lang.msg("JingMi").replace("%Damage%", s));
            }
        }
    }
}
