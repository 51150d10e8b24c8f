// Stand-in for Minecraft's BlockPos: a block's position, equal by its coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_7494_() { return m_6630_(1); }

    public BlockPos m_6630_(int n) { return new BlockPos(x, y + n, z); }

    /**
     * Minecraft prints the form BlockPos{x=…, y=…, z=…} instead.
     */
    @Override
    public String toString() { return x + "," + y + "," + z; }
}
