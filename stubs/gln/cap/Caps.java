// Stand-in for gln's OpenGL capabilities: the profile the mod asks for.
package gln.cap;

public final class Caps {
    public enum Profile {
        COMPATIBILITY
    }
}
