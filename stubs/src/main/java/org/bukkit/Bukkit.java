// Stand-in for Bukkit and its server: loads the plug-in on the class path and runs console lines as commands.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Map<String, PluginCommand> commands = new HashMap<>();
    private static final CommandSender console = new CommandSender() {
        public boolean hasPermission(String permission) {
            return true;
        }

        public void sendMessage(String message) {
            System.out.println(message);
        }
    };

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        PluginCommand command = commands.get(words[0]);
        // Bukkit answers an unknown command by messaging the sender and returning false; this stub
        // instead prints the line after "[Server] " and returns true either way.
        if (command == null)
            System.out.println("[Server] " + commandLine);
        else
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public static JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, entry) -> {
            PluginCommand command = new PluginCommand((String) entry.get("usage"));
            commands.put(name, command);
            for (String alias : (List<String>) entry.getOrDefault("aliases", List.of()))
                commands.put(alias, command);
        });
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        JavaPlugin plugin = load(new File("plugins"));
        Scanner input = new Scanner(System.in);
        for (String line; input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop"); )
            dispatchCommand(console, line);
        plugin.onDisable();
    }
}
