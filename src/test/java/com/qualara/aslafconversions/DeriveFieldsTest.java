package com.qualara.aslafconversions;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The derive transform from the server's start, over a data source that the test makes: each derive function takes
 * the context record (isUserMissing, random, genRecordId) and then an input record, and gives the name and value of
 * the new field; a later function sees the fields derived before it.
 */
public class DeriveFieldsTest {

    private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real, \"genRecordId\" : () => Int})";

    @Test
    public void derivesFieldsOverRecords() throws Exception {
        // price 999 is a user missing value
        ServerRun.dataSource("priced", "a,2.5,6\nb,999,2\nc,,1\n", "<DataModel><Fields>"
                + "<Field name='name' measure='nominal' storage='string' role='input'/>"
                + "<Field name='price' measure='continuous' storage='real' role='input'><BaseFieldContent><MissingValues>"
                + "<PlainValues><PlainValue value='999'/></PlainValues></MissingValues></BaseFieldContent></Field>"
                + "<Field name='qty' measure='continuous' storage='integer' role='input'/></Fields></DataModel>");
        String uri = "project://public/priced_out.csv";
        // big reads total, so total must be derived before it. Each function sees only the fields
        // derived ahead of it.
        ServerRun.execute("val total = " + CTX + " => (r : Record {\"price\" : Real, \"qty\" : Int}) => (\"total\", "
                + "match { case c.isUserMissing(\"price\") => 0.0 case _ => r.price * r.qty })\n"
                + "val id = " + CTX + " => (r : Record {\"qty\" : Int}) => (\"id\", c.genRecordId())\n"
                + "val big = " + CTX + " => (r : Record {\"total\" : Real}) => (\"big\", match { case r.total > 10 => \"yes\" case _ => \"no\" })\n"
                + "read({ \"dataSource\" : \"priced\" })->deriveField({})(total)->deriveField({})(id)->deriveField({})(big)"
                + "->write({ \"dataDestination\": \"" + uri + "\" })");
        // start gives the client of the server already running. Row a has total 2.5*6=15.0, above
        // 10, hence "yes".
        try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path(uri), null, null).getInputStream()) {
            // 999 counts as missing (total 0.0), a null price gives no total and so no big
            assertEquals("a,2.5,6,15.0,0,yes\nb,999.0,2,0.0,1,no\nc,,1,,2,\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
