package lk.iep.battle.tools;

import java.util.ArrayList;
import java.util.List;

import lk.api.IEPApi;
import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gem items and the lore markers shared with the socketing code.
 */
public class ItemBuilder {
	/**
	 * Builds the clay-ball gem for Strengthen.S<id>, turning & into §. The last lore line is the
	 * hidden id from Tools.HiddenId.
	 */
	public static ItemStack makeBaoshi(int id){
		ItemStack Strengthen = new ItemStack(Material.CLAY_BALL,1);
		ItemMeta StrengthenMeta = Strengthen.getItemMeta();
		StrengthenMeta.setDisplayName(Main.getMain().getConfig().getString("Strengthen.S"+id+".Name").replace("&","§"));
		List<String> configLore = Main.getMain().getConfig().getStringList("Strengthen.S"+id+".Lore");
		List<String> list = new ArrayList<>();
		for(String lore:configLore){
			list.add(lore.replace("&", "§"));
		}
		list.add(Tools.HiddenId(id));
		StrengthenMeta.setLore(list);
		Strengthen.setItemMeta(StrengthenMeta);
		return Strengthen;
	}
	public static ItemStack Air = new ItemStack(Material.AIR);
	public static List<ItemStack> Itemlist = new ArrayList<>();
	/**
	 * Registers S1..S8. HiddenId only encodes ids below 100.
	 */
	static int amount=8;
	public static void registerBaoShi(){
		for(int i = 1;i<=amount;i++){
			Itemlist.add(makeBaoshi(i));
		}
	}
	public static void addItemStackList(){
		// A reload rebuilds the gems from the config, so ids stay 1..8.
		Itemlist.clear();
		registerBaoShi();
		IEPApi.addIEPItems(Itemlist);
	}
	/**
	 * These are read from Lang once, when the class loads. Lore already written keeps the text
	 * used at that time.
	 */
	public static String Slot =Lang.msg("Solt");
	public static String Skill = Lang.msg("Skill");
	public static String Round = "§a○ "+Lang.msg("Round");
	public static String Round_Fill="§a● ";
	public static String Triangle = "§e△ "+Lang.msg("Triangle");
	public static String Triangle_Fill = "§e▲ ";
}
