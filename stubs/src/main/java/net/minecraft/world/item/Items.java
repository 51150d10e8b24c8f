// Stand-in for Minecraft's Items: plain items, each named by its field.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Each item here is a bare record named after its field; Minecraft's items carry behaviour.
 */
public class Items {
    public static Item f_41830_, f_41832_, f_41837_, f_41838_, f_41904_, f_41905_, f_42007_, f_42048_, f_42146_, f_42153_, f_42202_, f_42329_,
            f_42341_, f_42343_, f_42385_, f_42398_, f_42404_, f_42405_, f_42406_, f_42409_, f_42410_, f_42413_, f_42414_, f_42415_, f_42416_,
            f_42417_, f_42423_, f_42424_, f_42436_, f_42446_, f_42447_, f_42448_, f_42451_, f_42455_, f_42499_, f_42500_, f_42502_, f_42523_,
            f_42545_, f_42550_, f_42552_, f_42554_, f_42574_, f_42575_, f_42576_, f_42583_, f_42584_, f_42585_, f_42594_, f_42612_, f_42614_,
            f_42620_, f_42630_, f_42639_, f_42647_, f_42655_, f_42656_, f_42677_, f_42690_, f_42718_, f_42754_, f_42783_, f_42799_, f_151016_,
            f_151051_, f_151052_, f_271375_;

    static { BuiltInRegistries.fill(Items.class, Item::new); }

    public record Item(String id) {
        @Override
        public String toString() { return id; }
    }
}
