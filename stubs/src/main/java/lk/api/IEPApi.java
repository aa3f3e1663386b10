// Stand-in (stubs/) for the API of the item plug-in this plug-in extends: a registry of its items
// by id. It holds that plug-in's items for the ids this plug-in asks for, and appends the items
// handed to addIEPItems. An item is known by its material and first lore line, so it is still
// known after lines are appended to its lore and it is renamed.
package lk.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class IEPApi {
	private static final Map<Integer, ItemStack> items = new LinkedHashMap<>();

	static {
		add(11, Material.BOW, "翡洛黑战弓");
		add(14, Material.DIAMOND_SWORD, "翡洛黑战剑");
		add(17, Material.DIAMOND_AXE, "翡洛黑战斧");
		add(20, Material.DIAMOND_CHESTPLATE, "翡洛黑战甲");
		add(22, Material.DIAMOND_BOOTS, "翡洛黑战靴");
		add(74, Material.DIAMOND_AXE, "翡洛黑战锤");
		add(79, Material.DIAMOND_SWORD, "黑曜石战剑");
		add(85, Material.DIAMOND_CHESTPLATE, "黑曜石战甲");
		add(94, Material.DIAMOND_SWORD, "追击之剑");
		add(105, Material.DIAMOND_SWORD, "冰剑");
	}

	private static void add(int id, Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§a" + name);
		meta.setLore(Collections.singletonList("§7IEP item " + id));
		item.setItemMeta(meta);
		items.put(id, item);
	}

	private static boolean same(ItemStack item, ItemStack registered) {
		return item != null && item.getType() == registered.getType() && item.hasItemMeta()
				&& item.getItemMeta().hasLore()
				&& item.getItemMeta().getLore().get(0).equals(registered.getItemMeta().getLore().get(0));
	}

	public static boolean isIEPItem(ItemStack item, int id) {
		return items.containsKey(id) && same(item, items.get(id));
	}

	public static boolean isIEPItems(ItemStack item) {
		for (ItemStack registered : items.values()) {
			if (same(item, registered)) {
				return true;
			}
		}
		return false;
	}

	/** A copy of the item with this id, or null. */
	public static ItemStack getIEPItem(int id) {
		return items.containsKey(id) ? items.get(id).clone() : null;
	}

	/** Registers each item under the next free id. */
	public static void addIEPItems(List<ItemStack> list) {
		for (ItemStack item : list) {
			items.put(items.keySet().stream().max(Integer::compare).get() + 1, item.clone());
		}
	}
}
