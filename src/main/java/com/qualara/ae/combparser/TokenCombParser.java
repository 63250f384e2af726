/*
 * Static factories for token parsers. Each one reads straight from an Input and returns either a
 * Success, from the given input to just past the token, or a Failure located where matching
 * stopped. Only spaces, spaces1, wsAccept, wspWrap and commentLines consume whitespace; the other
 * token parsers expect to start on the token itself. Only language writes to the FailureCollector.
 * It allows comments and whitespace around the top-level parser, requires the whole input to be
 * consumed, and reports the furthest recorded failure.
 */
package com.qualara.ae.combparser;

import com.qualara.utilities.i18n.LocMsg;

/**
 * Parser with the token parsers of a small language: literal text, words, operator symbols,
 * numbers, string and character literals, whitespace and comments.
 */
public abstract class TokenCombParser<T> extends Parser<T> {

    /**
     * ops() reads a run of these characters greedily.
     */
    private static final String OP_CHARS = "+-*/%^<>=!&|~?";

    protected TokenCombParser() {
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    /**
     * The message names what was wanted and what was actually there, and the failure is located at
     * in.
     */
    private static <U> Failure<U> expected(String what, Input in) {
        return new Failure<U>(new LocMsg(CombParserMessages.EXPECTED, what, found(in)), in);
    }

    /**
     * This shows at most 10 characters, cut at the first newline, so the message stays on one
     * line. For input "x\ny" it gives "\"x\"".
     */
    private static String found(Input in) {
        if (in.atEnd()) {
            return "end of input";
        }
        CharSequence r = in.remaining();
        int n = Math.min(r.length(), 10);
        for (int i = 0; i < n; i++) {
            if (r.charAt(i) == '\n') {
                n = i;
                break;
            }
        }
        return "\"" + r.subSequence(0, n) + "\"";
    }

    /**
     * The text seq exactly. A seq ending in a letter or digit must not be followed by one, so
     * "and" does not match the start of "android".
     */
    public static Parser<String> accept(final String seq) {
        return new Parser<String>() {
            @Override
            public ParseResult<String> parse(Input in, FailureCollector col) {
                CharSequence r = in.remaining();
                // The prefix is compared before the boundary check below, so a mismatch always
                // fails at in.
                if (r.length() < seq.length() || !r.subSequence(0, seq.length()).toString().equals(seq)) {
                    return expected("\"" + seq + "\"", in);
                }
                // This is a word-boundary check that applies only when seq ends in a letter, digit
                // or '_'. For seq "and" on "android", the prefix matches, 'd' and 'r' are both
                // word characters, and it fails. A seq like "+" or "(" has no such check.
                if (seq.length() > 0 && isWordChar(seq.charAt(seq.length() - 1)) && r.length() > seq.length()
                        && isWordChar(r.charAt(seq.length()))) {
                    return expected("\"" + seq + "\"", in);
                }
                return new Success<String>(seq, in, in.drop(seq.length()));
            }
        };
    }

    /**
     * The text seq with any whitespace around it.
     */
    public static Parser<String> wsAccept(String seq) {
        return wspWrap(accept(seq));
    }

    /**
     * p with any whitespace before and after it.
     */
    public static <U> Parser<U> wspWrap(Parser<U> p) {
        return spaces().right(p).left(spaces());
    }

    /**
     * Zero or more whitespace characters; never fails.
     */
    public static Parser<String> spaces() {
        return new Parser<String>() {
            @Override
            public ParseResult<String> parse(Input in, FailureCollector col) {
                Input cur = in;
                StringBuilder sb = new StringBuilder();
                while (!cur.atEnd() && Character.isWhitespace(cur.first())) {
                    sb.append(cur.first());
                    cur = cur.rest();
                }
                return new Success<String>(sb.toString(), in, cur);
            }
        };
    }

    /**
     * One or more whitespace characters.
     */
    public static Parser<String> spaces1() {
        return new Parser<String>() {
            @Override
            public ParseResult<String> parse(Input in, FailureCollector col) {
                // This reuses spaces and fails at in, not after the whitespace, when nothing was
                // read.
                ParseResult<String> r = spaces().parse(in, col);
                if (r.get().isEmpty()) {
                    return expected("whitespace", in);
                }
                return r;
            }
        };
    }

    /**
     * A name: a letter or "_" followed by letters, digits or "_"; "_" alone is not a name.
     */
    public static Parser<String> word() {
        return new Parser<String>() {
            @Override
            public ParseResult<String> parse(Input in, FailureCollector col) {
                // A word must start with a letter or '_', never a digit, while later characters
                // may be digits.
                if (in.atEnd() || !(Character.isLetter(in.first()) || in.first() == '_')) {
                    return expected("name", in);
                }
                Input cur = in;
                StringBuilder sb = new StringBuilder();
                while (!cur.atEnd() && isWordChar(cur.first())) {
                    sb.append(cur.first());
                    cur = cur.rest();
                }
                // Only a lone "_" is rejected. "__" and "_a" are accepted.
                if (sb.toString().equals("_")) {
                    return expected("name", in);
                }
                return new Success<String>(sb.toString(), in, cur);
            }
        };
    }

    /**
     * An operator symbol such as "+", "<=" or "!=", used as a function name; "=", "=>" and "->"
     * are not operators.
     */
    public static Parser<String> ops() {
        return new Parser<String>() {
            @Override
            public ParseResult<String> parse(Input in, FailureCollector col) {
                Input cur = in;
                StringBuilder sb = new StringBuilder();
                // The read is greedy with no backtracking. On "<=x" it takes "<=". On "=>" it
                // rejects the whole run rather than falling back to "=".
                while (!cur.atEnd() && OP_CHARS.indexOf(cur.first()) >= 0) {
                    sb.append(cur.first());
                    cur = cur.rest();
                }
                String s = sb.toString();
                // "==" passes because only the exact strings "=", "=>" and "->" are refused.
                if (s.isEmpty() || s.equals("=") || s.equals("=>") || s.equals("->")) {
                    return expected("operator", in);
                }
                return new Success<String>(s, in, cur);
            }
        };
    }

    /**
     * A number with an optional leading "-": a Long for an integer, a Double when it has a
     * fraction or exponent (or does not fit a Long).
     */
    public static Parser<Number> number() {
        return new Parser<Number>() {
            @Override
            public ParseResult<Number> parse(Input in, FailureCollector col) {
                CharSequence r = in.remaining();
                int i = 0;
                int n = r.length();
                // A lone "-" with no digits after it fails at in, not after the sign.
                if (i < n && r.charAt(i) == '-') {
                    i++;
                }
                int digitsStart = i;
                while (i < n && Character.isDigit(r.charAt(i))) {
                    i++;
                }
                if (i == digitsStart) {
                    return expected("number", in);
                }
                boolean real = false;
                // The dot is taken only when a digit follows, so "1." yields 1 and leaves the dot
                // unread.
                if (i + 1 < n && r.charAt(i) == '.' && Character.isDigit(r.charAt(i + 1))) {
                    real = true;
                    i++;
                    while (i < n && Character.isDigit(r.charAt(i))) {
                        i++;
                    }
                }
                // An 'e' that is not followed by an optional sign and a digit is left unread. "2e"
                // yields the Long 2 and stops before 'e'.
                if (i < n && (r.charAt(i) == 'e' || r.charAt(i) == 'E')) {
                    int j = i + 1;
                    if (j < n && (r.charAt(j) == '+' || r.charAt(j) == '-')) {
                        j++;
                    }
                    if (j < n && Character.isDigit(r.charAt(j))) {
                        real = true;
                        i = j;
                        while (i < n && Character.isDigit(r.charAt(i))) {
                            i++;
                        }
                    }
                }
                String text = r.subSequence(0, i).toString();
                Number value;
                if (real) {
                    value = Double.valueOf(text);
                } else {
                    try {
                        // An integer too large for a Long falls back to Double. For example,
                        // "99999999999999999999" becomes about 1.0E20.
                        value = Long.valueOf(text);
                    } catch (NumberFormatException e) {
                        value = Double.valueOf(text);
                    }
                }
                // i is also the number of characters matched, including the sign.
                return new Success<Number>(value, in, in.drop(i));
            }
        };
    }

    /**
     * A double-quoted string literal with the escapes \" \\ \/ \b \f \n \r \t and \\uXXXX.
     */
    public static Parser<String> stringLit() {
        return new Parser<String>() {
            @Override
            public ParseResult<String> parse(Input in, FailureCollector col) {
                CharSequence r = in.remaining();
                if (r.length() == 0 || r.charAt(0) != '"') {
                    return expected("string", in);
                }
                StringBuilder sb = new StringBuilder();
                int i = 1;
                // The loop starts at 1 to skip the opening quote, and the Success consumes the
                // closing quote through i + 1.
                while (i < r.length()) {
                    char c = r.charAt(i);
                    if (c == '"') {
                        return new Success<String>(sb.toString(), in, in.drop(i + 1));
                    }
                    if (c == '\\') {
                        // A one-element array lets unescape hand back the index after the escape
                        // along with the character.
                        int[] next = new int[] {i};
                        int e = unescape(r, next);
                        if (e < 0) {
                            // A bad escape is reported at its backslash, not at the opening quote.
                            return new Failure<String>(new LocMsg(CombParserMessages.UNEXPECTED_INPUT, "escape"),
                                    in.drop(i));
                        }
                        sb.append((char) e);
                        i = next[0];
                        continue;
                    }
                    sb.append(c);
                    i++;
                }
                // A missing closing quote is reported at the end of the input.
                return expected("\"", in.drop(r.length()));
            }
        };
    }

    /**
     * A single-quoted character literal such as 'a' or '\n'.
     */
    public static Parser<Character> charLit() {
        return new Parser<Character>() {
            @Override
            public ParseResult<Character> parse(Input in, FailureCollector col) {
                CharSequence r = in.remaining();
                // "'a'" is the shortest literal, which is why anything under 3 characters fails at
                // once.
                if (r.length() < 3 || r.charAt(0) != '\'') {
                    return expected("character", in);
                }
                int i = 1;
                int c;
                if (r.charAt(i) == '\\') {
                    int[] next = new int[] {i};
                    c = unescape(r, next);
                    i = next[0];
                } else {
                    c = r.charAt(i);
                    i++;
                }
                // A bad escape (c < 0) and a missing closing quote both fail at the opening quote,
                // unlike in stringLit.
                if (c < 0 || i >= r.length() || r.charAt(i) != '\'') {
                    return expected("character", in);
                }
                return new Success<Character>((char) c, in, in.drop(i + 1));
            }
        };
    }

    /**
     * Reads the escape at pos[0] (a backslash), leaves pos[0] after it and returns the character,
     * or -1 for a bad escape.
     */
    private static int unescape(CharSequence r, int[] pos) {
        // i indexes the character after the backslash.
        int i = pos[0] + 1;
        if (i >= r.length()) {
            return -1;
        }
        char c = r.charAt(i);
        int result;
        switch (c) {
            case '"': result = '"'; break;
            case '\'': result = '\''; break;
            case '\\': result = '\\'; break;
            case '/': result = '/'; break;
            case 'b': result = '\b'; break;
            case 'f': result = '\f'; break;
            case 'n': result = '\n'; break;
            case 'r': result = '\r'; break;
            case 't': result = '\t'; break;
            case 'u':
                if (i + 4 >= r.length()) {
                    return -1;
                }
                try {
                    result = Integer.parseInt(r.subSequence(i + 1, i + 5).toString(), 16);
                } catch (NumberFormatException e) {
                    return -1;
                }
                pos[0] = i + 5;
                return result;
            default:
                return -1;
        }
        // Each single-letter escape is two characters long.
        pos[0] = i + 1;
        return result;
    }

    /**
     * Whitespace and comments ("// ..." to the end of the line, or "/* ... *&#47;"); never fails.
     * The value tells whether a comment was read.
     */
    public static Parser<Boolean> commentLines() {
        return new Parser<Boolean>() {
            @Override
            public ParseResult<Boolean> parse(Input in, FailureCollector col) {
                CharSequence r = in.remaining();
                int i = 0;
                int n = r.length();
                boolean found = false;
                // Whitespace and comments alternate until neither starts at i. A line comment
                // stops before its '\n', and the next pass's whitespace skip consumes it.
                while (true) {
                    while (i < n && Character.isWhitespace(r.charAt(i))) {
                        i++;
                    }
                    if (i + 1 < n && r.charAt(i) == '/' && r.charAt(i + 1) == '/') {
                        found = true;
                        while (i < n && r.charAt(i) != '\n') {
                            i++;
                        }
                    } else if (i + 1 < n && r.charAt(i) == '/' && r.charAt(i + 1) == '*') {
                        int end = r.toString().indexOf("*/", i + 2);
                        if (end < 0) {
                            // An unclosed block comment fails at the end of the input.
                            return expected("*/", in.drop(n));
                        }
                        found = true;
                        i = end + 2;
                    } else {
                        break;
                    }
                }
                return new Success<Boolean>(found, in, in.drop(i));
            }
        };
    }

    /**
     * A whole text: comments and whitespace, p, comments and whitespace, then the end of the
     * input. When the text does not parse to its end, the failure that got furthest is returned.
     */
    public static <U> Parser<U> language(final Parser<U> p) {
        return new Parser<U>() {
            @Override
            public ParseResult<U> parse(Input in, FailureCollector col) {
                ParseResult<U> r = commentLines().right(p).left(commentLines()).parse(in, col);
                if (r.isFailure()) {
                    // This failure is added before the collector is asked for the furthest one, so
                    // it is among those compared.
                    col.add((Failure<U>) r);
                    return furthest(col, (Failure<U>) r);
                }
                Success<U> s = (Success<U>) r;
                // A parse that stops early becomes an UNEXPECTED_INPUT failure at the first unread
                // character.
                if (!s.getNext().atEnd()) {
                    Failure<U> end = new Failure<U>(
                            new LocMsg(CombParserMessages.UNEXPECTED_INPUT, found(s.getNext())), s.getNext());
                    col.add(end);
                    return furthest(col, end);
                }
                return r;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <U> Failure<U> furthest(FailureCollector col, Failure<U> f) {
        Failure<?> c = col.getFurthest();
        // A Fatal failure is returned as it is, even when the collector holds one further along.
        if (c == null || f instanceof Fatal) {
            return f;
        }
        return (Failure<U>) c;
    }
}
