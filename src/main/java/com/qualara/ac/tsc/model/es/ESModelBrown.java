package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * This class implements the  model of Brown.  One parameter controls both the
 * level and trend update,  in the style of exponential weighted moving averages.
 */
@FromCppClass("ESModelBrown")
public class ESModelBrown extends ESModelBaseNoSeason
{
  /// Constructor.
  public ESModelBrown()
  {
    this(BFSharedConst.ESParmConstraint.kZeroOneStable);
  }

  /**
   * Constructor with parameter constraints
   */
  public ESModelBrown(BFSharedConst.ESParmConstraint parmConstraint)
  {
    super(2, 1, parmConstraint);
    SetParm(0, 0.1);    // alpha
    SetParm(1, 1.0);    // variance
  }

  /**
   * @return the model type.
   */
  @Override
  public BFSharedConst.ESModelType GetESModelType()
  {
    return BFSharedConst.ESModelType.kESBrown;
  }

  /**
   * Predict computes the Brown forecast.
   * The predicted series follows a straight line with intercept
   * (the level plus (1.0 over alpha) times the trend) and slope given by the trend.
   */
  @Override
  protected double Predict(double[] parmVector, int leadTime, ESSmoothingState smState)
  {
    // For leadTime 1 and alpha 0.5, this is level + 2*trend.
    return smState.Level() + (leadTime - 1 + 1.0 / parmVector[0]) * smState.Trend();
  }

  /**
   * SEofPredction computes the standard errors of prediction of this model.
   * These are given by the square root of the estimated prediction variance.
   */
  @Override
  public void SEofPrediction(TSDataSeries series, TSSpan fcstSpan, double[] stderrs)
  {
    int leadTime = fcstSpan.Length();
    double[] parmVector = new double[2];
    GetParmAll(parmVector, true);
    double alpha = parmVector[0];
    double errVar = parmVector[1];
    double[] predVar = new double[leadTime];

    // The one-step variance equals the error variance; each further lead adds
    // errVar*(2a+(j-1)a²)². For a=0.1 and j=1, the increment is errVar*0.04.
    predVar[0] = errVar;
    for (int j = 1; j < leadTime; j++)
    {
      predVar[j] = predVar[j - 1] + errVar * (2.0 * alpha + (j - 1) * alpha * alpha) * (2.0 * alpha + (j - 1) * alpha * alpha);
    }
    ArrayUtils.sqrt(stderrs, predVar);
  }

  /**
   * Update the state when we get a new point
   */
  @Override
  protected void UpdateSmState(double[] parmVector, double y, ESSmoothingState smState)
  {
    // Alpha is parameter 0 and smooths both the level and the trend, so it acts as the trend's
    // smoothing weight too.
    double newLevel = parmVector[0] * y + (1.0 - parmVector[0]) * smState.Level();
    double newTrend = parmVector[0] * (newLevel - smState.Level()) + (1.0 - parmVector[0]) * smState.Trend();
    smState.SetLevel(newLevel);
    smState.SetTrend(newTrend);
  }

  /**
   * Update the state when we get a missing point
   */
  @Override
  protected void UpdateSmState(double[] parmVector, ESSmoothingState smState)
  {
    // A missing point advances the level by the trend and leaves the trend unchanged.
    double newLevel = smState.Level() + smState.Trend();
    smState.SetLevel(newLevel);
  }

  /**
   * Two matches the double smoothing of level and trend.
   */
  @Override
  public int AREquivalentDiff() {
    return 2;
  }
}
