/*
 * Replaces the server's default join announcement with configured text. On each join it picks the
 * first-join or returning-player template, appends the player's name, and either broadcasts the
 * result or sends it only to the console, depending on the joinmessage.join permission. It then
 * sends the joining player each line of the configured messages list when the enabled flag is set.
 * Config values are read at event time, so a reload applies from the next join.
 */
package com.QuaneRa.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JM implements Listener {
	Main plugin;
    public JM (Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
    	String jm = plugin.getConfig().getString("join-message");
    	String fm = plugin.getConfig().getString("first-join");
        Player player = e.getPlayer();        
        // Clearing the default message stops the server from printing its own join line beside the
        // custom one.
        e.setJoinMessage("");
		if (player.hasPlayedBefore()) {
			if (player.hasPermission("joinmessage.join")) {
				// Colour codes are translated after the name is appended; for example,
				// join-message "&eWelcome back " and player Steve gives a yellow "Welcome back
				// Steve".
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', jm + player.getName()));          
			} else {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', jm + player.getName()));
			}
		} else {
			if(player.hasPermission("joinmessage.join")) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', fm + player.getName()));
			} else {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', fm + player.getName()));
			}
		}

		// Each line gets %player% replaced before colour translation; the enabled check sits
		// inside the loop, so false sends nothing.
		for (String message : plugin.getConfig().getStringList("messages")) {
			message = message.replace("%player%", player.getName());
			if (plugin.getConfig().getBoolean("enabled")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));  
			}
		}	       
    }
}
