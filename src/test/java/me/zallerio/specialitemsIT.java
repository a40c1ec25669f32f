/*
 * Fires real events through the plug-in manager to check the special items. These are the named
 * firework jump, snowball damage, and Hulk picking up and throwing a player.
 */
package me.zallerio;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event.Result;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;
import org.junit.Test;

public class specialitemsIT extends testserver {

	@Test
	public void kangarooJumpLaunchesOnlyWithTheNamedFirework() {
		ItemStack firework = new ItemStack(Material.FIREWORK);
		ItemMeta meta = firework.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "Kangaroo Jump");
		firework.setItemMeta(meta);
		Player p = player("Alice");
		// The player mock looks along +Z, so the direction (0, 0, 1) scaled by 0.5 and given a y
		// of 1.0 becomes (0, 1.0, 0.5).
		assertEquals(Result.DENY, rightClick(p, firework).useItemInHand());
		verify(p).setVelocity(new Vector(0, 1.0, 0.5));

		Player q = player("Bob");
		// An unnamed firework is not cancelled, so it would be used as an ordinary rocket.
		assertEquals(Result.DEFAULT, rightClick(q, new ItemStack(Material.FIREWORK)).useItemInHand());
		verify(q, never()).setVelocity(any());
	}

	static double snowballHit(Player shooter) {
		Snowball ball = mock(Snowball.class);
		when(ball.getShooter()).thenReturn(shooter);
		// The event starts at 0.0 damage, so any other result was set by a listener.
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(ball, player("Bob"), DamageCause.PROJECTILE, 0.0);
		manager.callEvent(e);
		return e.getDamage();
	}

	@Test
	public void snowGunDealsFourOnlyForAPlayersSnowball() {
		assertEquals(4.0, snowballHit(player("Alice")), 0);
		// A snowball with no shooter is not a player's, so its damage stays at 0.
		assertEquals(0.0, snowballHit(null), 0);
	}

	@Test
	public void hulkPicksUpWithAnEmptyHandOnly() {
		Player alice = player("Alice");
		Player bob = player("Bob");
		// Holding a stone sword counts as a full hand, so nothing is picked up.
		when(alice.getInventory().getItemInHand()).thenReturn(new ItemStack(Material.STONE_SWORD));
		manager.callEvent(new PlayerInteractEntityEvent(alice, bob));
		verify(alice, never()).setPassenger(any());

		// AIR is what an empty hand reports.
		when(alice.getInventory().getItemInHand()).thenReturn(new ItemStack(Material.AIR));
		manager.callEvent(new PlayerInteractEntityEvent(alice, bob));
		verify(alice).setPassenger(bob);
	}

	@Test
	public void hulkThrowsTheCarriedPlayer() {
		Player alice = player("Alice");
		Player bob = player("Bob");
		when(alice.getPassenger()).thenReturn(bob);
		// As on the server, a passenger reports itself inside a vehicle.
		when(bob.isInsideVehicle()).thenReturn(true);
		// A left click in the air with a passenger on board throws it.
		manager.callEvent(new PlayerInteractEvent(alice, Action.LEFT_CLICK_AIR, null, null, BlockFace.SELF));
		verify(alice).eject();
		// This is the expected throw for a thrower facing +Z.
		verify(bob).setVelocity(new Vector(0, 0.65, 0.4));
	}
}
