// Stand-in of the game's vector: plain own code, not Mojang's.
package net.minecraft.util;

public class Vec3 {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public Vec3(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public Vec3 addVector(double x, double y, double z) {
        return new Vec3(xCoord + x, yCoord + y, zCoord + z);
    }

    public double squareDistanceTo(Vec3 other) {
        double dx = other.xCoord - xCoord;
        double dy = other.yCoord - yCoord;
        double dz = other.zCoord - zCoord;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * The root stays a double here; the game's version rounds it through a float.
     */
    public double distanceTo(Vec3 other) {
        return Math.sqrt(squareDistanceTo(other));
    }
}
