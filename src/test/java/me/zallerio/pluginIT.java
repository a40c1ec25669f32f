/*
 * Checks what enabling the loaded plug-in set up: the owner and executor of both commands, the
 * full set of registered listener classes, and the kill-count prefix that one of them writes into
 * chat.
 */
package me.zallerio;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.RegisteredListener;
import org.junit.Test;

public class pluginIT extends testserver {

	@Test
	public void enableSetsExecutorsAndRegistersEveryListener() {
		assertTrue(plugin.isEnabled());
		PluginCommand kit = (PluginCommand) commands.getCommand("kit");
		PluginCommand stats = (PluginCommand) commands.getCommand("stats");
		assertSame(plugin, kit.getPlugin());
		assertEquals("commands.maincmd", kit.getExecutor().getClass().getName());
		assertSame(plugin, stats.getPlugin());
		assertEquals("commands.statscmd", stats.getExecutor().getClass().getName());

		// A sorted set drops duplicates and fixes the order, so a class with several handlers
		// appears once and registration order does not matter.
		Set<String> listeners = new TreeSet<String>();
		for (RegisteredListener l : HandlerList.getRegisteredListeners(plugin)) {
			listeners.add(l.getListener().getClass().getName());
		}
		assertEquals("[commands.maincmd, events.soupheal, me.zallerio.prefix, specialitems.Hulk, "
				+ "specialitems.Kangaroojump, specialitems.Snowballgun]", listeners.toString());
	}

	@Test
	public void chatLineIsPrefixedWithKillCount() {
		Player p = player("Alice");
		when(p.getStatistic(Statistic.PLAYER_KILLS)).thenReturn(3);
		// An async chat event with no recipients. Only its format is read afterwards.
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(true, p, "hello", new HashSet<Player>());
		manager.callEvent(e);
		assertTrue(e.getFormat().startsWith(ChatColor.DARK_GRAY + "[" + ChatColor.RED + "3" + ChatColor.DARK_GRAY + "]"));
		// The two placeholders are filled later with the player's name and the message.
		assertTrue(e.getFormat().endsWith("%s : %s"));
	}
}
