// Stand-in for Minecraft's draw context; nothing is drawn through it here.
package net.minecraft;

public class class_332 {
}
