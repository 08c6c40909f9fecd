// Stand-in for uno's GLFW key.
package uno.glfw;

public record Key(int code) {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Key of(int code) {
            return new Key(code);
        }
    }
}
