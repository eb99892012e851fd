/*
 * Drives the plugin end to end: each test builds a fresh Server with the worlds world and lobby,
 * enables the plugin from a temporary plugins folder, and joins an op Admin and a plain Steve.
 * Tests send practice lines with run, fire events through cancelled, and compare a whole player as
 * one string from state. Calling start() again inside a test makes a new server, plugin and
 * players on the same folder, so config.yml on disk carries over, which is how restarts are
 * checked.
 */
package me.gallemex.practice;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import me.gallemex.practice.utils.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PracticeTest {
	/**
	 * An emptied player as state prints it: four null armor slots, then 36 null inventory slots,
	 * the sizes PlayerInventory uses here.
	 */
	static final String STRIPPED = Arrays.toString(new ItemStack[4]) + Arrays.toString(new ItemStack[36]);
	/**
	 * Where players are sent on leaving in tests that set no spawn, followed by an emptied
	 * inventory.
	 */
	static final String AT_SPAWN_STRIPPED = "world,0.5,65.0,0.5,0.0,0.0" + STRIPPED;
	/**
	 * One folder per test; a second start() in the same test reads what the first one wrote.
	 */
	@TempDir
	File dir;
	Server server;
	Player admin;
	Player steve;

	@BeforeEach
	void start() throws Exception {
		server = new Server("world", "lobby");
		server.load(dir);
		admin = server.join("Admin", true);
		steve = server.join("Steve", false);
	}

	@AfterEach
	void reset() {
		// PracticeUtil statics outlive each Server and plugin, so the on switch and the member set
		// are reset here or they would leak into the next test.
		PracticeUtil.practice = true;
		PracticeUtil.inpractice.clear();
	}

	/**
	 * Returns the player's newest message, which is this command's reply only if it sent one; with
	 * no messages at all it throws.
	 */
	String run(Player player, String line) {
		server.command(player, line);
		return player.getMessages().get(player.getMessages().size() - 1);
	}

	/**
	 * Sends the event to every registered handler and reports the cancelled flag they leave
	 * behind.
	 */
	boolean cancelled(Event event) throws Exception {
		return Bukkit.getPluginManager().callEvent(event).isCancelled();
	}

	/**
	 * Location, armor and contents in one string; a fresh joiner with nothing reads
	 * world,0.0,64.0,0.0,0.0,0.0 followed by STRIPPED.
	 */
	static String state(Player player) {
		return LocationUtil.toString(player.getLocation()) + Arrays.toString(player.getInventory().getArmorContents()) + Arrays.toString(player.getInventory().getContents());
	}

	/**
	 * Makes a one-bow kit: the bow goes into Admin's first free slot, and savekit stores Admin's
	 * current inventory.
	 */
	void saveBowKit() {
		admin.getInventory().addItem(new ItemStack(Material.BOW));
		run(admin, "practice savekit");
	}

	void joinWithBowKit() {
		// Set in memory only, so it lasts until a reload or restart.
		Practice.plugin.getConfig().set("Settings.PracticeWorld", "lobby");
		saveBowKit();
		// Emptying Admin and switching to creative first lets assertScatteredWithBow prove that
		// joining moved Admin, set survival and handed out the kit.
		admin.getInventory().clear();
		admin.setGameMode(GameMode.CREATIVE);
		assertEquals("§aJoined practice", run(admin, "practice"));
		assertScatteredWithBow();
	}

	void assertScatteredWithBow() {
		Location at = admin.getLocation();
		assertEquals("lobby", at.getWorld().getName());
		// Players start at x 0, z 0, so an absolute x and z of at least 1 prove a move; 99 is the
		// largest spread the tests accept.
		for (double axis : new double[] {at.getX(), at.getZ()})
			assertTrue(Math.abs(axis) >= 1 && Math.abs(axis) <= 99);
		assertEquals(GameMode.SURVIVAL, admin.getGameMode());
		// ItemStack prints its type then its display name, so an unnamed bow reads BOW null.
		assertEquals("BOW null", admin.getInventory().getContents()[0].toString());
	}

	@Test
	void enableWritesConfigAndRegistersPractice() {
		// The Practice folder name comes from the name entry in plugin.yml, which Server.load
		// reads.
		assertTrue(new File(dir, "Practice/config.yml").isFile());
		assertEquals("§aJoined practice", run(steve, "practice"));
	}

	@Test
	void joinScattersWithKit() {
		joinWithBowKit();
	}

	@Test
	void joinIntoMissingWorldStrips() {
		// arena is not one of the server's worlds; Steve is still emptied but stays at his join
		// spot.
		Practice.plugin.getConfig().set("Settings.PracticeWorld", "arena");
		steve.getInventory().addItem(new ItemStack(Material.BOW));
		assertEquals("§cThe world specified in the config doesn't exist", run(steve, "practice"));
		assertEquals("world,0.0,64.0,0.0,0.0,0.0" + STRIPPED, state(steve));
	}

	@Test
	void setSpawnIsKeptOnDiskAndLeaveGoesThere() throws Exception {
		admin.teleport(new Location(Bukkit.getWorld("lobby"), 10.5, 70, -3.25, 90, 10));
		assertEquals("§aSpawn set", run(admin, "practice setspawn"));
		// Restart: the spawn survives only if setspawn wrote it to config.yml; Admin is a new
		// player, so saveBowKit saves a fresh one-bow kit.
		start();
		saveBowKit();
		run(steve, "practice");
		// A second practice by a member leaves, emptying the inventory and teleporting to the
		// saved spawn.
		assertEquals("§cLeft practice", run(steve, "practice"));
		assertTrue(PracticeUtil.inpractice.isEmpty());
		// The teleport coordinates come back through LocationUtil text, with y 70 and yaw 90
		// printed as 70.0 and 90.0.
		assertEquals("lobby,10.5,70.0,-3.25,90.0,10.0" + STRIPPED, state(steve));
	}

	@Test
	void savedKitLoadsAfterRestart() throws Exception {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		// This takes effect only because getItemMeta here returns the stack's own meta.
		sword.getItemMeta().setDisplayName("Blade");
		// Sword in armor slot 0 and helmet in slot 3, so the check also proves that slots keep
		// their positions.
		admin.getInventory().setArmorContents(new ItemStack[] {sword, null, null, new ItemStack(Material.IRON_HELMET)});
		admin.getInventory().setContents(new ItemStack[] {sword, null, new ItemStack(Material.ARROW)});
		// Captured before saving; after the restart Admin is back at the same join spot, so
		// loadkit must restore armor and contents exactly.
		String kit = state(admin);
		assertEquals("§aKit saved", run(admin, "practice savekit"));
		start();
		// Different contents first, so a loadkit that changed nothing would fail.
		admin.getInventory().setContents(new ItemStack[] {null, sword});
		server.command(admin, "practice loadkit");
		assertEquals(kit, state(admin));
	}

	@Test
	void onOffAndDisabledJoin() {
		saveBowKit();
		run(steve, "practice");
		assertEquals("§cAlready on", run(admin, "practice on"));
		// Turning off ejects members: Steve is emptied and sent to spawn, while Admin, never in
		// practice, keeps his spot and bow.
		assertEquals("§cPractice off", run(admin, "practice off"));
		assertTrue(PracticeUtil.inpractice.isEmpty());
		assertTrue(state(admin).startsWith("world,0.0,64.0,0.0,0.0,0.0[null, null, null, null][BOW"));
		assertEquals(AT_SPAWN_STRIPPED, state(steve));
		// Joining is refused while practice is off.
		assertEquals("§cPractice is off", run(steve, "practice"));
		assertEquals("§cAlready off", run(admin, "practice off"));
		assertEquals("§aPractice on", run(admin, "practice on"));
	}

	@Test
	void reloadReadsDiskAndSendsPracticeToSpawn() {
		saveBowKit();
		run(steve, "practice");
		// Changed in memory only; reload rereads config.yml, drops this value, and ejects Steve to
		// the spawn on disk rather than to lobby,2.0.
		Practice.plugin.getConfig().set("Settings.Spawn", "lobby,2.0,65.0,0.5,0.0,0.0");
		assertEquals("§aConfig reloaded", run(admin, "practice reload"));
		assertEquals(AT_SPAWN_STRIPPED, state(steve));
		assertTrue(PracticeUtil.inpractice.isEmpty());
	}

	@Test
	void unknownSubcommandAndNoPermission() {
		// fly is no subcommand; Steve is not op, and op is all hasPermission checks here.
		assertEquals("§cUnknown subcommand", run(admin, "practice fly"));
		assertEquals("§cNo permission", run(steve, "practice off"));
	}

	@Test
	void listenersCancelOnlyForPracticeWhileOn() throws Exception {
		// Admin joins with no kit saved; Steve never joins.
		run(admin, "practice");
		assertTrue(cancelled(new BlockPlaceEvent(admin)));
		assertTrue(cancelled(new BlockBreakEvent(admin)));
		// Block events are cancelled only for members.
		assertFalse(cancelled(new BlockBreakEvent(steve)));
		// Fall damage, hunger, satiated regain and weather are cancelled even for Steve, who is
		// not in practice, while attack damage and magic regain are not.
		assertTrue(cancelled(new EntityDamageEvent(steve, EntityDamageEvent.DamageCause.FALL)));
		assertFalse(cancelled(new EntityDamageEvent(steve, EntityDamageEvent.DamageCause.ENTITY_ATTACK)));
		assertTrue(cancelled(new FoodLevelChangeEvent(steve)));
		assertTrue(cancelled(new PlayerDropItemEvent(admin)));
		assertTrue(cancelled(new EntityRegainHealthEvent(steve, EntityRegainHealthEvent.RegainReason.SATIATED)));
		assertFalse(cancelled(new EntityRegainHealthEvent(steve, EntityRegainHealthEvent.RegainReason.MAGIC)));
		assertTrue(cancelled(new WeatherChangeEvent(Bukkit.getWorld("lobby"))));
		// With block placing allowed in config, placing passes; with the switch off, breaking
		// passes even for a member.
		Practice.plugin.getConfig().set("Settings.CancellBlockPlace", false);
		assertFalse(cancelled(new BlockPlaceEvent(admin)));
		PracticeUtil.practice = false;
		assertFalse(cancelled(new BlockBreakEvent(admin)));
	}

	@Test
	void respawnScattersWithKitAfter25Ticks() throws Exception {
		joinWithBowKit();
		admin.getInventory().clear();
		admin.setGameMode(GameMode.CREATIVE);
		// The respawn handler schedules the scatter instead of running it at once.
		cancelled(new PlayerRespawnEvent(admin));
		// Tasks run once the tick count reaches their due tick, so after 24 ticks Admin is still
		// creative and the 25th runs the task: the delay is exactly 25.
		server.tick(24);
		assertEquals(GameMode.CREATIVE, admin.getGameMode());
		server.tick(1);
		assertScatteredWithBow();
	}

	@Test
	void joinGreetsAndCleansUpLeftoverPractice() throws Exception {
		// The new player receives exactly this one message on joining.
		assertEquals("[§bHey Kestrelwood! This server is using your Practice Plugin]", server.join("Kestrelwood", false).getMessages().toString());
		saveBowKit();
		run(steve, "practice");
		// Steve joins again with the same Player object, so the join handler sees a player still
		// listed in practice and ejects him to spawn.
		server.join("Steve", false);
		assertTrue(PracticeUtil.inpractice.isEmpty());
		assertEquals(AT_SPAWN_STRIPPED, state(steve));
	}

	@Test
	void deathClearsDropsAndRewardsKiller() throws Exception {
		run(steve, "practice");
		steve.setKiller(admin);
		List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(new ItemStack(Material.BOW)));
		cancelled(new PlayerDeathEvent(steve, drops));
		// The handler empties the live drops list it was given.
		assertTrue(drops.isEmpty());
		assertEquals("[§aYou killed Steve]", admin.getMessages().toString());
		// Index 0 is Steve's Joined practice reply.
		assertEquals("§cAdmin killed you", steve.getMessages().get(1));
		admin.setKiller(steve);
		cancelled(new PlayerDeathEvent(admin, drops));
		// Admin is not in practice and the list is already empty; Steve gets no further message,
		// and his first slot holds the Golden Head apple.
		assertEquals(2, steve.getMessages().size());
		assertEquals("GOLDEN_APPLE Golden Head", steve.getInventory().getContents()[0].toString());
	}
}
