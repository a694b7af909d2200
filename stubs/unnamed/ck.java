// Stand-in for Minecraft 1.6.4's NBT string tag (obfuscated name ck).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ck extends cl {
    public String a;

    public ck(String name, String a) {
        super(name);
        this.a = a;
    }

    byte id() { return 8; }

    Object v() { return a; }

    /**
     * Null is written as empty; Minecraft's string tag rejects null when constructed.
     */
    void write(DataOutput out) throws IOException { out.writeUTF(a == null ? "" : a); }

    void read(DataInput in) throws IOException { a = in.readUTF(); }

    cl b() { return new ck(name, a); }
}
