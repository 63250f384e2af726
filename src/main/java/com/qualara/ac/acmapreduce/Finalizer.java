package com.qualara.ac.acmapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;

/**
 * Finalize the analytic computation by combining the reducer outputs.
 *
 */
public interface Finalizer {
  
  /**
   * Perform any necessary initialization in advance of merging the
   * 'raw' outputs from the reducers.
   * @param params the parameters for this analysis
   * @param varList the full varlist
   * @param in the data stream from which to read the plan parameters
   */
  void initFinalizer(Parameters params, VarList varList, DataInput in);

  /**
   * merge the individual outputs that result from the use of multiple reducers.
   * Note that it's possible for this to be invoked repeatedly on one object.
   * Implementations of this interface should be prepared to handle that possibility.
   * @param results an iterator of the hosted outputs from the reducers
   * that have been run
   */
  void mergeReducerResults(RecordIterator results);
  
  /**
   * Construct an object that will make these results available
   * as a streamable object
   * @return the object
   */
  ACSerializable getFinalizerResult();
}
