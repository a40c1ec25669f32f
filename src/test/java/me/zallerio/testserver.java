package me.zallerio;

import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.logging.Logger;

import net.minecraft.server.v1_8_R3.DispenserRegistry;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.BlockFace;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryCustom;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.BeforeClass;

/**
 * The test harness: a mocked Server around a real plug-in manager and command map, which loads
 * the packaged jar and enables it as the server does. It starts once for all the tests.
 */
public class testserver {

	static Server server;
	static SimpleCommandMap commands;
	static SimplePluginManager manager;
	static Plugin plugin;

	@BeforeClass
	public static synchronized void start() throws Exception {
		// Every test class extends this and triggers start; after the first run the static state
		// is reused, so the jar is loaded and enabled once.
		if (plugin != null) {
			return;
		}
		// Fills the item registry that real inventories and item metas need.
		DispenserRegistry.c();
		server = mock(Server.class);
		when(server.getLogger()).thenReturn(Logger.getLogger("server"));
		when(server.getName()).thenReturn("test");
		when(server.getItemFactory()).thenReturn(CraftItemFactory.instance());
		// Menus the plug-in builds become real inventories, so tests can read their items back.
		when(server.createInventory(any(), anyInt(), anyString()))
				.thenAnswer(i -> new CraftInventoryCustom(i.getArgument(0), (int) i.getArgument(1), (String) i.getArgument(2)));
		// Bukkit accepts a server only once, another reason start must not run twice.
		Bukkit.setServer(server);
		commands = new SimpleCommandMap(server);
		manager = new SimplePluginManager(server, commands);
		when(server.getPluginManager()).thenReturn(manager);
		// Lets the plug-in's getCommand find the commands the manager registers from its
		// plugin.yml.
		when(server.getPluginCommand(anyString())).thenAnswer(i -> commands.getCommand(i.getArgument(0)));
		manager.registerInterface(JavaPluginLoader.class);
		// The jar path comes from the plugin.jar system property; without it start fails.
		plugin = manager.loadPlugin(new File(System.getProperty("plugin.jar")));
		manager.enablePlugin(plugin);
	}

	/** A player looking level along +Z, so their eye direction is (0, 0, 1). */
	static Player player(String name) {
		Player p = mock(Player.class);
		PlayerInventory inventory = mock(PlayerInventory.class);
		when(p.getName()).thenReturn(name);
		when(p.getInventory()).thenReturn(inventory);
		// Yaw 0 and pitch 0 face +Z with no tilt.
		when(p.getEyeLocation()).thenReturn(new Location(null, 0, 64, 0, 0, 0));
		return p;
	}

	static PlayerInteractEvent rightClick(Player p, ItemStack item) {
		PlayerInteractEvent e = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item, null, BlockFace.SELF);
		manager.callEvent(e);
		return e;
	}
}
