// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (plain host for the mod; not Mojang's code).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;
    public CommandSyntaxException(String message) { this(message, null, -1); }
    public CommandSyntaxException(String message, String input, int cursor) { super(message); this.input = input; this.cursor = cursor; }

    /** The message and where it went wrong, e.g. "... at position 23: ...ddlevel 50<--[HERE]". */
    @Override public String getMessage() {
        if (input == null) return super.getMessage();
        int c = Math.min(input.length(), cursor);
        return super.getMessage() + " at position " + c + ": " + (c > 10 ? "..." : "") + input.substring(Math.max(0, c - 10), c) + "<--[HERE]";
    }
}
