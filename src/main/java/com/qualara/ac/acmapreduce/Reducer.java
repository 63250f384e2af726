package com.qualara.ac.acmapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

/**
 * Merges the mapper results into a single set of model result components.
 * 
 */
public interface Reducer {
  /**
   * Perform any necessary initialization in advance of merging the
   * 'raw' outputs from the mappers.
   * @param params the parameters for this analysis
   * @param varList the full varlist
   * @param in the data stream from which to read the plan parameters
   */
  void initReducer(Parameters params, VarList varList, DataInput in);

  /**
   * merge the individual outputs from the mappers. 
   * @param results an iterator of the hosted map-output objects
   */
  void mergeMapperResults(RecordIterator results);
  
  
  /** @return the reducer output as a map */
  Map<String, ACSerializable> getReduceResults();
}
