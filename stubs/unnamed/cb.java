// Stand-in for Minecraft 1.6.4's NBT double tag (obfuscated name cb).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT double tag holding one double, eight bytes when written.
 */
public class cb extends cl {
    public double a;

    public cb(String name, double a) {
        super(name);
        this.a = a;
    }

    byte id() { return 6; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeDouble(a); }

    void read(DataInput in) throws IOException { a = in.readDouble(); }

    cl b() { return new cb(name, a); }
}
