// Stand-in for Minecraft 1.6.4's NBT stream helper (obfuscated name ci).
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** A named root compound: type byte 10, UTF name, payload. */
public class ci {
    /** Reads a plain root compound. */
    public static by a(DataInput in) throws IOException {
        byte t = in.readByte();
        if (t != 10) throw new IOException("Root tag must be a named compound tag, not type " + t);
        by root = new by(in.readUTF());
        root.read(in);
        return root;
    }

    /** Writes a plain root compound. */
    public static void a(by root, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF(root.name == null ? "" : root.name);
        root.write(out);
    }

    /** Reads a gzipped root compound and closes the stream. */
    public static by a(InputStream in) throws IOException {
        try {
            return a((DataInput) new DataInputStream(new GZIPInputStream(in)));
        } finally {
            in.close();
        }
    }

    /** Writes a gzipped root compound and closes the stream. */
    public static void a(by root, OutputStream out) throws IOException {
        try {
            DataOutputStream d = new DataOutputStream(new GZIPOutputStream(out));
            a(root, (DataOutput) d);
            d.close();
        } finally {
            out.close();
        }
    }

    public static by a(byte[] data) throws IOException {
        return a(new ByteArrayInputStream(data));
    }

    public static byte[] a(by root) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        a(root, out);
        return out.toByteArray();
    }
}
