// Stand-in for a Bukkit server and its plug-in manager, taking the console lines README.md lists.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager {
	final CommandSender console = System.out::println;
	private final File folder;
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> joinedBefore = new HashSet<>();
	private JavaPlugin plugin;

	public Server(File folder) {
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("server")).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Object plugin) {
		listeners.add(listener);
	}

	public void run(BufferedReader in) throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description = new Yaml().loadAs(getClass().getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
		plugin = (JavaPlugin) Class.forName(description.main).getConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.name));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("join")) {
				online.put(words[1], new Player(words[1], List.of(words).subList(2, words.length), !joinedBefore.add(words[1])));
				fire(new PlayerJoinEvent(online.get(words[1]), words[1] + " joined the game"));
			} else if (words[0].equals("quit")) {
				fire(new PlayerQuitEvent(online.get(words[1]), words[1] + " left the game"));
				online.remove(words[1]);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				dispatch(online.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else {
				dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}

	void broadcast(String message) {
		console.sendMessage(message);
		online.values().forEach(player -> player.sendMessage(message));
	}

	// Hands the event to its @EventHandler methods, then shows its line unless emptied.
	private void fire(PlayerEvent event) throws Exception {
		// Unlike Bukkit, handlers run in registration order with no EventPriority ordering, and an
		// exception from one propagates out of run instead of being logged.
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		if (!event.getMessage().isEmpty()) {
			broadcast(event.getMessage());
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		// Label lookup is case-sensitive here; Bukkit lowercases command names.
		Command command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.execute(sender, label, args)) {
			sender.sendMessage("/" + label);
		}
	}
}
