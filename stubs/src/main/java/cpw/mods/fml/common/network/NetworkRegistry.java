// Stand-in for FML 1.7.10 (cpw.mods.fml.common.network.NetworkRegistry): keeps each mod's GUI handler.
package cpw.mods.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

public enum NetworkRegistry {
    INSTANCE;

    public final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        this.guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return this.guiHandlers.get(mod);
    }

    /** Where a packet goes; the stand-in host has no connection, so nothing reads the place. */
    public static class TargetPoint {
        public TargetPoint(int dimension, double x, double y, double z, double range) {
        }
    }
}
