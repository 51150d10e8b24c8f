// Stand-in for Minecraft's Villager: an entity with villager data (profession and level) and the offers it trades.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends Entity {
    /**
     * The profession starts as null, whereas Minecraft's villagers start with the none profession.
     */
    private VillagerData data = new VillagerData(null, 1);
    private MerchantOffers offers = new MerchantOffers();

    public Villager(EntityType<Villager> type, Level level) { super(type, level); }

    public VillagerData m_7141_() { return data; }

    public void m_34375_(VillagerData data) { this.data = data; }

    public MerchantOffers m_6616_() { return offers; }

    public void m_35476_(MerchantOffers offers) { this.offers = offers; }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(super.toString() + ", " + data.profession + " level " + data.level);
        offers.forEach(offer -> out.append("\n    ").append(offer));
        return out.toString();
    }

    public record VillagerData(VillagerProfession profession, int level) {
        public VillagerData m_35565_(VillagerProfession profession) { return new VillagerData(profession, level); }

        public VillagerData m_35561_(int level) { return new VillagerData(profession, level); }
    }
}
