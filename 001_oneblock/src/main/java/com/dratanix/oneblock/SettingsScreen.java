/*
 * Opened from the pause menu, it offers three toggles that write straight into static flags of
 * ClientEvents and OneBlockLogic, plus a done button that reopens the screen it was given. The
 * creative-break toggle also sends its new value to the server through Messages.
 */
package com.dratanix.oneblock;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SettingsScreen extends Screen {
    /**
     * The screen reopened by the done button; from ClientEvents it is the pause screen.
     */
    private final Screen lastScreen;
    public SettingsScreen(Screen lastScreen) { super(Component.m_237113_("AikOneBlock Ayarları")); this.lastScreen = lastScreen; }

    @Override
    protected void m_7856_() {
        // Buttons share x = midX - 100 and width 200, stacked 30 apart from a quarter of the
        // height, with a 40 gap before the done button.
        int midX = this.f_96543_ / 2;
        int midY = this.f_96544_ / 4;

        // 1. ÜST İLERLEME BARI DÜĞMESİ
        this.m_142416_(CycleButton.m_168916_(ClientEvents.showTopBar)
                .m_168936_(midX - 100, midY + 10, 200, 20, Component.m_237113_("Üst İlerleme Barı"), (b, v) -> {
                    // Each cycle button starts from the live flag, so reopening the screen shows
                    // the current value.
                    ClientEvents.showTopBar = v;
                }));

        // 2. SAĞ MENÜ DÜĞMESİ
        this.m_142416_(CycleButton.m_168916_(ClientEvents.showSideMenu)
                .m_168936_(midX - 100, midY + 40, 200, 20, Component.m_237113_("Sağ Bilgi Menüsü"), (b, v) -> {
                    ClientEvents.showSideMenu = v;
                }));

        // 3. CREATIVE MOD DÜĞMESİ
        this.m_142416_(CycleButton.m_168916_(OneBlockLogic.allowCreativeBreak)
                .m_168936_(midX - 100, midY + 70, 200, 20, Component.m_237113_("Creative Kırma İlerlemesi"), (b, v) -> {
                    OneBlockLogic.allowCreativeBreak = v;
                    // The local flag is set before the packet is sent, so the client copy changes
                    // at once.
                    Messages.sendToServer(new Messages.ToggleCreativeBreak(v));
                }));

        // 4. TAMAM DÜĞMESİ
        this.m_142416_(Button.m_253074_(Component.m_237113_("Tamam"), (b) -> this.f_96541_.m_91152_(lastScreen))
                .m_252987_(midX - 100, midY + 110, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics gg, int mx, int my, float pt) {
        // Background first, then the title centred at y 20, then super draws the buttons on top;
        // later draws cover earlier ones.
        this.m_280273_(gg);
        gg.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        super.m_88315_(gg, mx, my, pt);
    }
}
