// Stand-in for Minecraft 1.6.4's NBT short tag (obfuscated name cj).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class cj extends cl {
    public short a;

    public cj(String name, short a) {
        super(name);
        this.a = a;
    }

    byte id() { return 2; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeShort(a); }

    void read(DataInput in) throws IOException { a = in.readShort(); }

    cl b() { return new cj(name, a); }
}
