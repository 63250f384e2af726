/*
 * Checks FormatHelper's rounding and decimal output in the US locale, and that
 * SPSSRepositoryFileType finds the file types for a MIME type by the string's content.
 */
package com.qualara.pes.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The number formats and file types that the repository dialogs show.
 */
public class PesUtilTest {

    @Test
    public void decimalsKeepTheirFractionAfterAWholeNumberFormat() {
        FormatHelper format = new FormatHelper(Locale.US);

        // 2.75 with zero decimals rounds to "3"; the next call shows "2.0", so the whole-number
        // format does not carry over.
        assertEquals("3", format.formatDecimal(2.75, 0));
        assertEquals("2.0", format.formatDecimal(2.0));
    }

    @Test
    public void mimeTypeReadAtRunTimeFindsItsFileTypes() {
        // Copied through a StringBuilder into a new String object, so the match must compare
        // content, not identity.
        String read = new StringBuilder(SPSSRepositoryFileType.STATISTICS_SYNTAX_MIME_TYPE).toString();

        assertArrayEquals(new RepositoryFileType[] { SPSSRepositoryFileType.STATISTICS_SYNTAX, SPSSRepositoryFileType.SPSS_SYNTAX },
            SPSSRepositoryFileType.getMachingFileFilterTypes(read));
    }
}
