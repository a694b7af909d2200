// Stand-in for Minecraft 1.6.4's NBT list tag (obfuscated name cg).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class cg extends cl {
    final List<cl> list = new ArrayList<cl>();
    /** Element tag type, written even when the list is empty. */
    byte type;

    public cg() {
        this("");
    }

    public cg(String name) {
        super(name);
    }

    byte id() { return 9; }

    Object v() { return list; }

    void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (cl t : list) {
            if (t.id() != type) throw new IOException("List of tag type " + type + " holds a tag of type " + t.id());
            t.write(out);
        }
    }

    void read(DataInput in) throws IOException {
        list.clear();
        type = in.readByte();
        for (int i = in.readInt(); i > 0; i--) {
            cl t = create(type, "");
            t.read(in);
            list.add(t);
        }
    }

    cg b() {
        cg copy = new cg(name);
        copy.type = type;
        for (cl t : list) copy.list.add(t.b());
        return copy;
    }

    /** Appends; the first element decides the element type. */
    public void a(cl tag) {
        if (list.isEmpty()) type = tag.id();
        list.add(tag);
    }

    public cl b(int i) { return list.get(i); }

    public int c() { return list.size(); }
}
