package com.qualara.ac.acmapreduce;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.io.DataInput;

/**
 * Abstraction for objects that can be initialized from a metadata stream.
 * 
 */
public interface Initializeable {
  /**
   * Perform any necessary initialization on this object
   * @param params the parameters for this analysis - may be null
   * @param varList the full varlist
   * @param in the data stream from which to read the plan parameters
   */
  void init(Parameters params, VarList varList, DataInput in);
  
}
