// Stand-in for glm's two-component vector.
package glm_.vec2;

public record Vec2(float x, float y) {
}
