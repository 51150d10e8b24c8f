// Stand-in for Minecraft's MerchantOffer: one or two costs for a result, up to a number of uses.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA;
    private final ItemStack costB;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack cost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        // A missing second cost is stored as null, whereas Minecraft uses the empty item stack.
        this(cost, null, result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    @Override
    public String toString() {
        return costA + (costB == null ? "" : " + " + costB) + " -> " + result + " (max " + maxUses + " uses, " + xp + " xp, price x" + priceMultiplier + ")";
    }
}
