/*
 * Each test writes a small ORC file into a temporary folder with the ORC core writer. It then
 * opens the file with Hive's ORC reader and converts rows one at a time through
 * CustomRecordReader. The reader is built from the file's object inspector and a data model whose
 * fields line up with the file's columns by position. Each next(rows) call turns one row of the
 * Hive RecordReader into a Record. The three tests cover primitive columns with a null, a date
 * read as a timestamp, a timestamp read as a string, and a list column with a null row.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.Record;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hive.ql.exec.vector.BytesColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.DoubleColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.ListColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.LongColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.TimestampColumnVector;
import org.apache.hadoop.hive.ql.exec.vector.VectorizedRowBatch;
import org.apache.hadoop.hive.ql.io.orc.OrcFile;
import org.apache.hadoop.hive.ql.io.orc.Reader;
import org.apache.hadoop.hive.ql.io.orc.RecordReader;
import org.apache.orc.TypeDescription;
import org.apache.orc.Writer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads an ORC file that the test writes into records of a data model, as the ORC input splits do.
 */
public class CustomRecordReaderTest {

    /**
     * A fresh folder for each test, removed after the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsRowsIntoRecords() throws Exception {
        Configuration conf = new Configuration();
        // Built from a file URI, so Hadoop resolves it to the local file system.
        Path path = new Path(new File(tmp.getRoot(), "rows.orc").toURI());
        Writer writer = org.apache.orc.OrcFile.createWriter(path, org.apache.orc.OrcFile.writerOptions(conf)
                .setSchema(TypeDescription.fromString("struct<id:bigint,name:string,score:double,day:date>")));
        // The batch has room for many rows, but only the rows up to batch.size are written.
        VectorizedRowBatch batch = writer.getSchema().createRowBatch();
        LongColumnVector id = (LongColumnVector) batch.cols[0];
        BytesColumnVector name = (BytesColumnVector) batch.cols[1];
        DoubleColumnVector score = (DoubleColumnVector) batch.cols[2];
        // An ORC date column is held in a LongColumnVector as a count of days since the epoch.
        LongColumnVector day = (LongColumnVector) batch.cols[3];
        id.vector[0] = 1;
        name.setVal(0, "a".getBytes(StandardCharsets.UTF_8));
        score.vector[0] = 0.5;
        // Day 0 is the epoch date. Row two uses day 1, exactly one day later.
        day.vector[0] = 0;
        id.vector[1] = 2;
        // The writer reads isNull only when noNulls is false. Without this line the null at row 1
        // would be ignored.
        name.noNulls = false;
        // The name of row two is null, so its bytes are never set.
        name.isNull[1] = true;
        score.vector[1] = 2.25;
        day.vector[1] = 1;
        // Marks only rows 0 and 1 as filled.
        batch.size = 2;
        writer.addRowBatch(batch);
        // Closing writes the file footer. The file cannot be read before that.
        writer.close();

        // day is declared as TIMESTAMP although the file column is a date, so the reader must
        // convert it.
        DataModel dm = new DataModel().withFields(
                new Field("id", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
                new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT),
                new Field("score", Measure.CONTINUOUS, Storage.REAL, Role.INPUT),
                new Field("day", Measure.CONTINUOUS, Storage.TIMESTAMP, Role.INPUT));
        // This is Hive's OrcFile, not the core one used for writing. Its Reader provides the
        // object inspector that CustomRecordReader needs.
        Reader file = OrcFile.createReader(path, OrcFile.readerOptions(conf));
        RecordReader rows = file.rows();
        CustomRecordReader reader = new CustomRecordReader(file.getObjectInspector(), dm);

        // hasNext is checked before each next, because next takes the row from rows.
        assertTrue(rows.hasNext());
        Record first = reader.next(rows);
        // The value is read as any Number, so the test does not fix the Java type the reader
        // chooses for bigint.
        assertEquals(1L, ((Number) first.getField(0).getUnderlyingValue()).longValue());
        assertEquals("a", first.getField(1).getUnderlyingValue());
        assertEquals(0.5, ((Number) first.getField(2).getUnderlyingValue()).doubleValue(), 0);
        // The absolute value of day 0 is never asserted. Only its difference from day 1 is
        // checked, which cancels any offset the reader adds to both.
        double firstDay = ((Number) first.getField(3).getUnderlyingValue()).doubleValue();
        assertTrue(rows.hasNext());
        Record second = reader.next(rows);
        // The null name of row two comes back as a null field, not as an empty string.
        assertTrue(second.getField(1).isNull());
        // a day later, in the seconds of a timestamp
        assertEquals(86400.0, ((Number) second.getField(3).getUnderlyingValue()).doubleValue() - firstDay, 1e-6);
        // Exactly the two written rows are read.
        assertFalse(rows.hasNext());
    }

    @Test
    public void timestampIntoStringKeepsItsDate() throws Exception {
        Configuration conf = new Configuration();
        Path path = new Path(new File(tmp.getRoot(), "stamps.orc").toURI());
        Writer writer = org.apache.orc.OrcFile.createWriter(path, org.apache.orc.OrcFile.writerOptions(conf)
                .setSchema(TypeDescription.fromString("struct<at:timestamp>")));
        VectorizedRowBatch batch = writer.getSchema().createRowBatch();
        ((TimestampColumnVector) batch.cols[0]).set(0, Timestamp.valueOf("2001-02-03 04:05:06"));
        batch.size = 1;
        writer.addRowBatch(batch);
        writer.close();

        // A STRING field over a timestamp column.
        DataModel dm = new DataModel().withFields(new Field("at", Measure.NOMINAL, Storage.STRING, Role.INPUT));
        Reader file = OrcFile.createReader(path, OrcFile.readerOptions(conf));
        RecordReader rows = file.rows();
        CustomRecordReader reader = new CustomRecordReader(file.getObjectInspector(), dm);

        assertTrue(rows.hasNext());
        // The expected text is the wall-clock text the row was written with, so the conversion
        // must not shift it by a time zone offset.
        assertEquals("2001-02-03 04:05:06", reader.next(rows).getField(0).getUnderlyingValue());
    }

    @Test
    public void nullListReadsAsNullList() throws Exception {
        Configuration conf = new Configuration();
        Path path = new Path(new File(tmp.getRoot(), "lists.orc").toURI());
        Writer writer = org.apache.orc.OrcFile.createWriter(path, org.apache.orc.OrcFile.writerOptions(conf)
                .setSchema(TypeDescription.fromString("struct<xs:array<bigint>>")));
        VectorizedRowBatch batch = writer.getSchema().createRowBatch();
        ListColumnVector xs = (ListColumnVector) batch.cols[0];
        // Row one is a list of one element: it starts at child 0 and has length 1, and that child
        // holds 7.
        xs.offsets[0] = 0;
        xs.lengths[0] = 1;
        ((LongColumnVector) xs.child).vector[0] = 7;
        // childCount is the total number of child values across all rows, here only the 7.
        xs.childCount = 1;
        // noNulls is cleared so that isNull[1] marks row two as a null list rather than an empty
        // one.
        xs.noNulls = false;
        xs.isNull[1] = true;
        batch.size = 2;
        writer.addRowBatch(batch);
        writer.close();

        // A LIST field of INT values that matches array<bigint>.
        DataModel dm = new DataModel().withFields(new Field.Builder().setName("xs").setMeasure(Measure.CONTINUOUS)
                .setStorage(Storage.INT).setRole(Role.INPUT).setStructure(Structure.LIST).setDepth(0).build());
        Reader file = OrcFile.createReader(path, OrcFile.readerOptions(conf));
        RecordReader rows = file.rows();
        CustomRecordReader reader = new CustomRecordReader(file.getObjectInspector(), dm);

        // The first call reads row one, the list [7], of size 1. The second call reads row two,
        // which is null.
        assertEquals(1, ((List<?>) reader.next(rows).getField(0).getUnderlyingValue()).size());
        assertTrue(reader.next(rows).getField(0).isNull());
    }
}
