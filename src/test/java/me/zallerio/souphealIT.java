package me.zallerio;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event.Result;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class souphealIT extends testserver {

	/**
	 * The API's Player declares getHealth and getMaxHealth twice, returning double and int, and a
	 * Mockito mock of the interface lacks the double ones that the server calls: a mock of this
	 * type has them.
	 */
	public static abstract class hurtplayer implements Player {
		@Override
		public abstract double getHealth();

		@Override
		public abstract double getMaxHealth();
	}

	/**
	 * A maximum of 20.0 matches the server's default of ten hearts.
	 */
	static Player player(double health) {
		hurtplayer p = mock(hurtplayer.class);
		when(p.getHealth()).thenReturn(health);
		when(p.getMaxHealth()).thenReturn(20.0);
		return p;
	}

	static PlayerInteractEvent eatSoup(Player p) {
		// A stack of 24, as the kit gives, shows that the whole stack becomes one bowl.
		return rightClick(p, new ItemStack(Material.MUSHROOM_SOUP, 24));
	}

	@Test
	public void soupHealsSevenUpToMaxAndLeavesABowl() {
		Player p = player(6.0);
		// DENY for the item means the listener cancelled the event.
		assertEquals(Result.DENY, eatSoup(p).useItemInHand());
		// 6 plus 7 is 13; the second player, at 18, is capped at 20.
		verify(p).setHealth(13.0);
		verify(p).setItemInHand(new ItemStack(Material.BOWL));

		Player q = player(18.0);
		eatSoup(q);
		verify(q).setHealth(20.0);
	}

	@Test
	public void soupAtFullHealthIsKept() {
		Player p = player(20.0);
		// DEFAULT means the event was left uncancelled.
		assertEquals(Result.DEFAULT, eatSoup(p).useItemInHand());
		verify(p, never()).setHealth(anyDouble());
		verify(p, never()).setItemInHand(any());
	}
}
