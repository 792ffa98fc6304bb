// Stand-in for Minecraft 1.7.10 (net.minecraft.util.IProgressUpdate): receives progress reports (nothing calls it
// here).
package net.minecraft.util;

public interface IProgressUpdate {
}
