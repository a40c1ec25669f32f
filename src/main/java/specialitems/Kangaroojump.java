package specialitems;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class Kangaroojump implements Listener {
	
	@EventHandler
	public void onJump(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.hasItem() && e.getItem().getType() == Material.FIREWORK) {
			// Only the kit's firework, named as the Kangaroo kit names it in maincmd.
			if(e.getItem().hasItemMeta() && (ChatColor.GOLD + "Kangaroo Jump").equals(e.getItem().getItemMeta().getDisplayName())) {
				// Cancelled so that no rocket flies and the item stays.
				e.setCancelled(true);
				Vector vector = p.getEyeLocation().getDirection();
				// Half the look direction gives the forward push; looking along +Z it is (0, 0,
				// 0.5).
				vector.multiply(0.5F);
				// The upward speed is always 1, whatever the pitch, so that jump becomes (0, 1,
				// 0.5).
				vector.setY(1.0);
				p.setVelocity(vector);
			}
		}
	}
}
