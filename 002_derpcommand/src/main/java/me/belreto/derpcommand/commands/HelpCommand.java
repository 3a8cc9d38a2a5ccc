/*
 * Shows the usage lines to senders holding the help permission and a refusal message to everyone
 * else.
 */
package me.belreto.derpcommand.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] arguments) {
        if (commandSender.hasPermission("derpcommands.help")) {
            commandSender.sendMessage("/dcom reload - Reload the plugin");
            commandSender.sendMessage("/roll <list> [args...] - Run a random command from <list> with the given arguments");
        } else {
            commandSender.sendMessage("You don't have the required permission to use this command.");
        }
        // Returning true in both branches keeps Bukkit from also printing the command's usage
        // text.
        return true;
    }
}
