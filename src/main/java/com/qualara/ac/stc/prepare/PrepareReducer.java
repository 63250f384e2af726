/*
 * Folds the serialized PrepareResult records of all mappers into one result through
 * PrepareResult.merge. When that merged result holds locations, it also builds a table giving the
 * nearest neighbours of each location, and the result is returned under the single key "0".
 * initReducer must run first so the neighbour count is read from "numNeighbors".
 */
package com.qualara.ac.stc.prepare;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.utils.LocationsUtils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PrepareReducer implements Reducer {
	private static final Logger log = LogManager.getLogger(PrepareReducer.class);

	/**
	 * Neighbour count per location, read from "numNeighbors"; 0 until initReducer runs.
	 */
	private int nNeighbors;
	private PrepareResult result;

	public PrepareReducer() {
		nNeighbors = 0;
		result = new PrepareResult();
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		ParamParser parser = ParamParser.getParser(parameters);
		nNeighbors = parser.getInt("numNeighbors");
	}

	@Override
	public void mergeMapperResults(RecordIterator iterator) {
		// Records are merged in arrival order; a record that cannot be read is logged and rethrown
		// as an ACException, which stops the whole merge.
		while (iterator.hasNext()) {
			Record record = (Record) iterator.next();
			PrepareResult mapRes;
			try {
				mapRes = ACSerializationUtils.readObject(PrepareResult.class, record);
				result.merge(mapRes);
			} catch (Exception e) {
				log.error("Error reading prep. map result in reducer.");
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			}
		}
	}

	@Override
	public Map<String, ACSerializable> getReduceResults() {
		Map<String, ACSerializable> res = new TreeMap<String, ACSerializable>();
		// Without any merged locations there is nothing to search, so the result goes out with its
		// neighbour table left null.
		if(result.getLocationsLU() != null )//Shouldn't be null if iterator is not empty, unless a run has no location in the data at all. 
			computeNeighbors();
		res.put("0", result);
		return res;
	}

	private void computeNeighbors() {
		STLocations locationsLU = result.getLocationsLU();
		List<STPoint> locLU = LocationsUtils.toList(locationsLU);
		int nLoc = locLU.size();
		// Row i holds the neighbour indices for location i, indexing the same sorted list passed
		// to the searcher.
		int neighbors[][] = new int[nLoc][];
		NearestNeighborsSearcher searcher = new NearestNeighborsSearcher(locLU, nNeighbors);
		for (int i = 0; i < nLoc; i++) {
			int nbrs[] = searcher.getNeighborsForLocationAt(i);
			neighbors[i] = nbrs;
		}
		// Sorted locations need to be sent along with the adjacency table:
		NeighborsInfo nInfo = new NeighborsInfo();
		// The table only makes sense with the list its indices refer to, so both are stored
		// together.
		nInfo.setLocationsLU(locationsLU);
		nInfo.setNeighbors(neighbors);
		result.setNeighbors(nInfo);
	}

}
