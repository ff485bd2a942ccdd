// Stand-in for Brigadier's com.mojang.brigadier.tree.RootCommandNode (plain host for the mod; not Mojang's code).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import java.util.Map;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }
    @Override public String getName() { return ""; }
    @Override public String getUsageText() { return ""; }
    @Override public void parse(StringReader reader, Map<String, Object> arguments) {}
}
