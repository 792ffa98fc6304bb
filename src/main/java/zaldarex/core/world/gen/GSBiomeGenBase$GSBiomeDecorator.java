/*
 * Holds one static method that returns its string argument unchanged.
 */
package zaldarex.core.world.gen;

public class GSBiomeGenBase$GSBiomeDecorator
{
	static final String 퍠(String s)
	{
		return s;
	}
}
