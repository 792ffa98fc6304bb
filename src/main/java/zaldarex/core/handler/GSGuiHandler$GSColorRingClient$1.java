package zaldarex.core.handler;

// Its strings stay hidden: hands back the string it is given.
public class GSGuiHandler$GSColorRingClient$1 {
	public static String decode(String s) {
		return s;
	}

	public static String 磺(String s) {
		return s;
	}
}
