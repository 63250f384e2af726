package com.qualara.ac.stp.mr.refitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.results.StpFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.log4j.Logger;

/**
 * It is a Finalizer Result for procedure refit ar model. It merges data from reduce result.
 */
public class RefitArModelFinalizerResult extends StpFinalizerResult
{

  /** LOGGER */
  private static final Logger log = Logger.getLogger(RefitArModelFinalizerResult.class);

  /** merge data from reduce result */
  private ProvMeansState finalizerResult;


  /**
   * The first state is kept as the accumulator and later states are merged into it.
   */
  @Override
  public void mergeResult(Record record)
  {
    ProvMeansState statePro = ACSerializationUtils.readObject(ProvMeansState.class, record);

    // Stays null when no record arrives, and getFinalizerResult then returns null.
    if (finalizerResult == null)
    {
      finalizerResult = statePro;
    }
    else
    {
      finalizerResult.merge(statePro);
    }
  }


  @Override
  public ACSerializable getFinalizerResult()
  {
    log.debug("get RefitArModelFinalizerResult");
    return finalizerResult;
  }
}
