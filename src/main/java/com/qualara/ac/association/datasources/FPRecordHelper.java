/*
 * Turns the fields of each record into item numbers, a variable's encoded category plus that
 * variable's offset, for FP-growth. In a counting pass, addRecord2List adds each record's weight
 * once per distinct item to a FrequencyArray. When an encode map from item numbers to selected
 * indices is given, createTransaction and addRecord2FPTree keep only mapped items, re-encode and
 * sort them, and feed them to an FPTree. createGroupedItems orders a record's counted, grouped
 * items, and the exclude helpers turn configured field pairs into item sets. One transaction
 * buffer and one set of bit flags are reused for every record, so each result is overwritten by
 * the next call.
 */
package com.qualara.ac.association.datasources;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequencyArray;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.fpgrowth.GList;
import com.qualara.ac.association.fpgrowth.PatternComparators;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FPRecordHelper extends RecordHelper {
    /**
     * Single buffer with one slot per variable, refilled by each createTransaction call and
     * returned to the caller, so its contents must be used before the next record is processed.
     */
    FPTransaction transaction = null;

    //multiple passes use encode map,
    //item index
    //selected item index
    Map<Integer, Integer> encodeMap = new HashMap<Integer, Integer>();
    /**
     * Reverse of encodeMap, from selected index to raw item number, filled in the constructor and
     * read by findVarIndex; if two items share an index, the one met later in iteration wins.
     */
    Map<Integer, Integer> itemIndexToItemMap = new HashMap<Integer, Integer>();
    ItemEncoder itemEncoder = null;

    /**
     * Per-record marks, cleared at the start of each record so an item already seen in that record
     * is not counted or added twice.
     */
    private BitFlags bitFlags = null;
    /**
     * Shared value stored under every item key of the exclude maps.
     */
    static Boolean single = new Boolean(true);

    /**
     * Record field indices of the variables that have at least one item in the encode map; the
     * same array as varIndices when no map is given.
     */
    protected int[] filteredVarIndices = null;
    //filteredVarIndices index mapping to varIndices
    int[] indices = null;

    /**
     * The order matters: the superclass fills varIndices, itemOffsets and totalNItems, which init
     * and filterVariables read before the encoder is built.
     */
    public FPRecordHelper(VarList varList, AssociationAlgorithmSettings settings, HashSet<LocMsgId> warningMessages,
                          Map<Integer, Integer> encodeMap) {
        super(varList, settings, warningMessages);
        init(varIndices.length);
        filterVariables(encodeMap);
        if(encodeMap != null) {
            // The encoder gets totalNItems as its size, so its dense lookup covers item numbers 0
            // to totalNItems.
            itemEncoder = new ItemEncoder(encodeMap, totalNItems); //for pass two create mapping to selected items
        }
        this.encodeMap = encodeMap;
        transaction.frequencyWeight = 1;

        //for reverse encoding
        if(encodeMap != null) {
            itemIndexToItemMap = new HashMap<Integer, Integer>(encodeMap.size());
            Iterator<Map.Entry<Integer, Integer>> it = encodeMap.entrySet().iterator();
            while(it.hasNext()) {
                Map.Entry<Integer, Integer> value = it.next();
                itemIndexToItemMap.put(value.getValue(), value.getKey());
            }
        }
    }

    /**
     * Walks each variable's block of item numbers, from its offset up to the next variable's
     * offset, and keeps the variable as soon as one item in the block is a key of the map; the
     * break stops a variable from being added twice. indices records each kept variable's position
     * in varIndices, which createTransaction uses to reach the matching encoder and offset.
     */
    void filterVariables(Map<Integer, Integer> encodeMap) {
        if(encodeMap == null) {
            filteredVarIndices = varIndices;
            return;
        }

        List<Integer> filterVarIndices = new ArrayList<Integer>();
        List<Integer> filterIndices = new ArrayList<Integer>();

        int item = 0;
        for(int i = 0; i < itemOffsets.length; i++) {
            item = itemOffsets[i];

            int len;
            if(i == itemOffsets.length - 1) {
                // The last block runs to totalNItems inclusive: with offsets {0, 3, 5} and
                // totalNItems 7 the blocks are 0-2, 3-4 and 5-7, so len here is 7 + 1 - 5 = 3.
                len = totalNItems + 1 - itemOffsets[i];
            } else {
                len = itemOffsets[i + 1] - itemOffsets[i];
            }

            //old items index is zero based
            for(int j = 0; j < len; j++) {
                //check encodeMap to see if item is contained in item set
                Integer v = encodeMap.get(item + j);
                if(v != null) {
                    filterVarIndices.add(varIndices[i]);
                    filterIndices.add(i);
                    break;
                }
            }
        }

        filteredVarIndices = new int[filterVarIndices.size()];
        indices = new int[filterVarIndices.size()];

        for(int i = 0; i < filteredVarIndices.length; i++) {
            filteredVarIndices[i] = filterVarIndices.get(i);
            indices[i] = filterIndices.get(i);
        }
    }

    /**
     * The transaction is sized to the number of variables, since each variable yields at most one
     * item per record.
     */
    private void init(int size) {
        transaction = new FPTransaction(size);
        bitFlags = new BitFlags(getTotalNItems());
        transaction.frequencyWeight = 1;
    }

    /**
     * Returns null when the record's weight rounds to zero. Otherwise each non-missing value
     * becomes an item that is kept only if its count in frequencyTable is positive and gList
     * assigns it a group; the stored value is that count, not the record weight.
     */
    public GroupedItems createGroupedItems(FrequencyTable frequencyTable, GList gList, Record record) {
        GroupedItems groupedItems = null;
        int frequencyWeight = getFrequencyWeight(record);

        if(frequencyWeight > 0) {
            // A TreeMap keyed by GroupedItem drops repeats, which relies on GroupedItem's
            // ordering.
            Map<GroupedItem, Long> items = new TreeMap<GroupedItem, Long>();
            boolean hasItem = false;
            for ( int i = 0; i < varIndices.length; i++ ) {
                DataVal datVal = record.getField(varIndices[i]);
                double dVal = encoders[i].encodeConst(datVal);
                if (!MissingValue.isMissing(dVal)) {
                    // compute the item number
                    int val = (int) dVal;
                    int item = val + itemOffsets[i];
                    long count = frequencyTable.getItemCount(item);
                    if(count > 0) {
                        Integer gid = gList.getItemGroup(item);
                        if(gid != null) {
                            // Only the first occurrence of an item-group pair is stored; later
                            // repeats keep the first count.
                            Long v = items.get(new GroupedItem(item, gid));
                            if(v == null) {
                                items.put(new GroupedItem(item, gid), count); //use frequency instead of weight
                            }
                        }
                        hasItem = true;
                    }
                }
            }

            // Pairs are copied as (count, item) tuples so the PatternComparators comparator can
            // order them; that order becomes the order of groupedItems.
            List<Tuple2<Long, GroupedItem>> weightedItems = new ArrayList<Tuple2<Long, GroupedItem>>();
            for(Map.Entry<GroupedItem, Long> e : items.entrySet()) {
                weightedItems.add(new Tuple2<Long, GroupedItem>(e.getValue(), e.getKey()));
            }

            //order items based on frequency
            Collections.sort(weightedItems, PatternComparators.<Long>getGroupItemComparator());
            groupedItems = new GroupedItems();
            for(Tuple2<Long, GroupedItem> t : weightedItems) {
                groupedItems.add(t.second);
            }
            groupedItems.setFrequencyWeight(frequencyWeight);
        }
        return groupedItems;
    }

    /**
     * When the weight is zero, the shared transaction comes back unchanged from the previous call.
     * Otherwise only items found in the encoder are kept, stored as their encoded indices, and the
     * bit flags are set on those indices.
     */
    public FPTransaction createTransaction(Record record) {
        int frequencyWeight = getFrequencyWeight(record);

        if(frequencyWeight > 0) {
            //items must be in increasing order. No repeated items allowed in a transaction.
            bitFlags.clear();

            //varIndex and varIndices are int, can be asc or desc order
            int index = 0;
            for ( int i = 0; i < filteredVarIndices.length; i++ ) {
                // indices maps a kept variable back to its position in varIndices, which is where
                // its encoder and item offset live.
                int pos = indices[i];
                DataVal datVal = record.getField(filteredVarIndices[i]);
                double dVal = encoders[pos].encodeConst(datVal);
                if (!MissingValue.isMissing(dVal)) {
                    // compute the item number
                    int val = (int) dVal;
                    int item = val + itemOffsets[pos];
                    // A null result means the item is not among the selected ones, and it is
                    // dropped.
                    Integer v = itemEncoder.encode(item);
                    if(v != null) {
                        //get selected item set only
                        if(!bitFlags.setFlag(v)) {
                            transaction.setItemAt(index++, v);
                        }
                    }
                }
            }

            //sort items in increasing order
            Arrays.sort(transaction.getItems(), 0, index);

            // Size is the count of items just written; slots after it may still hold items from
            // earlier records, so the zero written next marks the end. When every variable
            // contributes an item, the zero falls outside the array and setItemAt ignores it.
            transaction.setSize(index);
            //put a zero to indicate ending
            transaction.setItemAt(index, 0);
            transaction.setFrequencyWeight(frequencyWeight);
        }
        return transaction;
    }

    /**
     * The whole backing array is passed, not the size, so the end of the items is marked by the
     * zero that createTransaction writes after them.
     */
    public void addRecord2FPTree(FPTree fpTree, Record record) {
        FPTransaction transaction = createTransaction(record);
        int frequencyWeight = getFrequencyWeight(record);
        if(frequencyWeight > 0) {
            fpTree.addItems(transaction.getItems(), Long.valueOf(frequencyWeight));
        }
    }

    private void clearItems(int[] items, int size, int gid, GList gList) {
        for(int i = size - 1; i >= 0; i--) {
            int item = items[i];
            int id = gList.getItemGroup(item);
            if(id == gid) {
                items[i] = 0;
            }
        }
    }

    /**
     * read and validate freqWeight of a record
     * 
     * @param record Record
     * @return int
     */
    private int getFrequencyWeight(Record record) {
        int frequencyWeight = 1;
        if ( freqIndex >= 0 ) {
            DataVal datVal = record.getField(freqIndex);
            double freq = ACUtils.doubleValue(datVal);
            if(MissingValue.isMissing(freq) || freq < 0.5) {
                //don't consume missing value or frequency weight < 0.5 (round to 0)
                return 0;
            }

            // Rounds half up: a frequency of 2.4 gives (int) 2.9 = 2, and 0.5 gives 1; values
            // below 0.5 already returned 0. Without a frequency field (freqIndex below zero),
            // every record weighs 1.
            frequencyWeight = (int) (freq + 0.5);
        }
        return frequencyWeight;
    }

    /**
     * Counting pass over all variables: each distinct item in the record adds the weight once to
     * frequencyTable. The sign of the result tells whether any value was non-missing: weight 3
     * returns 3 if at least one item was found and -3 if all values were missing. A zero weight
     * still runs the loop and adds zero.
     */
    public int addRecord2List(FrequencyArray frequencyTable, Record record) {
        long frequencyWeight = getFrequencyWeight(record);

        //varIndex and varIndices are int, can be asc or desc order
        bitFlags.clear();
        boolean hasItem = false;
        for(int i = 0; i < varIndices.length; i++) {
            DataVal datVal = record.getField(varIndices[i]);
            double dVal = encoders[i].encodeConst(datVal);
            if (!MissingValue.isMissing(dVal)) {
                // compute the item number
                int val = (int) dVal;
                int item = val + itemOffsets[i];
                if(!bitFlags.setFlag(item)) {
                    frequencyTable.updateItemCount(item, frequencyWeight);
                }       
                hasItem = true;
            }
        }
        if(hasItem) {
            return (int)frequencyWeight;
        } else {
            return -(int)frequencyWeight;
        }
    }

    /**
     * For each configured field pair where both values are non-missing, maps the first value's
     * item number to the second's in excludePairs. The second field is read only if the first is
     * present, and a later pair with the same first item overwrites the earlier entry. varIndMap
     * turns a field index into the position of its encoder and offset.
     */
    public void collectExcludePairs(Record record, List<IIPair> varPairs,
                                    Map<Integer, Integer> varIndMap, Map<Integer, Integer> excludePairs) {

        if(varPairs != null) {
            for (IIPair pair : varPairs) {
                int first = -1;
                int second = -1;

                DataVal datVal1 = record.getField(pair.first);
                double dVal1 = encoders[varIndMap.get(pair.first)].encodeConst(datVal1);
                if (!MissingValue.isMissing(dVal1)) {
                    // compute the item number
                    int val = (int) dVal1;
                    first = val + itemOffsets[varIndMap.get(pair.first)];
                    DataVal datVal2 = record.getField(pair.second);
                    double dVal2 = encoders[varIndMap.get(pair.second)].encodeConst(datVal2);
                    if (!MissingValue.isMissing(dVal2)) {
                        // compute the item number
                        int val1 = (int) dVal2;
                        second = val1 + itemOffsets[varIndMap.get(pair.second)];
                        excludePairs.put(first, second);
                    }
                }
            }
        }
    }

    /**
     * Marks every item of one variable: categories 0 to num - 1, each shifted by the variable's
     * offset.
     */
    private void addExcludeItem(HashMap<Integer, Integer> varIndMap, Map<Integer, Boolean> map, int varIndex) {
        int index = varIndMap.get(varIndex);
        int num = encoders[index].getNumOfCategories();
        //map items for one variable
        for(int i = 0; i < num; i++) {
            map.put(i + itemOffsets[index], single);
        }
    }

    /**
     * Builds one map per configured pair, holding every item of both fields; for example,
     * categories 0-2 of a variable at offset 4 give keys 4, 5 and 6. Returns null, not an empty
     * list, when no pairs are set.
     */
    public List<Map<Integer, Boolean>> createExcludeMap() {
        List<Map<Integer, Boolean>> result = null;
        HashMap<Integer, Integer> varIndMap = new HashMap<Integer, Integer>();
        for(int i = 0; i < varIndices.length; i++) {
            varIndMap.put(varIndices[i], i);
        }

        List<IIPair> varPairs = settings.getMetadataSettings().getFieldPairsToExclude();
        if(varPairs != null && varPairs.size() > 0) {
            result = new ArrayList<Map<Integer, Boolean>>();
            //map items for each pair
            for(IIPair pair : varPairs) {
                Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
                addExcludeItem(varIndMap, map, pair.first);
                addExcludeItem(varIndMap, map, pair.second);
                result.add(map);
            }
        }
        return result;
    }

    /**
     * Null when the helper was built without an encode map.
     */
    public Map<Integer, Integer> getEncodeMap() {
        return encodeMap;
    }

    /**
     * For example, with an encode map {12 -> 0}, findVarIndex(0) reads varIndex4Item[12]. An index
     * missing from the reverse map returns 0, which callers cannot tell apart from a real result
     * of 0.
     */
    @Override
    public int findVarIndex(int item) {
        Integer itemI = item;

        // The reverse map is used only when an encode map was given; otherwise item is a raw item.
        if(encodeMap != null) {
            itemI = itemIndexToItemMap.get(item);
        }

        if(itemI != null) {
            return varIndex4Item[itemI];
        }

        return 0;
    }
}
