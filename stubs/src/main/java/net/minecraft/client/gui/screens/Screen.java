// Stand-in for Minecraft's Screen: a titled screen holding widgets, rendered into GuiGraphics.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component f_96539_;
    protected Minecraft f_96541_;
    protected Minecraft.Font f_96547_;
    public int f_96543_, f_96544_;
    public final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public <T extends AbstractWidget> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) widget.m_88315_(gg, mouseX, mouseY, partialTick);
    }

    /**
     * One flat colour is used here; in a level, the game fills a gradient from this colour to
     * 0xD0101010.
     */
    public void m_280273_(GuiGraphics gg) { gg.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
}
