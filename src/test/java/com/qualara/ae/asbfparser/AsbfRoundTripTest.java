package com.qualara.ae.asbfparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.qualara.ae.asbfwriter.AsbfWriterModule;
import com.qualara.ae.iodata.IODataModule;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodatadef.parser.DataModelProvider;
import com.qualara.ae.iodatadef.parser.Parser;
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
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Writes records in the server's own binary format and reads them back, through the writer and
 * parser that the asbfwriter and asbfparser modules register with the iodata service.
 */
public class AsbfRoundTripTest {

    private static IODataService io;

    @BeforeClass
    public static void startModules() {
        new IODataModule().boot();
        new AsbfParserModule().boot();
        new AsbfWriterModule().boot();
        io = ServiceRegistrar.get().getService(IODataService.class);
    }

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
        writer.write(record(StringVal.makeNull(), new IntVal(-7), RealVal.makeNull()));
        writer.close();

        Parser parser = io.createParser("asbf");
        parser.init(new ByteArrayInputStream(out.toByteArray()), new Properties());
        DataModel read = ((DataModelProvider) parser).getDataModel();
        assertEquals(3, read.getFields().getNumberOfFields());
        assertEquals("rate", read.getFields().getField(2).getName());
        assertEquals(Storage.INT, read.getFields().getField(1).getStorage());

        Record first = parser.iterator().next();
        assertEquals("a", first.getField(0).getUnderlyingValue());
        assertEquals(0.5, ((Number) first.getField(2).getUnderlyingValue()).doubleValue(), 0);
        Record second = parser.iterator().next();
        assertEquals(true, second.getField(0).isNull());
        assertEquals(-7L, ((Number) second.getField(1).getUnderlyingValue()).longValue());
        assertFalse(parser.iterator().hasNext());
    }

    @Test
    public void refusesAFileOfAnotherFormat() {
        try {
            io.createParser("asbf").init(new ByteArrayInputStream("name,count\na,1\n".getBytes()), new Properties());
            fail();
        } catch (ParserException expected) {
        }
    }
}
