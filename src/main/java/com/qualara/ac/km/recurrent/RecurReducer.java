/*
 * Runs one of two reduce passes over subject-grouped records for a recurrent-event analysis,
 * chosen by the job type. In either pass, sortRecord splits the incoming stream into one subject's
 * records at a time, holding back the first record of the next subject in curRecord, and orders
 * each group by time. The RECURRENT pass accumulates per-subject a, r, d and f arrays over comm's
 * time grid and emits the d and r totals with the summed f. The RECURRENT2 pass rebuilds comm from
 * a RecurResult in the shared data, sums per-subject phi vectors and emits variances with the
 * sValue array. initReducer must run first; hasNext then runs a whole pass, next returns its
 * single tuple, and reset re-arms the reducer for another run.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.status.DefinedStatus;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.io.DataInput;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RecurReducer implements TraversableReducer {

  private static final Logger log = Logger.getLogger(RecurReducer.class);

  // input parameters settings
  private Settings settings = new Settings();

  /**
   * Set true as soon as the first pass finds a subject group and cleared once a result is built;
   * the second pass refuses to run while it is false, so each run yields at most one tuple.
   */
  boolean hasResult = true;
  boolean isFirst = false;

  // RecordChannel
  RecordIterator iterator = null;
  RecordChannel dataChannel = null;

  /**
   * Built by the last pass that succeeded; next() hands it back without recomputing.
   */
  Tuple2<String, ACSerializable> result = null;

  // for merged reduced results
  private Map<String, ACSerializable> redResults = new HashMap<String, ACSerializable>();

  // data record field index
  private int truncationIndex;
  /**
   * Field indices into each record; -1 means the field is absent, which both initReducer and the
   * sort comparator test for.
   */
  private int subIdIndex;
  private int beginIndex;
  private int endIndex;
  private int intervalIndex;

  private boolean isDurTime = false;

  /**
   * The first record of the next subject, read past while finishing the current group and used to
   * seed the next call to sortRecord.
   */
  private Record curRecord = null;

  /**
   * Replaced in initReducer whenever shared data is supplied; otherwise it keeps this instance
   * built on the settings field that SettingParser fills later.
   */
  private RecurCommon comm = new RecurCommon(settings);

  private boolean hasNextSubID = true;
  private DataVal preSubId = null;

  private MapReduceJob jobType;
  private RecurResult recurResult = null;

  // for status
  private int statusIndex = -1;

  protected Encoder statusEncoder = null;
  protected DefinedStatus definedStatus = null;

  /**
   * Only the indices are taken from the argument; the settings field stays separate, and
   * initReducer re-reads every index from it after parsing, so those values win.
   */
  public RecurReducer(Settings settings, MapReduceJob mrJob) {
    subIdIndex = settings.getSubjectFieldIndex();
    beginIndex = settings.getBeginFieldIndex();
    endIndex = settings.getEndFieldIndex();
    intervalIndex = settings.getIntervalFieldIndex();
    truncationIndex = settings.getTruncationFieldIndex();

    jobType = mrJob;
  }

  @Override
  public void initReducer(Parameters parameters, VarList varList, DataInput sharedData,
      RecordChannel dataChannel) {
    log.debug("--------------------Run into recurrent reducer ------------------");
    // read paremeters
    SettingParser.parse(settings, parameters, varList);

    this.dataChannel = dataChannel;

    iterator = dataChannel.getRecordIterator();

    // getVariable index
    truncationIndex = settings.getTruncationFieldIndex();
    subIdIndex = settings.getSubjectFieldIndex();
    beginIndex = settings.getBeginFieldIndex();
    endIndex = settings.getEndFieldIndex();
    intervalIndex = settings.getIntervalFieldIndex();

    definedStatus = settings.getDefinedStatus();

    statusIndex = settings.getStatusFieldIndex();

    // A status variable without its own encoder falls back to a CategoricalEncoder.
    if (statusIndex >= 0) {
      statusEncoder = varList.getVar(statusIndex).getEncoder();
      if (statusEncoder == null) {
        statusEncoder = new CategoricalEncoder();
      }
    }

    if (beginIndex != -1 && endIndex == -1)
      isDurTime = true;

    // get states
    if (jobType == MapReduceJob.RECURRENT) {
      // With no shared data the default comm stays in place.
      if (sharedData != null) {

        // read DPSharedData
        DPSharedData dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);

        comm = new RecurCommon(settings, dpSharedData);

      }
    } else if (jobType == MapReduceJob.RECURRENT2) {
      if (sharedData != null) {
        try {
          // sharedData
          recurResult = new RecurResult();
          // A read failure stops the job, which cannot produce its variance output without it.
          recurResult = (RecurResult) recurResult.readObject(sharedData);

          comm = new RecurCommon(settings, recurResult);
        } catch (IOException e) {
          log.error(e.getMessage(), e);
          throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
      }
    }
  }

  /**
   * Runs the same pass as hasNext but discards the flag; the outcome is only reachable through
   * next().
   */
  public void mergeMapperResults(RecordIterator iterator) {

    if (jobType == MapReduceJob.RECURRENT) {

      firstWrokRound(iterator);

    } else if (jobType == MapReduceJob.RECURRENT2) {

      secondWorkRound(iterator);

    }
  }

  private boolean secondWorkRound(RecordIterator iterator) {

    log.debug("--------------------Run into recurrent secondWorkRound ------------------");
    if (recurResult == null || !hasResult) {
      return false;
    }

    // The subject count is the number of entries in the c-value map of the previous pass's result.
    int nSubjects = recurResult.getCValue().size();
    VarianceEstimation ve = new VarianceEstimation(settings, nSubjects, recurResult, comm);
    double[] all_phis = null;
    while (hasNextSubID()) {
      Iterator<Record> sortedIter = sortRecord(iterator);
      if (sortedIter == null)
        break;
      double[] phis = ve.calcPhi(sortedIter);
      // Empty phi vectors are skipped, and the running sum is sized from the first non-empty one.
      if (phis.length > 0) {
        if (all_phis == null) {
          all_phis = new double[phis.length];
        }
        merge(all_phis, phis);
      }
    }

    double[] vars = VarianceEstimation.calcVariance(nSubjects, all_phis, recurResult.getSValue());

    RecurReduceResult res = new RecurReduceResult();
    res.setVariance(vars);
    res.setsValue(recurResult.getSValue());
    result = new Tuple2<String, ACSerializable>("", res);
    hasResult = false;

    return true;
  }

  /**
   * @param target
   * @param source
   */
  public void merge(double[] target, double[] source) {
    if (target.length == 0 || source.length == 0)
      return;

    for (int index = 0; index < target.length; index++) {
      double valTarget = target[index];
      double valSource = source[index];

      target[index] = valTarget + valSource;
    }
  }

  /**
   * @param weight
   * @param cValue
   * @param subId
   */
  private Double getWeight(Double weight, Map<DataVal, Double> cValue, DataVal subId) {
    // Without weights every subject weighs 1. With weights, the value found for the group's first
    // record is kept for the rest of the group, since the caller passes it back in; a subject
    // missing from cValue gets 1.
    if (!settings.getWeightSpecified()) {
      weight = 1d;

    } else if (weight == null) {
      weight = cValue.get(subId);

      if (weight == null) {
        weight = 1d;
      }
    }
    return weight;
  }

  /**
   * @param fValue
   * @param tEnd
   */
  private void updateFValue(double[] fValue, Double tEnd) {

    double[] yValue = comm.getYValue();
    int timeCount = yValue.length;
    // Walks the grid from its last time downward and counts every grid time at or after tEnd. For
    // yValue [1, 3, 5] and tEnd 3, indices 2 and 1 are incremented and index 0 stops the loop,
    // giving [0, 1, 1]; the early break only counts correctly when yValue is in ascending order.
    for (int index = timeCount - 1; index >= 0; index--) {
      double time = yValue[index];
      if (tEnd <= time) {
        fValue[index]++;
      } else {
        break;
      }
    }
  }

  private boolean firstWrokRound(RecordIterator iterator) {

    // Without a time grid there is nothing to accumulate, so the pass reports no result.
    if (comm == null)
      return false;

    double[] yValue = comm.getYValue();
    if (yValue == null)
      return false;

    int timeCount = yValue.length;
    double[] totalFValue = new double[timeCount];

    double[] dValue;
    double[] rValue;

    Map<DataVal, Double> cValue = comm.getCValue();
    Map<DataVal, Double> mValue = comm.getMValue();

    double[] fValue;
    double tStart, tEnd;

    double[] aValue;
    long count;
    long total = 0;

    while (hasNextSubID) {
      Iterator<Record> sortedIter = sortRecord(iterator);

      if (sortedIter == null)
        break;

      hasResult = true;

      aValue = new double[timeCount];
      fValue = new double[timeCount];
      rValue = new double[timeCount];
      dValue = new double[timeCount];
      // Each record's times are derived from the previous record's tStart and tEnd, which is why
      // groups are time-sorted and why both start at 0 for every subject.
      tStart = 0;
      tEnd = 0;
      count = 0;

      DataVal subId = null;
      Double weight = null;
      while (sortedIter.hasNext()) {

        Record record = sortedIter.next();
        subId = record.getField(subIdIndex);

        if (subId == null)
          continue;

        weight = getWeight(weight, cValue, subId);


        // extractAB
        Tuple2<Double, Double> times = comm.extractTimes(record, tStart, tEnd);
        tStart = times.first;
        tEnd = times.second;

        comm.calcStatValue(subId, tStart, tEnd, aValue, rValue, dValue, weight);



        // calcSubjectFValue
        updateFValue(fValue, tEnd);


        count++;
      }

      // calculate d and r
      comm.updateTotalRValue(rValue, aValue);
      comm.updateTotalDValue(dValue, aValue);

      // calc subject F
      Double m = mValue.get(subId);

      VarianceEstimation.calcSubjectFValue(totalFValue, fValue, aValue, yValue, m, weight);

      log.debug("-------FirstJob---Current subject is : " + subId.toString() + "; Count = " + count + "-------");
      total += count;
    }

    log.debug("current reducer count : " + total);
    if (hasResult) {
      // send out reducer results
      RecurReduceResult res = new RecurReduceResult();
      // The result carries an empty subject id because it aggregates every subject this reducer
      // saw.
      res.setSubjectId(new StringVal(""));
      res.setdValue(comm.getdValue());
      res.setrValue(comm.getrValue());
      res.setfValue(totalFValue);
      result = new Tuple2<String, ACSerializable>("", res);
      hasResult = false;

      return true;
    }
    return false;
  }

  public Map<String, ACSerializable> getReduceResults() {
    return redResults;
  }

  /**
   * Reads the records of the next subject; returns null when none are left.
   */
  public Iterator<Record> sortRecord(RecordIterator iterator) {

    // The record carried over from the previous call, if any, opens this group and fixes preSubId.
    List<Record> newRecords = new LinkedList<Record>();

    boolean isFirstRecord = true;
    // Ends up true only if the iterator yields at least one record during this call. For ids A, A,
    // B the first call returns [A, A] with B held back, the second returns [B] with this flag
    // false, and callers then stop.
    hasNextSubID = false;

    if (curRecord != null) {
      newRecords.add(curRecord);
      isFirstRecord = false;
    }

    while (iterator.hasNext()) {
      hasNextSubID = true;
      Record record = (Record) iterator.next();
      DataVal subId = record.getField(subIdIndex);

      if (isFirstRecord) {
        preSubId = subId;
        isFirstRecord = false;
      }

      // preSubId is kept across calls, so it still holds the new group's id when curRecord is
      // carried in; a null subject id matches only another null subject id.
      if ((preSubId == null || subId == null) ? preSubId != subId : preSubId.compareTo(subId) != 0) {
        preSubId = subId;
        curRecord = record;
        break;
      } else {
        newRecords.add(record);
        curRecord = null;
      }
    }

    // The input is exhausted, so the group is returned unsorted.
    if (!hasNextSubID) {
      // Only the carried record can be here.
      if (newRecords.size() > 0)
        return newRecords.iterator();

      return null;
    }

    // A single record needs no sorting.
    if (newRecords.size() == 1) {
      return newRecords.iterator();
    }
    // sort
    Collections.sort(newRecords, new Comparator<Record>() {
      @Override
      public int compare(Record rec1, Record rec2) {
        if (rec1 == rec2) {
          return 0;
        }

        double time1 = 0;
        double time2 = 0;

        if (endIndex != -1) {
          time1 = comm.getDataVal(rec1.getField(beginIndex));
          time2 = comm.getDataVal(rec2.getField(beginIndex));
        } else {
          time1 = comm.getDataVal(rec1.getField(intervalIndex));
          time2 = comm.getDataVal(rec2.getField(intervalIndex));
        }

        // Only the sign of the difference matters, so values such as 2.5 and 2.0 give 1.
        double subVal = time1 - time2;
        if (subVal == 0) {
          return 0;
        } else if (subVal > 0) {
          return 1;
        } else {
          return -1;
        }

      }
    });

    return newRecords.iterator();
  }


  public boolean hasNextSubID() {
    return hasNextSubID;
  }

  public MapReduceJob getShareDataFlag() {
    return jobType;
  }

  /**
   * initReducer decodes the shared data according to this flag, so changing it after
   * initialisation leaves comm built for the other pass.
   */
  public void setShareDataFlag(MapReduceJob flag) {
    this.jobType = flag;
  }



  /**
   * Runs the whole pass; true only on the call that built a new result.
   */
  @Override
  public boolean hasNext() {
    isFirst = false;
    if (jobType == MapReduceJob.RECURRENT) {

      return firstWrokRound(iterator);

    } else if (jobType == MapReduceJob.RECURRENT2) {

      return secondWorkRound(iterator);

    }

    return false;
  }

  /**
   * Null until a pass has succeeded.
   */
  @Override
  public Tuple2<String, ACSerializable> next() {
    return result;
  }

  @Override
  public void reset() {
    // Re-arms hasResult and hasNextSubID, clears curRecord and preSubId, and takes a new iterator
    // from the channel.
    hasResult = true;
    // comm, recurResult and result are not cleared, so a rerun works on the same shared state.
    hasNextSubID = true;
    curRecord = null;
    preSubId = null;
    iterator = dataChannel.getRecordIterator();
  }
}
