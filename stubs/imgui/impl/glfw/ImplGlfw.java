// Stand-in for imgui's GLFW platform binding; there is no window to read here.
package imgui.impl.glfw;

import imgui.Key;

import uno.gl.GlWindow;

public final class ImplGlfw {
    public static final Companion Companion = new Companion();

    public ImplGlfw(GlWindow window, boolean installCallbacks, Object vrCompositor) {
    }

    public void newFrame() {
    }

    public static final class Companion {
        public Key getImguiKey(uno.glfw.Key key) {
            return new Key(key.code());
        }
    }
}
