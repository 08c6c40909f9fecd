// Stand-in for glm's four-component vector.
package glm_.vec4;

public final class Vec4 {
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Vec4(Number x, Number y, Number z, Number w) {
        this.x = x.floatValue();
        this.y = y.floatValue();
        this.z = z.floatValue();
        this.w = w.floatValue();
    }
}
