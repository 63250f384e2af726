/*
 * Turns a character offset in a source string into a line and column counted from 1, treating only
 * '\n' as a line break, and renders it for error messages. The constructor does one scan and
 * stores the line and column. lineContents and explain rebuild the line's start from those stored
 * values, so they rely on that scan being right.
 */
package com.qualara.ae.combparser;

/**
 * A line and column (both counted from 1) in a source text.
 */
public class Position {

    private final String source;
    private final int offset;
    private final int line;
    private final int column;

    public Position(String source, int offset) {
        this.source = source;
        this.offset = offset;
        int l = 1;
        int lineStart = 0;
        for (int i = 0; i < offset && i < source.length(); i++) {
            if (source.charAt(i) == '\n') {
                l++;
                lineStart = i + 1;
            }
        }
        this.line = l;
        // Continuing the example, 4 - 3 + 1 gives column 2. A '\r' before the '\n' is an ordinary
        // character here, so it counts toward the column.
        this.column = offset - lineStart + 1;
    }

    public int line() {
        return line;
    }

    public int column() {
        return column;
    }

    public int offset() {
        return offset;
    }

    /**
     * The text of the line holding this position.
     */
    public String lineContents() {
        // This recovers the lineStart found by the constructor.
        int start = offset - column + 1;
        int end = source.indexOf('\n', start);
        if (end < 0) {
            end = source.length();
        }
        String s = source.substring(start, end);
        // Dropping a trailing '\r' keeps CRLF text from printing a stray carriage return before
        // the caret line.
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * "[line,column]" followed by the line and a caret under the column.
     */
    public String explain() {
        StringBuilder sb = new StringBuilder();
        sb.append('[').append(line).append(',').append(column).append("]\n");
        String text = lineContents();
        sb.append(text).append('\n');
        for (int i = 1; i < column; i++) {
            // Tabs in the line are copied as tabs, so the caret stays under its column however a
            // terminal expands them.
            sb.append(i - 1 < text.length() && text.charAt(i - 1) == '\t' ? '\t' : ' ');
        }
        sb.append('^');
        return sb.toString();
    }

    @Override
    public String toString() {
        return "[" + line + "," + column + "]";
    }
}
