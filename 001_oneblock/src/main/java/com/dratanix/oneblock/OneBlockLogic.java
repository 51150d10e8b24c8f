/*
 * Runs a one-block progression game. Breaks of the single block at ONEBLOCK_POS are cancelled, and
 * each one adds breakMultiplier to the static counter totalBroken. The counter selects the stage
 * key, the random replacement block and the milestone rewards: advancements, messages, chests,
 * named traders with fixed offers and groups of mobs. Each milestone fires on the break that
 * carries the count across its threshold. After each change, saveAndSync writes the count as one
 * line in a text file in the world directory, and onLevelLoad reads it back. resetProgress and
 * setStage move the counter directly, and neither of them runs the milestone checks.
 */
package com.dratanix.oneblock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Random;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * OneBlockLogic: Mod'un tüm mekaniğini, evreleri ve sistemini yöneten ana sınıf.
 */
@Mod.EventBusSubscriber(modid = "aikoneblock")
public class OneBlockLogic {
    /**
     * Fixed coordinates: the breakable block at (0, 100, 0), the position directly beneath it at y
     * 99 that is rewritten on every break, and the reward chest one step along +x.
     */
    public static final BlockPos ONEBLOCK_POS = new BlockPos(0, 100, 0);
    public static final BlockPos SUPPORT_POS = new BlockPos(0, 99, 0);
    public static final BlockPos CHEST_POS = new BlockPos(1, 100, 0);

    // Ana Değişkenler
    public static int totalBroken = 0;
    /**
     * Added to totalBroken on each handled break. resetProgress sets it back to 1 and setStage
     * leaves it alone. It is never written to the save file, so its value lives only in memory.
     */
    public static int breakMultiplier = 1;
    /**
     * Only updateStageInfo writes this key, so updateStageInfo must be called after every change
     * to totalBroken or the key goes stale.
     */
    public static String currentStageKey = "aik.stage.1";
    /**
     * Shared by every getNextBlock call, and each call draws one value in 0..99.
     */
    private static final Random RANDOM = new Random();

    // Ayarlar
    public static boolean allowCreativeBreak = false;

    // --- YORDAMLAR ---

    public static void grantAdvancement(ServerPlayer player, String advName) {
        // Returns with no effect when m_20194_ gives null. Otherwise the advancement is looked up
        // by the id aikoneblock:advName, and an unknown id is silently ignored.
        if (player.m_20194_() == null) return;
        ResourceLocation res = new ResourceLocation("aikoneblock", advName);
        Advancement adv = player.m_20194_().m_129889_().m_136041_(res);
        if (adv != null) {
            AdvancementProgress progress = player.m_8960_().m_135996_(adv);
            // Criteria are only handed out while m_8193_ returns false. A repeat call, such as
            // hediye_var granted at both 500 and 4250, only reaches the loop in that case.
            if (!progress.m_8193_()) {
                // Every criterion name from m_8219_ is passed to m_135988_ for the same
                // advancement, one at a time.
                for (String criterion : progress.m_8219_()) {
                    player.m_8960_().m_135988_(adv, criterion);
                }
            }
        }
    }

    // --- ADVANCEMENT TETİKLEYİCİLERİ ---
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Acts only for a ServerPlayer whose level fails m_5776_, the same test saveAndSync and
        // onLevelLoad use. root is granted before hosgeldin.
        if (!event.getEntity().m_9236_().m_5776_() && event.getEntity() instanceof ServerPlayer player) {
            grantAdvancement(player, "root");
            grantAdvancement(player, "hosgeldin");
        }
    }

    @SubscribeEvent
    public static void onVillagerTrade(TradeWithVillagerEvent event) {
        if (!event.getEntity().m_9236_().m_5776_() && event.getEntity() instanceof ServerPlayer player) {
            // Only a Villager for which m_8077_ is true is checked. String.contains is
            // case-sensitive, so a name matches only if it holds one of the four substrings
            // exactly as written. Each qualifying trade calls grantAdvancement again for
            // dolandirildin.
            if (event.getAbstractVillager() instanceof Villager villager && villager.m_8077_()) {
                String name = villager.m_7770_().getString();
                if (name.contains("Tüccar") || name.contains("Merchant") || name.contains("Gezgin") || name.contains("Ustası")) {
                    grantAdvancement(player, "dolandirildin");
                }
            }
        }
    }

    // --- VERİ YÖNETİMİ ---
    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Runs for each ServerLevel load that fails m_5776_. The file path is built the same way
        // as in saveAndSync, so the two must change together.
        if (!event.getLevel().m_5776_() && event.getLevel() instanceof ServerLevel level) {
            File worldDir = level.m_7654_().m_129843_(LevelResource.f_78182_).toFile();
            File saveFile = new File(worldDir, "aikoneblock_data.txt");
            // With no save file, the counter restarts at 0 and the stage key is rebuilt to match.
            if (saveFile.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(saveFile))) {
                    // Only the first line is parsed. On an empty file readLine gives null, and
                    // parseInt then throws, as it also does for non-numeric text. The catch prints
                    // the trace, updateStageInfo is skipped, and totalBroken and currentStageKey
                    // keep whatever values they had before the load.
                    totalBroken = Integer.parseInt(reader.readLine());
                    updateStageInfo();
                } catch (Exception e) { e.printStackTrace(); }
            } else { totalBroken = 0; updateStageInfo(); }
        }
    }

    /**
     * Writes totalBroken as a single line, which is exactly the format onLevelLoad expects, and
     * then sends the count to clients. Only the count is stored; the stage key is derived from it
     * on load.
     */
    public static void saveAndSync(Level level) {
        if (level.m_5776_()) return;
        // FileWriter opened without append truncates the file, so the file always holds just the
        // latest count. A write failure only prints its trace, and the sync below still runs.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(level.m_7654_().m_129843_(LevelResource.f_78182_).toFile(), "aikoneblock_data.txt")))) {
            writer.println(totalBroken);
        } catch (Exception e) { e.printStackTrace(); }
        // Any Throwable from building or sending SyncOneBlockData is discarded, so the caller
        // continues and the file write above stands.
        try { Messages.sendToClients(new Messages.SyncOneBlockData(totalBroken)); } catch (Throwable ignored) {}
    }

    /**
     * Upper bounds are tested in rising order and the first one the count is below wins. For
     * example, 499 gives aik.stage.1, 500 gives aik.stage.2, 4999 gives aik.stage.4, and 9000 or
     * more gives aik.stage.future. A negative count, which setStage can store, also gives
     * aik.stage.1. getNextBlock splits at the same bounds up to 7000.
     */
    public static void updateStageInfo() {
        if (totalBroken < 500) currentStageKey = "aik.stage.1";
        else if (totalBroken < 2000) currentStageKey = "aik.stage.2";
        else if (totalBroken < 3500) currentStageKey = "aik.stage.3";
        else if (totalBroken < 5000) currentStageKey = "aik.stage.4";
        else if (totalBroken < 7000) currentStageKey = "aik.stage.5";
        else if (totalBroken < 9000) currentStageKey = "aik.stage.6";
        else currentStageKey = "aik.stage.future";
    }

    // --- OLAY DİNLEYİCİ ---
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only the block at ONEBLOCK_POS is handled, and breaks anywhere else pass through
        // unchanged.
        if (!event.getPos().equals(ONEBLOCK_POS)) return;
        // A player for which m_7500_ is true is skipped unless allowCreativeBreak is set. A
        // skipped break is not cancelled and does not count.
        if (event.getPlayer().m_7500_() && !allowCreativeBreak) return;

        Level level = (Level) event.getLevel();
        // Returns when f_46443_ is set, before the event is cancelled or the counter is touched.
        if (level.f_46443_) return;
        ServerPlayer player = (ServerPlayer) event.getPlayer();
        // Cancelling stops the normal break, and the block is replaced by the code at the end of
        // this method instead.
        event.setCanceled(true);
        // prev keeps the count from before this break, so every milestone check below compares the
        // old and new values.
        int prev = totalBroken;
        totalBroken += breakMultiplier;
        updateStageInfo();
        saveAndSync(level);

        // Each milestone tests prev < X && totalBroken >= X, so it fires once even when
        // breakMultiplier jumps past it. With prev 495 and multiplier 10, the count becomes 505
        // and the 500 block runs. Several milestones can fire in one break, in the order written.
        // ilk_blok and etap_1 need prev to be exactly 0.
        if (prev == 0 && totalBroken > 0) { grantAdvancement(player, "ilk_blok"); grantAdvancement(player, "etap_1"); }
        if (prev < 40 && totalBroken >= 40) spawnDevelopmentVillager((ServerLevel) level);
        // Stage 2 sends aik.msg.stage2, grants two advancements, fills the chest at CHEST_POS and
        // adds the forest trader with offer list 1. The check at 1200 later adds a second forest
        // trader with list 2.
        if (prev < 500 && totalBroken >= 500) { player.m_213846_(Component.m_237115_("aik.msg.stage2")); grantAdvancement(player, "etap_2"); grantAdvancement(player, "hediye_var"); spawnGiftChest((ServerLevel) level); spawnForestVillager((ServerLevel) level, 1); }
        if (prev < 1200 && totalBroken >= 1200) spawnForestVillager((ServerLevel) level, 2);
        // Stage 3 at 2000 sends its message, grants two advancements and calls the first monster
        // group. The 2800 and 3100 checks add a trader and a larger group.
        if (prev < 2000 && totalBroken >= 2000) { player.m_213846_(Component.m_237115_("aik.msg.stage3")); grantAdvancement(player, "etap_3"); grantAdvancement(player, "canavar_partisi"); spawnMonsterParty((ServerLevel) level); }
        if (prev < 2800 && totalBroken >= 2800) spawnMinerVillager((ServerLevel) level);
        if (prev < 3100 && totalBroken >= 3100) spawnCaveMonsterParty((ServerLevel) level);
        // Stage 4 at 3500 only sends its message and grants etap_4. Its trader and monster group
        // both come at 4100.
        if (prev < 3500 && totalBroken >= 3500) { player.m_213846_(Component.m_237115_("aik.msg.stage4")); grantAdvancement(player, "etap_4"); }
        if (prev < 4100 && totalBroken >= 4100) { spawnMiningEraVillager((ServerLevel) level); spawnMiningEraMonsterParty((ServerLevel) level); }
        // The 4250 chest uses the same CHEST_POS as the 500 chest, and it grants hediye_var a
        // second time.
        if (prev < 4250 && totalBroken >= 4250) { player.m_213846_(Component.m_237115_("aik.msg.gift4")); grantAdvancement(player, "hediye_var"); spawnStage4GiftChest((ServerLevel) level); }
        if (prev < 5000 && totalBroken >= 5000) { player.m_213846_(Component.m_237115_("aik.msg.stage5")); grantAdvancement(player, "etap_5"); }
        // Stage 5 begins at 5000. Its trader comes at 6000 and its monster group at 6700. The 7000
        // check starts stage 6 with its own trader, and 8000 adds the last group.
        if (prev < 6000 && totalBroken >= 6000) spawnStage5Villager((ServerLevel) level);
        if (prev < 6700 && totalBroken >= 6700) spawnStage5MonsterParty((ServerLevel) level);
        if (prev < 7000 && totalBroken >= 7000) { player.m_213846_(Component.m_237115_("aik.msg.stage6")); grantAdvancement(player, "etap_6"); spawnStage6Villager((ServerLevel) level); }
        if (prev < 8000 && totalBroken >= 8000) spawnStage6MonsterParty((ServerLevel) level);

        // Runs after saving and all milestones. SUPPORT_POS gets a fixed state, and m_46961_ runs
        // on ONEBLOCK_POS before the new state is written there. getNextBlock receives the updated
        // count, so the break that takes 499 to 500 already draws from the stage-2 table.
        level.m_46597_(SUPPORT_POS, Blocks.f_50752_.m_49966_());
        level.m_46961_(ONEBLOCK_POS, true);
        level.m_46597_(ONEBLOCK_POS, getNextBlock(totalBroken));
    }

    // --- BLOK DAĞITIMI ---
    private static BlockState getNextBlock(int count) {
        // r is uniform in 0..99, so each gap between thresholds is a percent chance. Below 500 the
        // three results get 40, 30 and 30 percent.
        int r = RANDOM.nextInt(100);
        if (count < 500) { if (r < 40) return Blocks.f_50440_.m_49966_(); if (r < 70) return Blocks.f_49999_.m_49966_(); return Blocks.f_50493_.m_49966_(); }
        // For example, r = 55 with a count below 2000 lies in 30..59 and returns the second state.
        if (count < 2000) { if (r < 30) return Blocks.f_50069_.m_49966_(); if (r < 60) return Blocks.f_50000_.m_49966_(); return Blocks.f_49994_.m_49966_(); }
        // Four results with 25, 25, 20 and 30 percent.
        if (count < 3500) { if (r < 25) return Blocks.f_49996_.m_49966_(); if (r < 50) return Blocks.f_152550_.m_49966_(); if (r < 70) return Blocks.f_49997_.m_49966_(); return Blocks.f_50069_.m_49966_(); }
        // 40, 40 and 20 percent.
        if (count < 5000) { if (r < 40) return Blocks.f_50069_.m_49966_(); if (r < 80) return Blocks.f_152550_.m_49966_(); return Blocks.f_49996_.m_49966_(); }
        // Counts from 5000 to 6999 use 29 branches, most 3 or 4 percent wide and a few 5. The last
        // one, r 96..99, catches the remaining 4 percent.
        if (count < 7000) {
            if (r < 3) return Blocks.f_152474_.m_49966_(); if (r < 6) return Blocks.f_50089_.m_49966_(); if (r < 9) return Blocks.f_50264_.m_49966_();
            if (r < 12) return Blocks.f_152467_.m_49966_(); if (r < 15) return Blocks.f_49995_.m_49966_(); if (r < 18) return Blocks.f_152473_.m_49966_();
            if (r < 21) return Blocks.f_50173_.m_49966_(); if (r < 24) return Blocks.f_50059_.m_49966_(); if (r < 27) return Blocks.f_152468_.m_49966_();
            if (r < 31) return Blocks.f_49996_.m_49966_(); if (r < 34) return Blocks.f_152506_.m_49966_(); if (r < 38) return Blocks.f_152505_.m_49966_();
            if (r < 41) return Blocks.f_152469_.m_49966_(); if (r < 45) return Blocks.f_49997_.m_49966_(); if (r < 48) return Blocks.f_152490_.m_49966_();
            if (r < 52) return Blocks.f_152550_.m_49966_(); if (r < 55) return Blocks.f_50228_.m_49966_(); if (r < 58) return Blocks.f_50334_.m_49966_();
            if (r < 61) return Blocks.f_50122_.m_49966_(); if (r < 66) return Blocks.f_50069_.m_49966_(); if (r < 70) return Blocks.f_49999_.m_49966_();
            if (r < 74) return Blocks.f_152544_.m_49966_(); if (r < 78) return Blocks.f_50440_.m_49966_(); if (r < 81) return Blocks.f_49992_.m_49966_();
            if (r < 84) return Blocks.f_49994_.m_49966_(); if (r < 87) return Blocks.f_50129_.m_49966_(); if (r < 92) return Blocks.f_50050_.m_49966_();
            if (r < 96) return Blocks.f_50186_.m_49966_(); return Blocks.f_50335_.m_49966_();
        }
        // From 7000 up, with no further split at 9000, there are 18 branches. The widest is r
        // 17..34 at 18 percent.
        if (r < 4) return Blocks.f_50440_.m_49966_(); if (r < 8) return Blocks.f_50069_.m_49966_(); if (r < 12) return Blocks.f_152544_.m_49966_();
        if (r < 17) return Blocks.f_50723_.m_49966_(); if (r < 35) return Blocks.f_50134_.m_49966_(); if (r < 40) return Blocks.f_50699_.m_49966_();
        if (r < 45) return Blocks.f_50690_.m_49966_(); if (r < 50) return Blocks.f_50137_.m_49966_(); if (r < 55) return Blocks.f_50135_.m_49966_();
        if (r < 60) return Blocks.f_50136_.m_49966_(); if (r < 63) return Blocks.f_152491_.m_49966_(); if (r < 68) return Blocks.f_50453_.m_49966_();
        if (r < 73) return Blocks.f_50138_.m_49966_(); if (r < 78) return Blocks.f_50701_.m_49966_(); if (r < 83) return Blocks.f_50450_.m_49966_();
        if (r < 88) return Blocks.f_50335_.m_49966_(); if (r < 93) return Blocks.f_152490_.m_49966_(); return Blocks.f_50451_.m_49966_();
    }

    // --- KASA KURULUMLARI ---
    private static void spawnGiftChest(ServerLevel level) {
        // Writes the chest state at CHEST_POS and reads back the block entity there. Only if it is
        // a ChestBlockEntity does it get the key aik.chest.gift and stacks at indices 13, 11 and
        // 15. All other indices are left as they are.
        level.m_46597_(CHEST_POS, Blocks.f_50087_.m_49966_());
        BlockEntity be = level.m_7702_(CHEST_POS);
        if (be instanceof ChestBlockEntity chest) { chest.m_58638_(Component.m_237115_("aik.chest.gift")); chest.m_6836_(13, new ItemStack(Items.f_42416_, 3)); chest.m_6836_(11, new ItemStack(Items.f_42575_, 5)); chest.m_6836_(15, new ItemStack(Items.f_42406_, 2)); }
    }

    /**
     * Follows the same pattern as spawnGiftChest with the key aik.chest.stage4. It puts 25
     * single-item stacks at indices 0 to 26 and leaves 6 and 15 unset.
     */
    private static void spawnStage4GiftChest(ServerLevel level) {
        level.m_46597_(CHEST_POS, Blocks.f_50087_.m_49966_());
        BlockEntity be = level.m_7702_(CHEST_POS);
        if (be instanceof ChestBlockEntity chest) {
            chest.m_58638_(Component.m_237115_("aik.chest.stage4"));
            chest.m_6836_(0, new ItemStack(Items.f_42410_)); chest.m_6836_(1, new ItemStack(Items.f_151052_)); chest.m_6836_(2, new ItemStack(Items.f_42410_)); chest.m_6836_(3, new ItemStack(Items.f_42417_)); chest.m_6836_(4, new ItemStack(Items.f_42410_)); chest.m_6836_(5, new ItemStack(Items.f_151052_)); chest.m_6836_(7, new ItemStack(Items.f_41837_)); chest.m_6836_(8, new ItemStack(Items.f_42410_)); chest.m_6836_(9, new ItemStack(Items.f_42417_)); chest.m_6836_(10, new ItemStack(Items.f_42398_)); chest.m_6836_(11, new ItemStack(Items.f_42436_)); chest.m_6836_(12, new ItemStack(Items.f_42398_)); chest.m_6836_(13, new ItemStack(Items.f_42754_)); chest.m_6836_(14, new ItemStack(Items.f_41837_)); chest.m_6836_(16, new ItemStack(Items.f_42417_)); chest.m_6836_(17, new ItemStack(Items.f_41837_)); chest.m_6836_(18, new ItemStack(Items.f_42398_)); chest.m_6836_(19, new ItemStack(Items.f_42754_)); chest.m_6836_(20, new ItemStack(Items.f_42417_)); chest.m_6836_(21, new ItemStack(Items.f_41837_)); chest.m_6836_(22, new ItemStack(Items.f_42398_)); chest.m_6836_(23, new ItemStack(Items.f_41837_)); chest.m_6836_(24, new ItemStack(Items.f_151052_)); chest.m_6836_(25, new ItemStack(Items.f_42502_)); chest.m_6836_(26, new ItemStack(Items.f_42398_));
        }
    }

    // --- SATICI SPAWNLARI ---
    private static void spawnDevelopmentVillager(ServerLevel level) {
        // If EntityType.f_20492_ yields null, the method does nothing. The same guard appears in
        // every trader method.
        Villager villager = EntityType.f_20492_.m_20615_(level);
        if (villager != null) {
            // 0.5, 101.0, 0.5 is the center of the top face of ONEBLOCK_POS at (0, 100, 0). Every
            // trader uses this point and gets a translation-key name aik.merchant.N.
            villager.m_7678_(0.5, 101.0, 0.5, 0.0f, 0.0f); villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35590_).m_35561_(5)); villager.m_6593_(Component.m_237115_("aik.merchant.1"));
            MerchantOffers offers = new MerchantOffers();
            // Every MerchantOffer in this file takes cost, result, 999 maximum uses, 0 experience
            // and a 0.05 price multiplier. There are five offers here.
            offers.add(new MerchantOffer(new ItemStack(Items.f_42647_, 5), new ItemStack(Items.f_42404_, 5), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_41838_, 5), new ItemStack(Items.f_42447_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42202_, 14), new ItemStack(Items.f_42455_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42329_, 15), new ItemStack(Items.f_42552_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_41832_, 12), new ItemStack(Items.f_42576_, 4), 999, 0, 0.05f));
            villager.m_35476_(offers); level.m_7967_(villager);
        }
    }

    /**
     * type 1 selects the six-offer list used at 500. Any other value, such as the 2 passed at
     * 1200, selects the five-offer list. Both traders share the name key aik.merchant.2.
     */
    private static void spawnForestVillager(ServerLevel level, int type) {
        Villager villager = EntityType.f_20492_.m_20615_(level);
        if (villager != null) {
            villager.m_7678_(0.5, 101.0, 0.5, 0.0f, 0.0f); villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35590_).m_35561_(5)); villager.m_6593_(Component.m_237115_("aik.merchant.2"));
            MerchantOffers offers = new MerchantOffers();
            if (type == 1) {
                offers.add(new MerchantOffer(new ItemStack(Items.f_41837_, 16), new ItemStack(Items.f_42656_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42343_, 10), new ItemStack(Items.f_271375_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42594_, 32), new ItemStack(Items.f_42554_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_41904_, 15), new ItemStack(Items.f_42446_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_151016_, 22), new ItemStack(Items.f_42499_, 17), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_41830_, 3), new ItemStack(Items.f_42655_, 1), 999, 0, 0.05f));
            } else {
                offers.add(new MerchantOffer(new ItemStack(Items.f_42447_, 1), new ItemStack(Items.f_42523_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42446_, 1), new ItemStack(Items.f_42677_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42424_, 1), new ItemStack(Items.f_42455_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42423_, 1), new ItemStack(Items.f_42406_, 6), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42398_, 64), new ItemStack(Items.f_42448_, 1), 999, 0, 0.05f));
            }
            villager.m_35476_(offers); level.m_7967_(villager);
        }
    }

    private static void spawnMinerVillager(ServerLevel level) {
        Villager villager = EntityType.f_20492_.m_20615_(level);
        // Holds twelve offers at 2800.
        if (villager != null) {
            villager.m_7678_(0.5, 101.0, 0.5, 0.0f, 0.0f); villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35599_).m_35561_(5)); villager.m_6593_(Component.m_237115_("aik.merchant.3"));
            MerchantOffers offers = new MerchantOffers();
            offers.add(new MerchantOffer(new ItemStack(Items.f_42410_, 7), new ItemStack(Items.f_42404_, 20), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42385_, 1), new ItemStack(Items.f_42639_, 2), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42447_, 1), new ItemStack(Items.f_42545_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_151016_, 64), new ItemStack(Items.f_42415_, 12), 999, 0, 0.05f));
            // The result of the fifth offer is an enchanted book built from a level-1
            // EnchantmentInstance rather than a plain stack.
            ItemStack mendingBook = EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.f_44962_, 1)); offers.add(new MerchantOffer(new ItemStack(Items.f_42329_, 64), mendingBook, 999, 0, 0.05f));
            offers.add(new MerchantOffer(new ItemStack(Items.f_42656_, 4), new ItemStack(Items.f_42677_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42448_, 1), new ItemStack(Items.f_42612_, 5), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_151052_, 17), new ItemStack(Items.f_42413_, 10), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_151051_, 8), new ItemStack(Items.f_42409_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42416_, 8), new ItemStack(Items.f_42585_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42414_, 35), new ItemStack(Items.f_42146_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42583_, 10), new ItemStack(Items.f_42574_, 1), 999, 0, 0.05f));
            villager.m_35476_(offers); level.m_7967_(villager);
        }
    }

    private static void spawnMiningEraVillager(ServerLevel level) {
        Villager villager = EntityType.f_20492_.m_20615_(level);
        // The 4100 trader, with six offers.
        if (villager != null) {
            villager.m_7678_(0.5, 101.0, 0.5, 0.0f, 0.0f); villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35586_).m_35561_(5)); villager.m_6593_(Component.m_237115_("aik.merchant.4"));
            MerchantOffers offers = new MerchantOffers();
            offers.add(new MerchantOffer(new ItemStack(Items.f_42436_, 1), new ItemStack(Items.f_42630_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42502_, 1), new ItemStack(Items.f_42718_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42754_, 3), new ItemStack(Items.f_42620_, 5), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42153_, 3), new ItemStack(Items.f_42405_, 13), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42451_, 4), new ItemStack(Items.f_42500_, 3), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42341_, 4), new ItemStack(Items.f_42639_, 1), 999, 0, 0.05f));
            villager.m_35476_(offers); level.m_7967_(villager);
        }
    }

    private static void spawnStage5Villager(ServerLevel level) {
        Villager villager = EntityType.f_20492_.m_20615_(level);
        // The 6000 trader, with six offers.
        if (villager != null) {
            villager.m_7678_(0.5, 101.0, 0.5, 0.0f, 0.0f); villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35589_).m_35561_(5)); villager.m_6593_(Component.m_237115_("aik.merchant.5"));
            MerchantOffers offers = new MerchantOffers();
            offers.add(new MerchantOffer(new ItemStack(Items.f_42329_, 64), new ItemStack(Items.f_42414_, 16), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_41837_, 21), new ItemStack(Items.f_42552_, 2), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_151016_, 22), new ItemStack(Items.f_42630_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_271375_, 2), new ItemStack(Items.f_42414_, 6), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42799_, 5), new ItemStack(Items.f_42550_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42415_, 10), new ItemStack(Items.f_42584_, 1), 999, 0, 0.05f));
            villager.m_35476_(offers); level.m_7967_(villager);
        }
    }

    private static void spawnStage6Villager(ServerLevel level) {
        Villager villager = EntityType.f_20492_.m_20615_(level);
        // The 7000 trader, with six offers.
        if (villager != null) {
            villager.m_7678_(0.5, 101.0, 0.5, 0.0f, 0.0f); villager.m_34375_(villager.m_7141_().m_35565_(VillagerProfession.f_35594_).m_35561_(5)); villager.m_6593_(Component.m_237115_("aik.merchant.6"));
            MerchantOffers offers = new MerchantOffers();
            // The second offer uses the three-stack constructor: two cost stacks of 64 of the same
            // item for one result.
            offers.add(new MerchantOffer(new ItemStack(Items.f_42329_, 64), new ItemStack(Items.f_41837_, 20), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_41905_, 64), new ItemStack(Items.f_41905_, 64), new ItemStack(Items.f_42007_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_151016_, 64), new ItemStack(Items.f_41838_, 20), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42048_, 32), new ItemStack(Items.f_42502_, 1), 999, 0, 0.05f)); offers.add(new MerchantOffer(new ItemStack(Items.f_42783_, 14), new ItemStack(Items.f_42614_, 1), 999, 0, 0.05f));
            // Like the 2800 trader, the last result is a level-1 enchanted book.
            ItemStack silkTouch = EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.f_44985_, 1)); offers.add(new MerchantOffer(new ItemStack(Items.f_42415_, 64), silkTouch, 999, 0, 0.05f));
            villager.m_35476_(offers); level.m_7967_(villager);
        }
    }

    // --- CANAVAR PARTİLERİ ---
    private static void spawnMonsterParty(ServerLevel level) {
        // Three calls to m_262496_ with MobSpawnType.EVENT, all at ONEBLOCK_POS.m_7494_().
        EntityType.f_20501_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
        EntityType.f_20524_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
        EntityType.f_20479_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
    }
    private static void spawnCaveMonsterParty(ServerLevel level) {
        // The loop makes two calls per pass, six in all. Two more follow, one of them at
        // ONEBLOCK_POS.m_6630_(4), for eight calls in total.
        for(int i=0; i<3; i++) { EntityType.f_20501_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20524_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); }
        EntityType.f_20509_.m_262496_(level, ONEBLOCK_POS.m_6630_(4), MobSpawnType.EVENT);
        EntityType.f_20558_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
    }
    private static void spawnMiningEraMonsterParty(ServerLevel level) {
        // Four calls from the loop, then six single calls, one of them at ONEBLOCK_POS.m_6630_(5),
        // for ten in total.
        for(int i=0; i<2; i++) { EntityType.f_20501_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20524_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); }
        EntityType.f_20479_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20558_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
        EntityType.f_20509_.m_262496_(level, ONEBLOCK_POS.m_6630_(5), MobSpawnType.EVENT);
        EntityType.f_20481_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20562_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20554_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
    }
    private static void spawnStage5MonsterParty(ServerLevel level) {
        // Five passes of three calls give fifteen, and three single calls bring the total to
        // eighteen.
        for(int i=0; i<5; i++) { EntityType.f_20501_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20524_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20479_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); }
        EntityType.f_20558_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20562_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT); EntityType.f_20481_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
    }
    private static void spawnStage6MonsterParty(ServerLevel level) {
        // Three calls for one type and two for another, five in total.
        for(int i=0; i<3; i++) EntityType.f_20531_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
        for(int i=0; i<2; i++) EntityType.f_20468_.m_262496_(level, ONEBLOCK_POS.m_7494_(), MobSpawnType.EVENT);
    }

    // --- YÖNETİM FONKSİYONLARI ---
    public static void resetProgress(ServerLevel level, ServerPlayer player) {
        // Zeroes both the counter and the multiplier, then saves and syncs. ONEBLOCK_POS gets the
        // f_50440_ state, the same state getNextBlock picks for r < 40 below 500, and SUPPORT_POS
        // gets its fixed state. No milestone or advancement logic runs.
        totalBroken = 0;
        breakMultiplier = 1;
        updateStageInfo(); saveAndSync(level);
        level.m_46597_(ONEBLOCK_POS, Blocks.f_50440_.m_49966_());
        level.m_46597_(SUPPORT_POS, Blocks.f_50752_.m_49966_());
        player.m_213846_(Component.m_237115_("aik.msg.reset"));
    }

    /**
     * target becomes the count as given, with no range check, and breakMultiplier is kept.
     * Milestones between the old and new counts never fire, because those checks exist only in
     * onBlockBreak. ONEBLOCK_POS is always set to the same state whatever the target, and stage is
     * used only as the argument of aik.msg.stage1.
     */
    public static void setStage(ServerLevel level, ServerPlayer player, int target, int stage) {
        totalBroken = target;
        updateStageInfo(); saveAndSync(level);
        level.m_46597_(ONEBLOCK_POS, Blocks.f_50440_.m_49966_());
        level.m_46597_(SUPPORT_POS, Blocks.f_50752_.m_49966_());
        player.m_213846_(Component.m_237110_("aik.msg.stage1", stage));
    }
}
