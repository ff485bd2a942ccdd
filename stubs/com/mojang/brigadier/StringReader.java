// Stand-in for Brigadier's com.mojang.brigadier.StringReader (plain host for the mod; not Mojang's code).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }

    /**
     * Unlike Brigadier, which reads '.' into the number text, this stub stops at '.', so "1.5"
     * reads 1.
     */
    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '-')) cursor++;
        String n = string.substring(start, cursor);
        try { return Integer.parseInt(n); }
        catch (NumberFormatException e) { cursor = start; throw new CommandSyntaxException(n.isEmpty() ? "Expected integer" : "Invalid integer '" + n + "'", string, start); }
    }
}
