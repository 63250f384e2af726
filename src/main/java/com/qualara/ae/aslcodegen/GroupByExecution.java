/*
 * Wraps one LocalExecution as its only member and divides that execution's components around a
 * split point. add, prepend and insert forward into the wrapped execution instead of collecting
 * locations on this object, and postProcess later copies locations and data models up from it.
 * dump writes the components before the split under prependedMapperComponents, the wrapped
 * execution's members, and the components after it under appendedReducerComponents. The static
 * helpers merge the metadata data model with fields a scorer added, renaming metadata fields to
 * the group number found in the scorer's field names.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.ModelField;
import com.qualara.datamodel.ModelFieldRole;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class GroupByExecution extends ExecutionCode {

    /**
     * copy gives the new instance its own array, but the copy constructor shares this array with
     * its source.
     */
    private String[] groupingFields;
    private String splitType;
    private boolean preserveNaturalOrdering;
    private DataModel inputRdDm;
    private ComponentProvider componentProvider;
    /**
     * Set only through setScoringAddedDataModel; the copy constructor resets it to null, while
     * copy carries it over.
     */
    private DataModel scoringAddedDm;
    private static final Logger log = Logger.getLogger(GroupByExecution.class);

    public GroupByExecution(GroupByExecution from) {
        super(from);
        groupingFields = from.groupingFields;
        splitType = from.splitType;
        preserveNaturalOrdering = from.preserveNaturalOrdering;
        inputRdDm = from.inputRdDm;
        componentProvider = from.componentProvider;
        scoringAddedDm = null;
    }

    /**
     * Places the given execution as member 0, where getSplitExecution and the forwarding add,
     * prepend and insert expect it; preserveNaturalOrdering stays false until it is set.
     */
    public GroupByExecution(String splitType, String[] groupingFields, LocalExecution members, DataModel inputDataModel, ComponentProvider componentProvider) {
        getMembers().add(members);
        this.splitType = splitType;
        this.groupingFields = groupingFields;
        inputRdDm = inputDataModel;
        this.componentProvider = componentProvider;
        scoringAddedDm = null;
    }

    public DataModel getInputReducerDataModel() {
        return inputRdDm;
    }

    public void setScoringAddedDataModel(DataModel addedDm) {
        scoringAddedDm = addedDm;
    }

    public DataModel getScoringAddedDataModel() {
        return scoringAddedDm;
    }

    private GroupByExecution() {
        super();
    }

    /**
     * Clears all members first so that exec becomes member 0 again.
     */
    protected void setSubStream(LocalExecution exec) {
        members.clear();
        members.add(exec);
    }

    @Override
    public GroupByExecution copy() {
        // Copies the array element by element so that edits to the copy's grouping fields do not
        // reach this instance; a null array stays null.
        GroupByExecution ret = (GroupByExecution) super.copy();
        if (groupingFields != null) {
            ret.groupingFields = new String[groupingFields.length];
            for (int i = 0; i < groupingFields.length; i++) {
                ret.groupingFields[i] = groupingFields[i];
            }
        }
        ret.splitType = splitType;
        ret.preserveNaturalOrdering = preserveNaturalOrdering;
        ret.inputDataModel = inputDataModel;
        ret.inputRdDm = inputRdDm;
        ret.componentProvider = componentProvider;
        ret.scoringAddedDm = scoringAddedDm;
        return ret;
    }

    @Override
    protected Code build() {
        return new GroupByExecution();
    }

    public boolean isPreserveNaturalOrdering() {
        return preserveNaturalOrdering;
    }

    public void setPreserveNaturalOrdering(boolean preserveNaturalOrdering) {
        this.preserveNaturalOrdering = preserveNaturalOrdering;
    }

    public String getName() {
        return "Hadoop.Split";
    }

    public String getSplitType() {
        return splitType;
    }

    public String[] getGroupingFields() {
        return groupingFields;
    }

    /**
     * Casts member 0, so any member type other than LocalExecution there raises
     * ClassCastException.
     */
    public LocalExecution getSplitExecution() {
        return (LocalExecution) getMember(0);
    }

    /**
     * Walks the components one step behind, adding the previous component each time, so by default
     * it returns every component except the last. Under scoreGroupedBy it stops once the previous
     * component has id scoring: with components A, scoring, B it returns just A. Returns null when
     * nothing was added, for example with a single component or with scoring first under
     * scoreGroupedBy.
     */
    public LocalExecution getPreSplitExecution() {
        LocalExecution allExecution = getSplitExecution();
        LocalExecution preSplitExec = null;

        ComponentCode preComponent = null;
        for (ComponentCode c : allExecution.getComponents()) {
            if (preComponent != null) {
                // the scoring check must come before the component is added
                if (splitType.equals("scoreGroupedBy") && preComponent.getComponent().getComponentId().equals("scoring")) {
                    return preSplitExec;
                }

                if (preSplitExec == null) {
                    preSplitExec = new LocalExecution();
                }
                preSplitExec.add(preComponent);
            }

            preComponent = c;
        }
        return preSplitExec;
    }

    /**
     * Mirrors getPreSplitExecution. A component is added one step late, and only once the scoring
     * component has been seen; after the loop the last component is always added. Under
     * scoreGroupedBy, A, scoring, B, C yields scoring, B, C; with any other split type, or with no
     * scoring component, only the last component is returned.
     */
    public LocalExecution getPostSplitExecution() {
        LocalExecution allExecution = getSplitExecution();        
        LocalExecution postSplitExec = new LocalExecution();
                

        ComponentCode postComponent = null;
        boolean pushOnPost = false;
        for (ComponentCode c : allExecution.getComponents()) {
            if (pushOnPost) {
                postSplitExec.add(postComponent);
            }
            if (splitType.equals("scoreGroupedBy") && c.getComponent().getComponentId().equals("scoring")) {
                pushOnPost = true;
            }
            postComponent = c;
        }

        postSplitExec.add(postComponent);
        return postSplitExec;
    }

    @Override
    public Code prepend(Code segment) {
        // The segment goes straight into the split execution; when getSplitExecution returns null,
        // nothing is added.
        LocalExecution localExecution = getSplitExecution();

        if (localExecution != null) {
            localExecution.prepend(segment);
        }
        return this;
    }

    /**
     * The segment is forwarded only while the split execution's stream can produce records
     * according to componentProvider, and it is ignored otherwise. It becomes a direct member only
     * when there is no split execution. No path here calls resolveLocations, so this object's
     * locations change only in postProcess.
     */
    @Override
    public Code add(Code segment) {
        LocalExecution localExecution = getSplitExecution();

        if (localExecution != null) {
            if (localExecution.toExecutionStream().canProduceRecords(componentProvider)) {
                localExecution.add(segment);
            }
        } else {
            members.add(segment);
        }

        return this;
    }

    @Override
    public Code insert(Code segment, int pos) {
        LocalExecution executionXml = getSplitExecution();

        if (executionXml != null) {
            executionXml.insert(segment, pos);
        }

        return this;
    }

    /**
     * Pulls state up from the split execution as it stands at call time. It assigns that
     * execution's location collections and its output data model, and takes the input data model
     * from its first input component, replacing whatever this instance held.
     */
    @Override
    public ExecutionCode postProcess() {
        LocalExecution eXml = getSplitExecution();
        inputLocations = eXml.getInputLocations();
        outputLocations = eXml.getOutputLocations();
        outputDataModel = eXml.getOutputDataModel();
        computeInputDataModelOn(getSplitExecution());
        return this;
    }

    @Override
    public boolean isLinearizable() {
        return true;
    }

    @Override
    public String asString(String tab) {
        String newTab = tab + "  ";
        String inner = newTab + "  ";
        StringBuilder sb = new StringBuilder(tab + "GroupByExecution [streamName=" + streamName + "] {\n");
        sb.append(newTab + "groupingFields : " + Arrays.toString(groupingFields) + "\n");
        sb.append(newTab + "splitType : " + splitType + "\n");
        sb.append(newTab + "inputDataModel : " + outputDataModel + "\n");
        sb.append(newTab + "contextSeed : " + contextSeed + "\n");
        sb.append(newTab + "recordMeta : " + outputDataModel + "\n");
        sb.append(newTab + "dataSource : " + dataSource + "\n");
        sb.append(newTab + "parameters : " + parameters + "\n");
        sb.append(newTab + "members : {\n");
        for (Code c : members) {
            sb.append(inner + c.asString(inner) + "\n");
        }
        sb.append(newTab + "}");
        sb.append(tab + "}");
        return sb.toString();
    }

    /**
     * Writes an outer object holding an execution object: runtime info first, then the pre-split
     * array, then the split execution's full member list via writeMembers, then the post-split
     * array. Each array is written only when its execution has members.
     */
    @Override
    public void dump(JsonWriter writer) {
        writer.openObject();
        writer.field("execution");
        writer.openObject();

        writeRuntimeInfo(writer);

        LocalExecution preSplitExecution = getPreSplitExecution();
        if (preSplitExecution != null && !preSplitExecution.getMembers().isEmpty()) {
            writer.field("prependedMapperComponents").openArray();
            for (Code c : preSplitExecution.getMembers()) {
                c.dump(writer);
            }
            writer.closeArray();
        }

        writeMembers(writer, getSplitExecution().getMembers());

        LocalExecution postSplitExecution = getPostSplitExecution();
        if (postSplitExecution != null && !postSplitExecution.getMembers().isEmpty()) {
            writer.field("appendedReducerComponents").openArray();
            for (Code c : postSplitExecution.getMembers()) {
                c.dump(writer);
            }
            writer.closeArray();
        }

        writer.closeObject();

        writer.closeObject();
    }

    /**
     * Treats outDM fields whose names are absent from inDM as the scorer's additions and
     * reconciles them against the metadata model. It then filters probability fields and passes
     * the survivors to inDM.withFields. addedFields always derives from metadataDM, which is
     * either renamed, extended with propensity fields, or returned unchanged.
     */
    public static DataModel reconcileDataModels(Parameters scoringParameters, DataModel inDM, DataModel outDM, DataModel metadataDM) {
        Set<String> inNames = new HashSet<String>();
        for (Field f : inDM.getFields()) {
            inNames.add(f.getName());
        }

        // Names must match exactly, so a scorer field that reuses an input field name does not
        // count as added.
        DataModel scoringAddedDM = outDM.filterFields(new Function1<Field, Boolean>() { public Boolean apply(Field arg) {
            return !inNames.contains(arg.getName()); } });

        DataModel addedFields = renameScoreFields(metadataDM, scoringAddedDM);

        // Probability fields with a value are kept only when isProbabilityCategory is true; all other fields are kept.
        List<Field> scoreFields = new ArrayList<Field>();
        for (Field f : addedFields.getFields()) {
            ModelField mf = f.getBaseFieldContent().getModelField();
            if (mf != null && mf.getRole() == ModelFieldRole.PROBABILITY && mf.getValue() != null) {
                // A missing isProbabilityCategory parameter, or a raw value that is not Boolean
                // true, drops the probability field.
                Parameter p = scoringParameters.getParameter("isProbabilityCategory");
                if (p != null) {
                    Object rv = p.getValue().getRawValue();
                    if (rv instanceof Boolean && ((Boolean) rv).booleanValue()) {
                        scoreFields.add(f);
                    }
                }
            } else {
                scoreFields.add(f);
            }
        }

        return inDM.withFields(scoreFields.toArray(new Field[scoreFields.size()]));
    }

    public static DataModel renameScoreFields(DataModel metadataDM, DataModel scoreDM) {
        // Reconcile the groups of the metadata datamodel and scorer datamodel.
        // For example, if we have the metadata:
        //   $N-CheckListOfNonNullStrings
        //   $N-CheckListOfNullStrings
        //   $N1-ExtrapolatedList
        //
        //  and the scoring data model:
        //   $N-Surprise ...
        //   $N-Surprise ...
        //
        // The scoring datamodel fields need to reconcile to the metadata.
        Set<String> groups = new HashSet<String>();
        // Group 1 captures the digits that follow the non-digit prefix after the leading $ and
        // precede the hyphen: $N1-ExtrapolatedList gives 1, and $N-Surprise gives an empty group.
        Pattern p = Pattern.compile("^\\$[^\\d]+(\\d*)-.*");
        for (Field f : scoreDM.getFields()) {
            String name = f.getName();
            Matcher m = p.matcher(name);
            // A single name that does not match ends the whole reconciliation, and the metadata is
            // returned unchanged.
            if (m.find()) {
                groups.add(m.group(1));
            } else {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("unexpected field name structure for field " + name +
                             ", unable to reconcile merged data models for scoreGroupedBy");
                }
                return metadataDM;
            }
        }

        // An empty scorer model also lands here, because it yields no groups at all.
        if (groups.isEmpty() || groups.size() > 1) {
            if (log.isEnabledFor(Level.WARN)) {
                log.warn("unexpected field name structure for fields, multiple groups detected, " +
                         "unable to reconcile merged data models for scoreGroupedBy");
            }

            // keep original metadata
            return metadataDM;
        } else {
            final String group = groups.iterator().next();
            if (group.equals("")) {
                // the model has no group: only the propensity fields are added
                for (Field f : scoreDM.getFields()) {
                    ModelField mf = f.getBaseFieldContent().getModelField();
                    if (mf != null && mf.getRole() == ModelFieldRole.PROPENSITY) {
                        metadataDM = metadataDM.withFields(f);
                    }
                }
                return metadataDM;
            }

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("reconcile merged data models for scoreGroupedBy, using group: " + group);
            }

            // Inserts the group before the first hyphen of each metadata field whose name starts
            // with $ and contains a hyphen. The field is rebuilt with the same content, base
            // field, measure, storage and role: with group 2, $N-CheckListOfNullStrings becomes
            // $N2-CheckListOfNullStrings. Other fields are returned as they are.
            DataModel outputDM = metadataDM.map(new Function1<Field, Field>() {
                public Field apply(Field original) {
                    String originalFieldName = original.getName();
                    if (originalFieldName.startsWith("$") && originalFieldName.contains("-")) {
                        // group holds only digits, as captured by the pattern, so the replacement
                        // text contains no $ or backslash for replaceFirst to interpret.
                        String modifiedFieldName = originalFieldName.replaceFirst("\\-", group + "-");
                        Field.Builder builder = new Field.Builder();

                        builder.setBaseFieldContent(original.getBaseFieldContent())
                            .setBaseField(original.getBaseField())
                            .setMeasure(original.getMeasure())
                            .setStorage(original.getStorage())
                            .setRole(original.getRole())
                            .setName(modifiedFieldName);
                        Field modifiedField = builder.build();
                        return modifiedField;
                    } else {
                        return original;
                    }
                }
            });

            // add any fields of the scoring data model with the PROPENSITY role to the resolved data model
            for (Field f : scoreDM.getFields()) {
                ModelField mf = f.getBaseFieldContent().getModelField();
                if (mf != null && mf.getRole() == ModelFieldRole.PROPENSITY) {
                    outputDM = outputDM.withFields(f);
                }
            }

            return outputDM;
        }
    }

    /**
     * Prefers the scorer model whenever it has at least one field; a null or field-less scorer
     * model falls back to the metadata model.
     */
    public static DataModel reconcileMergedDataModels(DataModel metadataDM, DataModel scoreDM) {
        if (scoreDM == null || scoreDM.getFields().getNumberOfFields() <= 0) {
            return metadataDM;
        }
        return scoreDM;
    }
}
