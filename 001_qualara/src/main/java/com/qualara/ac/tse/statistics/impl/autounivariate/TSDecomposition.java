package com.qualara.ac.tse.statistics.impl.autounivariate;

import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class decomposes a time series into: trend-cycle (TC), seasonally adjusted component (Seasonal(St)/(AdjustedSt)and irregularity (It).
 * In case of short series (from 3 to 7 elements) only TC (TCt) is kept; long series w/o seasonality (period of time series = 1)
 * or shorter than three periods are decomposed only into TC (TCt) and It.
 * in case of long series with seasonality, TC and It, Pseudo-seasonal component (St) and seasonally adjusted
 * values (AdjustedSt and SFk).
 *
 */

/*
 * fit ts decomposition Parameters for decomposition: x - the seed history or data series to be decomposed, length of the data
 * n. s - seasonal period. l -- size of moving window.
 */

public class TSDecomposition implements UnivariateStatistics
{
  private static final long serialVersionUID = 7086271243015815433L;

  // Trend-cycle component, :numeric vector
  private double[]          TCt;

  // SI-seasonal-irregular component, :numeric vector, used to compute St
  private double[]          SIt;

  // pseudo-seasonal St (seasonal effects estimated ignoring column effects):
  // :numeric vector
  private double[]          St;

  // Seasonally adjusted by St values.
  private double[]          AdjSt;

  // StateFactor vector. pattern of factors for seasonal period
  private double[]          SFk;

  // Irregular series
  private double[]          It;

  // Adjusted [for pseudo-seasonality (St)] Trend-Cycle component
  private double[]          TCSt;

  // means by K
  private double[]          Mk;

  // Size of the applied moving average window
  private int               sizeL    = 5;
  /**
   * Marks an explicit window size, which stops compute from replacing sizeL with 5 or with the
   * period.
   */
  boolean sizeLSet = false;

  // seasonal period
  private int               s        = 1;   //assume non-seasonal time series

  private int               n        = 0;

  // Decomposition type
  public enum DECOMP_TYPE
  {
    NONE, TC, TC_I, TC_S_I;

    public static DECOMP_TYPE fromString(String val)
    {
      if (val != null)
      {
        for (DECOMP_TYPE obj : values())
        {
          if (obj.name().equals(val))
          {
            return obj;
          }
        }
      }
      return null;
    }
  }

  ;

  DECOMP_TYPE               decompType = DECOMP_TYPE.NONE;

  /**
   * A period or window of zero or less keeps the default (s = 1, sizeL = 5).
   */
  public TSDecomposition(int seasonPeriod, int moveSize)
  {
    // keep the non-seasonal default unless a period is given
    if (seasonPeriod > 0)
      s = seasonPeriod;
    if(moveSize > 0){
      sizeL = moveSize;
      sizeLSet = true;
    }
  }

  @Override
  public void compute(double[] X)
  {
    n = X.length;

    if (n < 3)
    {
      // we don't force decomposition if series is too short
      decompType = DECOMP_TYPE.NONE;
    }
    else if (n >= 3 && n <= 7)
    {
      decompType = DECOMP_TYPE.TC;
      // only decompose as TC
      TCt = new double[n];
      System.arraycopy(X, 0, TCt, 0, n);
    }
    else
    {
      // When there is no seasonality, or fewer than three full periods, the seasonal part is not
      // estimated.
      if (s == 1 || n < 3 * s)
      {
        decompType = DECOMP_TYPE.TC_I;
        
        if(!sizeLSet)
          sizeL = 5; // reset for starting decomposition algorithm with sizeL = 5;
        
        // decompose only into tc+i
        TCt = decomposeTC(X);

        It = obtainIt(X);
        
        computeHalfLTcIrreg(X);
      }
      else
      {
        if (!sizeLSet)
          sizeL = s;

        decompType = DECOMP_TYPE.TC_S_I;
        // decompose into TC, S(t), SF, Irregular (same as remainder)
        TCt = decomposeTC(X);

        SIt = computeSIt(X, TCt);

        St = obtainSt(X, SIt);
        AdjSt = computeAdjSt(St);
        SFk = computeSFk(AdjSt);

        It = obtainIt(X);

        TCSt = computeTCSt(TCt, AdjSt);

        Mk = computeMean(X);
        
        // and refine TC values at the edges not covered by the moving window
        computeHalfLValues(X);
      }
    }
  } // compute()

  /*
   * Using moving average filter of specified sizeL.
   * If sizeL is odd, simple MA; range of moving window is [t-h;t+h] sizeL = (2h+1), h = sizeL / 2;
   * If sizeL is even, weighted MA;
   * Values at the edges without a full window are set to NaN.
   */
  private double[] decomposeTC(double[] X)
  {
    double[] TCt = new double[n];

    boolean lIsOdds = Power.isOddInteger(sizeL);

    // simple moving average
    if (lIsOdds)
    {
      // initialize sum of values for the first window
      double sum = 0;
      // The series must have at least sizeL values, otherwise this throws
      // ArrayIndexOutOfBoundsException; for example, with s = 1, n = 8 and an explicit window of
      // 9.
      for (int i = 0; i < sizeL; i++)
        sum += X[i];

      // calculate a half of the window size
      int halfL = sizeL / 2;

      for (int t = 0; t < n; t++)
      {
        if (t >= halfL && t <= n - halfL - 1)
        {
          // highest t with a full window is n - halfL - 1
          TCt[t] = sum / sizeL;

          // in a move to the next t, just add next element and discard first element from before
          if (t != n - halfL - 1)
            sum = sum - X[t - halfL] + X[t + 1 + halfL];
        }
        else
        {
          TCt[t] = Double.NaN;
        }
      }
    }
    else
    {
      // weighted moving average
      // TCt = [x(t-h)+x(t+h)]/(2l) + sum(x(t-h+1)..x(t+h-1))/l
      // initialize sums of values for the first window
      double sum = 0;
      for (int i = 1; i < sizeL; i++)
        sum += X[i];

      // calculate a half of the window size
      int halfL = sizeL / 2;

      for (int t = 0; t < n; t++)
      {
        if (t >= halfL && t <= n - halfL - 1)
        {
          // An even window of size l = 2h uses half weight at both ends; for example, l = 4 gives
          // (x[t-2] + x[t+2])/8 + (x[t-1] + x[t] + x[t+1])/4.
          TCt[t] = (X[t - halfL] + X[t + halfL]) / (2 * sizeL) + (sum / sizeL);

          // shift a window to the next value
          sum = sum - X[t - halfL + 1] + X[t + halfL];
        }
        else
        {
          TCt[t] = Double.NaN;
        }
      }
    }
    return TCt;
  }

  // Fills TC and It for the edge points not covered by the moving window,
  // using short centered averages.
  private void computeHalfLTcIrreg(double[] X)
  {
    // These edge points were set to NaN by decomposeTC; only they are overwritten here.
    int halfL = sizeL / 2;

    for (int t = 0; t < n; t++)
    {
      if (t < halfL || t > n - halfL - 1)
      {

        if (t == 0)
        {
          TCt[t] = (X[0] + X[1]) / 2;

          // only compute rest of the values for TC if it was not defined by Moving Average before (short versions of same moving window as
          // above)
        }
        else
          if (t != 1 && t != n - 2)
          {
            // The 5-point window reaches t±2, which holds because this branch excludes t below 2
            // and t above n-3.
            if ((t > 1) && (t < halfL) || (t > n - halfL - 1) && (t < n - 2))
            {
              int len = 5;
              double tmpSum = 0;
              for (int i = t - 2; i <= t + 2; i++)
                tmpSum += X[i];
              TCt[t] = tmpSum / len;
            }
            else
              if (t == n - 1)
              { // for the last observation, t = n-1 (length of the observation is n, and it's element for loop is n-1)
                TCt[t] = (X[t - 1] + X[t]) / 2;
              }
          }
          else
          {
            // next to either end (t = 1 or t = n - 2)
            int len = 3;
            double tmpSum = 0;
            tmpSum += X[t - 1];
            tmpSum += X[t];
            tmpSum += X[t + 1];
            TCt[t] = tmpSum / len;
          } // else ifs
        // It must already exist: obtainIt runs before this method.
        It[t] = X[t] - TCt[t]; // as it's estimated only for the edge values
      }// if
    }// loop
  }

  /*
   * the same as computeHalfLTcIrreg but for deaseasonalized data
   */
  private void computeHalfLValues(double[] X)
  {
    int halfL = sizeL / 2;

    for (int t = 0; t < n; t++)
    {
      if (t < halfL || t > n - halfL - 1)
      {

        if (t == 0)
        {
          TCt[t] = (X[0] - AdjSt[0] + (X[1] - AdjSt[1])) / 2;
          // only compute rest of the values for TC if it was not defined by Moving Average before (short versions of same moving
          // window as above)
        }
        else
          if (t != 1 && t != n - 2)
          {
            if ((t > 1) && (t < halfL) || (t > n - halfL - 1) && (t < n - 2))
            {
              int len = 5;
              double tmpSum = 0;
              for (int i = t - 2; i <= t + 2; i++)
                tmpSum += X[i] - AdjSt[i];
              TCt[t] = tmpSum / len;
            }
            else
              if (t == n - 1)
              { // for the last observation, t = n-1 (length of the observation is n, and it's element for loop is n-1)
                TCt[t] = (X[t - 1] - AdjSt[t - 1] + (X[t] - AdjSt[t])) / 2;
              }
          }
          else
          {
            // next to either end (t = 1 or t = n - 2)
            int len = 3;
            double tmpSum = 0;
            tmpSum += X[t - 1] - AdjSt[t - 1];
            tmpSum += X[t] - AdjSt[t];
            tmpSum += X[t + 1] - AdjSt[t + 1];
            TCt[t] = tmpSum / len;
          } // else ifs
        // update dependent values
        SIt[t] = X[t] - TCt[t];
        // The adjusted seasonal component AdjSt must be computed first, since TC is refit on the
        // deseasonalised X - AdjSt.
        It[t] = SIt[t] - AdjSt[t];
        TCSt[t] = TCt[t] + AdjSt[t];
      }// if
    }// loop
  }

  private double[] computeSIt(double[] X, double[] TCt)
  {
    double[] SIt = new double[n];
    for (int t = 0; t < n; t++)
    {
      if (MissingValue.isMissing(TCt[t]))
        SIt[t] = Double.NaN;
      else
        SIt[t] = X[t] - TCt[t];
    }
    return SIt;
  }

  // average SIt for each position within the seasonal period
  private double[] obtainSt(double[] X, double[] SIt)
  {
    double[] St = new double[n];
    double[] Stemp = new double[s];
    int[] Scount = new int[s];

    // estimate "pre"-seasonal components
    for (int t = 0; t < n; t++)
    {
      // Seasonal positions count from index 0, not from a calendar phase.
      int k = t % s; // position within the seasonal period
      if (!MissingValue.isMissing(SIt[t]))
      {
        Stemp[k] += SIt[t];
        Scount[k]++;
      }
    }

    // now assign average of ST[i] for each contributing period s[i] to output array
    for (int t = 0; t < n; t++)
    {
      int k = t % s;
      // A position that has no non-missing SIt gives 0/0 = NaN.
      St[t] = Stemp[k] / Scount[k];
    }

    return St;
  }

  // Adjust the seasonal figures to zero mean (additive method)
  private double[] computeAdjSt(double[] St)
  {

    double avgSumSt_sj = 0;

    // find average of St(s); data from previous step
    for (int j = 0; j < s; j++)
    {
      avgSumSt_sj += St[j];
    }
    // Only the first s entries are averaged; they hold each seasonal position once, so the
    // adjusted effects sum to zero over a period.
    avgSumSt_sj /= s;

    // Normalize Seasonal effects (seasonal effects on data of
    // seasonally-adjusted-data should "sum to zero)
    double[] AdjSt = new double[n];
    for (int t = 0; t < n; t++)
    {
      AdjSt[t] = St[t] - avgSumSt_sj;
    }
    return AdjSt;
  }

  private double[] computeSFk(double[] AdjSt)
  {
    double[] SFk = new double[s];
    for (int k = 0; k < s; k++)
      SFk[k] = AdjSt[k];
    return SFk;
  }

  // Irregular component: remainder after removing TC (and the adjusted seasonal effects)
  private double[] obtainIt(double[] X)
  {
    double[] It = new double[n];
    if (decompType == DECOMP_TYPE.TC_I)
    {
      for (int t = 0; t < n; t++)
        if (!MissingValue.isMissing(TCt[t]))
          It[t] = X[t] - TCt[t];
        else
          It[t] = Double.NaN;
    }
    else if(decompType == DECOMP_TYPE.TC_S_I)
    {
      for (int t = 0; t < n; t++)
        if (!MissingValue.isMissing(SIt[t]))
          It[t] = SIt[t] - AdjSt[t];
        else
          It[t] = Double.NaN;
    }
    return It;
  }

  private double[] computeTCSt(double[] TCt, double[] AdjSt)
  {
    // Assigns the field as well as returning it.
    TCSt = new double[n];
    for (int t = 0; t < n; t++)
      if (!MissingValue.isMissing(TCt[t]))
        TCSt[t] = TCt[t] + AdjSt[t];
      else
        TCSt[t] = Double.NaN;
    return TCSt;
  }

  private double[] computeMean(double[] X)
  {
    double[] meank = new double[s];
    double[] sumK = new double[s];
    int[] countK = new int[s];

    for (int t = 0; t < X.length; t++)
    {
      int k = t % s;
      sumK[k] += X[t];
      countK[k]++;
    }

    for (int k = 0; k < s; k++)
      meank[k] = sumK[k] / countK[k];

    return meank;
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException
  {
    // Nothing is serialized: writeObject writes nothing, and readObject returns null.
    return null;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException
  {
  }

  public double[] getTCt()
  {
    return TCt;
  }

  public double[] getSIt()
  {
    return SIt;
  }

  public double[] getSt()
  {
    return St;
  }

  public double[] getSFk()
  {
    return SFk;
  }

  public double[] getIt()
  {
    return It;
  }

  public double[] getMk()
  {
    return Mk;
  }

  public DECOMP_TYPE getDecompType()
  {
    return decompType;
  }

  public double[] getAdjSt()
  {
    return AdjSt;
  }

  public double[] getTCSt()
  {
    return TCSt;
  }

  public int getS()
  {
    return s;
  }

  public int getMovingWindowSize()
  {
    return sizeL;
  }
}// class
