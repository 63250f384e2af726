/*
 * Builds an output DataModel from an input DataModel, the DEVarList of variables and univariate
 * statistics computed elsewhere. A caller constructs the helper, calls setUnivariateStatistics,
 * then calls createDataModel, which builds record counts, one Field per variable and the dataset
 * summaries in that order. Until the statistics are set, the lists are null, so record counts come
 * out null and field summaries are copied from the input. Each statistics list is indexed by a
 * variable's position in the scale or categorical index list of FieldSettings, not by its full
 * field index; getUniStat turns out-of-range positions, including -1, into null. Every output
 * object is an anonymous subclass whose initializer block assigns the inherited fields directly.
 */
package com.qualara.ac.descriptives.output;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.InterQuartMean;
import com.qualara.ac.descriptives.statistics.univariate.Outlier;
import com.qualara.ac.descriptives.statistics.univariate.Percentile;
import com.qualara.ac.descriptives.statistics.univariate.PercentileList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.PlainValue;
import com.qualara.datamodel.PlainValues;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.Structure;
import com.qualara.datamodel.ValueLabels;
import com.qualara.datamodel.dataSummaries.Category;
import com.qualara.datamodel.dataSummaries.Cluster;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.DiscreteStat;
import com.qualara.datamodel.dataSummaries.DistributionSummary;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datamodel.dataSummaries.OverallSummaries;
import com.qualara.datamodel.dataSummaries.Percentiles;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is to create/update the DataModel.
 *
 */
public class DataModelHelper {
    /**
     * Supplies the scale and categorical index lists that map full field indexes to statistics
     * positions, and the basic-summary flag that limits which statistics are written.
     */
    private FieldSettings fieldSettings = null;
    private DEVarList deVarList = null;
    /**
     * Read for the includeNotValid, includeUMiss and maxNOfDistinctValues settings; every use
     * checks it for null and falls back to leaving the values unset or false.
     */
    private ParamParser paramParser = null;

    /**
     * Entry i of each scale list belongs to the field whose full index is
     * fieldSettings.getScaIndexList().get(i); the two categorical lists pair the same way with
     * getCatIndexList(). All five stay null until setUnivariateStatistics is called.
     */
    private List<CountStat> scaCountStatList = null;
    private List<ScaUniStat> scaUniStatList = null;
    private List<ScaOrdStat> scaOrdStatList = null;
    private List<CountStat> catCountStatList = null;
    private List<CatUniStat> catUniStatList = null;

    /**
     * Creates a <code>DataModelHelper</code> instance
     *
     * @param params
     *            the parameters
     * @param fieldSettings
     *            field settings
     * @param deVarList
     *            the DEVarList
     */
    public DataModelHelper(Parameters params, FieldSettings fieldSettings, DEVarList deVarList) {
        this.paramParser = ParamParser.getParser(params);
        this.fieldSettings = fieldSettings;
        this.deVarList = deVarList;
    }

    /**
     * Sets the univariate statistics
     *
     * @param scaCountStatList
     *            the scale count statistics
     * @param scaUniStatList
     *            the scale univariate statistics
     * @param scaOrdStatList
     *            the scale ordinal statistics
     * @param catCountStatList
     *            the category count statistics
     * @param catUniStatList
     *            category univariate statistics
     */
    public void setUnivariateStatistics(List<CountStat> scaCountStatList, List<ScaUniStat> scaUniStatList,
            List<ScaOrdStat> scaOrdStatList, List<CountStat> catCountStatList, List<CatUniStat> catUniStatList) {
        // Only the list references are stored, so later changes the caller makes to these lists
        // show up in any DataModel built afterwards.
        this.scaCountStatList = scaCountStatList;
        this.scaUniStatList = scaUniStatList;
        this.scaOrdStatList = scaOrdStatList;
        this.catCountStatList = catCountStatList;
        this.catUniStatList = catUniStatList;
    }

    /**
     * Creates the output DataModel
     *
     * @param inDataModel
     *            the input DataModel
     * @return a new DataModel
     */
    public DataModel createDataModel(final DataModel inDataModel) {
        // The initializer runs in the order written: formats and groups are taken from the input
        // as they are, then record counts, then fields and summaries are rebuilt. createFields
        // dereferences the input Fields, so the input model must have them.
        DataModel result = new DataModel() {
            {
                this.fieldFormats = inDataModel.getFieldFormats();
                this.fieldGroups = inDataModel.getFieldGroups();
                this.recordCounts = createRecordCounts();
                this.fields = createFields(inDataModel.getFields());
                this.dataSummaries = createDatasetSummaries(inDataModel.getDataSummaries());
            }
        };
        return result;
    }

    /**
     * Creates a <code>RecordCounts</code> instance
     *
     * @return a new RecordCounts
     */
    public RecordCounts createRecordCounts() {
        // Only the first CountStat supplies the totals, and the scale list wins over the
        // categorical one. For example, with an empty scale list and three categorical count
        // stats, catCountStatList.get(0) supplies the totals.
        CountStat countStat;
        if ((this.scaCountStatList != null) && !this.scaCountStatList.isEmpty()) {
            countStat = this.scaCountStatList.get(0);
        } else if ((this.catCountStatList != null) && !this.catCountStatList.isEmpty()) {
            countStat = this.catCountStatList.get(0);
        } else {
            countStat = null;
        }
        RecordCounts result = null;
        // With no count statistics in either list, the method returns null rather than a
        // RecordCounts holding zeros.
        if (countStat != null) {
            result = new RecordCounts() {
                {
                    // Totals come from the chosen stat; droppedCount is fixed at 0 while the
                    // weighted-dropped and bad-weight counts are left null.
                    this.weightedCount = countStat.getWeightedTotalCount();
                    this.unweightedCounts = countStat.getUnweightedTotalCount();
                    this.droppedCount = 0d;
                    this.weightedDroppedCount = (Double)null;
                    this.badWeightCount = (Double)null;
                }
            };
        }
        return result;
    }

    /**
     * Creates a <code>Fields</code> instance
     *
     * @param fields
     *            the input Fields
     * @return a new Fields
     */
    public Fields createFields(final Fields fields) {
        Fields result = new Fields() {
            {
                this.isCaseSensitive = fields.isCaseSensitive();
                this.isCaseSensitiveSet = fields.isCaseSensitiveSet();

                // The first count variables are paired by position with the input fields.
                // Variables past the input count get a Field built from the variable alone. For
                // example, 5 input fields and 7 variables give indexes 5 and 6 a null input field.
                int count = fields.getNumberOfFields();
                for (int i=0; i<count; ++i) {
                    Field field = createField(fields.getField(i), i);
                    addField(field);
                }
                for (int i=count; i<deVarList.size(); ++i) {
                    Field field = createField(null, i);
                    addField(field);
                }
            }
        };
        return result;
    }

    /**
     * Creates a <code>Field</code> instance
     *
     * @param field
     *            the input Field
     * @param index
     *            the field index
     * @return a new Field
     */
    public Field createField(final Field field, final int index) {
        // The variable at this index, not the input field, decides name, label, measure, role and
        // storage, so renamed or retyped variables show their new values.
        final DEVariable var = this.deVarList.getVar(index);
        Field result = new Field() {
            {
                // Base field, sub-role and maximum string length can only be carried over when an
                // input field exists; new variables leave them unset.
                if (field != null) {
                    this.baseField = field.getBaseField();
                    this.subRole = field.getSubRole();
                    this.maxStringLength = field.getMaxStringLength();
                }
                this.name = var.getName();
                this.displayLabel = var.getLabel();
                this.measure = VarListHelper.toMeasureLevel(var);
                this.role = VarListHelper.toRole(var);
                this.storage = VarListHelper.toStorageType(var);

                // A list variable's encoder is cast to ListEncoder. Depth and element count are
                // copied only when positive, so a zero value leaves the Field's own default in
                // place.
                if (var.isList()) {
                    this.structure = Structure.LIST;
                    ListEncoder listEncoder = (ListEncoder)var.getEncoder();
                    if (listEncoder.getDepth() > 0) {
                        this.depth = listEncoder.getDepth();
                    }
                    if (listEncoder.getElementCount() > 0) {
                        this.elementCount = listEncoder.getElementCount();
                    }
                }

                BaseFieldContent baseContent = null;
                if (field != null) {
                    baseContent = field.getBaseFieldContent();
                }
                // The same index is passed on so the content looks up the same variable and
                // statistics position as this Field.
                this.baseFieldContent = createBaseFieldContent(baseContent, index);
            }
        };
        return result;
    }

    /**
     * Creates a <code>BaseFieldContent</code> instance
     *
     * @param fieldContent
     *            the input BaseFieldContent
     * @param index
     *            the field index
     * @return a new BaseFieldContent
     */
    public BaseFieldContent createBaseFieldContent(final BaseFieldContent fieldContent, final int index) {
        final DEVariable var = this.deVarList.getVar(index);
        BaseFieldContent result = new BaseFieldContent() {
            {
                // Format, model field and display labels are carried over from the input content;
                // with no input content they stay unset.
                if (fieldContent != null) {
                    if (!var.isStorageChanged()) {
                        //keep the input format only while the storage is unchanged
                        this.fieldFormat = fieldContent.getFieldFormat();
                    }
                    this.modelField = fieldContent.getModelField();
                    this.displayLabels = fieldContent.getDisplayLabels();
                }
                // Missing-value definitions are always rebuilt from the variable's encoder, never
                // copied from the input.
                this.missingValues = VarListHelper.createMissingValues(var.getEncoder());

                if (var.isContinuous()) {
                    // indexOf turns the full field index into a position in the scale statistics
                    // lists; a field not in the list gives -1, which getUniStat maps to null.
                    List<Integer> scaIndexList = fieldSettings.getScaIndexList();
                    Integer scaIndex = scaIndexList.indexOf(index);
                    ScaUniStat uniStat = getUniStat(scaUniStatList, scaIndex);
                    // With fresh statistics, the range is set only when both min and max are
                    // non-missing. The old continuous statistics are cleared, and the new values
                    // go to the FieldSummary that createFieldSummaries builds for this field.
                    if (uniStat != null) {
                        if (!MissingValue.isMissing(uniStat.getMin()) && !MissingValue.isMissing(uniStat.getMax())) {
                            this.range = VarListHelper.createRange(uniStat.getMin(), uniStat.getMax());
                        }
                        this.continuousStatistics = null;
                    } else {
                        this.continuousStatistics = (fieldContent != null) ? fieldContent.getContinuousStatistics() : null;
                    }
                } else if (var.isCategorical()) {
                    // Valid values are always rebuilt from the encoder, with the flag setting
                    // passed along.
                    this.values = VarListHelper.createValidValues(var.getEncoder(), var.isFlag());

                    List<Integer> catIndexList = fieldSettings.getCatIndexList();
                    Integer catIndex = catIndexList.indexOf(index);
                    CatUniStat uniStat = getUniStat(catUniStatList, catIndex);
                    // Same choice as for scale fields: fresh categorical statistics clear the old
                    // discrete statistics, otherwise the input's are kept.
                    if (uniStat != null) {
                        this.discreteStatistics = null;
                    } else {
                        this.discreteStatistics = (fieldContent != null) ? fieldContent.getDiscreteStatistics() : null;
                    }
                }
            }
        };
        return result;
    }

    /**
     * Creates a <code>ValueLabels</code> instance
     *
     * @param encoder
     *            the variable's encoder
     * @return a new ValueLabels
     */
    public ValueLabels createValueLabels(final Encoder encoder) {
        // Category codes run from 0 to count - 1. With count 3, codes 0, 1 and 2 are decoded, and
        // each gives one PlainValue with its value and label. A count of zero or less returns null
        // instead of empty labels.
        final int count = encoder.getNumOfCategories();
        ValueLabels result = null;
        if (count > 0) {
            result = new ValueLabels() {
                {
                    plainValues = new PlainValues() {
                        {
                            for (int i=0; i<count; ++i) {
                                DataVal dataVal = encoder.decode(i);
                                String label = encoder.getLabelOfValue(i);
                                PlainValue plainValue = new PlainValue() {
                                    {
                                        this.value = VarListHelper.getDataVal(dataVal);
                                        this.displayLabel = label;
                                    }
                                };
                                plainValues.add(plainValue);
                            }
                        }
                    };
                }
            };
        }
        return result;
    }

    /**
     * Creates a <code>DatasetSummaries</code> instance
     *
     * @param inSummaries
     *            the input DatasetSummaries
     * @return a new DatasetSummaries
     */
    public DatasetSummaries createDatasetSummaries(final DatasetSummaries inSummaries) {
        // Both parts are built even when the input has no summaries; the null is passed on, so
        // only field summaries with fresh statistics appear.
        DatasetSummaries result = new DatasetSummaries() {
            {
                if (inSummaries != null) {
                    this.overallSummaries = createOverallSummaries(inSummaries.getOverallSummaries());
                    this.fieldSummaries = createFieldSummaries(inSummaries.getFieldSummaries());
                } else {
                    this.overallSummaries = createOverallSummaries(null);
                    this.fieldSummaries = createFieldSummaries(null);
                }
            }
        };
        return result;
    }

    /**
     * Creates <code>OverallSummaries</code> instance.
     *
     * @param inOverSummaries
     *            the input OverallSummaries
     * @return a new OverallSummaries
     */
    public OverallSummaries createOverallSummaries(final OverallSummaries inOverSummaries) {
        OverallSummaries result = new OverallSummaries() {
            {
                // Always marked current. The two include flags come from the parameters, and the
                // input OverallSummaries is not read.
                this.current = true;
                if (paramParser != null) {
                    this.includeNotValid = paramParser.getBool("includeNotValid");
                    this.includeUMissing = paramParser.getBool("includeUMiss");
                }
            }
        };
        return result;
    }

    /**
     * Creates <code>FieldSummaries</code> instance.
     *
     * @param inFieldSums
     *            the input FieldSummaries
     * @return a new FieldSummaries
     */
    public FieldSummaries createFieldSummaries(final FieldSummaries inFieldSums) {
        FieldSummaries result = new FieldSummaries() {
            {
                // The loop walks the variables, not the input summaries, so an input summary whose
                // name matches no variable is not carried over. Output order follows the variable
                // order.
                for (int i=0; i<deVarList.size(); ++i) {
                    DEVariable deVar = deVarList.getVar(i);
                    String name = deVarList.getVar(i).getName();

                    //generated variable should be skipped
                    if (deVar.isTimeVarTransed()) {
                        continue;
                    }

                    // A field with at least one fresh statistic gets a newly built summary; any
                    // other field reuses the input FieldSummary object found by name, if there is
                    // one.
                    if (hasUpdatedFieldSummaries(i)) {
                        int scaIndex = fieldSettings.getScaIndexList().indexOf(i);
                        // The scale and categorical checks are separate, and each adds its own
                        // summary when the index is found in its list.
                        if (scaIndex != -1) {
                            CountStat cntStat = getUniStat(scaCountStatList, scaIndex);
                            ScaUniStat uniStat = getUniStat(scaUniStatList, scaIndex);
                            ScaOrdStat ordStat = getUniStat(scaOrdStatList, scaIndex);
                            this.fieldSummaries.add(createFieldSummary(name, cntStat, uniStat, ordStat));
                        }
                        int catIndex = fieldSettings.getCatIndexList().indexOf(i);
                        if (catIndex != -1) {
                            CountStat cntStat = getUniStat(catCountStatList, catIndex);
                            CatUniStat uniStat = getUniStat(catUniStatList, catIndex);
                            // The categorical summary takes the whole variable because
                            // createDiscreteStat needs its encoder, ordinal flag and name.
                            this.fieldSummaries.add(createFieldSummary(deVar, cntStat, uniStat));
                        }
                    } else {
                        if (inFieldSums != null) {
                            FieldSummary sum = inFieldSums.getFieldSummary(name);
                            if (sum != null) {
                                this.fieldSummaries.add(sum);
                            }
                        }
                    }
                }
            }
        };
        return result;
    }

    /**
     * Creates <code>FieldSummary</code> instance.
     *
     * @param name
     *            the variable name
     * @param cntStat
     *            the CountStat object
     * @param uniStat
     *            the ScaUniStat object
     * @param ordStat
     *            the ScaOrdStat object
     * @return a new FieldSummary
     */
    public FieldSummary createFieldSummary(final String name, final CountStat cntStat, final ScaUniStat uniStat, final ScaOrdStat ordStat) {
        // Builds a scale field's summary: the include flags, the name, the counts, and continuous
        // statistics from the uni and ordinal stats.
        FieldSummary result = new FieldSummary() {
            {
                this.current = true;
                if (paramParser != null) {
                    this.includeNotValid = paramParser.getBool("includeNotValid");
                    this.includeUMissing = paramParser.getBool("includeUMiss");
                }
                this.fieldName = name;
                // Counts are weighted doubles cast to int, which truncates them, so a weighted
                // valid count of 12.7 becomes 12. In basic mode only the weighted valid and
                // missing counts are written; otherwise the unweighted and invalid counts are
                // written as well.
                if (cntStat != null) {
                    if (fieldSettings.isOnlyCalcBasicDataSummary()) {
                        this.validCount = (int)cntStat.getWeightedValidCount();
                        this.missingCount = (int)cntStat.getWeightedMissingCount();
                    } else {
                        this.validCount = (int)cntStat.getWeightedValidCount();
                        this.unweightedValid = (int)cntStat.getUnweightedValidCount();
                        this.invalidCount = (int)cntStat.getWeightedInvalidCount();
                        this.unweightedInvalid = (int)cntStat.getUnweightedInvalidCount();
                        this.missingCount = (int)cntStat.getWeightedMissingCount();
                        this.unweightedMissing = (int)cntStat.getUnweightedMissingCount();
                    }
                }
                // Left null when both the uni and the ordinal stat are null.
                this.continuousStatisticsExt = createContinuousStatEx(uniStat, ordStat);
            }
        };
        return result;
    }

    /**
     * Creates <code>FieldSummary</code> instance.
     *
     * @param deVar
     *            the DEVariable
     * @param cntStat
     *            the CountStat object
     * @param uniStat
     *            the CatUniStat object
     * @return a new FieldSummary
     */
    public FieldSummary createFieldSummary(final DEVariable deVar, final CountStat cntStat, final CatUniStat uniStat) {
        // Builds a categorical field's summary; it sets the flags and counts in the same way as
        // the scale overload.
        FieldSummary result = new FieldSummary() {
            {
                this.current = true;
                if (paramParser != null) {
                    this.includeNotValid = paramParser.getBool("includeNotValid");
                    this.includeUMissing = paramParser.getBool("includeUMiss");
                }
                this.fieldName = deVar.getName();
                if (cntStat != null) {
                    if (fieldSettings.isOnlyCalcBasicDataSummary()) {
                        this.validCount = (int)cntStat.getWeightedValidCount();
                        this.missingCount = (int)cntStat.getWeightedMissingCount();
                    } else {
                        this.validCount = (int)cntStat.getWeightedValidCount();
                        this.unweightedValid = (int)cntStat.getUnweightedValidCount();
                        this.invalidCount = (int)cntStat.getWeightedInvalidCount();
                        this.unweightedInvalid = (int)cntStat.getUnweightedInvalidCount();
                        this.missingCount = (int)cntStat.getWeightedMissingCount();
                        this.unweightedMissing = (int)cntStat.getUnweightedMissingCount();
                    }
                }
                // May be null for binning-transformed names, for missing statistics or for
                // encoders without categories.
                this.discreteStatisticsExt = createDiscreteStat(deVar, uniStat);
            }
        };
        return result;
    }

    /**
     * Returns a <code>ContinuousStat</code> instance
     *
     * @param uniStat
     *            the ScaUniStat object
     * @param ordStat
     *            the ScaOrdStat object
     * @return a new ContinuousStat
     */
    public ContinuousStat createContinuousStatEx(final ScaUniStat uniStat, final ScaOrdStat ordStat) {
        // Returns null when there is nothing to report, so the summary carries no empty
        // ContinuousStat.
        if ((uniStat == null) && (ordStat == null)) {
            return null;
        }

        ContinuousStat result = new ContinuousStat() {
            {
                if (uniStat != null) {
                    if(fieldSettings.isOnlyCalcBasicDataSummary()) {
                        this.maximum = toDouble(uniStat.getMax());
                        this.mean = toDouble(uniStat.getMean());
                        this.minimum = toDouble(uniStat.getMin());
                        this.stdDev = toDouble(uniStat.getStdDev());
                    } else {
                        this.coefficientVariation = toDouble(uniStat.getCoefVariance());
                        this.harmonicMean = toDouble(uniStat.getHarmonicMean());
                        this.kurtosis = toDouble(uniStat.getKurtosis());
                        this.maximum = toDouble(uniStat.getMax());
                        this.mean = toDouble(uniStat.getMean());
                        this.minimum = toDouble(uniStat.getMin());

                        Outlier lowerOutlier = uniStat.getLowerOutlier();
                        // Each outlier bound is set only when that outlier object exists;
                        // otherwise it stays unset.
                        if (lowerOutlier != null) {
                            this.outlierLowerBound = toDouble(lowerOutlier.getBoundary());
                        }
                        Outlier upperOutlier = uniStat.getUpperOutlier();
                        if(upperOutlier != null){
                            this.outlierUpperBound = toDouble(upperOutlier.getBoundary());
                        }

                        this.range = toDouble(uniStat.getRange());
                        this.skewness = toDouble(uniStat.getSkewness());
                        this.stdDev = toDouble(uniStat.getStdDev());
                        this.stdErrKurtosis = toDouble(uniStat.getStdErrKurt());
                        this.stdErrMean = toDouble(uniStat.getStdErrMean());
                        this.stdErrSkewness = toDouble(uniStat.getStdErrSkew());
                        this.variance = toDouble(uniStat.getVariance());
                    }
                }

                if (ordStat != null) {
                    // The distribution summary is built from the bins in both modes, but
                    // percentiles only in full mode.
                    this.distributionSummary = createDistributionSummary(ordStat.getBinList());
                    if (!(fieldSettings.isOnlyCalcBasicDataSummary())) {
                        this.percentiles = createPercentiles(ordStat);
                    }
                }
            }
        };
        return result;
    }

    /**
     * Returns a <code>DistributionSummary</code> instance.
     *
     * @param binList
     *            the ScaBinList object
     * @return a new DistributionSummary
     */
    public DistributionSummary createDistributionSummary(final ScaBinList binList) {
        DistributionSummary result = null;
        // A null or empty bin list gives null rather than a summary with no clusters.
        if ((binList != null) && (binList.size() > 0)) {
            result = new DistributionSummary() {
                {
                    // In basic mode the discrete flag is worked out here: it is true only when
                    // every bin holds a single value. Full mode takes the bin list's own flag.
                    if(fieldSettings.isOnlyCalcBasicDataSummary()) {
                        this.discrete = isBinListDiscrete(binList);
                    } else {
                        this.discrete = binList.isDiscrete();
                    }

                    int size = binList.size();
                    this.clusters = new ArrayList<Cluster>(size);
                    for (int i=0; i<size; ++i) {
                        final ScaBin bin = binList.get(i);
                        this.clusters.add(new Cluster() {
                            {
                                // Bin weight is cast to int, truncating fractional weights, for
                                // example 4.6 becomes 4.
                                this.count = (int)bin.getWeight();
                                this.lower = bin.getLower();
                                this.upper = bin.getUpper();
                                this.mean = bin.getMean();
                            }
                        });
                    }
                }
            };
        }
        return result;
    }

    /**
     * Returns a <code>Percentiles</code> instance.
     *
     * @param ordStat
     *            the ScaOrdStat object
     * @return a new Percentiles
     */
    public Percentiles createPercentiles(final ScaOrdStat ordStat) {
        Percentiles result = null;
        if (ordStat != null) {
            result = new Percentiles() {
                {
                    this.interQuartileRange = toDouble(ordStat.getInterQuartRange());
                    InterQuartMean inQuartMean = ordStat.getInterQuartMean();
                    // The interquartile mean is left null when the stat has no InterQuartMean
                    // object.
                    this.interQuartileMean = (inQuartMean!=null) ?toDouble(inQuartMean.getMean()): null;
                    PercentileList perctList  = ordStat.getPercentileList();
                    if (perctList != null && perctList.size() > 0) {
                        // Percentiles are copied in the list's order; a null or empty list leaves
                        // the output list as the Percentiles object created it.
                        for (final Percentile perct : perctList) {
                            this.percentiles.add(new com.qualara.datamodel.dataSummaries.Percentile() {
                                {
                                    // The percentile's percentage becomes the rank and its value
                                    // becomes the score; the lower and upper bounds are copied as
                                    // they are.
                                    this.lower = perct.getLower();
                                    this.upper = perct.getUpper();
                                    this.rank = perct.getPercentage();
                                    this.score = perct.getValue();
                                }
                            });
                        }
                    }
                }
            };
        }
        return result;
    }

    /**
     * Returns a <code>DiscreteStat</code> instance.
     *
     * @param deVar
     *            the DEVariable object
     * @param uniStat
     *            the CatUniStat object
     * @return a new DiscreteStat
     */
    public DiscreteStat createDiscreteStat(final DEVariable deVar, final CatUniStat uniStat) {
        // Builds the categorical statistics for one variable, decoding category indexes back to
        // values through its encoder.
        final Encoder encoder = deVar.getEncoder();
        boolean isOrdinal = deVar.isOrdinal();

        //skip the transformed variable
        if (deVar.getName().endsWith("_BinningTrans") || deVar.getName().endsWith("_BinningTrans_MissAsCatTrans")) {
            return null;
        }

        DiscreteStat result = null;
        // Needs an encoder with at least one category and a stat; otherwise the result is null.
        if (encoder != null && uniStat != null && encoder.getNumOfCategories() > 0) {
            result = new DiscreteStat() {
                {
                    // The mode is the first listed mode index, decoded. The median exists only for
                    // ordinal variables, and the stat's median is decoded as a category index.
                    this.mode = createMode(uniStat.getModes(), encoder);
                    if (deVar.isOrdinal()) {
                        this.median = VarListHelper.getDataVal(encoder.decode(uniStat.getMedian()));
                    }
                    this.distributionSummary = createDistributionSummary(encoder, uniStat, deVar.isOrdinal());
                }
            };
        }
        return result;
    }

    /**
     * Returns a <code>DistributionSummary</code> instance.
     *
     * @param encoder the Encoder
     * @param uniStat the CatUniStat object
     * @param isOrdinal whether the DEVariable is ordinal
     * @return a new DistributionSummary
     */
    public DistributionSummary createDistributionSummary(final Encoder encoder, final CatUniStat uniStat, final boolean isOrdinal) {
        DistributionSummary result = null;
        if (uniStat != null && encoder != null && encoder.getNumOfCategories() > 0) {
            final int numCats = encoder.getNumOfCategories();
            final List<Double> distributions = uniStat.getDistributions();
            final List<Double> percentages = uniStat.getPercentages();
            // A summary is built only when there is one distribution entry per category; a
            // mismatch gives null rather than a partial list.
            if (numCats == distributions.size()) {
                result = new DistributionSummary() {
                    {
                        this.discrete = true;
                        if (paramParser != null) {
                            int maxNOfDistinctStrings = paramParser.getInt("maxNOfDistinctValues");
                            // The flag is set when the category count reaches the limit. For
                            // example, 50 categories with maxNOfDistinctValues set to 50 gives
                            // true.
                            this.maxCatsExceeded = (numCats >= maxNOfDistinctStrings);
                        } else {
                            this.maxCatsExceeded = false;
                        }

                        this.categories = new ArrayList<Category>(numCats);
                        // Percentages are written only in full mode and only when there is one
                        // percentage per category; otherwise the plain loop below writes value and
                        // count alone.
                        if (percentages != null && numCats == percentages.size() && !fieldSettings.isOnlyCalcBasicDataSummary()) {
                            double accumPercentage = 0;
                            for (int i=0; i<numCats; ++i) {
                                final String catName = VarListHelper.getDataVal(encoder.decode(i));

                                final double perct = percentages.get(i);
                                // The distribution entry is a double weight, truncated to an int
                                // count.
                                final int weight =(int)(double)distributions.get(i);

                                // Ordinal categories get a running cumulative percentage in
                                // category-code order. For example, percentages 20, 30 and 50 give
                                // cumulative values 20, 50 and 100. The total is copied into a
                                // final local because the anonymous Category can only capture
                                // effectively final variables.
                                if (isOrdinal) {
                                    accumPercentage += perct;
                                    final double accumPercentage2 = accumPercentage;
                                    this.categories.add(new Category() {
                                        {
                                            this.value = catName;
                                            this.count = weight;
                                            this.percentage = perct;
                                            this.cumPercentage = accumPercentage2;
                                        }
                                    });
                                } else {
                                    this.categories.add(new Category() {
                                        {
                                            this.value = catName;
                                            this.count = weight;
                                            this.percentage = perct;
                                            // Nominal categories have no order, so their
                                            // cumulative percentage is explicitly null.
                                            this.cumPercentage = (Double)null;
                                        }
                                    });
                                }
                            }
                        } else {
                            // Fallback for basic mode or missing percentages: each category gets
                            // only its decoded value and truncated count, and the ordinal and
                            // nominal branches set the same fields.
                            for (int i=0; i<numCats; ++i) {
                                final String catName = VarListHelper.getDataVal(encoder.decode(i));
                                final int weight =(int)(double)distributions.get(i);

                                if (isOrdinal) {
                                    this.categories.add(new Category() {
                                        {
                                            this.value = catName;
                                            this.count = weight;
                                        }
                                    });
                                } else {
                                    this.categories.add(new Category() {
                                        {
                                            this.value = catName;
                                            this.count = weight;
                                        }
                                    });
                                }
                            }
                        }
                    }
                };
            }
        }
        return result;
    }

    /**
     * Returns the mode for the variable.
     *
     * @param modeIndexList
     *            List of mode indexes; the first one is used.
     * @param encoder
     *            the encoder to decode the mode
     * @return the decoded mode, or null if there is none
     */
    public String createMode(List<Integer> modeIndexList, Encoder encoder) {
        String result = null;
        // Only the first mode index is used. For example, modes [2, 5] give the decoded value of
        // category 2, and a null or empty list gives null.
        if (modeIndexList != null && modeIndexList.size() > 0) {
            Integer modeIndex = modeIndexList.get(0);
            result = VarListHelper.getDataVal(encoder.decode(modeIndex));
        }
        return result;
    }


    //---------------------------------------------------------------------------------------------
    //                              Private Methods
    //---------------------------------------------------------------------------------------------
    private Double toDouble(double value) {
        // Maps the statistics package's missing marker to null so the data model shows the value
        // as absent; every other value is boxed as it is.
        if (MissingValue.isMissing(value)) {
            return null;
        }
        return value;
    }

    /**
     * Reports whether any fresh statistic exists at the field's position. Scale lists are checked
     * first; the categorical lists are consulted only for fields not in the scale index list.
     */
    private boolean hasUpdatedFieldSummaries(int fullIndex) {
        boolean result = false;
        // Scalar
        int scaIndex = fieldSettings.getScaIndexList().indexOf(fullIndex);
        if (scaIndex != -1) {
            CountStat cntStat = getUniStat(scaCountStatList, scaIndex);
            ScaUniStat uniStat = getUniStat(scaUniStatList, scaIndex);
            ScaOrdStat ordStat = getUniStat(scaOrdStatList, scaIndex);
            if ((cntStat != null) || (uniStat != null) || (ordStat != null)) {
                result = true;
            }
        } else {
            // Nominal, Ordinal
            int catIndex = fieldSettings.getCatIndexList().indexOf(fullIndex);
            // catIndex may be -1 for fields in neither list; getUniStat returns null then, so the
            // result stays false.
            CountStat cntStat = getUniStat(catCountStatList, catIndex);
            CatUniStat uniStat = getUniStat(catUniStatList, catIndex);
            if ((cntStat != null) || (uniStat != null)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Shared bounds-checked lookup: it returns null for a null list and for any index outside the
     * list, including the -1 that indexOf returns.
     */
    private <T> T getUniStat(List<T> statList, int index) {
        T result = null;
        if (statList != null) {
            if ((index >= 0) && (index < statList.size())) {
                result = statList.get(index);
            }
        }
        return result;
    }

    /**
     * Stops at the first bin holding more than one value. An empty list would give true, but the
     * only caller rejects empty bin lists first.
     */
    private boolean isBinListDiscrete(ScaBinList binList){
        boolean res = true;
        Iterator<ScaBin> it = binList.iterator();
        while(it.hasNext()){
            ScaBin bin = it.next();
            if(! bin.containOneValue()){
                res = false;
                break;
            }
        }
        return res;
    }
}
