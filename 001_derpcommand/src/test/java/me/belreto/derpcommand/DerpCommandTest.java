/*
 * Loads the plug-in into a temporary folder with Bukkit.load in each test, then checks files on
 * disk or the text a command prints. The class doubles as a sender with no permissions, and run
 * captures System.out so replies compare as plain strings.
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
     * Refuses every permission, so commands sent as this test reach their no-permission reply.
     */
    public boolean hasPermission(String permission) {
        return false;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    static String run(CommandSender sender, String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Sender messages and the stub's "[Server]" echo of unhandled lines both go to System.out,
        // so this buffer collects the whole reply.
        System.setOut(new PrintStream(out, true));
        Bukkit.dispatchCommand(sender, line);
        return out.toString().trim();
    }

    @Test
    public void enableWritesConfig() throws Exception {
        Bukkit.load(folder.getRoot());
        assertTrue(new File(folder.getRoot(), "DerpCommand/config.yml").exists());
    }

    @Test
    public void randomRunsFilledCommand() throws Exception {
        Bukkit.load(folder.getRoot());
        assertEquals("[Server] give Steve diamond 1", run(Bukkit.getConsoleSender(), "random Steve"));
    }

    @Test
    public void disableSavesConfig() throws Exception {
        Bukkit.load(folder.getRoot());
        File config = new File(folder.getRoot(), "DerpCommand/config.yml");
        // Deleting the file after load makes its reappearance proof that onDisable saved it.
        config.delete();
        DerpCommand.INSTANCE.onDisable();
        assertTrue(config.exists());
    }

    @Test
    public void errors() throws Exception {
        // Written before load so it is read instead of the bundled config; its template has two
        // placeholders, so one argument is too few.
        Files.writeString(folder.newFolder("DerpCommand").toPath().resolve("config.yml"), "other: ['say {0} {1}']");
        Bukkit.load(folder.getRoot());
        assertEquals("Invalid argument count.", run(Bukkit.getConsoleSender(), "random other a"));
        assertEquals("Specified list doesn't exist.", run(Bukkit.getConsoleSender(), "random"));
        assertTrue(run(this, "random other a b").startsWith("You don't have the required permission"));
    }
}
