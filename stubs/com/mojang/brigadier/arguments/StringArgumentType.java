// Stand-in for Brigadier's com.mojang.brigadier.arguments.StringArgumentType (plain host for the mod; not Mojang's code).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/** Greedy: the whole rest of the line. */
public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType greedyString() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
    @Override public String parse(StringReader r) { String s = r.getRemaining(); r.setCursor(r.getString().length()); return s; }
}
