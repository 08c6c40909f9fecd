// Stand-in for imgui's top-level settings.
package imgui;

public final class ImguiKt {
    public static boolean MINECRAFT_BEHAVIORS = false;
}
