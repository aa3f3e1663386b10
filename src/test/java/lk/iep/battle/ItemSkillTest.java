package lk.iep.battle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Jobs 9-19: the skills of broken-through items, and the worlds where none works. */
class ItemSkillTest extends StandIn {

	LivingEntity entity(String name) {
		return console.entity(name);
	}

	/**
	 * Counts every logged explosion of power 1.5 over the whole run, not just since the last step.
	 */
	long explosions() {
		return console.server.log.stream().filter(line -> line.contains("explosion of power 1.5")).count();
	}

	@Test
	void emeraldSwordHitsHarderRightAfterAKill() throws Exception {
		start(SURE);
		run("join Steve op", "spawn a ZOMBIE 5 1 64 0", "spawn b ZOMBIE 20 1 64 1");
		breakThrough(14);
		// Killing a, which has 5 health, opens the window; the hit of 10 on b becomes 12, leaving
		// b at 8.
		run("hit Steve a 5", "hit Steve b 10");
		assertTrue(received("Steve").contains("actionbar: §e技能发动: 杀意"));
		assertEquals(8, entity("b").getHealth(), 1e-9);
		// 30 ticks later the 1.5-second window has closed, so the hit of 5 is plain and b goes
		// from 8 to 3.
		run("wait 30", "hit Steve b 5");
		assertEquals(3, entity("b").getHealth(), 1e-9);
	}

	@Test
	void obsidianSwordBurnsAndOnlyFireAspectTwoSpreadsIt() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 1 64 0", "spawn n ZOMBIE 20 2 64 0");
		breakThrough(79);
		run("hit Steve z 1");
		// The first hit sets z burning for 100 ticks.
		assertEquals(100, entity("z").getFireTicks());
		run("enchant main FIRE_ASPECT 1", "hit Steve z 1");
		// Fire Aspect 1 does not spread the fire to n, one block beyond z.
		assertEquals(0, entity("n").getFireTicks());
		run("enchant main FIRE_ASPECT 2", "hit Steve z 1");
		// At Fire Aspect 2, n burns for 100 ticks too, while Steve himself is not set alight.
		assertEquals(100, entity("n").getFireTicks());
		assertEquals(0, player("Steve").getFireTicks());
	}

	@Test
	void obsidianChestPushesAwayAndBurnsCloseAttackers() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 1 64 1", "spawn far ZOMBIE 20 3 64 0");
		breakThrough(85);
		// The chestplate is moved from slot 0 into the chest slot; z is then pushed 0.5 along x
		// and z and burns 60 ticks, while far does not burn.
		run("move chest 0", "hit z Steve 2", "hit far Steve 2");
		assertEquals("0.50,0.00,0.50", entity("z").getVelocity().toString());
		assertEquals(60, entity("z").getFireTicks());
		assertEquals(0, entity("far").getFireTicks());
	}

	@Test
	void emeraldChestHealsByThornsUpToMaxHealth() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 1 64 0");
		breakThrough(20);
		// The chestplate is enchanted while held in slot 0, then worn, before z's hits.
		run("enchant main THORNS 2", "move chest 0", "hit z Steve 10");
		assertEquals(10, player("Steve").getHealth(), 1e-9);
		run("hit z Steve 5");
		// The first hit, taken at full health, leaves exactly 10 with nothing healed; the second
		// heals 0.5, so 10 - 5 + 0.5 = 5.5.
		assertEquals(5.5, player("Steve").getHealth(), 1e-9);
		assertTrue(received("Steve").contains("actionbar: §a荆棘回复了 0.5 点生命"));
	}

	@Test
	void emeraldHammerLaunchesOthersNearTheTargetOnceASecond() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 2 64 0", "spawn n ZOMBIE 20 4 64 0");
		breakThrough(74);
		// m spawns 2 blocks from z between the two hits; the second hit falls within the same
		// second and does not launch it.
		run("hit Steve z 1", "spawn m ZOMBIE 20 4 64 1", "hit Steve z 1");
		assertEquals(0.7, entity("n").getVelocity().getY(), 1e-9);
		assertEquals(0, entity("m").getVelocity().getY());
		// The attacker himself is not launched.
		assertEquals(0, player("Steve").getVelocity().getY());
		// Twenty ticks later, a new hit on z launches m upward at 0.7.
		run("wait 20", "hit Steve z 1");
		assertEquals(0.7, entity("m").getVelocity().getY(), 1e-9);
	}

	@Test
	void iceSwordSlowsAndItemSkillsNeedTheBreakthroughMarker() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 1 64 0", "spawn y ZOMBIE 20 1 64 0");
		breakThrough(105);
		// The slow is still on 19 ticks after the hit.
		run("hit Steve z 1", "wait 19");
		assertTrue(entity("z").hasPotionEffect(PotionEffectType.SLOW));
		// At tick 20 the slow is gone; the freshly held 105 has no breakthrough marker, so its hit
		// does not slow y.
		run("wait 1", "hold main 105", "hit Steve y 1");
		assertFalse(entity("z").hasPotionEffect(PotionEffectType.SLOW));
		assertFalse(entity("y").hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	void emeraldBowExplodesThreeTimesOnceAMinute() throws Exception {
		start(SURE);
		run("join Steve op");
		breakThrough(11);
		// Within 59 ticks of the shot, two explosions have gone off at the landing spot.
		run("shoot 5 64 5", "wait 59");
		assertEquals("title:  | §c爆裂箭!", last("Steve"));
		assertEquals(2, explosions());
		// The third explosion comes at tick 60; a second shot in the same minute adds none by tick
		// 1200.
		run("wait 1", "shoot 6 64 6", "wait 1140");
		assertEquals(3, explosions());
		// Once 1200 ticks have passed since the first shot, a new shot explodes at its own landing
		// point, 6, 64, 6.
		run("shoot 6 64 6", "wait 20");
		assertTrue(logged("explosion of power 1.5 at world 6.00 64.00 6.00"));
	}

	@Test
	void emeraldBootsGiveSpeedWhenTheArrowLands() throws Exception {
		start(SURE);
		run("join Steve op");
		breakThrough(22);
		run("move feet 0", "shoot 5 64 5");
		// Landing the arrow while the boots are worn gives a 20-tick effect.
		assertEquals(20, player("Steve").getActivePotionEffects().get(0).getDuration());
		assertEquals("actionbar: §e技能发动: 鹰眼", last("Steve"));
	}

	@Test
	void emeraldAxeTurnsBackTimeThenCoolsDown() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 8 64 8");
		breakThrough(17);
		// Steve holds his axe and Alex breaks his own through; Steve marks 5, 64, 5 with a click,
		// Alex clicks elsewhere, then Steve moves to 9, 64, 9, takes 6 damage and clicks.
		run("join Alex op", "hold main 17", "/iepbattle Alex 1 1", "move off 1", "click", "as Steve", "wait 1260",
				"goto 5 64 5", "click", "as Alex", "goto 2 64 2", "click", "as Steve", "goto 9 64 9", "hit z Steve 6",
				"click");
		// Steve returns to his own mark, not Alex's, with full health restored to 20.
		assertEquals("world 5.00 64.00 5.00", player("Steve").getLocation().toString());
		assertEquals(20, player("Steve").getHealth());
		assertTrue(logged("[broadcast] §bSteve 回溯了时间"));
		run("click");
		assertEquals("title:  | §c时间回溯冷却中", last("Steve"));
		// After the 1200-tick cooldown a click marks again; left for 60 ticks, the mark lapses
		// with a cancel message.
		run("wait 1200", "click", "wait 60");
		assertEquals("actionbar: §7时间回溯已取消", last("Steve"));
		// The lapsed mark still leaves the skill cooling down.
		run("click");
		assertEquals("title:  | §c时间回溯冷却中", last("Steve"));
	}

	@Test
	void pursuitSwordSpeedsUpBelowDurability125() throws Exception {
		start(SURE);
		run("join Steve op");
		breakThrough(94);
		// The skill gives 60 ticks of speed, 50 left after 10 ticks, and those 10 ticks log 10
		// WITCH_MAGIC lines.
		run("skill", "wait 10");
		assertEquals(60 - 10, player("Steve").getActivePotionEffects().get(0).getDuration());
		assertEquals(10, console.server.log.stream().filter(line -> line.contains("WITCH_MAGIC")).count());
		// With the durability value set to 125 and the first speed run out after 60 ticks in all,
		// a new use gives no speed.
		held().setDurability((short) 125);
		run("wait 50", "skill");
		assertFalse(player("Steve").hasPotionEffect(PotionEffectType.SPEED));
	}

	@Test
	void nothingWorksInADisabledWorld() throws Exception {
		start(SURE);
		run("join Steve op");
		breakThrough(105);
		// In the lobby world the slowing hit, the skill and a breakthrough of item 79 all do
		// nothing.
		run("world lobby", "spawn z ZOMBIE 20 1 64 0", "hit Steve z 1", "skill", "hold main 79", "/iepbattle Steve 1 1",
				"move off 1", "click");
		assertFalse(entity("z").hasPotionEffect(PotionEffectType.SLOW));
		assertEquals(1, lore().size());
	}
}
