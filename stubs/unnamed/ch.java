// Stand-in for Minecraft 1.6.4's NBT long tag (obfuscated name ch).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ch extends cl {
    public long a;

    public ch(String name, long a) {
        super(name);
        this.a = a;
    }

    byte id() { return 4; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeLong(a); }

    void read(DataInput in) throws IOException { a = in.readLong(); }

    cl b() { return new ch(name, a); }
}
