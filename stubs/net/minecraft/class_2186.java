// Stand-in for Minecraft's entity argument: "@s", "@e" or an entity's name, resolved in the player's world;
// a plain replacement of the host's class.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9306() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }

    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        var selector = context.getArgument(name, String.class);
        var self = context.getSource().method_9207();
        // Needs a player source, and "@e" searches only that player's world, where vanilla's "@e"
        // covers all loaded worlds.
        List<class_1297> found = selector.equals("@s") ? List.of(self) : self.method_37908().entities.stream().filter(e -> selector.equals("@e") || e.method_5820().equals(selector)).toList();
        if (found.isEmpty()) {
            throw new CommandSyntaxException("No entity was found");
        }
        return found;
    }
}
