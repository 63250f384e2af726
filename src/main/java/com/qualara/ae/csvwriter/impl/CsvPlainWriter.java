/*
 * Turns records into comma-separated UTF-8 text, one line per record. `init` stores the stream,
 * reads the two quoting options and copies each field's storage type from the model in field
 * order. `write` calls `serializeRecord`, which checks the field count and calls `writePrimitive`
 * for each value. `writePrimitive` formats by storage type and passes strings through
 * `getNormalizedString` for escaping and quoting. I/O errors are logged and rethrown as
 * `WriteException`. Subclasses reuse `serializeRecord` and the protected stream.
 */
package com.qualara.ae.csvwriter.impl;

import com.qualara.ae.csvwriter.CsvWriter;
import com.qualara.ae.csvwriter.i18n.Messages;
import com.qualara.ae.helpers.DateTimeHelper;
import com.qualara.ae.iodatadef.writer.AppendableWriter;
import com.qualara.ae.iodatadef.writer.PrimitiveWriter;
import com.qualara.ae.iodatadef.writer.WriteException;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 
 * Write plain CSV (comma separated text). Newlines and carriage returns in
 * strings are rejected unless backslash escaping is enabled.
 * 
 */
public class CsvPlainWriter implements Writer, AppendableWriter, PrimitiveWriter {

    private static final Logger log = Logger.getLogger(CsvPlainWriter.class);    
    /**
     * Configuration keys whose values must be `Boolean` objects. If absent, the option is off.
     */
    public static final String DOUBLE_QUOTE_VALUE = "doubleQuoteValue";
    public static final String BACKSLASH_ESCAPE = "backslashEscape";
    private static final char FIELD_DELIMITER = ',';

    /**
     * Entry i is the storage type of record field i, filled by `init`.
     */
    private Storage[] storageList = null;
    private boolean doubleQuoteValue = false;
    private boolean isBackslashEscape = false;
    protected boolean isCanceled = false;
    protected boolean appendMode = false;
    protected OutputStream os = null;

    public void cancel() {
        isCanceled = true;
    }

    public void close() throws IOException {

        // Closes the current stream, which may be a compressing or sequence-file wrapper, so the
        // wrapper gets closed as well.
        IOUtils.close(new Closeable[]{os});
    }

    public void init(OutputStream os, DataModel dm, Properties config) {
    	this.os = os;
    	doubleQuoteValue = config.get(DOUBLE_QUOTE_VALUE) != null ? (Boolean) config.get(DOUBLE_QUOTE_VALUE) : false;
    	isBackslashEscape = config.get(BACKSLASH_ESCAPE) != null ? (Boolean) config.get(BACKSLASH_ESCAPE) : false;
        Fields fields = dm.getFields();
        int numberOfFields = fields.getNumberOfFields();
        storageList = new Storage[numberOfFields];
        // The order of the model's fields sets the column order of every row.
        for (int i = 0; i < fields.getNumberOfFields(); i++) {
            Field field = fields.getField(i);
            storageList[i] = field.getStorage();
        }

    }

    @Override
    public void initAppendMode(boolean firstChunk) {
        appendMode = true;
    }

    public void write(Record rec) {
        // Rows end with a bare line feed.
        String row = serializeRecord(rec).append('\n').toString();
        try {
            os.write(row.getBytes("UTF-8"));
        } catch (IOException ioEx) {
        	if (log.isEnabledFor(Level.ERROR)) {
        		log.error("ERROR", ioEx);
        	}
            // The checked `IOException` is logged, then rethrown wrapped in the unchecked
            // `WriteException`, so it passes through the `Writer` interface.
            throw new WriteException(ioEx);
        }
    }

    public String getName() {
        return CsvWriter.NAME;
    }

    /**
     * The steps run in a fixed order. Backslashes are doubled first, so the backslashes added for
     * line feeds and carriage returns are not doubled again. For example, with escaping on, a,
     * backslash, b, newline, c becomes `"a\\b\nc"` in quotes. Any escaping, any double quote, a
     * comma, or the quote-all option wraps the value in double quotes.
     */
    protected String getNormalizedString(String str, boolean isBackslashEscape) {
    	boolean putInQuotes = false;
    	if (doubleQuoteValue) {
    		putInQuotes = true;
    	}
    	
    	if (isBackslashEscape && str.contains("\\")) {
	   		 str = str.replace("\\", "\\\\");
	   		 putInQuotes = true;
    	}
    	
    	// Without backslash escaping, a line break in a value cannot be written and fails the
    	// whole record.
    	if (str.contains("\n")) {
   			if (!isBackslashEscape) {
   			    throw new WriteException(new LocMsg(Messages.INVALID_CSV_RECORD));
   			}
   			str = str.replace("\n", "\\n");
   			putInQuotes = true;
    	}
    		
    	if (str.contains("\r")) {
   			if (!isBackslashEscape) {
   			    throw new WriteException(new LocMsg(Messages.INVALID_CSV_RECORD));
   			}
   			str = str.replace("\r", "\\r");
   			putInQuotes = true;
    	}
    	

    	// Embedded quotes are doubled, so `say "hi"` becomes `"say ""hi"""`.
    	if (str.contains("\"")) {
            str = str.replace("\"", "\"\"");
            putInQuotes = true;
        }

        // A value whose only special character is a comma, such as `a,b`, still gets quotes, as
        // `"a,b"`.
        if (!putInQuotes && str.contains(",")) {
            putInQuotes = true;
        }

        str = putInQuotes ? '"' + str + '"' : str;

        return str;
    }

    /*
     * Serializes the record as one CSV row, without the line terminator.
     * Null values are written as empty fields.
     */
    protected StringBuilder serializeRecord(Record rec) {

        StringBuilder sb = new StringBuilder(8192);

        // A record whose field count differs from the model's fails before anything is written.
        if ( storageList.length != rec.getNumFields() )
            throw new WriteException(new LocMsg(Messages.INVALID_CSV_RECORD));

        for (int i = 0; i < storageList.length; i++) {
            // Adds a delimiter before every field but the first, so n fields give n-1 commas. A
            // null middle value leaves an empty column, as in `1,,x`.
            if (i != 0) {
                sb.append(FIELD_DELIMITER);
            }
            DataVal val = rec.getField(i);
            writePrimitive(sb, storageList[i], val); 
        }
        return sb;
    }
  
    protected void writePrimitive(StringBuilder sb, Storage storage, DataVal val) {
    	
    	// A null value adds nothing, so it shows as an empty column.
    	if ( val.isNull() ) {
    		return;
    	}
    	// The value must be of the class that matches its storage: `RealVal` for date, time,
    	// timestamp and real, `IntVal` for int, `StringVal` for string. Otherwise the cast throws.
    	// Other storage types write nothing.
    	switch ( storage ) {
    	case DATE:
    		writeDate((RealVal)val, sb);
    		break;
    	case TIME:
    		writeTime((RealVal)val, sb);
    		break;
    	case TIMESTAMP:
    		writeTimeStamp((RealVal)val, sb);
    		break;
    	case INT:
    		IntVal l = ((IntVal) val);
    		if ( l.isNull() ) {
    			break;
    		}
    		else if (!doubleQuoteValue) {
    			sb.append(l.getVal());
    		} else {
    			// With quote-all on, 42 is written as `"42"`.
    			sb.append("\"").append(l.getVal()).append("\"");
    		}
    		break;
    	case REAL:
    		RealVal d = (RealVal) val;
    		if ( d.isNull() ) {
    			break;
    		}
    		if (doubleQuoteValue) {
    			sb.append("\"").append(Double.toString(d.getVal())).append("\"");
    		} else {
    			// `Double.toString` gives forms such as `1.5` or `1.0E10`.
    			sb.append(Double.toString(d.getVal()));
    		}
    		break;
    	case STRING:
    		StringVal strVal = (StringVal) val;
    		if ( strVal.isNull() ) {
    			break;
    		}
    		// An empty string is written as `""`, which keeps it distinct from a null, written as
    		// nothing.
    		if ( strVal.getVal().isEmpty() ) {
    			sb.append("\"\"");
    			break;
    		}
    		sb.append( getNormalizedString(strVal.getVal(), isBackslashEscape));
    		break;
    	default:
    	}
    }
    
    /**
     * Write the passed cf as a date string  
     */
    private void writeDate(RealVal value, StringBuilder builder) {
    	if ( value.isNull() ) {
    		return;
    	}
        // Quote-all wraps the formatted date in double quotes. The time and timestamp methods
        // below do the same.
        if (!doubleQuoteValue) {
        	builder.append(DateTimeHelper.getInstance().cfToDate(value.getVal()));
        } else {
        	builder.append("\"")
        	       .append(DateTimeHelper.getInstance().cfToDate(value.getVal()))
        	       .append("\"");
        }
    }

    /**
     * Write the passed cf as a time string  
     */
    private void writeTime(RealVal value, StringBuilder builder) {
    	if ( value.isNull() ) {
    		return;
    	}
        if (!doubleQuoteValue) {
        	builder.append(DateTimeHelper.getInstance().cfToTime(value.getVal()));
        } else {
        	builder.append("\"")
        	       .append(DateTimeHelper.getInstance().cfToTime(value.getVal()))
        	       .append("\"");
        }
    }
    
    /**
     * Write the passed cf as a timestamp string  
     */
    private void writeTimeStamp(RealVal value, StringBuilder builder) {
    	if ( value.isNull() ) {
    		return;
    	}
        if (!doubleQuoteValue) {
        	builder.append(DateTimeHelper.getInstance().cfToTimestamp(value.getVal()));
        } else {
        	builder.append("\"")
        	       .append(DateTimeHelper.getInstance().cfToTimestamp(value.getVal()))
        	       .append("\"");
        }
    }
}
