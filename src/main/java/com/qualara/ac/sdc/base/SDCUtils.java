/*
 * Static helpers that split selected input fields into merge groups and build the output data
 * models and stub channels that describe the merged layout. computeMergedFields runs first: it
 * groups SCA fields whose continuous max, min and missing values match, and CAT fields whose
 * category count, sorted values, labels and missing values match. It also gathers two-category
 * flag fields coded 0/1 into one mapped set. The MergedFieldsResult it returns feeds
 * createMapOutputDataModel and createOutputDataModel. Each of those keeps every unmatched input
 * field in variable order, then appends one generated field per SCA group, one per CAT group and
 * at most one mapped field.
 */
package com.qualara.ac.sdc.base;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.sdc.i18n.Messages;
import com.qualara.ac.sdc.output.MergedFieldsResult;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static utility methods for extension analytic sdc
 * 
 */
public class SDCUtils {

    /**
     * Both null and zero-length strings count as invalid, so any string with at least one
     * character passes.
     */
    public static boolean isValidString(String aString) {
        return !(aString == null || aString.isEmpty() || aString == "");
    }

    /**
     * create a container channels from containers
     * 
     * @param containerList
     * @param channelName
     * @return
     */
    public static ContainerChannel createContainerChannel(final List<ReadableContainer> containerList,
            final String channelName) {
        // Each call to getContainerIterator walks the list from its start again, so the channel
        // can be traversed more than once as long as the list is not changed meanwhile.
        return new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    // The iterator is taken when getContainerIterator is called, not when the
                    // channel is made, so containers added to the list before that call are still
                    // seen.
                    final Iterator<ReadableContainer> itc = containerList.iterator();

                    // Progress is fixed at 1.0 whatever the position, because the list is already
                    // fully in memory.
                    public float getProgress() {
                        return 1.0f;
                    }

                    @Override
                    public ReadableContainer next() {
                        return itc.next();
                    }

                    @Override
                    public boolean hasNext() {
                        return itc.hasNext();
                    }
                };
            }

            @Override
            public String getName() {
                return channelName;
            }
        };
    }

    /**
     * create null record channels
     * 
     * @return
     */
    public static Traversable<? extends RecordChannel> createNullRecordChannels() {
        // Returns a traversable that yields no channels: hasNext starts false, so a caller
        // checking hasNext before next never receives anything.
        return new Traversable<RecordChannel>() {
            boolean hasNext = false;

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public RecordChannel next() {
                // A stray call to next still reports exhaustion afterwards and returns null rather
                // than throwing.
                hasNext = false;
                return null;
            }
        };
    }

    /**
     * create output analytic data model for sc map output data
     * 
     * @param settings
     * @param varList
     * @param mfResult
     * @return
     */
    public static DataModel createMapOutputDataModel(final SDCSettings settings, final VarList varList,
            final MergedFieldsResult mfResult) {
        // A single generator serves every generated name in this model, so two groups that ask for
        // the same base name get distinct results within one call.
        final UniqueNameGenerator nameGenerator = new UniqueNameGenerator(varList);
        // The double-brace initializer fills the inherited fields member when the anonymous model
        // is constructed, so the whole layout is fixed by the lists in mfResult at that moment.
        return new DataModel() {

            {
                fields = new Fields() {
                    {
                        // Each inner list of scaIndexList and catIndexList is one merge group of
                        // variable indices; mapFieldIndexList is a single flat set.
                        final List<List<Integer>> scaIndexList = mfResult.getScaIndexList();
                        final List<List<Integer>> catIndexList = mfResult.getCatIndexList();
                        final List<Integer> mapFieldIndexList = mfResult.getMapFieldIndexList();
                        // Any variable that belongs to no group is copied as its own field, in its
                        // original order; grouped variables are dropped here because their group
                        // field is added below instead.
                        for (int i = 0; i < varList.size(); i++) {
                            final Variable var = varList.getVar(i);
                            // add unmatched fields
                            if (!isIndexInNestList(scaIndexList, i) && !isIndexInList(mapFieldIndexList, i)
                                    && !isIndexInNestList(catIndexList, i)) {
                                addField(VarListHelper.createField(var));
                            }
                        }
                        // add matched SCA fields
                        if (scaIndexList.size() > 0) {
                            // In this map layout every SCA group becomes one scalar continuous
                            // real field rather than a list field. For example, groups
                            // [[2,6],[4,7]] give conListField_0 and conListField_1.
                            for (int i = 0; i < scaIndexList.size(); i++) {
                                // A numeric suffix is used only when there are two or more groups;
                                // a single group gets the bare name conListField.
                                if (scaIndexList.size() > 1) {
                                    addField(new Field(nameGenerator.getUniqueName("conListField_" + i), Measure.CONTINUOUS,
                                            Storage.REAL, Role.NONE));
                                } else {
                                    addField(new Field(nameGenerator.getUniqueName("conListField"), Measure.CONTINUOUS,
                                            Storage.REAL, Role.NONE));
                                }
                            }
                        }
                        // add matched CAT fields
                        for (int i = 0; i < catIndexList.size(); i++) {
                            // CAT groups follow the same naming rule as SCA groups but produce
                            // nominal string fields.
                            if (catIndexList.size() > 1) {
                                addField(new Field(nameGenerator.getUniqueName("catListField_" + i), Measure.NOMINAL,
                                        Storage.STRING, Role.NONE));
                            } else {
                                addField(new Field(nameGenerator.getUniqueName("catListField"), Measure.NOMINAL,
                                        Storage.STRING, Role.NONE));
                            }
                        }
                        // add mapped field
                        if (mapFieldIndexList.size() > 0) {
                            // All mapped flag fields collapse into one nominal string field, added
                            // last, so it follows every SCA and CAT group field.
                            addField(new Field(nameGenerator.getUniqueName("mapField"), Measure.NOMINAL,
                                    Storage.STRING, Role.NONE));
                        }
                    }
                };
            }
        };
    }

    /**
     * create output analytic data model
     * 
     * @param settings
     * @param varList
     * @param mfResult
     * @return
     */
    public static DataModel createOutputDataModel(final SDCSettings settings, final VarList varList,
            final MergedFieldsResult mfResult) {
        // Same field order and naming scheme as createMapOutputDataModel, but group fields here
        // are list-structured and carry element counts and base content.
        final UniqueNameGenerator nameGenerator = new UniqueNameGenerator(varList);
        return new DataModel() {
            {
                fields = new Fields() {
                    {
                        // These lists come from computeMergedFields, where every stored SCA or CAT
                        // group has at least two members, so the get(0) calls below always find an
                        // element.
                        final List<List<Integer>> scaIndexList = mfResult.getScaIndexList();
                        final List<List<Integer>> catIndexList = mfResult.getCatIndexList();
                        final List<Integer> mapFieldIndexList = mfResult.getMapFieldIndexList();
                        // Unmatched fields are copied first, in variable order, so group fields
                        // always come after the original fields that are kept.
                        for (int i = 0; i < varList.size(); i++) {
                            final Variable var = varList.getVar(i);
                            // add unmatched fields
                            if (!isIndexInNestList(scaIndexList, i) && !isIndexInList(mapFieldIndexList, i)
                                    && !isIndexInNestList(catIndexList, i)) {
                                addField(VarListHelper.createField(var));
                            }
                        }
                        // add matched SCA fields
                        if (scaIndexList.size() > 1) {
                            // With two or more SCA groups each field is named conListField_i by
                            // its group position; the single-group case below is the same except
                            // for the unsuffixed name.
                            for (int i = 0; i < scaIndexList.size(); i++) {
                                // A fresh builder is used per group so no setting from one group
                                // leaks into the next.
                                Field.Builder fieldBuilder = new Field.Builder();
                                // get unique field name
                                String fieldName = nameGenerator.getUniqueName("conListField_" + i);
                                // The display label is set to the generated unique name rather
                                // than to any source field's label.
                                fieldBuilder.setName(fieldName);
                                fieldBuilder.setDisplayLabel(fieldName);
                                fieldBuilder.setMeasure(Measure.CONTINUOUS);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.REAL);
                                // The list structure with elementCount equal to group size means
                                // one list element per merged source field. For example, group
                                // [3,5,9] gives a list of three reals.
                                fieldBuilder.setStructure(Structure.LIST);
                                fieldBuilder.setElementCount(scaIndexList.get(i).size());
                                // get a base filed content
                                int index = scaIndexList.get(i).get(0);
                                // Metadata comes from the group's first member only; the members
                                // were grouped because their max, min and missing values match, so
                                // the first stands for all.
                                fieldBuilder.setBaseFieldContent(createBaseFieldContent(varList, index));
                                addField(fieldBuilder.build());
                            }
                        } else if (scaIndexList.size() == 1) {
                            // The single-group branch builds the same list field as the loop
                            // above, only without an index suffix on the name.
                            Field.Builder fieldBuilder = new Field.Builder();
                            // get unique field name
                            String fieldName = nameGenerator.getUniqueName("conListField");
                            fieldBuilder.setName(fieldName);
                            fieldBuilder.setDisplayLabel(fieldName);
                            fieldBuilder.setMeasure(Measure.CONTINUOUS);
                            fieldBuilder.setRole(Role.NONE);
                            fieldBuilder.setStorage(Storage.REAL);
                            fieldBuilder.setStructure(Structure.LIST);
                            // Element count is the size of the only group, matching the number of
                            // source fields it replaces.
                            fieldBuilder.setElementCount(scaIndexList.get(0).size());
                            // get a base filed content
                            int index = scaIndexList.get(0).get(0);
                            // The first member of the group provides the missing values and range
                            // for the whole list.
                            fieldBuilder.setBaseFieldContent(createBaseFieldContent(varList, index));
                            addField(fieldBuilder.build());
                        }
                        // add matched CAT fields
                        if (catIndexList.size() > 1) {
                            // CAT groups mirror the SCA handling but use nominal string lists, one
                            // element per merged categorical field.
                            for (int i = 0; i < catIndexList.size(); i++) {
                                Field.Builder fieldBuilder = new Field.Builder();
                                // get unique field name
                                String fieldName = nameGenerator.getUniqueName("catListField_" + i);
                                fieldBuilder.setName(fieldName);
                                fieldBuilder.setDisplayLabel(fieldName);
                                fieldBuilder.setMeasure(Measure.NOMINAL);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.STRING);
                                fieldBuilder.setStructure(Structure.LIST);
                                // For example, a group [1,5] of fields sharing categories {a,b,c}
                                // yields a two-element string list.
                                fieldBuilder.setElementCount(catIndexList.get(i).size());
                                // get a base filed content
                                int index = catIndexList.get(i).get(0);
                                // Valid values come from the first member; grouping required
                                // identical sorted values, labels and missing values, so any
                                // member would give the same set.
                                fieldBuilder.setBaseFieldContent(createBaseFieldContent(varList, index));
                                addField(fieldBuilder.build());
                            }
                        } else if (catIndexList.size() == 1) {
                            // The single CAT group gets the unsuffixed name catListField but is
                            // otherwise built like the grouped case.
                            Field.Builder fieldBuilder = new Field.Builder();
                            // get unique field name
                            String fieldName = nameGenerator.getUniqueName("catListField");
                            fieldBuilder.setName(fieldName);
                            fieldBuilder.setDisplayLabel(fieldName);
                            fieldBuilder.setMeasure(Measure.NOMINAL);
                            fieldBuilder.setRole(Role.NONE);
                            fieldBuilder.setStorage(Storage.STRING);
                            fieldBuilder.setStructure(Structure.LIST);
                            // The list length equals the number of categorical fields merged into
                            // this one group.
                            fieldBuilder.setElementCount(catIndexList.get(0).size());
                            // get a base filed content
                            int index = catIndexList.get(0).get(0);
                            // Base content is taken from the group's first index, as in the other
                            // group branches.
                            fieldBuilder.setBaseFieldContent(createBaseFieldContent(varList, index));
                            addField(fieldBuilder.build());
                        }
                        // add mapped field
                        if (mapFieldIndexList.size() > 0) {
                            // Only one mapped field is ever added, holding all 0/1 flag fields
                            // together.
                            Field.Builder fieldBuilder = new Field.Builder();
                            // The mapped field name is drawn from the same generator, so it cannot
                            // collide with the conListField or catListField names made earlier in
                            // this model.
                            String fieldName = nameGenerator.getUniqueName("mapField");
                            fieldBuilder.setName(fieldName);
                            fieldBuilder.setDisplayLabel(fieldName);
                            fieldBuilder.setMeasure(Measure.NOMINAL);
                            fieldBuilder.setRole(Role.NONE);
                            fieldBuilder.setStorage(Storage.STRING);
                            fieldBuilder.setStructure(Structure.LIST);
                            // One list element per mapped flag field. For example, three
                            // qualifying flags give a three-element list.
                            fieldBuilder.setElementCount(mapFieldIndexList.size());
                            // get a base filed content
                            fieldBuilder.setBaseFieldContent(createBaseFieldContentOfMapField(varList,
                                    mapFieldIndexList));
                            // The mapped field's valid values are the names of its source fields,
                            // built by createBaseFieldContentOfMapField, rather than the flag
                            // values themselves.
                            addField(fieldBuilder.build());
                        }

                    }
                };
            }

        };
    }

    /**
     * create a NULL CustomRecordChannels
     * 
     * @param settings
     * @param varList
     * @param channelName
     * @return
     */
    public static CustomRecordChannel createNullCustomRecordChannel(final SDCSettings settings, final VarList varList,
            final String channelName) {

        // Builds a channel that advertises the full input layout but delivers no records, for
        // outputs that must exist yet stay empty.
        return new CustomRecordChannel() {
            @Override
            public DataModel getDataModel() {
                // The data model is built anew on each call and simply mirrors every input
                // variable, with no merged fields.
                return createMapOutputNullDataModel(settings, varList);
            }

            @Override
            public String getName() {
                return channelName;
            }

            @Override
            public KeyedRecordIterator getRecordIterator() {
                // The iterator starts exhausted: hasNext is false from the outset, so no records
                // are ever produced.
                return new KeyedRecordIterator() {
                    private boolean hasMore = false;

                    @Override
                    public boolean hasNext() {
                        return hasMore;
                    }

                    @Override
                    public KeyedRecord next() {
                        hasMore = false;
                        return null;
                    }

                    @Override
                    public float getProgress() {
                        // Progress stays at 0.0 because there is no work to report.
                        return 0.0f;
                    }

                };
            }
        };
    }

    /**
     * Adaptor method for data model index
     * 
     * @param indexList
     * @param index
     * @return
     */
    public static boolean isIndexInList(final List<Integer> indexList, final int index) {
        // The int argument is boxed to Integer, so contains compares by value and not by
        // reference.
        if (indexList.contains(index)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as any inner group holds the index; an empty outer list gives false.
     */
    public static boolean isIndexInNestList(final List<List<Integer>> nestIndexList, final int index) {
        for (int i = 0; i < nestIndexList.size(); i++) {
            List<Integer> indexList = nestIndexList.get(i);
            if (indexList.contains(index)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compute merged fields
     * 
     * @param settings
     * @param varList
     * @return
     */
    public static MergedFieldsResult computeMergedFields(final SDCSettings settings, final VarList varList) {
        // A fresh result object is filled in stages: SCA groups first, then the mapped flag
        // fields, then CAT groups. Any list that is never set is left as the result's default.
        MergedFieldsResult mfResult = new MergedFieldsResult();
        // compute SCA merged fields
        List<Integer> scaIndexList = settings.getScaIndexList();
        // Stats are collected in the same order as scaIndexList, so position i in both lists
        // refers to the same variable.
        List<ScaUniStats> scaUniStatsList = new ArrayList<ScaUniStats>(scaIndexList.size());
        for (Integer index : scaIndexList) {
            Variable var = varList.getVar(index);
            // The cast assumes every SCA variable carries continuous stats whenever its stats are
            // present.
            ContinuousStats stat = (ContinuousStats) var.getStats();
            // A variable with no stats gets a default ScaUniStats (missing max and min, null
            // missing values) so the list stays aligned by position.
            if (stat != null) {
                List<DataVal> missingValues = var.getEncoder().getMissingValues();
                // The missing values are taken from the encoder so that fields declaring different
                // missing codes are not merged.
                ScaUniStats uniStat = new ScaUniStats(stat.getMax(), stat.getMin(), missingValues);
                scaUniStatsList.add(uniStat);
            } else {
                scaUniStatsList.add(new ScaUniStats());
            }
        }
        // Each inner list is a candidate group whose first element's stats represent the whole
        // group.
        List<List<Integer>> scaSubList = new ArrayList<List<Integer>>();
        // Grouping is attempted only when at least two SCA fields are selected; with zero or one,
        // scaSubList stays empty and no SCA group results.
        if (scaUniStatsList.size() > 1) {
            for (int i = 0; i < scaIndexList.size(); i++) {
                ScaUniStats stat = scaUniStatsList.get(i);
                // if the sca list is empty
                if (scaSubList.size() == 0) {
                    // The very first field always opens a new group, since there is nothing yet to
                    // compare against.
                    List<Integer> scaList = new ArrayList<Integer>(1);
                    scaList.add(scaIndexList.get(i));
                    scaSubList.add(scaList);
                    continue;
                }
                // find whether the ScaUniStats has the same max,min value and
                // missing
                // with the stats of the scaList
                boolean flag = false;
                // A field joins the first existing group whose representative has the same stats,
                // so grouping is greedy in selection order.
                for (int j = 0; j < scaSubList.size(); j++) {
                    List<Integer> scaList = scaSubList.get(j);
                    // The group's first variable index is mapped back to its position in
                    // scaIndexList to fetch that representative's stats.
                    int index = scaIndexList.indexOf(scaList.get(0));
                    ScaUniStats otherStat = scaUniStatsList.get(index);
                    // For example, with indices [2,4,6] where fields 2 and 6 share max 10, min 0
                    // and missing values but 4 has max 5, the groups become [[2,6],[4]].
                    if (stat.isTheSame(otherStat)) {
                        scaList.add(scaIndexList.get(i));
                        flag = true;
                        break;
                    }
                }
                // Add a new stats list into scaSubList
                if (!flag) {
                    // A field that matches no representative starts its own group and becomes that
                    // group's representative.
                    List<Integer> scaList = new ArrayList<Integer>(1);
                    scaList.add(scaIndexList.get(i));
                    scaSubList.add(scaList);
                }
            }
        }
        // SCA field should not be less than 2
        for (int i = 0; i < scaSubList.size(); i++) {
            // Single-member groups are removed here, so the example [[2,6],[4]] becomes [[2,6]].
            List<Integer> subList = scaSubList.get(i);
            if (subList.size() < 2) {
                // Removing shifts later groups left by one, so the index steps back to recheck the
                // element that moved into slot i.
                scaSubList.remove(i);
                i--;
            }
        }
        // The stored list may be empty, which makes the data model builders add no SCA fields.
        mfResult.setScaIndexList(scaSubList);
        // compute CAT merged fields
        List<Integer> catIndexList = settings.getCatIndexList();
        // Flag fields whose two values are exactly "0" and "1" are collected here as candidates
        // for the single mapped field.
        List<Integer> mapFieldIndexList = new ArrayList<Integer>();
        // Categorical fields that are neither mapped flags nor invalid end up here and may later
        // be grouped with similar fields.
        List<Integer> leftCatIndexList = new ArrayList<Integer>();
        for (Integer index : catIndexList) {
            Variable var = varList.getVar(index);
            // The cast assumes every CAT-selected variable uses a categorical encoder.
            CategoricalEncoder encoder = (CategoricalEncoder) var.getEncoder();
            int catNum = var.getEncoder().getNumOfCategories();
            // A field with no categories stops the whole computation with an exception naming that
            // field.
            if (catNum == 0) {
                // throw short data exception
                throw new ACException(Messages.FIELD_VALUE_NOT_AVAILABLE, var.getName());
            } else if (var.isFlag()) {
                // A flag must have exactly two categories; any other count raises an exception
                // instead of silently treating the field as plain categorical.
                if (catNum != 2) {
                    throw new ACException(Messages.INVALID_FLAG_FIELD, var.getName());
                }
                // Both decoded category values are collected as strings so they can be checked
                // against "0" and "1".
                List<String> valList = new ArrayList<String>();
                for (int i = 0; i < catNum; i++) {
                    valList.add(encoder.decode(i).toString());
                }
                // Order does not matter: a flag decoding to "1" then "0" qualifies just as much as
                // "0" then "1".
                if (valList.contains("0") && valList.contains("1")) {
                    // add it to mapped field
                    mapFieldIndexList.add(index);
                } else {
                    // add it to the left cat field
                    leftCatIndexList.add(index);
                }
            } else {
                // add it to the left cat field
                leftCatIndexList.add(index);
            }
        }
        // The mapped list is stored only when two or more flags qualify; a lone qualifying flag is
        // dropped from both the mapped and the categorical handling.
        if (mapFieldIndexList.size() > 1) {
            mfResult.setMapFieldIndexList(mapFieldIndexList);
        }
        // CAT grouping runs only with two or more remaining categorical fields, since a group
        // needs at least two members.
        if (leftCatIndexList.size() > 1) {
            // Merge fields if the number of categories and the category values
            // of these fields are all the same
            Map<Integer, List<Integer>> catNumValList = getCatNum(leftCatIndexList, varList);
            // Category counts are bucketed first so only fields with equal counts are compared in
            // detail.
            List<List<Integer>> catSubFieldList = getSubFieldsList(catNumValList, varList);
            mfResult.setCatIndexList(catSubFieldList);
        }
        // Callers pass this result to the data model builders, which rely on each stored group
        // having at least two members.
        return mfResult;
    }

    /**
     * Create a base field content
     * 
     * @param varList
     * @param index
     * @return
     */
    private static BaseFieldContent createBaseFieldContent(final VarList varList, final int index) {
        // The variable's encoder and stats decide which of missing values, valid values and range
        // get filled.
        final Variable var = varList.getVar(index);
        return new BaseFieldContent() {
            {
                // Missing values are set for every variable, whatever its measure.
                missingValues = VarListHelper.createMissingValues(var.getEncoder());
                // Categorical variables contribute their valid values list, with the flag setting
                // passed along.
                if (var.isCategorical()) {
                    // Continuous variables skip this branch and may instead receive a range below.
                    values = VarListHelper.createValidValues(var.getEncoder(), var.isFlag());
                } else if (var.isContinuous()) {
                    // The cast relies on continuous variables carrying ContinuousStats whenever
                    // stats exist.
                    ContinuousStats stat = (ContinuousStats) var.getStats();
                    // range could not set if min max is missing
                    if (stat != null && !MissingValue.isMissing(stat.getMax()) && !MissingValue.isMissing(stat.getMin())
                            && !Double.isInfinite(stat.getMax()) && !Double.isInfinite(stat.getMin())) {
                        // The range is set only when stats exist and both bounds are finite and
                        // not missing; otherwise range is left unset.
                        range = VarListHelper.createRange(stat.getMax(), stat.getMin());
                    }
                }
            }
        };
    }

    /**
     * Create a base field content for the mapped field
     * 
     * @param varList
     * @param subFieldIndex
     * @return
     */
    private static BaseFieldContent createBaseFieldContentOfMapField(final VarList varList,
            final List<Integer> subFieldIndex) {
        // A new encoder is filled with the source field names in list order, so the mapped field's
        // values are those names.
        final CategoricalEncoder encoder = new CategoricalEncoder();
        // For example, flag fields named A, B and C give the mapped field the values A, B and C.
        for (Integer index : subFieldIndex) {
            String fieldName = varList.getVar(index).getName();
            // Each name is encoded as a string value.
            encoder.encode(new StringVal(fieldName));
        }
        // Only values are set here; no missing values or range are given for the mapped field.
        return new BaseFieldContent() {
            {
                // False is passed for the flag setting because the mapped field's values are field
                // names, not flag states.
                values = VarListHelper.createValidValues(encoder, false);
            }
        };
    }

    /**
     * Builds a layout that copies every input variable unchanged, used as the data model of the
     * empty custom channel.
     */
    private static DataModel createMapOutputNullDataModel(final SDCSettings settings, final VarList varList) {
        return new DataModel() {

            {
                fields = new Fields() {
                    {
                        // All variables are included, with no regard to any merge groups.
                        for (int index = 0; index < varList.size(); index++) {
                            final Variable var = varList.getVar(index);
                            addField(VarListHelper.createField(var));
                        }
                    }
                };
            }
        };
    }

    /**
     * Return a Map which record the mapping of category number and fields
     * 
     * @param fieldIndexList
     * @param varList
     * @return
     */
    private static Map<Integer, List<Integer>> getCatNum(final List<Integer> fieldIndexList, final VarList varList) {
        // Define the relationship between NumberOfCategories and FieldIndex
        Map<Integer, List<Integer>> catNumMap = new HashMap<Integer, List<Integer>>();
        // Buckets field indices by category count. For example, with counts 3,2,3 for fields 1,4,5
        // it returns {3:[1,5], 2:[4]}.
        List<Integer> indexList = null;
        for (Integer index : fieldIndexList) {
            // The count read here is the only key used for bucketing; values and labels are
            // compared later in getSubFieldsList.
            int num = varList.getVar(index).getEncoder().getNumOfCategories();
            // An existing bucket for this count is extended; otherwise a new bucket is created.
            if (catNumMap.containsKey(num)) {
                indexList = catNumMap.get(num);
                // A repeated index in the input is added only once to its bucket.
                if (!indexList.contains(index)) {
                    indexList.add(index);
                }
            } else {
                // A new bucket starts with the current field as its first member.
                indexList = new ArrayList<Integer>();
                indexList.add(index);
                catNumMap.put(num, indexList);
            }
        }
        // HashMap gives no key ordering, so the order of buckets seen by callers is unspecified.
        return catNumMap;
    }

    /**
     * Return a List<List>which records the group of the fields that are able to
     * be merged and valid category values
     * 
     * @param catNumMap
     * @param varList
     * @return
     */
    private static List<List<Integer>> getSubFieldsList(final Map<Integer, List<Integer>> catNumMap,
            final VarList varList) {
        // Within each category-count bucket, fields are split into groups whose sorted values,
        // labels and missing values all match; groups of size one are dropped.
        List<List<Integer>> subFieldList = new ArrayList<List<Integer>>();
        // Bucket iteration follows HashMap key order, so the order of the resulting groups is not
        // fixed by category count.
        Iterator<Integer> it = catNumMap.keySet().iterator();
        while (it.hasNext()) {
            int catNum = it.next();
            List<Integer> fieldIndex = catNumMap.get(catNum);
            // A bucket with one field can never form a group and is skipped.
            if (fieldIndex.size() > 1) {
                List<List<String>> catOfFieldList = new ArrayList<List<String>>(fieldIndex.size());
                List<List<String>> displayLabelList = new ArrayList<List<String>>(fieldIndex.size());
                List<List<DataVal>> missingValueList = new ArrayList<List<DataVal>>(fieldIndex.size());
                for (Integer index : fieldIndex) {
                    // Each field's categories are read as (value, label) pairs so values and
                    // labels stay paired while sorting.
                    Encoder encoder = varList.getVar(index).getEncoder();
                    List<DataVal> missingValues = encoder.getMissingValues();
                    List<Tuple2<String, String>> catList = new ArrayList<Tuple2<String, String>>(encoder
                            .getNumOfCategories());
                    // Categories are decoded by position from 0 up to the category count.
                    for (int k = 0; k < encoder.getNumOfCategories(); k++) {
                        String category = encoder.decode(k).toString();
                        String displayLabel = encoder.getLabelOfValue(k);
                        catList.add(new Tuple2<String, String>(category, displayLabel));
                    }
                    // Sorting by value makes the comparison independent of each field's encoding
                    // order. For example, categories b,a and a,b compare equal.
                    SDCUtils.sort(catList);
                    // After sorting, values and labels are split into parallel lists stored at the
                    // same position as the field in the bucket.
                    List<String> catsList = new ArrayList<String>(catList.size());
                    List<String> labelList = new ArrayList<String>(catList.size());
                    for (int i = 0; i < catList.size(); i++) {
                        catsList.add(catList.get(i).first);
                        labelList.add(catList.get(i).second);
                    }
                    // These three lists are indexed in step with fieldIndex, so position i refers
                    // to the same field throughout.
                    catOfFieldList.add(catsList);
                    displayLabelList.add(labelList);
                    missingValueList.add(missingValues);
                }
                // The flag list marks fields already placed in a group so they are not grouped
                // twice.
                List<Boolean> flagList = new ArrayList<Boolean>(fieldIndex.size());
                for (int i = 0; i < fieldIndex.size(); i++) {
                    flagList.add(false);
                }
                // Each still-unplaced field starts a candidate group and collects every later
                // unplaced field that matches it.
                for (int i = 0; i < fieldIndex.size(); i++) {
                    // A field already absorbed into an earlier group is skipped both as a group
                    // starter here and as a candidate below.
                    if (flagList.get(i)) {
                        continue;
                    }
                    List<Integer> fieldHasSameCat = new ArrayList<Integer>();
                    // The starting field always heads its own candidate group.
                    int index = fieldIndex.get(i);
                    fieldHasSameCat.add(Integer.valueOf(index));
                    List<String> catList1 = catOfFieldList.get(i);
                    List<String> labelList1 = displayLabelList.get(i);
                    List<DataVal> missingValues1 = missingValueList.get(i);
                    // Only later positions are scanned, because earlier positions are either group
                    // starters themselves or already placed.
                    for (int j = i + 1; j < fieldIndex.size(); j++) {
                        // An already-placed candidate is passed over so it cannot join a second
                        // group.
                        if (flagList.get(j)) {
                            continue;
                        }
                        int curIndex = fieldIndex.get(j);
                        List<String> catList2 = catOfFieldList.get(j);
                        List<String> labelList2 = displayLabelList.get(j);
                        List<DataVal> missingValues2 = missingValueList.get(j);
                        // if the valid category values are the same, then the
                        // fields can be merged
                        if (hasSameStrVals(catList1, catList2) && hasSameStrVals(labelList1, labelList2)
                                && hasSameDataVals(missingValues1, missingValues2)) {
                            // For example, in bucket [1,3,5] where 1 and 5 share values {a,b,c}
                            // and labels but 3 differs, field 5 joins 1 to form [1,5].
                            fieldHasSameCat.add(curIndex);
                            // Marking j keeps it from starting its own group later in the outer
                            // loop.
                            flagList.set(j, true);
                        }
                    }
                    // A group is kept only if it has two or more members, so in the example 3
                    // alone is not stored.
                    if (fieldHasSameCat.size() > 1) {
                        subFieldList.add(fieldHasSameCat);
                    }
                }
            }
        }
        return subFieldList;
    }

    /**
     * Return true if each of the string in the List<String> is the same as the
     * corresponding value in the other List<String>
     * 
     * @param list1
     * @param list2
     * @return
     */
    private static boolean hasSameStrVals(final List<String> list1, final List<String> list2) {
        // Lists are compared element by element; when either list is null the method returns true
        // without comparing.
        if ((list1 != null) && (list2 != null)) {
            // Lists of different length can never match.
            if (list1.size() != list2.size()) {
                return false;
            }
            for (int i = 0; i < list1.size(); i++) {
                String str1 = list1.get(i);
                String str2 = list2.get(i);
                // Two null entries at the same position count as equal; a null paired with a
                // non-null string does not.
                if ((str1 != null) && (str2 != null)) {
                    if (!str1.equals(str2)) {
                        return false;
                    }
                } else if (((str1 == null) && (str2 != null)) || ((str1 != null) && (str2 == null))) {
                    return false;
                }
            }
            return true;
        }
        // This return is reached only when at least one list is null.
        return true;
    }

    /**
     * Return true if each of the string in the List<DataVal> is the same as the
     * corresponding value in the other List<DataVal>
     * 
     * @param list1
     * @param list2
     * @return
     */
    private static boolean hasSameDataVals(final List<DataVal> list1, final List<DataVal> list2) {
        // Missing-value lists must match in length and in order, using DataVal equality, for two
        // fields to be grouped.
        if ((list1 != null) && (list2 != null)) {
            if (list1.size() != list2.size()) {
                return false;
            }
            for (int i = 0; i < list1.size(); i++) {
                DataVal val1 = list1.get(i);
                DataVal val2 = list2.get(i);
                if ((val1 != null) && (val2 != null)) {
                    // Any pair at the same position that differs by equals ends the check with
                    // false.
                    if (!val1.equals(val2)) {
                        return false;
                    }
                } else if (((val1 == null) && (val2 != null)) || ((val1 != null) && (val2 == null))) {
                    return false;
                }
            }
            return true;
        }
        // A null on either side counts as a match here, as in hasSameStrVals.
        return true;
    }

    /**
     * Sort fieldInfo list
     * 
     * @param fieldInfo
     *            the Tuple2 list of field values and field labels, should not
     *            have null values
     * @return
     */
    public static List<Tuple2<String, String>> sort(final List<Tuple2<String, String>> fieldInfo) {
        // Sorts the given list in place by value only, ignoring labels.
        Collections.sort(fieldInfo, new Comparator<Tuple2<String, String>>() {

            @Override
            public int compare(final Tuple2<String, String> o1, final Tuple2<String, String> o2) {
                // Comparison uses String natural order, so "10" sorts before "9".
                return o1.first.compareTo(o2.first);
            }

        });
        // The same list instance passed in is returned, already sorted.
        return fieldInfo;
    }
}
