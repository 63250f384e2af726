/*
 * Combines the counting results of all mapper outputs into one FPCountingResult, kept under key
 * "0" for the finalizer.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.util.Utils;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPCountingReducer implements Reducer {

  private static final Logger log = LogManager
      .getLogger(FPCountingReducer.class);

  private Map<String, ACSerializable> results = new HashMap<String, ACSerializable>();

  public FPCountingReducer() {}

  @Override
  public void initReducer(Parameters parameters, VarList varList,
      DataInput sharedData) {
  }

  @Override
  public void mergeMapperResults(RecordIterator iterator) {

    FPCountingResult result = null;

    while (iterator.hasNext()) {

      FPCountingResult res = Utils.createResultObject(FPCountingResult.class, iterator);
      
      // The first result read becomes the accumulator and absorbs every later one through merge;
      // with no input, null is stored under the key.
      if (result == null) {
        result = res;
      } else {
        result.merge(res);
      }
    }

    results.put(Integer.toString(0), result);
  }

  @Override
  public Map<String, ACSerializable> getReduceResults() {
    return results;
  }

}
