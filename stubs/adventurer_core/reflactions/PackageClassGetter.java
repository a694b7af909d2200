// Stand-in for the Adventurer Core library's PackageClassGetter: lists the classes of a package found on the classpath.
package adventurer_core.reflactions;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class PackageClassGetter
{
    /**
     * The classes directly in the package (nested classes included, sub-packages not), from every
     * folder and jar that holds it, sorted by name so that every run lists them in the same order.
     */
    public static List<Class<?>> getClasses(String packageName) throws IOException, ClassNotFoundException, URISyntaxException
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = PackageClassGetter.class.getClassLoader();
        String path = packageName.replace('.', '/');
        TreeSet<String> names = new TreeSet<String>();
        Enumeration<URL> urls = loader.getResources(path);
        while (urls.hasMoreElements())
        {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol()))
            {
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) continue;
                for (File file : files)
                    if (file.isFile() && file.getName().endsWith(".class"))
                        addName(names, packageName, file.getName());
            }
            else if ("jar".equals(url.getProtocol()))
            {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                JarFile jar = connection.getJarFile();
                try
                {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();)
                    {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(path + "/") && entry.indexOf('/', path.length() + 1) < 0 && entry.endsWith(".class"))
                            addName(names, packageName, entry.substring(path.length() + 1));
                    }
                }
                finally
                {
                    jar.close();
                }
            }
        }
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String name : names) classes.add(Class.forName(name, false, loader));
        return classes;
    }

    private static void addName(TreeSet<String> names, String packageName, String fileName)
    {
        String simple = fileName.substring(0, fileName.length() - ".class".length());
        if (!simple.equals("package-info")) names.add(packageName + "." + simple);
    }
}
