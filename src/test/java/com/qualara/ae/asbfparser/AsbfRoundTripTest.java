/*
 * Round-trips two records through the asbf writer and the asbf parser. The test writes the records
 * into memory with the writer named asbf and stores the bytes as a project file. It then registers
 * a file data source whose input specification names that parser and compares the records the data
 * source API returns as JSON. The other two tests give the parser bytes it must reject at init:
 * CSV text, and the first half of a file that holds one field's definition and no records.
 */
package com.qualara.ae.asbfparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.ParserException;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Writes records in the server's own binary format and reads them back from the server's start: a
 * file written through the writer the asbfwriter module registers is read as a data source through
 * the parser the asbfparser module registers with the iodata service.
 */
public class AsbfRoundTripTest {

    /**
     * Set once before any test, after the server has started, and shared by all three tests.
     */
    private static IODataService io;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started before the lookup so that the iodata service can be found.
        ServerRun.start();
        io = ServiceRegistrar.get().getService(IODataService.class);
    }

    /**
     * Wraps the given values as a Record whose field count and positions follow the order of the
     * arguments.
     */
    private static Record record(final DataVal... vals) {
        return new Record() {
            public int getNumFields() {
                return vals.length;
            }

            public DataVal getField(int pos) {
                return vals[pos];
            }
        };
    }

    @Test
    public void writesAndReadsBack() throws Exception {
        DataModel dm = new DataModel().withFields(
                new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("count", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
                new Field("rate", Measure.CONTINUOUS, Storage.REAL, Role.TARGET));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Writer writer = io.createWriter("asbf");
        writer.init(out, dm, new Properties());
        writer.write(record(new StringVal("a"), new IntVal(1), new RealVal(0.5)));
        // The second row checks nulls of both string and real storage and a negative integer. Its
        // nulls come back as JSON null.
        writer.write(record(StringVal.makeNull(), new IntVal(-7), RealVal.makeNull()));
        writer.close();

        // The second start call is used here only to get the API stub for the file and data source
        // calls.
        ApiStub api = ServerRun.start();
        api.getFileApi().createFile(new Path("project://public/rows.asbf"), new ByteArrayInputStream(out.toByteArray()));
        DataSourceInfo info = new DataSourceInfo("rows", DataSourceType.file);
        info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/rows.asbf")
                .withInputSpecification("{\"parser\": {\"name\": \"asbf\", \"config\": {}}}")));
        api.getDataSourceApi().createDataSource(info);
        api.getDataSourceApi().setDataModelXML("rows", dm.toXmlString());
        try (InputStream in = api.getDataSourceApi().getJsonRecords("rows", new Page(0, 10), false)) {
            // Whitespace is stripped so that only the values and their order are compared, not the
            // layout.
            assertEquals("[[\"a\",1,0.5],[null,-7,null]]",
                    new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", ""));
        }
    }

    @Test
    public void refusesAFileOfAnotherFormat() {
        try {
            io.createParser("asbf").init(new ByteArrayInputStream("name,count\na,1\n".getBytes()), new Properties());
            fail();
        } catch (ParserException expected) {
        }
    }

    @Test
    public void refusesATruncatedHeader() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Writer writer = io.createWriter("asbf");
        writer.init(out, new DataModel().withFields(new Field("n", Measure.CONTINUOUS, Storage.INT, Role.INPUT)), new Properties());
        writer.close();
        // Integer division of the byte count by 2 keeps the first half and cuts the file short.
        byte[] half = Arrays.copyOf(out.toByteArray(), out.size() / 2);
        try {
            io.createParser("asbf").init(new ByteArrayInputStream(half), new Properties());
            fail();
        } catch (ParserException expected) {
        }
    }
}
