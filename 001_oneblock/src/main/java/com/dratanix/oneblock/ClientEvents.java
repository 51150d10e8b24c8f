/*
 * Client-side handlers add a settings button to the pause screen, divide the field of view by four
 * while C is held, and draw a progress bar and a side info panel over the game HUD. Each frame the
 * HUD reads OneBlockLogic.totalBroken and currentStageKey. The two static flags below decide which
 * panels are drawn, and SettingsScreen changes them.
 */
package com.dratanix.oneblock;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "aikoneblock", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Read on every HUD frame and written by SettingsScreen's cycle buttons, so a toggle shows on
     * the next frame.
     */
    public static boolean showTopBar = true;
    public static boolean showSideMenu = true;

    // Menü açılırken butonu ekle
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof PauseScreen ps) {
            // The button is 200 wide at half-width minus 100, so it is centred. It receives the
            // pause screen so the settings screen can return to it.
            event.addListener(Button.m_253074_(Component.m_237113_("§bAikSettings"), (b) -> 
                Minecraft.m_91087_().m_91152_(new SettingsScreen(ps))
            ).m_252987_(ps.f_96543_ / 2 - 100, ps.f_96544_ / 4 + 175, 200, 20).m_253136_());
        }
    }
    // C tuşu basılıyken yakınlaştırma
    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        // The key is polled directly through GLFW on each FOV computation, so remapping controls
        // does not move it; for example 70 becomes 17.5 while C is held.
        if (GLFW.glfwGetKey(Minecraft.m_91087_().m_91268_().m_85439_(), GLFW.GLFW_KEY_C) == GLFW.GLFW_PRESS) {
            event.setFOV(event.getFOV() / 4.0);
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a player or level, or while the options flag f_92062_ is set.
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91066_.f_92062_) return;
        GuiGraphics gg = event.getGuiGraphics();
        int sw = mc.m_91268_().m_85445_();
        int broken = OneBlockLogic.totalBroken;
        float prog;

        // Progress is the fraction inside the current band; bands start at 0, 500, 2000, 3500,
        // 5000 and 7000. For example 2750 broken gives (2750-2000)/1500 = 0.5, and from 9000 on
        // the bar stays full.
        if (broken < 500) prog = broken / 500f;
        else if (broken < 2000) prog = (broken - 500) / 1500f;
        else if (broken < 3500) prog = (broken - 2000) / 1500f;
        else if (broken < 5000) prog = (broken - 3500) / 1500f;
        else if (broken < 7000) prog = (broken - 5000) / 2000f;
        else if (broken < 9000) prog = (broken - 7000) / 2000f;
        else prog = 1.0f;

        if (showTopBar) {
            int bw = 180; int bx = (sw - bw) / 2; int by = 5;
            gg.m_280509_(bx - 1, by - 1, bx + bw + 1, by + 13, 0x66000000);
            // Fill width is 180 * prog truncated, so 0.5 fills 90 pixels; the percent label is
            // truncated too, so 0.999 shows 99.
            gg.m_280509_(bx, by, bx + (int)(bw * prog), by + 12, 0xFF55FF55);
            String stageName = Component.m_237115_(OneBlockLogic.currentStageKey).getString();
            gg.m_280137_(mc.f_91062_, "§l" + stageName + " §r(%" + (int)(prog * 100) + ")", sw / 2, by + 2, 0xFFFFFF);
        }

        if (showSideMenu) {
            int mx = sw - 115; int my = 40; int mw = 110;
            gg.m_280509_(mx - 5, my - 5, mx + mw, my + 85, 0x44000000);
            gg.m_280488_(mc.f_91062_, "§b§lAikOneBlock", mx, my, 0xFFFFFF);
            gg.m_280488_(mc.f_91062_, "Blok: " + broken, mx, my + 15, 0xFFFFFF);
            // Whole days by integer division of the level's m_46468_ value by 24000.
            gg.m_280488_(mc.f_91062_, "Gün: " + (mc.f_91073_.m_46468_() / 24000L), mx, my + 30, 0xFFFFFF);
            int pc = mc.m_91403_().m_105142_().size();
            gg.m_280488_(mc.f_91062_, "Oyuncu: " + pc, mx, my + 45, 0xFFFFFF);
            String txt = "DrataNix OneBlock v1.7.0 - ";
            // The offset grows one pixel every 30 ms and wraps at 27 * 6 = 162 pixels for this
            // 27-character text. Drawing the text twice fills the gap as the first copy slides
            // left.
            int scX = (int)(System.currentTimeMillis() / 30 % (txt.length() * 6));
            // The rectangle spans the panel width minus 10 over the band under the player line;
            // the scrolling text is drawn between this call and m_280618_, which must stay paired.
            gg.m_280588_(mx, my + 65, mx + mw - 10, my + 80);
            gg.m_280488_(mc.f_91062_, "§6" + txt + txt, mx - scX, my + 68, 0xFFFFFF);
            gg.m_280618_();
        }
    }

    
}
