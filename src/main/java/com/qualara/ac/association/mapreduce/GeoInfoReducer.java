/*
 * Combines the GeoInfoMRResult objects produced by the mappers. Each input record's first field,
 * when it is an opaque value, holds one serialized result. The first result read becomes the
 * accumulator, and each later one is merged into it. getReduceResults sorts the merged data and
 * returns it under an empty key, so at least one opaque record must have been merged before it is
 * called.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GeoInfoReducer implements Reducer {

	private static final Logger log = LogManager.getLogger(ARReducer.class);
	GeoInfoMRResult result = null;
	
	/**
	 * Needs no parameters, metadata or shared data.
	 */
	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData){
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		while(iterator.hasNext()){
			Record record = (Record)iterator.next();

			DataVal dataVal = record.getField(0);

			// Records whose first field is not opaque are skipped.
			if(dataVal.getDataType()==DataVal.DataType.OPAQUE){
				ByteBuffer byteBuff = ((OpaqueVal)dataVal).getVal();
				DataInput dataInput = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));

				GeoInfoMRResult mapRes = new GeoInfoMRResult();
				try {
					mapRes.readObject(dataInput);
				} catch (IOException e) {
					throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
				}

				// The first deserialized result is kept as the accumulator; later ones are merged
				// into it.
				if (result == null){
					result = mapRes;
				}else{
					result.merge(mapRes);
				}
			}
		}
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		log.debug("[star GeoInfoReducer] getReduceResults() Enter");
		// Sorting happens once, after all merges, before the result is returned.
		result.sortData();
		Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
		
		resMap.put("", result);
		
		if (log.isDebugEnabled()) {
        	log.debug("[star GeoInfoReducer] key: "  );
        	log.debug("[star GeoInfoReducer] value: ");
        	log.debug(result.toString());
        }
		log.debug("[star GeoInfoReducer] getReduceResults() Enter");
		return resMap;
	}

}
