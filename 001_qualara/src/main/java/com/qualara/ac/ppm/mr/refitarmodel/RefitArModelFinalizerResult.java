/*
 * Combines the ProvMeansState objects produced by the refit reducers. The first deserialized state
 * is kept and each later one is merged into it. getFinalizerResult returns that merged state, or
 * null when no record arrived.
 */
package com.qualara.ac.ppm.mr.refitarmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RefitArModelFinalizerResult extends PPMFinalizerResult {

   private static final Logger log = LogManager.getLogger(RefitArModelFinalizerResult.class);

   private ProvMeansState finalizerResult;

   @Override
   public void mergeResult(Record record) {
      ProvMeansState statePro = ACSerializationUtils.readObject(ProvMeansState.class, record);
      if (finalizerResult == null) {
         finalizerResult = statePro;
      } else {
         finalizerResult.merge(statePro);
      }
   }

   @Override
   public ACSerializable getFinalizerResult() {
      log.debug("get RefitArModelFinalizerResult");
      return finalizerResult;
   }
}
