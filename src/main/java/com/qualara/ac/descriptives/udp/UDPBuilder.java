/*
 * Runs the user-driven prep pass over a variable list, using per-variable statistics supplied by
 * the caller. executeUDPAlgorithms stores five statistic lists and validates their sizes. It then
 * runs role and measure assignment, trailing-blank trimming, date/time durations, zero inflation,
 * outlier detection and a final constant check, in that fixed order. Each statistic list runs
 * parallel to the scale or categorical index list held by FieldSettings: position i belongs to the
 * variable at full index scaIndexList.get(i) or catIndexList.get(i). Steps that move variables
 * between lists or append derived ones update the index lists, statistic lists, varList and the
 * numScaVar/numCatVar counters together, and later steps rely on that.
 */
package com.qualara.ac.descriptives.udp;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.Outlier;
import com.qualara.ac.descriptives.statistics.univariate.Percentile;
import com.qualara.ac.descriptives.statistics.univariate.PercentileList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.ac.descriptives.transformationrules.DateTimeRule;
import com.qualara.ac.descriptives.transformationrules.OutlierRule;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.TransformType;
import com.qualara.ac.descriptives.transformationrules.TrimBlankRule;
import com.qualara.ac.descriptives.transformationrules.ZeroInflationRule;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class used to execute User Driven Prep(UDP) algorithm. The input fields
 * for user driven prep is index of categorical/scale variables in the variable
 * list. So in this process, the editing, transformation and creation of variables
 * will happen.
 *
 */
public class UDPBuilder {

    private static Logger log = LogManager.getLogger(UDPBuilder.class);
    private UDPSettings udpSettings;
    private FieldSettings fieldSettings;
    private DEVarList varList;
    /**
     * Count of scale variables, used as the loop bound over the scale lists; it starts from
     * FieldSettings and is reset from the index list size whenever a step adds or removes entries.
     */
    private int numScaVar;
    /**
     * Count of categorical variables, kept in step with the categorical index list in the same way
     * as numScaVar.
     */
    private int numCatVar;
    private MetadataAlgorithms metadataAlgorithms;
    private UDPAlgorithms udpAlgorithms;
    /**
     * Builds the statistics of derived variables from the originals; created in the constructor
     * and replaceable through setDerivedStatHelper.
     */
    private DerivedStatHelper derivedStatHelper = null;
    /**
     * Passes each rule's proposed new name through getUniqueName before the name is given to a
     * derived variable.
     */
    private UniqueVarNameGenerator varNameGenerator = null;

    // inputs
    private List<CountStat> catCountStatList = null;
    /**
     * Like the other statistic lists, this may be null when the caller passes null; steps change
     * these lists in place with add, set and remove, and the getters return the same objects.
     */
    private List<CatUniStat> catUniStatList = null;
    private List<CountStat> scaCountStatList = null;
    private List<ScaUniStat> scaUniStatList = null;
    private List<ScaOrdStat> scaOrdStatList = null;

    /**
     * Constructor. Initialize fields.
     * @param inVarList              the variable list that pass user driven prep settings
     */
    public UDPBuilder(UDPSettings udpSettings, FieldSettings fieldSettings, DEVarList inVarList,
            UniqueVarNameGenerator uniqueNameGenerator) {
        // Only references are stored, so varList is the caller's list; later steps modify it in
        // place and getNewVarList returns that same object.
        this.udpSettings = udpSettings;
        this.fieldSettings = fieldSettings;
        this.varList = inVarList;
        // The counts are read once here and are then kept in step with the index lists by each
        // step that changes them.
        this.numScaVar = fieldSettings.getNumOfScaVars();
        this.numCatVar = fieldSettings.getNumOfCatVars();
        metadataAlgorithms = new MetadataAlgorithms(udpSettings);
        udpAlgorithms = new UDPAlgorithms(udpSettings);
        derivedStatHelper = new DerivedStatHelper();
        varNameGenerator = uniqueNameGenerator;
    }

    /**
     * Replaces the helper created in the constructor; it must be set before executeUDPAlgorithms
     * for the derivations to use it.
     */
    public void setDerivedStatHelper(DerivedStatHelper derivedStatHelper) {
        this.derivedStatHelper = derivedStatHelper;
    }

    /**
     * It is used to execute user driven prep algorithm.
     */
    public void executeUDPAlgorithms(List<CountStat> catCountStatList, List<CatUniStat> catUniStatList,
            List<CountStat> scaCountStatList, List<ScaUniStat> scaUniStatList, List<ScaOrdStat> scaOrdStatList) {
        // The order of the steps matters. The metadata step sets the roles and measure levels that
        // isUDPField checks later, and may move scale variables into the categorical lists. Zero
        // inflation runs before outlier detection, so variables it derives are also scanned for
        // outliers. The constant check runs last so it sees every derived field.
        log.trace("execute UDP algorithms");
        // set inputs
        this.catCountStatList = catCountStatList;
        this.catUniStatList = catUniStatList;
        this.scaCountStatList = scaCountStatList;
        this.scaUniStatList = scaUniStatList;
        this.scaOrdStatList = scaOrdStatList;

        // Fails fast before any variable is changed, so a size mismatch leaves varList untouched.
        validateInputStatistics();
        executeMetadataAlgorithms();
        executeTrimTrailingBlanks();
        executeDateTimeAlgorithms();
        executeZeroInflation();
        executeOutlierAlgorithms();
        handlePossibleConstantAfterTransformation();
    }

    /**
     * Returns the list passed to the constructor, now carrying updated roles, measure levels and
     * encoders, plus any derived variables appended at its end.
     */
    public DEVarList getNewVarList() {
        return this.varList;
    }

    // convenient methods to get outputs
    public List<CountStat> getCatCountStatList() {
        return catCountStatList;
    }

    public List<CatUniStat> getCatUniStatList() {
        return catUniStatList;
    }

    public List<CountStat> getScaCountStatList() {
        return scaCountStatList;
    }

    public List<ScaUniStat> getScaUniStatList() {
        return scaUniStatList;
    }

    public List<ScaOrdStat> getScaOrdStatList() {
        return scaOrdStatList;
    }

    /**
     * Each non-null list is checked against the scale or categorical count by
     * DEUtility.isValidStatistics; a null list skips its check, and the first failing list throws
     * ACException with INTERNAL_ERROR.
     */
    private void validateInputStatistics() {
        // check the sca and cat var statistics are valid
        if (scaCountStatList != null && !DEUtility.isValidStatistics(scaCountStatList, numScaVar)) {
            throw new ACException("Invalid scale count statistics", ACMessages.INTERNAL_ERROR);
        }
        if (scaUniStatList != null && !DEUtility.isValidStatistics(scaUniStatList, numScaVar)) {
            throw new ACException("Invalid scale univariate statistics", ACMessages.INTERNAL_ERROR);
        }
        if (scaOrdStatList != null && !DEUtility.isValidStatistics(scaOrdStatList, numScaVar)) {
            throw new ACException("Invalid scale order statistics", ACMessages.INTERNAL_ERROR);
        }
        if (catCountStatList != null && !DEUtility.isValidStatistics(catCountStatList, numCatVar)) {
            throw new ACException("Invalid categorical count statistics", ACMessages.INTERNAL_ERROR);
        }
        if (catUniStatList != null && !DEUtility.isValidStatistics(catUniStatList, numCatVar)) {
            throw new ACException("Invalid categorical univariate statistics", ACMessages.INTERNAL_ERROR);
        }
    }

    // ------------------------ Meta data ---------------------------
    private void executeMetadataAlgorithms() {
        // Assigns roles, then measure levels, then moves scale variables that are now categorical
        // into the categorical lists, and finally refreshes both counters.
        log.trace("Execute meta data discovery/conformance algorithms");

        // "define" derives the role from statistics alone, while "conform" also passes the current
        // role in; any other value leaves roles unchanged.
        String fieldRoleHandling = udpSettings.getFieldRoleHandling();
        if (fieldRoleHandling.equals("define")) {
            // Loop position i selects both the statistics and, through catIndexList, the variable
            // in varList they describe.
            for (int i = 0; i < numCatVar; i++) {
                int fullIndex = fieldSettings.getCatIndexList().get(i);

                VariableRole newRole;
                newRole = metadataAlgorithms.defineFieldRole(catUniStatList.get(i), catCountStatList.get(i));

                // update variable list
                varList.getVar(fullIndex).setRole(newRole);
            }

            for (int i = 0; i < numScaVar; i++) {
                int fullIndex = fieldSettings.getScaIndexList().get(i);

                VariableRole newRole;
                // Scale roles are derived from the ordinal bins, count and univariate statistics
                // plus the storage type.
                newRole = metadataAlgorithms.defineFieldRole(scaOrdStatList.get(i).getBinList(), scaCountStatList
                        .get(i), scaUniStatList.get(i), varList.getVar(fullIndex).getStorage());

                varList.getVar(fullIndex).setRole(newRole);
            }

        } else if (fieldRoleHandling.equals("conform")) {
            for (int i = 0; i < numCatVar; i++) {
                int fullIndex = fieldSettings.getCatIndexList().get(i);

                VariableRole newRole;
                // In conform mode the variable's existing role is passed so it can be weighed
                // against the statistics.
                newRole = metadataAlgorithms
                        .conformFieldRole(catUniStatList.get(i), catCountStatList.get(i), varList.getVar(fullIndex)
                                .getRole());

                // update variable list
                varList.getVar(fullIndex).setRole(newRole);

            }

            for (int i = 0; i < numScaVar; i++) {
                int fullIndex = fieldSettings.getScaIndexList().get(i);

                DEVariable var = varList.getVar(fullIndex);
                VariableRole newRole;
                // Same as define mode for scale variables, with the current role added.
                newRole = metadataAlgorithms.conformFieldRole(scaOrdStatList.get(i).getBinList(), scaCountStatList
                        .get(i), scaUniStatList.get(i), var.getStorage(), var.getRole());

                var.setRole(newRole);
            }
        }

        // similar for meas level
        String measureHandling = udpSettings.getMeasureHandling();
        // Measure levels follow the same define/conform pattern as roles; any other value leaves
        // them unchanged.
        if (measureHandling.equals("define")) {
            for (int i = 0; i < numCatVar; i++) {
                int fullIndex = fieldSettings.getCatIndexList().get(i);

                MeasureLevel newMeasure;
                newMeasure = metadataAlgorithms.defineMeasureLevel(catUniStatList.get(i), catCountStatList.get(i));

                // update variable list
                varList.getVar(fullIndex).setMeasureLevel(newMeasure);
            }

            for (int i = 0; i < numScaVar; i++) {
                int fullIndex = fieldSettings.getScaIndexList().get(i);

                MeasureLevel newMeasure;
                // Scale measure levels are derived from the bins, the count statistic and the
                // storage type; univariate statistics are not used here.
                newMeasure = metadataAlgorithms.defineMeasureLevel(scaOrdStatList.get(i).getBinList(), scaCountStatList
                        .get(i), varList.getVar(fullIndex).getStorage());

                varList.getVar(fullIndex).setMeasureLevel(newMeasure);
            }

        } else if (measureHandling.equals("conform")) {
            for (int i = 0; i < numCatVar; i++) {
                int fullIndex = fieldSettings.getCatIndexList().get(i);

                MeasureLevel newMeasure;
                // The existing measure level is passed so conform mode can keep or override it.
                newMeasure = metadataAlgorithms.conformMeasureLevel(catUniStatList.get(i), catCountStatList.get(i),
                        varList.getVar(fullIndex).getMeasureLevel());

                // update variable list
                varList.getVar(fullIndex).setMeasureLevel(newMeasure);
            }

            for (int i = 0; i < numScaVar; i++) {
                int fullIndex = fieldSettings.getScaIndexList().get(i);

                MeasureLevel newMeasure;
                newMeasure = metadataAlgorithms.conformMeasureLevel(scaOrdStatList.get(i).getBinList(), scaCountStatList
                        .get(i), varList.getVar(fullIndex).getStorage(), varList.getVar(fullIndex).getMeasureLevel());

                varList.getVar(fullIndex).setMeasureLevel(newMeasure);
            }
        }

        // handle the fields that must be categorical/ordinal
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        List<Integer> catIndexList = fieldSettings.getCatIndexList();

        // An explicit Iterator allows it.remove to drop the current entry from scaIndexList during
        // the loop.
        for (Iterator<Integer> it = scaIndexList.iterator(); it.hasNext();) {
            Integer fullIndex = it.next();
            // The position is looked up again because earlier removals shift entries; with full
            // indices [2,5,7], once 2 is moved, 5 sits at position 0. This relies on each full
            // index appearing once.
            int scaIndex = scaIndexList.indexOf(fullIndex);
            if (varList.getVar(fullIndex).isCategorical()) {
                // it should be a category
                CountStat catCountStat = scaCountStatList.get(scaIndex);

                // A fresh categorical encoder receives the copied encoding information, and
                // categorical univariate statistics are then built from the scale bins.
                Encoder catEncoder = EncoderFactory.newCatEncoder();
                DEUtility.copyEncodeInfo(varList.getVar(fullIndex).getEncoder(), catEncoder);
                CatUniStat catUniStat = derivedStatHelper.getDerivedCatUniStat(
                        scaOrdStatList.get(scaIndex).getBinList(), catEncoder, varList.getVar(fullIndex).getStorage());

                // add it into categorical list
                int insPos = -Collections.binarySearch(catIndexList, fullIndex) - 1;
                // A found key yields a result of 0 or more, which maps to a negative insPos, so a
                // full index already in the categorical list is rejected.
                if (insPos < 0) {
                    throw new ACException("error in deriving scale statistics to categorical statistics",
                            ACMessages.INTERNAL_ERROR);
                }
                // The categorical statistic lists may be null when no categorical statistics were
                // passed; they are created here so the positional inserts work.
                if (catCountStatList == null) {
                    catCountStatList = new ArrayList<CountStat>();
                }
                if (catUniStatList == null) {
                    catUniStatList = new ArrayList<CatUniStat>();
                }

                // All three inserts use the same position so the categorical lists stay parallel
                // and sorted by full index.
                catIndexList.add(insPos, fullIndex);
                catCountStatList.add(insPos, catCountStat);
                catUniStatList.add(insPos, catUniStat);
                // remove it from scale list
                varList.getVar(fullIndex).setEncoder(catEncoder);
                // scaIndex was computed before it.remove, so the three statistic removals hit the
                // same position the iterator just dropped.
                it.remove();
                scaCountStatList.remove(scaIndex);
                scaUniStatList.remove(scaIndex);
                scaOrdStatList.remove(scaIndex);
            }
        }

        // Both counters must follow the moves, because every later step loops up to them.
        numScaVar = scaIndexList.size();
        numCatVar = catIndexList.size();
    }

    // ------------------------ trim trailing blanks ---------------------------
    private void executeTrimTrailingBlanks() {
        // Does nothing unless trimming is enabled in the settings.
        if (!udpSettings.isTrimBlank()) {
            return;
        }
        log.trace("Execute trim trailing blanks");

        // Rules are collected first and applied in a second loop, so the collection loop sees
        // unchanged lists. Derived variables are appended in HashMap iteration order, not in
        // position order.
        Map<Integer, TransformRule> indexRuleMap = new HashMap<Integer, TransformRule>();

        List<Integer> catIndexList = fieldSettings.getCatIndexList();

        // determine which string fields actually have trailing blanks
        for (int catIndex = 0; catIndex < numCatVar; catIndex++) {
            Integer fullIndex = catIndexList.get(catIndex);
            DEVariable var = varList.getVar(fullIndex);
            // Only fields that pass isUDPField and have String storage are checked for trailing
            // blanks.
            if (isUDPField(var.getRole(), var.getMeasureLevel()) && var.getStorage() == VariableStorage.String) {
                if (udpAlgorithms.hasTrailingBlanks(var.getEncoder())) {
                    TrimBlankRule rule = new TrimBlankRule(udpSettings.getTrimType());
                    rule.setOriginalName(var.getName());
                    // The rule's proposed name is replaced by a unique one before any variable
                    // takes it.
                    String newName = varNameGenerator.getUniqueName(rule.getNewName());
                    rule.setNewName(newName);
                    indexRuleMap.put(catIndex, rule);
                }
            }
        }

        // for all fields with trailing blanks, need to make up the new variable
        for (Map.Entry<Integer, TransformRule> entry : indexRuleMap.entrySet()) {
            int catIndex = entry.getKey();
            int fullIndex = catIndexList.get(catIndex);
            DEVariable orgVar = varList.getVar(fullIndex);
            TrimBlankRule rule = (TrimBlankRule) entry.getValue();

            CatUniStat orgUniStat = catUniStatList.get(catIndex);
            // The derived categorical statistics and encoder come from the original statistics,
            // the original encoder and the rule, while the count statistic is a clone of the
            // original, so counts carry over.
            Tuple2<CatUniStat, Encoder> newDerivedStat = derivedStatHelper.getDerivedCatUniStat(orgUniStat, orgVar
                    .getEncoder(), rule);
            CountStat newCountStat = catCountStatList.get(catIndex).clone();
            CatUniStat newUniStat = newDerivedStat.first;
            Encoder newEncoder = newDerivedStat.second;

            // A variable that is already derived gets the rule chained onto its own rules and is
            // updated in place under the new name. An original variable is kept, but set to role
            // None, and a new derived variable is appended.
            if (orgVar.isDerivedField()) {
                // add the rule into the rules to apply
                orgVar.getTransformRules().addUDPRule(rule);
                orgVar.setName(rule.getNewName());

                catCountStatList.set(catIndex, newCountStat);
                catUniStatList.set(catIndex, newUniStat);
                orgVar.setEncoder(newEncoder);
            } else {
                // createNewVar clones the original with a reset rule list, so the encoder must be
                // set explicitly afterwards.
                DEVariable newVar = createNewVar(fullIndex, orgVar.getRole(), orgVar.getStorage(), rule);
                // don't forget the catgory value list of original var
                newVar.setEncoder(newEncoder);
                varList.addVar(newVar);
                // The new variable's full index is taken as the last position of varList after the
                // add.
                int newVarIndex = varList.size() - 1;
                // now change the role of original var to none
                orgVar.setRole(VariableRole.None);
                // add the new variable into the category lists
                catCountStatList.add(newCountStat);
                catUniStatList.add(newUniStat);
                catIndexList.add(newVarIndex);
            }
            // The count is refreshed after each entry, so numCatVar stays equal to the index list
            // size.
            numCatVar = catIndexList.size();
        }
    }

    // ------------------------ Date/Time ---------------------------
    private void executeDateTimeAlgorithms() {
        // Runs only if at least one of the date or time duration options is enabled.
        if (!udpSettings.isComputeDateDuration() && !udpSettings.isComputeTimeDuration()) {
            return;
        }
        log.trace("Execute date/time handling");
        Map<Integer, TransformRule> indexRuleMap = new HashMap<Integer, TransformRule>();

        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        for (int scaIndex = 0; scaIndex < numScaVar; scaIndex++) {
            int fullIndex = scaIndexList.get(scaIndex);
            ScaUniStat uniStat = scaUniStatList.get(scaIndex);

            DEVariable var = varList.getVar(fullIndex);
            if (isUDPField(var.getRole(), var.getMeasureLevel())) {
                // Date fields get a rule built from their minimum and maximum, while time fields
                // use only the maximum; storage holds one value, so at most one rule is stored per
                // position.
                if (var.getStorage() == VariableStorage.Date && udpSettings.isComputeDateDuration()) {
                    // it is a date field, derive a date duration rule from its range
                    DateTimeRule rule = udpAlgorithms.getDateTransRule(uniStat.getMin(), uniStat.getMax());
                    rule.setOriginalName(var.getName());
                    String newName = varNameGenerator.getUniqueName(rule.getNewName());
                    rule.setNewName(newName);
                    indexRuleMap.put(scaIndex, rule);
                }
                if (var.getStorage() == VariableStorage.Time && udpSettings.isComputeTimeDuration()) {
                    // it is time field, derive a time duration rule from its maximum
                    DateTimeRule rule = udpAlgorithms.getTimeTransRule(uniStat.getMax());
                    rule.setOriginalName(var.getName());
                    String newName = varNameGenerator.getUniqueName(rule.getNewName());
                    rule.setNewName(newName);
                    indexRuleMap.put(scaIndex, rule);
                }
            }
        }

        // for all fields with rules, need to make up the new variable
        for (Map.Entry<Integer, TransformRule> entry : indexRuleMap.entrySet()) {
            int scaIndex = entry.getKey();
            int fullIndex = scaIndexList.get(scaIndex);
            DEVariable orgVar = varList.getVar(fullIndex);
            DateTimeRule rule = (DateTimeRule) entry.getValue();

            // The count statistic is cloned, while the univariate and ordinal statistics are
            // transformed by the rule; the ordinal result stays null when no ordinal statistic
            // exists.
            CountStat newCountStat = scaCountStatList.get(scaIndex).clone();
            ScaUniStat newUniStat = derivedStatHelper.getDerivedScaUniStat(scaUniStatList.get(scaIndex), rule);
            ScaOrdStat newOrdStat = null;
            if (scaOrdStatList != null && scaOrdStatList.get(scaIndex) != null) {
                newOrdStat = derivedStatHelper.getDerivedScaOrdStat(scaOrdStatList.get(scaIndex), rule);
            }
            // The encoder is also derived through the rule, so encoded values match the
            // transformed field.
            Encoder newEncoder = derivedStatHelper.getDerivedEncoder(orgVar.getEncoder(), rule);
            if (orgVar.isDerivedField()) {
                // add the rule into the rules to apply
                orgVar.getTransformRules().addUDPRule(rule);
                orgVar.setName(rule.getNewName());
                scaCountStatList.set(scaIndex, newCountStat);
                if (scaOrdStatList != null) {
                    scaOrdStatList.set(scaIndex, newOrdStat);
                }
                scaUniStatList.set(scaIndex, newUniStat);
                orgVar.setEncoder(newEncoder);
                // A duration is numeric, so the in-place variable switches its storage to Real.
                orgVar.setStorage(VariableStorage.Real);
            } else {
                // The new derived variable is created with Real storage and keeps the original
                // role, while the original is set to None below.
                DEVariable newVar = createNewVar(fullIndex, orgVar.getRole(), VariableStorage.Real, rule);
                // don't forget the catgory value list of original var
                newVar.setEncoder(newEncoder);
                varList.addVar(newVar);
                int newVarIndex = varList.size() - 1;
                // now change the role of original var to none
                orgVar.setRole(VariableRole.None);
                // add the new variable into the scale lists
                scaCountStatList.add(newCountStat);
                if (scaOrdStatList != null) {
                    scaOrdStatList.add(newOrdStat);
                }
                scaUniStatList.add(newUniStat);
                scaIndexList.add(newVarIndex);
            }
            numScaVar = scaIndexList.size();
        }
    }

    // ------------------------ outliers ---------------------------
    private void executeOutlierAlgorithms() {
        // Runs only when the detection method is "boxplot"; any other value skips this step.
        if (udpSettings.getOutlierDetectionMethod().equals("boxplot")) {
            log.trace("Execute outlier detection");
            /**
             * Outlier handling keeps the original variable and adds a new variable with role None
             * for each field whose values fall outside the boxplot bounds.
             */
            Map<Integer, TransformRule> indexRuleMap = new HashMap<Integer, TransformRule>();

            List<Integer> scaIndexList = fieldSettings.getScaIndexList();
            for (int scaIndex = 0; scaIndex < numScaVar; scaIndex++) {
                int fullIndex = scaIndexList.get(scaIndex);
                DEVariable var = varList.getVar(fullIndex);

                ScaOrdStat ordStat = scaOrdStatList.get(scaIndex);
                PercentileList perctList = ordStat.getPercentileList();
                // The rule's lower and upper bounds are computed from the first and third
                // quartiles.
                Tuple3<Percentile, Percentile, Percentile> quartiles = perctList.getQuartiles();
                OutlierRule rule = udpAlgorithms.getOutlierTransRule(quartiles.first.getValue(), quartiles.third
                        .getValue());
                rule.setOriginalName(var.getName());
                String newName = varNameGenerator.getUniqueName(rule.getNewName());
                rule.setNewName(newName);

                ScaUniStat uniStat = scaUniStatList.get(scaIndex);

                // By default each outlier records only its bound, with missing values elsewhere.
                // When counting is enabled, both outliers are replaced by ones derived from the
                // bins and the rule.
                Outlier lowOutlier = new Outlier(rule.getLowerBound(), MissingValue.getMissing(), MissingValue
                        .getMissing(), MissingValue.getMissing());
                Outlier uppOutlier = new Outlier(rule.getUpperBound(), MissingValue.getMissing(), MissingValue
                        .getMissing(), MissingValue.getMissing());
                if (udpSettings.isCountUniOutlier()) {
                    Tuple2<Outlier, Outlier> outliers = udpAlgorithms.getOutlierCounts(ordStat.getBinList(), rule);
                    lowOutlier = outliers.first;
                    uppOutlier = outliers.second;
                }
                // Outlier information is written to every scale variable's univariate statistics,
                // not only to fields that qualify for a rule.
                uniStat.setLowerOutlier(lowOutlier);
                uniStat.setUpperOutlier(uppOutlier);

                // A rule is kept only for a qualifying field whose observed range crosses a bound
                // and whose handling method is not "markOut". For example, a lower bound of 5 with
                // a minimum of 2 qualifies.
                if (isUDPField(var.getRole(), var.getMeasureLevel())
                        && (rule.getLowerBound() > uniStat.getMin() || rule.getUpperBound() < uniStat.getMax())
                        && !rule.getOutlierHandlingMethod().equals("markOut")) {
                    indexRuleMap.put(scaIndex, rule);
                }
            }

            for (Map.Entry<Integer, TransformRule> entry : indexRuleMap.entrySet()) {
                int scaIndex = entry.getKey();
                int fullIndex = scaIndexList.get(scaIndex);
                // Unlike the other steps, the original variable is left as is, and the new
                // variable is created with role None.
                DEVariable newVar = createNewVar(fullIndex, VariableRole.None,
                        varList.getVar(fullIndex).getStorage(), entry.getValue());

                // The new variable is flagged so its univariate statistics get computed, since
                // none are derived here.
                newVar.setComputeUniStats(true);

                varList.addVar(newVar);
                int newVarIndex = varList.size() - 1;

                // Null placeholders keep the scale lists parallel with scaIndexList; the final
                // constant check skips null ordinal entries.
                scaCountStatList.add(null);
                scaOrdStatList.add(null);
                scaUniStatList.add(null);
                scaIndexList.add(newVarIndex);
                numScaVar = scaIndexList.size();
            }
        }
    }

    // ------------------------ Zero inflation detection ---------------------------
    private void executeZeroInflation() {
        // The map is declared outside the setting check, so when detection is off the apply loop
        // below runs over an empty map.
        Map<Integer, TransformRule> indexRuleMap = new HashMap<Integer, TransformRule>();

        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        if (udpSettings.isZeroInflationDetection()) {
            log.trace("Execute zero inflation detection");
            for (int scaIndex = 0; scaIndex < numScaVar; scaIndex++) {
                int fullIndex = scaIndexList.get(scaIndex);
                ScaOrdStat ordStat = scaOrdStatList.get(scaIndex);
                DEVariable var = varList.getVar(fullIndex);

                if (isUDPField(var.getRole(), var.getMeasureLevel())) {
                    ScaBinList binList = ordStat.getBinList();
                    // The zero-inflated flag is recorded on every qualifying field, whether or not
                    // handling is enabled.
                    boolean isZeroInflated = udpAlgorithms.isZeroInflated(binList);
                    var.setZeroInflated(isZeroInflated);
                    // only need to transform the original variable when 1) it is zero inflated, 2) user wants to
                    // transform it, and 3) there is at least one bin in data.
                    if (isZeroInflated && udpSettings.isZeroInflationHandling() && binList.size() > 0) {
                        // The weight of the first bin is passed to the rule.
                        ScaBin firstBin = binList.get(0);
                        ZeroInflationRule rule = new ZeroInflationRule(firstBin.getWeight());
                        rule.setOriginalName(var.getName());
                        String newName = varNameGenerator.getUniqueName(rule.getNewName());
                        rule.setNewName(newName);
                        indexRuleMap.put(scaIndex, rule);
                    }
                }
            }
        }

        // for all fields with rules, need to make up the new variable
        for (Map.Entry<Integer, TransformRule> entry : indexRuleMap.entrySet()) {
            int scaIndex = entry.getKey();
            int fullIndex = scaIndexList.get(scaIndex);
            DEVariable orgVar = varList.getVar(fullIndex);
            ZeroInflationRule rule = (ZeroInflationRule) entry.getValue();

            CountStat newCountStat = null;
            ScaUniStat newUniStat = null;
            ScaOrdStat newOrdStat = null;

            // Each derived statistic is built only when its list exists. The ordinal and
            // univariate ones are derived from varList and the full index rather than from the
            // stored statistic.
            if (scaCountStatList != null) {
                newCountStat = derivedStatHelper.getDerivdScaCountStat(scaCountStatList.get(scaIndex), rule);
            }
            if (scaOrdStatList != null) {
                newOrdStat = derivedStatHelper.getDerivdScaOrdStat(varList, fullIndex, rule);
            }
            if (scaUniStatList != null) {
                newUniStat = derivedStatHelper.getDerivdScaUniStat(varList, fullIndex, rule);
            }

            // Already derived variables are updated in place with the chained rule and new name;
            // original variables are kept with role None and a new derived variable is appended.
            if (orgVar.isDerivedField()) {
                // add the rule into the rules to apply
                orgVar.getTransformRules().addUDPRule(rule);
                orgVar.setName(rule.getNewName());

                if (scaCountStatList != null) {
                    scaCountStatList.set(scaIndex, newCountStat);
                }
                if (scaOrdStatList != null) {
                    scaOrdStatList.set(scaIndex, newOrdStat);
                }
                if (scaUniStatList != null) {
                    scaUniStatList.set(scaIndex, newUniStat);
                }

                if (newCountStat != null) {
                    // Predelete a field when the number of missing values for the field exceeds the threshold.
                    if (MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings
                            .getFieldRoleMissingValueThreshold())) {
                        orgVar.setRole(VariableRole.None);
                    }

                    // If the percentage of missing values for a field exceeds this threshold value, set the measure
                    // level of the field to Typeless, which marks it as out of range.
                    if (MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings
                            .getMeasureLevelMissingValueThreshold())) {
                        orgVar.setMeasureLevel(MeasureLevel.Typeless);
                    }
                }
            } else {
                // The new variable keeps the original role and storage; createNewVar clears its
                // zero-inflated flag.
                DEVariable newVar = createNewVar(fullIndex, orgVar.getRole(), orgVar.getStorage(), rule);
                varList.addVar(newVar);
                int newVarIndex = varList.size() - 1;
                // now change the role of original var to none
                orgVar.setRole(VariableRole.None);
                // add the new variable into the scale lists
                if (scaCountStatList != null) {
                    scaCountStatList.add(newCountStat);
                }
                if (scaOrdStatList != null) {
                    scaOrdStatList.add(newOrdStat);
                }
                if (scaUniStatList != null) {
                    scaUniStatList.add(newUniStat);
                }

                // Both missing-value thresholds are tested against the derived count: exceeding
                // the role threshold sets role None, and exceeding the measure threshold sets
                // Typeless.
                if (newCountStat != null) {
                    // Predelete a field when the number of missing values for the field exceeds the threshold.
                    if (MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings
                            .getFieldRoleMissingValueThreshold())) {
                        newVar.setRole(VariableRole.None);
                    }
                    // If the percentage of missing values for a field exceeds this threshold value, set the measure
                    // level of the field to Typeless, which marks it as out of range.
                    if (MetadataUtils.isMissingValuesAboveThreshold(newCountStat, udpSettings
                            .getMeasureLevelMissingValueThreshold())) {
                        newVar.setMeasureLevel(MeasureLevel.Typeless);
                    }
                }

                // Unlike the other steps, the index entry is appended after the statistics, but
                // all lists still end up the same length.
                scaIndexList.add(newVarIndex);
            }
            numScaVar = scaIndexList.size();
        }
    }

    /**
     * Returns false for role None or RecordId, or for measure level Typeless, and true otherwise.
     * Variables set to None by an earlier step are therefore skipped by the later ones.
     */
    private boolean isUDPField(VariableRole role, MeasureLevel measure) {
        boolean result = true;
        if (role == VariableRole.None || role == VariableRole.RecordId || measure == MeasureLevel.Typeless) {
            // the out of range varaible won't qualify to be a UDP field
            result = false;
        }
        return result;
    }

    /**
     * Clones the original at orgIndex, applies the given role, storage and the rule's new name,
     * marks it derived with a back reference to orgIndex, and resets its rules to just this one.
     * It does not add the variable to varList.
     */
    private DEVariable createNewVar(int orgIndex, VariableRole newRole, VariableStorage newStorage,
            TransformRule rule) {
        DEVariable newVar = varList.getVar(orgIndex).clone();
        newVar.setRole(newRole);
        newVar.setStorage(newStorage);
        newVar.setName(rule.getNewName());
        newVar.setDerivedField(true);
        newVar.setReferVarIndex(orgIndex);
        newVar.getTransformRules().clearAllRules();
        newVar.getTransformRules().addUDPRule(rule);

        // A zero-inflation-derived variable is stored without the zero mass, so it is not flagged
        // as zero inflated.
        if (rule.getType() == TransformType.ZERO_INFLATION) {
            newVar.setZeroInflated(false);
        }
        return newVar;
    }

    /**
     * Sets role None for derived fields whose statistics show only one value; original fields are
     * left unchanged.
     */
    private void handlePossibleConstantAfterTransformation() {
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        // The position counters walk the statistic lists in step with the index lists, which the
        // earlier steps kept parallel.
        int catIndex = 0;
        for (Integer fullIndex : catIndexList) {
            DEVariable var = varList.getVar(fullIndex);
            if (var.isDerivedField() && catUniStatList != null) {
                CatUniStat uniStat = catUniStatList.get(catIndex);
                // A null entry, such as an outlier placeholder, is skipped rather than treated as
                // constant.
                if (uniStat != null && MetadataUtils.isOnlyOneValueInData(uniStat.getDistributions())) {
                    var.setRole(VariableRole.None);
                }
            }
            catIndex++;
        }
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        int scaIndex = 0;
        for (Integer fullIndex : scaIndexList) {
            DEVariable var = varList.getVar(fullIndex);
            // Scale fields are judged by their ordinal bins, so a derived field without ordinal
            // statistics is never changed here.
            if (var.isDerivedField() && scaOrdStatList != null) {
                ScaOrdStat ordStat = scaOrdStatList.get(scaIndex);
                if (ordStat != null && MetadataUtils.isOnlyOneValueInData(ordStat.getBinList())) {
                    var.setRole(VariableRole.None);
                }
            }
            scaIndex++;
        }
    }
}
