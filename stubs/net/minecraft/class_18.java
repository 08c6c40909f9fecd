// Stand-in for Minecraft's persistent state and its type record; a plain replacement of the host's class.
package net.minecraft;

import java.util.function.Supplier;

public abstract class class_18 {
    public record class_8645<T extends class_18>(Supplier<T> comp_1590) {
    }
}
