// Stand-in for Minecraft 1.6.4's resource manager (obfuscated name bjp); Default reads assets/<domain>/<path> from the classpath.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public interface bjp
{
    Resource a(bjo location) throws IOException;

    /** A found resource; b() gives its content. */
    interface Resource
    {
        InputStream b();
    }

    class Default implements bjp
    {
        public Resource a(bjo location) throws IOException
        {
            // Only the classpath is searched here, while Minecraft's resource manager looks
            // through the loaded resource packs.
            String name = "assets/" + location.getDomain() + "/" + location.getPath();
            ClassLoader cl = bjp.class.getClassLoader();
            InputStream in = cl == null ? null : cl.getResourceAsStream(name);
            if (in == null) throw new FileNotFoundException(location.toString());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } finally {
                in.close();
            }
            final byte[] data = out.toByteArray();
            return new Resource() {
                public InputStream b() { return new ByteArrayInputStream(data); }
            };
        }
    }
}
