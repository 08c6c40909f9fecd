// Stand-in for uno's GLFW window, by its handle.
package uno.glfw;

public record GlfwWindow(long handle) {
}
