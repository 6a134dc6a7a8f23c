// Stand-in for CodeChickenLib (vector maths): a point in the world, as the inventory helpers take it.
package codechicken.lib.vec;

public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
