package specialitems;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class Hulk implements Listener {
	
	@EventHandler
	public void HulkPrendMoi(PlayerInteractEntityEvent e) {
		
		Player p1 = e.getPlayer();
		
		if(e.getRightClicked() instanceof Player) {
			Player p2 = (Player) e.getRightClicked();
			// Only pick up with an empty hand.
			if(p1.getInventory().getItemInHand().getType() == Material.AIR) {
				p1.setPassenger(p2);
			}
		}
	}
	
	@EventHandler
	public void HulkMain(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		Player p2 = (Player) p.getPassenger();
		if(e.getAction().equals(Action.LEFT_CLICK_AIR) && !e.hasItem()) {
			// isEmpty() is false only while something is being carried, and the throw is skipped
			// if the carrier is riding something.
			if(!p.isEmpty() && !p.isInsideVehicle()) {
				p.eject();
				Vector vector = p.getEyeLocation().getDirection();
				vector.multiply(0.4F);
				// The Y value is fixed rather than scaled, so every throw arcs upward whatever the
				// pitch. Looking level, (1,0,0) becomes (0.4,0.65,0).
				vector.setY(0.65);
				p2.setVelocity(vector);
			}
		}
	}
}
