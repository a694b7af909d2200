// Stand-in for Minecraft 1.6.4's NBT float tag (obfuscated name cd).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class cd extends cl {
    public float a;

    public cd(String name, float a) {
        super(name);
        this.a = a;
    }

    byte id() { return 5; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeFloat(a); }

    void read(DataInput in) throws IOException { a = in.readFloat(); }

    cl b() { return new cd(name, a); }
}
