/*
 * Holds statistics for one field within a partition: counts, numeric info, and a list of arrays
 * whose first entry is read as frequencies and second as centroids. getMedian walks the frequency
 * array to find the first category whose running count reaches half the total. When the total in
 * counts is zero, it first fills the total in from the same frequency array.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.type.Optype_Type;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.List;

@Copyright
public class PartitionFieldStats {
    private String field;

    /**
     * Starts false, and only setWeighted("1") changes it.
     */
    private boolean weighted = false;

    private List<Array> arrayList;
    
    private Array array;

    private Counts counts;

    private NumericInfo numbericInfo;

    public void setArray(Array array) {
        this.array = array;
    }

    public Array getArray() {
        return array;
    }

    /**
     * Frequencies come from the first array, so arrayList must have been set before this is
     * called.
     */
    public String[] getFrequencies() {
        return arrayList.get(0).asStringArray();
    }

    /**
     * Needs at least two arrays in the list, which only the list setter can supply.
     */
    public String[] getCentroids() {
        return arrayList.get(1).asStringArray();
    }

    public Counts getCounts() {
        return counts;
    }

    public void setCounts(Counts counts) {
        this.counts = counts;
    }

    public NumericInfo getNumbericInfo() {
        return numbericInfo;
    }

    public void setNumbericInfo(NumericInfo numbericInfo) {
        this.numbericInfo = numbericInfo;
    }

    public void setField(String field) {
        this.field = field;
    }

    public boolean isWeighted() {
        return weighted;
    }

    /**
     * Only the string "1" turns weighting on; any other value, null included, leaves the flag as
     * it was.
     */
    public void setWeighted(String weighted) {
        if ("1".equals(weighted)) {
            this.weighted = true;
        }
    }
    
    public List<Array> getArrayList() {
        return arrayList;
    }
    
    /**
     * Replaces any existing list with a new one holding just this array; a null argument keeps the
     * current list.
     */
    public void setArrayList(Array array){
        if(null == array){
            return;
        }
        
        this.arrayList = new ArrayList<Array>();
        this.arrayList.add(array);
    }

    /**
     * Bound to the xpath Extension/Array; null or empty lists are ignored so an earlier list
     * stays, otherwise the given list is stored by reference.
     */
    @Path(xpath = "Extension/Array")
    public void setArrayList(List<Array> arrayList) {
        if (null == arrayList || arrayList.size() == 0) {
            return;
        }
        this.arrayList = arrayList;
    }

    public String getField() {
        return field;
    }
    
    /**
     * Returns the category value at the first index whose cumulative frequency reaches half the
     * total: frequencies 2, 3, 5 with total 10 give running sums 2 then 5, and 5 >= 5 at index 1,
     * so field.getValues().get(1) is returned; non-ordinal fields throw IllegalStateException.
     */
    public String getMedian(Field field) {
        Array frequencyArray = this.arrayList.get(0);

        if (field.getOptype() != Optype_Type.ordinal) {
            throw new IllegalStateException("This method is only for ordinal field!");
        }

        if (null == frequencyArray) {
            return null;
        }

        // A zero total is recomputed from the frequency array and written back into counts before
        // the threshold is used.
        if (0.0 == this.counts.getTotalFreq()) {
            calculateTotalFreq();
        }

        int sum = 0;
        int[] intArray = frequencyArray.asIntArray();

        // The loop bound is the array's declared N rather than the length of intArray; null is
        // returned if the threshold is never reached.
        for (int i = 0; i < frequencyArray.getN().intValue(); i++) {
            sum += intArray[i];
            if (sum >= 0.5 * this.counts.getTotalFreq()) {
                return (String) field.getValues().get(i);
            }
        }

        return null;
    }

    /**
     * Sums the first array as ints and stores the result as the total frequency on counts.
     */
    private void calculateTotalFreq() {
        int[] ints = this.arrayList.get(0).asIntArray();

        int sum = 0;
        for (int i : ints) {
            sum += i;
        }

        this.counts.setTotalFreq(sum);
    }
}
