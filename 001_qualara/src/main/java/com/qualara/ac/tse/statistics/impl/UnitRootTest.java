/*
 * Runs a unit-root test on one series. compute regresses each non-missing value on the one before
 * it, under the chosen model: no intercept, intercept, or intercept plus trend. It turns the slope
 * into a test statistic of the chosen kind, asks StatisticHelper for a p-value, and compares that
 * p-value with the significance level to set sign. The mean and valid count come from the
 * StdDevStat given at construction. writeObject and readObject carry only the level and the three
 * results, so a read instance reports results while its model settings stay as constructed.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.tse.settings.URTModelType;
import com.qualara.ac.tse.settings.URTTestStatistic;
import com.qualara.ac.tse.statistics.UnivariateStatistics;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class UnitRootTest implements UnivariateStatistics
{
  private static final long              serialVersionUID = -4433345711702779882L;

  private static final Logger            log              = LogManager.getLogger(UnitRootTest.class);

  /**
   * These three settings are transient and are never written. compute needs all of them, so it
   * must run on an instance built with the four-argument constructor.
   */
  protected transient URTModelType       modelType;
  protected transient URTTestStatistic   statType;
  protected transient StdDevStat         stdDevStat;
  protected double                       sigLevel;

  /**
   * Results start missing, with sign UNKNOWN. Each compute call overwrites tStatistic and p_Value,
   * but sign keeps its previous value when the p-value comes out missing.
   */
  protected double                       tStatistic       = MissingValue.getMissing();
  protected double                       p_Value          = MissingValue.getMissing();
  protected DataInterestInsights.Significance sign           = DataInterestInsights.Significance.UNKNOWN;

  public UnitRootTest()
  {

  }

  public UnitRootTest(double sig, URTModelType mType, URTTestStatistic typeStat, StdDevStat stDevStat)
  {
    sigLevel = sig;
    modelType = mType;
    statType = typeStat;
    stdDevStat = stDevStat;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException
  {
    dataOutput.writeDouble(sigLevel);
    dataOutput.writeDouble(tStatistic);
    dataOutput.writeDouble(p_Value);
    // sign is stored by enum name, so readObject must read the four values back in this same
    // order.
    ACSerializationUtils.writeString(sign.toString(), dataOutput);
  }

  @Override
  public Object readObject(DataInput dataInput) throws IOException
  {
    sigLevel = dataInput.readDouble();
    tStatistic = dataInput.readDouble();
    p_Value = dataInput.readDouble();
    // Enum.valueOf throws IllegalArgumentException if the stored name matches no Significance
    // constant.
    sign = Enum.valueOf(DataInterestInsights.Significance.class, ACSerializationUtils.readString(dataInput));
    return this;
  }

  @Override
  public void compute(double[] allValues)
  {
    // Rou is the fitted slope on the lagged value, Miu the intercept and Beta the trend
    // coefficient. stdErrRou stays 0 unless DFT is requested. The missing check after the switch
    // does not treat 0 as missing, so NORMALIZED needs no standard error.
    double Rou = 0;
    double Miu = 0;
    double Beta = 0;
    double stdErrRou = 0;
    
    int n = allValues.length;

    // temporary sums / values
    double sum1 = 0, sum2 = 0, avgX1 = 0, avgX2 = 0, tmpLen = 0, tVal1;

    // mean and validCount are used as the mean and non-missing count of allValues, so stdDevStat
    // must describe this same series.
    double mean = stdDevStat.getMean();
    double validCount = stdDevStat.getValidCount();

    switch (modelType)
    {
      case NINT:
        sum1 = 0;
        sum2 = 0;
        tmpLen = 0;

        // Rate and std.error
        for (int t = 0; t < n - 1; t++)
        {
          // Only pairs where both x[t] and x[t+1] are present count. tmpLen counts these pairs and
          // later sets the residual degrees of freedom.
          if(!MissingValue.isMissing(allValues[t]) && !MissingValue.isMissing(allValues[t + 1]))
          {
          sum1 += allValues[t + 1] * allValues[t];
          sum2 += Math.pow(allValues[t], 2);
          tmpLen += 1;
          }
        }
        // Least squares without intercept gives Rou = sum x[t+1]x[t] / sum x[t]^2. For 1, 2, 4 the
        // pairs give (2 + 8) / (1 + 4) = 2.
        Rou = sum1 / sum2;

        // Calculate Test statistic
        if (statType == URTTestStatistic.DFT)
        {

          sum1 = 0;
          for (int t = 0; t < n - 1; t++)
          {
            if(!MissingValue.isMissing(allValues[t]) && !MissingValue.isMissing(allValues[t + 1]))
            {
            double val = allValues[t + 1] - (Rou * allValues[t]);
            sum1 += Math.pow(val, 2);
            }
          }
          // One parameter was fitted, so the residual variance is taken over tmpLen - 1 and then
          // divided by sum x[t]^2 to get the slope's standard error.
          stdErrRou = Math.sqrt(sum1 / ((tmpLen - 1) * sum2));
        } // else :NOP

        break;

      case WINT:

        // calculate average of X without the first and the last values
        // pairs with a missing value are skipped
        tmpLen = 0;

        if(!MissingValue.isMissing(allValues[0]))
        {
          // This takes one value out of the valid total. For 1, 3, 5 (mean 3, count 3), avgX1 = (9
          // - 1) / 2 = 4, the mean of the values used as x[t+1]. Below, avgX2 = (9 - 5) / 2 = 2,
          // the mean of the values used as x[t]. A missing end value falls back to the full mean.
          avgX1 = (mean * validCount - allValues[0]) / (validCount - 1);
        }
        else
        {
          avgX1 = mean;
        }

        if(!MissingValue.isMissing(allValues[n - 1]))
        {
          avgX2 = (mean * validCount - allValues[n - 1]) / (validCount - 1);
        }
        else
        {
          avgX2 = mean;
        }

        // Rate and std.error
        sum1 = 0;
        sum2 = 0;
        for (int t = 0; t < n - 1; t++)
        {
          tVal1 = 0;
          double tVal2 = 0;
          if(!MissingValue.isMissing(allValues[t]) && !MissingValue.isMissing(allValues[t + 1]))
          {
          tVal1 = allValues[t];
          tVal2 = allValues[t + 1];
          // x[t+1] is centered on avgX1 and x[t] on avgX2, which makes Rou the slope of a
          // regression with intercept.
          sum1 += (tVal2 - avgX1) * (tVal1 - avgX2);
          sum2 += Math.pow(tVal1 - avgX2, 2);
          tmpLen += 1;
          }
        }
        Rou = sum1 / sum2;

        // std err and DTest only if needed
        if (statType == URTTestStatistic.DFT)
        {
          Miu = avgX1 - (Rou * avgX2);

          sum1 = 0;
          for (int t = 0; t < n - 1; t++)
          {
            if(!MissingValue.isMissing(allValues[t]) && !MissingValue.isMissing(allValues[t + 1]))
            {
            double tVal2 = allValues[t + 1];
            tVal1 = allValues[t];
            sum1 += Math.pow(tVal2 - Miu - (Rou * tVal1), 2);
            }
          }
          // Two parameters, intercept and slope, were fitted, hence tmpLen - 2.
          stdErrRou = Math.sqrt(sum1 / ((tmpLen - 2) * sum2));
        } // else :NOP -- (not DTF)
        break;

      case WIWT:
        // calculate average of X without the first and the last values
        // pairs with a missing value are skipped
        tmpLen = 0;
        avgX1 = 0;
        avgX2 = 0;
        // coef equals n(n-1)(n-2)/12; for n = 5 it is (125 - 75 + 10) / 12 = 5. It works with the
        // sums below to solve for slope and trend jointly.
        double Denm, coef = (Math.pow(n, 3) - 3 * Math.pow(n, 2) + 2 * n) / 12;

        if(!MissingValue.isMissing(allValues[0]))
        {
          avgX1 = (mean * validCount - allValues[0]) / (validCount - 1);
        }
        else
        {
          avgX1 = mean;
        }

        if(!MissingValue.isMissing(allValues[n - 1]))
        {
          avgX2 = (mean * validCount - allValues[n - 1]) / (validCount - 1);
        }
        else
        {
          avgX2 = mean;
        }

        // Rate and std.error
        sum1 = 0;
        sum2 = 0;
        tVal1 = 0;
        double tVal2 = 0, tVal3 = 0, tVal4 = 0;
        for (int t = 0; t < n - 1; t++)
        {
          if(!MissingValue.isMissing(allValues[t]) && !MissingValue.isMissing(allValues[t + 1]))
          {
            // The trend regressor is t + 1 - n / 2, using integer division; for n = 5 it runs -1,
            // 0, 1, 2 over t = 0..3. tVal1 and tVal4 pair it with x[t+1] and x[t], while tVal2 and
            // tVal3 are the centered square and cross-product.
            tVal1 += (allValues[t + 1] - avgX1) * (t + 1 - (n / 2));
            tVal2 += Math.pow(allValues[t] - avgX2, 2);
            tVal3 += (allValues[t + 1] - avgX1) * (allValues[t] - avgX2);
            tVal4 += (allValues[t] - avgX2) * (t + 1 - (n / 2));
            tmpLen += 1;
          }
        }

        Denm = (tVal2 * coef - tVal4 * tVal4);
        // A zero determinant leaves slope and standard error missing. tStatistic and p_Value then
        // become missing and sign keeps its old value.
        if(Denm == 0){
          Rou = MissingValue.getMissing();
          stdErrRou = MissingValue.getMissing();
        }
        else
        {
          Rou = (tVal3 * coef - tVal1 * tVal4) / Denm;

          // calculate details if necessary
          if (statType == URTTestStatistic.DFT)
          {
            Beta = (tVal1 * tVal2 - tVal3 * tVal4) / Denm;
            Miu = avgX1 - n * Beta / 2 - Rou * avgX2;
  
            sum1 = 0;
            for (int t = 0; t < n - 1; t++)
            {
              if(!MissingValue.isMissing(allValues[t]) && !MissingValue.isMissing(allValues[t + 1]))
                sum1 += Math.pow(allValues[t + 1] - Miu - (Beta * (t + 1)) - Rou * allValues[t], 2);
            }
            // Three parameters were fitted, hence tmpLen - 3. coef / Denm scales the residual
            // variance to the slope's variance.
            stdErrRou = Math.sqrt(sum1 * coef / ((tmpLen - 3) * Denm));
          }
        } //else
        break;
      // Any other model leaves Rou and stdErrRou at 0.
      default:
        // n/a for now.
        break;
    }// switch

    if (MissingValue.isMissing(Rou) || MissingValue.isMissing(stdErrRou))
    {
      tStatistic = MissingValue.getMissing();
    }
    else
    {
      switch (statType)
      {
        case NORMALIZED:
          // NORMALIZED scales Rou - 1 by the non-missing count, not by allValues.length.
          tStatistic = stdDevStat.getValidCount() * (Rou - 1);
          break;
        case DFT:
          // DFT divides Rou - 1 by its standard error. Any other statistic kind leaves tStatistic
          // as the previous call set it.
          tStatistic = (Rou - 1) / stdErrRou;
          break;
        default:
          break;
      }
    }

    if (!MissingValue.isMissing(tStatistic))
    {
      // The lookup receives the full array length, missing entries included, not the pair count.
      p_Value = StatisticHelper.computePValue(statType, modelType, tStatistic, allValues.length);
    }
    else
    {
      p_Value = MissingValue.getMissing();
    }

    if (!MissingValue.isMissing(p_Value))
    {
      // A p-value below sigLevel rejects the unit root, so sign becomes INSIGNIFICANT
      // (stationary). A p-value equal to or above sigLevel gives SIGNIFICANT.
      if (p_Value < sigLevel)
      {
        sign = DataInterestInsights.Significance.INSIGNIFICANT;
        log.debug("There is no significant unit root in the series and the series is stationary!");
      }
      else
      {
        sign = DataInterestInsights.Significance.SIGNIFICANT;
        log.debug("There is a significant unit root in the series and the series is not stationary!");
        log.debug("Teh original series is not stationary. Consider differencing the time series before modeling.");
      }
    }

  } // compute()


  public double getStatistics()
  {
    return tStatistic;
  }

  public double getPValue()
  {
    return p_Value;
  }

  public DataInterestInsights.Significance getSign()
  {
    return sign;
  }

  /**
   * hashCode and equals use the same four serialized values and compare doubles by bit pattern.
   * Equal missing results therefore match, and the transient settings play no part.
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    long temp;
    temp = Double.doubleToLongBits(p_Value);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(sigLevel);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    result = prime * result + ((sign == null) ? 0 : sign.hashCode());
    temp = Double.doubleToLongBits(tStatistic);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    UnitRootTest other = (UnitRootTest) obj;
    if (Double.doubleToLongBits(p_Value) != Double.doubleToLongBits(other.p_Value))
      return false;
    if (Double.doubleToLongBits(sigLevel) != Double.doubleToLongBits(other.sigLevel))
      return false;
    if (sign != other.sign)
      return false;
    if (Double.doubleToLongBits(tStatistic) != Double.doubleToLongBits(other.tStatistic))
      return false;
    return true;
  }
}// class
