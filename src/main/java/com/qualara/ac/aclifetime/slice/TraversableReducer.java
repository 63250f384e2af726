package com.qualara.ac.aclifetime.slice;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;

/**
 * Interface to allow iteration over a reducer's output values rather than
 * simply implementing the logic in a batch in the reduce() method.  Useful when
 * using the lifetime value aggregator.
 */
public interface TraversableReducer extends Traversable<Tuple2<String, ACSerializable>>
{
  /**
   * Perform any necessary initialization logic for the reduction process. If
   * the reducer stores the output values in some kind of embedded ACSerializable
   * collection (maps, lists, etc), this also needs to deserialize them into the
   * collections here.
   *
   * @param params parameters object
   *
   * @param varList varlist
   *
   * @param in input data object
   *
   * @param reducerIn the data stream reading the output of the reduce
   *                  method, so that the iterator can access those maps (if
   *                  there are any)
   */
  void initReducer (final Parameters params,
                    final VarList varList,
                    final DataInput in,
                    final RecordChannel reducerIn);

  /** @return boolean indicating whether there are more map objects left */
  @Override
  boolean hasNext();

  /** @return the next map object or null if there are none left */
  Tuple2<String, ACSerializable> next();

  /** Reset the iterator to retrieve the map objects from the beginning */
  void reset();

}
