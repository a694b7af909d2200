// Stand-in for Minecraft 1.6.4's NBT byte tag (obfuscated name bx).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class bx extends cl {
    public byte a;

    public bx(String name, byte a) {
        super(name);
        this.a = a;
    }

    byte id() { return 1; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeByte(a); }

    void read(DataInput in) throws IOException { a = in.readByte(); }

    cl b() { return new bx(name, a); }
}
