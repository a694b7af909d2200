// Stand-in for Minecraft 1.6.4's sound manager (obfuscated name bln): keeps loaded sound names, records plays.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class bln
{
    /** Sounds added, e.g. "dalrarex:defend.ogg". */
    public final List<String> loaded = Collections.synchronizedList(new ArrayList<String>());
    /** Plays, as "name volume pitch". */
    public final List<String> played = Collections.synchronizedList(new ArrayList<String>());

    public void a(String sound)
    {
        loaded.add(sound);
        Recorder.log("addSound " + sound);
    }

    /** A sound at a position. */
    public void a(String name, float x, float y, float z, float volume, float pitch)
    {
        String line = name + " " + volume + " " + pitch;
        played.add(line);
        Recorder.log("play " + line);
    }
}
