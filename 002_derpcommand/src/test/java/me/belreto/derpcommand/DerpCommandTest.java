/*
 * Exercises the plug-in's commands through the Bukkit stubs: the @Before method loads it into a
 * fresh temporary folder before every test, and run sends lines as the console, which holds every
 * permission in the stub.
 */
package me.belreto.derpcommand;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class DerpCommandTest implements CommandSender {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds no permission, which the last check in errors relies on.
     */
    public boolean hasPermission(String permission) {
        return false;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    static String run(String line) {
        return run(Bukkit.getConsoleSender(), line);
    }

    static String run(CommandSender sender, String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Bukkit.dispatchCommand(sender, line);
        return out.toString().trim();
    }

    @Before
    public void load() throws Exception {
        Bukkit.load(folder.getRoot());
    }

    @Test
    public void enableSavesConfig() {
        assertTrue(new File(folder.getRoot(), "DerpCommand/config.yml").exists());
    }

    @Test
    public void randomRollAndDcomRandomRunFilledCommand() {
        // random with a list name, roll with only a player name, and dcom random all give the same
        // result; a command line no plug-in owns is echoed after "[Server] ".
        assertEquals("[Server] give Steve diamond 1", run("random default Steve"));
        assertEquals("[Server] give Alex diamond 1", run("roll Alex"));
        assertEquals("[Server] give Bob diamond 1", run("dcom random default Bob"));
    }

    @Test
    public void helpShowsCommands() {
        assertTrue(run("dcom help").startsWith("/dcom reload - Reload the plugin"));
    }

    @Test
    public void reloadAndUpdateReadEditedConfig() throws Exception {
        // The running plug-in ignores this edit until dcom reload rereads the file; the new file
        // has no default list, hence the error for random default.
        Files.writeString(folder.getRoot().toPath().resolve("DerpCommand/config.yml"), "other: ['say {0}']");
        assertEquals("DerpCommand reloaded.", run("dcom reload"));
        assertEquals("[Server] say X", run("random other X"));
        assertEquals("Specified list doesn't exist. (default)", run("random default"));
        assertEquals("DerpCommand reloaded.", run("dcom update"));
    }

    @Test
    public void errors() {
        // An unknown sub-command and a bare dcom both return false, so each prints the same usage
        // text.
        assertEquals(run("dcom"), run("dcom nonsense"));
        assertTrue(run("dcom").startsWith("/dcom <"));
        assertEquals("Invalid argument count.", run("roll default a b"));
        assertTrue(run(this, "dcom random default").startsWith("You don't have the required permission"));
    }
}
