// Stand-in for Forge's PacketDistributor: whom a packet goes to; here every client is this process.
package net.minecraftforge.network;

public class PacketDistributor {
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketTarget noArg() { return new PacketTarget(); }

    public static class PacketTarget {}
}
