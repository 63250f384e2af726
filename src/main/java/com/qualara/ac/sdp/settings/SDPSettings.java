/*
 * Reads a job's parameters against the data's variable metadata into one settings object: the job
 * type, the input, target and map field names with their indexes, the inputs used for each target,
 * forced field pairs, and the numeric thresholds and limits for later analysis steps.
 * parseAndValidateParams is the only entry point, and its call order matters: the field lists and
 * mapIndexList must be filled before per-target inputs are built, and maxNumOfTarget and
 * maxNumOfFieldsLimit must be read before the final limit checks. Each name list is kept in step
 * with its index list, position for position. The getters return the internal lists and maps
 * themselves, so callers share and can change this state.
 */
package com.qualara.ac.sdp.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPMessageService;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parameter settings for Stats Data Prep
 */
public class SDPSettings {

    // Job Type
    protected SDPJobType mrJobType = null;
    /**
     * When true, list fields are rejected as inputs and the input count is capped by
     * maxNumOfFieldsLimit.
     */
    protected boolean isRunRRA = false;
    // All field names and indexes
    protected List<String> inputFieldList = new ArrayList<String>(); // Field names in Input list
    /**
     * After parsing, this also holds targets that appear only as keys of the per-target input
     * parameter.
     */
    protected List<String> targetFieldList = new ArrayList<String>(); // Field names in Target list
    protected List<String> mapFieldList = new ArrayList<String>();
    /**
     * Kept in step with inputFieldList, so the same position refers to the same field.
     */
    protected List<Integer> inputIndexList = new ArrayList<Integer>(); // Save all the index of feature field (in input of metadata).
    /**
     * Not filled by parsing; it is only replaced through setAllFieldIndexList.
     */
    protected List<Integer> allFieldIndexList = new ArrayList<Integer>(); // Save all the index of feature field (in all fields).
    // Key: flatten index (feature + target); Value: list of fieldIndex of list field.
    protected Map<Integer, List<Integer>> subIndexForListInput = null;
    /**
     * Kept in step with targetFieldList; indexes for targets added from the per-target map are
     * appended without a -1 check.
     */
    protected List<Integer> targetIndexList = new ArrayList<Integer>(); // Save all the index of target field.
    /**
     * Kept in step with mapFieldList, and cut down to the map fields that some target actually
     * uses as an input.
     */
    protected List<Integer> mapIndexList = new ArrayList<Integer>();

    /**
     * Stays null until parseEnforcedFieldPairs runs.
     */
    protected List<Tuple2<String, String>> customerFieldPairList = null; // The parameter of Customer
    // Invalid pair checks
    protected double percentInvalidPairs = 0.7;
    protected double RMSSEThreshold = 0.7;
    protected double coeOfVarThreshold = 0.05;
    protected int catNumThreshold = 24;
    /**
     * Each enabled flag pairs with the threshold above it; parsing overwrites both, so these
     * literals only apply when no parsing has happened.
     */
    protected boolean percentInvalidPairsEnabled = true;
    protected boolean RMESSThresholdEnabled = true;
    protected boolean coeOfVarThresholdEnabled = true;
    protected boolean catNumThresholdEnabled = true;
    /**
     * Parsing throws if there are more targets than this, counting targets added from the
     * per-target map.
     */
    protected int maxNumOfTarget = 1;
    protected int maxNumOfSelectedFields = 10000;
    protected double conCatRatio = 0.5;
    protected boolean filterSelectedFields = true;

    // Upper limit of input fields when RRA is run
    protected int maxNumOfFieldsLimit = 10000;
    // Redundancy
    protected int maxNumOfModelingFields = 200;
    /**
     * Read from "relevanceWeight" and "redundancyWeight"; nothing in this class combines them.
     */
    protected double relevanceWeight = 1.0;
    protected double redundancyWeight = 1.0;

    /**
     * Each limit flag is paired with the maximum declared on the line after it.
     */
    protected boolean limitTotalModelingFields = true;
    protected int maxNumOfTotalModelingFields = 500;

    protected int maxNumOfRelevantFields = 200;
    protected boolean limitTotalExplorationFields = true;
    protected int maxNumOfTotalExplorationFields = 1000;
    protected int maxNumOfFieldPairs = 1000;

    // Set default value of correlationThreshold to 0.95
    protected double correlationThreshold = 0.95;

    /**
     * Parsed from "sigLevel" together with outlierStrengthThreshold.
     */
    protected double sigLevel = 0.05;
    // For outlier
    protected double outlierStrengthThreshold = 3;
    // For SMD
    protected double assoThreshold = 0.9;
    protected double nestThreshold = 0.9;

    /**
     * Key is a target name and the value is its input names. In the fallback branch every target
     * maps to one shared list instance, so changing one key's list changes all of them.
     */
    protected Map<String, List<String>> inputFieldListForTarget = null;

    // DataSummary Settings
    protected DataSummarySettings dataSummarySettings = null;

    /**
     * Filled from the plural keys "numOfRecordsPerEmit" and "numOfRecordsPerReducer".
     */
    protected int numOfRecordPerEmit = 50000;
    protected int numOfRecordPerReducer = 10000;

    /**
     * Only the data summary settings are created here; every other field keeps its default until
     * parseAndValidateParams runs.
     */
    public SDPSettings() {
        dataSummarySettings = new DataSummarySettings();
    }

    /**
     * Returns early and changes nothing when varList is null. Otherwise it fills the fields in
     * order and throws ACException on invalid field roles or counts. Any message sent through
     * SDPMessageService is a warning and does not stop parsing.
     */
    public void parseAndValidateParams(MutableParameters params, VarList varList) {
        if (varList == null) {
            return;
        }

        ParamParser parser = ParamParser.getParser(params);
        // Enum.valueOf throws IllegalArgumentException if the string matches no SDPJobType
        // constant.
        mrJobType = Enum.valueOf(SDPJobType.class, parser.getString("mrJobType"));
        isRunRRA = parser.getBool("isRunRRA");
        numOfRecordPerEmit = parser.getInt("numOfRecordsPerEmit");
        numOfRecordPerReducer = parser.getInt("numOfRecordsPerReducer");
        parseFieldRelatedSettings(parser, varList);
        parseCommonSettings(parser);
        parseRelAnalysisSettings(parser);
        parseRelAndRedAnalysisSettings(parser);
        // This must run after the field lists, limits and mapIndexList are filled, because it
        // merges the lists, checks them against maxNumOfFieldsLimit and maxNumOfTarget, and passes
        // mapIndexList on.
        parseInputFieldsForTarget(params, varList);
        parseEnforcedFieldPairs(params, varList);

        parseSMDSettings(parser);
    }

    /**
     * The three lists are parsed as map, then input, then target. The target step relies on this
     * order, because it checks inputIndexList to reject a field that plays both roles.
     */
    private void parseFieldRelatedSettings(ParamParser parser, VarList varList) {
        // Map fields
        List<String> mapFieldNameList = parser.getStringList("mapFieldList");
        if (mapFieldNameList != null) {
            SDPUtils.removeEmptyString(mapFieldNameList);
            for (String name : mapFieldNameList) {
                if (!SDPUtils.isValidString(name)) {
                    continue;
                }
                // The variable is looked up and type-checked before the index is checked against
                // -1, so the list/categorical rule applies even to names whose index is -1.
                Variable mapVar = varList.getVar(name);
                int mIndex = SDPUtils.getFieldIndex(name, varList);
                if (!mapVar.isList() || !mapVar.isCategorical()) {
                    throw new ACException(Messages.INVALID_MAP_FIELD, name);
                }
                // A name that repeats an index already taken only triggers a warning, so the first
                // occurrence wins.
                if (mIndex != -1) {
                    if (!mapIndexList.contains(mIndex)) {
                        mapFieldList.add(name);
                        mapIndexList.add(mIndex);
                    } else {
                        SDPMessageService.getIntance()
                                .sendWarningMessage(Messages.DUPLICATE_FIELD_NAMES, "mapFieldList");
                    }
                }
            }
        }

        // Input fields
        List<String> inputFieldNameList = parser.getStringList("inputFieldList");
        if (inputFieldNameList != null) {
            SDPUtils.removeEmptyString(inputFieldNameList);
            for (String name : inputFieldNameList) {
                if (!SDPUtils.isValidString(name)) {
                    continue;
                }
                int fIndex = SDPUtils.getFieldIndex(name, varList);
                if (fIndex != -1) {
                    // Filter out Typeless field in Input list
                    if (varList.getVar(fIndex).getMeasureLevel() == MeasureLevel.Typeless) {
                        SDPMessageService.getIntance()
                                .sendWarningMessage(Messages.TYPELESS_VAR, varList.getVar(fIndex).getName());
                        continue;
                    }
                    if (!inputIndexList.contains(fIndex)) {
                        inputFieldList.add(name);
                        inputIndexList.add(fIndex);
                    } else {
                        SDPMessageService.getIntance()
                                .sendWarningMessage(Messages.DUPLICATE_FIELD_NAMES, "inputFieldList");
                    }
                }
            }
        }

        // Target fields
        List<String> targetFieldNameList = parser.getStringList("targetFieldList");
        if (targetFieldNameList != null) {
            SDPUtils.removeEmptyString(targetFieldNameList);
            for (String name : targetFieldNameList) {
                if (!SDPUtils.isValidString(name)) {
                    continue;
                }

                int tIndex = SDPUtils.getFieldIndex(name, varList);
                if (tIndex != -1) {
                    Variable curVar = varList.getVar(tIndex);
                    // A list field named as a target is an error, unlike a typeless target, which
                    // is only skipped.
                    if (curVar.isList()) {
                        throw new ACException(Messages.LIST_FIELD_CANNOT_BE_TARGET, name);
                    }
                    // Filter out Typeless field in Target list
                    if (curVar.getMeasureLevel() == MeasureLevel.Typeless) {
                        SDPMessageService.getIntance().sendWarningMessage(Messages.TYPELESS_VAR, curVar.getName());
                        continue;
                    }
                    if (!targetIndexList.contains(tIndex)) {
                        // For example, if "age" was already accepted as an input and is also named
                        // as a target, this throws a wrong-role error instead of keeping both.
                        if (inputIndexList.contains(tIndex)) {
                            throw new ACException(ACMessages.METADATA_VAR_WRONG_ROLE, name);
                        }
                        targetFieldList.add(name);
                        targetIndexList.add(tIndex);
                    } else {
                        SDPMessageService.getIntance()
                                .sendWarningMessage(Messages.DUPLICATE_FIELD_NAMES, "targetFieldList");
                    }
                }
            }
        }
    }

    /**
     * The parameter keys differ from the field names, for example "absVariCoefThreshold" fills
     * coeOfVarThreshold.
     */
    private void parseCommonSettings(ParamParser parser) {
        percentInvalidPairs = parser.getDouble("invalidPairsThreshold");
        RMSSEThreshold = parser.getDouble("RMSSEThreshold");
        coeOfVarThreshold = parser.getDouble("absVariCoefThreshold");

        percentInvalidPairsEnabled = parser.getBool("invalidPairsThresEnabled");
        RMESSThresholdEnabled = parser.getBool("RMSSEThresEnabled");
        coeOfVarThresholdEnabled = parser.getBool("absVariCoefThresEnabled");

        maxNumOfTarget = parser.getInt("maxNumTarget");
        catNumThreshold = parser.getInt("numCatThreshold");
        catNumThresholdEnabled = parser.getBool("numCatThresEnabled");
    }

    /**
     * Reads the relevance-analysis limits: how many fields may be selected, the "conCatRatio"
     * value and whether to filter the selection.
     */
    private void parseRelAnalysisSettings(ParamParser parser) {
        maxNumOfSelectedFields = parser.getInt("maxNumSelFields");

        conCatRatio = parser.getDouble("conCatRatio");
        filterSelectedFields = parser.getBool("filterSelFields");
    }

    private void parseRelAndRedAnalysisSettings(ParamParser parser) {
        // maxNumOfFieldsLimit comes from "maxNumInputs" and is only enforced when isRunRRA is
        // true.
        maxNumOfFieldsLimit = parser.getInt("maxNumInputs");
        maxNumOfModelingFields = parser.getInt("maxNumModelingFields");

        relevanceWeight = parser.getDouble("relevanceWeight");
        redundancyWeight = parser.getDouble("redundancyWeight");

        limitTotalModelingFields = parser.getBool("limitTotalModelingFields");
        maxNumOfTotalModelingFields = parser.getInt("maxNumTotalModelingFields");

        maxNumOfRelevantFields = parser.getInt("maxNumRelevantFields");
        limitTotalExplorationFields = parser.getBool("limitTotalExplorationFields");
        maxNumOfTotalExplorationFields = parser.getInt("maxNumTotalExplorationFields");
        maxNumOfFieldPairs = parser.getInt("maxNumFieldPairs");

        // Redundancy
        correlationThreshold = parser.getDouble("redundancyThreshold");

        // Outlier
        sigLevel = parser.getDouble("sigLevel");
        outlierStrengthThreshold = parser.getDouble("outlierStrengthThreshold");
    }

    /**
     * Neither side of a pair may be a list field. Null entries in the parsed list are skipped.
     */
    private void parseEnforcedFieldPairs(Parameters params, VarList varList) {
        // Customer Forced Pairs
        customerFieldPairList = SDPUtils.parseFieldPairList(params, "forcedPairs");
        for (Tuple2<String, String> tuple2 : customerFieldPairList) {
            if (tuple2 != null) {
                SDPUtils.getFieldIndex(tuple2.first, varList);
                SDPUtils.getFieldIndex(tuple2.second, varList);

                // Both variables are looked up by name before either is type-checked, so the first
                // member is always reported ahead of the second.
                Variable varA = varList.getVar(tuple2.first);
                Variable varB = varList.getVar(tuple2.second);

                if (varA.isList()) {
                    throw new ACException(Messages.INVALID_ENFORCED_FIELD, tuple2.first, "forcedPairs");
                }

                if (varB.isList()) {
                    throw new ACException(Messages.INVALID_ENFORCED_FIELD, tuple2.second, "forcedPairs");
                }
            }
        }
    }

    /**
     * Builds the target-to-inputs map in two ways. If the per-target parameter yields entries,
     * each target's inputs are merged with the global inputs and the global lists are widened to
     * cover every target and input. If it yields none, every target shares the global input list.
     * Both ways then validate roles, prune map fields and enforce the count limits.
     */
    private void parseInputFieldsForTarget(Parameters params, VarList varList) {
        // mapIndexList is passed along, so map fields must already be parsed at this point.
        inputFieldListForTarget = SDPUtils.parseInputForTargetList(params, varList, mapIndexList); // Key: target;
                                                                                                   // Value: inputs for
                                                                                                   // target
        if (inputFieldListForTarget != null && inputFieldListForTarget.size() > 0) {
            // Each target from the target list receives every global input it lacks. A target
            // missing from the map gets a new de-duplicated copy of the global inputs. A target
            // already present has the inputs appended to its existing list.
            for (String target : targetFieldList) {
                if (!inputFieldListForTarget.containsKey(target)) {
                    List<String> inputs = new ArrayList<String>();
                    for (String input : inputFieldList) {
                        if (inputs.contains(input)) {
                            continue;
                        }
                        inputs.add(input);
                    }
                    inputFieldListForTarget.put(target, inputs);
                } else {
                    List<String> inputs = inputFieldListForTarget.get(target);
                    for (String input : inputFieldList) {
                        if (inputs.contains(input)) {
                            continue;
                        }
                        inputs.add(input);
                    }
                    inputFieldListForTarget.put(target, inputs);
                }

            }
            // For input list for each target, add all the common input fields;
            List<String> orgInputFieldList = new ArrayList<String>(inputFieldList.size());
            for (String input : inputFieldList) {
                orgInputFieldList.add(input);
            }

            // Any target that is only a map key is appended to the target lists and given the
            // original global inputs. All of its inputs are then added to the global input lists
            // if they are missing.
            Iterator<String> it = inputFieldListForTarget.keySet().iterator();
            while (it.hasNext()) {
                String target = it.next();
                Variable curVar = varList.getVar(target);
                if (curVar.isList()) {
                    throw new ACException(Messages.LIST_FIELD_CANNOT_BE_TARGET, target);
                }
                if (!targetFieldList.contains(target)) {
                    targetFieldList.add(target);
                    int tIndex = SDPUtils.getFieldIndex(target, varList);
                    targetIndexList.add(tIndex);

                    List<String> curInputs = inputFieldListForTarget.get(target);

                    for (String input : orgInputFieldList) {
                        if (curInputs.contains(input)) {
                            continue;
                        }
                        curInputs.add(input);
                    }
                    inputFieldListForTarget.put(target, curInputs);
                }

                List<String> inputs = inputFieldListForTarget.get(target);
                for (String input : inputs) {

                    if (!inputFieldList.contains(input)) {
                        int curIndex = SDPUtils.getFieldIndex(input, varList);
                        inputFieldList.add(input);
                        inputIndexList.add(curIndex);
                    }

                }
            }
            // No field may be an input of any target while also being a target. For example, if A
            // and B are both targets and B's inputs include A, this throws.
            for (List<String> inputs : inputFieldListForTarget.values()) {
                for (String input : inputs) {
                    if (targetFieldList.contains(input)) {
                        throw new ACException(ACMessages.METADATA_VAR_WRONG_ROLE, input);
                    }
                }
            }

        } else {
            // Fallback path: both the input list and the target list must be non-empty, and they
            // are checked before the shared map is built.
            if (inputFieldList.isEmpty()) {
                throw new ACException(Messages.NULL_INPUT_FIELD);
            }

            if (targetFieldList.isEmpty()) {
                throw new ACException(Messages.NULL_TARGET_FIELD);
            }

            // The list is a copy of inputFieldList, but this one copy is shared by all targets as
            // their value.
            inputFieldListForTarget = new HashMap<String, List<String>>();
            List<String> inputs = new ArrayList<String>();
            for (String input : inputFieldList) {
                inputs.add(input);
            }

            for (String target : targetFieldList) {
                inputFieldListForTarget.put(target, inputs);
            }
        }

        // Validate targets and their inputs; keep only the map fields actually used as inputs.
        if (inputFieldListForTarget != null && inputFieldListForTarget.size() > 0) {

            // Collects, in first-seen order, the map fields that appear as some target's input.
            List<String> tmpMapFieldList = new ArrayList<String>();
            Iterator<String> it = inputFieldListForTarget.keySet().iterator();
            while (it.hasNext()) {
                String target = it.next();
                Variable varTarget = varList.getVar(target);
                if (varTarget.isList()) {
                    throw new ACException(Messages.LIST_FIELD_CANNOT_BE_TARGET, varTarget);
                }

                List<String> inputs = inputFieldListForTarget.get(target);
                if (inputs.isEmpty()) {
                    throw new ACException(Messages.NULL_INPUT_FIELD_FOR_TARGET, target);
                }
                // A map field cannot be a target even when the earlier isList check did not catch
                // it.
                if (mapFieldList.contains(target)) {
                    throw new ACException(Messages.LIST_FIELD_CANNOT_BE_TARGET, target);
                }

                for (String in : inputs) {
                    if (mapFieldList.contains(in) && (!tmpMapFieldList.contains(in))) {
                        tmpMapFieldList.add(in);
                    }

                    Variable var = varList.getVar(in);
                    // List-type inputs are allowed only when RRA is off.
                    if (var.isList() && isRunRRA) {
                        throw new ACException(Messages.UNSUPPORT_LIST_FIELD, in);
                    }

                }
            }
            // The map lists are rebuilt only when some map field went unused. For example, with
            // mapFieldList [M1, M2] and only M2 used as an input, both lists become [M2] and its
            // index from varList. If every map field is used, the original order is kept.
            if (tmpMapFieldList.size() != mapFieldList.size()) {

                mapFieldList.clear();
                mapIndexList.clear();

                for (String mf : tmpMapFieldList) {
                    mapFieldList.add(mf);
                    mapIndexList.add(varList.indexOf(mf));
                }

            }

        }
        // Sort the Map value
        if (subIndexForListInput != null) {
            // Each index list is sorted in place in ascending order. The map is only set through
            // the setter, so this step does nothing unless setSubIndexForListInput was called
            // before parsing.
            Iterator<Integer> it = subIndexForListInput.keySet().iterator();
            while (it.hasNext()) {
                int pfIndex = it.next();
                List<Integer> subIndex = subIndexForListInput.get(pfIndex);
                Collections.sort(subIndex);
            }
        }

        // These final checks also cover the per-target branch, where the global lists may have
        // been widened.
        if (inputFieldList.isEmpty()) {
            throw new ACException(Messages.NULL_INPUT_FIELD);
        }

        if (targetFieldList.isEmpty()) {
            throw new ACException(Messages.NULL_TARGET_FIELD);
        }

        // Input field count is limited only when RRA is run
        if (isRunRRA && (inputFieldList.size() > maxNumOfFieldsLimit)) {
            throw new ACException(Messages.EXCEED_MAX_NUM_INPUT, Integer.valueOf(maxNumOfFieldsLimit));
        }

        // With maxNumTarget parsed as 1, two targets, including one added from the per-target map,
        // make this throw.
        if (targetFieldList.size() > maxNumOfTarget) {
            throw new ACException(Messages.EXCEED_MAX_NUM_TARGET, Integer.valueOf(maxNumOfTarget));
        }

    }

    /**
     * Reads the two thresholds tied to the association and nesting ("SMD") checks. This runs last
     * in parseAndValidateParams.
     */
    private void parseSMDSettings(ParamParser parser) {
        assoThreshold = parser.getDouble("assoThreshold");
        nestThreshold = parser.getDouble("nestThreshold");
    }

    public SDPJobType getMrJobType() {
        return mrJobType;
    }

    /**
     * Returns the internal list, so any changes a caller makes are visible to this object.
     */
    public List<String> getInputFieldList() {
        return inputFieldList;
    }

    public List<String> getTargetFieldList() {
        return targetFieldList;
    }

    public List<String> getMapFieldList() {
        return mapFieldList;
    }

    public List<Integer> getMapIndexList() {
        return mapIndexList;
    }

    public List<Integer> getInputIndexList() {
        return inputIndexList;
    }

    public List<Integer> getTargetIndexList() {
        return targetIndexList;
    }

    public List<Integer> getAllFieldIndexList() {
        return allFieldIndexList;
    }

    /**
     * Replaces the reference; the list passed in is shared, not copied.
     */
    public void setAllFieldIndexList(List<Integer> allFieldIndexList) {
        this.allFieldIndexList = allFieldIndexList;
    }

    /**
     * Must be called before parseAndValidateParams for its index lists to be sorted.
     */
    public void setSubIndexForListInput(Map<Integer, List<Integer>> subIndexForListInput) {
        this.subIndexForListInput = subIndexForListInput;
    }

    public Map<Integer, List<Integer>> getSubIndexForListInput() {
        return subIndexForListInput;
    }

    public List<Tuple2<String, String>> getCustomerFieldPairList() {
        return customerFieldPairList;
    }

    public double getPercentInvalidPairs() {
        return percentInvalidPairs;
    }

    public double getRMSSEThreshold() {
        return RMSSEThreshold;
    }

    public double getCoeOfVarThreshold() {
        return coeOfVarThreshold;
    }

    public boolean isPercentInvalidPairsEnabled() {
        return percentInvalidPairsEnabled;
    }

    public boolean isRMESSThresholdEnabled() {
        return RMESSThresholdEnabled;
    }

    public boolean isCoeOfVarThresholdEnabled() {
        return coeOfVarThresholdEnabled;
    }

    public int getCatNumThreshold() {
        return catNumThreshold;
    }

    public boolean isCatNumThresholdEnabled() {
        return catNumThresholdEnabled;
    }

    public int getMaxNumOfTarget() {
        return maxNumOfTarget;
    }

    public int getMaxNumOfSelectedFields() {
        return maxNumOfSelectedFields;
    }

    public double getConCatRatio() {
        return conCatRatio;
    }

    public boolean isFilterSelectedFields() {
        return filterSelectedFields;
    }

    public int getMaxNumOfModelingFields() {
        return maxNumOfModelingFields;
    }

    public int getMaxNumOfFieldsLimit() {
        return maxNumOfFieldsLimit;
    }

    public double getRelevanceWeight() {
        return relevanceWeight;
    }

    public double getRedundancyWeight() {
        return redundancyWeight;
    }

    public boolean isLimitTotalModelingFields() {
        return limitTotalModelingFields;
    }

    public int getMaxNumOfTotalModelingFields() {
        return maxNumOfTotalModelingFields;
    }

    public int getMaxNumOfRelevantFields() {
        return maxNumOfRelevantFields;
    }

    public boolean isLimitTotalExplorationFields() {
        return limitTotalExplorationFields;
    }

    public int getMaxNumOfTotalExplorationFields() {
        return maxNumOfTotalExplorationFields;
    }

    public int getMaxNumOfFieldPairs() {
        return maxNumOfFieldPairs;
    }

    public double getCorrelationThreshold() {
        return correlationThreshold;
    }

    public double getSigLevel() {
        return sigLevel;
    }

    public double getOutlierStrengthThreshold() {
        return outlierStrengthThreshold;
    }

    public double getAssoThreshold() {
        return assoThreshold;
    }

    public double getNestThreshold() {
        return nestThreshold;
    }

    public DataSummarySettings getDataSummarySettings() {
        return dataSummarySettings;
    }

    /**
     * Null before parsing. In the fallback branch all values are the same list object.
     */
    public Map<String, List<String>> getInputFieldListForTarget() {
        return inputFieldListForTarget;
    }

    public int getNumOfRecordPerEmit() {
        return numOfRecordPerEmit;
    }

    public int getNumOfRecordPerReducer() {
        return numOfRecordPerReducer;
    }

    /**
     * Governs whether list inputs are rejected and whether the input cap applies during parsing.
     */
    public boolean isRunRRA() {
        return isRunRRA;
    }

}
