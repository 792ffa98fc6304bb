// Stand-in for FML 1.7.10 (cpw.mods.fml.common.event.FMLPreInitializationEvent): gives the mod its config folder.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDirectory;

    public FMLPreInitializationEvent(File configDirectory) {
        this.configDirectory = configDirectory;
    }

    public File getModConfigurationDirectory() {
        return this.configDirectory;
    }
}
