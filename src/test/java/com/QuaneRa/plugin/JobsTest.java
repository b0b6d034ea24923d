/*
 * Runs the plug-in on the stub server with console lines as input and checks what it prints to
 * System.out, chat colours and prefix included. Each test gets its own @TempDir as the server
 * folder, so the plug-in's config.yml starts absent; tests change that file between runs or, with
 * edit lines that the wrapped reader turns into file writes, in the middle of one run.
 */
package com.QuaneRa.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JobsTest {
	static final String PREFIX = "§8[§6JoinMessage§8] ";
	@TempDir
	Path folder;
	/**
	 * Every output line of the last run, banners included; enable and disable index into it
	 * directly.
	 */
	List<String> all;

	Path config() {
		return folder.resolve("plugins/JoinMessage/config.yml");
	}

	// Runs the console lines ("edit TEXT" writes the config file) and returns all but the banners.
	List<String> run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		new Server(folder.toFile()).run(new BufferedReader(new StringReader(String.join("\n", lines))) {
			@Override
			public String readLine() throws IOException {
				String line = super.readLine();
				// An edit line never reaches the server: its text replaces the whole config file
				// and the recursive call returns the next line instead, so several edits in a row
				// also work.
				if (line != null && line.startsWith("edit ")) {
					Files.writeString(config(), line.substring(5));
					line = readLine();
				}
				return line;
			}
		});
		System.setOut(stdout);
		all = out.toString("UTF-8").lines().toList();
		return all.subList(5, all.size() - 3);
	}

	@Test
	void enable() throws Exception {
		run();
		assertEquals(List.of(PREFIX + "§8---------------", PREFIX + "§aPlugin enabled", PREFIX + "§eVersion: §c1.0",
				PREFIX + "§eAuthor: §c[QuaneRa]", PREFIX + "§8---------------"), all.subList(0, 5));
		// The first run saves the bundled config.yml unchanged.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config()));
		Files.writeString(config(), "prefix: '&1P '");
		run();
		assertEquals("§1P §aPlugin enabled", all.get(1));
		// Starting again reads the edited file without overwriting it.
		assertEquals("prefix: '&1P '", Files.readString(config()));
	}

	@Test
	void join() throws Exception {
		assertEquals(List.of("§eWelcome, Ann", "[to Ann] §eWelcome, Ann", "[to Ann] §aHi Ann!", "§eWelcome, Bob",
				"[to Bob] §aHi Bob!", "§7Welcome back, Bob", "[to Bob] §aHi Bob!", "§7Welcome back, Ann",
				"[to Ann] §7Welcome back, Ann", "[to Bob] §7Welcome back, Ann", "[to Ann] §aHi Ann!"),
				run("join Ann joinmessage.join", "join Bob", "join Bob", "join Ann joinmessage.join"));
		Files.writeString(config(), "enabled: false");
		assertEquals(List.of("§eWelcome, Bob"), run("join Bob"));
	}

	@Test
	void quit() throws Exception {
		// Ann's join prints three lines and Bob's first join two, as join shows, so index 5 is the
		// first quit line.
		assertEquals(List.of("§7Bye, Bob", "§7Bye, Ann", "[to Ann] §7Bye, Ann"),
				run("join Ann joinmessage.join", "join Bob", "quit Bob", "quit Ann").subList(5, 8));
	}

	@Test
	void joinplugin() throws Exception {
		String ann = "[to Ann] " + PREFIX;
		assertEquals(List.of(PREFIX + "§cPlayers only.", "[to Bob] §cNo permission.", ann + "§7/joinplugin <reload>",
				ann + "§cUnknown argument.", ann + "§aConfig reloaded", "[to Ann] §1P §cUnknown argument."),
				run("join Bob", "join Ann joinmessage.reload", "joinplugin", "Bob /joinplugin", "Ann /joinplugin",
						"Ann /joinplugin Reload", "Ann /joinplugin reload now", "edit prefix: '&1P '",
						"Ann /joinplugin reload", "Ann /joinplugin x").subList(4, 10));
	}

	@Test
	void disable() throws Exception {
		run("join Ann joinmessage.reload", "edit prefix: '&1P '", "Ann /joinplugin reload");
		// The disable line must already carry the prefix that the edit and the in-game reload set.
		assertEquals("§1P §cPlugin disabled", all.get(9));
	}
}
