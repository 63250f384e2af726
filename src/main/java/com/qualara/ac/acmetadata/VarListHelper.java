/*
 * Converts between the data model's field descriptions and the analytic VarList/Variable metadata,
 * in both directions. Reading a model turns each Field into a Variable: it picks measure, storage
 * and role, builds an encoder holding categories, missing codes and a valid interval, attaches
 * categorical or continuous statistics and a score-result descriptor, then overlays any per-field
 * data summaries. Writing goes the other way: each Variable's encoder, stats and descriptor become
 * Fields, BaseFields and their content, built as anonymous subclasses that set inherited fields.
 * Plain switch and if-chains pair the enum values of the two vocabularies, with unmatched values
 * falling to an Unknown, NONE, null or EXTENDED default.
 */
package com.qualara.ac.acmetadata;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acmetadata.score.ScoreRuleFeatureType;
import com.qualara.ac.acmetadata.stats.CategoricalStats;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acmetadata.stats.VariableStats;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.BaseField;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.CategoryFreq;
import com.qualara.datamodel.ContinuousStatistics;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.DiscreteStatistics;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.MissingValues;
import com.qualara.datamodel.ModelField;
import com.qualara.datamodel.ModelFieldRole;
import com.qualara.datamodel.PlainValue;
import com.qualara.datamodel.PlainValues;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.RuleFeature;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datamodel.ValueLabels;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Metadata Helper for <code>VarList</code> with the DataModel
 *
 */
public class VarListHelper {
    /**
     * Create one <code>VarList</code> with a <code>DataModel</code> and no <code>Parameters</code>
     * @param dataModel specific <code>DataModel</code>
     * @return one <code>VarList</code> with the special <code>DataModel</code>
     */
    public static VarList createVarList(DataModel dataModel) {
        // A null Parameters makes getRolesFromSettings return null, so each role comes from the
        // field itself and the encoder include flags keep the encoder's own defaults.
        return createVarList(dataModel, null);
    }

    /**
     * Create one <code>VarList</code> with a <code>DataModel</code> and a <code>Parameters</code>
     * @param dataModel specific <code>DataModel</code>
     * @param params specific <code>Parameters</code>
     * @return one <code>VarList</code> with the special <code>DataModel</code>
     */
    public static VarList createVarList(final DataModel dataModel, final Parameters params) {
        Fields fields = dataModel.getFields();

        // verify it's case sensitive
        if (!fields.isCaseSensitive()) {
            // Later steps look variables and fields up by exact name (fields.getField(name),
            // result.getVar), so a case-insensitive model is rejected before any variable is
            // built.
            throw new ACException(ACMessages.METADATA_NOT_CASE_SENSITIVE);
        }

        VarList result = new VarList();

        // The map is null when params is null, and createVariable reads null as "use each field's
        // own role". When params is given, every field not named in the settings gets
        // VariableRole.None.
        Map<String, VariableRole> rolesOfSettings = getRolesFromSettings(dataModel, params);

        int nCount = fields.getNumberOfFields();
        // Fields are converted in model order, and createVariable can throw for a weight field
        // that is not numeric, which aborts the whole list rather than skipping that field.
        for (int i = 0; i < nCount; i++) {
            Field field = fields.getField(i);

            Variable var = createVariable(field, params, rolesOfSettings);
            result.addVar(var);
        }

        // Verify the number of fields it's as it is expected. Note that this
        // assumption might be wrong in case of a duplicated variable name
        if (result.size() != nCount) {
            // Throwing here means a caller never receives a list with fewer variables than the
            // model has fields.
            throw new ACException(ACMessages.METADATA_ERROR);
        }

        // processing the data summary information
        DatasetSummaries dataSummaries = dataModel.getDataSummaries();
        if (dataSummaries != null) {
            FieldSummaries fieldSummaries = dataSummaries.getFieldSummaries();
            if (fieldSummaries != null) {
                // Summaries are matched to variables by field name, and a summary whose name
                // matches no variable is ignored without error.
                Iterator<FieldSummary> iter = fieldSummaries.iterator();
                while (iter.hasNext()) {
                    FieldSummary fieldSummary = iter.next();
                    Variable var = result.getVar(fieldSummary.getFieldName());
                    if (var != null) {
                        // The summary's counts are attached to every matched variable, whatever
                        // its measure; only the extended statistics below depend on the variable
                        // being continuous.
                        var.setSummary(createSummary(fieldSummary));

                        if (var.isContinuous()) {
                            ContinuousStats contStats = (ContinuousStats)var.getStats();
                            if (contStats != null) {
                                // These values overwrite the min, max, mean and standard deviation
                                // that createVariable already built from the field content. The
                                // step is skipped when no ContinuousStats is attached, as for a
                                // continuous frequency weight, which gets a rounding encoder and
                                // no stats.
                                setContinuousStats(contStats, fieldSummary.getContinuousStatisticsExt());
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    // create on instance of Variable
    private static Variable createVariable(Field field, Parameters params, Map<String, VariableRole> rolesOfSettings) {
        // Builds one Variable by taking descriptors from the base field when there is one,
        // choosing the role, checking weights, filling encoder and stats through handleField or
        // handleBaseField, and then deriving the constant and all-missing flags from the result.
        String name = field.getName();

        BaseField baseField = field.getBaseField();
        // For a derived field the label, measure, storage and role come from its base field, while
        // the variable keeps the derived field's own name.
        BaseField sourceField = baseField != null?baseField:field;
        String label = sourceField.getDisplayLabel();
        // A null or empty display label falls back to the field name, so every variable has a
        // non-empty label.
        if (label == null || label.isEmpty()) {
            label = name;
        }
        Variable result = new Variable(name, label, dataModel2VarListMeasure(sourceField.getMeasure()));
        result.setStorage(dataModel2VarListStorage(sourceField.getStorage()));
        // With settings present, a field named in them takes that role and any other field becomes
        // None, even if the model marks it INPUT. For example, params naming only targetField "y"
        // give "y" the Target role and every other field None. Without settings the model role is
        // mapped.
        result.setRole(rolesOfSettings != null?
                rolesOfSettings.containsKey(name)?rolesOfSettings.get(name):VariableRole.None
                :dataModel2VarListRole(sourceField.getRole()));

        // weight fields must be numeric
        if (!result.isNumeric()) {
            // The frequency-weight test comes first, and these checks run before any encoder is
            // built, so a misconfigured weight fails before the variable is filled.
            if (result.isFrequencyWeight()) {
                throw new ACException(ACMessages.METADATA_FREQUENCY_WEIGHT_NOT_NUMERIC);
            }
            else if (result.getRole() == VariableRole.AnalysisWeight) {
                throw new ACException(ACMessages.METADATA_ANALYSIS_WEIGHT_NOT_NUMERIC);
            }
            else if (result.getRole() == VariableRole.RegressionWeight) {
                throw new ACException(ACMessages.METADATA_REGRESSION_WEIGHT_NOT_NUMERIC);
            }
        }

        // Fields without a base field read categories, missing codes and stats from their own
        // content; derived fields split that work between their own content and the base field's
        // content.
        if (baseField == null) {
            handleField(result, field);
        }
        else {
            handleBaseField(result, field, baseField);
        }

        // see if has variable only with one category
        boolean isConstant = false;
        boolean isAllMissing = false;

        if (result.isCategorical()) {
            // A categorical variable with one category or none is constant, and with none at all
            // it is also all-missing. For example, 0 categories sets both flags, while 1 category
            // sets only isConstant.
            isConstant = result.getEncoder().getNumOfCategories() <= 1;
            isAllMissing = result.getEncoder().getNumOfCategories() == 0;
        }
        else if (result.isContinuous()) {
            ContinuousStats contStats = (ContinuousStats)result.getStats();
            if (contStats != null) {
                // Min equal to max marks a constant. For content with no range and no statistics,
                // min stays negative infinity and max positive infinity, so neither flag is set.
                isConstant = (contStats.getMax() == contStats.getMin());
                // All-missing is recognised only by the inverted pair: max at negative infinity
                // and min at positive infinity.
                isAllMissing = (contStats.getMax() == Double.NEGATIVE_INFINITY) && (contStats.getMin() == Double.POSITIVE_INFINITY);
                // If any missing interval covers the whole observed range, every value is missing.
                // For example, min 3 and max 7 with a missing interval from 0 to 10 sets
                // isAllMissing. The check runs only for a plain continuous encoder, so a list
                // wrapper or rounding encoder skips it.
                if (!isAllMissing && result.getEncoder().getEncoderType() == EncoderType.Continuous) {
                    ContinuousEncoder contEncoder = (ContinuousEncoder)result.getEncoder();
                    List<Interval> missingIntervals = contEncoder.getMissingIntervals();
                    if (missingIntervals != null) {
                        for (Interval interval : missingIntervals) {
                            if (interval.getMin() <= contStats.getMin() && interval.getMax() >= contStats.getMax()) {
                                isAllMissing = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        result.setConstant(isConstant);
        result.setAllMissing(isAllMissing);

        // check the enable settings about include the useuserMissing and not valid
        if (params != null && result.getEncoder() != null) {
            ParamParser parser = ParamParser.getParser(params);
            if (parser.hasParam("includeUMiss")) {
                result.getEncoder().setIncludeUMissing(parser.getBool("includeUMiss"));
            }
            if (parser.hasParam("includeNotValid")) {
                result.getEncoder().setIncludeNotValid(parser.getBool("includeNotValid"));
            }
        }

        return result;
    }

    /**
     * Builds the name-to-role map from parameters, returning null when params is null. Keys are
     * processed in a fixed order: targets, inputs, the three weights, then record ids. A name
     * given two different roles throws at the second one, so a field listed as both target and
     * input fails while the input list is being read.
     */
    @SuppressWarnings("squid:S3776")
    private static Map<String, VariableRole> getRolesFromSettings(DataModel dataModel, Parameters params) {
        HashMap<String, VariableRole> result = null;
        if (params != null) {
            Fields fields = dataModel.getFields();
            result = new HashMap<String, VariableRole>();
            ParamParser parser = ParamParser.getParser(params);
            // List-structured fields are rejected in every role unless the isSupportListField
            // parameter turns this on.
            boolean isSupportListField = false; //only support the primitive field

            if (parser.hasParam("isSupportListField")) {
                isSupportListField = (boolean)parser.getBool("isSupportListField");
            }

            // The single targetField and the targetFieldList both feed the same map, so they
            // combine, and naming the same field in both is accepted because the role matches.
            if (parser.hasParam("targetField")) {
                String target = parser.getString("targetField");
                verifyRole(result, target, VariableRole.Target, fields, isSupportListField);
            }

            if (parser.hasParam("targetFieldList")) {
                List<String> targets = parser.getStringList("targetFieldList");
                for (String s : targets) {
                    verifyRole(result, s, VariableRole.Target, fields, isSupportListField);
                }
            }

            if (parser.hasParam("inputFieldList")) {
                List<String> inputs = parser.getStringList("inputFieldList");
                for (String s : inputs) {
                    verifyRole(result, s, VariableRole.Input, fields, isSupportListField);
                }
            }

            if (parser.hasParam("frequencyWeightField")) {
                String frequencyWgt = parser.getString("frequencyWeightField");
                verifyRole(result, frequencyWgt, VariableRole.FrequencyWeight, fields, isSupportListField);
            }

            if (parser.hasParam("analysisWeightField")) {
                String analysisWgt = parser.getString("analysisWeightField");
                verifyRole(result, analysisWgt, VariableRole.AnalysisWeight, fields, isSupportListField);
            }

            if (parser.hasParam("regressionWeightField")) {
                String regressWgt = parser.getString("regressionWeightField");
                verifyRole(result, regressWgt, VariableRole.RegressionWeight, fields, isSupportListField);
            }

            if (parser.hasParam("recordIDField")) {
                String recordId = parser.getString("recordIDField");
                verifyRole(result, recordId, VariableRole.RecordId, fields, isSupportListField);
            }

            if (parser.hasParam("recordIDFieldList")) {
                List<String> recordIds = parser.getStringList("recordIDFieldList");
                for (String s : recordIds) {
                    verifyRole(result, s, VariableRole.RecordId, fields, isSupportListField);
                }
            }
        }

        return result;
    }

    // verify the role is correct or not
    private static void verifyRole(Map<String, VariableRole> roles, String name, VariableRole role, Fields fields, boolean isSupportListField) {
        // A null or empty name is skipped, so an empty parameter string assigns no role and raises
        // no error.
        if (name != null && !name.isEmpty()) {
            if (fields.getField(name) == null) {
                // A name that matches no field in the model throws with that name, instead of
                // creating a role for a field that is not there.
                throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, name);
            }

            VariableRole oldRole = roles.get(name);
            // Giving the same role twice is allowed, for example a duplicate inside
            // inputFieldList, but a conflicting role throws.
            if (oldRole != null && oldRole != role) {
                throw new ACException(ACMessages.METADATA_VAR_WRONG_ROLE, name);
            }

            roles.put(name, role);
            // The entry is stored before the list check, but the exception propagates out of
            // createVarList, so the partly filled map is never used.
            if (!isSupportListField && fields.getField(name).getStructure() == Structure.LIST) {
                throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, name);
            }
        }
    }

    // create on instance of Variable with Field that don't contain BaseField
    @SuppressWarnings("squid:S3776")
    private static void handleField(Variable var, Field field) {
        // Content may be null; every use below is guarded, and a null content yields an empty
        // categorical encoder and no missing codes, valid interval or descriptor.
        BaseFieldContent content = field.getBaseFieldContent();

        // create the corresponding Encoder
        Encoder encoder = EncoderFactory.newUnknownEncoder();
        // if role is frequency weight, we use rounding encoder
        if (var.getRole() == VariableRole.FrequencyWeight) {
            encoder = EncoderFactory.newRoundEncoder();
        }
        else if (var.isContinuous()) {
            encoder = EncoderFactory.newContEncoder();
            // Continuous stats are seeded from the content's range and then refined by its
            // continuous statistics; see createContinousStats.
            var.setStats(createContinousStats(content));
        }
        else if (var.isCategorical()) {
            CategoricalStats catStats = null;
            if (content != null) {
                ValueLabels valueLabels = content.getValueLabels();
                ValidValues validValues = content.getValues();
                MissingValues missValues = content.getMissingValues();

                // create category fields
                ArrayList<DataVal> values = new ArrayList<>();
                ArrayList<String> stringValues = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();

                // for Flag Variable, which is the true value
                DataVal trueDataVal = null;

                // its value labels are set, take the value labels as the domain values
                if (valueLabels != null) {
                    PlainValues plainValues = valueLabels.getPlainValues();
                    Iterator<PlainValue> iter = plainValues.iterator();
                    while (iter.hasNext()) {
                        PlainValue plainValue = iter.next();
                        // it's not missing value
                        if (!isMissingValue(plainValue.getValue(), missValues)) {
                            // The three lists stay aligned by index: stringValues keys the
                            // frequency lookup, values feeds the encoder, and labels holds the
                            // display text.
                            stringValues.add(plainValue.getValue());
                            values.add(var.toDataVal(plainValue.getValue()));
                            labels.add(plainValue.getDisplayLabel());
                        }
                    }
                }
                // domain values are set
                else if (validValues != null){
                    Iterator<ValidValue> iter = validValues.iterator();
                    while (iter.hasNext()) {
                        ValidValue validValue = iter.next();
                        // it's not missing value, we use the string value as label
                        if (!isMissingValue(validValue.getValue(), missValues)) {
                            stringValues.add(validValue.getValue());
                            values.add(var.toDataVal(validValue.getValue()));
                            labels.add(validValue.getDisplayLabel());

                            // see the true value
                            if (var.isFlag() && validValue.getFlagValue() != null && validValue.getFlagValue()) {
                                // The value just appended is the one whose flag marker is true; if
                                // several are marked, the last one wins.
                                trueDataVal = values.get(values.size() - 1);
                            }
                        }
                    }
                }

                // The encoder's category order is the order in which the labels or valid values
                // were listed, and the statistics array built next uses the same index order.
                encoder = EncoderFactory.newCatEncoder(values);
                encoder.setValueLabels(labels);
                // Frequencies are matched to categories by raw string value, not by the converted
                // DataVal.
                catStats = createCategoricalStats(stringValues, content);

                // set the true value
                if (var.isFlag() && trueDataVal != null) {
                    encoder.setTrueValue(trueDataVal);
                }
            }
            else {
                // the domain values are not ready
                encoder = EncoderFactory.newCatEncoder();

                catStats = createCategoricalStats(null, null);
            }

            var.setStats(catStats);
        }

        // setup the encoder
        if (encoder != null) {
            // create the list encoder wrapper
            if (field.getStructure() == Structure.LIST) {
                int eleCount = 0;
                if (field.getElementCount() != null) {
                    // An unset element count becomes 0 before it is passed to the list encoder
                    // factory.
                    eleCount = field.getElementCount().intValue();
                }
                int depth = field.getDepth();
                ListEncoder listEncoder = EncoderFactory.newListEncoders(encoder, eleCount, depth);
                // The wrapper records the element data type derived from storage; unknown storage
                // maps to REAL in toDataType.
                listEncoder.setSubDataType(toDataType(var.getStorage()));
                var.setEncoder(listEncoder);
            }
            else {
                var.setEncoder(encoder);
            }

            // set the missing value
            if (content != null) {
                MissingValues missValues = content.getMissingValues();
                if (missValues != null) {
                    Range range = missValues.getRange();
                    if (range != null) {
                        // A missing Range becomes one interval whose absent bounds are infinite;
                        // see createInterval.
                        encoder.addMissingInterval(createInterval(range));
                    }
                    PlainValues plainValues = missValues.getPlainValues();
                    if (plainValues != null) {
                        Iterator<PlainValue> iter = plainValues.iterator();
                        while (iter.hasNext()) {
                            PlainValue plainValue = iter.next();
                            // Every plain missing code is added with its label; unlike
                            // handleBaseField, repeated codes are not filtered out here.
                            encoder.addMissingValue(var.toDataVal(plainValue.getValue()), plainValue.getDisplayLabel());
                        }
                    }
                }
            }

            // set the valid interval
            if (content != null) {
                Range validRange = content.getRange();
                if (validRange != null) {
                    // The valid range comes from the same content, and it is applied only when the
                    // content has a Range.
                    encoder.setValidInterval(createInterval(validRange));
                }
            }
        }

        // The descriptor is null unless the content carries a ModelField.
        var.setScoreResultDescriptor(createScoreResultDescriptor(content));
    }

    // create on instance of Variable with BaseField instance
    @SuppressWarnings("squid:S3776")
    private static void handleBaseField(Variable var, Field field, BaseField baseField) {
        if (baseField == null) {
            // This branch keeps the method usable on its own; createVariable already sends
            // base-less fields to handleField.
            handleField(var, field);
            return;
        }
        // The derived field's own content supplies the categories (its valid values) and their
        // frequencies. The base content supplies value labels, missing codes, valid range,
        // continuous stats and the score descriptor.
        BaseFieldContent content = field.getBaseFieldContent();
        BaseFieldContent baseContent = baseField.getBaseFieldContent();

        // create the corresponding Encoder
        Encoder encoder = EncoderFactory.newUnknownEncoder();
        // Unlike handleField, the rounding encoder is chosen only for a continuous frequency
        // weight, so a frequency weight with a categorical measure goes down the categorical
        // branch.
        if (var.isContinuous()) {
            // if role is frequency weight, we use rounding encoder
            if (var.getRole() == VariableRole.FrequencyWeight) {
                encoder = EncoderFactory.newRoundEncoder();
            }
            else {
                encoder = EncoderFactory.newContEncoder();
                var.setStats(createContinousStats(baseContent));
            }
        }
        else if (var.isCategorical()) {
            CategoricalStats catStats = null;
            if (content != null) {

                // create category fields
                ArrayList<String> stringValues = new ArrayList<>(); // raw value related to value labels
                ArrayList<String> rawValues = new ArrayList<>(); // raw value related to valid values
                ArrayList<String> rawValueLabels = new ArrayList<>(); // label related to value labels
                String trueValue = null;
                // Missing codes used for filtering come only from the base field; missing codes
                // declared on the derived field are not consulted.
                MissingValues missValues = (baseContent != null)?baseContent.getMissingValues():null;

                ValidValues validValues = content.getValues();

                // collect all possible string values
                if (validValues != null) {
                    Iterator<ValidValue> iter = validValues.iterator();
                    while (iter.hasNext()) {
                        ValidValue validValue = iter.next();

                        // it's not missing value, we use the string value as label
                        if (!isMissingValue(validValue.getDisplayLabel(), missValues)) {
                            stringValues.add(validValue.getValue());
                            rawValues.add(validValue.getDisplayLabel());
                            // A null placeholder keeps rawValueLabels aligned with rawValues; it
                            // is filled below only if the base field labels that raw value.
                            rawValueLabels.add(null);

                            // see the true value
                            if (var.isFlag() && validValue.getFlagValue() != null && validValue.getFlagValue()) {
                                trueValue = rawValues.get(rawValues.size() - 1);
                            }
                        }
                    }
                }

                // get all possible value labels
                if (baseContent != null) {
                    ValueLabels valueLabelsOfBase = baseContent.getValueLabels();
                    if (valueLabelsOfBase != null) {
                        PlainValues plainValuesOfBase = valueLabelsOfBase.getPlainValues();
                        // For each raw value the base labels are scanned from the start, and the
                        // first equal value wins. With n categories and m labels this costs up to
                        // n times m comparisons, and unmatched values keep a null label.
                        for (int i = 0; i < rawValues.size(); i++) {
                            Iterator<PlainValue> iter = plainValuesOfBase.iterator();
                            while (iter.hasNext()) {
                                PlainValue plainValue = iter.next();
                                if (rawValues.get(i).equals(plainValue.getValue())) {
                                    rawValueLabels.set(i, plainValue.getDisplayLabel());
                                    break;
                                }
                            }
                        }
                    }
                }

                DataVal trueDataVal = null;
                ArrayList<DataVal> values = new ArrayList<DataVal>();
                // Raw strings become DataVals through the variable's storage conversion, in the
                // same order as rawValueLabels, so labels and categories stay index-aligned.
                for (String val : rawValues) {
                    DataVal dataVal = var.toDataVal(val);
                    values.add(dataVal);
                    // see the true value
                    if (trueValue != null && trueValue.equals(val)) {
                        trueDataVal = dataVal;
                    }
                }

                encoder = EncoderFactory.newCatEncoder(values);
                encoder.setValueLabels(rawValueLabels);
                // Frequencies come from the derived content's discrete statistics, looked up by
                // the valid values' value strings and stored in category order.
                catStats = createCategoricalStats(stringValues, content);

                // set the true value
                if (var.isFlag() && trueDataVal != null) {
                    encoder.setTrueValue(trueDataVal);
                }
            }
            else {
                // the domain values are not ready
                encoder = EncoderFactory.newCatEncoder();
                catStats = createCategoricalStats(null, null);
            }

            var.setStats(catStats);
        }

        // setup the encoder
        if (encoder != null) {
            // create the list encoder wrapper
            if (field.getStructure() == Structure.LIST) {
                int eleCount = 0;
                if (field.getElementCount() != null) {
                    eleCount = field.getElementCount().intValue();
                }
                int depth = field.getDepth();
                ListEncoder listEncoder = EncoderFactory.newListEncoders(encoder, eleCount, depth);
                listEncoder.setSubDataType(toDataType(var.getStorage()));
                var.setEncoder(listEncoder);
            }
            else {
                var.setEncoder(encoder);
            }

            // set the missing value
            if (baseContent != null) {
                MissingValues missValues = baseContent.getMissingValues();
                if (missValues != null) {
                    Range range = missValues.getRange();
                    if (range != null) {
                        encoder.addMissingInterval(createInterval(range));
                    }
                    PlainValues plainValues = missValues.getPlainValues();
                    if (plainValues != null) {
                        Iterator<PlainValue> iter = plainValues.iterator();
                        while (iter.hasNext()) {
                            PlainValue plainValue = iter.next();
                            DataVal val = var.toDataVal(plainValue.getValue());
                            // A code the encoder already reports as missing is skipped, so the
                            // same code is not registered twice.
                            if (!encoder.isMissingValue(val)) {
                                encoder.addMissingValue(val, plainValue.getDisplayLabel());
                            }
                        }
                    }
                }
            }

            // set the valid interval
            if (baseContent != null) {
                // The valid interval here comes from the base content, not from the derived
                // field's content.
                Range validRange = baseContent.getRange();
                if (validRange != null) {
                    encoder.setValidInterval(createInterval(validRange));
                }
            }
        }

        // The score descriptor follows the base field's model field, not the derived field's.
        var.setScoreResultDescriptor(createScoreResultDescriptor(baseContent));
    }

    // check the value is one missing value or not
    private static boolean isMissingValue(String value, MissingValues missValues) {
        // Only plain values are compared, by exact and case-sensitive equality; a value inside a
        // missing Range is not treated as missing here. A null MissingValues or a missing
        // plain-value list gives false.
        boolean result = false;

        if (missValues != null) {
            PlainValues plainValues = missValues.getPlainValues();
            if (plainValues != null) {
                Iterator<PlainValue> iter = plainValues.iterator();
                while (iter.hasNext()) {
                    PlainValue plainValue = iter.next();
                    if (plainValue.getValue().equals(value)) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    // create the statistics instance for categorical variable
    @SuppressWarnings("squid:S3776")
    private static CategoricalStats createCategoricalStats(List<String> values, BaseFieldContent content) {
        // With content, the result holds one weight per entry of values, in the same order;
        // without discrete statistics that array is null. Callers pass null values only together
        // with null content, which this method needs because values is read whenever discrete
        // statistics exist.
        CategoricalStats result = null;

        if (content != null) {
            double[] sumFrqWts = null;
            DiscreteStatistics discreteStats = content.getDiscreteStatistics();
            if (discreteStats != null) {
                HashMap<String, Double> sumFrqWtsMap = new HashMap<>();
                Iterator<CategoryFreq> iter = discreteStats.iterator();
                while (iter.hasNext()) {
                    CategoryFreq categoryFreq = iter.next();
                    // If a category repeats in the statistics, the later entry replaces the
                    // earlier one in the map.
                    sumFrqWtsMap.put(categoryFreq.getCategory(), categoryFreq.getSumFreqWts());
                }

                //fill the sumFrqWts according to values
                sumFrqWts = new double[values.size()];
                for (int i = 0; i < sumFrqWts.length; i++) {
                    // A category absent from the statistics gets weight 0. For example, values
                    // ["a","b"] with only a→5.0 give [5.0, 0.0].
                    double weight = 0;
                    Double wtsObj = sumFrqWtsMap.get(values.get(i));
                    if (wtsObj != null) {
                        weight = wtsObj.doubleValue();
                    }
                    sumFrqWts[i] = weight;
                }
            }
            result = new CategoricalStats(sumFrqWts);
        }
        else {
            result = new CategoricalStats();
        }

        return result;
    }

    // create the statistics instance for continuous variable
    private static ContinuousStats createContinousStats(BaseFieldContent content) {
        // Min and max start at infinity, are narrowed by the content's Range, and then any value
        // present in ContinuousStatistics overrides them. For example, range 0 to 100 with
        // statistics min 2 and max 95 gives min 2 and max 95.
        ContinuousStats result = null;

        if (content != null) {
            // create by Range instance
            double min = Double.NEGATIVE_INFINITY;
            double max = Double.POSITIVE_INFINITY;
            Range range = content.getRange();
            if (range != null) {
                if (range.getMinValue() != null) {
                    min = range.getMinValue().doubleValue();
                }
                if (range.getMaxValue() != null) {
                    max = range.getMaxValue().doubleValue();
                }
            }
            result = new ContinuousStats(min, max);

            // create by ContinuousStatistics instance
            ContinuousStatistics contStatistics = content.getContinuousStatistics();
            setContinuousStats(result, contStatistics);
        }
        else {
            // Without content the stats come from the no-argument constructor, and
            // createVariable's constant and all-missing tests then read whatever min and max it
            // holds.
            result = new ContinuousStats();
        }

        return result;
    }

    // setting  the min, max, mean and variance of Continuous variable
    private static ContinuousStats setContinuousStats(ContinuousStats result, ContinuousStatistics contStatistics) {
        // Each statistic is copied only when present, so absent values leave earlier settings in
        // place. A null statistics object changes nothing.
        if (contStatistics != null) {
            if (contStatistics.getMinimum() != null) {
                result.setMin(contStatistics.getMinimum().doubleValue());
            }
            if (contStatistics.getMaximum() != null) {
                result.setMax(contStatistics.getMaximum().doubleValue());
            }
            if (contStatistics.getMean() != null) {
                result.setMean(contStatistics.getMean().doubleValue());
            }

            if (contStatistics.getVariance() != null) {
                // Only the standard deviation derived from the variance is stored; this overload
                // does not set the variance itself. A negative variance is ignored.
                double variance = contStatistics.getVariance().doubleValue();
                if (variance >= 0) {
                    double stdDev = Math.sqrt(variance);
                    if (stdDev >= 0) {
                        result.setStdDev(stdDev);
                    }
                }
            }

            if (contStatistics.getSumFreqWts() != null) {
                // The frequency and completion weight sums are copied so
                // createContinuousStatistics can write them back out later; it writes stats only
                // when both sums are positive.
                result.setSumFreqWts(contStatistics.getSumFreqWts().doubleValue());
            }
            if (contStatistics.getSumCompWts() != null) {
                result.setSumCompWts(contStatistics.getSumCompWts().doubleValue());
            }
        }
        return result;
    }

    // setting  the min, max, mean and variance of Continuous variable
    private static ContinuousStats setContinuousStats(ContinuousStats result, ContinuousStat contStatistics) {
        // This overload reads the data-summary statistics. A given standard deviation sets both it
        // and its square as variance. A given variance then overrides that variance, and fills the
        // standard deviation only while it is still missing.
        if (contStatistics != null) {
            if (contStatistics.getMinimum() != null) {
                result.setMin(contStatistics.getMinimum().doubleValue());
            }
            if (contStatistics.getMaximum() != null) {
                result.setMax(contStatistics.getMaximum().doubleValue());
            }
            if (contStatistics.getMean() != null) {
                result.setMean(contStatistics.getMean().doubleValue());
            }

            if (contStatistics.getStdDev() != null) {
                // For example, a standard deviation of 2 stores 2 and variance 4. If the summary
                // also gives variance 5, the variance becomes 5 and the standard deviation stays
                // 2.
                result.setStdDev(contStatistics.getStdDev().doubleValue());
                result.setVariance(contStatistics.getStdDev().doubleValue() * contStatistics.getStdDev().doubleValue());
            }
            if (contStatistics.getVariance() != null) {
                double variance = contStatistics.getVariance().doubleValue();
                result.setVariance(variance);
                // A standard deviation already set from the field content is not missing, so a
                // summary that gives only a variance does not replace it.
                if (MissingValue.isMissing(result.getStdDev()) && variance >= 0) {
                    double stdDev = Math.sqrt(variance);
                    if (stdDev >= 0) {
                        result.setStdDev(stdDev);
                    }
                }
            }
        }
        return result;
    }

    // create the descriptor instance of score variable
    private static ScoreResultDescriptor createScoreResultDescriptor(BaseFieldContent content) {
        // The descriptor is null unless the content has a ModelField. Its category is converted
        // with the target's storage, which may be null.
        ScoreResultDescriptor result =  null;

        if (content != null) {
            ModelField modelField = content.getModelField();
            if (modelField != null) {
                // A missing target storage is passed as null, and toDataVal then turns the
                // category string into a StringVal.
                result = new ScoreResultDescriptor(dataModel2VarListScoreRole(modelField.getRole()), modelField.getTargetField(), modelField.getTargetFieldStorage() != null?dataModel2VarListStorage(modelField.getTargetFieldStorage()):null);
                // A missing rule feature stays null instead of mapping to Unknown.
                result.setRuleFeature(modelField.getRuleFeature() != null?dataModel2VarListRule(modelField.getRuleFeature()):null);
                result.setCategory(toDataVal(modelField.getValue(), result.getTargetStorage()));
                result.setGroup(modelField.getModelFieldGroup());
                result.setTag(modelField.getTag());
            }
        }

        return result;
    }

    // create one instance of Interval
    private static Interval createInterval(Range range) {
        // An absent bound becomes infinite. For example, a Range with only max 0 gives an interval
        // from negative infinity to 0.
        double min = Double.NEGATIVE_INFINITY;
        double max = Double.POSITIVE_INFINITY;

        if (range.getMinValue() != null) {
            min = range.getMinValue().doubleValue();
        }

        if (range.getMaxValue() != null) {
            max = range.getMaxValue().doubleValue();
        }

        return  new Interval(min, max, true, true);
    }

    /**
     * Null counts become 0. Present counts go through intValue, so a weighted count of 12.7 is
     * stored as 12. The ternary mixes int and 0.0, so every branch yields a double.
     */
    private static VariableSummary createSummary(FieldSummary fieldSummary) {
        VariableSummary result = new VariableSummary();

        result.setValidCount(fieldSummary.getValidCount() != null?fieldSummary.getValidCount().intValue():0.0);
        result.setUnweightedValidCount(fieldSummary.getUnweightedValid() != null?fieldSummary.getUnweightedValid().intValue():0.0);

        result.setMissingCount(fieldSummary.getMissingCount() != null?fieldSummary.getMissingCount().intValue():0.0);
        result.setUnweightedMissingCount(fieldSummary.getUnweightedMissing() != null?fieldSummary.getUnweightedMissing().intValue():0.0);

        result.setInvalidCount(fieldSummary.getInvalidCount() != null?fieldSummary.getInvalidCount().intValue():0.0);
        result.setUnweightedInvalidCount(fieldSummary.getUnweightedInvalid() != null?fieldSummary.getUnweightedInvalid().intValue():0.0);

        return result;
    }

    ///// the definition of converting from DataModel to AC

    /**
     * Convert the data model measurement level to ac <code>MeasureLevel</code>
     * @param measure DataModel
     * @return MeasureLevel to ac
     */
    public static MeasureLevel dataModel2VarListMeasure(Measure measure) {
        // The switch needs a non-null measure, because Java throws NullPointerException when
        // switching on null. DISCRETE and NOMINAL both become Nominal, and any value not listed
        // becomes Unknown.
        MeasureLevel result = MeasureLevel.Unknown;

        switch (measure) {
        case CONTINUOUS:
            result = MeasureLevel.Continuous;
            break;
        case NOMINAL:
        case DISCRETE:
            result = MeasureLevel.Nominal;
            break;
        case ORDINAL:
            result = MeasureLevel.Ordinal;
            break;
        case FLAG:
            result = MeasureLevel.Flag;
            break;
        case TYPELESS:
            result = MeasureLevel.Typeless;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Convert the data model storage type to ac <code>VariableStorage</code>
     * @param storage DataModel
     * @return VariableStorage to ac
     */
    public static VariableStorage dataModel2VarListStorage(Storage storage) {
        // The storage must be non-null for the switch. Storage values not listed map to
        // VariableStorage.Unknown.
        VariableStorage result = VariableStorage.Unknown;

        switch (storage) {
        case INT:
            result = VariableStorage.Integer;
            break;
        case REAL:
            result = VariableStorage.Real;
            break;
        case STRING:
            result = VariableStorage.String;
            break;
        case DATE:
            result = VariableStorage.Date;
            break;
        case TIME:
            result = VariableStorage.Time;
            break;
        case TIMESTAMP:
            result = VariableStorage.Timestamp;
            break;
        default:
            break;
        }

        return result;
    }

    /**
     * Convert the data model role type to ac <code>VariableRole</code>
     * @param role DataModel
     * @return VariableRole to ac
     */
    public static VariableRole dataModel2VarListRole(Role role) {
        // Both INPUT and BOTH become Input. Only frequency weights have a model role to map from,
        // so analysis and regression weights can come only from parameter settings. Unlisted roles
        // give Unknown.
        VariableRole result = VariableRole.Unknown;

        switch (role) {
        case INPUT:
        case BOTH:
            result = VariableRole.Input;
            break;
        case TARGET:
            result = VariableRole.Target;
            break;
        case PARTITION:
            result = VariableRole.Partition;
            break;
        case SPLIT:
            result = VariableRole.Split;
            break;
        case FREQ_WEIGHT:
            result = VariableRole.FrequencyWeight;
            break;
        case RECORD_ID:
            result = VariableRole.RecordId;
            break;
        case NONE:
            result = VariableRole.None;
            break;
        default:
            break;
        }

        return result;
    }

    /**
     * Convert the data model model field role type to ac <code>ScoreResultType</code>
     * @param role DataModel
     * @return ScoreResultType to ac
     */
    public static ScoreResultType dataModel2VarListScoreRole(ModelFieldRole role) {
        // The role must be non-null for the switch; any role not listed becomes
        // ScoreResultType.Unknown.
        ScoreResultType result = ScoreResultType.Unknown;

        switch (role) {
        case PREDICTED_VALUE:
            result = ScoreResultType.PredictedValue;
            break;
        case PROBABILITY:
            result = ScoreResultType.Probability;
            break;
        case CONFIDENCE:
            result = ScoreResultType.Confidence;
            break;
        case RESIDUAL:
            result = ScoreResultType.Residual;
            break;
        case STANDARD_ERROR:
            result = ScoreResultType.StandardError;
            break;
        case CLUSTER_ID:
            result = ScoreResultType.ClusterId;
            break;
        case CLUSTER_AFFINITY:
            result = ScoreResultType.ClusterAffinity;
            break;
        case ENTITY_ID:
            result = ScoreResultType.EntityId;
            break;
        case ENTITY_AFFINITY:
            result = ScoreResultType.EntityAffinity;
            break;
        case UPPER_CONFIDENCE_LIMIT:
            result = ScoreResultType.UpperConfidenceLimit;
            break;
        case LOWER_CONFIDENCE_LIMIT:
            result = ScoreResultType.LowerConfidenceLimit;
            break;
        case PROPENSITY:
            result = ScoreResultType.Propensity;
            break;
        case RECORD_ID:
            result = ScoreResultType.RecordId;
            break;
        case CUMULATIVE_HAZARD:
            result = ScoreResultType.CumulativeHazard;
            break;
        case WARNING:
            result = ScoreResultType.Warning;
            break;
        case RULE_VALUE:
            result = ScoreResultType.RuleValue;
            break;
        case EXTENDED:
            result = ScoreResultType.Extended;
            break;
        default:
            break;
        }

        return result;
    }

    /**
     * Convert the data model rule feature to ac <code>ScoreRuleFeatureType</code>
     * @param rule DataModel
     * @return ScoreRuleFeatureType to ac
     */
    public static ScoreRuleFeatureType dataModel2VarListRule(RuleFeature rule) {
        // The rule feature must be non-null for the switch; unlisted features become
        // ScoreRuleFeatureType.Unknown.
        ScoreRuleFeatureType result = ScoreRuleFeatureType.Unknown;

        switch (rule) {
        case ANTECEDENT:
            result = ScoreRuleFeatureType.Antecedent;
            break;
        case CONSEQUENT:
            result = ScoreRuleFeatureType.Consequent;
            break;
        case RULE:
            result = ScoreRuleFeatureType.Rule;
            break;
        case RULE_ID:
            result = ScoreRuleFeatureType.RuleId;
            break;
        case CONFIDENCE:
            result = ScoreRuleFeatureType.Confidence;
            break;
        case SUPPORT:
            result = ScoreRuleFeatureType.Support;
            break;
        case LIFT:
            result = ScoreRuleFeatureType.Lift;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * Convert <code>String</code> value to <code>DataVal</code> value
     * @param val <code>String</code> value
     * @param storage <code>VariableStorage</code>
     * @return <code>DataVal</code> value
     */
    public static DataVal toDataVal(String val, VariableStorage storage) {
        // A null string gives null, and a null storage treats the text as a string. Numeric
        // storages parse the text, so non-numeric text for them throws NumberFormatException from
        // Double.parseDouble.
        DataVal result = null;

        if (val != null) {
            if (storage != null) {
                switch (storage) {
                    case Integer:
                       try {
                           // Integer storage tries a long first and falls back to a real. For
                           // example, "3.5" becomes RealVal 3.5 rather than failing, and "1.0"
                           // written by getDataVal also reads back as a RealVal.
                           result = new IntVal(Long.parseLong(val));
                       }
                       catch (NumberFormatException e) {
                           result = new RealVal(Double.parseDouble(val));
                       }
                       break;
                    case Date:
                        // Dates, times and timestamps are held as numbers, so their text must
                        // already be numeric.
                        result = new DateVal(Double.parseDouble(val));
                        break;
                    case Time:
                        result = new TimeVal(Double.parseDouble(val));
                        break;
                    case Timestamp:
                        result = new TimestampVal(Double.parseDouble(val));
                        break;
                    case Real:
                        result = new RealVal(Double.parseDouble(val));
                        break;
                    default:
                        // String and Unknown storage keep the text unchanged.
                        result = new StringVal(val);
                        break;
                }
            }
            else {
                result = new StringVal(val);
            }
        }

        return result;
    }

    ///// the definition of converting from AC to DataModel

    /**
     * Create the data model instance with the input records of the ac
     * @param varList ac input records
     * @return DataModel instance
     */
    public static DataModel createDataModel(final VarList varList) {
        // A null list gives a null model, not an empty one.
        if (varList == null) return null;

        DataModel model = new DataModel() {{
            // The anonymous DataModel subclass sets the inherited fields member directly; only
            // fields are set here.
            fields = createFields(varList);
        }};

        return model;
    }

    /**
     * Marks the Fields as case sensitive so that a model built here passes createVarList's case
     * check when it is read back. Variables are added in list order.
     */
    private static Fields createFields(final VarList varList) {

        Fields fields = new Fields() {{
            // set case sensitivity
            isCaseSensitive = true;

            for (Variable var : varList) {
                Field field = createField(var);
                addField(field);
            }
        }};
        return fields;
    }

    /**
     * Create the <code>BaseField</code> for the ac variable
     * @param var ac variable
     * @return the created <code>BaseField</code>, or null if the variable is null
     */
    public static BaseField createBaseField(final Variable var) {
        if (var == null) {
            return null;
        }

        // Base fields write their categories as value labels (writeValueLabels true), which
        // matches handleBaseField reading labels from the base field. No structure is set here.
        BaseField field = new BaseField() {{
            name = var.getName();
            measure = toMeasureLevel(var);
            storage = toStorageType(var);
            role = toRole(var);
            displayLabel = var.getLabel();

            baseFieldContent = createBaseFieldContent(var, true);
        }};

        return field;
    }

    /**
     * Create the <code>Field</code> for the ac variable
     * @param var ac variable
     * @return the created <code>Field</code>, or null if the variable is null
     */
    public static Field createField(final Variable var) {
        if (var == null) {
            return null;
        }

        // Plain fields write categories as valid values, which is what handleField reads when no
        // value labels are present.
        Field field = new Field() {{
            name = var.getName();
            measure = toMeasureLevel(var);
            storage = toStorageType(var);
            role = toRole(var);
            displayLabel = var.getLabel();
            structure = var.isList()?Structure.LIST:Structure.PRIMITIVE;
            if (structure == Structure.LIST) {
                // For a list variable the encoder must be a ListEncoder, because the cast throws
                // ClassCastException otherwise. Only the element count is written back; depth is
                // not set.
                ListEncoder listEncoder = (ListEncoder)var.getEncoder();
                elementCount = listEncoder.getElementCount();
            }

            baseFieldContent = createBaseFieldContent(var);
        }};

        return field;
    }

    /**
     * Create the <code>Field</code> with the referred variable
     * @param newVar  new created variable
     * @param referVar referred variable
     * @return the created <code>Field</code>, or null if the new variable is null
     */
    public static Field createField(final Variable newVar, final Variable referVar) {
        if (newVar == null) {
            return null;
        }

        // The referred variable becomes the base field, and a null referVar leaves baseField null.
        // Unlike createField(Variable), no structure is set on this field.
        Field field = new Field() {{
            name = newVar.getName();
            measure = toMeasureLevel(newVar);
            storage = toStorageType(newVar);
            role = toRole(newVar);
            displayLabel = newVar.getLabel();

            baseFieldContent = createBaseFieldContent(newVar);
            baseField = createBaseField(referVar);
        }};

        return field;
    }

    /**
     * Plain-field form: categories are written as valid values, not value labels.
     */
    private static BaseFieldContent createBaseFieldContent(Variable var) {
        return createBaseFieldContent(var, false);
    }

    // create the base field content instance
    private static BaseFieldContent createBaseFieldContent(final Variable var, final boolean writeValueLabels) {
        // Fills one content object from the variable's encoder, stats and descriptor, writing each
        // part only when its source is present, so a variable with no encoder, stats or descriptor
        // yields content with those parts unset.
        BaseFieldContent baseFieldContent = new BaseFieldContent() {{
            // encoder definitions
            Encoder encoder = var.getEncoder();
            // stats definitions
            VariableStats stats = var.getStats();

            // for continuous variable
            if (var.isContinuous()) {
                if (stats != null && stats instanceof ContinuousStats) {
                    ContinuousStats conts = (ContinuousStats)stats;
                    // Infinite min or max is written as an absent bound, and both infinite gives
                    // no Range; see createRange.
                    range = createRange(conts.getMin(), conts.getMax());
                    continuousStatistics = createContinuousStatistics(conts);
                }
            }
            // for categorical variable
            else if (var.isCategorical() && encoder != null && encoder instanceof CategoricalEncoder) {
                CategoricalEncoder catEncoder = (CategoricalEncoder)encoder;

                // value lables
                if (writeValueLabels == true) {
                    valueLabels = createValueLabels(catEncoder);
                }
                else {
                    // valid values
                    values = createValidValues(catEncoder, var.isFlag());
                }

                // discrete statistics
                if (stats != null && stats instanceof CategoricalStats) {
                    CategoricalStats cates = (CategoricalStats)stats;
                    double[] sumFrqWts = cates.getSumFrqWts();
                    // Discrete statistics are written only when a non-empty frequency array
                    // exists; see createDiscreteStatistics for the length check.
                    if (sumFrqWts != null && sumFrqWts.length > 0) {
                        discreteStatistics = createDiscreteStatistics(cates, catEncoder);
                    }
                }
            }

            // missing values
            if (encoder != null) {
                List<DataVal> values = encoder.getMissingValues();
                List<Interval> intervals = encoder.getMissingIntervals();
                // MissingValues is created only when the encoder has at least one missing code or
                // interval, so content for a variable without missing codes has none.
                if ((values != null && values.size() > 0)
                        || (intervals != null && intervals.size() > 0)) {
                    missingValues = createMissingValues(encoder);
                }
            }

            // model field construction
            final ScoreResultDescriptor descriptor = var.getScoreResultDescriptor();
            if (descriptor != null) {
                modelField = new ModelField() {{
                    role = toModelFieldRole(descriptor.getResultType());
                    ruleFeature = (descriptor.getRuleFeature() != null)?toRuleFeature(descriptor.getRuleFeature()):null;
                    // The target storage is written only when a target exists, even if the
                    // descriptor holds a storage without a target.
                    targetField = (descriptor.getTarget() != null)?descriptor.getTarget():null;
                    targetFieldStorage = (descriptor.getTarget() != null)?toStorageType(descriptor.getTargetStorage()):null;
                    // The category is written with toString, not getDataVal, so its text follows
                    // the DataVal class's own formatting.
                    value = (descriptor.getCategory() != null)?descriptor.getCategory().toString():null;
                    modelFieldGroup = descriptor.getGroup();
                    tag = descriptor.getTag();
                    extendedRole = descriptor.getExtendedType();
                }};
            }
        }};

        return baseFieldContent;
    }

    /**
     * Create <code>Range</code> instance with minimum and maximum value
     * @param dmin minimum value
     * @param dmax maximum value
     * @return <code>Range</code> instance
     */
    public static Range createRange(final double dmin, final double dmax) {
        // Both bounds infinite means no restriction, so no Range is written. For example, negative
        // infinity to 5 gives minValue null and maxValue 5.
        if (dmin == Double.NEGATIVE_INFINITY && dmax == Double.POSITIVE_INFINITY) {
            return null;
        }

        Range range = new Range() {{
            minValue = (dmin != Double.NEGATIVE_INFINITY)?dmin:null;
            maxValue = (dmax != Double.POSITIVE_INFINITY)?dmax:null;
        }};

        return range;
    }

    // create the continuous statistics instance based on ContinuousStats instance
    private static ContinuousStatistics createContinuousStatistics(final ContinuousStats conts) {
        // Statistics are written only when both weight sums are positive, so stats never filled
        // from data produce none.
        if (conts.getSumCompWts() > 0 && conts.getSumFreqWts() > 0) {
            ContinuousStatistics stats = new ContinuousStatistics() {{
                sumCompWts = conts.getSumCompWts();
                sumFreqWts = conts.getSumFreqWts();

                minimum = (conts.getMin() != Double.NEGATIVE_INFINITY)?conts.getMin():null;
                maximum = (conts.getMax() != Double.POSITIVE_INFINITY)?conts.getMax():null;

                if (!MissingValue.isMissing(conts.getMean())) {
                    mean = conts.getMean();
                }
                if (!MissingValue.isMissing(conts.getStdDev())) {
                    // The variance is rebuilt as the square of the standard deviation, for example
                    // 3 gives 9, so a separately held variance value is not used.
                    variance = conts.getStdDev() * conts.getStdDev();
                }
            }};
            return stats;
        }
        return null;
    }

    // create the <code>ValidValues</code> instance based on Encoder
    public static ValidValues createValidValues(final Encoder encoder, final boolean flagvar) {
        // Null when the encoder has no categories, so an empty ValidValues is never written.
        List<ValidValue> validValueList = createValidValueList(encoder, flagvar);
        ValidValues values = null;
        if (validValueList != null && !validValueList.isEmpty()) {
            values = new ValidValues() {{
                validValues = validValueList;
            }};
        }

        return values;
    }

    // create the valid values list
    private static List<ValidValue> createValidValueList(Encoder encoder, boolean flagvar) {
        List<ValidValue> list = null;
        // One ValidValue per category index, from 0 to categoryCount minus 1, in encoder order.
        int categoryCount = encoder.getNumOfCategories();

        if (categoryCount > 0) {
            list = new ArrayList<ValidValue>();
            for (int i = 0; i < categoryCount; i++) {
                list.add(createValidValue(encoder, flagvar, i));
            }
        }

        return list;
    }

    // create one instance of validValue
    private static ValidValue createValidValue(final Encoder encoder, final boolean flagvar, final int index) {
        ValidValue value = new ValidValue() {{
            // The category is decoded by index and turned into text by getDataVal, and its label
            // comes from the encoder for the same index.
            DataVal data = encoder.decode(index);
            this.value = getDataVal(data);
            this.displayLabel = encoder.getLabelOfValue(index);

            // For a flag variable exactly the entries equal to the encoder's true value are marked
            // true and the rest false; for other variables flagValue is left unassigned.
            if (flagvar) {
                flagValue = false;
                DataVal trueValue = encoder.getTrueValue();
                if (trueValue != null && trueValue.equals(data)) {
                    flagValue = true;
                }
            }
        }};

        return value;
    }

    // create instance of DiscreteStatistics
    private static final DiscreteStatistics createDiscreteStatistics(final CategoricalStats cates, final CategoricalEncoder encoder) {
        DiscreteStatistics stats = new DiscreteStatistics() {{
            double[] sumFrqWts = cates.getSumFrqWts();
            // Frequencies are written only when the array covers every category. When it does, all
            // array entries are written, each decoded by its index. For example, 3 categories with
            // weights [4, 0, 1] give three CategoryFreq entries.
            if (sumFrqWts != null && sumFrqWts.length >= encoder.getNumOfCategories()) {
                int freqCount = sumFrqWts.length;
                for (int i = 0; i < freqCount; i++) {
                    categoryFreqs.add(createCategoryFreq(getDataVal(encoder.decode(i)), sumFrqWts[i]));
                }
            }
        }};
        return stats;
    }

    // create the CategoryFreq instance
    private static CategoryFreq createCategoryFreq(final String scategory, final double dsumfreqwt) {
        CategoryFreq catFreq = new CategoryFreq() {{
            category = scategory;
            sumFreqWts = dsumfreqwt;
        }};

        return catFreq;
    }

    // create MissingValues based on Encoder
    public static MissingValues createMissingValues(final Encoder encoder) {
        List<Interval> intervals = encoder.getMissingIntervals();
        List<DataVal> missValues = encoder.getMissingValues();
        MissingValues values = null;
        if ((intervals != null && intervals.size() > 0)
                || (missValues != null && missValues.size() > 0)) {
            values = new MissingValues() {{
                // Only the first missing interval becomes the Range, since a MissingValues holds a
                // single range, and any further intervals are not written.
                List<Interval> intervals = encoder.getMissingIntervals();
                if (intervals != null && intervals.size() > 0) {
                    Interval interval = intervals.get(0);
                    range = createRange(interval.getMin(), interval.getMax());
                }
                // Plain values are written even when only intervals exist; in that case
                // createPlainValues leaves its list unassigned.
                plainValues = createPlainValues(encoder);
            }};
        }

        return values;
    }

    // create plain values based on Encoder
    public static PlainValues createPlainValues(final Encoder encoder) {
        PlainValues values = new PlainValues() {{
            List<DataVal> values = encoder.getMissingValues();
            if (values != null && values.size() > 0) {
                plainValues = new ArrayList<PlainValue>();
                Iterator<DataVal> val_it = values.iterator();
                List<String> labels = encoder.getMissingValueLabels();
                // Labels are paired with values only when both lists have the same length;
                // otherwise every value gets an empty label, so no value is paired with another
                // value's label.
                if (labels.size() == values.size()) {
                    Iterator<String> lab_it = labels.iterator();
                    while (val_it.hasNext() && lab_it.hasNext()) {
                        plainValues.add(createPlainValue(getDataVal(val_it.next()), lab_it.next()));
                    }
                }
                else {
                    while (val_it.hasNext()) {
                        plainValues.add(createPlainValue(getDataVal(val_it.next()), ""));
                    }
                }
            }
        }};

        return values;
    }

    // create an instance of PlainValue
    private static PlainValue createPlainValue(final String svalue, final String slabel) {
        PlainValue plainValue = new PlainValue() {{
            value = svalue;
            displayLabel = slabel;
        }};

        return plainValue;
    }

    /**
     * Convert <code>Variable</code> to <code>Measure</code> for data model
     * @param var <code>Variable</code>
     * @return corresponding <code>Measure</code>
     */
    public static Measure toMeasureLevel(Variable var) {
        // Any level other than the five listed, including Unknown, maps to the default unknown
        // measure.
        Measure measure = Measure.UNKNONWN;

        MeasureLevel measureLevel = var.getMeasureLevel();
        if (measureLevel == MeasureLevel.Typeless) {
            measure = Measure.TYPELESS;
        }
        else if (measureLevel == MeasureLevel.Continuous) {
            measure = Measure.CONTINUOUS;
        }
        else if (measureLevel == MeasureLevel.Nominal) {
            measure = Measure.NOMINAL;
        }
        else if (measureLevel == MeasureLevel.Ordinal) {
            measure = Measure.ORDINAL;
        }
        else if (measureLevel == MeasureLevel.Flag) {
            measure = Measure.FLAG;
        }

        return measure;
    }

    /**
     * get the storage type of <code>Variable</code> for DataModel
     * @param var <code>Variable</code>
     * @return <code>Storage</code> of DataModel
     */
    public static Storage toStorageType(Variable var) {
        return toStorageType(var.getStorage());
    }

    /**
     * get the storage type of <code>VariableStorage</code> for DataModel
     * @param variableStorage <code>VariableStorage</code>
     * @return <code>Storage</code> of DataModel
     */
    public static Storage toStorageType(VariableStorage variableStorage) {
        // Storages other than the six listed map to Storage.UNKNOWN.
        Storage storage = Storage.UNKNOWN;

        if (variableStorage == VariableStorage.Integer) {
            storage = Storage.INT;
        }
        else if (variableStorage == VariableStorage.String) {
            storage = Storage.STRING;
        }
        else if (variableStorage == VariableStorage.Real) {
            storage = Storage.REAL;
        }
        else if (variableStorage == VariableStorage.Date) {
            storage = Storage.DATE;
        }
        else if (variableStorage == VariableStorage.Time) {
            storage = Storage.TIME;
        }
        else if (variableStorage == VariableStorage.Timestamp) {
            storage = Storage.TIMESTAMP;
        }

        return storage;
    }

    /**
     * Convert <code>Variable</code> to <code>Role</code> for DataModel
     * @param var <code>Variable</code>
     * @return corresponding <code>Role</code>
     */
    public static Role toRole(Variable var) {
        // Roles without a model counterpart, such as analysis, regression and the Unknown role,
        // all become NONE. Reading them back through dataModel2VarListRole therefore gives None,
        // not the original role.
        Role role = Role.NONE;

        VariableRole varRole =  var.getRole();
        if (varRole == VariableRole.None) {
            role = Role.NONE;
        }
        else if (varRole == VariableRole.Input) {
            role = Role.INPUT;
        }
        else if (varRole == VariableRole.Target) {
            role = Role.TARGET;
        }
        else if (varRole == VariableRole.Partition) {
            role = Role.PARTITION;
        }
        else if (varRole == VariableRole.Split) {
            role = Role.SPLIT;
        }
        else if (varRole == VariableRole.FrequencyWeight) {
            role = Role.FREQ_WEIGHT;
        }
        else if (varRole == VariableRole.RecordId) {
            role = Role.RECORD_ID;
        }
        else if (varRole == VariableRole.Unknown) {
            role = Role.NONE;
        }
        return role;
    }

    /**
     * Convert <code>ScoreResultType</code> to <code>ModelFieldRole</code> for DataModel
     * @param type <code>ScoreResultType</code>
     * @return corresponding <code>ModelFieldRole</code>
     */
    public static ModelFieldRole toModelFieldRole(ScoreResultType type) {
        ModelFieldRole result = null;

        // The type must be non-null for the switch. Derived, Extended and any unlisted type all
        // map to EXTENDED, so Derived does not survive a round trip.
        switch (type) {
        case Unknown:
            result = ModelFieldRole.UNKNOWN;
            break;
        case PredictedValue:
            result = ModelFieldRole.PREDICTED_VALUE;
            break;
        case Probability:
            result = ModelFieldRole.PROBABILITY;
            break;
        case Confidence:
            result = ModelFieldRole.CONFIDENCE;
            break;
        case Residual:
            result = ModelFieldRole.RESIDUAL;
            break;
        case StandardError:
            result = ModelFieldRole.STANDARD_ERROR;
            break;
        case ClusterId:
            result = ModelFieldRole.CLUSTER_ID;
            break;
        case ClusterAffinity:
            result = ModelFieldRole.CLUSTER_AFFINITY;
            break;
        case EntityId:
            result = ModelFieldRole.ENTITY_ID;
            break;
        case EntityAffinity:
            result = ModelFieldRole.ENTITY_AFFINITY;
            break;
        case UpperConfidenceLimit:
            result = ModelFieldRole.UPPER_CONFIDENCE_LIMIT;
            break;
        case LowerConfidenceLimit:
            result = ModelFieldRole.LOWER_CONFIDENCE_LIMIT;
            break;
        case Propensity:
            result = ModelFieldRole.PROPENSITY;
            break;
        case RecordId:
            result = ModelFieldRole.RECORD_ID;
            break;
        case Warning:
            result = ModelFieldRole.WARNING;
            break;
        case RuleValue:
            result = ModelFieldRole.RULE_VALUE;
            break;
        case Derived:
            result = ModelFieldRole.EXTENDED;
            break;
        case Extended:
            result = ModelFieldRole.EXTENDED;
            break;
        case CumulativeHazard:
            result = ModelFieldRole.CUMULATIVE_HAZARD;
            break;
        default:
            result = ModelFieldRole.EXTENDED;
            break;
        }

        return result;
    }

    /**
     * Convert <code>ScoreRuleFeatureType</code> to <code>RuleFeature</code> for DataModel
     * @param type <code>ScoreRuleFeatureType</code>
     * @return corresponding <code>RuleFeature</code>
     */
    public static RuleFeature toRuleFeature(ScoreRuleFeatureType type) {
        RuleFeature result =  null;

        // Unknown and any unlisted feature give null, and createBaseFieldContent then writes no
        // rule feature.
        switch (type) {
        case Antecedent:
            result = RuleFeature.ANTECEDENT;
            break;
        case Consequent:
            result = RuleFeature.CONSEQUENT;
            break;
        case Rule:
            result = RuleFeature.RULE;
            break;
        case RuleId:
            result = RuleFeature.RULE_ID;
            break;
        case Confidence:
            result = RuleFeature.CONFIDENCE;
            break;
        case Support:
            result = RuleFeature.SUPPORT;
            break;
        case Lift:
            result = RuleFeature.LIFT;
            break;
        default:
            break;
        }

        return result;
    }

    /**
     * Convert <code>DataVal</code> to String value
     * @param val <code>DataVal</code> value
     * @return corresponding <code>String</code> value
     */
    public static String getDataVal(DataVal val) {
        // Only values that are instances of IntVal, RealVal or StringVal are converted; any other
        // value, and null, gives null.
        String svalue = null;
        if (val != null) {
            if (val instanceof IntVal) {
                long ival = ((IntVal)val).getVal();
                svalue = Long.toString(ival);
            }
            else if (val instanceof RealVal) {
                double lval = ((RealVal)val).getVal();
                // Reals are formatted by Double.toString, so a real 1 becomes "1.0", which
                // toDataVal with Integer storage reads back as a RealVal.
                svalue = Double.toString(lval);
            }
            else if (val instanceof StringVal ) {
                svalue = ((StringVal)val).getVal();
            }
        }

        return svalue;
    }

    /**
     * Get the type value corresponding to Variable
     * @param var <code>Variable</code>
     * @return corresponding <code>EncoderType</code> value
     */
    public static EncoderType getEncoderType(Variable var) {
        // Follows the same order as handleField: a frequency weight gets Rounding whatever its
        // measure, ahead of the continuous and categorical tests.
        EncoderType result = EncoderType.Unknown;

        if (var.getRole() == VariableRole.FrequencyWeight) {
            result = EncoderType.Rounding;
        }
        else if (var.isContinuous()) {
            result = EncoderType.Continuous;
        }
        else if (var.isCategorical()) {
            result = EncoderType.Categorical;
        }

        return result;
    }

    /**
     * Convert the <code>VariableStorage</code> to corresponding <code>DataType</code>
     * @param storage <code>VariableStorage</code>
     * @return the <code>DataType</code> value
     */
    public static DataVal.DataType toDataType(VariableStorage storage) {
        // REAL is the fallback, so Real, Unknown and any storage not listed all give REAL. A null
        // storage throws in the switch.
        DataVal.DataType result = DataVal.DataType.REAL;

        switch (storage) {
        case Integer:
            result = DataVal.DataType.INT;
            break;
        case Date:
            result = DataVal.DataType.DATE;
            break;
        case Time:
            result = DataVal.DataType.TIME;
            break;
        case Timestamp:
            result = DataVal.DataType.TIMESTAMP;
            break;
        case String:
            result = DataVal.DataType.STRING;
            break;
        default:
            break;
        }

        return result;
    }

    // crate the value labels
    public static ValueLabels createValueLabels(final Encoder encoder) {
        return new ValueLabels() {{
            plainValues = new PlainValues() {{
                // Categories are written in encoder index order, each value decoded through
                // getDataVal with the encoder's label for the same index.
                for(int i = 0; i < encoder.getNumOfCategories(); i++) {
                    final String iValue = getDataVal(encoder.decode(i));
                    final String iLabel = encoder.getLabelOfValue(i);
                    plainValues.add(new PlainValue() {{
                        value = iValue;
                        displayLabel = iLabel;
                    }});
                }
            }};
        }};
    }

    // create the null value for the storage type
    public static DataVal makeNullVal(VariableStorage storage) {
        // String, Unknown and any storage not listed give a null StringVal; a null storage throws
        // in the switch.
        DataVal result = null;
        switch (storage) {
            case Integer:
                result = IntVal.makeNull();
                break;
            case Date:
                result = DateVal.makeNull();
                break;
            case Time:
                result = TimeVal.makeNull();
                break;
            case Timestamp:
                result = TimestampVal.makeNull();
                break;
            case Real:
                result = RealVal.makeNull();
                break;
            default:
                result = StringVal.makeNull();
                break;
        }
        return result;
    }

    // convert double value
    public static double doubleValue(DataVal val) {
        // The value must be non-null, since its data type is read first. Real types and integers
        // are widened; strings are parsed, so "2.5" gives 2.5 and "abc" gives NaN. Any other type
        // also gives NaN.
        double result = Double.NaN;
        DataVal.DataType dataType = val.getDataType();
        // A value whose data type passes isRealType is cast to RealVal, so that type must be
        // carried by a RealVal instance.
        if (ACUtils.isRealType(dataType)) {
            result = ((RealVal)val).getVal();
        }
        else if (dataType == DataVal.DataType.INT) {
            result = ((IntVal)val).getVal();
        }
        else if (dataType == DataVal.DataType.STRING) {
            try {
                result = Double.parseDouble(((StringVal)val).getVal());
            }
            catch (NumberFormatException e) {
                result = Double.NaN;
            }
        }
        return result;
    }
}
