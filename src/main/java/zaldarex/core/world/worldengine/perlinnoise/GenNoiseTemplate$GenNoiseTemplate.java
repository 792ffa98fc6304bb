/*
 * Holds one static helper that returns its string argument unchanged.
 */
package zaldarex.core.world.worldengine.perlinnoise;

public class GenNoiseTemplate$GenNoiseTemplate
{
	static final String ڭ(String s)
	{
		return s;
	}
}
