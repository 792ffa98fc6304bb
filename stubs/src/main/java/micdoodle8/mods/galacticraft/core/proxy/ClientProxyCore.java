// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore): the core mod's client state: the overworld picture seen from orbit (none has arrived on the stand-in host) and the rarity of its items.
package micdoodle8.mods.galacticraft.core.proxy;

import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.item.EnumRarity;

public class ClientProxyCore
{
    /** The rarity Galacticraft's items show (the stand-in's rarities are the vanilla ones: the rare one). */
    public static EnumRarity galacticraftItem = EnumRarity.rare;

    /** Whether the overworld picture was asked of the server, whether it arrived, and the picture. */
    public static boolean overworldTextureRequestSent = false;
    public static boolean overworldTexturesValid = false;
    public static DynamicTexture overworldTextureClient;
}
