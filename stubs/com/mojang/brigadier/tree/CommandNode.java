// Stand-in for Brigadier's com.mojang.brigadier.tree.CommandNode (plain host for the mod; not Mojang's code).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

/** A literal (type null), an argument (with its type) or the root (name ""). */
public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private Command<S> command;

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) { this.name = name; this.type = type; this.command = command; this.requirement = requirement; }

    public Command<S> getCommand() { return command; }
    public boolean canUse(S source) { return requirement.test(source); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }

    /** A child with the same name is merged (its command and children carried over). */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.putIfAbsent(node.name, node);
        if (old == null) return;
        if (node.command != null) old.command = node.command;
        node.getChildren().forEach(old::addChild);
    }

    /** Reads this node at the cursor: false if a literal is not spelled there; an argument stores its value. */
    public boolean parse(StringReader r, Map<String, Object> args) throws CommandSyntaxException {
        if (type != null) { args.put(name, type.parse(r)); return true; }
        String s = r.getString();
        int end = r.getCursor() + name.length();
        if (!s.startsWith(name, r.getCursor()) || end < s.length() && s.charAt(end) != ' ') return false;
        r.setCursor(end);
        return true;
    }
}
