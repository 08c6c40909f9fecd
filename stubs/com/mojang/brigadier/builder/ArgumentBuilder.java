// Stand-in for Brigadier's argument builder; the builders themselves form the command tree here.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    public T then(ArgumentBuilder<S, ?> child) {
        this.children.add(child);
        return this.getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return this.getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this.getThis();
    }

    public boolean canUse(S source) {
        return this.requirement.test(source);
    }

    public List<ArgumentBuilder<S, ?>> getChildren() {
        return this.children;
    }

    public Command<S> getCommand() {
        return this.command;
    }

    protected abstract T getThis();

    /**
     * Reads this node's part of the input at the cursor, storing an argument's value; false when a literal doesn't match.
     */
    public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;
}
