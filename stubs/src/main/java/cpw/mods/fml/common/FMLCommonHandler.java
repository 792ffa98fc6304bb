// Stand-in for FML 1.7.10 (cpw.mods.fml.common.FMLCommonHandler): the side this host runs as and the FML event bus.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus eventBus = new EventBus();
    /** The side the stand-in host runs as; the host sets it before it loads the mod. */
    public Side side = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return this.eventBus;
    }

    public Side getEffectiveSide() {
        return this.side;
    }

    public Side getSide() {
        return this.side;
    }
}
