/*
 * Answers /stats with two chat lines giving the kills and deaths statistics of either the sending
 * player or the player found under the first argument. Any arguments after the first are ignored.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * This class shows the kills and deaths of the sender, or of the online player named in /stats.
 */
public class statscmd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, 
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("stats")){
			// A console sender with no name has no statistics of its own to show, so it gets the
			// usage line and nothing else.
			if (args.length == 0 && !(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "Usage: /stats <player>");
				return true;
			}
			Player target;
			if (args.length == 0){
				// The cast holds because the check above already returned for every sender that is
				// not a Player.
				target = (Player) sender;
			}
			else {
				target = Bukkit.getPlayer(args[0]);
			}
			
			// Null can only come from the name lookup, so args[0] always exists whenever this
			// branch runs.
			if (target == null){
				sender.sendMessage(ChatColor.RED + args[0] + " is not online.");
				return true;
			}
			
			sender.sendMessage(ChatColor.BLUE + target.getName() + "'s Kills: " + ChatColor.RED + target.getStatistic(Statistic.PLAYER_KILLS));
			sender.sendMessage(ChatColor.BLUE + target.getName() + "'s Deaths: " + ChatColor.RED + target.getStatistic(Statistic.DEATHS));
		}

		// Returning true even on errors keeps the server from printing the command's own usage
		// text.
		return true;
	}

}
