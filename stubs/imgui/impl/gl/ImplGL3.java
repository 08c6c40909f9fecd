// Stand-in for imgui's OpenGL 3 renderer: prints a frame's lines to standard output.
package imgui.impl.gl;

import imgui.DrawData;

public final class ImplGL3 {
    public void newFrame() {
    }

    public void renderDrawData(DrawData drawData) {
        System.out.println("frame");
        drawData.lines().forEach(line -> System.out.println("  " + line));
    }
}
