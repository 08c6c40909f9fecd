// Stand-in for Minecraft's command source: the player who typed the command; a plain replacement of the host's class.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (this.player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return this.player;
    }

    /**
     * The host itself (no player) may run everything.
     */
    public boolean method_9259(int level) {
        return this.player == null || this.player.opLevel >= level;
    }
}
