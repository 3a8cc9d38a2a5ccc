/*
 * Routes a command to a sub-command executor registered with put under the name given as the first
 * argument.
 */
package me.belreto.derpcommand;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BaseCommand implements CommandExecutor {

    private final Map<String, CommandExecutor> subCommands = new HashMap<>();

    public void put(String name, CommandExecutor executor) {
        subCommands.put(name, executor);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {
        CommandExecutor subCommand = (arguments.length > 0 ? subCommands.get(arguments[0]) : null);
        // For {"random","default","Bob"} the "random" executor runs with label "random" and args
        // {"default","Bob"}; no argument or an unknown name gives false, so the command's usage is
        // shown.
        return subCommand != null && subCommand.onCommand(sender, command, arguments[0], Arrays.copyOfRange(arguments, 1, arguments.length));
    }
}
