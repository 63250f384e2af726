/*
 * Builds an HTTP 200 JSON response that returns up to count records read from a record channel,
 * along with a status code, an execution id and the channel's data model as XML. The records are
 * rendered by hand into the text of an array of arrays, with jsonValue, listJson and
 * escapeJsonValue turning each field into JSON text. That whole text is then stored as the string
 * value of the datarecords field rather than as nested JSON. Reading the records advances the
 * channel's record iterator.
 */
package com.qualara.ae.restanalyticapi.json;

import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.ae.client.meta.records.RecordIteratorSpec;
import com.qualara.ae.http.response.JsonResponse;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonRecordChannelResponse extends JsonResponse
{
	private static Logger log = LogManager.getLogger(JsonRecordChannelResponse.class);
    public JsonRecordChannelResponse(LocMsgId code, RecordChannelSpec recordChannelSpec, int count, String executionId)
    {
        super(200, makeJson(code, recordChannelSpec, count, executionId));
    }

    static private String makeJson(LocMsgId code, RecordChannelSpec recordChannelSpec, int count, String executionId)
    {
        JsonWriter writer = new JsonWriter(true);
        writer.openObject()
                .field("status").openObject();

        writer.field("code", code.getCode());
        if(executionId!=null)
            writer.field("executionId", executionId);

        if(log.isEnabled(Level.DEBUG))
        	log.debug("recordChannelSpec " + recordChannelSpec + " count " + count);
	    if(recordChannelSpec != null)
        {
	    	// A missing data model is sent as an empty string rather than left out, so the field
	    	// is present whenever a spec is given.
	    	writer.field("datamodel", recordChannelSpec.getDataModel() == null ? "" : recordChannelSpec.getDataModel().toXmlString());
	    	
	    	RecordIteratorSpec iterator = recordChannelSpec.getRecordIterator();
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            try
            {
	            bStream.write("[".getBytes("UTF-8"));
	            boolean bFirstItem = true;
	    		// Stops after count records or when the iterator runs out, whichever comes first;
	    		// a count of zero or less yields the text [].
	    		for(int k=0;k<count;k++)
	    		{
	    			if( !iterator.hasNext())
	    				break;
		    		
		    		Record record = (Record) iterator.next();
		    		
		    		int fieldsNo = record.getNumFields();
	    			
	    			if(bStream != null)
                    {
                        // The first record opens with a bracket and each later one with a comma
                        // and a bracket. Two one-field records holding 1 and "a" give
                        // [[1]\n,["a"]\n].
                        bStream.write((bFirstItem?"[":",[").getBytes("UTF-8"));

                        // Each field is followed by a comma unless last.
                        for (int i = 0; i < fieldsNo; i++)
                        {
                            bStream.write((jsonValue(record.getField(i))+(i < fieldsNo - 1 ? "," : "")).getBytes("UTF-8"));
                        }
	    			    bStream.write("]\n".getBytes("UTF-8"));

                        bFirstItem = false;
	    			}
	    		}
	            bStream.write("]".getBytes("UTF-8"));
            }
            catch (Exception e)
            {
                // On any exception the error is logged, and the text built up to that point is
                // still sent as datarecords.
                if(log.isEnabled(Level.ERROR))
                	log.error("ERROR " , e);
            }
            // Decodes the bytes as UTF-8, the same encoding used for every write above.
            writer.field("datarecords", new String(bStream.toByteArray(), StandardCharsets.UTF_8));
        }
        else
        {
            // Without a spec, datarecords is the text [], so the field is always present.
            writer.field("datarecords", "[]");
        }
        writer.closeObject().closeObject();
        return writer.toString();
    }

    /**
     * A field or list element as JSON: null values as the literal null, numbers bare (dates, times
     * and timestamps as their underlying double value), lists as JSON arrays and values of every
     * other type escaped and wrapped in quotes.
     */
    private static String jsonValue(DataVal val)
    {
        if (val == null || val.isNull())
            return "null";
        // Dispatches on the declared data type, so each cast relies on values of that type being
        // IntVal or RealVal; an int 7 becomes 7 and a real 2.5 becomes 2.5.
        switch (val.getDataType())
        {
            case INT:
                return Long.toString(((IntVal)val).getVal());
            case REAL:
            case DATE:
            case TIME:
            case TIMESTAMP:
                return Double.toString(((RealVal)val).getVal());
            default:
                // Lists recurse through listJson, so a list holding 1 and a null gives [1,null]
                // and nested lists become nested arrays.
                return val instanceof ListVal ? listJson((ListVal)val) : "\"" + escapeJsonValue(val.toString()) + "\"";
        }
    }

    /**
     * A list as a JSON array of its elements' jsonValue.
     */
    private static String listJson(ListVal list)
    {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++)
        {
            if (i > 0)
                sb.append(',');
            sb.append(jsonValue(list.getElement(i)));
        }
        return sb.append(']').toString();
    }

    /**
     * Escapes backslash, quote, slash and the b, f, n, r and t control characters in place. Each
     * replacement turns one character into two, so the extra ++i steps over the inserted pair
     * before the loop's own increment. For example, a"b becomes a\"b.
     */
    private static String escapeJsonValue(String value)
    {
        StringBuilder sb = new StringBuilder(value);
        for (int i = 0; i < sb.length(); i++)
        {
            char c = sb.charAt(i);
            int k = i;
            switch (c) {
                case '\\':
                    sb.replace(k, k + 1, "\\\\");
                    ++i;
                    break;
                case '\"':
                    sb.replace(k, k + 1, "\\\"");
                    ++i;
                    break;
                case '/':
                    sb.replace(k, k + 1, "\\/");
                    ++i;
                    break;
                case '\n':
                    sb.replace(k, k + 1, "\\n");
                    ++i;
                    break;
                case '\b':
                    sb.replace(k, k + 1, "\\b");
                    ++i;
                    break;
                case '\f':
                    sb.replace(k, k + 1, "\\f");
                    ++i;
                    break;
                case '\r':
                    sb.replace(k, k + 1, "\\r");
                    ++i;
                    break;
                case '\t':
                    sb.replace(k, k + 1, "\\t");
                    ++i;
                    break;
                default:
                    break;
            }
        }
        return sb.toString();
    }
}
