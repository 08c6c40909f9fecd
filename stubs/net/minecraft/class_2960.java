// Stand-in for Minecraft's identifier (namespace:path); a plain replacement of the host's class.
package net.minecraft;

/**
 * Unlike Minecraft's, no characters of namespace or path are checked.
 */
public record class_2960(String namespace, String path) {
    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
