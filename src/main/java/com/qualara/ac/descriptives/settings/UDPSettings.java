/*
 * Holds the settings for the UDP step and for equal-frequency binning. Field initializers supply
 * defaults, and parseParameters overwrites most of them from a Parameters object through
 * ParamParser, so it must run before the getters return caller-supplied values. Besides the
 * getters, isTrustMeasure, isNeedUDP and isTrimBlank combine several fields into yes/no decisions.
 * parseParameters never reads isUseRobustBoxCox, skewnessRange, lowerBoundOfSearchRange,
 * upperBoundOfSearchRange or stepSizeForSearch, so they keep their initial values.
 */
package com.qualara.ac.descriptives.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.descriptives.udp.TrimType;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

public class UDPSettings {

  // data storage type handling
  protected boolean isDiscoveryStorageType = false;

  /**
   * The two handling modes are free strings that the code compares only against "define", "none"
   * and "conform", so any other text counts as neither "define" nor "none".
   */
  protected String fieldRoleHandling = "define";
  protected String measureHandling = "define";
  protected double fieldRoleMissingValueThreshold = 0.50;
  protected double fieldRoleNumericValueThreshold = 0.95;
  protected int diffNumValueThreshold = 24;
  protected int diffStrValueThreshold = 100;
  protected double fieldRoleModeValueThreshold = 0.95;
  protected double measureLevelMissingValueThreshold = 0.9;
  protected String outlierDetectionMethod = "boxplot";
  protected String outlierHandlingMethod = "markOut";
  protected boolean isCountUniOutlier = false;
  protected boolean isUseRobustBoxCox = false;
  protected double kToControlBoxplotRange = 1.5;
  protected double skewnessRange = 0.8;
  protected double lowerBoundOfSearchRange = -3.0;
  protected double upperBoundOfSearchRange = 3.0;
  protected double stepSizeForSearch = 0.1;
  protected boolean isComputeDateDuration = true;
  protected double referenceDate = 0;
  protected boolean isComputeTimeDuration = true;
  protected double referenceTime = 0;
  protected boolean isZeroInflationDetection = true;
  protected boolean isZeroInflationHandling = true;
  protected int zeroInflationThreashold = 3;
  /**
   * With the default TRIM_END, isTrimBlank is true and isNeedUDP is true on that ground alone.
   */
  protected TrimType trimType = TrimType.TRIM_END;

  protected boolean doTimeVarBinning = false;
  protected int transTimeBinCount = 8;
  protected boolean treatMissingAsCategory = false;

  protected boolean isUseEFBinning = true;
  protected int numOfBin4EFBinning = 5;

  public int getNumOfBin4EFBinning() {
    return numOfBin4EFBinning;
  }

  /**
   * Returns the numOfBin4EFBinning - 1 inner cut points i/n as fractions. For n = 5 it returns
   * 0.2, 0.4, 0.6, 0.8. For n of 1, 0 or below it returns an empty list. The cast to double stops
   * integer division from turning every entry into 0.
   */
  public List<Double> getPercentages4EFBinning() {
    List<Double> percentages = new ArrayList<Double>();
    for (int i = 1; i < numOfBin4EFBinning; ++i) {
      percentages.add(((double)i) / numOfBin4EFBinning);
    }
    return percentages;
  }

  public boolean isUseEFBinning() {
    return isUseEFBinning;
  }

  public void parseParameters(Parameters parameters) {
    ParamParser parser = ParamParser.getParser(parameters);
    // The flag is read from the key useEqualFreqBinning, and the bin count feeds
    // getPercentages4EFBinning.
    isUseEFBinning = parser.getBool("useEqualFreqBinning");
    numOfBin4EFBinning = parser.getInt("numOfBin4EFBinning");

    // Any value other than exactly "none" turns storage-type discovery on, and this flag is used
    // again on the next few lines, so it must be set first.
    String storageTypeHandling = parser.getString("storageTypeHandling");
    if (storageTypeHandling.equals("none")) {
      isDiscoveryStorageType = false;
    } else {
      isDiscoveryStorageType = true;
    }

    fieldRoleHandling = parser.getString("fieldRoleHandling");
    measureHandling = parser.getString("measureHandling");
    // When discovery is on, any measure mode other than "define" is replaced by "conform". For
    // example, storageTypeHandling "auto" with measureHandling "none" leaves measureHandling as
    // "conform". With storageTypeHandling "none", "none" stays "none".
    if (!measureHandling.equals("define") && isDiscoveryStorageType) {
      measureHandling = "conform";
    }

    fieldRoleMissingValueThreshold = parser.getDouble("fieldRoleMissingValueThreshold");
    fieldRoleNumericValueThreshold = parser.getDouble("fieldRoleNumericValueThreshold");
    diffNumValueThreshold = parser.getInt("diffNumValueThreshold");
    diffStrValueThreshold = parser.getInt("diffStrValueThreshold");
    fieldRoleModeValueThreshold = parser.getDouble("fieldRoleModeValueThreshold");
    zeroInflationThreashold = parser.getInt("zeroInflationThreashold");
    measureLevelMissingValueThreshold = parser.getDouble("measureLevelMissingValueThreshold");
    isZeroInflationDetection = parser.getBool("zeroInflationDetection");
    isZeroInflationHandling = parser.getBool("zeroInflationHandling");
    zeroInflationThreashold = parser.getInt("zeroInflationThreashold");

    isComputeDateDuration = parser.getBool("computeDateDuration");
    isComputeTimeDuration = parser.getBool("computeTimeDuration");
    referenceDate = parser.getDouble("referenceDate");
    referenceTime = parser.getDouble("referenceTime");
    outlierDetectionMethod = parser.getString("outlierDetectionMethod");
    outlierHandlingMethod = parser.getString("outlierHandlingMethod");
    kToControlBoxplotRange = parser.getDouble("kToControlBoxplotRange");
    isCountUniOutlier = parser.getBool("countUniOutliers");

    // TrimType.valueOf throws IllegalArgumentException unless the string exactly matches a
    // constant name. Only a NONE result consults trimTrailingBlank, which can raise it to
    // TRIM_END. Any other trim type ignores that flag.
    trimType = TrimType.valueOf(parser.getString("trimBlanks"));
    if (trimType == TrimType.NONE) {
      boolean trimEnd = parser.getBool("trimTrailingBlank");
      if (trimEnd) {
        trimType = TrimType.TRIM_END;
      }
    }

    // The key names here differ from the field names (timeVarBinCount and useTimeVarBinning).
    transTimeBinCount = parser.getInt("timeVarBinCount");
    doTimeVarBinning = parser.getBool("useTimeVarBinning");

    treatMissingAsCategory = parser.getBool("treatMissingAsCategory");
  }

  /**
   * True only when measureHandling is "none" and storage discovery is off. After parseParameters,
   * discovery plus "none" has already become "conform", so both conditions point the same way.
   */
  public boolean isTrustMeasure() {
    boolean trustMeasure = measureHandling.equals("none") && !isDiscoveryStorageType;
    return trustMeasure;
  }

  /**
   * True as soon as any one listed step is enabled. It is false only when storage handling,
   * field-role handling, measure handling and outlier detection are "none", both durations are
   * off, trimType is NONE and zero-inflation detection is off. Zero-inflation handling and the
   * binning flags play no part.
   */
  public boolean isNeedUDP() {
    boolean result = isDiscoveryStorageType
        || !fieldRoleHandling.equals("none")
        || !measureHandling.equals("none")
        || isComputeDateDuration
        || isComputeTimeDuration
        || !outlierDetectionMethod.equals("none")
        || isTrimBlank()
        || isZeroInflationDetection;
    return result;
  }

  // getters
  public boolean isDiscoveryStorageType() {
    return isDiscoveryStorageType;
  }

  public String getFieldRoleHandling() {
    return fieldRoleHandling;
  }

  public String getMeasureHandling() {
    return measureHandling;
  }

  public String getOutlierDetectionMethod() {
    return outlierDetectionMethod;
  }

  public String getOutlierHandlingMethod() {
    return outlierHandlingMethod;
  }

  public boolean isCountUniOutlier() {
    return isCountUniOutlier;
  }

  public boolean isUseRobustBoxCox() {
    return isUseRobustBoxCox;
  }

  public double getFieldRoleMissingValueThreshold() {
    return fieldRoleMissingValueThreshold;
  }

  public double getFieldRoleNumericValueThreshold() {
    return fieldRoleNumericValueThreshold;
  }

  public int getDiffNumValueThreshold() {
    return diffNumValueThreshold;
  }

  public int getDiffStrValueThreshold() {
    return diffStrValueThreshold;
  }

  public double getFieldRoleModeValueThreshold() {
    return fieldRoleModeValueThreshold;
  }

  public double getMeasureLevelMissingValueThreshold() {
    return measureLevelMissingValueThreshold;
  }

  public double getkToControlBoxplotRange() {
    return kToControlBoxplotRange;
  }

  public double getSkewnessRange() {
    return skewnessRange;
  }

  public double getLowerBoundOfSearchRange() {
    return lowerBoundOfSearchRange;
  }

  public double getUpperBoundOfSearchRange() {
    return upperBoundOfSearchRange;
  }

  public double getStepSizeForSearch() {
    return stepSizeForSearch;
  }

  public boolean isComputeDateDuration() {
    return isComputeDateDuration;
  }

  public double getReferenceDate() {
    return referenceDate;
  }

  public boolean isComputeTimeDuration() {
    return isComputeTimeDuration;
  }

  public double getReferenceTime() {
    return referenceTime;
  }

  public boolean isZeroInflationDetection() {
    return isZeroInflationDetection;
  }

  public boolean isZeroInflationHandling() {
    return isZeroInflationHandling;
  }

  public int getZeroInflationThreashold() {
    return zeroInflationThreashold;
  }

  /**
   * Every trim type except NONE counts as trimming.
   */
  public boolean isTrimBlank() {
    return trimType != TrimType.NONE;
  }

  public TrimType getTrimType() {
    return trimType;
  }

  public int getTransTimeBinCount() {
    return transTimeBinCount;
  }

  public boolean isDoTimeVarBinning() {
    return doTimeVarBinning;
  }

  public boolean isTreatMissingAsCategory() {
    return treatMissingAsCategory;
  }

  /**
   * This is the class's only setter, so this flag alone can be changed after parseParameters has
   * run.
   */
  public void setTreatMissingAsCategory(boolean treatMissingAsValid) {
    this.treatMissingAsCategory = treatMissingAsValid;
  }
}
