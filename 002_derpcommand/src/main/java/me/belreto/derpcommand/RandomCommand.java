/*
 * Runs a random console command taken from a configured list, choosing the template whose
 * placeholder count equals the number of arguments passed and filling those placeholders with the
 * arguments.
 */
package me.belreto.derpcommand;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RandomCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] rawArgs) {

        // If the first argument names an existing list it selects that list; otherwise "default"
        // is used, e.g. ["kits","Steve"] picks "kits" while ["Steve"] falls back to "default".
        String listName = (rawArgs.length > 0 && DerpCommand.INSTANCE.commandMap.get(rawArgs[0]) != null ? rawArgs[0] : "default");
        // The list-name argument is dropped from the substitution values only when it was consumed
        // as the list name.
        int argsStart = (rawArgs.length < 1 || !listName.equals(rawArgs[0]) ? 0 : 1);

        if (sender.hasPermission("derpcommands.list." + listName) || sender.hasPermission("derpcommands.list.*")) {
            String[] args = Arrays.copyOfRange(rawArgs, argsStart, rawArgs.length);

            List<String> commandList;

            // A NullPointerException here means the chosen list has no entry in commandMap.
            try {
                commandList = DerpCommand.INSTANCE.commandMap.get(listName).get(args.length);
            } catch (NullPointerException e) {
                sender.sendMessage("Specified list doesn't exist. (" + listName + ")");
                return true;
            }

            // No template uses exactly as many placeholders as arguments were given.
            if (commandList == null) {
                sender.sendMessage("Invalid argument count.");
                return true;
            }

            String selectedCommand = commandList.get(DerpCommand.INSTANCE.random.nextInt(commandList.size()));

            // Each argument replaces every occurrence of its matching placeholder.
            for (int i = 0; i < args.length; i++)
                selectedCommand = selectedCommand.replace("{" + i + "}", args[i]);

            // The command runs as the console, not as the sender.
            return Bukkit.dispatchCommand(Bukkit.getConsoleSender(), selectedCommand);
        } else {
            sender.sendMessage("You don't have the required permission to use this command.");
            return true;
        }
    }
}
