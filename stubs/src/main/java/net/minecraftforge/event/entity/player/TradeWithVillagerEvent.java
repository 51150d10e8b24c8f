// Stand-in for Forge's TradeWithVillagerEvent: a player took a villager's offer.
package net.minecraftforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * The villager is any Entity here; Forge's is typed AbstractVillager.
 */
public class TradeWithVillagerEvent extends PlayerEvent {
    private final MerchantOffer offer;
    private final Entity villager;

    public TradeWithVillagerEvent(ServerPlayer player, MerchantOffer offer, Entity villager) {
        super(player);
        this.offer = offer;
        this.villager = villager;
    }

    public MerchantOffer getMerchantOffer() { return offer; }

    public Entity getAbstractVillager() { return villager; }
}
