// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher (plain host for the mod; not Mojang's code).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.*;

/** Holds the command tree; parses an input line word by word and runs the command it reaches. */
public class CommandDispatcher<S> {
    public static final char ARGUMENT_SEPARATOR = ' ';
    private final RootCommandNode<S> root;

    public CommandDispatcher() { this(new RootCommandNode<>()); }
    public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    /** What parsing reached: the argument values, the nodes walked, the last node's command, where the reader stopped, errors met there. */
    private static final class Parse<S> {
        final Map<String, Object> args; final List<CommandNode<S>> nodes; Command<S> command;
        StringReader reader; Map<CommandNode<S>, CommandSyntaxException> errors = Map.of();
        Parse(Map<String, Object> args, List<CommandNode<S>> nodes, Command<S> command) { this.args = args; this.nodes = nodes; this.command = command; }
        Parse<S> copy() { return new Parse<>(new LinkedHashMap<>(args), new ArrayList<>(nodes), command); }
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parseNodes(root, new StringReader(input), source, new Parse<>(new LinkedHashMap<>(), new ArrayList<>(), null));
        if (parse.reader.canRead()) {
            if (parse.errors.size() == 1) throw parse.errors.values().iterator().next();
            if (parse.nodes.isEmpty()) throw new CommandSyntaxException("Unknown or incomplete command", input, parse.reader.getCursor());
            throw new CommandSyntaxException("Incorrect argument for command", input, parse.reader.getCursor());
        }
        if (parse.command == null) throw new CommandSyntaxException("Unknown or incomplete command", input, parse.reader.getCursor());
        return parse.command.run(new CommandContext<>(source, input, parse.args, parse.command, parse.nodes));
    }

    private Parse<S> parseNodes(CommandNode<S> node, StringReader originalReader, S source, Parse<S> contextSoFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        List<Parse<S>> potentials = new ArrayList<>();
        int cursor = originalReader.getCursor();
        for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
            if (!child.canUse(source)) continue; // hidden from this source
            Parse<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(originalReader.getString());
            reader.setCursor(cursor);
            try {
                child.parse(reader, context.args);
                if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR)
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
            } catch (CommandSyntaxException ex) {
                errors.put(child, ex);
                continue;
            }
            context.command = child.getCommand();
            context.nodes.add(child);
            if (reader.canRead(2)) {
                reader.skip();
                potentials.add(parseNodes(child, reader, source, context));
            } else {
                context.reader = reader;
                potentials.add(context);
            }
        }
        if (!potentials.isEmpty()) {
            // Prefer a parse that read the whole line, then one without errors.
            potentials.sort(Comparator.<Parse<S>>comparingInt(p -> p.reader.canRead() ? 1 : 0).thenComparingInt(p -> p.errors.isEmpty() ? 0 : 1));
            return potentials.get(0);
        }
        Parse<S> result = contextSoFar.copy();
        result.reader = originalReader;
        result.errors = errors;
        return result;
    }
}
