/*
 * Turns each raw input record into an ExtractedRecord that holds only the selected columns, with
 * list-valued columns expanded into values per chosen sub-field. It reads one record ahead: the
 * constructor and every next call run fetchNextRecord, which pulls a raw record, builds its values
 * with getValues and stores the result in curRecord, so hasNext only checks that slot. Map columns
 * become 0/1 indicators for named sub-fields, other list columns become the chosen elements or
 * typed nulls, and non-list values pass through unchanged.
 */
package com.qualara.ac.sdp.fieldfilter;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapOutputRecordIterator implements RecordIterator, Progressable {
    protected RecordIterator rawRecordIterator = null;
    protected SDPSettings settings;
    protected VarList varList;
    protected DataDetectionResult ddResult;
    protected List<Integer> allFieldIndexList;
    protected Map<Integer, List<Integer>> subIndexList;

    protected ExtractedRecord curRecord = null;

    public MapOutputRecordIterator(RecordIterator rawRecordIterator, SDPSettings settings, VarList varList,
                                     DataDetectionResult ddResult, List<Integer> allFieldIndexList,
                                     Map<Integer, List<Integer>> subIndexList) {
        this.rawRecordIterator = rawRecordIterator;
        this.settings = settings;
        this.varList = varList;
        this.ddResult = ddResult;
        this.allFieldIndexList = allFieldIndexList;
        this.subIndexList = subIndexList;

        // Primes curRecord so hasNext is correct before the first next call. This pulls one raw
        // record during construction.
        fetchNextRecord();
    }

    @Override
    public float getProgress() {
        // Because of the read-ahead, this progress is one record ahead of what callers have taken.
        return rawRecordIterator.getProgress();
    }

    @Override
    public boolean hasNext() {
        return curRecord != null;
    }

    @Override
    public ExtractedRecord next() {
        // Once the raw input is exhausted, curRecord stays null, so a next call past the end
        // returns null rather than throwing.
        ExtractedRecord result = curRecord;
        fetchNextRecord();
        return result;
    }


    protected void fetchNextRecord() {
        // Cleared first so that an exhausted raw iterator leaves hasNext false.
        curRecord = null;
        if(rawRecordIterator.hasNext()){
            Record record = rawRecordIterator.next();
            List<DataVal> values = getValues(record);
            curRecord = new ExtractedRecord(values);
        }
    }

    private List<DataVal> getValues(Record record){
        List<DataVal> recordVal = new ArrayList<DataVal>();
        // Output values follow the order of allFieldIndexList, so each column's values sit next to
        // one another in the row.
        for(int fIndex : allFieldIndexList){
            DataVal dataVal = record.getField(fIndex);
            if(dataVal instanceof ListVal){
                // mapIndexList and subFieldsPerMap are parallel: the position of fIndex in the
                // first gives its sub-field name list in the second.
                List<Integer> mapIndexList =ddResult.getMapIndexList();
                List<List<String>> subFieldsPerMap = ddResult.getSubFieldsPerMapField();
                // A list column with no entry here, or any list column when subIndexList is null,
                // adds no values at all.
                if(subIndexList != null && subIndexList.containsKey(fIndex)){
                    List<Integer> subIndex = subIndexList.get(fIndex);
                    if(!dataVal.isNull()){
                        ListVal listVal = (ListVal)dataVal;
                        // For a map column, each selected sub-field name becomes 1 if the record's
                        // list holds an element whose toString equals that name, and 0 otherwise.
                        // Example: names [a, b, c] and subIndex [0, 2] with a record list [c] give
                        // valid names [a, c] and output values 0, 1.
                        if(mapIndexList.contains(fIndex)){ // mapField
                            List<String> subFields = subFieldsPerMap.get(mapIndexList.indexOf(fIndex));
                            List<String> curFields = new ArrayList<String>(listVal.size());
                            for(DataVal inVal : listVal){
                                curFields.add(inVal.toString());
                            }
                            List<String> validFields = new ArrayList<String>(subIndex.size());
                            for(int i = 0; i < subIndex.size(); ++i){
                                validFields.add(subFields.get(subIndex.get(i))); // name
                            }
                            for(int i = 0; i < validFields.size(); ++i){
                                if(curFields.contains(validFields.get(i))){
                                    recordVal.add(new IntVal(1));
                                }
                                else{
                                    recordVal.add(new IntVal(0));
                                }
                            }
                        }
                        else{
                            // For other list columns, each sub index is an element position. For
                            // example, subIndex [0, 3] on a list of size 2 emits element 0 and
                            // then a null of the variable's storage type, because 3 is past the
                            // end.
                            for(int i = 0; i < subIndex.size(); ++i){
                                int sIndex = subIndex.get(i);
                                if(sIndex < listVal.size()){
                                    recordVal.add(listVal.getElement(sIndex));
                                }
                                else{
                                    Variable var = varList.getVar(fIndex);
                                    VariableStorage storage = var.getStorage();
                                    switch(storage){
                                        case Integer:
                                            recordVal.add(IntVal.makeNull());
                                            break;
                                        case Real:
                                            recordVal.add(RealVal.makeNull());
                                            break;
                                        case String:
                                            recordVal.add(StringVal.makeNull());
                                            break;
                                        // Storage kinds other than Integer, Real and String add
                                        // nothing for this position, so the row gets fewer values.
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    else{
                        // A null map column counts as holding none of the names, so every selected
                        // sub-field gets 0.
                        if(mapIndexList.contains(fIndex)) {
                            for (int i = 0; i < subIndex.size(); ++i) {
                                recordVal.add(new IntVal(0));
                            }
                        }
                        else{
                            // A null non-map list column gives a typed null for each selected sub
                            // index, the same count a present list of that storage would give.
                            Variable var = varList.getVar(fIndex);
                            VariableStorage storage = var.getStorage();
                            for (int i = 0; i < subIndex.size(); ++i) {
                                switch(storage){
                                    case Integer:
                                        recordVal.add(IntVal.makeNull());
                                        break;
                                    case Real:
                                        recordVal.add(RealVal.makeNull());
                                        break;
                                    case String:
                                        recordVal.add(StringVal.makeNull());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            else{
                // Non-list values, null or not, are copied as they are.
                recordVal.add(dataVal);
            }
        }
        return recordVal;
    }
}
