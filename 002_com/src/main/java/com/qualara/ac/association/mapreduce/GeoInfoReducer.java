/*
 * Folds the serialized GeoInfoMRResult objects written by the mappers into one result and returns
 * it sorted. mergeMapperResults rebuilds a result from each record's opaque first field and merges
 * it into the accumulator. getReduceResults relies on at least one such record having been merged,
 * because it sorts and returns that accumulator directly.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class GeoInfoReducer implements Reducer
{
	private final static Logger log = Logger.getLogger(ARReducer.class);
	
	/**
	 * Accumulator: stays null until the first opaque record arrives, and that first decoded object
	 * is then kept and merged into by every later one.
	 */
	GeoInfoMRResult result = null;

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData)
	{
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) 
	{
		while (iterator.hasNext())
		{
			Record record = (Record) iterator.next();

			// Get the Opaque byte stream
			DataVal dataVal = record.getField(0);	// Only one field
			// Records whose only field is not opaque are skipped and add nothing to the result.
			if (dataVal.getDataType() == DataVal.DataType.OPAQUE)
			{
				ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
				// array() yields the entire backing array, so the serialized bytes are expected to
				// begin at offset zero.
				DataInput dataInput = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
				// Create a mapper result and fill it from the byte stream in the mapper result entry
				GeoInfoMRResult mapRes = new GeoInfoMRResult();
				try
				{
					mapRes.readObject(dataInput);
				}
				catch (IOException e)
				{
					throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
				}
				if (result == null)
				{
					result = mapRes;
				}
				else
				{
					result.merge(mapRes);
				}
			}
		}
	}

	@Override
	public Map<String, ACSerializable> getReduceResults()
	{
		log.debug("[star GeoInfoReducer] getReduceResults() Enter");
		
		// Need to sort map objects in the result before returning it!
		result.sortData();
		
		Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
		// The result is stored under an empty key, not the mapper's "ARGeoInfo" key.
		String key = "";
		resMap.put(key,  result);
		if (log.isDebugEnabled())
		{
			log.debug ("[star GeoInfoReducer] key: ");
			log.debug ("[star GeoInfoReducer] value: ");
			log.debug (result.toString());
		}

		log.debug("[star GeoInfoReducer] getReduceResults() Enter");

		return resMap;
	}
}
