/*
 * Runs delimited data through the server that ServerRun starts. Read-then-write plans must give
 * back the text unchanged, including from a gzip input, into a gzip output and through a sequence
 * file. A parser taken straight from the registered IODataService is checked for bad records and
 * duplicate header names, and FieldTokenizer for escapes. All tests share one server and one
 * project folder, so each writes to its own file names.
 */
package com.qualara.ae.delimitedparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.BadRecordImpl;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads a delimited file into records and writes them back, from the server's start: a data source
 * over the file is read and written to a delimited file of the project; the rules rest on the
 * parser the server's delimitedparser module registers with its iodata service.
 */
public class DelimitedRoundTripTest {

    /**
     * Looked up once after the server starts. parse() depends on it, so it needs startServer to
     * have run first.
     */
    private static IODataService io;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerRun.start();
        io = ServiceRegistrar.get().getService(IODataService.class);
    }

    private static Parser parse(String text, Properties props) {
        // Each call makes a new parser for text/csv and feeds it the UTF-8 bytes of text with the
        // given properties. The caller then iterates it.
        Parser parser = io.createParser("text/csv");
        parser.init(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), props);
        return parser;
    }

    @Test
    public void readsAndWritesBack() throws Exception {
        // The three rows cover a plain field, a quoted field holding the delimiter, and doubled
        // quotes inside quotes. The writer must quote and double them the same way for the output
        // to equal body exactly.
        String body = "Smith,42\n\"Jones, A\",7\n\"say \"\"hi\"\"\",3\n";
        ServerRun.dataSource("people", body, new DataModel().withFields(
                new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("age", Measure.CONTINUOUS, Storage.INT, Role.INPUT)).toXmlString());
        // The plan runs before the output file is read, and the whole file is then compared as one
        // string.
        ServerRun.execute("read({ \"dataSource\": \"people\" })"
                + "->write({ \"dataDestination\": \"project://public/people-out.csv\" })");
        try (InputStream in = ServerRun.start().getFileApi()
                .getFileContent(new Path("project://public/people-out.csv"), null, null).getInputStream()) {
            assertEquals(body, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * decompress is passed through to getFileContent; with null the stored bytes come back as
     * stored, as the gzip header check relies on. ISO-8859-1 maps each byte to one char, so binary
     * headers survive for startsWith.
     */
    private static String read(String uri, Boolean decompress) throws Exception {
        try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path(uri), null, null, decompress).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    /** The data source's file is gzip-compressed (.csv.gz): the reader takes the codec of its extension. */
    @Test
    public void readsAGzipCompressedDataSource() throws Exception {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream before toByteArray, which finishes the stream
        // and writes its trailer. Without the close the bytes would be incomplete.
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write("1,x\n2,y\n".getBytes(StandardCharsets.UTF_8));
        }
        ServerRun.start().getFileApi().createFile(new Path("project://public/packed.csv.gz"), new ByteArrayInputStream(gz.toByteArray()));
        ServerRun.fileDataSource("packed", "project://public/packed.csv.gz", "<DataModel><Fields><Field name='n' measure='continuous' "
                + "storage='integer' role='input'/><Field name='s' measure='nominal' storage='string' role='input'/></Fields></DataModel>");
        ServerRun.execute("read({ \"dataSource\": \"packed\" })->write({ \"dataDestination\": \"project://public/packed-out.csv\" })");
        // Getting back the original plain lines shows that the reader decompressed the .csv.gz
        // input.
        assertEquals("1,x\n2,y\n", read("project://public/packed-out.csv", null));
    }

    /** An output that asks for gzip is written compressed; the file API decompresses it on request. */
    @Test
    public void writesACompressedOutput() throws Exception {
        ServerRun.dataSource("tozip", "3,z\n", new DataModel().withFields(
                new Field("n", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
                new Field("s", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString());
        ServerRun.execute("read({ \"dataSource\": \"tozip\" })"
                + "->write({ \"dataDestination\": \"project://public/zipped.csv.gz\", \"compressFormat\": \"gz\" })");
        // A gzip stream begins with the bytes 0x1f and 0x8b, so the stored file is compressed. The
        // next read asks for decompression and gets the line back.
        assertTrue(read("project://public/zipped.csv.gz", null).startsWith("\u001f\u008b"));
        assertEquals("3,z\n", read("project://public/zipped.csv.gz", true));
    }

    /** A sequence-file output (gzip asked: its blocks compressed) is read back as the lines of its records. */
    @Test
    public void writesASequenceFileAndReadsItBack() throws Exception {
        String model = new DataModel().withFields(new Field("n", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
                new Field("s", Measure.NOMINAL, Storage.STRING, Role.INPUT)).toXmlString();
        ServerRun.dataSource("toseq", "4,a\n5,b\n", model);
        ServerRun.execute("read({ \"dataSource\": \"toseq\" })->write({ \"dataDestination\": \"project://public/lines.seq\", "
                + "\"compressFormat\": \"gz\", \"isSequenceFile\": true })");
        // A sequence file begins with the letters SEQ, which shows the output is not plain
        // delimited text.
        assertTrue(read("project://public/lines.seq", null).startsWith("SEQ"));
        // Reuses the same data model, so the sequence file is read back into the fields n and s
        // and written out as plain delimited text for comparison.
        ServerRun.fileDataSource("seqback", "project://public/lines.seq", model);
        ServerRun.execute("read({ \"dataSource\": \"seqback\" })->write({ \"dataDestination\": \"project://public/lines.csv\" })");
        assertEquals("4,a\n5,b\n", read("project://public/lines.csv", null));
    }

    @Test
    public void unclosedQuoteGivesBadRecord() {
        // The quote opened before b is never closed, so the first item the iterator yields must be
        // a BadRecordImpl rather than a record.
        Parser parser = parse("a,\"b\n", new Properties());
        assertTrue(parser.iterator().next() instanceof BadRecordImpl);
    }

    /** With escapes and control-character delimiting on, an escaped newline stays inside its unquoted field. */
    @Test
    public void escapedNewlineStaysInTheField() {
        // In Java source "a\\nb,c" holds a backslash followed by n. The tokenizer must give a,
        // newline, b as one token and c as the next.
        FieldTokenizer tokens = new FieldTokenizer("a\\nb,c", ",", true, false,
                FieldTokenizer.SingleQRule.KEEP, FieldTokenizer.DoubleQRule.QUOTE, true, true);
        assertEquals("a\nb", tokens.nextToken());
        assertEquals("c", tokens.nextToken());
    }

    @Test
    public void duplicateHeaderNamesGetSuffix() {
        Properties props = new Properties();
        // With a header, the first line supplies the field names. The second a is renamed a2 at
        // index 1, so the names stay distinct.
        props.put(DelimitedParser.PropertyName.HASHEADER, Boolean.TRUE);
        DataModel dm = ((DataModelProvider) parse("a,a,b\n1,2,3\n", props)).getDataModel();
        assertEquals("a2", dm.getFields().getField(1).getName());
    }
}
