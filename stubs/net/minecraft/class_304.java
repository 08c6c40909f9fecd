// Stand-in for Minecraft's key binding: counts the presses of its key; a plain replacement of the host's class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int key;
    private int timesPressed;

    public class_304(String translationKey, int key, String category) {
        this.key = key;
        ALL.add(this);
    }

    public static void method_1420(int key) {
        ALL.stream().filter(k -> k.key == key).forEach(k -> k.timesPressed++);
    }

    public boolean method_1436() {
        if (this.timesPressed == 0) {
            return false;
        }
        this.timesPressed--;
        return true;
    }
}
