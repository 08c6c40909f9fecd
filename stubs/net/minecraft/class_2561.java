// Stand-in for Minecraft's text: only literal text; a plain replacement of the host's class.
package net.minecraft;

public record class_2561(String getString) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public static final class class_2562 {
        public static String method_43858(class_2561 text) {
            return class_5699.field_40722.encode().apply(text).toString();
        }
    }
}
