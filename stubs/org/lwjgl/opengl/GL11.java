// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: each call appends one line to unnamed.Recorder; display lists keep their lines and replay them.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Recorder;

/**
 * Unlike LWJGL, needs no OpenGL context and draws nothing; glGenLists(0) returns the next number
 * instead of OpenGL's 0, and glNewList treats any mode other than GL_COMPILE_AND_EXECUTE as
 * compile only, without OpenGL's invalid-enum error.
 */
public final class GL11
{
    public static final int GL_LIGHTING = 2896, GL_COMPILE_AND_EXECUTE = 4865;

    private static final Map<Integer, List<String>> lists = new HashMap<Integer, List<String>>();
    private static int nextList = 1;

    private GL11() {}

    public static void glPushMatrix() { Recorder.log("glPushMatrix"); }
    public static void glPopMatrix() { Recorder.log("glPopMatrix"); }
    public static void glEnable(int cap) { Recorder.log("glEnable " + cap); }
    public static void glDisable(int cap) { Recorder.log("glDisable " + cap); }
    public static void glTranslatef(float x, float y, float z) { Recorder.log("glTranslatef " + x + " " + y + " " + z); }
    public static void glRotatef(float angle, float x, float y, float z) { Recorder.log("glRotatef " + angle + " " + x + " " + y + " " + z); }
    public static void glScalef(float x, float y, float z) { Recorder.log("glScalef " + x + " " + y + " " + z); }
    public static void glScaled(double x, double y, double z) { Recorder.log("glScaled " + x + " " + y + " " + z); }
    public static void glColor4f(float r, float g, float b, float a) { Recorder.log("glColor4f " + r + " " + g + " " + b + " " + a); }

    public static synchronized int glGenLists(int range)
    {
        int first = nextList;
        nextList += range;
        Recorder.log("glGenLists " + range + " " + first);
        return first;
    }

    public static synchronized void glNewList(int list, int mode)
    {
        Recorder.log("glNewList " + list + " " + mode);
        List<String> lines = new ArrayList<String>();
        lists.put(list, lines);
        Recorder.capture(lines, mode == GL_COMPILE_AND_EXECUTE);
    }

    public static synchronized void glEndList()
    {
        Recorder.capture(null, false);
        Recorder.log("glEndList");
    }

    public static synchronized void glCallList(int list)
    {
        Recorder.log("glCallList " + list);
        List<String> lines = lists.get(list);
        if (lines != null) {
            for (String s : lines) Recorder.log(s);
        }
    }
}
