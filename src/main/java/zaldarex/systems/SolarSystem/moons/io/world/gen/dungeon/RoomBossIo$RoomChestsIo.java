/*
 * Hands back the string it is given, unchanged.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen.dungeon;

public class RoomBossIo$RoomChestsIo
{
	static String 崹(String s)
	{
		return s;
	}
}
