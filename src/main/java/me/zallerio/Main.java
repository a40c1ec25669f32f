/*
 * Plugin entry point: enabling prints a console banner, binds the kit and stats commands to their
 * executors, and registers the item, healing, chat and GUI listeners with the server. Disabling
 * only prints a console notice.
 */
package me.zallerio;

import commands.maincmd;
import commands.statscmd;

import events.soupheal;

import org.bukkit.plugin.java.JavaPlugin;

import specialitems.Hulk;
import specialitems.Kangaroojump;
import specialitems.Snowballgun;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() { 
		
		System.out.println("===========================");
		System.out.println("KitGUI custom coded made by");
		System.out.println("         ExampleDev");
		System.out.println("===========================");
		
		//Commands declaration.
		this.getCommand("kit").setExecutor(new maincmd());
		this.getCommand("stats").setExecutor(new statscmd());
		
		//Item declaration.
		getServer().getPluginManager().registerEvents(new Kangaroojump(), this);
		getServer().getPluginManager().registerEvents(new Hulk(), this);
		
		//Commands declaration (for GUI).
		getServer().getPluginManager().registerEvents(new maincmd(), this);
		
		//Events declaration
		getServer().getPluginManager().registerEvents(new soupheal(), this);
		getServer().getPluginManager().registerEvents(new prefix(), this);
		
		getServer().getPluginManager().registerEvents(new Snowballgun(), this);
		
		
	}
	
	@Override
	public void onDisable() {
		System.out.println("[KitsGUI] Plugin disabling... If there is an issue, contact me on spigot!");
		
	}

}
