// Stand-in for Minecraft's GuiGraphics, the renderer: records what is drawn, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color)); }

    /**
     * Colour and font are ignored; only the text and its position are recorded.
     */
    public void m_280488_(Minecraft.Font font, String text, int x, int y, int color) { drawn.add("text " + x + "," + y + " " + text); }

    public void m_280137_(Minecraft.Font font, String text, int x, int y, int color) { drawn.add("centered " + x + "," + y + " " + text); }

    public void m_280653_(Minecraft.Font font, Component text, int x, int y, int color) { m_280137_(font, text.getString(), x, y, color); }

    public void m_280588_(int x1, int y1, int x2, int y2) { drawn.add("scissor on " + x1 + "," + y1 + " " + x2 + "," + y2); }

    public void m_280618_() { drawn.add("scissor off"); }
}
