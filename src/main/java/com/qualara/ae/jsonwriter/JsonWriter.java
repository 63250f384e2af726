package com.qualara.ae.jsonwriter;

import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.ae.iodatadef.writer.PrimitiveWriter;
import com.qualara.ae.iodatadef.writer.WriteException;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import javax.json.Json;
import javax.json.JsonException;
import javax.json.stream.JsonGenerator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Writes the records as one JSON array in UTF-8, an object per record with a member per field of
 * the data model by its name: integers and reals as numbers, strings as strings, dates, times and
 * timestamps as the text the CSV writer gives them, and missing values as null.
 */
public class JsonWriter implements Writer, PrimitiveWriter {

    private static final Logger log = Logger.getLogger(JsonWriter.class);

    public static final String NAME = "json";

    /**
     * Field names and storages in data model order; field i of each record is written with
     * names[i] and storageList[i].
     */
    private String[] names = null;
    private Storage[] storageList = null;
    private JsonGenerator generator = null;
    private OutputStream os = null;
    /**
     * Set by cancel; only close reads it.
     */
    private boolean isCanceled = false;

    @Override
    public void init(OutputStream os, DataModel dm, Properties config) {
        this.os = os;
        Fields fields = dm.getFields();
        names = new String[fields.getNumberOfFields()];
        storageList = new Storage[fields.getNumberOfFields()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.getField(i).getName();
            storageList[i] = fields.getField(i).getStorage();
        }
        // The generator writes UTF-8 to the stream. The array opened here stays open until close
        // ends it.
        generator = Json.createGenerator(os);
        generator.writeStartArray();
    }

    @Override
    public void write(Record rec) {
        try {
            // One object per record, with every field of the model present, missing ones as null.
            generator.writeStartObject();
            for (int i = 0; i < names.length; i++) {
                writeValue(names[i], storageList[i], rec.getField(i));
            }
            generator.writeEnd();
        } catch (JsonException jsonEx) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("ERROR", jsonEx);
            }
            // A JSON failure is logged and rethrown unchecked, and the record's object is left
            // unfinished.
            throw new WriteException(jsonEx);
        }
    }

    /**
     * A real that JSON can't hold (NaN, infinite) is written as null, as the JSON writer of
     * com.qualara.json writes it.
     */
    private void writeValue(String name, Storage storage, DataVal val) {
        // Checked before the storage cast, so a missing value of any storage becomes null.
        if (val.isNull()) {
            generator.writeNull(name);
            return;
        }
        switch (storage) {
        case INT:
            generator.write(name, ((IntVal) val).getVal());
            break;
        case REAL:
            double d = ((RealVal) val).getVal();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                generator.writeNull(name);
            } else {
                generator.write(name, d);
            }
            break;
        case STRING:
            generator.write(name, ((StringVal) val).getVal());
            break;
        case DATE:
            // Dates, times and timestamps are held as reals and written as text.
            generator.write(name, DateTimeHelper.getInstance().cfToDate(((RealVal) val).getVal()));
            break;
        case TIME:
            generator.write(name, DateTimeHelper.getInstance().cfToTime(((RealVal) val).getVal()));
            break;
        case TIMESTAMP:
            generator.write(name, DateTimeHelper.getInstance().cfToTimestamp(((RealVal) val).getVal()));
            break;
        // Any storage without a case here is written as null, whatever its value.
        default:
            generator.writeNull(name);
        }
    }

    /**
     * Ends the array and closes the stream; after cancel the stream is closed as it stands.
     */
    @Override
    public void close() throws IOException {
        // After cancel the array is not ended, so the output is not complete JSON.
        if (isCanceled) {
            IOUtils.close(os);
            return;
        }
        try {
            // The array is ended first. Closing the generator also closes the stream it writes to.
            generator.writeEnd();
            generator.close();
        } catch (JsonException jsonEx) {
            // Wrapped because close may declare only IOException.
            throw new IOException(jsonEx);
        }
    }

    @Override
    public void cancel() {
        isCanceled = true;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
