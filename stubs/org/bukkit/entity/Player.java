// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions, boolean playedBefore) implements CommandSender {
	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Listed names only; Bukkit also applies defaults and op status.
		return permissions.contains(permission);
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
