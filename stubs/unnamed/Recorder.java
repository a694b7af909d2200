// Recording log of the stand-in host (no Minecraft class): GL11, tessellator, font, textures, item renderer, particles and sounds append one line per call.
package unnamed;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Recorder
{
    /** Every recorded line, in call order. */
    public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    /** Display list being compiled (GL11.glNewList), or null; its lines run on glCallList. */
    private static List<String> compiling;
    private static boolean execute;

    public static synchronized void log(String line)
    {
        if (compiling != null) {
            compiling.add(line);
            if (!execute) return;
        }
        log.add(line);
    }

    /** Sends the next lines into buffer (null ends it); with execute they are also logged. */
    public static synchronized void capture(List<String> buffer, boolean execute)
    {
        compiling = buffer;
        Recorder.execute = execute;
    }

    public static void print(PrintStream out)
    {
        synchronized (log) {
            for (String s : log) out.println(s);
        }
    }
}
