package com.qualara.ae.delimitedparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.BadRecordImpl;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.ae.module.Module;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.Record;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads a delimited file into records and writes them back, through the parser and writer that the
 * server's iodata, delimitedparser and csvwriter modules register when they start.
 */
public class DelimitedRoundTripTest {

    private static IODataService io;

    @BeforeClass
    public static void startModules() {
        // The modules are found as Boot finds them: by the AE-Module-Class attribute of the manifest.
        Map<String, Module> found = new HashMap<String, Module>();
        for (Module m : ClassLoadingUtils.loadClasses("AE-Module-Class", Module.class,
                DelimitedRoundTripTest.class.getClassLoader())) {
            found.put(m.getModuleDescriptor().getModuleName(), m);
        }
        for (String name : new String[] {"iodata", "delimitedparser", "csvwriter"}) {
            found.get(name).boot();
        }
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
        Properties props = new Properties();
        props.put(DelimitedParser.PropertyName.HASHEADER, Boolean.TRUE);
        Parser parser = parse("name, age\n" + body, props);

        List<Record> records = new ArrayList<Record>();
        for (Record r : parser) {
            records.add(r);
        }
        DataModel read = ((DataModelProvider) parser).getDataModel();
        assertEquals("name", read.getFields().getField(0).getName());
        assertEquals("age", read.getFields().getField(1).getName());
        assertEquals(3, records.size());
        assertEquals("Jones, A", records.get(1).getField(0).getUnderlyingValue());

        DataModel dm = new DataModel().withFields(
                new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("age", Measure.NOMINAL, Storage.STRING, Role.INPUT));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Writer writer = io.createWriter("csv");
        writer.init(out, dm, new Properties());
        for (Record r : records) {
            writer.write(r);
        }
        writer.close();
        assertEquals(body, new String(out.toByteArray(), StandardCharsets.UTF_8));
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
