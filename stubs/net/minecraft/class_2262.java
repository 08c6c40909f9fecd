// Stand-in for Minecraft's block position argument: three integers; a plain replacement of the host's class.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 implements ArgumentType<class_2338> {
    public static class_2262 method_9698() {
        return new class_2262();
    }

    @Override
    public class_2338 parse(StringReader reader) throws CommandSyntaxException {
        // Plain integers only here, while vanilla also accepts "~" relative and "^" local
        // coordinates, which fail here.
        int x = reader.readInt();
        reader.expectSpace();
        int y = reader.readInt();
        reader.expectSpace();
        return new class_2338(x, y, reader.readInt());
    }

    public static class_2338 method_9696(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2338.class);
    }
}
