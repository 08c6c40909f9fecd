// Stand-in for imgui's context; the stand-in ImGui keeps its own state, so there is nothing in it.
package imgui.classes;

public final class Context {
}
