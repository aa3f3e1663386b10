/*
 * Drives the plug-in through StandIn's console to check breaking an item through with gem 1,
 * inlaying gems 2 to 8, and what the inlaid gems then do in combat. Each test starts a fresh
 * server with a config that fixes the chances. It then calls breakThrough or inlay, which give
 * Steve a gem, move it to his off hand and click. Results are read from the held item's lore and
 * durability, the players' received messages and the server log. set edits config.yml and reloads
 * mid-test, so only the steps after it see the new value.
 */
package lk.iep.battle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/** Jobs 5-8: breakthrough, inlay and the gem skills. */
class GemTest extends StandIn {

	double health(String name) {
		return console.entity(name).getHealth();
	}

	@Test
	void breakthroughOpensSlotsAndAnnouncesToEveryone() throws Exception {
		start(SURE);
		// Alex joins without op and serves as the bystander whose received list shows the
		// server-wide announcement.
		run("join Alex", "join Steve op");
		breakThrough(14);
		assertEquals("§a翡洛黑战剑 §6[突破]", held().getItemMeta().getDisplayName());
		// The lore keeps the item's own first line, then a slot block with one empty round and one
		// empty triangle slot, then the item's skill, and last the hidden breakthrough marker
		// line.
		assertEquals(Arrays.asList("§7IEP item 14", "", "§7[孔位]", "§a○ §7圆形孔位 (空)", "§e△ §7三角孔位 (空)", "", "§7[技能]",
				"§a杀意: 击杀后1.5秒内的攻击伤害提高20%", "§t§0§1"), lore());
		// The single gem moved to the off hand is consumed, leaving air there.
		assertEquals(Material.AIR, player("Steve").getInventory().getItemInOffHand().getType());
		assertTrue(received("Steve").contains("title: §6突破成功 | §e你的物品获得了新的力量"));
		assertEquals("actionbar: §6两个孔位同时开启!", last("Steve"));
		// Alex gets exactly three lines: a title, an action bar and a chat line whose hover shows
		// the item, which the log check below matches.
		assertEquals(Arrays.asList("title:  | §6Steve §e突破了一件物品", "actionbar: §6Steve §e突破了一件物品!",
				"chat: §6[公告] §eSteve 成功突破了物品, 将鼠标移到此处查看"), received("Alex"));
		assertTrue(logged("(hover: §a翡洛黑战剑 §6[突破] / §7IEP item 14 /  / §7[孔位]"));
		assertTrue(logged("[sound -> Alex] ENTITY_PLAYER_LEVELUP") && logged("firework [BALL_LARGE, colour YELLOW, fade WHITE]"));
	}

	@Test
	void failureCostsDurabilityUpToTheCapAndUsesTheGems() throws Exception {
		// A chance of 0 forces the try to fail, and FailSub sets the durability cost to 50.
		start("Strengthen: {S1: {SuccessChance: 0, FailSub: 50}}");
		run("join Steve op");
		breakThrough(14);
		assertEquals(50, held().getDurability());
		// A failure leaves the lore untouched: only the item's own line and no marker.
		assertEquals(1, lore().size());
		assertEquals(Material.AIR, player("Steve").getInventory().getItemInOffHand().getType());
		assertEquals("title: §c突破失败 | §7物品耐久受损", last("Steve"));
		held().setDurability((short) 1520);
		run("/iepbattle Steve 1 1", "move off 1", "click");
		// 1520 plus 50 would pass the diamond sword's maximum of 1561, so the cost stops at 1560,
		// one short of breaking it.
		assertEquals(1560, held().getDurability());
	}

	@Test
	void eachExtraGemInTheStackAddsPlus() throws Exception {
		// With a base chance of 0 the single-gem try fails; the two-gem stack given below then
		// succeeds, with Plus 100 added for the extra gem.
		start("Strengthen: {S1: {SuccessChance: 0, Plus: 100}}");
		run("join Steve op");
		breakThrough(14);
		assertEquals(1, lore().size());
		run("/iepbattle Steve 1 2", "move off 1", "click");
		// The marker line appears only on success, so its presence proves the two-gem try worked.
		assertTrue(lore().contains("§t§0§1"));
	}

	@Test
	void slotlessItemsCantGetSlotsAndASecondTryIsRefused() throws Exception {
		start(SURE);
		run("join Steve op");
		// Item 11 is the bow, which gets a line saying it cannot open slots instead of the two
		// slot entries, and no both-slots action bar.
		breakThrough(11);
		assertEquals(Arrays.asList("§7IEP item 11", "", "§7[孔位]", "§8此物品无法开启孔位", "", "§7[技能]",
				"§a爆裂箭: 箭落点3秒内连续爆炸, 每分钟一次", "§t§0§1"), lore());
		assertFalse(received("Steve").contains("actionbar: §6两个孔位同时开启!"));
		// A further gem on an item that already has the marker is refused with a title, and all 8
		// lore lines stay as they were.
		run("/iepbattle Steve 1 1", "move off 1", "click");
		assertEquals("title:  | §c此物品已经突破过了", last("Steve"));
		assertEquals(8, lore().size());
	}

	@Test
	void roundGemsFillRoundSlotsAndTriangleGemsTriangleSlots() throws Exception {
		start(SURE);
		run("join Steve op");
		set("Strengthen.S1.TriangleChance", 0);
		// With TriangleChance at 0 only the round slot opens, so the both-slots action bar is not
		// sent.
		breakThrough(79);
		assertFalse(received("Steve").contains("actionbar: §6两个孔位同时开启!"));
		// Gem 4 needs a triangle slot; with none open the inlay is refused and the gem stays in
		// the off hand.
		inlay(4);
		assertEquals(Material.CLAY_BALL, player("Steve").getInventory().getItemInOffHand().getType());
		// Empties the off hand again before the next gem is moved into it.
		run("hold off air");
		inlay(2);
		// Lore index 3 is the round slot line, now filled (●) by gem 2.
		assertEquals("§a● §b精密宝石 §7已镶嵌", lore().get(3));
		assertEquals("title: §a镶嵌成功 | §e宝石的力量已注入物品", last("Steve"));
		set("Strengthen.S1.TriangleChance", 100);
		breakThrough(105);
		// Item 105 opens both slots; gem 7 then fills the triangle slot at lore index 4.
		inlay(7);
		assertEquals("§e▲ §5破灭宝石 §7已镶嵌", lore().get(4));
		set("Strengthen.S8.SuccessChance", 0);
		// With S8's chance at 0 the inlay fails: the round slot stays empty and the sword's
		// durability value becomes 30.
		inlay(8);
		assertEquals("§a○ §7圆形孔位 (空)", lore().get(3));
		assertEquals(30, held().getDurability());
		assertEquals("title: §c镶嵌失败 | §7物品耐久受损", last("Steve"));
	}

	@Test
	void announcementFollowsItsFlags() throws Exception {
		start(SURE);
		run("join Alex", "join Steve op");
		set("Announcement.Title", false);
		set("Announcement.Firework", false);
		// Title and firework are off, so Alex gets only the action bar and the chat line, and no
		// firework is logged.
		breakThrough(14);
		assertEquals(Arrays.asList("actionbar: §6Steve §e突破了一件物品!", "chat: §6[公告] §eSteve 成功突破了物品, 将鼠标移到此处查看"),
				received("Alex"));
		assertFalse(logged("firework ["));
		set("Announcement.Global", false);
		// With Global also off, Alex's list stays at 2 lines, yet the item still gets its marker.
		breakThrough(79);
		assertEquals(2, received("Alex").size());
		assertTrue(lore().contains("§t§0§1"));
	}

	@Test
	void roundGemSkills() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 1 64 0");
		breakThrough(14);
		inlay(2);
		// Gem 2 shows the final damage of the hit on the action bar; z drops from 20 to 13.
		run("hit Steve z 7");
		assertEquals("actionbar: §b最终伤害: 7", last("Steve"));
		breakThrough(14);
		inlay(3);
		// Gem 3's two hits of 1 take z to 11; the bleed then takes 0.5 at tick 20 and 1 more by
		// tick 60, ending at 9.5.
		run("hit Steve z 1", "hit Steve z 1", "wait 19");
		assertEquals(11, health("z"));
		run("wait 1");
		assertEquals(10.5, health("z"));
		run("wait 40");
		assertEquals(9.5, health("z"));
		breakThrough(14);
		inlay(6);
		// z hits Steve down to 10; Steve's hit of 4 heals him by 2, half the damage, to 12, and
		// leaves z at 5.5.
		run("hit z Steve 10", "hit Steve z 4");
		assertEquals(12, health("Steve"));
		assertEquals("actionbar: §a汲取了 2 点生命", last("Steve"));
		breakThrough(14);
		inlay(8);
		// Against a weakened target gem 8 adds a quarter, so 4 becomes 5 and z goes from 5.5 to
		// 0.5.
		run("effect z WEAKNESS 100", "hit Steve z 4");
		assertEquals(0.5, health("z"));
	}

	@Test
	void lifeStealShrinksWithUnbreakingAndStopsAtMaxHealth() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 100 1 64 0");
		breakThrough(14);
		inlay(6);
		// With Unbreaking 3 on the sword a hit of 10 heals only 2, where the plain sword above
		// healed 2 from a hit of 4.
		run("enchant main DURABILITY 3", "hit z Steve 10", "hit Steve z 10");
		assertEquals(12, health("Steve"));
		// At that rate a hit of 40 returns 8, the exact amount Steve is missing, so he ends at the
		// maximum of 20.
		run("hit Steve z 40");
		assertEquals(20, health("Steve"));
	}

	@Test
	void bleedAndWeaknessBonusNeedTheirConditions() throws Exception {
		start(SURE);
		run("join Steve op", "spawn z ZOMBIE 20 1 64 0");
		breakThrough(14);
		inlay(8);
		// Without weakness on z, gem 8 adds nothing: a hit of 4 leaves z at 16.
		run("hit Steve z 4");
		assertEquals(16, health("z"));
		set("Strengthen.S3.BooldChance", 0);
		breakThrough(14);
		inlay(3);
		// With BooldChance at 0 gem 3 does not bleed: after 60 ticks z has lost only the hit's 1.
		run("hit Steve z 1", "wait 60");
		assertEquals(15, health("z"));
	}

	@Test
	void triangleGemSkills() throws Exception {
		start(SURE);
		// The three zombies stand in a row at x 1, 3 and 5, each 2 blocks from the next.
		run("join Steve op", "spawn z ZOMBIE 20 1 64 0", "spawn y ZOMBIE 20 3 64 0", "spawn x ZOMBIE 20 5 64 0");
		breakThrough(14);
		inlay(5);
		// Gem 5's lightning lands 60 ticks after the hit, at z's spot 1, 64, 0, after Steve has
		// moved away to 0, 64, 0.
		run("hit Steve z 2", "goto 0 64 0", "wait 59");
		assertFalse(logged("lightning strikes"));
		run("wait 1");
		assertTrue(logged("[world world] lightning strikes at world 1.00 64.00 0.00"));
		run("hit Steve z 2", "wait 60");
		// A second hit brings a second strike, two in the log in all.
		assertEquals(2, console.server.log.stream().filter(line -> line.contains("lightning strikes")).count());
		breakThrough(14);
		inlay(7);
		run("hit Steve y 10", "hit Steve y 10");
		assertEquals(3, health("y"), 1e-9);
		// The next hit of 1 kills y, shown by a title and a damage-free lightning effect at y's
		// spot.
		run("hit Steve y 1");
		assertTrue(console.entity("y").isDead());
		assertEquals("title:  | §5破灭!", last("Steve"));
		assertTrue(logged("lightning effect (no damage) at world 3.00 64.00 0.00"));
		breakThrough(14);
		inlay(4);
		// After 30 ticks a hit of 10 takes x from 20 to between 9.1 and 9.5, which is 10.5 to 10.9
		// damage, and sets its upward speed to -1.
		run("wait 30", "hit Steve x 10");
		LivingEntity x = console.entity("x");
		assertTrue(x.getHealth() <= 9.5 && x.getHealth() >= 9.1, "5 to 9 % more: " + x.getHealth());
		assertEquals(-1, x.getVelocity().getY());
	}
}
