// Stand-in for Minecraft's block position; a plain replacement of the host's class.
package net.minecraft;

public record class_2338(int method_10263, int y, int method_10260) {
    public String method_23854() {
        return this.method_10263 + ", " + this.y + ", " + this.method_10260;
    }
}
