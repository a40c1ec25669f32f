/*
 * Tests /kit by sending it through the real command map and clicking the opened menu through the
 * real plug-in manager. openKitMenu captures the inventory handed to openInventory. Because verify
 * expects exactly one call, each player may open the menu only once. click fires a left-click
 * pickup at a raw slot, with a mocked view whose top inventory decides which screen the click
 * lands in. given captures the single item written to one slot of the player's mocked inventory.
 */
package me.zallerio;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class maincmdIT extends testserver {

	static Inventory openKitMenu(Player p) {
		commands.dispatch(p, "kit");
		ArgumentCaptor<Inventory> menu = ArgumentCaptor.forClass(Inventory.class);
		verify(p).openInventory(menu.capture());
		return menu.getValue();
	}

	/**
	 * The view is a mock, so only the top inventory and the player are known to the listener.
	 */
	static InventoryClickEvent click(Player p, Inventory top, int slot) {
		InventoryView view = mock(InventoryView.class);
		when(view.getTopInventory()).thenReturn(top);
		when(view.getPlayer()).thenReturn(p);
		InventoryClickEvent e = new InventoryClickEvent(view, SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL);
		// callEvent runs the listeners before it returns, so the caller can read the cancelled
		// flag straight off the event.
		manager.callEvent(e);
		return e;
	}

	static ItemStack given(Player p, int slot) {
		ArgumentCaptor<ItemStack> item = ArgumentCaptor.forClass(ItemStack.class);
		verify(p.getInventory()).setItem(eq(slot), item.capture());
		return item.getValue();
	}

	@Test
	public void kitOpensMenuWithIconsAndStats() {
		Player p = player("Alice");
		when(p.getStatistic(Statistic.PLAYER_KILLS)).thenReturn(5);
		when(p.getStatistic(Statistic.DEATHS)).thenReturn(2);
		Inventory menu = openKitMenu(p);
		// Three rows of nine slots. The seven icons fill slots 10 to 16 of the middle row.
		assertEquals(27, menu.getSize());
		assertEquals(ChatColor.BLUE + "Kits", menu.getName());
		Material[] icons = new Material[7];
		for (int slot = 10; slot <= 16; slot++) {
			icons[slot - 10] = menu.getItem(slot).getType();
		}
		assertArrayEquals(new Material[] { Material.FIREWORK, Material.IRON_SWORD, Material.BOW, Material.SNOW_BALL,
				Material.FISHING_ROD, Material.NETHER_STAR, Material.ENDER_PEARL }, icons);
		// Slot 18 starts the bottom row and shows the stubbed 5 kills. Slot 26 ends that row and
		// shows the 2 deaths.
		assertEquals(Arrays.asList(ChatColor.RED + "5"), menu.getItem(18).getItemMeta().getLore());
		assertEquals(Arrays.asList(ChatColor.RED + "2"), menu.getItem(26).getItemMeta().getLore());
	}

	@Test
	public void clickInMenuGivesKitAndClickElsewhereDoesNot() {
		Player p = player("Alice");
		// Slot 10 holds the firework icon, which gives the Kangaroo kit.
		InventoryClickEvent e = click(p, openKitMenu(p), 10);
		assertTrue(e.isCancelled());
		// The kit puts a stone sword in slot 0, the named firework in slot 1 and 24 soups in slot
		// 3.
		assertEquals(new ItemStack(Material.STONE_SWORD), given(p, 0));
		assertEquals(ChatColor.GOLD + "Kangaroo Jump", given(p, 1).getItemMeta().getDisplayName());
		assertEquals(new ItemStack(Material.MUSHROOM_SOUP, 24), given(p, 3));
		verify(p).sendMessage(ChatColor.RED + "Recieved Kangaroo kit.");

		Player other = player("Bob");
		// A click in an inventory that is not the kit menu must be left alone, since it is neither
		// cancelled nor answered.
		e = click(other, Bukkit.createInventory(null, 27, "Chest"), 10);
		assertFalse(e.isCancelled());
		// Raw slot 28 is slot 10 of Bob's own inventory, below the open menu.
		assertTrue(click(other, openKitMenu(other), 28).isCancelled());
		// Neither of Bob's clicks may write any item or send any message.
		verifyNoInteractions(other.getInventory());
		verify(other, never()).sendMessage(anyString());
	}

	@Test
	public void kitFromTheConsoleOpensNoMenu() {
		ConsoleCommandSender console = mock(ConsoleCommandSender.class);
		commands.dispatch(console, "kit");
		verify(console).sendMessage(ChatColor.RED + "Only players can open the kit menu.");
	}

	@Test
	public void ninjaGetsSpeedTwoAndSwordsmanASharpnessOneSword() {
		Player p = player("Alice");
		// Slot 15 is the nether star icon. Amplifier 1 is the second level of Speed, because
		// potion amplifiers count from zero.
		click(p, openKitMenu(p), 15);
		ArgumentCaptor<PotionEffect> effect = ArgumentCaptor.forClass(PotionEffect.class);
		verify(p).addPotionEffect(effect.capture());
		assertEquals(PotionEffectType.SPEED, effect.getValue().getType());
		assertEquals(1, effect.getValue().getAmplifier());

		Player q = player("Bob");
		// Slot 11 is the iron sword icon, and DAMAGE_ALL is the sharpness enchantment.
		click(q, openKitMenu(q), 11);
		assertEquals(1, given(q, 0).getEnchantmentLevel(Enchantment.DAMAGE_ALL));
	}
}
