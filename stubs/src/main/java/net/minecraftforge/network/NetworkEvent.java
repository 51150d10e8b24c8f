// Stand-in for Forge's NetworkEvent: the context a packet handler gets; its work runs at once.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
