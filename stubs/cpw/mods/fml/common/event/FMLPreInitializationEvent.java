// Stand-in for FML's pre-initialization event: carries the configuration directory.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File configDir;

    public FMLPreInitializationEvent(File configDir)
    {
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory()
    {
        return configDir;
    }
}
