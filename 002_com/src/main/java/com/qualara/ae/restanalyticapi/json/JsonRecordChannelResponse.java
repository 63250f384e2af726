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
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Builds the HTTP 200 body for a record channel: a status object with the message code, an
 * optional execution id, the data model as XML and the records as one JSON-array string.
 */
public class JsonRecordChannelResponse extends JsonResponse{
	
	private static Logger log = Logger.getLogger(JsonRecordChannelResponse.class);
	
	
	public JsonRecordChannelResponse(LocMsgId code, RecordChannelSpec recordChannelSpec, int count, String executionId) {
		super(HttpURLConnection.HTTP_OK, makeJson(code, recordChannelSpec, count, executionId));
	}
	
	/**
	 * Reads at most count records from the channel iterator. A null channel spec yields an empty
	 * datarecords array and no datamodel field.
	 */
	private static String makeJson(LocMsgId code, RecordChannelSpec recordChannelSpec, int count, String executionId) {
		
		JsonWriter writer = new JsonWriter(true);
		writer.openObject();
			writer.field("status").openObject();
				writer.field("code", code.getCode());
				if (null != executionId)
					writer.field("executionId", executionId);
			
			if(log.isEnabledFor(Level.DEBUG)) {
				log.debug("recordChannelSpec " + recordChannelSpec + " count " + count);
			}
			
			if ( null != recordChannelSpec) {
				writer.field("datamodel", recordChannelSpec.getDataModel() == null ? "" 
						: recordChannelSpec.getDataModel().toXmlString());
				RecordIteratorSpec iterator = recordChannelSpec.getRecordIterator();
				
				//build JSON array containing all the records
				ByteArrayOutputStream bStream = new ByteArrayOutputStream();
				try {
					bStream.write("[".getBytes("UTF-8"));
					boolean bFirstItem = true;
					// Stops at count or when the iterator runs out, so a count larger than the
					// stream is harmless. A count of zero or less gives "[]".
					for (int k = 0; k < count && iterator.hasNext(); ++k) {
						Record record = (Record)iterator.next();
						int fieldsNo = record.getNumFields();
						if ( null != bStream) {
							//open the record array, preceded by a comma unless it is the first record
							bStream.write((bFirstItem ? "[" : ",[").getBytes("UTF-8"));
							for (int i = 0; i < fieldsNo; i++) {
								//for each field, if not last one add ,
								bStream.write((jsonValue(record.getField(i)) + (i < fieldsNo - 1 ? "," : "")).getBytes("UTF-8"));
							}
							bStream.write("]\n".getBytes("UTF-8"));
							// Every record after the first is prefixed with a comma, giving rows
							// like [1,2.0]\n,[3,4.0]\n inside the outer brackets.
							bFirstItem = bFirstItem==true ? false: bFirstItem;
						}
					}
					bStream.write("]".getBytes("UTF-8"));
				} catch (Exception e) {
					if(log.isEnabledFor(Level.ERROR)) {
						log.error("ERROR ", e);
					}
				}
				// datarecords is written through JsonWriter as a string field holding the array
				// text, not as a nested JSON array.
				writer.field("datarecords", new String(bStream.toByteArray(), StandardCharsets.UTF_8));
			}else{
				writer.field("datarecords", "[]");
			}
		writer.closeObject().closeObject();
		return writer.toString();
	}

	/**
	 * A field or list element as JSON. A missing value and a value flagged null both serialize as
	 * the JSON literal null, so the position is kept; numbers are bare, lists are JSON arrays and
	 * values of every other type are their escaped toString text in quotes.
	 */
	private static String jsonValue(DataVal val) {
		if (null == val || val.isNull()) {
			return "null";
		}
		switch (val.getDataType()) {
			case INT:
				return Long.toString(((IntVal) val).getVal());
			case REAL:
			// DATE, TIME and TIMESTAMP are read as RealVal and written as plain doubles, for
			// example 1.5E9, not as formatted text.
			case DATE:
			case TIME:
			case TIMESTAMP:
				return Double.toString(((RealVal) val).getVal());
			default:
				return val instanceof ListVal ? listJson((ListVal) val) : "\"" + escapeJsonValue((val).toString()) + "\"";
		}
	}

	/**
	 * A list as a JSON array of its elements' jsonValue.
	 */
	private static String listJson(ListVal list) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < list.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(jsonValue(list.getElement(i)));
		}
		return sb.append(']').toString();
	}

	private static String escapeJsonValue(String value) {
		StringBuilder sb = new StringBuilder(value);
		// Backslashes must be doubled first; escaping them later would double the backslashes
		// added for quotes and control characters.
		sb.replace(0, sb.length(), sb.toString().replace("\\", "\\\\")); // escaped characters
		sb.replace(0, sb.length(), sb.toString().replace("\"", "\\\""));
		sb.replace(0, sb.length(), sb.toString().replace("/", "\\/"));
		sb.replace(0, sb.length(), sb.toString().replace("\n", "\\n"));
		sb.replace(0, sb.length(), sb.toString().replace("\b", "\\b"));
		sb.replace(0, sb.length(), sb.toString().replace("\f", "\\f"));
		sb.replace(0, sb.length(), sb.toString().replace("\r", "\\r"));
		sb.replace(0, sb.length(), sb.toString().replace("\t", "\\t"));
		return sb.toString();
	}
}
