// The host's part, a plain stand-in for Minecraft: starts the mod as Fabric Loader does, builds a small world, and reads
// lines from standard input (see README): "/<command>", "tick [N]", "key", "click N [V]" and "esc".
package example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;

import imgui.ImGui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

public final class Example {
    private final MinecraftServer server = new MinecraftServer();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_310 client = class_310.method_1551();
    private final class_3222 dev;

    public Example(boolean op, boolean creative) {
        FabricLoader.getInstance().getEntrypointContainers("main", ModInitializer.class).forEach(c -> c.getEntrypoint().onInitialize());
        FabricLoader.getInstance().getEntrypointContainers("client", ClientModInitializer.class).forEach(c -> c.getEntrypoint().onInitializeClient());

        var overworld = new class_3218(new class_5321<>(new class_2960("minecraft", "overworld")));
        this.server.worlds.put(overworld.method_27983(), overworld);
        var furnaceId = new class_2960("minecraft", "furnace");
        var furnace = class_7923.field_41175.register(furnaceId, new class_2248("Furnace",
                new class_2769<>("facing", List.of("north", "east", "south", "west")), new class_2769<>("lit", List.of(false, true))));
        var stone = class_7923.field_41175.register(new class_2960("minecraft", "stone"), new class_2248("Stone"));
        overworld.method_8652(new class_2338(0, 64, 0), furnace.method_9564(), 3);
        overworld.blockEntities.put(new class_2338(0, 64, 0), new class_2586(furnaceId, tag("CustomName", "{\"text\":\"Smelter\"}")));
        overworld.method_8652(new class_2338(1, 64, 0), stone.method_9564(), 3);
        overworld.entities.add(new class_1297("Pig", tag("id", "minecraft:pig")));

        var scoreboard = this.server.method_3845();
        var red = scoreboard.addTeam("red");
        red.method_1141(class_124.RED);
        red.method_1204().add("Dev");
        scoreboard.addTeam("blue").method_1141(class_124.BLUE);

        // Passes null where Minecraft passes a command registry access.
        CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, null, class_2170.class_5364.INTEGRATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this.server);

        this.dev = new class_3222(this.server, overworld, "Dev", tag("playerGameType", creative ? "creative" : "survival"), creative, op ? 2 : 0);
        overworld.entities.add(this.dev);
        this.server.method_3760().method_14571().add(this.dev);
        EntityComponentFactoryRegistry.components(this.dev);
        ClientPlayNetworking.connection = this.dev;
        this.client.field_1687 = new class_638(overworld.method_27983());
        this.client.field_1724 = new class_746("Dev");
    }

    private static class_2487 tag(String key, String value) {
        var tag = new class_2487();
        tag.method_10582(key, value);
        return tag;
    }

    public void run(String line) {
        var words = line.trim().split(" +");
        if (line.startsWith("/")) {
            try {
                this.dispatcher.execute(line.substring(1), new class_2168(this.dev));
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("error: An unexpected error occurred trying to execute that command");
            }
            return;
        }
        switch (words[0]) {
            case "tick" -> this.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "key" -> {
                class_304.method_1420(GLFW.GLFW_KEY_GRAVE_ACCENT);
                this.tick(1);
            }
            case "click" -> {
                ImGui.INSTANCE.click(Integer.parseInt(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 0);
                this.tick(1);
            }
            case "esc" -> {
                if (this.client.field_1755 != null) {
                    this.client.field_1755.method_25404(256, 0, 0);
                }
                this.tick(1);
            }
            default -> System.out.println("error: unknown input: " + line);
        }
    }

    /**
     * Ticks ServerTickingComponents for listed players only, then fires the client tick events and
     * does one screen render, all on one thread; Minecraft runs the server and client on separate
     * threads and renders per frame rather than per tick.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (var player : this.server.method_3760().method_14571()) {
                EntityComponentFactoryRegistry.components(player).values().forEach(c -> {
                    if (c instanceof ServerTickingComponent ticking) {
                        ticking.serverTick();
                    }
                });
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this.client);
            ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(this.client.field_1687);
            if (this.client.field_1755 != null) {
                this.client.field_1755.method_25394(new class_332(), 0, 0, 0);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        var example = new Example(!List.of(args).contains("--no-op"), !List.of(args).contains("--survival"));
        var input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (!line.isBlank()) {
                example.run(line);
            }
        }
    }
}
