// Stand-in for Minecraft's global position (dimension and block position); a plain replacement of the host's class.
package net.minecraft;

public record class_4208(class_5321<class_1937> method_19442, class_2338 method_19446) {
    public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) {
        return new class_4208(dimension, pos);
    }
}
