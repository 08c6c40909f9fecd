// Stand-in for Minecraft's block list: only air; a plain replacement of the host's class.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = class_7923.field_41175.register(new class_2960("minecraft", "air"), new class_2248("Air"));
}
