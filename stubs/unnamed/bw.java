// Stand-in for Minecraft 1.6.4's NBT byte array tag (named bw here).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

class bw extends cl {
    public byte[] a;

    public bw(String name, byte[] a) {
        super(name);
        this.a = a;
    }

    byte id() { return 7; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeInt(a.length); out.write(a); }

    void read(DataInput in) throws IOException { a = new byte[in.readInt()]; in.readFully(a); }

    cl b() { return new bw(name, a.clone()); }
}
