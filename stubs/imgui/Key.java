// Stand-in for imgui's key.
package imgui;

public record Key(int code) {
}
