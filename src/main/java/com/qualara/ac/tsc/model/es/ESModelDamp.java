package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * This class implements the damped trend model.
 */
@FromCppClass("ESModelDamp")
public class ESModelDamp extends ESModelBaseNoSeason
{
  /// Constructor.
  public ESModelDamp()
  {
    this(BFSharedConst.ESParmConstraint.kZeroOneStable);
  }

  /**
   * Constructor with parameter constraints
   */
  public ESModelDamp(BFSharedConst.ESParmConstraint parmConstraint)
  {
    super(4, 1, parmConstraint);
    SetParm(0, 0.1);    // alpha
    SetParm(1, 0.1);    // gamma
    SetParm(2, 0.1);    // phi
    SetParm(3, 1.0);    // variance
  }

  /**
   * @return the model type.
   */
  @Override
  public BFSharedConst.ESModelType GetESModelType()
  {
    return BFSharedConst.ESModelType.kESDamped;
  }

  /**
   * The forecast is level + trend*(phi + phi² + ... + phi^leadTime). For phi 0.5 and leadTime 2,
   * polysum = 0.75.
   */
  @Override
  protected double Predict(double[] parmVector, int leadTime, ESSmoothingState smState)
  {
    double phi = parmVector[2];
    double polysum = phi;

    double phiproduct = phi;
    for (int i = 0; i < leadTime - 1; i++)
    {
      phiproduct *= phi;
      polysum += phiproduct;
    }
    return smState.Level() + smState.Trend() * polysum;
  }

  /**
   * SEofPredction computes the standard errors of prediction of this model.
   * These are given by the square root of the estimated prediction variance.
   */
  @Override
  public void SEofPrediction(TSDataSeries series, TSSpan fcstSpan, double[] stderrs)
  {
    int leadTime = fcstSpan.Length();
    double[] parmVector = new double[4];
    GetParmAll(parmVector, true);
    double alpha = parmVector[0];
    double gamma = parmVector[1];
    double phi = parmVector[2];
    double errVar = parmVector[3];
    double[] predVar = new double[leadTime];

    predVar[0] = errVar;
    for (int j = 1; j < leadTime; j++)
    {
      // The phi == 1 branch avoids dividing by zero in the geometric sum.
      double tmp = (phi == 1.0) ?
              (alpha + j * alpha * gamma) :
              (alpha + alpha * gamma * phi * (Math.pow(phi, j) - 1.0) / (phi - 1.0));
      predVar[j] = predVar[j - 1] + errVar * tmp * tmp;
    }
    ArrayUtils.sqrt(stderrs, predVar);
  }

  /**
   * Update the state when we get a new point
   */
  @Override
  protected void UpdateSmState(double[] parmVector, double y, ESSmoothingState smState)
  {
    double alpha = parmVector[0];
    double gamma = parmVector[1];
    double phi = parmVector[2];
    double newLevel = alpha * y + (1.0 - alpha) * (smState.Level() + phi * smState.Trend());
    // The trend is damped by phi before it is blended with the new level change.
    double newTrend = gamma * (newLevel - smState.Level()) + (1.0 - gamma) * phi * smState.Trend();
    smState.SetLevel(newLevel);
    smState.SetTrend(newTrend);
  }

  /**
   * Update the state when we get a missing point
   */
  @Override
  protected void UpdateSmState(double[] parmVector, ESSmoothingState smState)
  {
    double phi = parmVector[2];
    smState.SetLevel(smState.Level() + phi * smState.Trend());
    // A missing point advances the level by the damped trend and damps the trend again.
    smState.SetTrend(smState.Trend() * phi);
  }
}
