/*
 * Builds autoregressive training rows per reducer key from batches of n values, where n is the row
 * count of matHsInv, and sums them in a ProvMeans accumulator. Incoming values fill zOriginal by
 * point index. When n values are counted for a key already seen, the batch is transformed by
 * matHsInv and pushed onto a window of arLag+1 transformed batches. Once the window is ready, each
 * location adds one row: arLag lags, gzCount transformed missing indicators, then the current
 * target. init must run first because it sizes every buffer from the shared data.
 */
package com.qualara.ac.stp.mr.refitarmodel;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.base.SequenceValues;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;

import org.apache.log4j.Logger;

/**
 * It is a Reduce Result for procedure refit ar model. It accumulates the transformed lag records of
 * each time into a ProvMeansState.
 */
public class RefitArModelReduceResult extends StpReduceResult
{

  /** LOGGER */
  private static final Logger log = Logger.getLogger(RefitArModelFinalizerResult.class);

  /**
   * Number of lags per row; the window keeps arLag+1 batches, which is the current batch plus
   * arLag earlier ones.
   */
  private int arLag;

  private RefitARModelRedShareData reducerData;

  /** in this reducer the sum of each zlagRecord */
  private ProvMeansState reducerResult;

  /** save original timeSeries */
  private double[] zOriginal;

  /** save zTrans */
  private double[] zTrans;

  /**
   * it saves the transformed values for each location of the most recent times.
   */
  private SequenceValues<double[]> zLagTransform;

  /**
   * Number of missing-indicator columns, taken from the size of recordsQZ; it is also the column
   * count of iMiss and iMissTrans.
   */
  private int gzCount;

  /**
   * Starts at Integer.MIN_VALUE, so a first record with any other key opens a new window.
   */
  private long reducerKey;

  /** number of records read for the current time */
  private int zNum;

  /** lag predictors, missing indicators and the target of one record */
  private double[] zlagPredictorsAndTarget;

  /**
   * calculate the iMiss.
   */
  private DenseRectMatrix iMiss;

  /**
   * calculate iMissTrans
   */
  private DenseRectMatrix iMissTrans;


  @Override
  public void init(Parameters parameters, DataInput sharedData)
  {
    super.init(parameters, sharedData);
    ParamParser parser = ParamParser.getParser(parameters);
    arLag = parser.getInt("arLag");
    reducerData = STPUtils.readObject(RefitARModelRedShareData.class, sharedData);

    gzCount = reducerData.getRecordsQZ().calculateSize();
    // Layout: slots 0..arLag-1 hold lags, slots arLag..arLag+gzCount-1 hold the indicators, and
    // the last slot holds the target. For example, arLag 2 and gzCount 3 give length 6.
    zlagPredictorsAndTarget = new double[arLag + gzCount + 1];
    reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length, false));

    // n is the matrix dimension, which is the number of values in one batch and the size of every
    // per-batch buffer.
    int n = reducerData.getMatHsInv().getNRows();
    zOriginal = new double[n];
    zTrans = new double[n];
    iMiss = new DenseRectMatrix(n, gzCount);
    iMissTrans = new DenseRectMatrix(n, gzCount);
    zNum = 0;
    reducerKey = Integer.MIN_VALUE;

    log.debug("init RefitArModelReduceResult");
  }


  @Override
  public void mergeResult(Record record)
  {
    // Reads one primary sort field (the reducer key), two secondary fields (time, then point
    // index) and one real value.
    MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 2, 1, record, null);

    long currentReducerKey = ((IntVal) multiRecord.getSortingFields().get(0)).getVal();
    RealVal zValue = (RealVal) multiRecord.getRealValueList().get(0);

    int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get(0)).getVal();
    long pointIndex = ((IntVal) multiRecord.getSecondarySortingFields().get(1)).getVal();
    // The point index must be below n, or the array write fails.
    zOriginal[(int) pointIndex] = zValue.getVal();
    zNum++;
    // A new key discards all earlier batches and opens a window that starts at this record's time
    // index.
    if (reducerKey != currentReducerKey)
    {
      reducerKey = currentReducerKey;
      zLagTransform = new SequenceValues<double[]>(arLag + 1, (int) timeIndex);
    }
    else if (zNum >= reducerData.getMatHsInv().getNRows())
    {
      zNum = 0;
      // The batch is transformed only after zNum is reset, so the next time's values start a fresh
      // count.
      reducerData.getMatHsInv().computeLV(zOriginal, zTrans);
      zLagTransform.increaseSequence(zTrans);

      if (zLagTransform.hasInitialValues())
      {
        // iMiss is filled from the locations recorded for this time and then transformed by
        // matHsInv; row i of iMissTrans holds location i's indicator values.
        STPUtils.setIMissMatrix(reducerData.getRecordsQZ().getLocationsByTime((int) timeIndex), iMiss);
        reducerData.getMatHsInv().computeLR(iMiss, iMissTrans);

        int n = reducerData.getMatHsInv().getNRows();
        for (int i = 0; i < n; i++)
        {
          // zlagPredictorsAndTarget is one reused buffer, so each row must be passed to update
          // before the next call overwrites it.
          constructZLagRecord(zLagTransform, iMissTrans.getRow(i), i);
          reducerResult.getProvMeans().update(zlagPredictorsAndTarget);
        }
      }
    }
  }


  private void constructZLagRecord(
                                   SequenceValues<double[]> zLagTransform, double[] miss, int locationIndex)
  {
    // Index of the newest batch. For example, lower index 5 and size 3 give 7: the target comes
    // from batch 7, and with arLag 2 the lags come from batches 6 and 5.
    int iLagStart = zLagTransform.getLowerIndexOfSequences()
                    + zLagTransform.getSizeOfSequences() - 1;

    if (miss.length > 0)
    {
      // The copy is skipped when there are no indicator columns.
      System.arraycopy(miss, 0, zlagPredictorsAndTarget, arLag, miss.length);
    }

    zlagPredictorsAndTarget[zlagPredictorsAndTarget.length - 1] = zLagTransform.getValue(iLagStart)[locationIndex];
    for (int i = 0; i < arLag; i++)
    {
      --iLagStart;
      zlagPredictorsAndTarget[i] = zLagTransform.getValue(iLagStart)[locationIndex];
    }
  }


  @Override
  public ACSerializable getReduceResult()
  {
    log.debug("get RefitArModelReduceResult");
    // The accumulator is returned even when no complete batch was processed, in which case it
    // holds no updates.
    return reducerResult;
  }
}
