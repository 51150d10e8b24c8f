/*
 * Client-side handlers that add a settings button to the pause menu, zoom the view while C is
 * held, and draw a stage progress bar and an info panel over the HUD. The two public flags are
 * read on every HUD frame and flipped from SettingsScreen, so a toggle takes effect on the next
 * frame. The progress shown is derived from OneBlockLogic's broken-block total and stage key.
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
    private static int scrollTick = 0;
    public static boolean showTopBar = true;
    public static boolean showSideMenu = true;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof PauseScreen ps) {
            // The button is centered, at half the width minus half its 200-pixel size, and
            // pressing it opens SettingsScreen with the pause screen kept to return to.
            event.addListener(Button.m_253074_(Component.m_237113_("§bAikSettings"), b -> Minecraft.m_91087_().m_91152_(new SettingsScreen(ps)))
                    .m_252987_(ps.f_96543_ / 2 - 100, ps.f_96544_ / 4 + 175, 200, 20).m_253136_());
        }
    }

    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        // Reads the physical key state on each FOV computation, so holding C divides the view
        // angle by four (70 becomes 17.5), and releasing it restores the angle on the next frame.
        if (GLFW.glfwGetKey(Minecraft.m_91087_().m_91268_().m_85439_(), GLFW.GLFW_KEY_C) == GLFW.GLFW_PRESS) event.setFOV(event.getFOV() / 4.0);
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91066_.f_92062_) return;
        GuiGraphics gg = event.getGuiGraphics();
        int width = mc.m_91268_().m_85445_();
        int total = OneBlockLogic.totalBroken;
        // Maps the total into its stage band: 0–500, 500–2000, 2000–3500, 3500–5000, and anything
        // above that counts as full. For example, 1250 gives (1250-500)/1500 = 0.5. A total
        // exactly on a threshold, such as 500, shows a full bar because the lower band takes it.
        float progress = total <= 500 ? total / 500f : total <= 2000 ? (total - 500) / 1500f : total <= 3500 ? (total - 2000) / 1500f : total <= 5000 ? (total - 3500) / 1500f : 1f;

        if (showTopBar) {
            int bw = 180, x = (width - bw) / 2, y = 5;
            gg.m_280509_(x - 1, y - 1, x + bw + 1, y + 13, 0x66000000); 
            // The fill scales inside the 180-pixel frame, so 0.5 fills 90 pixels.
            gg.m_280509_(x, y, x + (int)(bw * progress), y + 12, 0xFF55FF55); 
            String stageName = Component.m_237115_(OneBlockLogic.currentStageKey).getString();
            gg.m_280137_(mc.f_91062_, "§l" + stageName + " §r(%" + (int)(progress * 100) + ")", width / 2, y + 2, 0xFFFFFF);
        }

        if (showSideMenu) {
            int bx = width - 115, by = 40; gg.m_280509_(bx - 5, by - 5, bx + 110, by + 85, 0x44000000);
            gg.m_280488_(mc.f_91062_, "§b§lAikOneBlock", bx, by, 0xFFFFFF);
            gg.m_280488_(mc.f_91062_, Component.m_237115_("aik.bar.block").getString() + total, bx, by + 15, 0xFFFFFF);
            // Integer division by 24000 gives whole days, so 50000 shows day 2.
            gg.m_280488_(mc.f_91062_, Component.m_237115_("aik.bar.day").getString() + (mc.f_91073_.m_46468_() / 24000L), bx, by + 30, 0xFFFFFF);
            
            int playerCount = mc.m_91403_().m_105142_().size();
            gg.m_280488_(mc.f_91062_, Component.m_237115_("aik.bar.player").getString() + playerCount, bx, by + 45, 0xFFFFFF);

            scrollTick++;
            String txt = Component.m_237115_("aik.bar.scroll").getString();
            // The wrap period is six pixels per character, so a 10-character string cycles through
            // offsets 0–59, moving one pixel every two frames.
            int offset = (scrollTick / 2) % (txt.length() * 6);
            // Clips to a 100x15 box, and the doubled string fills the gap left as the first copy
            // slides out.
            gg.m_280588_(bx, by + 65, bx + 100, by + 80);
            gg.m_280488_(mc.f_91062_, "§6" + txt + txt, bx - offset, by + 68, 0xFFFFFF);
            gg.m_280618_();
        }
    }
}
