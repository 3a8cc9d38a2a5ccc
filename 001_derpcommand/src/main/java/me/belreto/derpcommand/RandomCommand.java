package me.belreto.derpcommand;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RandomCommand implements CommandExecutor {

    /**
     * Executes the given command, returning its success.
     * <br>
     * If false is returned, then the "usage" plugin.yml entry for this command
     * (if defined) will be sent to the player.
     *
     * @param commandSender Source of the command
     * @param command       Command which was executed
     * @param label         Alias of the command which was used
     * @param rawArgs       Passed command arguments
     * @return true if a valid command, otherwise false
     */
    @Override
    public boolean onCommand(
            final CommandSender commandSender,
            final Command command,
            final String label,
            final String[] rawArgs
    ) {
        String list = "default";
        int start = 1;

        if (rawArgs.length > 0 && DerpCommand.INSTANCE.commandMap.get(rawArgs[0]) != null) {
            list = rawArgs[0];
        }

        if (rawArgs.length < 1 || !list.equals(rawArgs[0])) {
            start = 0;
        }

        if (!commandSender.hasPermission("derpcommands." + list) && !commandSender.hasPermission("derpcommands.*")) {
            commandSender.sendMessage("You don't have the required permission to use this command.");
            return true;
        }

        String[] args = Arrays.copyOfRange(rawArgs, start, rawArgs.length);
        List<String> commandList;

        try {
            commandList = DerpCommand.INSTANCE.commandMap.get(list).get(args.length);
        }
        catch (NullPointerException e) {
            commandSender.sendMessage("Specified list doesn't exist.");
            return true;
        }


        if (commandList == null) {
            commandSender.sendMessage("Invalid argument count.");
            return true;
        }

        String selectedCommand = commandList.get(DerpCommand.INSTANCE.random.nextInt(commandList.size()));
        for (int i = 0; i < args.length; i++) {
            selectedCommand = selectedCommand.replace("{" + i + "}", args[i]);
        }

        return Bukkit.dispatchCommand(Bukkit.getConsoleSender(), selectedCommand);
    }

}
