package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * This class implements Exponential smoothing with a damped trend and an additive seasonal factor.
 *
 */
public class ESModelDampedASeason extends ESModelBaseASeason
{
  /**
   * Constructor.
   */
  public ESModelDampedASeason()
  {
    // Defaults to a season length of 4.
    this(4, BFSharedConst.ESParmConstraint.kZeroOneStable);
  }

  public ESModelDampedASeason(int seasonLength)
  {
    this(seasonLength, BFSharedConst.ESParmConstraint.kZeroOneStable);
  }

  public ESModelDampedASeason(int seasonLength, BFSharedConst.ESParmConstraint parmConstraint)
  {
    super(5, seasonLength, parmConstraint);
    SetParm(0, 0.1);    // alpha
    SetParm(1, 0.1);    // gamma
    SetParm(2, 0.1);    // delta
    SetParm(3, 0.1);    // phi coefficient for damping trend.
    SetParm(4, 1.0);    // variance
  }

  /**
   * @return the model type.
   */
  @Override
  public BFSharedConst.ESModelType GetESModelType()
  {
    return BFSharedConst.ESModelType.kESDampedASeason;
  }

  @Override
  protected double Predict(double[] parmVector, int leadTime, ESSmoothingState smState)
  {
    // Season(nextPhase) is given a phase that may exceed the cycle length.
    int nextPhase = smState.Phase() + leadTime;
    double phi = parmVector[3];
    double polysum = phi;

    double phiproduct = phi;
    for (int i = 0; i < leadTime - 1; i++)
    {
      phiproduct *= phi;
      polysum += phiproduct;
    }
    return smState.Level() + smState.Trend() * polysum + smState.Season(nextPhase);
  }

  /**
   * SEofPredction computes the standard errors of prediction of this model.
   * These are given by the square root of the estimated prediction variance.
   */
  @Override
  public void SEofPrediction(TSDataSeries series, TSSpan fcstSpan, double[] stderrs)
  {
    int leadTime = fcstSpan.Length();
    double[] parmVector = new double[5];
    GetParmAll(parmVector, true);
    double alpha = parmVector[0];
    double gamma = parmVector[1];
    double delta = parmVector[2];
    double phi = parmVector[3];
    double errVar = parmVector[4];
    double[] predVar = new double[leadTime];

    predVar[0] = errVar;
    double temp = 0.0;
    int cycleLength = SeasonLength();
    for (int j = 1; j < leadTime; j++)
    {
      // The delta term is added only at leads that are whole multiples of the cycle length.
      if (j % cycleLength != 0)
      { // phase is not zero
        // The geometric sum reduces to j when phi == 1.
        temp = alpha + alpha * gamma * phi * (phi == 1.0 ? j : (Math.pow(phi, j) - 1.0) / (phi - 1.0));
      }
      else
      {
        temp = alpha + delta * (1.0 - alpha) + alpha * gamma * phi * (phi == 1.0 ? j : (Math.pow(phi, j) - 1.0) / (phi - 1.0));
      }
      predVar[j] = predVar[j - 1] + errVar * temp * temp;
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
    double delta = parmVector[2];
    double phi = parmVector[3];

    // The level is deseasonalised with the current phase's factor before blending.
    double newLevel = alpha * (y - smState.Season()) + (1.0 - alpha) * (smState.Level() + phi * smState.Trend());
    double newTrend = gamma * (newLevel - smState.Level()) + (1.0 - gamma) * phi * smState.Trend();

    // The season is updated from the new level, so the order of these steps matters.
    double newSeason = delta * (y - newLevel) + (1.0 - delta) * smState.Season();
    smState.SetLevel(newLevel);
    smState.SetTrend(newTrend);
    smState.SetSeason(newSeason);
  }

  /**
   * Update the state when we get a missing point
   */
  @Override
  protected void UpdateSmState(double[] parmVector, ESSmoothingState smState)
  {
    double phi = parmVector[3];

    // A missing point leaves the seasonal factor unchanged.
    double newLevel = smState.Level() + phi * smState.Trend();
    double newTrend = phi * smState.Trend();
    smState.SetLevel(newLevel);
    smState.SetTrend(newTrend);
  }
}
