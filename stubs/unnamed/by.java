// Stand-in for Minecraft 1.6.4's NBT compound tag (obfuscated name by).
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class by extends cl {
    final Map<String, cl> map = new LinkedHashMap<String, cl>();

    public by() {
        this("");
    }

    public by(String name) {
        super(name);
    }

    byte id() { return 10; }

    Object v() { return map; }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, cl> e : map.entrySet()) {
            out.writeByte(e.getValue().id());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    void read(DataInput in) throws IOException {
        map.clear();
        for (byte t = in.readByte(); t != 0; t = in.readByte()) {
            String key = in.readUTF();
            cl tag = create(t, key);
            tag.read(in);
            map.put(key, tag);
        }
    }

    /** Deep copy. */
    public by b() {
        by copy = new by(name);
        for (Map.Entry<String, cl> e : map.entrySet()) copy.map.put(e.getKey(), e.getValue().b());
        return copy;
    }

    /**
     * Keeps the tag's own name; Minecraft's setTag renames the tag to the key.
     */
    public void a(String key, cl tag) { map.put(key, tag); }

    public void a(String key, byte v) { map.put(key, new bx(key, v)); }

    public void a(String key, short v) { map.put(key, new cj(key, v)); }

    public void a(String key, int v) { map.put(key, new ce(key, v)); }

    public void a(String key, long v) { map.put(key, new ch(key, v)); }

    public void a(String key, float v) { map.put(key, new cd(key, v)); }

    public void a(String key, double v) { map.put(key, new cb(key, v)); }

    public void a(String key, String v) { map.put(key, new ck(key, v)); }

    public void a(String key, byte[] v) { map.put(key, new bw(key, v)); }

    public void a(String key, int[] v) { map.put(key, new cf(key, v)); }

    public void a(String key, boolean v) { a(key, (byte) (v ? 1 : 0)); }

    /** Whether the key is present. */
    public boolean b(String key) { return map.containsKey(key); }

    // Getters: a missing key gives 0, "", an empty array or a fresh empty compound/list.
    public byte c(String key) { cl t = map.get(key); return t == null ? 0 : ((bx) t).a; }

    /**
     * Each getter casts directly, so a tag of another type under the key throws a plain
     * ClassCastException; Minecraft's getters wrap it in a crash report.
     */
    public short d(String key) { cl t = map.get(key); return t == null ? 0 : ((cj) t).a; }

    public int e(String key) { cl t = map.get(key); return t == null ? 0 : ((ce) t).a; }

    public long f(String key) { cl t = map.get(key); return t == null ? 0 : ((ch) t).a; }

    public float g(String key) { cl t = map.get(key); return t == null ? 0 : ((cd) t).a; }

    public double h(String key) { cl t = map.get(key); return t == null ? 0 : ((cb) t).a; }

    public String i(String key) { cl t = map.get(key); return t == null ? "" : ((ck) t).a; }

    public byte[] j(String key) { cl t = map.get(key); return t == null ? new byte[0] : ((bw) t).a; }

    public int[] k(String key) { cl t = map.get(key); return t == null ? new int[0] : ((cf) t).a; }

    public by l(String key) { cl t = map.get(key); return t == null ? new by(key) : (by) t; }

    public cg m(String key) { cl t = map.get(key); return t == null ? new cg(key) : (cg) t; }

    public boolean n(String key) { return c(key) != 0; }

    /** Readable names of b(String) and e(String). */
    public boolean hasKey(String key) { return b(key); }

    public int getInteger(String key) { return e(key); }
}
