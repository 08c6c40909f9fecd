// Stand-in for Minecraft's client: its player, world, screen and window; a plain replacement of the host's class.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
        }
    }

    public class_1041 method_22683() {
        return this.window;
    }
}
