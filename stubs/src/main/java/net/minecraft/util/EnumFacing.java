// Stand-in of the game's facing directions: plain own code, not Mojang's.
package net.minecraft.util;

/**
 * Keeps only the offsets and index lookups; the game's enum also has names, axes, horizontal
 * indices and rotations.
 */
public enum EnumFacing {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    EnumFacing(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public int getIndex() {
        return ordinal();
    }

    public int getFrontOffsetX() {
        return offsetX;
    }

    public int getFrontOffsetY() {
        return offsetY;
    }

    public int getFrontOffsetZ() {
        return offsetZ;
    }

    public EnumFacing getOpposite() {
        return values()[ordinal() ^ 1];
    }

    public static EnumFacing getFront(int index) {
        return values()[Math.abs(index % values().length)];
    }

    public static EnumFacing getHorizontal(int index) {
        return HORIZONTALS[Math.abs(index % HORIZONTALS.length)];
    }
}
