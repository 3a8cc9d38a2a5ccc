/*
 * Plugin entry point that, on enable, files each string from the config's top-level lists by how
 * many placeholders it has. It then registers the random command executor and exposes the map and
 * a shared Random through a static instance.
 */
package me.belreto.derpcommand;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.plugin.java.JavaPlugin;

public class DerpCommand extends JavaPlugin {

	public static DerpCommand INSTANCE;

	/**
	 * Maps each config key to a placeholder count, and each count to the strings with that count.
	 */
	public Map<String, Map<Integer, List<String>>> commandMap = new HashMap<>();
	public Random random = new Random();

	@Override
	public void onEnable() {
		INSTANCE = this;

		for (String k : getConfig().getKeys(false)) {
			if (!getConfig().isList(k)) {
				continue;
			}
			if (commandMap.get(k) == null) {
				commandMap.put(k, new HashMap<>());
			}
			for (String s : getConfig().getStringList(k)) {
				int i = 0;
				// Counting stops at the first missing index, so "say {0} {2}" is filed under 1.
				while (s.contains("{" + i + "}")) {
					i++;
				}
				if (commandMap.get(k).get(i) == null) {
					commandMap.get(k).put(i, new ArrayList<>());
				}
				commandMap.get(k).get(i).add(s);
			}
		}

		getCommand("random").setExecutor(new RandomCommand());

		// The config is saved only when no config.yml exists yet in the data folder.
		if (!(new File(getDataFolder().toPath() + "/config.yml").exists())) {
			saveConfig();
		}
	}

	@Override
	public void onDisable() {
		if (!(new File(getDataFolder().toPath() + "/config.yml").exists())) {
			saveConfig();
		}
	}

}
