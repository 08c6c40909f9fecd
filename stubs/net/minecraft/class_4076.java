// Stand-in for Minecraft's chunk section position helpers; a plain replacement of the host's class.
package net.minecraft;

public final class class_4076 {
    public static int method_18675(int coord) {
        return coord >> 4;
    }
}
