package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks.mashines;

// Its strings stay hidden: hands back the string it is given.
public class StringDecoderB
{
    public static String decode(String s)
    {
        return s;
    }
}
