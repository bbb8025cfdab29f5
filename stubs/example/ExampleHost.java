// Stand-in for Forge's loader and two game clients (not the game): starts the mod and plays its board by typed commands.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.zalnovio.ZalnovioMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ExampleHost {
    public static final BlockPos BOARD = new BlockPos(0, 64, 0);
    private static final String USAGE = "usage: NAME use | NAME click X Y | NAME show FILE | NAME inv | reload (NAME: alex, sam)\n";
    private static boolean modLoaded;
    /**
     * The game's Level is abstract; here one is built directly, with false for the server and true
     * for each client level.
     */
    public final Level server = new Level(false);
    public final Map<String, Minecraft> clients = new LinkedHashMap<>();

    /** Forge's part, once a run: constructs the @Mod class, then posts the registry and setup events on its bus. */
    public static void loadMod() {
        if (modLoaded) return;
        modLoaded = true;
        new ZalnovioMod();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Only these four registries receive a RegisterEvent, whereas Forge fires one for every
        // registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
    }

    /** A server level, alex's and sam's clients, and one board placed by its registered name. */
    public ExampleHost() {
        loadMod();
        for (String name : List.of("alex", "sam")) {
            Level clientLevel = new Level(true);
            server.clients.add(clientLevel);
            clients.put(name, new Minecraft(new Player(clientLevel, name), new ServerPlayer(server, name)));
        }
        server.m_46597_(BOARD, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("zalnovio", "zalnovio_board")).m_49966_());
    }

    /** Runs one command; answers what it printed, then a line a player with the strings that player's screen drew. */
    public String run(String line) throws IOException {
        String[] words = line.trim().split("\\s+");
        Minecraft client = clients.get(words[0]);
        StringBuilder out = new StringBuilder();
        if (words.length == 1 && words[0].equals("reload")) {
            reload();
        } else if (client == null || words.length < 2) {
            return USAGE;
        } else {
            client.makeCurrent();
            switch (words[1] + " " + words.length) {
                case "use 2" -> {
                    BlockState state = server.m_8055_(BOARD);
                    state.m_60734_().m_6227_(state, server, BOARD, client.connection, InteractionHand.MAIN_HAND, new BlockHitResult());
                }
                case "click 4" -> {
                    if (client.f_91080_ != null) client.f_91080_.m_6375_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), 0);
                }
                case "show 3" -> {
                    if (client.f_91080_ != null) ImageIO.write(client.renderFrame().image, "png", new File(words[2]));
                }
                case "inv 2" -> {
                    for (ItemStack stack : client.connection.m_150109_().f_35974_) {
                        if (stack.m_41613_() > 0) out.append(stack.m_41613_()).append(' ').append(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())).append('\n');
                    }
                }
                default -> {
                    return USAGE;
                }
            }
        }
        clients.forEach((name, each) -> {
            if (each.f_91080_ != null) out.append(name).append(": ").append(String.join(" | ", each.renderFrame().strings)).append('\n');
        });
        return out.toString();
    }

    /** As a chunk reload does: the board's saved tag goes into a new block entity, whose update reaches the clients. */
    private void reload() {
        BlockState state = server.m_8055_(BOARD);
        CompoundTag tag = server.m_7702_(BOARD).m_187482_();
        BlockEntity reloaded = ((EntityBlock) state.m_60734_()).m_142194_(BOARD, state);
        reloaded.m_142466_(tag);
        server.m_151523_(reloaded);
        server.m_7260_(BOARD, state, state, 3);
    }

    public static void main(String[] args) throws IOException {
        ExampleHost host = new ExampleHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.print(host.run(line));
        }
    }
}
