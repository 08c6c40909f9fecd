// Stand-in for Minecraft's server: its worlds, scoreboard and players; a plain replacement of the host's class.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
    private final class_2995 scoreboard = new class_2995();
    private final class_3324 playerManager = new class_3324();

    public class_3218 method_3847(class_5321<class_1937> key) {
        return this.worlds.get(key);
    }

    public class_2995 method_3845() {
        return this.scoreboard;
    }

    public class_3324 method_3760() {
        return this.playerManager;
    }
}
