/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

public class RoomBossIo$RoomSpawnerIo
{
	static String 㚝(String s)
	{
		return s;
	}
}
