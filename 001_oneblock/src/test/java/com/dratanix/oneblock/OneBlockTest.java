/*
 * Tests the mod end to end. One test sends both packets in this JVM. The rest start the console
 * host through Host.play, type lines as the player, and match the printed chat, advancements,
 * listings and draw calls, plus the count saved in the world folder. Each test gets an empty
 * folder from @TempDir, and a second Host.play on the same folder sees what the first one saved.
 */
package com.dratanix.oneblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.level.LevelEvent;

class OneBlockTest {
    @TempDir
    Path world;

    @Test
    void packetsCarryProgressToTheClientAndCreativeBreakToTheServer() {
        new AikOneBlock();
        // The next assertions rely on the handler having run in this process by the time the send
        // returns.
        Messages.sendToClients(new Messages.SyncOneBlockData(2500));
        assertEquals(2500, OneBlockLogic.totalBroken);
        assertEquals("aik.stage.3", OneBlockLogic.currentStageKey);
        // Gives the client a player so the server message has a sender; the toggle is refused
        // until its permissionLevel is raised to 2.
        Minecraft.m_91087_().f_91074_ = new ServerPlayer(null, "Player", 0);
        Messages.sendToServer(new Messages.ToggleCreativeBreak(true));
        assertFalse(OneBlockLogic.allowCreativeBreak);
        Minecraft.m_91087_().f_91074_.permissionLevel = 2;
        Messages.sendToServer(new Messages.ToggleCreativeBreak(true));
        assertTrue(OneBlockLogic.allowCreativeBreak);
    }

    @Test
    void theOneBlockCountsIsSavedAndComesBack() throws Exception {
        // Resets progress first, so one break must save exactly 1 and grant First Block.
        String out = Host.play(world, "/oneblocksifirla", "break 0 100 0", "look");
        assertTrue(out.contains("[chat] OneBlock progress has been reset!"));
        assertTrue(out.contains("[advancement] Player has made the advancement [First Block]"));
        assertEquals("1", Host.saved(world));
        // After the break, the block below is still listed and a block stands again at 0,100,0.
        assertTrue(out.contains("0,99,0 f_50752_\n0,100,0 f_"));
        assertTrue(out.contains("f_20461_ at 0.5,100.0,0.5: 1 f_50440_"));
    }

    @Test
    void aCreativeBreakMakesNoProgressUntilTheSettingAllowsIt() throws Exception {
        // In creative mode the break must neither count (saved 0) nor put a block back at 0,100,0.
        String out = Host.play(world, "/oneblocksifirla", "creative", "break 0 100 0", "look");
        assertEquals("0", Host.saved(world));
        assertFalse(out.contains("0,100,0"));
        // A second run on the same folder turns on the Creative setting from the pause menu before
        // breaking, so the same break now counts.
        Host.play(world, "/oneblocksifirla", "creative", "esc", "click AikSettings", "click Creative", "break 0 100 0");
        assertEquals("1", Host.saved(world));
    }

    @Test
    void stageTwoBringsItsMessageAdvancementsGiftChestAndMerchant() throws Exception {
        String out = Host.play(world, "/2", "break 0 100 0", "look");
        assertTrue(out.contains("[chat] Stage 2 has been set!\n[chat] Stage 2 begins: the Forest! A gift chest has appeared."));
        assertTrue(out.contains("[advancement] Player has made the advancement [Stage 2: Forest]\n[advancement] Player has made the advancement [A Gift!]"));
        assertTrue(out.contains("1,100,0 f_50087_\n  chest \"Gift Chest\"\n    slot 11: 5 f_42575_\n    slot 13: 3 f_42416_\n    slot 15: 2 f_42406_\n"));
        assertTrue(out.contains("\"Forest Merchant\", f_35590_ level 5\n    16 f_41837_ -> 1 f_42656_ (max 999 uses, 0 xp, price x0.05)"));
    }

    @Test
    void joiningAndTradingWithTheMerchantAtFortyBlocksGrantAdvancements() throws Exception {
        // With the multiplier at 10, four breaks save 4 × 10 = 40; the two login advancements come
        // before any typed line runs.
        String out = Host.play(world, "/oneblocksifirla", "/x10", "break 0 100 0", "break 0 100 0", "break 0 100 0", "break 0 100 0", "trade");
        assertTrue(out.startsWith("[advancement] Player has made the advancement [AikOneBlock]\n[advancement] Player has made the advancement [Welcome]\n"));
        assertTrue(out.contains("[chat] §c[!] Blok çarpanı x10 oldu! Işık hızındasın!"));
        assertEquals("40", Host.saved(world));
        assertTrue(out.contains("traded 5 f_42647_ -> 5 f_42404_"));
        assertTrue(out.endsWith("[advancement] Player has made the advancement [Scammed!]\n"));
    }

    @Test
    void progressIsReadBackFromTheWorldFolder() throws Exception {
        Host.play(world, "/2");
        assertTrue(Host.play(world, "break 0 100 0").contains("[chat] Stage 2 begins: the Forest!"));
        OneBlockLogic.totalBroken = 1500;
        // A folder with no saved data must reset the count held in memory, here 1500, to 0.
        OneBlockLogic.onLevelLoad(new LevelEvent.Load(new ServerLevel(new MinecraftServer(world.resolve("new")))));
        assertEquals(0, OneBlockLogic.totalBroken);
        assertEquals("aik.stage.1", OneBlockLogic.currentStageKey);
    }

    @Test
    void aPlayerWhoIsNoOperatorIsRefused() throws Exception {
        // After op 0, both /x10 and /3 are rejected, so the break adds 1.
        String out = Host.play(world, "/oneblocksifirla", "op 0", "/x10", "/3", "break 0 100 0");
        assertTrue(out.contains("Unknown or incomplete command\nUnknown or incomplete command\n"));
        assertEquals("1", Host.saved(world));
    }

    @Test
    void theSettingsScreenOpensFromThePauseMenuAndItsTogglesHideTheHud() throws Exception {
        // Turning off Üst and Sağ hides the top bar and the side menu; Tamam returns to the game
        // menu.
        String out = Host.play(world, "esc", "click AikSettings", "click Üst", "click Sağ", "hud", "click Tamam");
        assertTrue(out.contains("[Game Menu]\ncentered 213,241 §bAikSettings\n[AikOneBlock Ayarları]"));
        assertTrue(out.contains("centered 213,76 Üst İlerleme Barı: OFF\ncentered 213,106 Sağ Bilgi Menüsü: OFF"));
        assertFalse(out.contains("fill 122,4") || out.contains("Blok:"));
        assertTrue(out.endsWith("[Game Menu]\ncentered 213,241 §bAikSettings\n"));
    }

    @Test
    void theHudShowsTheStageItsProgressAndTheSideMenu() throws Exception {
        // /3 leaves the count at 1999, drawn as Stage 2 at 99 percent; 48000 waited ticks show as
        // day 2.
        String out = Host.play(world, "/3", "wait 48000", "hud");
        assertTrue(out.contains("fill 123,5 302,17 #FF55FF55\ncentered 213,7 §lStage 2: Forest §r(%99)\n"));
        assertTrue(out.contains("text 312,55 Blok: 1999\ntext 312,70 Gün: 2\ntext 312,85 Oyuncu: 1\n"));
        // The bar background must be drawn only once per render.
        assertEquals(out.indexOf("fill 122,4"), out.lastIndexOf("fill 122,4"));
    }

    @Test
    void theFieldOfViewStaysWhileCIsNotHeld() throws Exception {
        assertTrue(Host.play(world, "fov").endsWith("fov 70.0\n"));
    }
}
