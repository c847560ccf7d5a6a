// Stand-in of the game's axis-aligned box: plain own code, not Mojang's.
package net.minecraft.util;

public class AxisAlignedBB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB addCoord(double x, double y, double z) {
        return new AxisAlignedBB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
                maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    public AxisAlignedBB expand(double x, double y, double z) {
        return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AxisAlignedBB offset(double x, double y, double z) {
        return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean intersectsWith(AxisAlignedBB other) {
        return other.maxX > minX && other.minX < maxX && other.maxY > minY && other.minY < maxY
                && other.maxZ > minZ && other.minZ < maxZ;
    }

    public boolean isVecInside(Vec3 vec) {
        return vec.xCoord > minX && vec.xCoord < maxX && vec.yCoord > minY && vec.yCoord < maxY
                && vec.zCoord > minZ && vec.zCoord < maxZ;
    }

    public double calculateXOffset(AxisAlignedBB moving, double offset) {
        if (moving.maxY <= minY || moving.minY >= maxY || moving.maxZ <= minZ || moving.minZ >= maxZ) return offset;
        return clip(offset, moving.minX, moving.maxX, minX, maxX);
    }

    public double calculateYOffset(AxisAlignedBB moving, double offset) {
        if (moving.maxX <= minX || moving.minX >= maxX || moving.maxZ <= minZ || moving.minZ >= maxZ) return offset;
        return clip(offset, moving.minY, moving.maxY, minY, maxY);
    }

    public double calculateZOffset(AxisAlignedBB moving, double offset) {
        if (moving.maxX <= minX || moving.minX >= maxX || moving.maxY <= minY || moving.minY >= maxY) return offset;
        return clip(offset, moving.minZ, moving.maxZ, minZ, maxZ);
    }

    private static double clip(double offset, double movingMin, double movingMax, double min, double max) {
        if (offset > 0 && movingMax <= min) return Math.min(offset, min - movingMax);
        if (offset < 0 && movingMin >= max) return Math.max(offset, max - movingMin);
        return offset;
    }

    /**
     * A segment that starts inside the box gives null here, while the game reports the nearest
     * face the segment crosses, which is then an exit face.
     */
    public MovingObjectPosition calculateIntercept(Vec3 from, Vec3 to) {
        double[] start = {from.xCoord, from.yCoord, from.zCoord};
        double[] delta = {to.xCoord - from.xCoord, to.yCoord - from.yCoord, to.zCoord - from.zCoord};
        double[] low = {minX, minY, minZ};
        double[] high = {maxX, maxY, maxZ};
        double enter = 0;
        double exit = 1;
        int axis = -1;
        boolean fromLow = false;

        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0) {
                if (start[i] < low[i] || start[i] > high[i]) return null;
                continue;
            }
            double tLow = (low[i] - start[i]) / delta[i];
            double tHigh = (high[i] - start[i]) / delta[i];
            double near = Math.min(tLow, tHigh);
            if (near > enter) {
                enter = near;
                axis = i;
                fromLow = tLow < tHigh;
            }
            exit = Math.min(exit, Math.max(tLow, tHigh));
            if (enter > exit) return null;
        }
        if (axis < 0) return null;

        EnumFacing[] lowSides = {EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH};
        EnumFacing side = fromLow ? lowSides[axis] : lowSides[axis].getOpposite();
        Vec3 hit = new Vec3(start[0] + delta[0] * enter, start[1] + delta[1] * enter, start[2] + delta[2] * enter);
        return new MovingObjectPosition(hit, side);
    }
}
