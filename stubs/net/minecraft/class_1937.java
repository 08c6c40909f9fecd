// Stand-in for Minecraft's world: only its key here; a plain replacement of the host's class.
package net.minecraft;

public abstract class class_1937 {
    private final class_5321<class_1937> key;

    protected class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public class_5321<class_1937> method_27983() {
        return this.key;
    }
}
