/*
 * Routes Bukkit events to the item skill handlers once Tools.WorldCheck accepts the event's world.
 * Several skill classes take more than one event type. Emerald_Sword.Killing gets both death and
 * damage events, while Emerald_Bow.Exploding and Emerald_Boots.Faster get both projectile launch
 * and projectile hit events.
 */
package lk.iep.battle.listener;

import lk.api.SkillUseEvent;
import lk.iep.battle.tools.Tools;
import lk.iep.item.skills.Emerald_Axe;
import lk.iep.item.skills.Emerald_Boots;
import lk.iep.item.skills.Emerald_Bow;
import lk.iep.item.skills.Emerald_Chest;
import lk.iep.item.skills.Emerald_Hammer;
import lk.iep.item.skills.Emerald_Sword;
import lk.iep.item.skills.IceSword;
import lk.iep.item.skills.Obsidian_Chest;
import lk.iep.item.skills.Obsidian_Sword;
import lk.iep.item.skills.Sword_ZhuiJi;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class BattleListener implements Listener {

    /**
     * SkillUseEvent comes from lk.api; only the ZhuiJi sword dash reacts to it here.
     */
    @EventHandler
    public void onSkillGo(SkillUseEvent e) {

        if (!Tools.WorldCheck(e.getPlayer().getWorld()))
            return;

        Sword_ZhuiJi.Dash(e);

    }

    @EventHandler
    public void onEntityDeathEvent(EntityDeathEvent e) {

        if (!Tools.WorldCheck(e.getEntity().getWorld()))
            return;

        Emerald_Sword.Killing(e);

    }

    @EventHandler
    public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent e) {

        if (!Tools.WorldCheck(e.getEntity().getWorld()))
            return;

        // Unlike the death handler, this one skips damage events already cancelled by an earlier
        // handler before any skill runs.
        if (e.isCancelled())
            return;

        // Skills run in the order listed, each on the same event object after the ones before it.
        Emerald_Sword.Killing(e);

        Obsidian_Sword.Fire(e);
        Obsidian_Chest.KnockBack(e);
        Emerald_Chest.Thorns(e);
        Emerald_Hammer.KnockUp(e);
        IceSword.ice(e);

    }

    @EventHandler
    public void onShootEvent(ProjectileLaunchEvent e) {

        // For projectile events the world checked is the projectile's own world.
        if (!Tools.WorldCheck(e.getEntity().getWorld()))
            return;

        Emerald_Bow.Exploding(e);

        Emerald_Boots.Faster(e);
    }

    @EventHandler
    public void onHitEvent(ProjectileHitEvent e) {

        if (!Tools.WorldCheck(e.getEntity().getWorld()))
            return;

        Emerald_Bow.Exploding(e);

        Emerald_Boots.Faster(e);
    }

    @EventHandler
    public void onUse(PlayerInteractEvent e) {

        if (!Tools.WorldCheck(e.getPlayer().getWorld()))
            return;

        Emerald_Axe.TimeUser(e);

    }

}
