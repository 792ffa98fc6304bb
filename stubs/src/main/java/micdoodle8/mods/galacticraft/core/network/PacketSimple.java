// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.network.PacketSimple): a packet of a type.
package micdoodle8.mods.galacticraft.core.network;

public class PacketSimple
{
    public enum EnumSimplePacket
    {
        /** To the server: x, y, z of a machine and the index of the button pressed. */
        S_UPDATE_DISABLEABLE_BUTTON,
        /** To the server: the id of the schematic page to open. */
        S_OPEN_SCHEMATIC_PAGE,
        /** To the server: the player unlocks the schematic in the schematic table. */
        S_UNLOCK_NEW_SCHEMATIC,
        /** To the server: a locked chest was opened without the key of its tier. */
        S_ON_FAILED_CHEST_UNLOCK,
        /** To the server: the client asks for the picture of the overworld seen from orbit. */
        S_REQUEST_OVERWORLD_IMAGE,
        /** To a client: x, y, z where sparks fly. */
        C_SPAWN_SPARK_PARTICLES,
        C_PLAY_SOUND_EXPLODE,
        C_PLAY_SOUND_BOSS_DEATH
    }

    public final EnumSimplePacket type;

    /** The data is taken and not kept: no receiver on the stand-in host reads it. */
    public PacketSimple(EnumSimplePacket type, Object[] data)
    {
        this.type = type;
    }
}
