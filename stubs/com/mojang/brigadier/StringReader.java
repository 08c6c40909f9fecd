// Stand-in for Brigadier's string reader: a cursor over the typed command; an unquoted string here runs to the next space.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return this.cursor < this.string.length();
    }

    public char peek() {
        return this.string.charAt(this.cursor);
    }

    public int getCursor() {
        return this.cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void expectSpace() throws CommandSyntaxException {
        if (!this.canRead() || this.peek() != ' ') {
            throw new CommandSyntaxException("Expected whitespace at position " + this.cursor);
        }
        this.cursor++;
    }

    public String readUnquotedString() {
        int start = this.cursor;
        while (this.canRead() && this.peek() != ' ') {
            this.cursor++;
        }
        return this.string.substring(start, this.cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = this.cursor;
        // Takes everything up to the next space, whereas Brigadier stops at the first character
        // that is not a digit, '.' or '-'.
        var number = this.readUnquotedString();
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            this.cursor = start;
            throw new CommandSyntaxException("Expected integer, found '" + number + "' at position " + start);
        }
    }
}
