// Stand-in for imgui's window flags: the one the mod uses.
package imgui;

public class WindowFlag {
    public static final class MenuBar extends WindowFlag {
        public static final MenuBar INSTANCE = new MenuBar();
    }
}
