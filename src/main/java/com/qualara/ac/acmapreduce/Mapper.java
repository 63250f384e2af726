package com.qualara.ac.acmapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.io.DataInput;
import java.util.Map;

/**
 * Reads the data from an archive and computes model result components from them.
 * After processing, the map results are aggregated into a single map
 */
public interface Mapper {
  /**
   * Perform any necessary initialization in advance of running the
   * mapper's logic.
   * @param params Parameters to be used
   * @param varList the full varlist
   * @param in the data stream from which to read the plan parameters
   */
  void initMapper(Parameters params, VarList varList, DataInput in);

  /**
   * Optionally process the data records that have been assigned to the mapper.
   * @param dataIterator the iterator containing the data records.
   * The records container may not contain the full varlist of the file.
   */
  void processRecords(RecordIterator dataIterator);
  
  /** @return the output map */
  Map<String, ACSerializable> getMapperResults();
}
