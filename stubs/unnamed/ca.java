// Stand-in for Minecraft 1.6.4's NBT end tag (named ca here).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;

class ca extends cl {
    ca() {
        super("");
    }

    byte id() { return 0; }

    Object v() { return null; }

    void write(DataOutput out) {}

    void read(DataInput in) {}

    cl b() { return new ca(); }
}
