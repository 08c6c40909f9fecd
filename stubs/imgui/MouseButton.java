// Stand-in for imgui's mouse button.
package imgui;

public record MouseButton(int index) {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public MouseButton of(int index) {
            return new MouseButton(index);
        }
    }
}
