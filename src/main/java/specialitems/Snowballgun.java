package specialitems;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Snowballgun implements Listener {
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		
		// A plain snowball does no damage: one a player threw deals two hearts.
		if(e.getDamager() instanceof Snowball && ((Snowball) e.getDamager()).getShooter() instanceof Player) {
			// Replaces whatever damage the event carried, so a hit reported as 0 becomes 4.
			e.setDamage(4);
		}
	}
}
