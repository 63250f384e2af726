/*
 * Turns the statistics of one field into a list of FieldStatistics. The input field comes first,
 * after its storage type, role and measure level are set from the settings and its statistics,
 * followed by derived fields from a fixed run of stages: trim blanks, date/time durations, zero
 * inflation, outliers, time-variable binning, EF binning and missing-as-category. A stage builds a
 * transform rule with a unique name, derived statistics from DerivedStatHelper and, through
 * createNewVar, a new variable; a replaced source gets role None. When the field a stage works on
 * is already derived, most stages chain the rule onto it in place instead of adding another field.
 */
package com.qualara.ac.descriptives.udp;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.FieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.Outlier;
import com.qualara.ac.descriptives.statistics.univariate.Percentile;
import com.qualara.ac.descriptives.statistics.univariate.PercentileList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.ac.descriptives.transformationrules.BinningRule;
import com.qualara.ac.descriptives.transformationrules.DateTimeRule;
import com.qualara.ac.descriptives.transformationrules.OutlierRule;
import com.qualara.ac.descriptives.transformationrules.TimeVarTransRule;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.TransformType;
import com.qualara.ac.descriptives.transformationrules.TreatMissingAsCategoryRule;
import com.qualara.ac.descriptives.transformationrules.TrimBlankRule;
import com.qualara.ac.descriptives.transformationrules.ZeroInflationRule;
import com.qualara.datarecord.IntVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FieldUDPBuilder
{
   /**
    * Used only for trace output of the stage being run and of the valid counts compared during
    * storage discovery.
    */
   private static Logger log = LogManager.getLogger(FieldUDPBuilder.class);

   /**
    * Settings that switch each stage on or off and hold the thresholds and handling modes
    * ("define", "conform", "boxplot") read below.
    */
   private UDPSettings   udpSettings;

   /**
    * Built from the same settings as udpAlgorithms; decides roles and measure levels during the
    * metadata step.
    */
   private MetadataAlgorithms metadataAlgorithms;

   /**
    * Builds the transform rules (binning, date/time, outlier, time-variable) and runs the checks
    * for trailing blanks, zero inflation and outlier counts.
    */
   private UDPAlgorithms udpAlgorithms;

   /**
    * Computes the statistics and encoders of a derived field from the source field's statistics
    * and a rule, so no second pass over the data is needed.
    */
   private DerivedStatHelper derivedStatHelper = null;

   /**
    * Supplied by the caller and kept across calls, so names of derived fields stay unique against
    * all names it has already issued.
    */
   private UniqueVarNameGenerator  varNameGenerator = null;

   /**
    * Replaced at the start of every executeUDPAlgorithms call and read only by
    * executeZeroInflation, so it always belongs to the field being processed.
    */
   private MRFieldStatistics mrFieldStats = null;

   /**
    * Only its per-field binning flag is read, together with the global EF binning flag.
    */
   private FieldSettings fieldSettings = null;

   private VarList varList = null;

   /**
    * All three helpers are created here from the same settings object, so changing udpSettings
    * later also affects their rules.
    */
   public FieldUDPBuilder(UDPSettings udpSettings, UniqueVarNameGenerator UniqueVarNameGenerator, FieldSettings fieldSettings, VarList varList)
   {
      this.udpSettings = udpSettings;
      metadataAlgorithms = new MetadataAlgorithms(udpSettings);
      udpAlgorithms = new UDPAlgorithms(udpSettings);
      derivedStatHelper = new DerivedStatHelper();
      varNameGenerator = UniqueVarNameGenerator;
      this.fieldSettings = fieldSettings;
      this.varList = varList;
   }

   public List<FieldStatistics> executeUDPAlgorithms(FieldStatistics fieldStats)
   {
      // The MRFieldStatistics is needed by the zero-inflation stage to rebuild statistics without
      // zeros; a field without one is treated as an internal error before anything is changed.
      mrFieldStats = fieldStats.getMrFieldStat();
      if(mrFieldStats == null)
      {
         throw new ACException(ACMessages.INTERNAL_ERROR);
      }

      // metadata algorithms
      executeMetadataAlgorithms(fieldStats);

      // The list grows stage by stage: index 0 is always the input field and derived fields follow
      // in the order their stages produced them.
      List<FieldStatistics> result = new ArrayList<FieldStatistics>(5);
      result.add(fieldStats);

      // Derived fields are collected here and appended only after each loop, because adding to
      // result inside the for-each would throw ConcurrentModificationException. It also means a
      // stage sees the outputs of all earlier stages but not its own. For example, a Date field
      // gets a Real duration field from the date/time stage, and the zero-inflation loop then
      // visits that field too; being derived, it has its rule chained in place instead of
      // producing a third field.
      List<FieldStatistics> derivedStatList = new ArrayList<FieldStatistics>(1);

      FieldStatistics deriveStat = null;
      // Trim trailing blanks
      for (FieldStatistics stat : result)
      {
         deriveStat = executeTrimTrailingBlanks(stat);
         if (deriveStat != null)
         {
            derivedStatList.add(deriveStat);
         }
      }
      result.addAll(derivedStatList);
      derivedStatList.clear();

      //DateTime algorithm
      for (FieldStatistics stat : result)
      {
         deriveStat = executeDateTimeAlgorithms(stat);
         if (deriveStat != null)
         {
            derivedStatList.add(deriveStat);
         }
      }
      result.addAll(derivedStatList);
      derivedStatList.clear();

      // zero inflation, this should in front of binning algo 
      for (FieldStatistics stat : result)
      {
         deriveStat = executeZeroInflation(stat);
         if (deriveStat != null)
         {
            derivedStatList.add(deriveStat);
         }
      }
      result.addAll(derivedStatList);
      derivedStatList.clear();

      // outlier 
      for (FieldStatistics stat : result)
      {
         deriveStat = executeOutlierAlgorithms(stat);
         if (deriveStat != null)
         {
            derivedStatList.add(deriveStat);
         }
      }
      result.addAll(derivedStatList);
      derivedStatList.clear();


      // time-var binning 
      FieldStatistics stats = executeTimeVarTransAlgorithms(fieldStats);
      // Unlike the other stages, time-variable binning is applied only to the input field, never
      // to fields derived above.
      if (stats != null)
      {
         derivedStatList.add(stats);
      }
      result.addAll(derivedStatList);
      derivedStatList.clear();

      // EF binning
      if (udpSettings.isUseEFBinning() && fieldSettings.isUseBinningInUDP())
      {
         // Runs only when both the global and the per-field flag allow it, and only for non-target
         // Input fields that have ordinal scale statistics, because the bins are cut from their
         // percentiles.
         Variable var = null;
         FieldStatistics orgStat = null;
         for (FieldStatistics stat : result)
         {
            deriveStat = null;
            // Fields already set to role None, such as sources replaced by an earlier stage, are
            // skipped here.
            if (!stat.getVar().getRole().equals(VariableRole.Input))
            {
               continue;
            }
            var = stat.getVar();
            orgStat = stat;
            if (var != null && orgStat.getScaOrdStat() != null && !var.isTarget())
            {
               deriveStat = executeEFBinning(orgStat);
            }
            if (deriveStat != null)
            {
               derivedStatList.add(deriveStat);
            }
         }
      }
      result.addAll(derivedStatList);
      derivedStatList.clear();

      // treat missing as category
      for (FieldStatistics stat : result)
      {
         // Target fields keep their missing values as missing.
         deriveStat = null;
         if (!stat.getVar().isTarget())
         {
            deriveStat = executeTreatMissingAsCategoryAlgorithms(stat);
         }
         if (deriveStat != null)
         {
            derivedStatList.add(deriveStat);
         }
      }
      result.addAll(derivedStatList);
      derivedStatList.clear();

      // Visits every field, but only derived ones can be dropped; the input field is left as it
      // is.
      for (FieldStatistics stat : result)
      {
         // If, after transformation, all the valid values are the same, 
         // (for example, the  data are all zeros), the new variable should be excluded
         handlePossibleConstantAfterTransformation(stat);
      }


      return result;
   }

   /**
    * Cuts the field into bins from its percentile list, maximum value and maximum decimal count,
    * then builds an Integer, Ordinal derived field with categorical statistics over the bin codes.
    * Missing values keep their weight as a separate missing category, and the source field is
    * taken out of the model.
    */
   private FieldStatistics executeEFBinning(FieldStatistics stat)
   {
      FieldStatistics result = new FieldStatistics();
      DEVariable var = stat.getVar();
      BinningRule binRule = udpAlgorithms.handleEFBinning(stat.getScaOrdStat().getPercentileList(), getMaxValue(stat), stat.getScaOrdStat().getMaxDecimalNum());
      // The rule is cloned before names are set on it, so the object returned by udpAlgorithms is
      // not changed.
      BinningRule newRule = binRule.clone();
      addFieldNameForEFBinningRule(var, newRule);
      Tuple2<CatUniStat, Encoder> tuple2 = derivedStatHelper.getDerivedCatUniStat(newRule, stat);
      DEVariable newVar = new DEVariable();
      newVar = createNewVar(var, var.getRole(), VariableStorage.Integer, newRule);
      try
      {
         // The new variable gets its own copy of the derived encoder, separate from the one inside
         // the tuple.
         newVar.setEncoder((Encoder) tuple2.second.clone());
      }
      catch (CloneNotSupportedException e)
      {
      }
      result.setVar(newVar);
      // The scale count statistic is reused as the categorical count, since binning changes
      // neither valid nor missing counts.
      result.setCatCountStat(stat.getScaCountStat().clone());

      CatUniStat newCatUniStat = tuple2.first;
      newCatUniStat.setWeightOfMissingCategory(stat.getScaCountStat().getWeightedMissingCount());
      result.setCatUniStat(newCatUniStat);

      // Remove original variable from model
      var.setRole(VariableRole.None);

      return result;
   }


   /**
    * New name is the source name plus the suffix for the rule's type, made unique by the shared
    * generator; the source name is stored on the rule so it can find its input column.
    */
   private void addFieldNameForEFBinningRule(DEVariable var, TransformRule rule)
   {
      String orgName = var.getName();
      rule.setOriginalName(orgName);
      String newName = orgName + DEUtility.getNameSuffix(rule.getType());
      newName = varNameGenerator.getUniqueName(newName);
      rule.setNewName(newName);
   }

   /**
    * Prefers the exact maximum from the scale statistics. Without them it falls back to the upper
    * bound of the last bin; for bins ending at 10, 50 and 100 that gives 100. With neither, the
    * result stays the missing-value marker.
    */
   private double getMaxValue(FieldStatistics stat)
   {
      double result = MissingValue.getMissing();
      if (stat.getScaUniStat() != null)
      {
         result = stat.getScaUniStat().getMax();
      }
      else if (stat.getScaOrdStat() != null)
      {
         // fall back to the upper bound of the last bin
         ScaBinList binList = stat.getScaOrdStat().getBinList();
         if (binList.size() > 0)
         {
            result = binList.get(binList.size() - 1).getUpper();
         }
      }
      return result;
   }

   /**
    * Turns missing values of a categorical input field into a category of their own. This stage
    * always creates a new field, even from an already derived one, which is why derived names such
    * as x_..._MissAsCatTrans appear. It is skipped for scale statistics, for fields with no weight
    * of missing values, for non-UDP fields and for any role other than Input.
    */
   private FieldStatistics executeTreatMissingAsCategoryAlgorithms(FieldStatistics fieldStats)
   {
      if (!udpSettings.isTreatMissingAsCategory() || fieldStats.isScaStat())
      {
         return null;
      }

      FieldStatistics result = null;
      DEVariable var = fieldStats.getVar();

      if (!fieldStats.isCatStat() || fieldStats.getCatUniStat().getWeightOfMissingCategory() <= 0.0 || !isUDPField(var.getRole(), var.getMeasureLevel()) || !var.getRole().equals(VariableRole.Input))
      {
         return null;
      }
      
      log.trace("Execute treat missing as category:" + var.getName());
      TreatMissingAsCategoryRule rule = new TreatMissingAsCategoryRule();
      rule.setOriginalName(var.getName());
      try
      {
         // The rule keeps copies of both the source encoder and the new encoder so it can map
         // codes on its own; the new variable then uses the new encoder itself.
         rule.setOrgEncoder((CategoricalEncoder) var.getEncoder().clone());
      }
      catch (CloneNotSupportedException e)
      {
      }
      String newName = varNameGenerator.getUniqueName(rule.getOriginalName() + "_MissAsCatTrans");
      rule.setNewName(newName);
      Tuple2<CatUniStat, Encoder> newDerivedStat = this.derivedStatHelper.getDerivedCatUniStat(fieldStats.getCatUniStat(), var.getEncoder(), var.getStorage(), rule);
      // Counts are copied unchanged; only the distribution and encoder change, to include the
      // missing category.
      CountStat newCountStat = fieldStats.getCatCountStat().clone();
      CatUniStat newUniStat = newDerivedStat.first;
      Encoder newEncoder = newDerivedStat.second;
      try
      {
         rule.setNewEncoder((CategoricalEncoder) newEncoder.clone());
      }
      catch (CloneNotSupportedException e)
      {
      }
      DEVariable newVar = createNewVar(var, var.getRole(), var.getStorage(), rule);
      newVar.setEncoder(newEncoder);

      // Role None is set after the new variable is cloned, so the derived field inherits the old
      // role and only the source leaves the model.
      var.setRole(VariableRole.None);
      
      result = new FieldStatistics();
      result.setVar(newVar);
      result.setCatCountStat(newCountStat);
      result.setCatUniStat(newUniStat);

      return result;
   }



   /**
    * Trims trailing blanks from String categorical fields whose encoder holds at least one value
    * with trailing blanks. An already derived field is changed in place and null is returned;
    * otherwise a new field is returned and the source gets role None.
    */
   private FieldStatistics executeTrimTrailingBlanks(FieldStatistics fieldStats)
   {
      if (!udpSettings.isTrimBlank() || fieldStats.isScaStat())
      {
         return null;
      }

      FieldStatistics result = null;
      DEVariable var = fieldStats.getVar();

      if (!fieldStats.isCatStat() || !isUDPField(var.getRole(), var.getMeasureLevel()) || var.getStorage() != VariableStorage.String || !udpAlgorithms.hasTrailingBlanks(var.getEncoder()))
      {
         return null;
      }

      log.trace("Execute trim trailing blanks:" + var.getName());
      TrimBlankRule rule = new TrimBlankRule(udpSettings.getTrimType());
      rule.setOriginalName(var.getName());
      // The rule proposes its own new name from the original name set just above, so
      // setOriginalName must come first; the generator then only makes that name unique.
      String newName = varNameGenerator.getUniqueName(rule.getNewName());
      rule.setNewName(newName);
      Tuple2<CatUniStat, Encoder> newDerivedStat = this.derivedStatHelper.getDerivedCatUniStat(fieldStats.getCatUniStat(), var.getEncoder(), rule);
      CountStat newCountStat = fieldStats.getCatCountStat().clone();
      CatUniStat newUniStat = newDerivedStat.first;
      Encoder newEncoder = newDerivedStat.second;
      
      if (var.isDerivedField())
      {
         // In-place path: the rule is added to the derived field's chain and the field is renamed,
         // so later rules apply to the trimmed values.
         var.getTransformRules().addUDPRule(rule);
         var.setName(rule.getNewName());
         fieldStats.setCatCountStat(newCountStat);
         fieldStats.setCatUniStat(newUniStat);
         var.setEncoder(newEncoder);
      }
      else
      {
         DEVariable newVar = createNewVar(var, var.getRole(), var.getStorage(), rule);
         newVar.setEncoder(newEncoder);
         var.setRole(VariableRole.None);

         result = new FieldStatistics();
         result.setVar(newVar);
         result.setCatCountStat(newCountStat);
         result.setCatUniStat(newUniStat);
      }
      return result;
   }

   /**
    * Replaces Date and Time scale fields with Real duration fields. Date rules use both the
    * minimum and the maximum, Time rules only the maximum. Non-UDP fields and other storages
    * produce no rule and return null.
    */
   private FieldStatistics executeDateTimeAlgorithms(FieldStatistics fieldStats)
   {
      if (fieldStats.isCatStat() || (!udpSettings.isComputeDateDuration() && !udpSettings.isComputeTimeDuration()))
      {
         return null;
      }

      FieldStatistics result = null;
      ScaUniStat uniStat = fieldStats.getScaUniStat();
      DEVariable var = fieldStats.getVar();
      DateTimeRule rule = null;

      if (isUDPField(var.getRole(), var.getMeasureLevel()))
      {
         if (var.getStorage() == VariableStorage.Date && udpSettings.isComputeDateDuration())
         {
            log.trace("Execute date/time handling");
            rule = this.udpAlgorithms.getDateTransRule(uniStat.getMin(), uniStat.getMax());
            rule.setOriginalName(var.getName());
            String newName = varNameGenerator.getUniqueName(rule.getNewName());
            rule.setNewName(newName);
         } 
         else if (var.getStorage() == VariableStorage.Time && udpSettings.isComputeTimeDuration())
         {
            log.trace("Execute date/time handling");
            rule = this.udpAlgorithms.getTimeTransRule(uniStat.getMax());
            rule.setOriginalName(var.getName());
            String newName = varNameGenerator.getUniqueName(rule.getNewName());
            rule.setNewName(newName);
         }
      }


      if (rule != null)
      {
         DEVariable orgVar = var;
         CountStat newCountStat = fieldStats.getScaCountStat().clone();
         // Ordinal statistics are derived only when the source has them, so the result may carry a
         // null ScaOrdStat.
         ScaUniStat newUniStat = this.derivedStatHelper.getDerivedScaUniStat(fieldStats.getScaUniStat(), rule);
         ScaOrdStat newOrdStat = null;
         if (fieldStats.getScaOrdStat() != null)
         {
            newOrdStat = this.derivedStatHelper.getDerivedScaOrdStat(fieldStats.getScaOrdStat(), rule);
         }
         Encoder newEncoder = this.derivedStatHelper.getDerivedEncoder(orgVar.getEncoder(), rule);
         if (orgVar.isDerivedField())
         {
            orgVar.getTransformRules().addUDPRule(rule);
            orgVar.setName(rule.getNewName());
            fieldStats.setScaCountStat(newCountStat);
            fieldStats.setScaOrdStat(newOrdStat);
            fieldStats.setScaUniStat(newUniStat);
            orgVar.setEncoder(newEncoder);
            // The in-place path must also switch storage to Real, since createNewVar is not there
            // to do it.
            orgVar.setStorage(VariableStorage.Real);
         }
         else
         {
            DEVariable newVar = createNewVar(orgVar, orgVar.getRole(), VariableStorage.Real, rule);
            newVar.setEncoder(newEncoder);
            orgVar.setRole(VariableRole.None);
            result = new FieldStatistics();
            result.setVar(newVar);
            result.setScaCountStat(newCountStat);
            result.setScaOrdStat(newOrdStat);
            result.setScaUniStat(newUniStat);
         }
      }

      return result;
   }

   /**
    * Marks a scale field as zero-inflated whenever detection is on, even if handling is off. With
    * handling on and at least one bin, it derives a field that treats the zeros as missing. The
    * weight of the first bin, where the zeros lie, goes into the rule. The new statistics are
    * rebuilt from the MRFieldStatistics rather than from the source statistics.
    */
   private FieldStatistics executeZeroInflation(FieldStatistics fieldStats)
   {
      if (fieldStats.isCatStat() || !udpSettings.isZeroInflationDetection())
      {
         return null;
      }

      FieldStatistics result = null;
      ScaOrdStat ordStat = fieldStats.getScaOrdStat();
      DEVariable var = fieldStats.getVar();
      ZeroInflationRule rule = null;
      if (isUDPField(var.getRole(), var.getMeasureLevel()) && ordStat != null)
      {
         ScaBinList binList = ordStat.getBinList();
         boolean isZeroInflated = this.udpAlgorithms.isZeroInflated(binList);
         // The flag is written on the source variable before the handling check, so detection
         // results survive when no rule is built.
         var.setZeroInflated(isZeroInflated);
         if (isZeroInflated && udpSettings.isZeroInflationHandling() && binList.size() > 0)
         {
            ScaBin firstBin = binList.get(0);
            rule = new ZeroInflationRule(firstBin.getWeight());
            rule.setOriginalName(var.getName());
            String newName = varNameGenerator.getUniqueName(rule.getNewName());
            rule.setNewName(newName);
         }
      }
      if (rule != null)
      {
         DEVariable orgVar = var;
         CountStat newCountStat = derivedStatHelper.getDerivdScaCountStat(fieldStats.getScaCountStat(), rule);
         ScaUniStat newUniStat = derivedStatHelper.getDerivdScaUniStat(var, mrFieldStats, rule);
         ScaOrdStat newOrdStat = derivedStatHelper.getDerivdScaOrdStat(var, mrFieldStats, rule);
         
         if (orgVar.isDerivedField())
         {
            orgVar.getTransformRules().addUDPRule(rule);
            orgVar.setName(rule.getNewName());
            fieldStats.setScaCountStat(newCountStat);
            fieldStats.setScaUniStat(newUniStat);
            fieldStats.setScaOrdStat(newOrdStat);
            
            // Turning zeros into missing raises the missing share. Above the role threshold the
            // field leaves the model, and above the measure threshold it becomes Typeless. For
            // example, if 70% of the values are zero and the role threshold is 0.5, the field's
            // role becomes None.
            if(newCountStat != null)
            {
               if( MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings.getFieldRoleMissingValueThreshold()))
               {
                  orgVar.setRole(VariableRole.None);
               }
               if( MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings.getMeasureLevelMissingValueThreshold()))
               {
                  orgVar.setMeasureLevel(MeasureLevel.Typeless);
               }
            }
            
         }
         else
         {
            // createNewVar clears the zero-inflated flag on the clone, since the new field is the
            // handled version.
            DEVariable newVar = createNewVar(orgVar, orgVar.getRole(), orgVar.getStorage(), rule);
            orgVar.setRole(VariableRole.None);
            result = new FieldStatistics();
            result.setVar(newVar);
            result.setScaCountStat(newCountStat);
            result.setScaUniStat(newUniStat);
            result.setScaOrdStat(newOrdStat);
            
            if(newCountStat != null)
            {
               if( MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings.getFieldRoleMissingValueThreshold()))
               {
                  newVar.setRole(VariableRole.None);
               }
               if( MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings.getMeasureLevelMissingValueThreshold()))
               {
                  newVar.setMeasureLevel(MeasureLevel.Typeless);
               }
            }
         }
      }

      return result;
   }

   /**
    * Used only with the "boxplot" method: bounds come from the first and third quartiles of the
    * percentile list. The bounds and, if enabled, the counts are written into the source's scale
    * statistics in every case. A derived field is added only when a bound cuts into the observed
    * range and the handling method is not "markOut".
    */
   private FieldStatistics executeOutlierAlgorithms(FieldStatistics fieldStats)
   {
      if (fieldStats.isCatStat() || !udpSettings.getOutlierDetectionMethod().equals("boxplot"))
      {
         return null;
      }

      log.trace("Execute outlier detection");

      FieldStatistics result = null;
      DEVariable var = fieldStats.getVar();
      OutlierRule transformRule = null;

      ScaOrdStat ordStat = fieldStats.getScaOrdStat();
      PercentileList perctList = ordStat.getPercentileList();
      Tuple3<Percentile, Percentile, Percentile> quartiles = perctList.getQuartiles();
      OutlierRule rule = this.udpAlgorithms.getOutlierTransRule(quartiles.first.getValue(), quartiles.third.getValue());

      rule.setOriginalName(var.getName());
      String newName = varNameGenerator.getUniqueName(rule.getNewName());
      rule.setNewName(newName);

      // add outlier info and count
      ScaUniStat uniStat = fieldStats.getScaUniStat();
      
      
      
      // Default outliers hold just the bound, with missing values for every count, so a boundary
      // is reported even when counting is off.
      Outlier lowOutlier = new Outlier(rule.getLowerBound(), MissingValue.getMissing(), MissingValue.getMissing(), MissingValue.getMissing());
      Outlier uppOutlier = new Outlier(rule.getUpperBound(), MissingValue.getMissing(), MissingValue.getMissing(), MissingValue.getMissing());
      
      if(udpSettings.isCountUniOutlier())
      {
         Tuple2<Outlier, Outlier> outliers = this.udpAlgorithms.getOutlierCounts(ordStat.getBinList(), rule);
         lowOutlier = outliers.first;
         uppOutlier = outliers.second;
      }
      uniStat.setLowerOutlier(lowOutlier);
      uniStat.setUpperOutlier(uppOutlier);

      // A transform is needed only if some value lies outside the bounds; for example, with a
      // lower bound of 5 and a minimum of 2, 5 > 2 holds and the field is transformed.
      if (isUDPField(var.getRole(), var.getMeasureLevel()) && (rule.getLowerBound() > uniStat.getMin() || rule.getUpperBound() < uniStat.getMax()) && !rule.getOutlierHandlingMethod().equals("markOut"))
      {
         transformRule = rule;
      }

      if (transformRule != null)
      {
         // The derived field starts with role None and no statistics; it is only flagged so its
         // statistics are computed later.
         DEVariable newVar = createNewVar(var, VariableRole.None, var.getStorage(), transformRule);
         newVar.setComputeUniStats(true);

         result = new FieldStatistics();
         result.setVar(newVar);
      }

      return result;
   }

   /**
    * Bins a date/time field into time intervals chosen from its range and bin list. It checks the
    * original role, so a source already set to None by an earlier stage still qualifies. A new
    * field is Integer and Ordinal with one code per interval.
    */
   private FieldStatistics executeTimeVarTransAlgorithms(FieldStatistics fieldStats)
   {
      if (fieldStats.isCatStat() || !udpSettings.isDoTimeVarBinning())
      {
         return null;
      }

      FieldStatistics result = null;
      ScaUniStat uniStat = fieldStats.getScaUniStat();
      ScaOrdStat ordStat = fieldStats.getScaOrdStat();
      DEVariable var = fieldStats.getVar();
      TimeVarTransRule rule = null;

      if (isUDPField(var.getOriginalRole(), var.getMeasureLevel()) && var.isDateTime() && uniStat != null && ordStat != null)
      {
         double minTime = uniStat.getMin();
         double maxTime = uniStat.getMax();
         VariableStorage varStorage = var.getStorage();
         // Date values are in days; convert them to seconds
         if(varStorage == VariableStorage.Date)
         {
            // Dates are multiplied by 86400 seconds per day so both storages reach the rule in
            // seconds; a range of 2 to 5 days becomes 172800 to 432000.
            minTime = minTime * 86400;
            maxTime = maxTime * 86400;
         }
         rule = this.udpAlgorithms.getTimeVarTransRule(udpSettings, varStorage, minTime, maxTime, ordStat.getBinList());
         rule.setOriginalName(var.getName());
         // The name is the original name plus the chosen interval, without a call to the
         // unique-name generator.
         String newName = rule.getOriginalName() + "_" + rule.getFinalTimeInterval();
         rule.setNewName(newName);
      }


      if (rule != null)
      {
         DEVariable orgVar = var;
         if (orgVar.isDerivedField())
         {
            orgVar.getTransformRules().addUDPRule(rule);
            orgVar.setName(rule.getNewName());
            orgVar.setEncoder(orgVar.getEncoder());
            orgVar.setStorage(VariableStorage.Real);
         }
         else
         {
            DEVariable newVar = createNewVar(orgVar, orgVar.getOriginalRole(), VariableStorage.Integer, rule);
            newVar.setMeasureLevel(MeasureLevel.Ordinal);
            newVar.setStorage(VariableStorage.Integer);
            orgVar.setRole(VariableRole.None);
            newVar.setTimeVarTransed(true);
            // One code per interval in order: for three bins the integers 0, 1 and 2 are encoded,
            // so the codes follow the bin list.
            Encoder encoder = new CategoricalEncoder();
            List<String> timeVarBinList = rule.getTimeVarBinList();
            for (int i = 0; i < timeVarBinList.size(); i++)
            {
               encoder.encode(new IntVal(i));
            }
            newVar.setEncoder(encoder);

            result = new FieldStatistics();
            result.setVar(newVar);
            result.setCatCountStat(derivedStatHelper.getDerivedCatCountStat(rule));
            result.setCatUniStat(derivedStatHelper.getDerivedCatUniStat(rule));
         }
      }

      return result;
   }

   /**
    * Storage discovery must come first, because it empties either the scale or the categorical
    * statistics, and role and measure handling branch on which ones remain.
    */
   private void executeMetadataAlgorithms(FieldStatistics fieldStats)
   {
      discoveryStorageType(fieldStats);
      handleFieldRole(fieldStats);
      handleMeasureLevel(fieldStats);
   }

   /**
    * Drops a derived field whose data holds only one value, such as all zeros after a transform.
    * Categorical fields whose names end in "_BinningTrans" or "_BinningTrans_MissAsCatTrans" are
    * exempt and keep their role. Scale fields are judged by their bin list.
    */
   private void handlePossibleConstantAfterTransformation(FieldStatistics fieldStats)
   {
      DEVariable var = fieldStats.getVar();
      if(!var.isDerivedField())
      {
         return;
      }
      if(fieldStats.isCatStat())
      {
         if(fieldStats.getCatUniStat() != null)
         {
            CatUniStat uniStat = fieldStats.getCatUniStat();
            if(uniStat != null && !var.getName().endsWith("_BinningTrans_MissAsCatTrans") && !var.getName().endsWith("_BinningTrans") && MetadataUtils.isOnlyOneValueInData(uniStat.getDistributions()))
            {
               var.setRole(VariableRole.None);
            }
         }
      }
      else if(fieldStats.isScaStat())
      {
         ScaOrdStat ordStat = fieldStats.getScaOrdStat();
         if(ordStat != null && MetadataUtils.isOnlyOneValueInData(ordStat.getBinList()))
         {
            var.setRole(VariableRole.None);
         }
      }
   }


   /**
    * With "define" the measure level is computed from the statistics alone; with "conform" the
    * current level is passed in as well; any other value leaves it unchanged. In both modes a
    * field with neither categorical nor scale statistics is an internal error.
    */
   private void handleMeasureLevel(FieldStatistics fieldStats)
   {
      String measureHandling = udpSettings.getMeasureHandling();
      if (measureHandling.equals("define"))
         {
            DEVariable var = fieldStats.getVar();
            if (fieldStats.isCatStat())
            {
               MeasureLevel newMeasure = this.metadataAlgorithms.defineMeasureLevel(fieldStats.getCatUniStat(), fieldStats.getCatCountStat());
               var.setMeasureLevel(newMeasure);
            }
            else
            {
               if (fieldStats.isScaStat())
               {
                  MeasureLevel newMeasure = this.metadataAlgorithms.defineMeasureLevel(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(), var.getStorage());
                  var.setMeasureLevel(newMeasure);
               }
               else
               {
                  throw new ACException(ACMessages.INTERNAL_ERROR);
               }
            }
         }
         else if (measureHandling.equals("conform"))
         {
            DEVariable var = fieldStats.getVar();
            if (fieldStats.isCatStat())
            {
               // Cat-cat field
               MeasureLevel newMeasure = this.metadataAlgorithms.conformMeasureLevel(fieldStats.getCatUniStat(), fieldStats.getCatCountStat(), var.getMeasureLevel());
               var.setMeasureLevel(newMeasure);
            }
            else
            {
               if (fieldStats.isScaStat())
               {
                  MeasureLevel newMeasure = this.metadataAlgorithms.conformMeasureLevel(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(), var.getStorage(), var.getMeasureLevel());
                  var.setMeasureLevel(newMeasure);
               }
               else
               {
                  throw new ACException(ACMessages.INTERNAL_ERROR);
               }
            }
         }
      // A scale field whose measure level is now categorical gets categorical statistics built
      // from its bins. The count statistic is captured before the scale statistics are emptied and
      // is then reused as the categorical count.
      if(fieldStats.isScaStat() && fieldStats.getVar().isCategorical())
      {
         DEVariable var = fieldStats.getVar();
         CountStat catCountStat = fieldStats.getScaCountStat();
         Encoder catEncoder = EncoderFactory.newCatEncoder();
         // The new categorical encoder takes over the encode information of the current one; list
         // fields keep their list encoder and only swap the sub-encoder.
         DEUtility.copyEncodeInfo(var.getEncoder(), catEncoder);
         CatUniStat catUniStat = this.derivedStatHelper.getDerivedCatUniStat(fieldStats.getScaOrdStat().getBinList(), catEncoder, var.getStorage());
         if(var.isList())
         {
            ((ListEncoder)var.getEncoder()).setSubEncoder(catEncoder);
         }
         else
         {
            var.setEncoder(catEncoder);
         }
         
         fieldStats.emptyScaStats();
         fieldStats.setCatCountStat(catCountStat);
         fieldStats.setCatUniStat(catUniStat);
      }
   }



   /**
    * Same define/conform split as the measure level, using role instead. List fields return before
    * any check, so their role is never recomputed.
    */
   private void handleFieldRole(FieldStatistics fieldStats)
   {
      DEVariable var = fieldStats.getVar();
      if(var.isList())
      {
         // Don't modify role setting for list field.
         return;
      }
      String fieldRoleHandling = udpSettings.getFieldRoleHandling();
      if (fieldRoleHandling.equals("define"))
         {
            if (fieldStats.isCatStat())
            {
               VariableRole newRole = this.metadataAlgorithms.defineFieldRole(fieldStats.getCatUniStat(), fieldStats.getCatCountStat());
               var.setRole(newRole);
            }
            else
            {
               if (fieldStats.isScaStat())
               {
                  VariableRole newRole = this.metadataAlgorithms.defineFieldRole(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(), fieldStats.getScaUniStat(), var.getStorage());
                  var.setRole(newRole);
               }
               else
               {
                  throw new ACException(ACMessages.INTERNAL_ERROR);
               }
            }
         }
         else if (fieldRoleHandling.equals("conform"))
         {
            if (fieldStats.isCatStat())
            {
               VariableRole newRole = this.metadataAlgorithms.conformFieldRole(fieldStats.getCatUniStat(), fieldStats.getCatCountStat(), var.getRole());
               var.setRole(newRole);
            }
            else
            {
               if (fieldStats.isScaStat())
               {
                  VariableRole newRole = this.metadataAlgorithms.conformFieldRole(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(), fieldStats.getScaUniStat(), var.getStorage(), var.getRole());
                  var.setRole(newRole);
               }
               else
               {
                  throw new ACException(ACMessages.INTERNAL_ERROR);
               }
            }
         }
   }

   /**
    * Runs only when discovery is enabled and the field has both scale and categorical counts. It
    * compares the weighted valid counts: with 95 valid numeric values out of 100 and a threshold
    * of 0.9, 0.95 > 0.9 makes the field Real with a continuous encoder. Otherwise the scale side
    * is dropped and the field stays categorical.
    */
   private void discoveryStorageType(FieldStatistics fieldStats)
   {
      if (!udpSettings.isDiscoveryStorageType())
      {
         return;
      }

      // only handle fields that have both scale and categorical statistics
      if (fieldStats.getScaCountStat() == null)
      {
         return;
      }
      if (fieldStats.getCatCountStat() == null)
      {
         return;
      }

      double numOfValidSca = fieldStats.getScaCountStat().getWeightedValidCount();
      double numOfValidCat = fieldStats.getCatCountStat().getWeightedValidCount();
      DEVariable var = fieldStats.getVar();
      log.trace("Number of valid scale values:" + numOfValidSca);
      log.trace("Number of valid categorical values:" + numOfValidCat);
      // With a categorical valid count of zero, double division gives Infinity for a positive
      // scale count, which counts as numeric against a finite threshold. It gives NaN for a zero
      // scale count, so the comparison is false and the scale statistics are dropped.
      if (numOfValidSca / numOfValidCat > udpSettings.getFieldRoleNumericValueThreshold())
         {
            fieldStats.getVar().setStorage(VariableStorage.Real);
         Encoder newEncoder = EncoderFactory.newContEncoder();
         DEUtility.copyEncodeInfo(var.getEncoder(), newEncoder);
         if(var.isList())
         {
            ((ListEncoder)var.getEncoder()).setSubEncoder(newEncoder);
         }
         else
         {
            var.setEncoder(newEncoder);
         }
            fieldStats.emptyCatStats();
         }
         else
            {
            fieldStats.emptyScaStats();
         }
   }

   /**
    * Fields with role None or RecordId, or with Typeless measure, take part in no transformation
    * stage; everything else does.
    */
   private boolean isUDPField(VariableRole role, MeasureLevel measure)
   {
      boolean result = true;
      if (role == VariableRole.None || role == VariableRole.RecordId || measure == MeasureLevel.Typeless)
      {
         result = false;
      }
      return result;
   }

   /**
    * The clone's role, storage, name and derived flag are set from the arguments and the rule.
    * referVarName links it back to its source. Its rule chain is cleared so a new derived field
    * carries only this one UDP rule, not the rules copied from the source. EQUAL_FREQUENCY_BINNING
    * forces Ordinal measure.
    */
   private DEVariable createNewVar(DEVariable orgVar, VariableRole newRole, VariableStorage newStorage, TransformRule rule)
   {
      DEVariable newVar = orgVar.clone();
      if (rule.getType() == TransformType.EQUAL_FREQUENCY_BINNING)
      {
         newVar.setMeasureLevel(MeasureLevel.Ordinal);
      }

      newVar.setRole(newRole);
      newVar.setStorage(newStorage);
      newVar.setName(rule.getNewName());
      newVar.setDerivedField(true);
      newVar.setReferVarName(orgVar.getName());
      newVar.getTransformRules().clearAllRules();
      newVar.getTransformRules().addUDPRule(rule);
      if (rule.getType() == TransformType.ZERO_INFLATION)
      {
         newVar.setZeroInflated(false);
      }
      return newVar;
   }
}
