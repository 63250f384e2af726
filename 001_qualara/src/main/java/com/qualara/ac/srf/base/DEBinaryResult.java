/*
 * Screens the input variables of a model against a descriptive-statistics response and caches what
 * the model needs about each one. The constructor keeps the response, and checkStatistics then
 * goes through the inputs. It appends each rejected name to the caller's filteredInputs list and
 * its reason to the reasons list. It fills binInfos for continuous inputs and catInfos for
 * categorical ones, and records target counts in the public fields. A false return stops the check
 * early, so the public maps may be only partly filled; read them only after checkStatistics
 * returns true.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acmath.descriptive.DEBivariateSummary;
import com.qualara.ac.acmath.descriptive.DECategory;
import com.qualara.ac.acmath.descriptive.DEField;
import com.qualara.ac.acmath.descriptive.DESRFResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.stats.CategoricalStats;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.srf.VarFilteredReason;
import com.qualara.ac.srf.i18n.Messages;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Descriptive statistics information gathered by binary communication interface
 * of DE command.
 * 
 */
public class DEBinaryResult {

  private static final Logger log = LogManager.getLogger(DEBinaryResult.class);

  /**
   * Raw response; checkStatistics reads fields, bivariate summaries and target counts from it.
   */
  private DESRFResult result;

  /***
   * Keys are input names , values are association strength.
   * 
   * This is a cached copy from DE raw response.
   */
  public Map<String, Double> interestness = new HashMap<>();

  /**
   * Keys are input names, values are values of Mean/Median and cut points.
   */
  public Map<String, Tuple2<Double, double[]>> binInfos = new HashMap<>();
  
  /**
   * Keys are input names , values are values of mode and value list.
   */
  public Map<String, Tuple2<DataVal, List<DataVal>>> catInfos = new HashMap<>();

  /**
   * Categories of target variable if target variable is categorical 
   * (nominal/ordinal/flag). Keys are category values, values are frequencies.
   */
  public Map<DataVal, Long> targetCatFreq = new HashMap<>();
  
  /**
   * Total weighted count of valid cases.
   */
  public long totalFreq = 0;
  /**
   * Total unweighted count of valid cases.
   */
  public long totalCase = 0;
  
  /**
   * if target is CAT, frequency of minority target category
   */
  public long targetMinCatCount = 0;
  
  /**
   * Name of the target variable.
   */
  private String target = null;
  

  /**
   * Keep the DE raw response.
   * 
   * @param result
   *          DE raw response
   */
  public DEBinaryResult(DESRFResult result) {
    this.result = result;
  }

  /**
   * Either source is enough: the variable metadata role or the role string carried by the response
   * field.
   */
  private boolean isIdentityVariable(DEField f, Variable var) {
    return var.getRole() == VariableRole.RecordId
        || Role.fromString(f.getRole()) == Role.RECORD_ID;
  }

  /**
   * Continuous fields are constant when maximum equals minimum, and discrete-like fields when they
   * have at most one category; any other measure falls through to true and is filtered as
   * constant.
   */
  private boolean isConstantVariable(DEField f) {
    Measure m = Measure.fromString(f.getMeasure());
    if (m == Measure.CONTINUOUS) {
      return f.getContinuousSummary().getMaximum() == f.getContinuousSummary().getMinimum();
    } else if (m == Measure.DISCRETE || m == Measure.FLAG || m == Measure.NOMINAL
        || m == Measure.ORDINAL) {
      // If discrete, flag, nominal, ordinal, continue testing.
      return f.getDiscreteSummary().getCategories().size() <= 1;
    }
    return true;
  }

  /**
   * Returns a fraction, not a percent: 80 valid, 5 invalid and 15 missing give 15/100 = 0.15.
   * All-zero counts give 0/0 = NaN, which the caller's threshold test skips.
   */
  private double getMissingValuePercentage(DEField f) {
    double vCount = f.getValidCount();
    double ivCount = f.getInvalidCount();
    double mCount = f.getMissingCount();
    return mCount / (vCount + ivCount + mCount);
  }

  /**
   * Check and read statistics information in binary response, including
   * interestness of input variables to target variable, etc.
   *
   * @param inputFields
   *          input variables
   * 
   * @param varList
   *          variables list
   * 
   * @param settings
   *          algorithm settings
   * 
   * @param filteredInputs
   *          these input variables which cannot be used by algorithm
   * 
   * @param reasons
   *          reasons for filtered inputs.
   * @param isWarning
   *          true if show warning
   * @param isCheckingContainer
   *          true if checking the compatibility
   * @return true if extract out successfully
   */
  public boolean checkStatistics(List<String> inputFields, VarList varList, SRFSettings settings, List<String> filteredInputs,
      List<VarFilteredReason> reasons, boolean isWarning, boolean isCheckingContainer) {
    Variable targetVar = varList.getTarget();
    target = targetVar.getName();
    log.info("Now use the binary descriptive output, it will improve the perforamnce!");
    Map<String, DEField> fields = result.getDeFields().getFields();
    // Association strengths are read only when weighted-sampling selection is on; the map is
    // replaced, so values from an earlier call are dropped, and an empty summary list aborts the
    // whole check.
    if (settings.isSelectVariablesByWeightedSamplingTag()) {
      result.getBivSummaries();
      interestness = new HashMap<>();
      if (result.getBivSummaries() == null || result.getBivSummaries().getBivSummaries() == null
          || result.getBivSummaries().getBivSummaries().size() <= 0) {
        this.printWarning(Messages.DE_GET_INTERESTINGNESS_INDEXES_FAILED, null, isWarning);
        return false;
      }
      // Only pairs that involve the target are kept, keyed by the other field; a later pair for
      // the same input overwrites the earlier value.
      for (DEBivariateSummary bv : result.getBivSummaries().getBivSummaries()) {
        String fa = bv.getFieldA(); 
        String fb = bv.getFieldB();
        if (fa.equals(target)) {
          interestness.put(fb, bv.getAsso_Inte());
        } else if (fb.equals(target)) {
          interestness.put(fa, bv.getAsso_Inte());
        }
      }
    }
    // A categorical, ordinal or flag target is added to the caller's input list, so it passes
    // through the same screening and gets a catInfos entry.
    if (targetVar.isCategorical() || targetVar.isOrdinal() || targetVar.isFlag()) {
      inputFields.add(target);
    }
    for (String varName : inputFields) {
      // Names already filtered are skipped, which keeps filteredInputs and reasons in step: the
      // reason at each index belongs to the name at the same index.
      if (filteredInputs.indexOf(varName) >= 0) {
        continue;
      }
      DEField f = fields.get(varName);
      Variable var = varList.getVar(varName);
      if (f != null) {
        if (this.isIdentityVariable(f, var)) {
          filteredInputs.add(varName);
          reasons.add(VarFilteredReason.IDENTITY_VAR);
          continue;
        } else if (this.isConstantVariable(f)) {
          filteredInputs.add(varName);
          reasons.add(VarFilteredReason.CONSTANT_VAR);
          continue;
        } 
        // The fraction from getMissingValuePercentage is compared with the threshold; a NaN
        // fraction never filters.
        Double missingPerencetage = getMissingValuePercentage(f);
        if (missingPerencetage != null && !Double.isNaN(missingPerencetage)
            && missingPerencetage > settings.getMissingValueThreshold()) {
          filteredInputs.add(varName);
          reasons.add(VarFilteredReason.TOOM_MUCH_MISSING_VAR);
          continue;
        }
        if (varList.getVar(varName).isContinuous()) {
          List<Double> cutPoints = f.getCutPoints();
          if (cutPoints == null || cutPoints.size() == 0) {
            // When checking compatibility, a variable with no cut points is filtered with a reason
            // instead of ending the whole check.
            if (isCheckingContainer) {
              filteredInputs.add(varName);
              reasons.add(VarFilteredReason.STATS_BINNING_INCOMPLETE);
              continue;
            } else {
              this.printWarning(Messages.DE_GET_BINNING_FAILED, varName, isWarning);
              return false;
            }
          }
          double[] cutp = new double[cutPoints.size()];
          for (int i = 0; i < cutPoints.size(); i++) {
            cutp[i] = cutPoints.get(i);
          }
          // The fill value is the metadata mean, then the response's half-rank score, then the
          // response's summary mean; for example, a NaN metadata mean and a half-rank score of 4.2
          // give 4.2. If all three are NaN, the check fails.
          double mis = Double.NaN;
          if(var.getStats() != null) {
            ContinuousStats contStats = (ContinuousStats)var.getStats();
            double mean = contStats.getMean();
            if(!Double.isNaN(mean))
              mis = mean;
          }
          if(Double.isNaN(mis)) {
            double median = f.getHalfRankScore();
            mis = median;
            if(Double.isNaN(median)) {
              mis = f.getContinuousSummary().getMean();
            }
          }
          if (Double.isNaN(mis)) {
            this.printWarning(Messages.DE_GET_MEAN_MEDIAN_FAILED, varName, isWarning);
            return false;
          }
          binInfos.put(varName, new Tuple2<>(mis, cutp));
  
          // The coefficient of variation is sqrt(variance)/mean from metadata, else the response's
          // value. Its absolute value is used, so variance 4 and mean -10 give 0.2. A zero mean
          // yields infinity, which passes the threshold. The binInfos entry is already stored, so
          // a filtered variable keeps its binning info.
          Double coefficient=null; 
          if(var.getStats() != null) {
            ContinuousStats contStats = (ContinuousStats)var.getStats();
            double variance = contStats.getVariance();
            double mean = contStats.getMean();
            if(!Double.isNaN(variance) && !Double.isNaN(mean)) {
              coefficient= (Math.sqrt(variance)/mean);
            }
          }
            if(coefficient == null || Double.isNaN(coefficient)) {
              coefficient = f.getContinuousSummary().getCoefficientVariation();
            }
            if(coefficient != null && !Double.isNaN(coefficient)) {
              coefficient = Math.abs(coefficient);
            }
          if (coefficient != null && !Double.isNaN(coefficient)) {
            if (coefficient < settings.getCoefficientThreshold()) {
              filteredInputs.add(varName);
              reasons.add(VarFilteredReason.TOO_SMALL_COEFFICIENT_VAR);
              continue;
            }
          }
        } else {
          // The mode is the first category with the highest percentage, because the strict
          // comparison keeps the earlier category on ties; every category value is collected in
          // vs.
          List<DECategory> values = f.getDiscreteSummary().getCategories();
          double populationPercentage = 0;
          DataVal mode = null;
          List<DataVal> vs = new ArrayList<>();
          for (DECategory dc : values) {
            /**
             * Set thousands separator = false to use the value of DE command
             * exactly the same.
             */
            DataVal val = SRFUtility.toDataVal(dc.getValue(), var.getStorage(), false);
            if (populationPercentage < dc.getPercentage()) {
              populationPercentage = dc.getPercentage();
              mode = val;
            }
            vs.add(val);
          }
          if (vs.size() == 0) {
            this.printWarning(Messages.DE_GET_CATEGORIES_FAILED, varName, isWarning);
            return false;
          }
          catInfos.put(varName, new Tuple2<>(mode, vs));
          // The metadata majority share is the largest weighted frequency over their sum and needs
          // at least two frequencies; {30, 60, 10} give 60/100 = 0.6.
          Double dataModelPercetage=null;
          if(var.getStats() != null) {
              CategoricalStats catStats = (CategoricalStats)var.getStats();
              double[] freqs = catStats.getSumFrqWts();
              if(freqs != null && freqs.length > 1) {
                double max = freqs[0];
                double total = max;
                for(int x=1; x < freqs.length; x++) {
                  if(freqs[x] > max) {
                    max = freqs[x];
                  }
                  total += freqs[x];
                }
                dataModelPercetage = max/total;
              }
          }
          // The category count is tested before majority; for majority, either the metadata share
          // or the response's largest percentage above the threshold filters the variable.
          if (vs.size() > settings.getCategoryCountThreshold()) {
            filteredInputs.add(varName);
            reasons.add(VarFilteredReason.TOO_MUCH_CATEGORIES_VAR);
            continue;
          } else if ( (dataModelPercetage != null && !Double.isNaN(dataModelPercetage) && dataModelPercetage > settings.getCategoryMajorityThreshold()) 
                  || (!Double.isNaN(populationPercentage) && populationPercentage > settings.getCategoryMajorityThreshold()) ) {
            filteredInputs.add(varName);
            reasons.add(VarFilteredReason.OVERWHELMING_MAJORITY_VAR);
            continue;
          }
        }
      } else {
        // An input that has no field in the response aborts the check rather than being filtered.
        log.info("Variable:" + varName + " missed in DE result!");
        return false;
      }
    }
    DEField targetF = fields.get(target);
    if (Double.isNaN(targetF.getValidCount())) {
      this.printWarning(Messages.DE_GET_TOTAL_COUNT_FAILED, null, isWarning);
      return false;
    }
    // Casting to long drops any fractional part of the unweighted valid count.
    totalCase = (long) targetF.getUnweightedValid();
    if (Double.isNaN(targetF.getValidCount())) {
      this.printWarning(Messages.DE_GET_TOTAL_WEIGHTED_COUNT_FAILED, null, isWarning);
      return false;
    }
    // Weighted valid count, truncated the same way, becomes totalFreq.
    totalFreq = (long) targetF.getValidCount();
    
    // Only a categorical target fills targetCatFreq, even though ordinal and flag targets were
    // screened above.
    if (targetVar.isCategorical()) {
      List<DECategory> targetVals = targetF.getDiscreteSummary().getCategories();
      if (targetVals == null || targetVals.size() == 0) {
        this.printWarning(Messages.DE_GET_TARGET_DISTRIBUTION_FAILED, null, isWarning);
        return false;
      }
      // The minimum starts at Double.MAX_VALUE, so the first count always replaces it; counts 120,
      // 35 and 80 give targetMinCatCount 35. Values that convert to the same DataVal overwrite
      // each other in targetCatFreq.
      double min = Double.MAX_VALUE;
      for (DECategory dc : targetVals) {
        long count = dc.getCount().intValue();
        if(count < min) {
          min = count;
        }
        /**
         * Set thousands separator = false to use the value of DE command exactly the same.
         */
        DataVal val = SRFUtility.toDataVal(dc.getValue(), targetVar.getStorage(), false);
        targetCatFreq.put(val, count);
      }
      targetMinCatCount = (long)min;
    }
    return true;
  }

  /**
   * Send warning messages if the isWarning is true.
   */
  private void printWarning(Messages messages, String varName, boolean isWarning) {
    // The service is fetched on every call, but a message is sent only when isWarning is true; a
    // null varName selects the message form without a variable name.
    SRFMessageService message = SRFMessageService.getIntance();
    if (isWarning) {
      if (varName == null) {
        message.sendWarningMessage(messages);
      } else {
        message.sendWarningMessage(messages, varName);
      }
    }
  }

}
