// Stand-in for Minecraft's utility class: the two helpers the mod calls; a plain replacement of the host's class.
package net.minecraft;

import java.util.function.Consumer;

public final class class_156 {
    /**
     * Ignores the property; Minecraft asks it for the value's name.
     */
    public static <T extends Comparable<T>> String method_650(class_2769<T> property, Object value) {
        return String.valueOf(value);
    }

    public static <T> T method_654(T object, Consumer<T> initializer) {
        initializer.accept(object);
        return object;
    }
}
