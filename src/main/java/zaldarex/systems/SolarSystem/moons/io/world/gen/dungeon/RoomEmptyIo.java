/*
 * Defines a dungeon room that is an empty box with walls a few blocks across on each side and a
 * random size. The constructor fixes the size from a seed built from the world value and the
 * room's coordinates. generate then carves the box into the chunk arrays, and getBoundingBox
 * reports its horizontal footprint.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

import zaldarex.core.world.gen.dungeon.GSDungeonBoundingBox;
import zaldarex.core.world.gen.dungeon.GSDungeonRoom;
import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;

public class RoomEmptyIo extends GSDungeonRoom
{
    /**
     * Stay zero when worldObj is null, which collapses the room to its shell.
     */
    int sizeX,sizeY,sizeZ;

    public RoomEmptyIo(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection moveDir)
    {
        super(dungeon, x, y, z, moveDir);
        if(worldObj != null)
        {
            // The same world and coordinates always give the same size, so the room is rebuilt
            // identically across chunks.
            Random ran = new Random(worldObj.func_72905_C()*x*y*57*z);
            // Gives 5 to 8; sizeY below is 7 or 8, and sizeZ is 5 to 8.
            sizeX = 5 + ran.nextInt(4);
            sizeY = 7 + ran.nextInt(2);
            sizeZ = 5 + ran.nextInt(4);
        }
    }

    @Override
    public void generate(Block[] blocks, byte[] meta, int chunkX, int chunkZ)
    {
        // Each loop runs one block past the interior on both ends; with posX=10 and sizeX=5, x
        // goes 9 to 15 and leaves a 5-wide interior.
        for(int x = posX - 1; x <= posX + sizeX; x++)
        {
            for(int y = posY - 1; y <= posY + sizeY; y++)
            {
                for(int z = posZ - 1; z <= posZ + sizeZ; z++)
                {
                    // A cell on any outer face gets shell blocks; every other cell is emptied.
                    if(x ==  posX - 1 ||  x == posX + sizeX || y ==  posY - 1 || y == posY + sizeY || z ==  posZ - 1 || z == posZ + sizeZ)
                    {
                        if(y ==  posY - 1 || x == posX + sizeX) {
                            placeBlock(blocks, meta, x, y, z, chunkX, chunkZ, dungeonInstance.DUNGEON_FLOOR_ID, dungeonInstance.DUNGEON_FLOOR_META);
                        }
                        if(y == posY + sizeY  || x ==  posX - 1 ||x == posX + sizeX || z ==  posZ - 1 || z == posZ + sizeZ)
                            placeBlock(blocks, meta, x, y, z, chunkX, chunkZ, dungeonInstance.DUNGEON_WALL_ID, dungeonInstance.DUNGEON_WALL_META);
                        if(y == posY + sizeY || x == posX + sizeX + 1)
                            placeBlock(blocks, meta, x, y, z, chunkX, chunkZ, dungeonInstance.DUNGEON_TOP_ID, dungeonInstance.DUNGEON_TOP_META);
                    }
                    else
                    {
                        placeBlock(blocks, meta, x, y, z, chunkX, chunkZ, Blocks.field_150350_a, 0);
                    }
                }
            }
        }
    }

    @Override
    protected void handleTileEntities(Random ranGen)
    {

    }

    @Override
    public GSDungeonBoundingBox getBoundingBox()
    {
        // Covers only x and z, from posX to posX+sizeX, so the shell at posX-1 and posZ-1 lies
        // outside it.
        return new GSDungeonBoundingBox(this.posX, this.posZ, this.posX + this.sizeX, this.posZ   + this.sizeZ);
    }

    @Override
    protected GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection moveDir)
    {
        // The new room derives its own size from its own coordinates.
        return new RoomEmptyIo(dungeon, x, y, z, moveDir);
    }
}
