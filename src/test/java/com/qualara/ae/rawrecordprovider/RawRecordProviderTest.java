package com.qualara.ae.rawrecordprovider;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class RawRecordProviderTest {

    /**
     * Lines start at byte offsets 0, 3 and 6, since each of "ab\n", "cd\n" and "ef\n" is 3 bytes.
     */
    private static final byte[] TEXT = "ab\ncd\nef\n".getBytes(StandardCharsets.UTF_8);

    /**
     * Reads the split into the given list and returns that list, so a later split appends after an
     * earlier one.
     */
    private static List<String> lines(InputStream in, long startPos, long endPos, List<String> into) {
        Properties p = new Properties();
        p.put("startPos", startPos);
        p.put("endPos", endPos);
        for (RawRecord r : new RawRecordProvider(in, p, 0)) {
            into.add(r.getCharRecord());
        }
        return into;
    }

    /** The second split starts right at the line "cd": the first split reads it. */
    @Test
    public void aLineStartingASplitIsReadOnce() {
        List<String> all = lines(new ByteArrayInputStream(TEXT), 0, 2, new ArrayList<String>());
        // This stream holds bytes 3 to 8, "cd\nef\n", to match startPos 3. "cd" is expected once
        // in all, so this split must leave it to the first.
        lines(new ByteArrayInputStream(TEXT, 3, 6), 3, 8, all);
        assertEquals(Arrays.asList("ab", "cd", "ef"), all);
    }

    /** A stream without mark, as a file stream is, gives no empty record for the LF of a CRLF. */
    @Test
    public void crlfOfAStreamWithoutMark() {
        // SequenceInputStream does not support mark, unlike ByteArrayInputStream. The empty second
        // stream only gives it something to join.
        InputStream in = new SequenceInputStream(new ByteArrayInputStream("ab\r\ncd\r\n".getBytes(StandardCharsets.UTF_8)),
                new ByteArrayInputStream(new byte[0]));
        assertEquals(Arrays.asList("ab", "cd"), lines(in, 0, Long.MAX_VALUE, new ArrayList<String>()));
    }
}
