package com.qualara.java_client.core.documents.output.export;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the XHTML of a text item at its page breaks (a br element asking for a page break
 * before it) into whole documents, one for each part, each with the text's head, so that every
 * part starts a new printed page.
 */
public class CoreXHTMLSplitter {
    /**
     * Matches a br element whose attributes set page-break-before to always, whether written with
     * ':' or '=', with or without a quote.
     */
    private static final Pattern PAGE_BREAK = Pattern.compile(
            "<br\\s[^>]*page-break-before\\s*[:=]\\s*\"?\\s*always[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern BODY_START = Pattern.compile("<body[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern BODY_END = Pattern.compile("</body>", Pattern.CASE_INSENSITIVE);

    private final List<String> mSplittedHtmls = new ArrayList<String>();

    public CoreXHTMLSplitter(String xhtml) {
        split(xhtml == null ? "" : xhtml);
    }

    private void split(String xhtml) {
        String prefix = "";
        String suffix = "";
        String body = xhtml;
        Matcher start = BODY_START.matcher(xhtml);
        if (start.find()) {
            prefix = xhtml.substring(0, start.end());
            Matcher end = BODY_END.matcher(xhtml);
            // With no closing body tag, the body runs to the end of the text and the suffix is
            // empty.
            int endIndex = end.find(start.end()) ? end.start() : xhtml.length();
            body = xhtml.substring(start.end(), endIndex);
            suffix = xhtml.substring(endIndex);
        }
        // With the limit -1, trailing empty parts are kept too. Blank parts are dropped below, so
        // a break at the very start or end adds no empty page.
        String[] parts = PAGE_BREAK.split(body, -1);
        if (parts.length == 1) {
            // With no break, the text is kept unchanged, head included.
            mSplittedHtmls.add(xhtml);
            return;
        }
        for (String part : parts) {
            if (part.trim().length() > 0) {
                // Without a body tag, the prefix and suffix are empty and each part is a bare
                // fragment.
                mSplittedHtmls.add(prefix + part + suffix);
            }
        }
        // When every part is blank, the whole text is kept once, so the list is never empty.
        if (mSplittedHtmls.isEmpty()) {
            mSplittedHtmls.add(xhtml);
        }
    }

    /** The parts, in order; the whole text when it has no page break. */
    public List<String> getSplittedHtmls() {
        return mSplittedHtmls;
    }
}
