/*
 * Builds a 27-slot kit menu for the kit command and hands out the chosen kit when a player clicks
 * it. onCommand fills the menu with seven kit icons in the middle row, tips and kill and death
 * counts in the corners, and iron-fence fillers everywhere else. onClick recognises the menu only
 * by its blue "Kits" title, cancels clicks while it is open, and maps the raw slot clicked to
 * hotbar items, armour and, for one kit, a potion effect. The two methods share no fields: the
 * title string and the slot numbers are the only link between them, so both must change together.
 */
package commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Both roles live in one class but share no state; onClick runs only once an instance is
 * registered as an event listener, and onCommand only once it is set as a command's executor.
 */
public class maincmd implements CommandExecutor, Listener{ 

	/**
	 * Returns true on every path, so Bukkit never prints the command's usage message, even for a
	 * command name other than kit, which does nothing here.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, 
			String[] args) {
		// The console and command blocks have no inventory to open the menu in.
		if (!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can open the kit menu.");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("kit")){
			// 27 slots make three rows of nine, and slot n sits in row n / 9, column n % 9, so kit
			// slot 13 is row 1, column 4, the middle of the menu. onClick recognises this menu
			// only by this title, so the two must match character for character, colour code
			// included.
			Inventory kitgui = Bukkit.createInventory(null, 27, ChatColor.BLUE + "Kits");
			// The menu opens before it is filled; every setItem below writes into this same
			// inventory object, the one the player is now viewing.
			p.openInventory(kitgui);
			
			// Each icon follows the same steps: take the meta, set a red name and a blue lore
			// line, then write the meta back with setItemMeta, because changes to the meta object
			// do not reach the stack until it is set again.
			ItemStack kangaroo = new ItemStack(Material.FIREWORK);
			ItemMeta kangarooMeta = kangaroo.getItemMeta();
			kangarooMeta.setDisplayName(ChatColor.RED + "Kangaroo");
			kangarooMeta.setLore(Arrays.asList(ChatColor.BLUE + "Specialty: High jump."));
			kangaroo.setItemMeta(kangarooMeta);
			// Icon slots 10 to 16 must match the slot tests in onClick; the icons themselves are
			// never read there, so their names and lore are for display only.
			kitgui.setItem(10, kangaroo);
			
			ItemStack swordman = new ItemStack(Material.IRON_SWORD);
			ItemMeta swordmanMeta = swordman.getItemMeta();
			swordmanMeta.setDisplayName(ChatColor.RED + "Swordsman");
			swordmanMeta.setLore(Arrays.asList(ChatColor.BLUE + "Specialty: Sharpness 1 Sword."));
			swordman.setItemMeta(swordmanMeta);
			kitgui.setItem(11, swordman);
			
			ItemStack archer = new ItemStack(Material.BOW , 1);
			ItemMeta archerMeta = archer.getItemMeta();
			archerMeta.setDisplayName(ChatColor.RED + "Archer");
			archerMeta.setLore(Arrays.asList(ChatColor.BLUE + "Specialty: Power 3 Bow."));
			// The archer icon is the only one with an enchantment, which gives it the enchanted
			// glint in the menu; the true flag skips the level cap check.
			archerMeta.addEnchant(Enchantment.ARROW_DAMAGE, 3, true);
			archer.setItemMeta(archerMeta);
			kitgui.setItem(12, archer);
			
			ItemStack snow = new ItemStack(Material.SNOW_BALL);
			ItemMeta snowMeta = snow.getItemMeta();
			snowMeta.setDisplayName(ChatColor.RED + "Snowman");
			snowMeta.setLore(Arrays.asList(ChatColor.BLUE + "Specialty: Snow Gun."));
			snow.setItemMeta(snowMeta);
			kitgui.setItem(13, snow);
			
			ItemStack rod = new ItemStack(Material.FISHING_ROD);
			ItemMeta rodMeta = rod.getItemMeta();
			rodMeta.setDisplayName(ChatColor.RED + "Fisherman");
			rodMeta.setLore(Arrays.asList(ChatColor.BLUE + "Specialty: Fishers Rod"));
			rod.setItemMeta(rodMeta);
			kitgui.setItem(14, rod);
			
			
			ItemStack ninja = new ItemStack(Material.NETHER_STAR);
			ItemMeta ninjaMeta = ninja.getItemMeta();
			ninjaMeta.setDisplayName(ChatColor.RED + "Ninja");
			ninjaMeta.setLore(Arrays.asList(ChatColor.BLUE + "Specialty: Speed 2"));
			ninja.setItemMeta(ninjaMeta);
			kitgui.setItem(15, ninja);
			
			ItemStack pearl = new ItemStack(Material.ENDER_PEARL);
			ItemMeta pearlMeta = pearl.getItemMeta();
			pearlMeta.setDisplayName(ChatColor.RED + "Enderman");
			pearlMeta.setLore(Arrays.asList(ChatColor.BLUE + "Specialty: Ender pearls."));
			pearl.setItemMeta(pearlMeta);
			kitgui.setItem(16, pearl);
			

			
			
			// The fence is only a template and is never placed itself; each copy below gets its
			// own stack with the blank red name, so the fillers show no item name.
			ItemStack fence = new ItemStack(Material.IRON_FENCE);
			ItemMeta fenceMeta = fence.getItemMeta();
			fenceMeta.setDisplayName(ChatColor.RED + " ");
			fence.setItemMeta(fenceMeta);
			
			
			
			ItemStack kills = new ItemStack(Material.SKULL_ITEM);
			ItemMeta killsMeta = kills.getItemMeta();
			killsMeta.setDisplayName(ChatColor.BLUE + "Kills");
			// The kill count is read once, when the command runs, so the lore is a snapshot and
			// does not change while the menu stays open.
			killsMeta.setLore(Arrays.asList(ChatColor.RED + "" +  p.getStatistic(Statistic.PLAYER_KILLS)));
			kills.setItemMeta(killsMeta);
			kitgui.setItem(18, kills);
			
			ItemStack deaths = new ItemStack(Material.SKULL_ITEM);
			ItemMeta deathsMeta = deaths.getItemMeta();
			deathsMeta.setDisplayName(ChatColor.BLUE + "Deaths");
			deathsMeta.setLore(Arrays.asList(ChatColor.RED + "" +  p.getStatistic(Statistic.DEATHS)));
			
			deaths.setItemMeta(deathsMeta);
			kitgui.setItem(26, deaths);
			
			ItemStack tip1 = new ItemStack(Material.SKULL_ITEM);
			ItemMeta tip1Meta = tip1.getItemMeta();
			tip1Meta.setDisplayName(ChatColor.RED + "* TIP *");
			tip1Meta.setLore(Arrays.asList(ChatColor.GOLD + "Spread out the soup to not use it all at once!"));
			
			tip1.setItemMeta(tip1Meta);
			// The tips sit in the corners of the top row, slots 0 and 8, and the statistics in the
			// corners of the bottom row, slots 18 and 26.
			kitgui.setItem(0, tip1);
			
			ItemStack tip2 = new ItemStack(Material.SKULL_ITEM);
			ItemMeta tip2Meta = tip2.getItemMeta();
			tip2Meta.setDisplayName(ChatColor.RED + "* TIP *");
			tip2Meta.setLore(Arrays.asList(ChatColor.GOLD + "Use /Stats to list a players Kills/Deaths!"));
			
			tip2.setItemMeta(tip2Meta);
			kitgui.setItem(8, tip2);

			// Fillers cover every slot not used above: 1 to 7, 9 and 17 at the ends of the middle
			// row, and 19 to 25. With the 7 kits, 2 tips and 2 statistics, all 27 slots hold an
			// item.
			kitgui.setItem(1, new ItemStack(fence));
			kitgui.setItem(2, new ItemStack(fence));
			kitgui.setItem(3, new ItemStack(fence));
			kitgui.setItem(4, new ItemStack(fence));
			kitgui.setItem(5, new ItemStack(fence));
			kitgui.setItem(6, new ItemStack(fence));
			kitgui.setItem(7, new ItemStack(fence));
			kitgui.setItem(9, new ItemStack(fence));
			kitgui.setItem(17, new ItemStack(fence));
			kitgui.setItem(19, new ItemStack(fence));
			kitgui.setItem(20, new ItemStack(fence));
			kitgui.setItem(21, new ItemStack(fence));
			kitgui.setItem(22, new ItemStack(fence));
			kitgui.setItem(23, new ItemStack(fence));
			kitgui.setItem(24, new ItemStack(fence));
			kitgui.setItem(25, new ItemStack(fence));
		}

		return true;
	}
	
	/**
	 * HIGHEST priority runs this handler after listeners at lower priorities, so its cancel is
	 * applied late. It receives every inventory click on the server, not only clicks in the kit
	 * menu.
	 */
	@EventHandler (priority = EventPriority.HIGHEST)
	 public void onClick(InventoryClickEvent e){
	 
		
		// All kit items are built again on each click, before the menu check, whether or not a kit
		// is chosen; each click therefore works with fresh stacks.
		ItemStack doublejump = new ItemStack(Material.FIREWORK, 1);
		   ItemMeta doublejumpMeta = doublejump.getItemMeta();
		   doublejumpMeta.setDisplayName(ChatColor.GOLD + "Kangaroo Jump");
		   doublejump.setItemMeta(doublejumpMeta);

		  ItemStack sharpsword = new ItemStack(Material.IRON_SWORD);
		   ItemMeta sharpswordMeta = sharpsword.getItemMeta();
		   sharpswordMeta.setDisplayName(ChatColor.GOLD + "Swordman Sword");
		   sharpswordMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		   sharpsword.setItemMeta(sharpswordMeta);
		   
		   
		   ItemStack archer = new ItemStack(Material.BOW);
		   ItemMeta archerMeta = archer.getItemMeta();
		   archerMeta.setDisplayName(ChatColor.GOLD + "Archer Bow");
		   archerMeta.addEnchant(Enchantment.ARROW_DAMAGE, 3, true);
		   
		   
		   archer.setItemMeta(archerMeta);
		  
		   // The snowball stack holds 32 and the pearl stack below holds 16; these counts are what
		   // the player receives.
		   ItemStack snow = new ItemStack(Material.SNOW_BALL, 32);
		   ItemMeta snowMeta = snow.getItemMeta();
		   snowMeta.setDisplayName(ChatColor.GOLD + "Snow-Gun");
		   snow.setItemMeta(snowMeta);
		   
		   ItemStack rod = new ItemStack(Material.FISHING_ROD	, 1);
		   ItemMeta rodMeta = rod.getItemMeta();
		   rodMeta.setDisplayName(ChatColor.GOLD + "Fishers Rod");
		   rod.setItemMeta(rodMeta);
		   
		   // This one pearl stack is used by both the slot 16 and slot 17 branches; only one
		   // branch runs per click, so a single click never gives it twice.
		   ItemStack pearl = new ItemStack(Material.ENDER_PEARL , 16);
		   ItemMeta pearlMeta = pearl.getItemMeta();
		   pearlMeta.setDisplayName(ChatColor.GOLD + "The Pearl");
		   pearl.setItemMeta(pearlMeta);
		   
		   
		   
		   
		   ItemStack ninja = new ItemStack(Material.NETHER_STAR	 , 1);
		   ItemMeta ninjaMeta = ninja.getItemMeta();
		   ninjaMeta.setDisplayName(ChatColor.GOLD + "Ninja's Friend");
		   // The nether star carries Sharpness 4 and goes in the ninja's first hotbar slot as its
		   // weapon; the true flag skips the level cap check.
		   ninjaMeta.addEnchant(Enchantment.DAMAGE_ALL, 4, true);
		   ninja.setItemMeta(ninjaMeta);
		   
		   
		   

		
	  Player p = (Player) e.getWhoClicked();
	 
	   // e.getInventory() is the top inventory of the open view, so every click made while the
	   // menu is open is cancelled, whether in the menu or in the player's own inventory. This
	   // keeps icons and fillers from being taken out.
	   if(e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
	    e.setCancelled(true);
	   }
	 
	   // Slot numbers here match the kit icon layout in onCommand, 10 to 16 left to right in the
	   // middle row. Moving an icon there means changing the matching slot number in this chain.
	   // Raw slots count the menu first, so a click in the player's own inventory never matches.
	   if(e.getRawSlot() == 10 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
	    // Each branch writes fixed hotbar slots and the armour slots, replacing what was there.
	    // Other slots are left as they were, so a kit that fills only slots 0 to 2, such as
	    // Swordsman, leaves whatever an earlier kit put in slot 3.
	    p.getInventory().setItem(0, new ItemStack(Material.STONE_SWORD));
	    p.getInventory().setItem(1, doublejump);
	    // Every kit gives the same food: 32 cooked beef and 24 mushroom soup.
	    p.getInventory().setItem(2, new ItemStack(Material.COOKED_BEEF, 32));
	    p.getInventory().setItem(3, new ItemStack(Material.MUSHROOM_SOUP, 24));
	    p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
	    p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
	    p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
	    p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
	    p.sendMessage(ChatColor.RED + "Recieved Kangaroo kit.");
	    p.closeInventory();
	   }
	   
	   else if(e.getRawSlot() == 11 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
		    // Swordsman takes the Sharpness 1 iron sword built above instead of a plain one.
		    p.getInventory().setItem(0, sharpsword);
		    p.getInventory().setItem(1, new ItemStack(Material.COOKED_BEEF, 32));
		    p.getInventory().setItem(2, new ItemStack(Material.MUSHROOM_SOUP, 24));
		    p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		    p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		    p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		    p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		    p.sendMessage(ChatColor.RED + "Recieved Swordsman kit.");
		    p.closeInventory();
		   } 
	   
	   else if(e.getRawSlot() == 12 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
		    p.getInventory().setItem(0, new ItemStack(Material.STONE_SWORD));
		    p.getInventory().setItem(1, new ItemStack(Material.COOKED_BEEF, 32));
		    p.getInventory().setItem(2, new ItemStack(Material.MUSHROOM_SOUP, 24));
		    // Archer puts its bow in slot 3, after the food, where most other kits put their
		    // special item in slot 1.
		    p.getInventory().setItem(3, archer);
		    p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		    p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		    p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		    p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		    p.sendMessage(ChatColor.RED + "Recieved Archer kit.");
		    p.closeInventory();
		   } 
	   
	   else if(e.getRawSlot() == 13 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
		    // Snowman pairs an iron axe with the 32 named snowballs built above.
		    p.getInventory().setItem(0, new ItemStack(Material.IRON_AXE));
		    p.getInventory().setItem(1, snow);
		    p.getInventory().setItem(2, new ItemStack(Material.COOKED_BEEF, 32));
		    p.getInventory().setItem(3, new ItemStack(Material.MUSHROOM_SOUP, 24));
		    p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		    p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		    p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		    p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		    p.sendMessage(ChatColor.RED + "Recieved Snowman kit.");
		    p.closeInventory();
		   } 
	   
	   else if(e.getRawSlot() == 14 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
		    // Fisherman gets the best armour of the listed kits: iron helmet and boots with
		    // chainmail in between.
		    p.getInventory().setItem(0, new ItemStack(Material.STONE_AXE));
		    p.getInventory().setItem(1, rod);
		    p.getInventory().setItem(2, new ItemStack(Material.COOKED_BEEF, 32));
		    p.getInventory().setItem(3, new ItemStack(Material.MUSHROOM_SOUP, 24));
		    p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		    p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		    p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		    p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		    p.closeInventory();
		    p.sendMessage(ChatColor.RED + "Recieved Fisherman Kit.");
		   }
	   
	   else if(e.getRawSlot() == 15 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
		    // Ninja sets no armour and fills only slots 0 to 2, so armour and slot 3 items from an
		    // earlier kit stay where they are.
		    p.getInventory().setItem(0, ninja);
		    p.getInventory().setItem(1, new ItemStack(Material.COOKED_BEEF, 32));
		    p.getInventory().setItem(2, new ItemStack(Material.MUSHROOM_SOUP, 24));
		    // The duration is in ticks, so 10000 ticks is 500 seconds, or 8 minutes 20 seconds, at
		    // 20 ticks per second. The amplifier counts from zero, so 1 gives level two.
		    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10000, 1));
		    p.closeInventory();
		    p.sendMessage(ChatColor.RED + "Recieved Ninja kit.");
		   }
	   
	   else if(e.getRawSlot() == 16 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
		    // Enderman gives the 16-pearl stack in slot 1 next to an iron sword.
		    p.getInventory().setItem(0, new ItemStack(Material.IRON_SWORD));
		    p.getInventory().setItem(1, pearl);
		    p.getInventory().setItem(2, new ItemStack(Material.COOKED_BEEF, 32));
		    p.getInventory().setItem(3, new ItemStack(Material.MUSHROOM_SOUP, 24));

		    p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		    p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		    p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		    p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		    p.closeInventory();
		    p.sendMessage(ChatColor.RED + "Recieved Enderman kit.");
		   }
	   
	   
	   // Hulk kit: slot 17 shows only a fence, so this kit is not listed in the menu.
	   else if(e.getRawSlot() == 17 && e.getInventory().getName().equals(ChatColor.BLUE + "Kits")){
		    // Hulk gives the same items as Enderman except for an iron helmet in place of the
		    // leather one.
		    p.getInventory().setItem(0, new ItemStack(Material.IRON_SWORD));
		    p.getInventory().setItem(1, pearl);
		    p.getInventory().setItem(2, new ItemStack(Material.COOKED_BEEF, 32));
		    p.getInventory().setItem(3, new ItemStack(Material.MUSHROOM_SOUP, 24));
		    p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		    p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		    p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		    p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		    p.closeInventory();
		    p.sendMessage(ChatColor.GREEN + "Recieved Hulk kit.");
		   }
	   
	  }

	public static Object classgetKitManager() {
		return null;
	}

	  }
