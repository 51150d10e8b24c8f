// Stand-in for Minecraft's client: its player, level, options, font, window, players online and current screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ServerPlayer f_91074_;
    public Level f_91073_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private final ClientPacketListener connection = new ClientPacketListener();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public ClientPacketListener m_91403_() { return connection; }

    /**
     * Passing null throws here, while the game's own method accepts null to close the screen; the
     * previous screen also gets no removal call here.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }

    public static class Options {
        public boolean f_92062_;
    }

    public static class Font {}

    public static class ClientPacketListener {
        public final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> m_105142_() { return players; }
    }

    /** An 854×480 window at GUI scale 2; the real GLFW window is made on first use of its handle. */
    public static class Window {
        private static final int WIDTH = 854, HEIGHT = 480, GUI_SCALE = 2;
        private long handle;

        public int m_85445_() { return WIDTH / GUI_SCALE; }

        public int m_85446_() { return HEIGHT / GUI_SCALE; }

        public long m_85439_() {
            if (handle == 0 && GLFW.glfwInit()) {
                GLFW.glfwDefaultWindowHints();
                GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
                handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft", 0, 0);
            }
            return handle;
        }
    }
}
