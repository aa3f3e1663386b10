/*
 * Shared helpers: a celebratory firework, a hidden lore id and a per-world check backed by the
 * DisableWorlds config list.
 */
package lk.iep.battle.tools;

import java.util.ArrayList;
import java.util.List;

import lk.iep.battle.Main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class Tools {
	public static void doFirework(Player p,boolean boom){
		if(Main.getMain().getConfig().getBoolean("Announcement.Firework")){
		// Spawned three blocks up and half a block off on x and z. With boom it detonates 10 ticks
		// later; otherwise it flies on its own.
		Firework f = p.getWorld().spawn(p.getLocation().add(0.5, 3, 0.5), Firework.class);
		FireworkMeta fm = f.getFireworkMeta();
		fm.addEffect(FireworkEffect.builder().flicker(false).trail(false).with(FireworkEffect.Type.BALL_LARGE).withColor(Color.YELLOW).withFade(Color.WHITE).build());
		f.setFireworkMeta(fm);
		if(boom){
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getMain(), () -> {
			f.detonate();
		}, 10);
		}
	}
	}
	// encodes the id as hidden colour codes for use in lore
	public static String HiddenId(int i){
		if(i<10){
		return "§b§0§"+i;}
		else if(10<=i&&i<100){
			// Two digits become two colour codes, so 42 gives §b§4§2, while 7 from the branch
			// above gives §b§0§7, keeping ids 0..99 at three codes.
			return "§b§"+i/10%10+"§"+i%10;
		}else{
			return "数值超过100，构造错误";
		}
		
	}
	static List<String> worlds = new ArrayList<>();
	public static void LoadWorld(){
		// Until this runs the list is empty, so WorldCheck returns true for every world.
		worlds = Main.getMain().getConfig().getStringList("DisableWorlds");
	}
	public static boolean WorldCheck(World w){
		if(worlds.contains(w.getName())){
			return false;
		}else{
			return true;
		}
			
	}
}
