/*
 * Replaces the default quit announcement: on each quit it appends the player's name to the
 * configured leave-message. The result is broadcast when the player has joinmessage.join and
 * otherwise goes only to the console.
 */
package com.QuaneRa.plugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LM implements Listener {
	Main plugin;
    public LM (Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
    	String lm = plugin.getConfig().getString("leave-message");
        Player player = e.getPlayer();        
        e.setQuitMessage("");
		if (player.hasPermission("joinmessage.join")) {
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', lm + player.getName()));          
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', lm + player.getName()));
		}           
    }
}
