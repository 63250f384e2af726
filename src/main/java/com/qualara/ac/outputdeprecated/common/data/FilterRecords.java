/*
 * Reads records from a record iterator and gathers chosen field values for the records whose
 * filter field or fields match given values, grouping the results in hash maps. Each
 * processRecords variant first turns field names into column positions through findIndex, which
 * throws an OutputMessageException for any name missing from the data model. It then walks the
 * iterator once, consuming it. Matching goes through DataHelper's tolerant equality, so numeric
 * values within the relative tolerance count as equal. The RecordChannel overloads only unpack the
 * model and iterator, while checkDataModel separately checks field storage types against expected
 * types.
 */
package com.qualara.ac.outputdeprecated.common.data;

import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Utility method to filter records/data values from the input data
 *
 */
public class FilterRecords {

    private static final Logger log = LoggerFactory.getLogger(FilterRecords.class);

    /**
     * Inner non-static class, so an instance needs an enclosing FilterRecords object; it pairs one
     * field name with a list of values.
     */
    public class caseFilter {

        private String caseField;
        private List<DataVal> caseValue;

        @Override
        public String toString() {
            // Renders as name=values using the list's own toString, so caseValue must be non-null
            // here.
            return caseField + "=" + caseValue.toString();
        }

        public caseFilter(String caseField, List<DataVal> caseValue) {
            this.caseField = caseField;
            this.caseValue = caseValue;
        }

        public String getCaseField() {
            return this.caseField;
        }

        public List<DataVal> getCaseValue() {
            return this.caseValue;
        }
    }

    /**
     * Returns field values filtered by filterFieldName values.
     * @param inputData
     * @param filterFieldName
     * @param filterValues
     * @param returnFieldNames
     * @return Hashmap <filterValue, fieldValues>
     */
    public HashMap<DataVal, List<DataVal>> processRecords(RecordChannel inputData, String filterFieldName, List<DataVal> filterValues, List<String> returnFieldNames) {
        return processRecords(inputData.getDataModel(), inputData.getRecordIterator(), filterFieldName, filterValues, returnFieldNames);
    }

    /**
     * Returns field values filtered by filterFieldName values.
     * @param dataModel
     * @param recordIt
     * @param filterFieldName
     * @param filterValues
     * @param returnFieldNames
     * @return Hashmap <filterValue, fieldValues>
     */
    public HashMap<DataVal, List<DataVal>> processRecords(DataModel dataModel, RecordIterator recordIt, String filterFieldName, List<DataVal> filterValues,
            List<String> returnFieldNames) {

        log.trace("processRecords");

        // Maps each matched filter value to the return-field values of a matching record.
        HashMap<DataVal, List<DataVal>> map = new HashMap<DataVal, List<DataVal>>();
        List<String> fieldTemp = new ArrayList<String>();
        // The filter field goes first, so returnIndex[0] is the filter column and positions 1
        // onward are the return columns; the copy loop below starts at 1 for that reason.
        fieldTemp.add(filterFieldName);
        fieldTemp.addAll(returnFieldNames);
        Integer[] returnIndex = this.findIndex(dataModel, (String[]) fieldTemp.toArray(new String[0]));
        int filterIndex = returnIndex[0];

        while (recordIt.hasNext()) {
            Record recordValue = recordIt.next();
            DataVal filterdata = recordValue.getField(filterIndex);
            // Records whose filter value is null never match and add nothing.
            if (!filterdata.isNull()) {
                for (int i = 0; i < filterValues.size(); i++) {
                    if (DataHelper.dataValsEqual(filterdata, filterValues.get(i))) {
                        List<DataVal> objectValue = new ArrayList<DataVal>();

                        for (int j = 1; j < returnIndex.length; j++) {
                            objectValue.add(recordValue.getField(returnIndex[j]));
                        }
                        // The key is the caller's filter value, not the record's, and put replaces
                        // any earlier entry, so when several records match, only the last one's
                        // values remain; e.g. two records both holding 5 keep just the second
                        // record's fields under key 5.
                        map.put(filterValues.get(i), objectValue);
                    }
                }
            }
        }

        return map;
    }

    /**
     * The method is used to find the corresponding value for each caseAnimate
     *
     * @param recordChannel
     * @param filterFieldNames
     * @param filterValues
     * @param returnFieldNames
     * @return key is the filterValues, if the filterValues.size=1,key=filterValues.get(index).toString()
     * else key=filterValues.toString(),Value is the returnField for each caseAnimate.
     */
    public HashMap<String, List<DataVal>> processRecords(RecordChannel recordChannel, String[] filterFieldNames, List<List<DataVal>> filterValues, String[] returnFieldNames) {

        return processRecords(recordChannel.getDataModel(), recordChannel.getRecordIterator(), filterFieldNames, filterValues, returnFieldNames);
    }

    /**
     *
     * @param dataModel
     * @param recordIt
     * @param filterFieldNames
     * @param filterValues
     * @param returnFieldNames
     * @return
     */
    public HashMap<String, List<DataVal>> processRecords(DataModel dataModel, RecordIterator recordIt, String[] filterFieldNames, List<List<DataVal>> filterValues,
            String[] returnFieldNames) {

        HashMap<String, List<DataVal>> ret = new HashMap<String, List<DataVal>>();
        Integer[] returnIndex = this.findIndex(dataModel, returnFieldNames);
        // Each resolved name throws before any record is read if it is missing, so a bad name
        // never consumes the iterator.
        Integer[] filterIndex = this.findIndex(dataModel, filterFieldNames);

        while (recordIt.hasNext()) {
            List<DataVal> valueTemp = new ArrayList<DataVal>();

            Record recordValue = recordIt.next();

            // Collects the record's filter fields in filterFieldNames order; DataHelper.equals
            // then compares them pairwise with each candidate list and fails on a size mismatch.
            for (int index = 0; index < filterIndex.length; index++) {
                valueTemp.add(recordValue.getField(filterIndex[index]));
            }

            for (int i = 0; i < filterValues.size(); i++) {

                if (DataHelper.equals(valueTemp, filterValues.get(i))) {

                    String key = "";

                    // With one filter field the key is that value's toString; with several it is
                    // the whole candidate list's toString.
                    if (valueTemp.size() == 1) {
                        key = filterValues.get(i).get(0).toString();
                    } else {
                        key = filterValues.get(i).toString();
                    }

                    // Unlike the single-field overload, matches accumulate: with two return fields
                    // and three matching records the list holds six values, two per record in
                    // record order.
                    List<DataVal> objectValue = ret.get(key);

                    if (null == objectValue) {
                        objectValue = new ArrayList<DataVal>();
                    }

                    for (int j = 0; j < returnIndex.length; j++) {
                        objectValue.add(recordValue.getField(returnIndex[j]));
                    }

                    ret.put(key, objectValue);
                }
            }

        }

        return ret;
    }

    /**
     *
     * @param dataModel
     * @param recordIt
     * @param returnFieldNames
     * @return
     */
    public HashMap<String, List<DataVal>> processRecords(DataModel dataModel, RecordIterator recordIt, List<String> returnFieldNames) {
        // Builds a column view, keyed by field name, with each list holding that field's values in
        // record order.
        HashMap<String, List<DataVal>> ret = new HashMap<String, List<DataVal>>();
        Integer[] returnIndex = this.findIndex(dataModel, returnFieldNames.toArray(new String[0]));

        while (recordIt.hasNext()) {
            Record recordValue = recordIt.next();
            for (int j = 0; j < returnIndex.length; j++) {
                // If a name appears twice in returnFieldNames, both positions share one key and
                // list, so that list gets each record's value twice.
                List<DataVal> objectValue = ret.get(returnFieldNames.get(j));

                if (null == objectValue) {
                    objectValue = new ArrayList<DataVal>();
                }

                objectValue.add(recordValue.getField(returnIndex[j]));
                ret.put(returnFieldNames.get(j), objectValue);
            }

        }

        return ret;
    }

    /**
     * Resolves names to column positions by comparing every model field with every requested name,
     * using exact case-sensitive string comparison.
     */
    private Integer[] findIndex(DataModel dataModel, String[] fieldNames) {

        Fields fields = dataModel.getFields();

        Integer[] returnIndex = new Integer[fieldNames.length];

        for (int fieldindex = 0; fieldindex < fields.getNumberOfFields(); fieldindex++) {
            Field f = fields.getField(fieldindex);

            for (int i = 0; i < fieldNames.length; i++) {
                if (0 == fieldNames[i].compareTo(f.getName())) {
                    // If the model holds the same name twice, the later position overwrites the
                    // earlier one.
                    returnIndex[i] = fieldindex;
                }
            }
        }

        // Any name left unresolved is an error, so callers never receive a null position.
        for (int i = 0; i < fieldNames.length; i++) {
            if (null == returnIndex[i]) {
                log.trace("Can not find the filterFieldName" + fieldNames[i]);
                throw new OutputMessageException(OutputMessages.InputData_Missing, fieldNames[i], "[STP]");
            }
        }

        return returnIndex;
    }

    /**
     * Checks that the storage of each named field matches the expected data type.
     *
     * @return true - all named fields have the expected type; a mismatch throws an OutputMessageException
     */
    public boolean checkDataModel(DataModel dataModel, List<String> fieldNames, List<DataVal.DataType> dataTypes) {

        Fields fields = dataModel.getFields();

        for (int fieldindex = 0; fieldindex < fields.getNumberOfFields(); fieldindex++) {

            Field f = fields.getField(fieldindex);

            for (int i = 0; i < fieldNames.size(); i++) {
                // dataTypes is matched to fieldNames by position. Names absent from the model are
                // never compared and raise nothing, so a true result does not prove every name
                // exists; UNKNOWN storage is compared as STRING.
                if (0 == fieldNames.get(i).compareTo(f.getName()) && !DataHelper.storageToDataType(f.getStorage()).equals(dataTypes.get(i))) {

                    String str = "Field:" + f.getName() + " expected:" + dataTypes.get(i) + " but the field is: " + f.getStorage();

                    log.trace("The storage of reference file is invalid " + str);

                    throw new OutputMessageException(OutputMessages.Illegal_Required, str, "[STP]");
                }
            }
        }

        return true;
    }

}
