// Stand-in for Minecraft's client player; a plain replacement of the host's class.
package net.minecraft;

public class class_746 extends class_1297 {
    public class_746(String name) {
        super(name, new class_2487());
    }
}
