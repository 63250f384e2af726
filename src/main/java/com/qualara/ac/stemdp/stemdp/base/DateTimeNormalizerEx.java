package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.actimeseries.datetime.ConvertorSettings;
import com.qualara.ac.actimeseries.datetime.DateTimeNormalizer;
import com.qualara.ac.stemdp.stemdp.settings.StemdpSettings;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.Arrays;
import java.util.List;

/**
 * Extension of the date time normalizer for Stemdp engine. It can read a date time field or
 * cyclic field values from the record to return normalized datetime.
 */
public class DateTimeNormalizerEx extends DateTimeNormalizer {

    private int                dateTimeIndex      = -1;

    private List<Integer>      cyclicIndexList;

    private double[]           cycValues          = null;

    private double             timeValue;

    /**
     * create a @<code> DateTimeNormalizerEx </code> instance base on the stemdp settings and the variable list settings
     * @param settings
     */
    public DateTimeNormalizerEx(StemdpSettings settings, VarList varList) {
        // Uses the input convertor settings from the stemdp settings, so a caller with no separate
        // convertor settings can use this form.
        this(settings, varList, settings.getInputConvertorSettings());
    }

    /**
     * create a @<code> DateTimeNormalizerEx </code> instance base on the stemdp settings, variable list and the convertor
     * setting
     * 
     * @param settings
     * @param convertorSettings if this is not specified, we will use input convertor setting by default
     */
    public DateTimeNormalizerEx(StemdpSettings settings, VarList varList, ConvertorSettings convertorSettings) {
        super(convertorSettings, VariableStorage.Real);
        // A non-negative index selects one date time field; a negative index switches reading to
        // the cyclic fields.
        this.dateTimeIndex = settings.getRegularTimeField();
        this.cyclicIndexList = settings.getRegularCycFieldList();
        if (cyclicIndexList != null) {
            // Allocated once and reused for every record, so its length always equals the number
            // of cyclic fields.
            cycValues = new double[cyclicIndexList.size()];
        }
        VariableStorage timeStorge = VariableStorage.Real;
        // With a date time field, the storage follows that field's variable; cyclic values are
        // read as Integer storage.
        if (dateTimeIndex >= 0) {
            timeStorge = varList.getVar(settings.getRegularTimeField()).getStorage();
        } else {
            timeStorge = VariableStorage.Integer;
        }
        setStorage(timeStorge);
    }

    public DateTimeNormalizerEx(ConvertorSettings convertorSettings, int dateTimeIndex,
            VariableStorage storageForDTField, List<Integer> cyclicIndexList) {
        super(convertorSettings, VariableStorage.Real);
        this.dateTimeIndex = dateTimeIndex;
        this.cyclicIndexList = cyclicIndexList;
        if (this.cyclicIndexList != null) {
            this.cycValues = new double[this.cyclicIndexList.size()];
        }
        VariableStorage timeStorge = VariableStorage.Real;
        if (dateTimeIndex >= 0) {
            timeStorge = storageForDTField;
        } else {
            timeStorge = VariableStorage.Integer;
        }
        setStorage(timeStorge);
    }

    /**
     * Returns the normalized time for one record, from the date time field if set, otherwise from
     * the cyclic fields in list order.
     */
    public double getNormDateTime(Record record) {
        double result = MissingValue.getMissing();
        if (dateTimeIndex >= 0) {
            // Kept in a field so getTimeValue can return the raw value of the last record read.
            timeValue = ACUtils.doubleValue(record.getField(dateTimeIndex));
            result = normStdTime(timeValue);
        } else {
            // Resets every slot to missing before filling, so no value from an earlier record is
            // left behind.
            Arrays.fill(cycValues, MissingValue.getMissing());
            int i = 0;
            // With a negative date time index and a null cyclic list, this loop throws
            // NullPointerException.
            for (Integer cycIndex : cyclicIndexList) {
                cycValues[i] = ACUtils.doubleValue(record.getField(cycIndex));
                i++;
            }
            result = normNonStdTime(cycValues);
        }

        return result;
    }

    
    public  VariableStorage getStorage() {
        return storage;
    }
    /**
     * Returns the shared array itself, which the next call to getNormDateTime overwrites.
     */
    public double[] getCycValues() {
        return cycValues;
    }

    public double getTimeValue() {
        return timeValue;
    }

}
