// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard: the host (the run) presses and releases keys.
package org.lwjgl.input;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Keyboard
{
    public static final int KEY_LSHIFT = 42, KEY_C = 46, KEY_RSHIFT = 54, KEY_UP = 200, KEY_DOWN = 208;

    private static final Set<Integer> down = Collections.synchronizedSet(new HashSet<Integer>());

    public static boolean isKeyDown(int key)
    {
        return down.contains(key);
    }

    /** Host side: the key goes down. */
    public static void press(int key)
    {
        down.add(key);
    }

    /** Host side: the key comes up. */
    public static void release(int key)
    {
        down.remove(key);
    }
}
