package events;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class soupheal implements Listener {
	
	@EventHandler
	public void onSoup(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.hasItem() && e.getItem().getType() == Material.MUSHROOM_SOUP) {
			// At full health nothing changes and the soup stays in hand.
			if(p.getHealth() < p.getMaxHealth()) {
				// Seven points, capped at the maximum: from 18 of 20 it sets 20.
				p.setHealth(Math.min(p.getHealth() + 7, p.getMaxHealth()));
				// The whole stack in hand becomes one bowl.
				p.setItemInHand(new ItemStack(Material.BOWL));
				// Cancelled, or the server goes on to use the soup after this listener.
				e.setCancelled(true);
			}
		}
	}
}
