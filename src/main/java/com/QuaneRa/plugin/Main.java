/*
 * Plugin entry point. On enable it wires the joinplugin command executor and the join and quit
 * listeners to this plugin instance, ensures a config file exists, and prints a bordered console
 * banner with the configured prefix, version and authors. On disable it prints a matching shutdown
 * banner.
 */
package com.QuaneRa.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		getCommand("joinplugin").setExecutor(new JoinCommand(this));
		new JoinCommand(this);
		String pfx = getConfig().getString("prefix");
		
		// Each listener keeps this plugin and reads the config through it on every event.
		getServer().getPluginManager().registerEvents(new JM(this), this);
		getServer().getPluginManager().registerEvents(new LM(this), this);
		// saveDefaultConfig writes the bundled config.yml to the data folder only when none
		// exists, so server edits survive restarts.
		saveDefaultConfig();
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.DARK_GRAY + "---------------");
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.GREEN + "Plugin enabled");	
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.YELLOW + "Version: " + ChatColor.RED +this.getDescription().getVersion());
		// getAuthors returns a list, so the authors print in bracketed list form.
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.YELLOW + "Author: " + ChatColor.RED + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.DARK_GRAY + "---------------");
	}

	@Override
	public void onDisable() {
		// Reading the prefix again here picks up any value loaded by a reload since enable.
		String pfx = getConfig().getString("prefix");
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.DARK_GRAY + "---------------");
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.RED + "Plugin disabled");
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.DARK_GRAY + "---------------");
	}
}
