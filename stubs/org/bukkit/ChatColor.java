// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), YELLOW('e'), GRAY('7'), DARK_GRAY('8');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, this keeps the code letter's case.
		return text.replaceAll(altColorChar + "(?=[0-9A-FK-ORa-fk-or])", "§");
	}
}
