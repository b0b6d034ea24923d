/*
 * Handles the joinplugin command, which only in-game players may use: console senders get the
 * configured prefix followed by the console text. A player with joinmessage.reload gets a usage
 * hint for no arguments, a config reload for the single argument reload, and the unknown text for
 * any other single argument. Two or more arguments get no reply. Players without the permission
 * get the no-perm text. Message strings are read from the config on every call.
 */
package com.QuaneRa.plugin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class JoinCommand implements Listener, CommandExecutor {	
	Main plugin;
	
	/**
	 * The constructor binds itself as the executor, so creating an instance is enough to route the
	 * command here.
	 */
	public JoinCommand(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("joinplugin").setExecutor(this);

    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	String noPerm = plugin.getConfig().getString("no-perm");
    	String pfx = plugin.getConfig().getString("prefix");
    	String unknow = plugin.getConfig().getString("unknow");
    	String console = plugin.getConfig().getString("console");
    	if (!(sender instanceof Player)) {
    		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pfx + console));
    		return true;
    	}

    	Player player = (Player) sender;
    	
    	if (command.getName().equalsIgnoreCase("joinplugin")) { 
    		if (!(sender instanceof Player)) {
    			return false;
    		} 
    		if (player.hasPermission("joinmessage.reload")) {
    			if (args.length == 0) {
    				player.sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.GRAY + "/joinplugin <reload>");
    			} else if (args.length == 1) {
    				// The match is case-sensitive, so RELOAD gets the unknown message.
    				if (args[0].equals("reload")) {
    					plugin.reloadConfig();
    					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pfx) + ChatColor.GREEN + "Config reloaded");
    				} else {
    					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pfx + unknow));
    				}
    			} 
    		} else {
    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', noPerm));
    		}
    	}
		// Returning true keeps Bukkit from echoing the usage text declared for the command.
		return true;
	}
}
