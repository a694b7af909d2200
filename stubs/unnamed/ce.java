// Stand-in for Minecraft 1.6.4's NBT int tag (obfuscated name ce).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ce extends cl {
    public int a;

    public ce(String name, int a) {
        super(name);
        this.a = a;
    }

    byte id() { return 3; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeInt(a); }

    void read(DataInput in) throws IOException { a = in.readInt(); }

    cl b() { return new ce(name, a); }
}
