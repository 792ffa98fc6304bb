// Stand-in for FML 1.7.10 (cpw.mods.fml.relauncher.FMLInjectionData): the versions FML was launched with; this host
// stands in for FML 7.10.99.99 on Minecraft 1.7.10 (MCP 9.05).
package cpw.mods.fml.relauncher;

import java.io.File;

public class FMLInjectionData {
    static String major = "7";
    static String minor = "10";
    static String rev = "99";
    static String build = "99";
    static String mccversion = "1.7.10";
    static String mcpversion = "9.05";
    static File minecraftHome = new File(".");

    /** major, minor, rev, build, Minecraft version, MCP version, Minecraft home. */
    public static Object[] data() {
        return new Object[] {major, minor, rev, build, mccversion, mcpversion, minecraftHome};
    }
}
