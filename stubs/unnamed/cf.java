// Stand-in for Minecraft 1.6.4's NBT int array tag (named cf here).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Package-private here, unlike Minecraft's public int array tag.
 */
class cf extends cl {
    public int[] a;

    public cf(String name, int[] a) {
        super(name);
        this.a = a;
    }

    byte id() { return 11; }

    Object v() { return a; }

    void write(DataOutput out) throws IOException { out.writeInt(a.length); for (int i : a) out.writeInt(i); }

    void read(DataInput in) throws IOException { a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); }

    cl b() { return new cf(name, a.clone()); }
}
