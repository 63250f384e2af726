/*
 * Collects per-field statistics from PMML and STATXML containers and uses them to screen candidate
 * predictors: identity role, constant range, missing share, coefficient of variation,
 * equal-frequency bins, category counts and majorities, imputation values, case totals and
 * association with the target. Setting a container runs parseContainer, which passes each readable
 * container to readXML; readXML keeps the parsed PMML document and the STATXML field, summary,
 * bivariate and record-count processors. Each per-variable getter first returns any value cached
 * in a RecordStats under the variable name; otherwise it derives the value from the parsed XML and
 * usually caches it. The isCheckingContainer flag decides whether fallback defaults are cached as
 * well. checkStatistics calls these getters in a fixed order and then drops the parsed XML, so
 * later answers come from the caches, the setters, or the serialized form that writeObject writes
 * and readObject restores.
 */
package com.qualara.ac.srf.extractstats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.srf.VarFilteredReason;
import com.qualara.ac.srf.base.SRFMessageService;
import com.qualara.ac.srf.extractstats.saxhelper.BivariateSummaries;
import com.qualara.ac.srf.extractstats.saxhelper.BivariateSummariesSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.DerivedFieldsSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.DerivedVariable;
import com.qualara.ac.srf.extractstats.saxhelper.DiscretizeBin;
import com.qualara.ac.srf.extractstats.saxhelper.Extension;
import com.qualara.ac.srf.extractstats.saxhelper.Field;
import com.qualara.ac.srf.extractstats.saxhelper.FieldSummaries;
import com.qualara.ac.srf.extractstats.saxhelper.FieldSummariesSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.FieldsSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.Range;
import com.qualara.ac.srf.extractstats.saxhelper.RecordCountsSAXProcessor;
import com.qualara.ac.srf.extractstats.saxhelper.Value;
import com.qualara.ac.srf.extractstats.saxhelper.Values;
import com.qualara.ac.srf.extractstats.xmlUtils.AbstractXMLStreamParser;
import com.qualara.ac.srf.extractstats.xmlUtils.PMML;
import com.qualara.ac.srf.extractstats.xmlUtils.PMMLParser;
import com.qualara.ac.srf.extractstats.xmlUtils.StatXML;
import com.qualara.ac.srf.extractstats.xmlUtils.StatXMLParser;
import com.qualara.ac.srf.i18n.Messages;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class stores the data statistics information from container. Also the calculation of data statistics of
 * individual field based on datasource, like equal frequency binning result, missing value percentage etc.
 */
public class StatsInfo implements ACSerializable, Cloneable {
    private static final long serialVersionUID = 839273982043322693L;

    /**
     * Entry names that readXML uses when the container's entry set yields no name.
     */
    private static final String PMML = "PMML.xml";
    private static final String STATXML = "StatXML.xml";

    /**
     * Source of the containers that parseContainer reads; it is neither serialized nor compared in
     * equals.
     */
    private ContainerChannel containerChannel;

    /**
     * Parsed PMML document; getEqualFreqBinning and getBVDerivedName read its derived variables.
     */
    private PMML pmml;
    /**
     * Parsed STATXML document; readXML copies four processors out of it, and afterwards only those
     * processors are read, serialized and compared.
     */
    private StatXML statxml;
    /**
     * STATXML field descriptions, giving role, measure, range, listed values and the target field.
     */
    private FieldsSAXProcessor fields = null;
    /**
     * STATXML per-field summaries, giving counts plus continuous or discrete statistics.
     */
    private FieldSummariesSAXProcessor fieldsSummary = null;
    private BivariateSummariesSAXProcessor bivSummaries;
    private RecordCountsSAXProcessor recordCounts;
    private Variable target;
    /**
     * Target categories mapped to counts, filled either from the STATXML distribution summary or,
     * in checkStatistics, with a zero count for each known category.
     */
    private Map<String, Long> targetCategories;
    /**
     * Association-interestingness index per predictor name, built once by
     * getAssociationInterestnessIndexes from the input fields current at that call.
     */
    private Map<String, Double> interestnessOfAssociationIndexes;

    /**
     * Cached totals; a null or zero value makes the getters recompute the total from the target's
     * field summary on every call.
     */
    private Integer totalNumberOfCases = null;
    private Integer totalFreqCount = null;
    /**
     * Set by checkStatistics; when true, getters also cache their fallback answers for variables
     * absent from the STATXML, and isIdentityVariable caches its result.
     */
    private boolean isCheckingContainer = false;

    /**
     * Names of candidate predictors; checkStatistics removes filtered names from this same list
     * object.
     */
    private List<String> inputFields;
    /**
     * Per-variable cache keyed by the name passed to the getters and setters; each entry holds
     * whatever statistics have been derived or set so far.
     */
    private Map<String, RecordStats> mapVariablesInfo = new HashMap<String, RecordStats>();

    private static final Logger log = LogManager.getLogger(StatsInfo.class);

    /**
     * Constructor of <code>StatsInfo</code>.
     */
    public StatsInfo() {
        // Only this constructor creates an empty input list; the container constructor leaves
        // inputFields null until a setter or checkStatistics supplies one.
        inputFields = new ArrayList<String>();
    }

    public StatsInfo(ContainerChannel inputContainer) {
        // Parses the container at once, so the statistics are available as soon as construction
        // returns.
        setContainer(inputContainer);
    }

    /**
     * Returns the Container.
     * 
     * @return The Container.
     */
    public ContainerChannel getContainer() {
        return containerChannel;
    }

    /**
     * Set the Container and parse the data.
     * 
     * @param containerChannel
     *            The container.
     */
    public void setContainer(ContainerChannel containerChannel) {
        this.containerChannel = containerChannel;
        // Parsing adds to the current state rather than replacing it: cached per-variable values
        // stay, and a document kind absent from this container keeps its earlier value.
        parseContainer();
    }

    /**
     * Update the inputFields
     * 
     * @param inputs
     *            a list of string of input features.
     */
    public void setInputPredictors(List<String> inputs) {
        // Stores the caller's list itself, so checkStatistics later removes filtered names from
        // that same list.
        inputFields = inputs;
    }

    /**
     * Filter out the un-qualify predictors from <code>inputFields</code>
     * 
     * @param inputFields
     *            a list of input features.
     * @param varList
     *            the <code>VarList</code>
     * @param settings
     *            extraction settings
     * @param filteredInputs
     *            list for the filtered field according to data statistics.
     * @param reasons
     *            list for the reasons why the fields were filtered.
     * @param isWarning
     *            specify the warning message should be sent out or not.
     * @param isCheckingContainer
     *            specify the container should be checked or not.
     * @return True, checking the statistics successfully, otherwise, return false.
     */
    public boolean checkStatistics(List<String> inputFields,
            VarList varList,
            SRFSettings settings,
            List<String> filteredInputs,
            List<VarFilteredReason> reasons,
            boolean isWarning,
            boolean isCheckingContainer) {
        // A null argument keeps the list already held; otherwise the argument list becomes the
        // held list and is modified at the end.
        this.inputFields = inputFields != null ? inputFields : this.inputFields;
        // Keeps the previously set target when the VarList has none.
        this.target = varList.getTarget() != null ? varList.getTarget() : target;
        this.isCheckingContainer = isCheckingContainer;

        // Each name goes through the tests in a fixed order and stops at the first one that
        // filters it, so filteredInputs and reasons grow together and the reason at any index
        // belongs to the name at that index.
        for (String varName : this.inputFields) {
            // Names already in filteredInputs are skipped without a second reason, whether the
            // caller added them or an earlier occurrence of the same name did.
            if (filteredInputs.indexOf(varName) >= 0) {
                continue;
            }
            if (isIdentityVariable(varName)) {
                filteredInputs.add(varName);
                reasons.add(VarFilteredReason.IDENTITY_VAR);
                continue;
            }
            if (isConstantVariable(varName)) {
                filteredInputs.add(varName);
                reasons.add(VarFilteredReason.CONSTANT_VAR);
                continue;
            }
            // The missing share is a fraction of all records: 10 missing out of 100 gives 0.1, and
            // the field is filtered only when that exceeds the missing-value threshold. Null and
            // NaN never filter.
            Double missingPerencetage = getMissingValuePercentage(varName);
            if (missingPerencetage != null && !Double.isNaN(missingPerencetage)
                    && missingPerencetage > settings.getMissingValueThreshold()) {
                filteredInputs.add(varName);
                reasons.add(VarFilteredReason.TOOM_MUCH_MISSING_VAR);
                continue;
            }
            // Continuous fields are screened by coefficient of variation and binning; all other
            // fields are screened by category majority and category count.
            if (varList.getVar(varName).isContinuous()) {
                // A coefficient below the threshold marks a field with too little spread relative
                // to its mean.
                Double coefficient = getAbsoluteCoefficientOfVariation(varName);
                if (coefficient != null && !Double.isNaN(coefficient)
                        && coefficient < settings.getCoefficientThreshold()) {
                    filteredInputs.add(varName);
                    reasons.add(VarFilteredReason.TOO_SMALL_COEFFICIENT_VAR);
                    continue;
                }
                // Fewer than two equal-frequency bins cannot split the field. When screening a
                // container the field is only filtered; otherwise the whole check fails.
                if (getEqualFreqBinning(varName) == null || getEqualFreqBinning(varName).size() < 2) {
                    if (isCheckingContainer) {
                        filteredInputs.add(varName);
                        reasons.add(VarFilteredReason.STATS_BINNING_INCOMPLETE);
                        continue;
                    }
                    printWarning(Messages.DE_GET_BINNING_FAILED, varName, isWarning);
                    return false;
                }
            } else {
                // A single category whose share exceeds the majority threshold filters the field;
                // for example, shares of 70, 20 and 10 give a maximum of 70 to compare.
                Double populationPercentage = getMaxCategoryPopulationPercentageValue(varName);
                if (populationPercentage != null && !Double.isNaN(populationPercentage)
                        && populationPercentage > settings.getCategoryMajorityThreshold()) {
                    filteredInputs.add(varName);
                    reasons.add(VarFilteredReason.OVERWHELMING_MAJORITY_VAR);
                    continue;
                }
                // Categorical inputs must have categories: a null list aborts the check, while a
                // list longer than the threshold only filters the field.
                List<String> varCats = getVarCategories(varName);
                if (varCats == null) {
                    printWarning(Messages.DE_GET_CATEGORIES_FAILED, varName, isWarning);
                    return false;
                }
                if (varCats.size() > settings.getCategoryCountThreshold()) {
                    filteredInputs.add(varName);
                    reasons.add(VarFilteredReason.TOO_MUCH_CATEGORIES_VAR);
                    continue;
                }
            }
            // Every retained input must have an imputation value (mean/median or mode); if one
            // cannot be found, the check aborts.
            if (getMissingValue(varName) == null) {
                printWarning(Messages.DE_GET_MEAN_MEDIAN_FAILED, varName, isWarning);
                return false;
            }

        }

        // Both totals are read from the target's field summary, so the target must be set by this
        // point.
        if (getTotalNumOfCases() == null) {
            printWarning(Messages.DE_GET_TOTAL_COUNT_FAILED, null, isWarning);
            return false;
        }
        if (getTotalFreqCount() == null) {
            printWarning(Messages.DE_GET_TOTAL_WEIGHTED_COUNT_FAILED, null, isWarning);
            return false;
        }

        // Association indexes are required only when variables are selected by weighted sampling.
        if (settings.isSelectVariablesByWeightedSamplingTag() && getAssociationInterestnessIndexes() == null) {
            printWarning(Messages.DE_GET_INTERESTINGNESS_INDEXES_FAILED, null, isWarning);
            return false;
        }
        // Only a categorical target needs category and imputation data.
        if (target.isCategorical()) {
            if (settings.isHandleImbalanceDataTag()) {
                // With imbalance handling the counted distribution is needed; its keys become the
                // target's cached category list, in the map's iteration order.
                Map<String, Long> targetDist = getTargetCategories();
                if (targetDist == null) {
                    printWarning(Messages.DE_GET_TARGET_DISTRIBUTION_FAILED, null, isWarning);
                    return false;
                }
                setVarCategories(Arrays.asList(targetDist.keySet().toArray(new String[0])), target.getName());
            } else {
                List<String> cats = getVarCategories(target.getName());
                if (cats == null) {
                    printWarning(Messages.DE_GET_TARGET_FAILED, null, isWarning);
                    return false;
                }
                // Without imbalance handling the counts are not needed, so each known category is
                // recorded with a zero count.
                this.targetCategories = new HashMap<String, Long>();
                for (String cat : cats) {
                    this.targetCategories.put(cat, 0l);
                }
            }
            if (getMissingValue(target.getName()) == null) {
                printWarning(Messages.DE_GET_MEAN_MEDIAN_FAILED, target.getName(), isWarning);
                return false;
            }
        }

        // Filtered names leave the input list only after every check has passed. An early false
        // return leaves inputFields unchanged, while filteredInputs and reasons keep whatever was
        // added.
        this.inputFields.removeAll(filteredInputs);
        // The parsed XML is dropped once screening succeeds. Later getter calls answer from
        // mapVariablesInfo and the other cached fields, and a variable not cached yet takes its
        // getter's fallback path.
        statxml = null;
        fields = null;
        fieldsSummary = null;
        bivSummaries = null;
        recordCounts = null;
        pmml = null;
        return true;
    }

    /**
     * Sends the message only when isWarning is true; a null varName selects the message form
     * without a variable argument.
     */
    private void printWarning(Messages messages, String varName, boolean isWarning) {
        SRFMessageService message = SRFMessageService.getIntance();
        if (isWarning) {
            if (varName == null) {
                message.sendWarningMessage(messages);
            } else {
                message.sendWarningMessage(messages, varName);
            }
        }
    }

    /**
     * Clear all the data statistics information.
     */
    public void clear() {
        // Resets all statistics and caches and leaves inputFields null rather than empty; the
        // container channel is kept, so parseContainer can load the XML again.
        statxml = null;
        fields = null;
        fieldsSummary = null;
        bivSummaries = null;
        recordCounts = null;
        pmml = null;
        mapVariablesInfo.clear();
        totalNumberOfCases = null;
        totalFreqCount = null;
        targetCategories = null;
        target = null;
        inputFields = null;
        interestnessOfAssociationIndexes = null;

    }

    /**
     * Parse the container
     */
    public void parseContainer() {
        // Reads every container the channel yields, in iteration order, so a later PMML or STATXML
        // container overwrites what an earlier one set. A null channel or iterator leaves the
        // state unchanged.
        if (containerChannel != null) {
            ContainerIterator iterator = containerChannel.getContainerIterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    ReadableContainer readableContainer = iterator.next();
                    readXML(readableContainer);
                }
            }
        }
    }

    /**
     * Read the PMML or STATXML content of a container.
     * 
     * @param readableContainer
     *            The container to read.
     * @return False if the container is null, otherwise true.
     */
    public boolean readXML(ReadableContainer readableContainer) {
        if (readableContainer == null) {
            return false;
        }
        // The container is opened before its entry set is read and closed at the end, whether or
        // not its name is recognized.
        readableContainer.open();

        Set<String> entries = readableContainer.getEntriesSet();
        String fileName = null;
        // Only the first entry is read, so which entry that is depends on the set's iteration
        // order; an empty set falls back to the default entry name.
        if (entries != null && entries.iterator() != null && entries.iterator().hasNext()) {
            fileName = entries.iterator().next();
        }
        // The container name, compared case-insensitively, picks the parser; a container with any
        // other name is opened and closed without parsing, and the method still returns true.
        if (readableContainer.getName().equalsIgnoreCase("PMML")) {
            AbstractXMLStreamParser xmlParser = new PMMLParser();
            fileName = fileName == null ? PMML : fileName;
            pmml = (PMML) xmlParser.parseXML(readableContainer.getEntry(fileName).getData());
        } else if (readableContainer.getName().equalsIgnoreCase("STATXML")) {
            AbstractXMLStreamParser xmlParser = new StatXMLParser();
            fileName = fileName == null ? STATXML : fileName;
            statxml = (StatXML) xmlParser.parseXML(readableContainer.getEntry(fileName).getData());
            // The STATXML processors are copied into their own fields because the getters,
            // serialization and equals use those fields, not the statxml document.
            bivSummaries = statxml.getBivariateSummaries();
            fields = statxml.getFields();
            fieldsSummary = statxml.getFieldsSummaries();
            recordCounts = statxml.getRecordCounts();
        }
        IOUtils.close(new Closeable[]{readableContainer});
        return true;
    }

    /**
     * @param varName
     *            The variable name.
     * @return True if the variable is an identity variable, which could be looked up in the STATXML, otherwise, return
     *         false.
     */
    public Boolean isIdentityVariable(String varName) {
        // Unlike most getters here, this one stores a new RecordStats only at the end, and only
        // when screening a container.
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
        } else {
            if (stats.getIdentityFlag() != null) {
                return stats.getIdentityFlag();
            }
        }

        Boolean ret = false;
        if (fields != null) {
            Field field = fields.getFieldByName(getDerivedName(varName));
            if (field != null) {
                // A field counts as identity when its STATXML role is recordId, compared
                // case-insensitively; a field not found is not identity.
                ret = "recordId".equalsIgnoreCase(field.getRole());
            }
        }
        // Outside container screening the answer is false and nothing is cached, even when the
        // STATXML marks the field as recordId.
        if (!isCheckingContainer) {
            return false;
        }
        mapVariablesInfo.put(varName, stats);
        stats.setIdentityFlag(ret);
        return ret;
    }

    /**
     * @param isIdentityVariable
     *            The flag value.
     * @param varName
     *            The variable name.
     */
    public void SetIsIdentityVariable(boolean isIdentityVariable, String varName) {
        // Setters like this create the cache entry on demand. Because getters return cached values
        // first, a value set here takes precedence over what the XML would give.
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        stats.setIdentityFlag(isIdentityVariable);
    }

    /**
     * 
     * @param varName
     *            The variable name.
     * @return The <code>AbstractImputingMissingValue</code> of the variable.
     */
    public AbstractImputingMissingValue getMissingValue(String varName) {
        // A cached imputation value is returned as is; otherwise the field summary supplies one,
        // which is cached only if it is usable.
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        } else {
            if (stats.getImputingMissingValue() != null) {
                return stats.getImputingMissingValue();
            }
        }
        Object statExt;
        AbstractImputingMissingValue imputingMissingValue = null;
        if (fieldsSummary != null) {
            FieldSummaries.FieldSummary fieldSummary = fieldsSummary.getFieldSummaryByName(getDerivedName(varName));
            if (fieldSummary != null) {
                // Continuous statistics are checked first, so a summary that holds both kinds
                // yields a mean/median value, never a mode.
                statExt = fieldSummary.getContinuousStatisticsExt();
                if (statExt != null) {
                    imputingMissingValue = new ContinousImputingMissingValue();
                    ((ContinousImputingMissingValue) imputingMissingValue).setVarName(varName);
                    ((ContinousImputingMissingValue) imputingMissingValue)
                            .setMean(((FieldSummaries.ContinuousStatisticsExt) statExt).getMean());
                    List<FieldSummaries.Percentile> percnetiles = ((FieldSummaries.ContinuousStatisticsExt) statExt)
                            .getPercentiles().getPercentile();
                    if (percnetiles != null) {
                        for (FieldSummaries.Percentile percentile : percnetiles) {
                            // The median is the percentile whose rank is exactly 0.5: for ranks
                            // 0.25, 0.5 and 0.75 only the score at 0.5 is used, and if several
                            // entries have rank 0.5 the last one wins.
                            if (0.5 == percentile.getRank().doubleValue()) {
                                ((ContinousImputingMissingValue) imputingMissingValue)
                                        .setMedian(percentile.getScore());
                            }
                        }
                    }
                    // A value with neither mean nor median gives null and is not cached, so a
                    // later call tries again.
                    if (((ContinousImputingMissingValue) imputingMissingValue).getMean() == null
                            && ((ContinousImputingMissingValue) imputingMissingValue).getMedian() == null) {
                        return null;
                    }
                    stats.setImputingMissingValue(imputingMissingValue);
                    return imputingMissingValue;
                }

                statExt = fieldSummary.getDiscreteStatisticsExt();
                if (statExt != null) {
                    imputingMissingValue = new CategoricaImputingMissingValue();
                    ((CategoricaImputingMissingValue) imputingMissingValue).setVarName(varName);
                    String mode = ((FieldSummaries.DiscreteStatisticsExt) statExt).getMode();
                    // Without a mode there is no categorical imputation, so null is returned and
                    // nothing is cached.
                    if (mode == null) {
                        return null;
                    }

                    ((CategoricaImputingMissingValue) imputingMissingValue).setMode(mode);
                    stats.setImputingMissingValue(imputingMissingValue);
                    return imputingMissingValue;
                }

            }
        }

        // No summary, or a summary with neither statistics section, gives null; checkStatistics
        // treats that as a failure.
        return null;
    }

    /**
     * @param imputingMissingValue
     *            The imputing missing value, which is stored as a copy.
     * @param varName
     *            The variable name.
     */
    public void setImputingMissingValue(AbstractImputingMissingValue imputingMissingValue, String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        // Stores the result of clone() rather than the argument object.
        stats.setImputingMissingValue(imputingMissingValue.clone());
    }

    /**
     * 
     * @param varName
     *            The variable name.
     * @return The equal frequency Binning info of a continuous field
     */
    public List<DiscretizeBin> getEqualFreqBinning(String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        } else {
            // A cached bin list, even an empty one, is returned without searching the PMML.
            if (stats.getEqualFrequencyBinning() != null) {
                if (stats.getEqualFrequencyBinning() != null) {
                    return stats.getEqualFrequencyBinning();
                }
            }
        }

        if (pmml != null) {
            DerivedFieldsSAXProcessor derivedVarsProcessor = pmml.getDerivedVariables();
            if (derivedVarsProcessor != null) {
                List<DerivedVariable> derivedVars = derivedVarsProcessor.getDerivedVariables();
                if (derivedVars != null) {
                    // Collects the variable's own name plus every derived variable whose field
                    // reference names this variable, compared case-insensitively, so bins defined
                    // on a one-step derivative are found too.
                    List<String> derivedNames = new ArrayList<String>();
                    derivedNames.add(varName);
                    for (DerivedVariable dv : derivedVars) {
                        Extension ext = dv.getExtension();
                        if (ext != null && varName.equalsIgnoreCase(ext.getFieldRef()) && dv.getName() != null) {
                            derivedNames.add(dv.getName());
                        }
                    }

                    // The outer loop runs over derived variables, so the first equal-frequency
                    // binning in document order that refers to any collected name wins. For a
                    // field age with a derived field age_t, a binning on age_t is found just like
                    // one on age.
                    for (DerivedVariable dv : derivedVars) {
                        for (String name : derivedNames) {
                            Extension ext = dv.getExtension();
                            if (ext != null && TransformationType.equalFreqBinning.equals(ext.getTransformationType())
                                    && name.equalsIgnoreCase(ext.getFieldRef())) {
                                stats.setEqualFrequencyBinning(dv.getLstDiscretize());
                                return dv.getLstDiscretize();
                            }
                        }
                    }

                }
            }
        }
        // Nothing is cached on failure, so each call repeats the PMML search until bins are found
        // or set.
        return null;
    }

    /**
     * @param equalBinnings
     *            The equal frequency binning result.
     * @param varName
     *            The variable name.
     */
    public void setEqualFrequencyBinning(List<DiscretizeBin> equalBinnings, String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        stats.setEqualFrequencyBinning(equalBinnings);
    }

    /**
     * Builds the target from the STATXML target field only when none is set, then keeps it for
     * later calls.
     */
    private Variable getTarget() {
        // use the target if it is already set
        if (target != null) {
            return target;
        }
        // otherwise build it from the target field of the STATXML
        if (fields != null) {
            Field fd = fields.getTargetField();
            // The name, display label and measure level all come from the STATXML field
            // description.
            target = new Variable(fd.getName(), fd.getDisplayLabel(), MeasureLevel.fromString(fd.getMeasure()));
            return target;
        }
        return null;
    }

    /**
     * set the target.
     * 
     * @param target
     *            The target variable.
     */
    public void setTarget(Variable target) {
        this.target = target;
    }

    /**
     * @return The association indexes between each input field and the target field
     */
    public Map<String, Double> getAssociationInterestnessIndexes() {
        // Once built, the map is reused even if inputFields changes later.
        if (interestnessOfAssociationIndexes != null) {
            return interestnessOfAssociationIndexes;
        }
        if (bivSummaries != null) {
            interestnessOfAssociationIndexes = new HashMap<String, Double>();
            // Each current input gets an entry: the asso_Inte statistic of its bivariate summary
            // with the target, or 0 when that statistic is absent.
            for (String predictor : inputFields) {
                BivariateSummaries.BivariateSummary bivSummary = bivSummaries.getBivariateSummaryByName(
                        getBVDerivedName(predictor), getBVDerivedName(target.getName()));
                Double value = bivSummary.getStatisticByName("asso_Inte");
                if (value != null) {
                    interestnessOfAssociationIndexes.put(predictor, value);
                    continue;
                }
                interestnessOfAssociationIndexes.put(predictor, 0d);
            }
        }
        // Null when no bivariate summaries were parsed and no map was set.
        return interestnessOfAssociationIndexes;
    }

    /**
     * @param interestnessOfAssociationIndexes
     *            Set the map of association interestness indexes between predictors and target.
     */
    public void setAssociationInterestnessIndexes(Map<String, Double> interestnessOfAssociationIndexes) {
        this.interestnessOfAssociationIndexes = interestnessOfAssociationIndexes;
    }

    /**
     * @return The total number of cases
     */
    public Integer getTotalNumOfCases() {
        // Zero is treated like unset, so a zero total is recomputed on each call.
        if (totalNumberOfCases != null && 0 != totalNumberOfCases) {
            return totalNumberOfCases;
        }

        // The target's unweighted valid count is truncated to an int, so 1234.0 becomes 1234; a
        // missing summary gives 0.
        totalNumberOfCases = getTotalValidCountOfTarget(target.getName()).intValue();

        return totalNumberOfCases;
    }

    /**
     * @param totalCasesNumber
     *            The total number value of the cases.
     */
    public void setTotalNumberOfCases(Integer totalCasesNumber) {
        totalNumberOfCases = totalCasesNumber;
    }

    /**
     * @return The total weighed count
     */
    public Integer getTotalFreqCount() {
        if (totalFreqCount != null && 0 != totalFreqCount) {
            return totalFreqCount;
        }

        // Same as the case total, but it uses the summary's valid count, which the javadoc calls
        // the weighted count.
        totalFreqCount = getTotalValidFreqCountOfTarget(target.getName()).intValue();

        return totalFreqCount;
    }

    /**
     * Set the total frequency counts.
     * 
     * @param totalFreqCount
     *            The total frequency count(weighted counts)
     */
    public void setTotalFreqCount(Integer totalFreqCount) {
        this.totalFreqCount = totalFreqCount;
    }

    /**
     * @param varName
     *            The variable name.
     * @return the absolute coefficient of variation of a continuous field
     */
    public Double getAbsoluteCoefficientOfVariation(String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        } else {
            if (stats.getAbsoluteCoefficientOfVariation() != null) {
                return stats.getAbsoluteCoefficientOfVariation();
            }
        }
        if (fieldsSummary != null) {
            FieldSummaries.FieldSummary fieldSummary = fieldsSummary.getFieldSummaryByName(getDerivedName(varName));

            if (fieldSummary != null) {
                Object statExt = fieldSummary.getContinuousStatisticsExt();
                if (statExt != null) {
                    // The sign is dropped so that only magnitude is compared: -0.3 becomes 0.3.
                    // Null and NaN are cached unchanged and never filter in checkStatistics.
                    Double absCoefficientOfVariation = ((FieldSummaries.ContinuousStatisticsExt) statExt)
                            .getCoefficientVariation();
                    if (absCoefficientOfVariation != null && !Double.isNaN(absCoefficientOfVariation)) {
                        absCoefficientOfVariation = Math.abs(absCoefficientOfVariation);
                    }
                    stats.setAbsoluteCoefficientOfVariation(absCoefficientOfVariation);
                    return absCoefficientOfVariation;
                }

            }
        }
        // For a field missing from the summaries the fallback is 1, cached only when screening a
        // container.
        if (!isCheckingContainer) {
            return 1d;
        }
        // if we could not find the variable in the dataset, then just return the absolute coefficient of variation
        // as 1
        stats.setAbsoluteCoefficientOfVariation(1d);
        return 1d;
    }

    /**
     * 
     * @param absoluteCoefficientOfVariantoin
     *            Set the absolute Coeffifcient of variantion.
     * @param varName
     *            The variable name.
     */
    public void setAbsoluteCoefficientOfVariation(Double absoluteCoefficientOfVariantoin, String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        stats.setAbsoluteCoefficientOfVariation(absoluteCoefficientOfVariantoin);
    }

    /**
     * @param varName
     *            The variable name.
     * @return any categories value if find, otherwise return null.
     */
    public List<String> getVarCategories(String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        } else {
            if (stats.getCategoryValues() != null) {
                return stats.getCategoryValues();
            }
        }
        // Continuous fields have no category list and give null. The continuity check and the
        // field lookup use the same name because getDerivedName returns its argument.
        if (fields != null && !isContinousVar(this.getDerivedName(varName))) {
            Field field = fields.getFieldByName(varName);
            if (field != null) {
                Values values = field.getValues();

                if (values != null) {
                    List<Value> valueLists = values.getValues();

                    if (valueLists != null) {
                        List<String> ret = new ArrayList<String>();
                        // Category strings keep the order of the field's Values element.
                        for (Value value : valueLists) {
                            ret.add(value.getValue());
                        }
                        // The list is cached; a field without a Values element gives a null that
                        // is not cached.
                        stats.setCategoryValues(ret);
                        return ret;
                    }
                }
            }
        }
        return null;
    }

    /**
     * @param catsValues
     *            Set the category values.
     * @param varName
     *            The variable name.
     */
    public void setVarCategories(List<String> catsValues, String varName) {

        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        stats.setCategoryValues(catsValues);
    }

    /**
     * @return the categories of the target field with their counts
     */
    public Map<String, Long> getTargetCategories() {
        // A cached map, whether parsed or set, is returned first.
        if (targetCategories != null) {
            return targetCategories;
        }
        if (fieldsSummary != null) {
            // Goes through getTarget, so the target can be taken from the STATXML when none was
            // set.
            String targetName = this.getDerivedName(getTarget().getName());
            FieldSummaries.FieldSummary fieldSummary = fieldsSummary.getFieldSummaryByName(targetName);

            if (fieldSummary != null) {
                FieldSummaries.DiscreteStatisticsExt statsExt = fieldSummary.getDiscreteStatisticsExt();
                if (statsExt != null) {
                    FieldSummaries.DistributionSummary distSummary = statsExt.getDistributionSummary();
                    if (distSummary != null) {
                        List<FieldSummaries.Category> cats = distSummary.getCategory();

                        if (cats != null) {
                            Map<String, Long> ret = new HashMap<String, Long>();
                            for (FieldSummaries.Category cat : cats) {
                                // If a category value appears twice, the count of the last
                                // occurrence is kept.
                                ret.put(cat.getValue(), cat.getCount().longValue());
                            }
                            targetCategories = ret;
                            return ret;
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * @param targetCats
     *            Set the categories values for the target
     */
    public void setTargetCategories(Map<String, Long> targetCats) {
        this.targetCategories = targetCats;
    }

    /**
     * @param varName
     *            The variable name.
     * @return the max category population percentage value
     */
    public Double getMaxCategoryPopulationPercentageValue(String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        } else {
            if (stats.getMaxCategoryPopulationPercentageValue() != null) {
                return stats.getMaxCategoryPopulationPercentageValue();
            }
        }
        if (fieldsSummary != null) {
            FieldSummaries.FieldSummary fieldSummary = fieldsSummary.getFieldSummaryByName(getDerivedName(varName));
            if (fieldSummary != null) {
                FieldSummaries.DiscreteStatisticsExt statsExt = fieldSummary.getDiscreteStatisticsExt();
                if (statsExt != null) {
                    FieldSummaries.DistributionSummary distSummary = statsExt.getDistributionSummary();
                    if (distSummary != null) {
                        List<FieldSummaries.Category> cats = distSummary.getCategory();
                        if (cats != null) {
                            // Scans for the largest category percentage. An empty category list
                            // leaves retMax null, which is returned; a cached null counts as
                            // absent, so the next call scans again.
                            Double retMax = null;
                            for (FieldSummaries.Category cat : cats) {
                                if (retMax == null || cat.getPercentage() > retMax) {
                                    retMax = cat.getPercentage();
                                }
                            }
                            stats.setMaxCategoryPopulationPercentageValue(retMax);
                            return retMax;
                        }
                    }
                }
            }
        }
        // A field with no discrete distribution falls back to 0, cached only when screening a
        // container.
        if (!isCheckingContainer) {
            return 0d;
        }
        stats.setMaxCategoryPopulationPercentageValue(0d);
        return 0d;
    }

    /**
     * @param maxPercentage
     *            Set the max category population percentage value.
     * @param varName
     *            The variable name.
     */
    public void setMaxCategoryPopulationPercentageValue(Double maxPercentage, String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        stats.setMaxCategoryPopulationPercentageValue(maxPercentage);
    }

    /**
     * @return The valid count of the target field
     */
    public Double getTotalValidCountOfTarget(String varName) {
        // Reads the unweighted valid count; a field missing from the summaries, or a summary
        // without the count, gives 0.
        if (fieldsSummary != null) {
            FieldSummaries.FieldSummary fieldSummary = fieldsSummary.getFieldSummaryByName(getDerivedName(varName));
            if (fieldSummary != null) {
                Integer count = fieldSummary.getUnweightedValid();
                Double validCount = (count == null) ? 0 : count.doubleValue();
                return validCount;
            }
        }
        return 0d;
    }

    /**
     * @return The total weighted Count of the field
     */
    public Double getTotalValidFreqCountOfTarget(String varName) {
        // Same lookup as the unweighted total, but it reads the summary's valid count.
        if (fieldsSummary != null) {
            FieldSummaries.FieldSummary fieldSummary = fieldsSummary.getFieldSummaryByName(getDerivedName(varName));
            if (fieldSummary != null) {

                Integer count = fieldSummary.getValidCount();
                Double validCount = (count == null) ? 0 : count.doubleValue();
                return validCount;
            }
        }
        return 0d;
    }

    /**
     * @param varName
     *            The variable name.
     * @return the missing value percentage of a field
     */
    public Double getMissingValuePercentage(String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        } else {
            if (stats.getMissingValuePercentage() != null) {
                return stats.getMissingValuePercentage();
            }
        }
        if (fieldsSummary != null) {
            FieldSummaries.FieldSummary fieldSummary = fieldsSummary.getFieldSummaryByName(getDerivedName(varName));
            if (fieldSummary != null) {
                Integer count = fieldSummary.getValidCount();
                // A null valid or invalid count becomes positive infinity, which makes the
                // denominator infinite and the result 0; a null missing count becomes 0.
                Double validCount = (count == null) ? Double.POSITIVE_INFINITY : count.doubleValue();

                count = fieldSummary.getInvalidCount();
                Double invalidCount = (count == null) ? Double.POSITIVE_INFINITY : count.doubleValue();

                count = fieldSummary.getMissingCount();
                Double missingCount = (count == null) ? 0d : count.doubleValue();

                // For 90 valid, 0 invalid and 10 missing records the result is 10 / 100 = 0.1. If
                // all three counts are 0 the result is 0/0 = NaN, which is cached and never
                // filters in checkStatistics.
                Double percentValue = missingCount / (validCount + invalidCount + missingCount);
                stats.setMissingValuePercentage(percentValue);
                return percentValue;
            }
        }
        // A field absent from the summaries gets 0, cached only when screening a container.
        if (!isCheckingContainer) {
            return 0d;
        }

        stats.setMissingValuePercentage(0d);
        return 0d;
    }

    /**
     * @param percentValue
     *            The missing value percentage.
     * @param varName
     *            The variable name.
     */
    public void setMissingValuePercentage(Double percentValue, String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        stats.setMissingValuePercentage(percentValue);
    }

    /**
     * @param varName
     *            The variable name.
     * @return True if and the field is a constant field, which could be looked up in STATXML. Otherwise, return false.
     */
    public Boolean isConstantVariable(String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        } else {
            if (stats.getIsConstantVariable() != null) {
                return stats.getIsConstantVariable();
            }
        }

        if (fields != null) {
            Field field = fields.getFieldByName(this.getDerivedName(varName));
            if (field != null) {

                // A continuous field is constant when its range minimum equals its maximum; any
                // other field is constant when it lists at most one value.
                if (isContinousVar(this.getDerivedName(varName))) {
                    Range range = field.getRange();
                    if (range != null) {
                        Double minimum = range.getMinValue();
                        Double maximum = range.getMaxValue();
                        if (minimum != null && maximum != null) {
                            if (minimum.equals(maximum)) {
                                stats.setIsConstantVariable(true);
                                return true;
                            }
                            stats.setIsConstantVariable(false);
                            return false;
                        }
                        // A range missing either bound is cached as not constant, while a missing
                        // range falls through to the fallback below.
                        stats.setIsConstantVariable(false);
                        return false;
                    }
                } else {
                    Values values = field.getValues();
                    if (values != null) {
                        Integer count = values.getCount();
                        if (count != null) {
                            // A count of 0 also counts as constant.
                            boolean ret = count <= 1;
                            stats.setIsConstantVariable(ret);
                            return ret;
                        }
                    }
                }

            }
        }
        // Unknown fields, and fields whose range or value count is absent, are reported as not
        // constant; this is cached only when screening a container.
        if (!isCheckingContainer) {
            return false;
        }
        stats.setIsConstantVariable(false);
        return false;
    }

    /**
     * @param isConstant
     *            Set the boolean value for is constant.
     * @param varName
     *            The variable name.
     */
    public void setIsConstantVariable(Boolean isConstant, String varName) {
        RecordStats stats = mapVariablesInfo.get(varName);
        if (stats == null) {
            stats = new RecordStats();
            mapVariablesInfo.put(varName, stats);
        }
        stats.setIsConstantVariable(isConstant);
    }

    private boolean isContinousVar(String varName) {
        if (fields != null) {
            Field field = fields.getFieldByName(varName);
            if (field != null) {
                // The measure is matched case-insensitively; a field not in the STATXML counts as
                // not continuous.
                return "continuous".equalsIgnoreCase(field.getMeasure());
            }
        }
        return false;
    }

    /**
     * Return the derived variable name.
     * 
     * @param varName
     *            The field's name.
     * @return the field's name itself.
     */
    public String getDerivedName(String varName) {
        // Returns its argument unchanged, so every lookup made through it uses the caller's name.
        return varName;
    }

    /**
     * Get the derived field name of a predictor, if the derived field is present in the STATXML fields.
     * 
     * @param varName
     *            The variable name.
     * @return The derived name
     */
    public String getBVDerivedName(String varName) {
        if (pmml != null) {
            // Uses the PMML derived variable for this name only if the STATXML also lists a field
            // with the derived name; otherwise, or when there is no PMML, the name is returned
            // unchanged.
            DerivedVariable var = pmml.getDerivedVariable(varName);
            // if the derived variable is not in the statxml, then use the varName itself
            if (var != null && fields != null && fields.getFieldByName(var.getName()) != null) {
                return var.getName();
            }
            return varName;
        }
        return varName;
    }

    /**
     * Writes fields in a fixed order that readObject reads back in the same order, so any change
     * must be made in both. The statxml document, the container channel and isCheckingContainer
     * are not written.
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        SRFStatisticsCollectionUtils.writeObject(PMML.class, pmml, dataOutput);
        SRFStatisticsCollectionUtils.writeObject(BivariateSummariesSAXProcessor.class, bivSummaries, dataOutput);
        SRFStatisticsCollectionUtils.writeObject(FieldsSAXProcessor.class, fields, dataOutput);
        SRFStatisticsCollectionUtils.writeObject(FieldSummariesSAXProcessor.class, fieldsSummary, dataOutput);
        SRFStatisticsCollectionUtils.writeObject(RecordCountsSAXProcessor.class, recordCounts, dataOutput);
        SRFStatisticsCollectionUtils.writeMapObject(RecordStats.class, mapVariablesInfo, dataOutput);

        SRFStatisticsCollectionUtils.writeMapLongObject(targetCategories, dataOutput);
        SRFStatisticsCollectionUtils.writeConvertedString(totalNumberOfCases, dataOutput);
        SRFStatisticsCollectionUtils.writeConvertedString(totalFreqCount, dataOutput);
        SRFStatisticsCollectionUtils.writeObject(Variable.class, target, dataOutput);
        SRFStatisticsCollectionUtils.writePrimitiveObjectList(inputFields, dataOutput);
        SRFStatisticsCollectionUtils.writeMapDoubleObject(interestnessOfAssociationIndexes, dataOutput);

    }

    /**
     * Replaces every serialized field, including the cache map; fields that are not serialized
     * keep their current values, and the same instance is returned.
     */
    public Object readObject(DataInput dataInput) throws IOException {
        this.pmml = SRFStatisticsCollectionUtils.readObject(PMML.class, dataInput);
        this.bivSummaries = SRFStatisticsCollectionUtils.readObject(BivariateSummariesSAXProcessor.class, dataInput);
        this.fields = SRFStatisticsCollectionUtils.readObject(FieldsSAXProcessor.class, dataInput);
        this.fieldsSummary = SRFStatisticsCollectionUtils.readObject(FieldSummariesSAXProcessor.class, dataInput);
        this.recordCounts = SRFStatisticsCollectionUtils.readObject(RecordCountsSAXProcessor.class, dataInput);
        this.mapVariablesInfo = SRFStatisticsCollectionUtils.readHashMapObject(RecordStats.class, dataInput);

        this.targetCategories = SRFStatisticsCollectionUtils.readHashMapLongObject(dataInput);
        this.totalNumberOfCases = SRFStatisticsCollectionUtils.readStringInt(dataInput);
        this.totalFreqCount = SRFStatisticsCollectionUtils.readStringInt(dataInput);
        this.target = SRFStatisticsCollectionUtils.readObject(Variable.class, dataInput);
        this.inputFields = SRFStatisticsCollectionUtils.readPrimitiveObjectList(dataInput, String.class);

        this.interestnessOfAssociationIndexes = SRFStatisticsCollectionUtils.readHashMapDoubleObject(dataInput);

        return this;
    }

    /**
     * Instances are equal when their parsed processors, inputs, caches, totals and target
     * categories match. Targets are compared by name only; statxml, the channel and
     * isCheckingContainer are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        StatsInfo other = (StatsInfo) obj;
        if (bivSummaries == null) {
            if (other.bivSummaries != null)
                return false;
        } else if (!bivSummaries.equals(other.bivSummaries))
            return false;
        if (fields == null) {
            if (other.fields != null)
                return false;
        } else if (!fields.equals(other.fields))
            return false;
        if (fieldsSummary == null) {
            if (other.fieldsSummary != null)
                return false;
        } else if (!fieldsSummary.equals(other.fieldsSummary))
            return false;
        if (inputFields == null) {
            if (other.inputFields != null)
                return false;
        } else if (!inputFields.equals(other.inputFields))
            return false;
        if (interestnessOfAssociationIndexes == null) {
            if (other.interestnessOfAssociationIndexes != null)
                return false;
        } else if (!interestnessOfAssociationIndexes.equals(other.interestnessOfAssociationIndexes))
            return false;
        if (mapVariablesInfo == null) {
            if (other.mapVariablesInfo != null)
                return false;
        } else if (!mapVariablesInfo.equals(other.mapVariablesInfo))
            return false;
        if (pmml == null) {
            if (other.pmml != null)
                return false;
        } else if (!pmml.equals(other.pmml))
            return false;
        if (recordCounts == null) {
            if (other.recordCounts != null)
                return false;
        } else if (!recordCounts.equals(other.recordCounts))
            return false;
        if (target == null) {
            if (other.target != null)
                return false;
        } else if (!target.getName().equals(other.target.getName()))
            return false;
        if (targetCategories == null) {
            if (other.targetCategories != null)
                return false;
        } else if (!targetCategories.equals(other.targetCategories))
            return false;
        if (totalFreqCount == null) {
            if (other.totalFreqCount != null)
                return false;
        } else if (!totalFreqCount.equals(other.totalFreqCount))
            return false;
        if (totalNumberOfCases == null) {
            if (other.totalNumberOfCases != null)
                return false;
        } else if (!totalNumberOfCases.equals(other.totalNumberOfCases))
            return false;
        return true;
    }

    /**
     * Returns the held list itself, so changes made through it affect this object.
     */
    public List<String> getinputFields() {
        return this.inputFields;
    }

    /**
     * Same effect as setInputPredictors: the list is stored as given.
     */
    public void setMiningFields(List<String> inputFields) {
        this.inputFields = inputFields;
    }
}
