/*
 * Combines the per-reducer InnerScoreMRresult objects into one. Each record is deserialized. The
 * first becomes the running result and each later one is merged into it. getFinalizerResult
 * returns that object, which stays null if no record was merged.
 */
package com.qualara.ac.ppm.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ppm.mr.results.PPMFinalizerResult;
import com.qualara.datarecord.Record;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InnerScoreFinalizerResult extends PPMFinalizerResult {
   private static final Logger log = LogManager.getLogger(InnerScoreReduceResult.class);

   InnerScoreMRresult result = null;

   @Override
   public void mergeResult(Record record) {
      InnerScoreMRresult curRes = ACSerializationUtils.readObject(InnerScoreMRresult.class, record);
      if (result == null) {
         result = curRes;
      } else {
         result.merge(curRes);
      }
   }

   @Override
   public ACSerializable getFinalizerResult() {
      log.debug("get InnerScoreFinalizerResult");
      return result;
   }

}
