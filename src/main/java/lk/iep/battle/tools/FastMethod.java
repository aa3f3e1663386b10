/*
 * Performs the upgrade rolls for a player's main-hand item, consuming the whole off-hand stack as
 * the cost. Xiangqian and XiangqianT fill an empty round or triangle socket in the lore with a gem
 * name. TuPo and TuPoNoSlot perform a one-time breakthrough that appends socket and skill
 * sections, marks the item, renames it and announces it through Announcement and Tools.doFirework.
 * Each roll reads its chance, bonus and failure penalty from the Strengthen config section, and a
 * failed roll wears the item down instead of changing its lore.
 */
package lk.iep.battle.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lk.api.IEPApi;
import lk.iep.battle.Main;
import lk.iep.battle.lang.Lang;

import me.kg.nms.NMSUtils;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class FastMethod {
	public static void Xiangqian(Player p,int id){
		// r is uniform in 1..100, so a threshold of 40 succeeds on 40 of the 100 values.
		int r = new Random().nextInt(100)+1;
		// Every off-hand item beyond the first adds Plus percent to the chance. For example,
		// SuccessChance 40, Plus 5 and a stack of 3 give extra 2 and a threshold of 50. The stack
		// is cleared before the roll, so it is spent whether the roll succeeds or fails.
		int extra = p.getInventory().getItemInOffHand().getAmount()-1;
		p.getInventory().setItemInOffHand(ItemBuilder.Air);
		if(r<=Main.getMain().getConfig().getInt("Strengthen.S"+id+".SuccessChance")+extra*Main.getMain().getConfig().getDouble("Strengthen.S"+id+".Plus")){
			List<String> list = p.getInventory().getItemInMainHand().getItemMeta().getLore();
			List<String> list2 = new ArrayList<>();
			for(String a:list){
				// Each lore line containing the empty round marker has it replaced by the filled
				// marker, the gem's name with & turned into §, and the Onit suffix. Lines without
				// the marker are copied unchanged.
				list2.add(a.replace(ItemBuilder.Round, ItemBuilder.Round_Fill+Main.getMain().getConfig().getString("Strengthen.S"+id+".Name").replace("&", "§")+Lang.msg("Onit")));
			}
			ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
			meta.setLore(list2);
			p.getInventory().getItemInMainHand().setItemMeta(meta);
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LARGE_BLAST, 1, 1);
			p.spawnParticle(Particle.FIREWORKS_SPARK, p.getEyeLocation(), 100);
			p.sendTitle(Lang.msg("XiangqianSuccessTitle"), Lang.msg("XiangqianSuccessSubTitle"));
				
		}else{
			// Bukkit durability counts damage, so a failure adds FailSub to it. If that would
			// reach the material's maximum, durability is set to the fixed value 1560 instead.
			if((p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S"+id+".FailSub"))<p.getInventory().getItemInMainHand().getType().getMaxDurability()){
			p.getInventory().getItemInMainHand().setDurability((short)(p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S"+id+".FailSub")));
			}else{
				p.getInventory().getItemInMainHand().setDurability((short)1560);
			}
			p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
			p.sendTitle(Lang.msg("XiangqianFailedTitle"), Lang.msg("XiangqianFailedSubTitle"));
		}
	}
	/**
	 * Uses the same roll and penalty as Xiangqian, but fills the triangle socket instead of the
	 * round one.
	 */
	public static void XiangqianT(Player p,int id){
		int r = new Random().nextInt(100)+1;
		int extra = p.getInventory().getItemInOffHand().getAmount()-1;
		p.getInventory().setItemInOffHand(ItemBuilder.Air);
		if(r<=Main.getMain().getConfig().getInt("Strengthen.S"+id+".SuccessChance")+extra*Main.getMain().getConfig().getDouble("Strengthen.S"+id+".Plus")){
			List<String> list = p.getInventory().getItemInMainHand().getItemMeta().getLore();
			List<String> list2 = new ArrayList<>();
			for(String a:list){
				list2.add(a.replace(ItemBuilder.Triangle, ItemBuilder.Triangle_Fill+Main.getMain().getConfig().getString("Strengthen.S"+id+".Name").replace("&", "§")+Lang.msg("Onit")));
			}
			ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
			meta.setLore(list2);
			p.getInventory().getItemInMainHand().setItemMeta(meta);
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LARGE_BLAST, 1, 1);
			p.spawnParticle(Particle.FIREWORKS_SPARK, p.getEyeLocation(), 100);
			p.sendTitle(Lang.msg("XiangqianSuccessTitle"), Lang.msg("XiangqianSuccessSubTitle"));
				
		}else{
			if((p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S"+id+".FailSub"))<p.getInventory().getItemInMainHand().getType().getMaxDurability()){
			p.getInventory().getItemInMainHand().setDurability((short)(p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S"+id+".FailSub")));
			}else{
				p.getInventory().getItemInMainHand().setDurability((short)1560);
			}
			p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
			p.sendTitle(Lang.msg("XiangqianFailedTitle"), Lang.msg("XiangqianFailedSubTitle"));
		}
	}
	/**
	 * Does nothing unless the main-hand item is the IEP item with ItemID, so the off-hand stack is
	 * consumed only once this check and the already-done check pass. The Strengthen.S1 keys are
	 * used whatever ItemID is.
	 */
	public static void TuPo(Player p,int ItemID,List<String> Skill){
		if(IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), ItemID)){
		// the hidden lore line marks an item that has already been broken through
		if(!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("§t§0§1")){
		int r = new Random().nextInt(100)+1;
		int extra = p.getInventory().getItemInOffHand().getAmount()-1;
		p.getInventory().setItemInOffHand(ItemBuilder.Air);
		if(r<=Main.getMain().getConfig().getInt("Strengthen.S1.SuccessChance")+extra*Main.getMain().getConfig().getDouble("Strengthen.S1.Plus")){
			ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
			List<String> list = meta.getLore();
			list.add("");
			list.add(ItemBuilder.Slot);
			// The round and triangle sockets are rolled independently, so an item can get both,
			// one or neither.
			int r2 = new Random().nextInt(100)+1;
			if(r2<=Main.getMain().getConfig().getInt("Strengthen.S1.RoundChance")){
				list.add(ItemBuilder.Round);
			}
			int r3 = new Random().nextInt(100)+1;
			if(r3<=Main.getMain().getConfig().getInt("Strengthen.S1.TriangleChance")){
				list.add(ItemBuilder.Triangle);
			}
			list.add("");
			list.add(ItemBuilder.Skill);
			for(String b:Skill){
				list.add(b);
			}
			// Appended last, after the skills, and it is what the check above looks for on later
			// calls.
			list.add("§t§0§1");
			meta.setLore(list);
			// The new name comes from the registered base item for ItemID plus the Up suffix, so
			// earlier renames of this item are not kept.
			meta.setDisplayName(IEPApi.getIEPItem(ItemID).getItemMeta().getDisplayName()+Lang.msg("Up"));
			p.getInventory().getItemInMainHand().setItemMeta(meta);
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LARGE_BLAST, 1, 1);
			p.spawnParticle(Particle.FIREWORKS_SPARK, p.getEyeLocation(), 100);
			p.sendTitle(Lang.msg("SuccessTitle"), Lang.msg("SuccessSubTitle"));
			Announcement.announce(p);
			Tools.doFirework(p,false);
			// Re-tests the same r2 and r3, so BothOpen is shown exactly when both sockets were
			// added.
			if(r2<=Main.getMain().getConfig().getInt("Strengthen.S1.RoundChance")&&r3<=Main.getMain().getConfig().getInt("Strengthen.S1.TriangleChance")){
				NMSUtils.bridge.sendActionBar(p, Lang.msg("BothOpen"));
			}
		}else{
			if((p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S1.FailSub"))<p.getInventory().getItemInMainHand().getType().getMaxDurability()){
				p.getInventory().getItemInMainHand().setDurability((short)(p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S1.FailSub")));
				}else{
					p.getInventory().getItemInMainHand().setDurability((short)1560);
				}
			p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
			p.sendTitle(Lang.msg("FailedTitle"), Lang.msg("FailedSubTitle"));
		}
	}else{
		p.sendTitle("", Lang.msg("HasSuccess"));
	}}
}
	/**
	 * Same as TuPo except that the socket section holds only the CantGet line, so there are no
	 * socket rolls and no BothOpen message.
	 */
	public static void TuPoNoSlot(Player p,int ItemID,List<String> Skill){
		if(IEPApi.isIEPItem(p.getInventory().getItemInMainHand(), ItemID)){
		if(!p.getInventory().getItemInMainHand().getItemMeta().getLore().contains("§t§0§1")){
		int r = new Random().nextInt(100)+1;
		int extra = p.getInventory().getItemInOffHand().getAmount()-1;
		p.getInventory().setItemInOffHand(ItemBuilder.Air);
		if(r<=Main.getMain().getConfig().getInt("Strengthen.S1.SuccessChance")+extra*Main.getMain().getConfig().getDouble("Strengthen.S1.Plus")){
			ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
			List<String> list = meta.getLore();
			list.add("");
			list.add(ItemBuilder.Slot);
			list.add(Lang.msg("CantGet"));
			list.add("");
			list.add(ItemBuilder.Skill);
			for(String b:Skill){
				list.add(b);
			}
			list.add("§t§0§1");
			meta.setLore(list);
			meta.setDisplayName(IEPApi.getIEPItem(ItemID).getItemMeta().getDisplayName()+Lang.msg("Up"));
			p.getInventory().getItemInMainHand().setItemMeta(meta);
			
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LARGE_BLAST, 1, 1);
			p.spawnParticle(Particle.FIREWORKS_SPARK, p.getEyeLocation(), 100);
			p.sendTitle(Lang.msg("SuccessTitle"), Lang.msg("SuccessSubTitle"));
			Announcement.announce(p);
			Tools.doFirework(p,false);
			
		}else{
			if((p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S1.FailSub"))<p.getInventory().getItemInMainHand().getType().getMaxDurability()){
				p.getInventory().getItemInMainHand().setDurability((short)(p.getInventory().getItemInMainHand().getDurability()+Main.getMain().getConfig().getInt("Strengthen.S1.FailSub")));
				}else{
					p.getInventory().getItemInMainHand().setDurability((short)1560);
				}
			p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
			p.sendTitle(Lang.msg("FailedTitle"), Lang.msg("FailedSubTitle"));
		}
	}else{
		// Reached when the item was already broken through, and the off-hand stack is left
		// untouched.
		p.sendTitle("", Lang.msg("HasSuccess"));
	}}
}
}
