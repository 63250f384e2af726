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
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads a delimited file into records and writes them back, from the server's start: a data source
 * over the file is read and written to a delimited file of the project; the rules rest on the
 * parser the server's delimitedparser module registers with its iodata service.
 */
public class DelimitedRoundTripTest {

    private static IODataService io;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerRun.start();
        io = ServiceRegistrar.get().getService(IODataService.class);
    }

    private static Parser parse(String text, Properties props) {
        Parser parser = io.createParser("text/csv");
        parser.init(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), props);
        return parser;
    }

    @Test
    public void readsAndWritesBack() throws Exception {
        String body = "Smith,42\n\"Jones, A\",7\n\"say \"\"hi\"\"\",3\n";
        ServerRun.dataSource("people", body, new DataModel().withFields(
                new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("age", Measure.CONTINUOUS, Storage.INT, Role.INPUT)).toXmlString());
        ServerRun.execute("read({ \"dataSource\": \"people\" })"
                + "->write({ \"dataDestination\": \"project://public/people-out.csv\" })");
        try (InputStream in = ServerRun.start().getFileApi()
                .getFileContent(new Path("project://public/people-out.csv"), null, null).getInputStream()) {
            assertEquals(body, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void unclosedQuoteGivesBadRecord() {
        Parser parser = parse("a,\"b\n", new Properties());
        assertTrue(parser.iterator().next() instanceof BadRecordImpl);
    }

    @Test
    public void duplicateHeaderNamesGetSuffix() {
        Properties props = new Properties();
        props.put(DelimitedParser.PropertyName.HASHEADER, Boolean.TRUE);
        DataModel dm = ((DataModelProvider) parse("a,a,b\n1,2,3\n", props)).getDataModel();
        assertEquals("a2", dm.getFields().getField(1).getName());
    }
}
