// Stand-in for Brigadier's command dispatcher: parses a typed line against the registered tree and runs the command it reaches.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        this.roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        var reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        var command = this.find(this.roots, reader, arguments, source);
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    private Command<S> find(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, Map<String, Object> arguments, S source) throws CommandSyntaxException {
        int start = reader.getCursor();
        for (var node : nodes) {
            reader.setCursor(start);
            if (!node.canUse(source) || !node.parse(reader, arguments)) {
                continue;
            }
            if (!reader.canRead()) {
                return node.getCommand();
            }
            reader.expectSpace();
            // Commits to the first node that parses and never tries later siblings, unlike
            // Brigadier, which tries every matching child and keeps the best parse.
            return this.find(node.getChildren(), reader, arguments, source);
        }
        return null;
    }
}
