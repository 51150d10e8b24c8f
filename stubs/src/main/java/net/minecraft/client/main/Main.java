// Stand-in for the game itself: a console host that loads the mods on the classpath as Forge does, then plays one player's part from typed lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.lwjgl.glfw.GLFW;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandDispatcher.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.common.Mod;

public class Main {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static ServerLevel level;
    private static ServerPlayer player;

    /**
     * Takes only a world folder as its first argument, defaulting to world, where the game's
     * launcher parses named options.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        loadMods(Thread.currentThread().getContextClassLoader());
        Path world = Files.createDirectories(Path.of(args.length > 0 ? args[0] : "world"));
        Path blocks = world.resolve("blocks.txt");
        level = new ServerLevel(new MinecraftServer(world));
        if (Files.exists(blocks)) for (String line : Files.readAllLines(blocks)) {
            String[] w = line.split(" ");
            level.m_46597_(new BlockPos(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2])), ((Blocks.Block) Blocks.class.getField(w[3]).get(null)).m_49966_());
        }
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        player = new ServerPlayer(level, "Player", 4);
        MC.f_91074_ = player;
        MC.f_91073_ = new Level(true, null);
        MC.m_91403_().players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                play(line.trim());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        List<String> saved = new ArrayList<>();
        level.blocks.forEach((pos, state) -> saved.add(pos.x() + " " + pos.y() + " " + pos.z() + " " + state));
        Files.write(blocks, saved);
    }

    /** Finds each META-INF/mods.toml, constructs its @Mod class, registers its subscribers and loads its language. */
    private static void loadMods(ClassLoader loader) throws Exception {
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            Path root = Path.of(uri).getParent().getParent();
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(Path.of(uri)));
            if (!modId.find()) continue;
            List<Path> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : classes) {
                // loaded by name, so a class of the same name earlier on the classpath is the one used
                Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), true, loader);
                Mod mod = c.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId.group(1))) c.getConstructor().newInstance();
                if (subscriber != null && subscriber.modid().equals(modId.group(1))) MinecraftForge.EVENT_BUS.register(c);
            }
            try (InputStream lang = loader.getResourceAsStream("assets/" + modId.group(1) + "/lang/en_us.json")) {
                if (lang != null) Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class));
            }
        }
    }

    private static void play(String line) throws Exception {
        String[] w = line.split(" ");
        switch (w[0]) {
            case "op" -> player.permissionLevel = Integer.parseInt(w[1]);
            case "creative", "survival" -> player.creative = w[0].equals("creative");
            case "break" -> breakBlock(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])));
            case "trade" -> trade();
            case "wait" -> {
                long ticks = Long.parseLong(w[1]);
                // Only the day time moves and no ticks run, whereas the game ticks the world for
                // each of those ticks.
                level.dayTime += ticks;
                MC.f_91073_.dayTime += ticks;
            }
            case "look" -> look();
            case "esc" -> {
                MC.m_91152_(new PauseScreen(true));
                printScreen();
            }
            case "click" -> click(line.substring("click".length()).trim());
            case "hud" -> {
                GuiGraphics gg = new GuiGraphics();
                MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(gg));
                gg.drawn.forEach(System.out::println);
            }
            case "fov" -> {
                MC.m_91268_().m_85439_();
                for (int frame = 0; frame < 5; frame++) GLFW.glfwWaitEventsTimeout(0.02);
                // The event is posted once with a fixed base of 70, where the game posts it every
                // frame from the player's FOV setting.
                ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(70);
                MinecraftForge.EVENT_BUS.post(event);
                System.out.println("fov " + event.getFOV());
            }
            default -> {
                if (!line.startsWith("/")) System.out.println("Unknown line: " + line);
                else try {
                    COMMANDS.execute(line.substring(1), new CommandSourceStack(player));
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }

    private static void breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state == null) System.out.println("nothing there");
        else if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) level.m_46961_(pos, !player.m_7500_());
    }

    private static void trade() {
        for (int i = level.entities.size() - 1; i >= 0; i--) {
            if (level.entities.get(i) instanceof Villager villager) {
                // The first offer of the last villager in the list is taken with no items paid,
                // unlike a trade through the game's merchant screen.
                MerchantOffer offer = villager.m_6616_().get(0);
                System.out.println("traded " + offer);
                MinecraftForge.EVENT_BUS.post(new TradeWithVillagerEvent(player, offer, villager));
                return;
            }
        }
        System.out.println("no villager");
    }

    private static void look() {
        level.blocks.forEach((pos, state) -> {
            System.out.println(pos + " " + state);
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity != null) System.out.println("  " + blockEntity);
        });
        level.entities.forEach(System.out::println);
    }

    private static void click(String label) {
        if (MC.f_91080_ != null) for (AbstractWidget widget : MC.f_91080_.renderables) {
            // A widget is picked by label prefix with § codes stripped, where the game picks the
            // widget under the mouse.
            if (widget.m_6035_().getString().replaceAll("§.", "").startsWith(label)) {
                widget.m_5691_();
                printScreen();
                return;
            }
        }
        System.out.println("no button " + label);
    }

    private static void printScreen() {
        GuiGraphics gg = new GuiGraphics();
        MC.f_91080_.m_88315_(gg, 0, 0, 0);
        System.out.println("[" + MC.f_91080_.f_96539_.getString() + "]");
        gg.drawn.forEach(System.out::println);
    }
}
