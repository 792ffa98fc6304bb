/*
 * A lone static helper that returns the text it receives unchanged.
 */
package zaldarex.core.client.particles;

public class EntityJetpackFlameFX$EntityGreenPortalFX
{
	static String 侶(String text)
	{
		return text;
	}
}
