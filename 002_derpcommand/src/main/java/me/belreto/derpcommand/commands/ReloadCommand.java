/*
 * For a sender holding derpcommands.reload, rereads config.yml and then reruns onEnable against
 * the new configuration; any other sender only gets a refusal.
 */
package me.belreto.derpcommand.commands;

import me.belreto.derpcommand.DerpCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] arguments) {
        if (commandSender.hasPermission("derpcommands.reload")) {
            DerpCommand.INSTANCE.reloadConfig();
            DerpCommand.INSTANCE.onEnable();
            commandSender.sendMessage("DerpCommand reloaded.");
        } else {
            commandSender.sendMessage("You don't have the required permission to use this command.");
        }
        // True on both branches, so no usage message follows the reply.
        return true;
    }
}
