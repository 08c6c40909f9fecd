// Stand-in for Minecraft's formatting codes: a few colours by name; a plain replacement of the host's enum.
package net.minecraft;

import java.util.Arrays;

public enum class_124 {
    BLUE("blue", 0x5555FF),
    RED("red", 0xFF5555),
    WHITE("white", 0xFFFFFF),
    RESET("reset", null);

    private final String name;
    private final Integer color;

    class_124(String name, Integer color) {
        this.name = name;
        this.color = color;
    }

    public Integer method_532() {
        return this.color;
    }

    public String method_15434() {
        return this.name;
    }

    public static class_124 method_533(String name) {
        return Arrays.stream(values()).filter(f -> f.name.equals(name)).findFirst().orElse(null);
    }
}
