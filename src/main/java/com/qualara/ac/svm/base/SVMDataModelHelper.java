/*
 * Rebuilds the encoder of each categorical input in a VarList so that its categories run in value
 * order, ascending or descending as the settings' factor sort order says. adjustEncodersForVarList
 * visits the inputs from getInputs, parserAndSortDataValues decodes and sorts each category value
 * with its label, and createNewCategoricalEncoder builds a CategoricalEncoder from the sorted
 * values. The new encoder replaces the old one after copying the old encoder's missing-value,
 * valid-interval, true-value and inclusion settings. Continuous inputs keep their encoders.
 */
package com.qualara.ac.svm.base;

import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.SortOrderType;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SVMDataModelHelper {
	private SVMSettings settings;

    public SVMDataModelHelper(SVMSettings settings){
        this.settings = settings;
    }

    public void adjustEncodersForVarList(VarList varList){
        for(Variable inputVar:varList.getInputs()){
            adjustEncoderForInputVar(inputVar);
        }
    }

    private void adjustEncoderForInputVar(Variable inputVar){
        if(inputVar.isCategorical()){
            // Values are paired with their labels before sorting, so each label stays beside its
            // value when the order changes.
            List<Tuple2<DataVal,String>> valueAndLabels = parserAndSortDataValues(inputVar.getEncoder(),
                    settings.getFactorSortOrder());
            Encoder newEncoder = createNewCategoricalEncoder(valueAndLabels,inputVar.getEncoder());
            inputVar.setEncoder(newEncoder);
        }
    }

    /**
     * Decodes codes 0 to n-1 into (value, label) pairs, then sorts them by DataVal compareTo.
     * Example: values 3, 1, 2 come out as 1, 2, 3 when ascending and as 3, 2, 1 when DESCENDING.
     */
    private List<Tuple2<DataVal,String>> parserAndSortDataValues(Encoder encoder,final SortOrderType sortType){
        final int numOfCats = encoder.getNumOfCategories();
        final List<Tuple2<DataVal,String>> valueAndLabels = new ArrayList<Tuple2<DataVal, String>>(numOfCats);
        for(int i = 0; i < numOfCats; i++){
            DataVal val = encoder.decode(i);
            String label = encoder.getLabelOfValue(i);
            valueAndLabels.add(new Tuple2<DataVal, String>(val,label));
        }
        final Comparator<Tuple2<DataVal,String>> recordComparator = new Comparator<Tuple2<DataVal, String>>() {
            @Override
            public int compare(Tuple2<DataVal, String> object1, Tuple2<DataVal, String> object2) {
                int result = object1._1().compareTo(object2._1());
                // Only DESCENDING flips the comparison; any other sort order, including null,
                // sorts ascending.
                if (sortType == SortOrderType.DESCENDING){
                    result = -result;
                }
                return result;
            }
        };
        Collections.sort(valueAndLabels,recordComparator);
        return valueAndLabels;
    }

    private Encoder createNewCategoricalEncoder(List<Tuple2<DataVal,String>> valueAndLabels, Encoder orgEncoder){
        final List<DataVal> valueList = new ArrayList<>(valueAndLabels.size());
        final List<String> labelList = new ArrayList<>(valueAndLabels.size());
        for(Tuple2<DataVal, String> tup2: valueAndLabels){
            valueList.add(tup2._1());
            labelList.add(tup2._2());
        }
        // Values and labels are set in the same sorted order, so labels line up with values by
        // position.
        Encoder newEncoder = new CategoricalEncoder(valueList);
        newEncoder.setValueLabels(labelList);
        newEncoder.setMissingValueReplacement(orgEncoder.getMissingValueReplacement());
        newEncoder.setTrueValue(orgEncoder.getTrueValue());
        newEncoder.setIncludeNotValid(orgEncoder.isIncludeNotValid());
        newEncoder.setIncludeUMissing(orgEncoder.isIncludeUMissing());
        newEncoder.setValidInterval(orgEncoder.getValidInterval());
        // A null interval list means there is nothing to copy; otherwise each interval is added to
        // the new encoder.
        List<Interval> missIntervals = orgEncoder.getMissingIntervals();
        if(missIntervals != null){
            for(Interval interval:missIntervals){
                newEncoder.addMissingInterval(interval);
            }
        }
        // Missing values are paired with labels by position. Example: three missing values with
        // two labels give the third value a null label, as does a null label list.
        List<DataVal> missValues = orgEncoder.getMissingValues();
        List<String> missLabels = orgEncoder.getMissingValueLabels();
        if(missValues != null){
            int i = 0;
            for(DataVal value:missValues){
                String label = null;
                if(missLabels != null && i < missLabels.size()){
                    label = missLabels.get(i);
                }
                newEncoder.addMissingValue(value,label);
                i++;
            }
        }
        return newEncoder;
    }
}
