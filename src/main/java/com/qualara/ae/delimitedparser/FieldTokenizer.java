package com.qualara.ae.delimitedparser;

import java.util.NoSuchElementException;

/**
 * A StringTokenizer that can sometimes treat quotation marks specially and can also perform
 * consolidation of multiple adjacent occurrences of a given kind of quote into a single quote.
 * It can also optionally interpret certain backslash Java notation character escapes.
 * It is a forward-only, non-random access tokenizer designed for sequential reading.
 */
public class FieldTokenizer {

    /**
     * a string of characters regarded as field separators.
     * The ISO 8859 control chars are separators if and only if
     * {@link #delimitByCC} is true. If {@link #mergeWhitespace} is true,
     * blanks and tabs following a blank or tab separator are treated as
     * part of the same delimiter.
     */
    private String delims;
    /**
     * Whether or not to make ISO 8859 control chars field separators too.
     */
    private boolean delimitByCC;
    /**
     * Whether or not to treat a run of blanks and tabs following a blank or tab
     * separator as part of that separator
     */
    private boolean mergeWhitespace;
    /**
     * indicates how a single quote character should be handled in the input.
     */
    private SingleQRule sQRule;


    /**
     * indicates how a double quote character should be handled in the input.
     */
    private DoubleQRule dQRule;
    /**
     * If true, two adjacent quotation marks of the same type inside a quoted
     * section produce a single quotation mark in the token.
     */
    private boolean quoteByDoubling;
    /**
     * If true, look for \\n, \\r, or \\\\ in text and convert these to
     * corresponding characters.
     */
    private boolean backslashEscape;

    /**
     * The string being tokenized
     */
    private String source;

    /**
     * holds characters read to assemble a token
     */
    private StringBuilder tokenBuf;
    /**
     * Has any part of token been read?
     */
    private boolean hasToken = false;
    /**
     * Is there anything at all? ("" counts as a missing value)
     */
    private boolean hasBody = false;
    /**
     * current scan position
     */
    private int scanPos = 0;
    private boolean afterDelim = true;

    /**
     * Constructor.
     *
     * @param source The sourceString to be tokenized
     * @param delims The delimiters to use
     * @param delimitByCC Whether or not to split on ISO 8859 control chars
     * @param mergeWhitespace Whether or not to treat a run of blanks and tabs
     * following a blank or tab separator as part of that separator.
     * @param sQRule the rule indicating how a single quote character should be handled
     * @param dQRule the rule indicating how a double quote character should be handled
     * @param quoteByDoubling whether two adjacent quote marks inside a quoted section
     * produce a single quote mark
     * @param backslashEscape if true, look for \\n, \\r, or \\\\ in text
     * and convert these to corresponding characters.
     */
    public FieldTokenizer(String source, String delims, boolean delimitByCC,
            boolean mergeWhitespace, SingleQRule sQRule, DoubleQRule dQRule, boolean quoteByDoubling,
            boolean backslashEscape) {
        super();
        this.source = source;
        this.delims = delims;
        this.delimitByCC = delimitByCC;
        this.mergeWhitespace = mergeWhitespace;
        this.sQRule = sQRule;
        this.dQRule = dQRule;
        this.quoteByDoubling = quoteByDoubling;
        this.backslashEscape = backslashEscape;
        this.tokenBuf = new StringBuilder(256);
    }

    private enum LexState {
        START, TOKEN, SINGLEQ, DOUBLEQ
    };

    /**
     * true if token can be delivered.
     *
     * @return true if token can be delivered
     */
    public boolean hasNext() {
        if (hasToken)
            return true;
        // A trailing delimiter yields one more empty field: "a," gives "a" and then a null token.
        if (scanPos == source.length() && afterDelim) {
            // An edge case. Means there was a field delimiter at the end of the
            // source. Report it as a missing value field.
            afterDelim = false;
            hasBody = false;
            hasToken = true;
            return true;
        }
        hasBody = true;
        LexState state = LexState.START;

        rescan: while (scanPos < source.length()) {
            char c = source.charAt(scanPos++);
            boolean escaped = false;

            // process character escapes specially
            if (backslashEscape && (c == '\\') && (scanPos < source.length())) {
                char cc = source.charAt(scanPos++);
                if (cc == 'n')
                    c = '\n';
                else if (cc == 'r')
                    c = '\r';
                else if (cc == '\\')
                    c = '\\';
                else
                    --scanPos; // straight backslash. previous scan did harm.
                escaped = (cc == 'n' || cc == 'r' || cc == '\\');
            }

            switch (state) {
            case START:

                if (!escaped && isDelimiter(c)) {
                    // word delimiters may include separators, merged whitespace,
                    //  ISO control characters, or quote marks
                    // leading separator => leading missing value
                    if (mergeWhitespace && (c == ' ' || c == '\t')) {
                        // merge whitespace e.g. <space>*<tab> ==> <tab>
                        while (scanPos < source.length()) {
                            char cc = source.charAt(scanPos);
                            if (cc == ' ' || cc == '\t')
                                ++scanPos;
                            else
                                break; // advancing past allowed, but unescaped
                        }
                    }
                    // Two delimiters in a row, or a leading delimiter, produce a missing-value
                    // field: ",a" gives null and then "a".
                    if (afterDelim) {
                        hasBody = false;
                        hasToken = true;
                        return true;
                    }
                    afterDelim = true;
                    continue rescan;
                }

                if (c == '\'') {
                    if (sQRule == SingleQRule.KEEP) {
                        // retainand otherwise treat as ordinary character
                        tokenBuf.append(c);
                        hasToken = true;
                        state = LexState.TOKEN;
                        continue rescan;
                    }
                    // introduces quoted section
                    if (sQRule == SingleQRule.QUOTE)
                        state = LexState.SINGLEQ;
                    continue rescan;
                }

                if (c == '"') {
                    if (dQRule == DoubleQRule.KEEP) {
                        // retain and otherwise treat as ordinary character
                        tokenBuf.append(c);
                        hasToken = true;
                        state = LexState.TOKEN;
                        continue rescan;
                    }
                    // introduces quoted section
                    if (dQRule == DoubleQRule.QUOTE)
                        state = LexState.DOUBLEQ;
                    continue rescan;
                }
                // encountered nondelimiter, is not a quote mark (following QUOTE
                // section)
                afterDelim = false;
                tokenBuf.append(c); // consolidate adjacent non-blank nondelimiters
                hasToken = true;
                state = LexState.TOKEN;
                continue rescan;

            case TOKEN:

                hasToken = true;
                // The delimiter ends the token without being stored. afterDelim lets the next call
                // detect an empty field or a trailing delimiter.
                if (!escaped && isDelimiter(c)) {
                    if (mergeWhitespace && (c == ' ' || c == '\t')) {
                        // merge whitespace e.g. <tab> <space>+ ==> <tab>
                        while (scanPos < source.length()) {
                            char cc = source.charAt(scanPos);
                            if (cc == ' ' || cc == '\t')
                                ++scanPos;
                            else
                                break; // advancing past allowed, but unescaped
                        }
                    }
                    afterDelim = true;
                    return hasToken;
                }

                afterDelim = false;
                if (c == '\'') {
                    if (sQRule == SingleQRule.KEEP) {
                        // retain and otherwise treat as ordinary character
                        tokenBuf.append(c);
                        continue rescan;
                    }
                    // introduces quoted section
                    if (sQRule == SingleQRule.QUOTE)
                        state = LexState.SINGLEQ;
                    continue rescan;
                }

                if (c == '"') {
                    if (dQRule == DoubleQRule.KEEP) {
                        // retain and otherwise treat as ordinary character
                        tokenBuf.append(c);
                        continue rescan;
                    }
                    // introduces quoted section
                    if (dQRule == DoubleQRule.QUOTE)
                        state = LexState.DOUBLEQ;
                    continue rescan;
                }
                // encountered ordinary input for token. Delimiters and quote marks
                // following QUOTE section are excepted.
                tokenBuf.append(c); // consolidate adjacent non-blank nondelimiters
                continue rescan;

            case SINGLEQ: // reading material beginning with a
                            // unmatched '\''
                hasToken = true;
                afterDelim = false;
                if (c == '\'') {
                    // end of quote section, or perhaps doubled quote mark.
                    if (quoteByDoubling && (scanPos < source.length())
                            && (source.charAt(scanPos) == '\'')) {
                        // append it and do not change state
                        tokenBuf.append(c);
                        ++scanPos;
                        continue rescan;
                    }
                    // end of quote (could have been single empty quote)
                    state = LexState.TOKEN; // resume ordinary scanning
                    continue rescan;
                }

                // inside a quoted section.
                tokenBuf.append(c); // always retain it
                continue rescan;

            case DOUBLEQ: // reading material beginning with a
                            // unmatched '"'
                hasToken = true;
                afterDelim = false;

                if (c == '"') {
                    // end of quote section, or perhaps doubled double quote.
                    if (quoteByDoubling && (scanPos < source.length())
                            && (source.charAt(scanPos) == '"')) {
                        // append it and do not change state
                        tokenBuf.append(c);
                        ++scanPos;
                        continue rescan;
                    }
                    // end of quote (could have been single empty quote)
                    state = LexState.TOKEN; // resume ordinary scanning
                    continue rescan;
                }
                // inside a quoted section.
                tokenBuf.append(c); // always retain it
                continue;
            }
        }
        // Postprocess when we ran out of characters.
        if (hasToken && (state == LexState.SINGLEQ || state == LexState.DOUBLEQ)) {
            // quote section not closed before input ran out
            encounteredError = true;
        }
        return hasToken;
    }

    private boolean encounteredError = false;

    public boolean isError() {
        return encounteredError;
    }

    /**
     * @return the next token, or null if it is an invalid "" or empty field.
     * @throws NoSuchElementException if there is none
     */
    public String nextToken() throws NoSuchElementException {
        if (!hasNext()) {
            // This is unlike ParsedRecord use, where hasNext() is always checked first.
            throw new NoSuchElementException();
        } else {
            // There can be a token in the buffer but whose type is indeterminate yet.
            // This is because trailing quoted material might appear that might make us want this field
            //  to be ill-formed
            String token = (isError() || !hasBody) ? null : tokenBuf.toString();
            tokenBuf.setLength(0);
            hasToken = false;
            return token;
        }
    }

    private boolean isDelimiter(char c) {
        // A delimiter string that is empty, with control-character splitting off, makes the whole
        // line a single field.
        return (delims.indexOf(c) >= 0) || (delimitByCC && Character.isISOControl(c));
    }


    /**
     * QUOTE opens a quoted section, KEEP treats the quote as an ordinary character, and DROP
     * discards it.
     */
    public static enum SingleQRule {
        DROP,
        KEEP,
        QUOTE
    }

    public static enum DoubleQRule {
        DROP,
        KEEP,
        QUOTE
    }

}
