// Stand-in for Bukkit's player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	private final Player player;
	String message;

	PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Bukkit's PlayerEvent has no message; its subclasses carry one.
	 */
	public String getMessage() {
		return message;
	}
}
