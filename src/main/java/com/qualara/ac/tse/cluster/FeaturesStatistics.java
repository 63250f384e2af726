/*
 * Groups the statistics computed for one series and runs them all on the same array. The
 * constructor decides which statistics exist: difference series get no mean change point detection
 * and no unit root test, and seasonality exists only for periods above 5. compute fills them, and
 * callers then read the results through the getters.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.statistics.impl.AutoCorrelation;
import com.qualara.ac.tse.statistics.impl.MeanChangePointDetection;
import com.qualara.ac.tse.statistics.impl.RangeStat;
import com.qualara.ac.tse.statistics.impl.SkewnessKurtosisStat;
import com.qualara.ac.tse.statistics.impl.TimeCorrStat;
import com.qualara.ac.tse.statistics.impl.UnitRootTest;

public class FeaturesStatistics {
  /**
   * The same instance is passed to AutoCorrelation and UnitRootTest, and compute updates it before
   * either of them.
   */
  private SkewnessKurtosisStat momStats;
  private RangeStat rangeStats;
  private MeanChangePointDetection mcp;
  private AutoCorrelation autoCorrelation;
  private UnitRootTest unt;
  private Seasonality season;
  private TimeCorrStat timeCorr;
  
  public FeaturesStatistics(TSESettings settings, boolean isDiff) {
    momStats = new SkewnessKurtosisStat();
    rangeStats = new RangeStat();
    if (!isDiff) {
      mcp = new MeanChangePointDetection(settings.getSigLevel(), 0.6);
    }
    autoCorrelation = new AutoCorrelation(5, settings.getSigLevel(), settings.getStdErrMethod(), momStats);
    if (!isDiff) {
      unt = new UnitRootTest(settings.getSigLevel(), settings.getUtrModelType(), settings.getUtrStatistic(), momStats);
    }
    if (settings.getSnPeriod() > 5) {
      season = new Seasonality(settings.getSnPeriod());
    }
    timeCorr = new TimeCorrStat();
  }
  
  /**
   * Each statistic is skipped when null. getMcp, getUnt and getSeason can therefore return null
   * and callers must check, as fillFeatures does for the season.
   */
  public void compute(double[] allValues) {
    if (rangeStats != null) {
      rangeStats.compute(allValues);
    }
    if (momStats != null) {
      momStats.compute(allValues);
    }
    if (mcp != null) {
      mcp.compute(allValues);
    }
    if (autoCorrelation != null) {
      autoCorrelation.compute(allValues);
    }
    if (unt != null) {
      unt.compute(allValues);
    }
    if (season != null) {
      season.compute(allValues);
    }
    if (timeCorr != null) {
      timeCorr.compute(allValues);
    }
  }

  public SkewnessKurtosisStat getMomStats() {
    return momStats;
  }

  public RangeStat getRangeStats() {
    return rangeStats;
  }

  public MeanChangePointDetection getMcp() {
    return mcp;
  }
  
  public AutoCorrelation getAutoCorrelation() {
    return autoCorrelation;
  }

  public UnitRootTest getUnt() {
    return unt;
  }

  public Seasonality getSeason() {
    return season;
  }

  public TimeCorrStat getTimeCorr() {
    return timeCorr;
  }
}
