// Stand-in for Minecraft 1.6.4's NBT base tag (obfuscated name cl).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public abstract class cl {
    String name;

    cl(String name) {
        this.name = name;
    }

    /** Tag type id of the binary layout. */
    abstract byte id();

    /** The value; equality, hash and text are taken from it. */
    abstract Object v();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    /** Deep copy. */
    abstract cl b();

    static cl create(byte id, String name) throws IOException {
        switch (id) {
            case 0: return new ca();
            case 1: return new bx(name, (byte) 0);
            case 2: return new cj(name, (short) 0);
            case 3: return new ce(name, 0);
            case 4: return new ch(name, 0L);
            case 5: return new cd(name, 0F);
            case 6: return new cb(name, 0D);
            case 7: return new bw(name, new byte[0]);
            case 8: return new ck(name, "");
            case 9: return new cg(name);
            case 10: return new by(name);
            case 11: return new cf(name, new int[0]);
            default: throw new IOException("Unknown tag type " + id);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Ignores tag names; Minecraft's tag equality compares the names as well as the type and
        // value.
        return o != null && o.getClass() == getClass() && Objects.deepEquals(v(), ((cl) o).v());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] { v() });
    }

    @Override
    public String toString() {
        Object v = v();
        if (v instanceof byte[]) return Arrays.toString((byte[]) v);
        if (v instanceof int[]) return Arrays.toString((int[]) v);
        return String.valueOf(v);
    }
}
