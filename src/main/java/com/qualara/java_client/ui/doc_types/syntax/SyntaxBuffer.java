package com.qualara.java_client.ui.doc_types.syntax;

/**
 * Finds the command around a place in the syntax (for a triple click): a command runs from the
 * start of its first line to the period that ends a line; with extend, the block grows from the
 * selection's start to the end of the command at the selection's end.
 */
public class SyntaxBuffer {
    private int mBlockStart = 0;
    /**
     * End before start means an empty block until calculateSyntaxBlock runs.
     */
    private int mBlockEnd = -1;

    /** Finds the block of the command(s) from start to end in the text; see getSyntaxBlockStart/End. */
    public void calculateSyntaxBlock(String text, int start, int end, boolean extend) {
        int from = Math.max(0, Math.min(start, text.length()));
        // Without extend only start counts; to is never before from, and both stay within the
        // text.
        int to = Math.max(from, Math.min(extend ? end : start, text.length()));
        mBlockStart = commandStart(text, from);
        mBlockEnd = commandEnd(text, to);
    }

    private static boolean endsCommand(String text, int lineEnd) {
        int i = lineEnd - 1;
        // Trailing blanks are skipped but not the newline, so an empty line never ends a command.
        while (i >= 0 && Character.isWhitespace(text.charAt(i)) && text.charAt(i) != '\n') {
            i--;
        }
        return i >= 0 && text.charAt(i) == '.';
    }

    private static int commandStart(String text, int pos) {
        int lineStart = text.lastIndexOf('\n', Math.max(0, pos - 1)) + 1;
        while (lineStart > 0) {
            int prevEnd = lineStart - 1;
            if (endsCommand(text, prevEnd)) {
                break;
            }
            lineStart = text.lastIndexOf('\n', prevEnd - 1) + 1;
        }
        return lineStart;
    }

    private static int commandEnd(String text, int pos) {
        int lineEnd = text.indexOf('\n', pos);
        while (lineEnd >= 0 && !endsCommand(text, lineEnd)) {
            lineEnd = text.indexOf('\n', lineEnd + 1);
        }
        // Minus one makes the end inclusive: in "A.\nB." from 0 the end is 1, the period.
        return (lineEnd < 0 ? text.length() : lineEnd) - 1;
    }

    public int getSyntaxBlockStart() {
        return mBlockStart;
    }

    /** The last character of the block (inclusive). */
    public int getSyntaxBlockEnd() {
        return mBlockEnd;
    }
}
