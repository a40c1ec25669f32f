/*
 * Runs /stats through the command map. It covers a player's own figures, another player returned
 * by the stubbed server lookup, a name the server does not know, and the console, which must give
 * a name.
 */
package me.zallerio;

import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

public class statscmdIT extends testserver {

	@Test
	public void statsShowsOwnFiguresThenAnotherOnlinePlayers() {
		Player alice = player("Alice");
		when(alice.getStatistic(Statistic.PLAYER_KILLS)).thenReturn(4);
		when(alice.getStatistic(Statistic.DEATHS)).thenReturn(1);
		commands.dispatch(alice, "stats");
		verify(alice).sendMessage(ChatColor.BLUE + "Alice's Kills: " + ChatColor.RED + "4");
		verify(alice).sendMessage(ChatColor.BLUE + "Alice's Deaths: " + ChatColor.RED + "1");

		Player bob = player("Bob");
		when(bob.getStatistic(Statistic.DEATHS)).thenReturn(7);
		// The lookup goes through the mocked server, so Bob is only found once this stub exists.
		when(server.getPlayer("Bob")).thenReturn(bob);
		commands.dispatch(alice, "stats Bob");
		// Kills were never stubbed for Bob, so the mock answers 0.
		verify(alice).sendMessage(ChatColor.BLUE + "Bob's Kills: " + ChatColor.RED + "0");
		verify(alice).sendMessage(ChatColor.BLUE + "Bob's Deaths: " + ChatColor.RED + "7");
	}

	@Test
	public void statsForAnUnknownNameSaysOnlyThatItIsNotOnline() {
		Player alice = player("Alice");
		// With no stub for this name the mocked lookup returns null.
		commands.dispatch(alice, "stats Nobody");
		verify(alice).sendMessage(ChatColor.RED + "Nobody is not online.");
		// Exactly one message, so no statistics lines follow the error.
		verify(alice, times(1)).sendMessage(anyString());
	}

	@Test
	public void statsFromTheConsoleNeedsAName() {
		ConsoleCommandSender console = mock(ConsoleCommandSender.class);
		commands.dispatch(console, "stats");
		verify(console).sendMessage(ChatColor.RED + "Usage: /stats <player>");
	}
}
