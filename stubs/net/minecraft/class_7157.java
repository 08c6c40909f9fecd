// Stand-in for Minecraft's command registry access, which the mod receives and never uses.
package net.minecraft;

public interface class_7157 {
}
