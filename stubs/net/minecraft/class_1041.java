// Stand-in for Minecraft's game window; there is no real window here, so its GLFW handle is a placeholder.
package net.minecraft;

public class class_1041 {
    public long method_4490() {
        return 1L;
    }
}
