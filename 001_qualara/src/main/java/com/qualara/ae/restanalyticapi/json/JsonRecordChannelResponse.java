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

/**
 * HTTP 200 response holding up to count records as a JSON array-of-arrays text in "datarecords",
 * alongside the XML data model.
 */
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
	    	// A missing data model is sent as an empty string rather than omitted.
	    	writer.field("datamodel", recordChannelSpec.getDataModel() == null ? "" : recordChannelSpec.getDataModel().toXmlString());
	    	
	    	RecordIteratorSpec iterator = recordChannelSpec.getRecordIterator();
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            try
            {
	            // The record array is built as raw text, then stored as one string field, so
	            // clients must parse "datarecords" a second time.
	            bStream.write("[".getBytes("UTF-8"));
	            boolean bFirstItem = true;
	    		// Stops at count records or when the iterator runs out, whichever comes first;
	    		// count <= 0 gives "[]".
	    		for(int k=0;k<count;k++)
	    		{
	    			if( !iterator.hasNext())
	    				break;
		    		
		    		Record record = (Record) iterator.next();
		    		
		    		int fieldsNo = record.getNumFields();
	    			
	    			if(bStream != null)
                    {
                        // The first row gets no leading comma, e.g. [1,2]\n,[3,4]\n.
                        bStream.write((bFirstItem?"[":",[").getBytes("UTF-8"));

                        for (int i = 0; i < fieldsNo; i++)
                        {
                            String string = null;
                            DataVal val = record.getField(i);

                            // Null values are written as the literal null, with a comma unless
                            // last.
                            if(val == null || val.isNull())
                            {
                                bStream.write(("null"+(i < fieldsNo - 1 ? "," : "")).getBytes("UTF-8"));
                                continue;
                            }

                            switch (val.getDataType())
                            {
                                case INT:
                                    string = Long.toString(((IntVal)val).getVal());
                                    break;
                                case REAL:
                                case DATE:
                                case TIME:
                                case TIMESTAMP:
                                    // Dates, times and timestamps are emitted as their underlying
                                    // double value.
                                    string = Double.toString(((RealVal)val).getVal());
                                    break;
                                case STRING:
                                    // Strings are escaped and wrapped in quotes.
                                    string = "\"" + escapeJsonValue(val.toString()) + "\"";
                                    break;
                                default:
                                    // Lists are written as JSON arrays, other types are escaped
                                    // and wrapped in quotes.
                                    string = val instanceof ListVal ? listJson((ListVal)val) : "\"" + escapeJsonValue(val.toString()) + "\"";
                            }
                            bStream.write((string+(i < fieldsNo - 1 ? "," : "")).getBytes("UTF-8"));
                        }
	    			    bStream.write("]\n".getBytes("UTF-8"));

                        bFirstItem = false;
	    			}
	    		}
	            bStream.write("]".getBytes("UTF-8"));
            }
            catch (Exception e)
            {
                // On failure the error is logged and the partial buffer is still sent as
                // datarecords.
                if(log.isEnabled(Level.ERROR))
                	log.error("ERROR " , e);
            }
            writer.field("datarecords", new String(bStream.toByteArray(), StandardCharsets.UTF_8));
        }
        else
        {
            writer.field("datarecords", "[]");
        }
        writer.closeObject().closeObject();
        return writer.toString();
    }

    /**
     * A list as a JSON array: numbers as they are, nested lists as arrays, null elements as null
     * and other elements escaped and wrapped in quotes.
     */
    private static String listJson(ListVal list)
    {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++)
        {
            DataVal v = list.getElement(i);
            if (i > 0)
                sb.append(',');
            if (v == null || v.isNull())
                sb.append("null");
            else if (v instanceof ListVal)
                sb.append(listJson((ListVal)v));
            else if (v instanceof IntVal || v instanceof RealVal)
                sb.append(v.toString());
            else
                sb.append('"').append(escapeJsonValue(v.toString())).append('"');
        }
        return sb.append(']').toString();
    }

    /**
     * Escapes backslash, quote, slash and control characters; i is advanced past each inserted
     * two-character escape so it is not re-scanned.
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
