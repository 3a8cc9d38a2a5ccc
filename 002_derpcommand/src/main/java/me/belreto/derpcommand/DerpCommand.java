/*
 * Plugin entry point that, on enable, turns every top-level config list into command templates
 * grouped first by list name and then by how many numbered placeholders each template uses, and
 * registers the command executors. RandomCommand reads commandMap and random through the static
 * INSTANCE, so it depends on onEnable having run first.
 */
package me.belreto.derpcommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.belreto.derpcommand.commands.HelpCommand;
import me.belreto.derpcommand.commands.ReloadCommand;

import org.bukkit.plugin.java.JavaPlugin;

public class DerpCommand extends JavaPlugin {

    /**
     * Static handle assigned in onEnable and null until then.
     */
    public static DerpCommand INSTANCE;

    public BaseCommand baseCommand = new BaseCommand();
    public Map<String, Map<Integer, List<String>>> commandMap;
    public Random random = new Random();

    @Override
    public void onDisable() {
    }

    @Override
    public void onEnable() {
        INSTANCE = this;

        commandMap = new HashMap<>();

        for (String section : getConfig().getKeys(false)) {
            // Non-list sections are skipped, so they never become selectable lists.
            if (!getConfig().isList(section))
                continue;

            if (commandMap.get(section) == null)
                commandMap.put(section, new HashMap<>());

            List<String> commandList = getConfig().getStringList(section);

            for (String command : commandList) {
                // Count the consecutive placeholders {0}, {1}, ... to group commands by argument count
                int i = 0;
                // Counting stops at the first missing index: "give {0} diamond {1}" gives 2, but
                // "say {1}" gives 0 because {0} is absent.
                while (command.contains("{" + i + "}"))
                    i++;

                if (commandMap.get(section).get(i) == null)
                    commandMap.get(section).put(i, new ArrayList<>());

                // Templates with the same placeholder count share a list, which RandomCommand
                // later picks from at random.
                commandMap.get(section).get(i).add(command);
            }
        }

        getCommand("random").setExecutor(new RandomCommand());

        getCommand("dcom").setExecutor(baseCommand);
        baseCommand.put("update", new ReloadCommand());
        baseCommand.put("reload", new ReloadCommand());
        baseCommand.put("help", new HelpCommand());
        baseCommand.put("random", new RandomCommand());

        // Writes the loaded configuration back to disk.
        this.saveConfig();
    }
}
