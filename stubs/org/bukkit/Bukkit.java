// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	static Server server;

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static void broadcastMessage(String message) {
		server.broadcast(message);
	}
}
