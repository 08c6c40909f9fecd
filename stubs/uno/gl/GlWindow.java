// Stand-in for uno's OpenGL window; there is no OpenGL context here.
package uno.gl;

import gln.cap.Caps;

import uno.glfw.GlfwWindow;

public final class GlWindow {
    public GlWindow(GlfwWindow window, Caps.Profile profile, boolean forwardCompatible) {
    }

    public void makeCurrent(boolean current) {
    }
}
