/*
 * Builds a point shapefile, its dbf attribute table and a .cpg code page file in memory, writes
 * them to a temporary folder, and drives the parser registered as shapefile_parser with their
 * paths. One test reads the data model and then reads the records through a data source on the
 * server. The others iterate the parser directly to check a deleted row, a GBK code page and a
 * header that is refused. The server starts once per class, and its IODataService is shared
 * through a static field.
 */
package com.qualara.ae.shapefile.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.Page;
import com.qualara.ae.client.meta.DataSourceInfo;
import com.qualara.ae.client.meta.DataSourceType;
import com.qualara.ae.client.meta.PathInfo;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.shapefile.parser.exceptions.ShapeFileParserException;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.Record;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads a point shape file, with its dbf attributes and code page file, from the server's start: a
 * data source whose input specification names the shapefile parser that the shapefileparser module
 * registers with the iodata service.
 */
public class ShapeFileParserTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static IODataService io;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerRun.start();
        io = ServiceRegistrar.get().getService(IODataService.class);
    }

    /**
     * Writes a 100-byte header: big-endian file code and file length in 16-bit words, then
     * little-endian version, shape type 1 (point), a bounding box and zeroed Z and M ranges. Each
     * record takes 28 bytes: record number, content length of 10 words, shape type and two
     * doubles. For example, two points give 100 + 56 = 156 bytes, which is a length of 78.
     */
    private static byte[] shp(double[][] points) {
        ByteBuffer b = ByteBuffer.allocate(100 + 28 * points.length);
        b.order(ByteOrder.BIG_ENDIAN).putInt(9994).put(new byte[20]).putInt(b.capacity() / 2);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(1);
        b.putDouble(1).putDouble(2).putDouble(3).putDouble(4).put(new byte[32]);
        for (int i = 0; i < points.length; i++) {
            b.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(10);
            b.order(ByteOrder.LITTLE_ENDIAN).putInt(1).putDouble(points[i][0]).putDouble(points[i][1]);
        }
        return b.array();
    }

    /** Fields NAME C(10), POP N(8,0), RATE N(6,2); language driver 0, so the .cpg file names the code page. */
    private static byte[] dbf(String[][] rows) {
        String[] names = {"NAME", "POP", "RATE"};
        char[] types = {'C', 'N', 'N'};
        int[] lengths = {10, 8, 6};
        int[] decimals = {0, 0, 2};
        // The header is 32 bytes, followed by three 32-byte field descriptors and a 0x0D
        // terminator, so records start at byte 129. Each record is one deletion flag plus 10 + 8 +
        // 6 = 25 bytes of cells.
        ByteBuffer b = ByteBuffer.allocate(32 + 32 * 3 + 1 + 25 * rows.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 3).put(new byte[] {120, 1, 1}).putInt(rows.length).putShort((short) (32 + 32 * 3 + 1))
                .putShort((short) 25).put(new byte[17]).put((byte) 0).put(new byte[2]);
        for (int i = 0; i < 3; i++) {
            b.put(Arrays.copyOf(names[i].getBytes(StandardCharsets.US_ASCII), 11)).put((byte) types[i])
                    .put(new byte[4]).put((byte) lengths[i]).put((byte) decimals[i]).put(new byte[14]);
        }
        b.put((byte) 0x0D);
        for (String[] row : rows) {
            b.put((byte) ' ');
            for (int i = 0; i < 3; i++) {
                // Cells are space-padded UTF-8, and a value longer than its cell would make
                // arraycopy throw; Zürich takes 7 of its 10 bytes.
                byte[] v = row[i].getBytes(StandardCharsets.UTF_8);
                byte[] cell = new byte[lengths[i]];
                Arrays.fill(cell, (byte) ' ');
                System.arraycopy(v, 0, cell, 0, v.length);
                b.put(cell);
            }
        }
        return b.array();
    }

    private static Properties write(String name, byte[] shp, byte[] dbf) throws Exception {
        File dir = tmp.newFolder(name);
        Properties props = new Properties();
        props.setProperty("shpPath", Files.write(new File(dir, "a.shp").toPath(), shp).toString());
        props.setProperty("dbfPath", Files.write(new File(dir, "a.dbf").toPath(), dbf).toString());
        props.setProperty("cpgPath", Files.write(new File(dir, "a.cpg").toPath(),
                "UTF-8\n".getBytes(StandardCharsets.US_ASCII)).toString());
        props.setProperty("prjPath", new File(dir, "a.prj").toString());
        return props;
    }

    @Test
    public void readsPointsAndAttributes() throws Exception {
        Properties props = write("points", shp(new double[][] {{1, 2}, {3, 4}}),
                dbf(new String[][] {{"Z\u00fcrich", "400000", "1.25"}, {"Bern", "130000", "0.50"}}));
        Parser parser = io.createParser("shapefile_parser");
        parser.init(null, props);
        DataModel dm = ((DataModelProvider) parser).getDataModel();
        // The parser puts a geometry field after the three dbf fields, so index 3 is POINT, held
        // as a list.
        assertEquals("POINT", dm.getFields().getField(3).getName());
        assertEquals(Structure.LIST, dm.getFields().getField(3).getStructure());

        ApiStub api = ServerRun.start();
        api.getFileApi().createFile(new Path("project://public/points.shp"),
                new FileInputStream(props.getProperty("shpPath")));
        StringBuilder config = new StringBuilder();
        // Every property becomes a string entry of the parser config, so the data source's parser
        // gets the same four paths as the direct one.
        for (String key : props.stringPropertyNames()) {
            config.append(config.length() > 0 ? ", " : "").append('"').append(key).append("\": \"")
                    .append(props.getProperty(key)).append('"');
        }
        DataSourceInfo info = new DataSourceInfo("points", DataSourceType.file);
        info.setDataSourceFiles(Collections.singletonList(new PathInfo("project://public/points.shp")
                .withInputSpecification("{\"parser\": {\"name\": \"shapefile_parser\", \"config\": {" + config + "}}}")));
        api.getDataSourceApi().createDataSource(info);
        api.getDataSourceApi().setDataModelXML("points", dm.toXmlString());
        try (InputStream in = api.getDataSourceApi().getJsonRecords("points", new Page(0, 10), false)) {
            // Numeric cells come out as numbers, 0.50 losing its trailing zero, and each point
            // comes out as [x,y].
            assertEquals("[[\"Z\u00fcrich\",400000,1.25,[1.0,2.0]],[\"Bern\",130000,0.5,[3.0,4.0]]]",
                    new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\\s", ""));
        }
    }

    /** The record after one marked deleted keeps its attributes. */
    @Test
    public void skipsADeletedRecord() throws Exception {
        byte[] dbf = dbf(new String[][] {{"A", "1", "1"}, {"B", "2", "2"}, {"C", "3", "3"}});
        // Byte 129 + 25 is the deletion flag of the second record, B; with B skipped, the last
        // record read must still be C.
        dbf[32 + 32 * 3 + 1 + 25] = '*';
        Parser parser = io.createParser("shapefile_parser");
        parser.init(null, write("deleted", shp(new double[][] {{1, 2}, {3, 4}, {5, 6}}), dbf));
        String last = null;
        for (Record r : parser) {
            last = r.getField(0).toString();
        }
        assertEquals("C", last);
    }

    /** A .cpg file holding the bare Windows code page 936 reads Chinese text. */
    @Test
    public void readsWindowsCodePage936() throws Exception {
        byte[] dbf = dbf(new String[][] {{"xxxx", "1", "1"}});
        byte[] gbk = "\u5317\u4eac".getBytes("GBK");
        // Offset 130 is the first byte of the first NAME cell, after its flag; the two characters
        // take 4 GBK bytes and replace xxxx exactly.
        System.arraycopy(gbk, 0, dbf, 32 + 32 * 3 + 2, gbk.length);
        Properties props = write("gbk", shp(new double[][] {{1, 2}}), dbf);
        // The dbf's language driver byte is 0, so the code page can come only from this .cpg.
        Files.write(new File(props.getProperty("cpgPath")).toPath(), "936".getBytes(StandardCharsets.US_ASCII));
        Parser parser = io.createParser("shapefile_parser");
        parser.init(null, props);
        assertEquals("\u5317\u4eac", parser.iterator().next().getField(0).toString());
    }

    @Test
    public void refusesAFileThatIsNoShapeFile() throws Exception {
        byte[] notShp = shp(new double[0][]);
        // Clears the low byte of the big-endian file code, so init must throw
        // ShapeFileParserException.
        notShp[3] = 0;
        Properties props = write("bad", notShp, dbf(new String[0][]));
        try {
            io.createParser("shapefile_parser").init(null, props);
            fail();
        } catch (ShapeFileParserException expected) {
        }
    }
}
