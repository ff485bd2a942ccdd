// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher (plain host for the mod; not Mojang's code).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

/** Holds the command tree; parses a line word by word (trying each usable child) and runs the command it reaches. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public CommandNode<S> getRoot() { return root; }
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) { CommandNode<S> n = command.build(); root.addChild(n); return n; }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        Command<S> command = parse(root, input, 0, source, args).getCommand();
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        return command.run(new CommandContext<>(source, args));
    }

    private CommandNode<S> parse(CommandNode<S> node, String input, int cursor, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (cursor >= input.length()) return node;
        CommandSyntaxException error = null;
        // The first usable child whose whole remaining parse succeeds wins, in insertion order,
        // and only the first error is kept; Brigadier instead tries every matching child and picks
        // the best result.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            StringReader r = new StringReader(input);
            r.setCursor(cursor);
            Map<String, Object> a = new HashMap<>(args);
            try {
                if (!child.parse(r, a)) continue;
                if (r.canRead() && r.read() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", input, r.getCursor() - 1);
                CommandNode<S> end = parse(child, input, r.getCursor(), source, a);
                args.putAll(a);
                return end;
            } catch (CommandSyntaxException e) { if (error == null) error = e; }
        }
        if (error != null) throw error;
        throw new CommandSyntaxException(node == root ? "Unknown or incomplete command" : "Incorrect argument for command", input, cursor);
    }
}
