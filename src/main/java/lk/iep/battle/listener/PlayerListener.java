/*
 * On a right-click with an unenchanted off-hand item whose lore holds a given marker line, tries
 * each of ten item types in turn through FastMethod.TuPo or TuPoNoSlot. Each call gets a number
 * and that item's lore list from Lang.lore.
 */
package lk.iep.battle.listener;

import lk.iep.battle.lang.Lang;
import lk.iep.battle.tools.FastMethod;
import lk.iep.battle.tools.Tools;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener {

    /**
     * Uses the same opening checks as BaoShiListener, but at the default priority and with no
     * check on the main-hand item here.
     */
    @EventHandler
    public void onStrengthen(PlayerInteractEvent e) {

        if (!Tools.WorldCheck(e.getPlayer().getWorld()))
            return;

        if (e.getAction() != Action.RIGHT_CLICK_AIR
                && e.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        // 附魔物品不升级
        if (!e.getPlayer().getInventory().getItemInOffHand().getEnchantments().isEmpty())
            return;

        // 如果没有内容
        if (!e.getPlayer().getInventory().getItemInOffHand().hasItemMeta())
            return;

        if (!e.getPlayer().getInventory().getItemInOffHand().getItemMeta().hasLore())
            return;

        // The marker line checked here differs from every gem marker that BaoShiListener accepts.
        if (!e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
                .contains("§b§0§1"))
            return;

        // Every call below runs on one click, and each Lang.lore reads the lang files again. TuPo
        // and TuPoNoSlot take a number and that item's lore list.
        FastMethod.TuPo(e.getPlayer(), 14, Lang.lore("Emerald_Sword"));
        FastMethod.TuPo(e.getPlayer(), 79, Lang.lore("Obsidian_Sword"));

        // TuPoNoSlot is used for the bow, both chest pieces, the boots and the axe. TuPo is used
        // for the swords and the hammer.
        FastMethod.TuPoNoSlot(e.getPlayer(), 11, Lang.lore("Emerald_Bow"));
        FastMethod.TuPoNoSlot(e.getPlayer(), 85, Lang.lore("Obsidian_Chest"));
        FastMethod.TuPoNoSlot(e.getPlayer(), 20, Lang.lore("Emerald_Chest"));
        FastMethod.TuPo(e.getPlayer(), 74, Lang.lore("Emerald_Hammer"));
        FastMethod.TuPo(e.getPlayer(), 105, Lang.lore("IceSword"));
        FastMethod.TuPo(e.getPlayer(), 94, Lang.lore("Sword_ZhuiJi"));
        FastMethod.TuPoNoSlot(e.getPlayer(), 22, Lang.lore("Emerald_Boots"));
        FastMethod.TuPoNoSlot(e.getPlayer(), 17, Lang.lore("Emerald_Axe"));

    }

}
