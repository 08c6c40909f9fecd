// Stand-in for Minecraft's registry key; a plain replacement of the host's class.
package net.minecraft;

public record class_5321<T>(class_2960 method_29177) {
}
