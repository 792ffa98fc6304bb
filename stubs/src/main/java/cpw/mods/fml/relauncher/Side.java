// Stand-in for FML 1.7.10 (cpw.mods.fml.relauncher.Side): the two sides a class may run on.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
