// Stand-in for Minecraft 1.6.4's resource location (obfuscated name bjo): a domain and a path.
package unnamed;

public class bjo
{
    private final String domain, path;

    public bjo(String domain, String path)
    {
        this.domain = domain;
        this.path = path;
    }

    /** "domain:path"; without a colon the domain is "minecraft". */
    public bjo(String location)
    {
        int i = location.indexOf(':');
        this.domain = i < 0 ? "minecraft" : location.substring(0, i);
        this.path = i < 0 ? location : location.substring(i + 1);
    }

    public String getDomain() { return domain; }
    public String getPath() { return path; }

    @Override
    public String toString() { return domain + ":" + path; }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof bjo && toString().equals(o.toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
