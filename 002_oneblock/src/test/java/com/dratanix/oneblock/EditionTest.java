/*
 * Runs the console host on the 002_oneblock build to check the stage commands and their counts,
 * the English side-menu labels, the operator-only multiplier, the settings toggles and the field
 * of view.
 */
package com.dratanix.oneblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EditionTest {
    @TempDir
    Path world;

    @Test
    void fourStagesAreSetAtTheirOwnTargetsAndTheHudTranslatesItsSideMenu() throws Exception {
        // /2 sets 500 and draws Stage 2 at 100 percent; /3 and /4 both end at 3500, the two hud
        // lines give two background fills, and /5 does not exist.
        String out = Host.play(world, "/2", "hud", "/3", "/4", "hud", "/5");
        assertTrue(out.contains("[chat] Stage 2 has been set!\nfill 122,4 304,18 #66000000\nfill 123,5 303,17 #FF55FF55\ncentered 213,7 §lStage 2: Forest §r(%100)\n"));
        assertTrue(out.contains("text 312,55 Blocks: 500\ntext 312,70 Day: 0\ntext 312,85 Players: 1\n"));
        assertTrue(out.contains("text 312,55 Blocks: 3500\n"));
        assertEquals(2, out.split("fill 122,4").length - 1);
        assertTrue(out.endsWith("Unknown or incomplete command\n"));
        assertEquals("3500", Host.saved(world));
    }

    @Test
    void theMultiplierIsForOperatorsOnly() throws Exception {
        // /x4 runs as an operator, then op 0 makes /x1 fail, so the single break saves 4.
        String out = Host.play(world, "/oneblocksifirla", "/x4", "op 0", "/x1", "break 0 100 0");
        assertTrue(out.contains("[chat] §6[!] Blok çarpanı x4 oldu!\nUnknown or incomplete command\n"));
        assertEquals("4", Host.saved(world));
    }

    @Test
    void theSettingsTogglesHideTheHudAndLetCreativeBreaksCount() throws Exception {
        // With the Creative setting on, a creative break counts and saves 1 even while both HUD
        // parts are hidden.
        String out = Host.play(world, "/oneblocksifirla", "creative", "esc", "click AikSettings", "click Üst", "click Sağ", "click Creative", "hud", "break 0 100 0", "click Tamam");
        assertTrue(out.contains("centered 213,136 Creative Kırma İlerlemesi: ON\n"));
        assertFalse(out.contains("fill 122,4") || out.contains("Blocks:"));
        assertEquals("1", Host.saved(world));
        assertTrue(out.endsWith("[Game Menu]\ncentered 213,241 §bAikSettings\n"));
    }

    @Test
    void theFieldOfViewStaysWhileCIsNotHeld() throws Exception {
        assertTrue(Host.play(world, "fov").endsWith("fov 70.0\n"));
    }
}
