package com.dalrarex;

import com.dalrarex.example.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Recorder;
import unnamed.ye;

/** Boots the mod once per JVM through the example's host part, with a client; test classes extend it and act as the host does. */
public class TestHost
{
    public static final Host host = boot();

    private static Host boot()
    {
        try
        {
            File dir = new File("target/test-run/game").getAbsoluteFile();
            delete(dir);
            return new Host(dir, true);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static void delete(File f)
    {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    /** Runs n game ticks (server, then client); packets reach the other side on its next tick. */
    public static void ticks(int n)
    {
        for (int i = 0; i < n; i++) host.tick();
    }

    /** Puts a stack in the selected hotbar slot of the server player, and its copy on the client. */
    public static ye hold(ye stack)
    {
        host.player.bn.c = host.clientPlayer.bn.c = 0;
        host.player.bn.a[0] = stack;
        host.clientPlayer.bn.a[0] = stack == null ? null : stack.m();
        return stack;
    }

    /** Empties both players' inventories. */
    public static void clearInventory()
    {
        for (int i = 0; i < 36; i++) host.player.bn.a[i] = host.clientPlayer.bn.a[i] = null;
    }

    /** A right click with the held item: on the client, then on the server, then one tick. */
    public static void rightClick()
    {
        host.clientPlayer.useHeldItem();
        host.player.useHeldItem();
        ticks(1);
    }

    /** Runs main of a class that does not extend TestHost in a JVM of its own, on the tests' class path; returns its exit status. */
    public static int exitStatus(Class<?> main) throws Exception
    {
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), main.getName()).inheritIO().start().waitFor();
    }

    /** The lines the recording renderer, font, textures and sounds logged while r ran. */
    public static List<String> recorded(Runnable r)
    {
        Recorder.log.clear();
        r.run();
        return new ArrayList<String>(Recorder.log);
    }
}
