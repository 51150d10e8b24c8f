package com.dratanix.oneblock;

import net.minecraftforge.fml.common.Mod;

/**
 * AikOneBlock: Mod'un giriş sınıfı; ağ paketlerini kaydeder.
 */
@Mod("aikoneblock")
public class AikOneBlock {
    public AikOneBlock() {
        Messages.register();
    }
}
