/*
 * On a right-click, applies the gem in the off hand to a plugin item in the main hand. The
 * main-hand item must pass IEPApi.isIEPItems and carry a marker lore line. Its Round or Triangle
 * lore then decides which off-hand marker lines are accepted, and the first match calls
 * FastMethod.Xiangqian or XiangqianT with that gem's number.
 */
package lk.iep.battle.listener;

import lk.api.IEPApi;
import lk.iep.battle.tools.FastMethod;
import lk.iep.battle.tools.ItemBuilder;
import lk.iep.battle.tools.Tools;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class BaoShiListener implements Listener {

	/**
	 * MONITOR priority runs this after the handlers at every other priority.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onStrengthen(PlayerInteractEvent e) {

		if (!Tools.WorldCheck(e.getPlayer().getWorld()))
			return;

		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		// 附魔物品不升级
		if (!e.getPlayer().getInventory().getItemInOffHand().getEnchantments().isEmpty())
			return;

		// 如果没有内容
		if (!e.getPlayer().getInventory().getItemInOffHand().hasItemMeta())
			return;

		if (!e.getPlayer().getInventory().getItemInOffHand().getItemMeta().hasLore())
			return;

		// The off-hand checks above come first, so getLore on the off-hand item below always
		// returns a list.
		if (!IEPApi.isIEPItems(e.getPlayer().getInventory().getItemInMainHand()))
			return;

		if (!e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore().contains("§t§0§1"))
			return;

		// 圆形
		if (e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore()
				.contains(ItemBuilder.Round)) {

			// The number passed repeats the final digit of the marker line that matched.
			if (e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
					.contains("§b§0§2")) {
				FastMethod.Xiangqian(e.getPlayer(), 2);
				// Returning after a match keeps an off-hand item with several markers from being
				// applied more than once.
				return;
			}
			if (e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
					.contains("§b§0§3")) {
				FastMethod.Xiangqian(e.getPlayer(), 3);
				return;
			}
			if (e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
					.contains("§b§0§6")) {
				FastMethod.Xiangqian(e.getPlayer(), 6);
				return;
			}
			if (e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
					.contains("§b§0§8")) {
				FastMethod.Xiangqian(e.getPlayer(), 8);
				return;
			}
		}
		// 三角
		if (e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore()
				.contains(ItemBuilder.Triangle)) {
			if (e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
					.contains("§b§0§4")) {
				FastMethod.XiangqianT(e.getPlayer(), 4);
				return;
			}
			if (e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
					.contains("§b§0§5")) {
				FastMethod.XiangqianT(e.getPlayer(), 5);
				return;
			}
			if (e.getPlayer().getInventory().getItemInOffHand().getItemMeta().getLore()
					.contains("§b§0§7")) {
				FastMethod.XiangqianT(e.getPlayer(), 7);
				return;
			}
		}

	}

}
