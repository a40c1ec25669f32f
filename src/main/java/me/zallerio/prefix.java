/*
 * Prefixes each chat line with the sender's player-kill statistic, shown in brackets.
 */
package me.zallerio;

import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class prefix implements Listener {
	
	/**
	 * HIGHEST runs after the lower priorities, so this format replaces any format they set.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e){
		
		Player p = e.getPlayer();
		// Bukkit fills the two %s with the display name and the message. The kill count is joined
		// in as literal text, so a player with 3 kills shows as "[3] name : message".
		e.setFormat(ChatColor.DARK_GRAY + "[" + ChatColor.RED + p.getStatistic(Statistic.PLAYER_KILLS) + ChatColor.DARK_GRAY + "]" +  " " +  ChatColor.WHITE + "%s : %s");
		
	}

}
