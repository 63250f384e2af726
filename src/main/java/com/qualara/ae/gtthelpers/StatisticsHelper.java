/*
 * Copies a data model while attaching per-field statistics: continuous fields get a min/max Range
 * and value labels, other fields get a list of valid values, and fields without statistics are
 * kept as they are. Static helpers look up a value's valid value or display label in field content
 * and fold running minimum and maximum values, handling integer values as long and date, time,
 * timestamp and real values as double.
 */
package com.qualara.ae.gtthelpers;

import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.PlainValue;
import com.qualara.datamodel.PlainValues;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;
import com.qualara.datamodel.ValueLabels;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.utilities.strings.StringUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * Statistics helper
 */
public class StatisticsHelper {

    /**
     * Null or empty statistics return the same model object; otherwise a new model is built with
     * fields matched to statistics by field name.
     */
    public static DataModel addStatistics2OutputDM(final Map<String, FieldRangeValues> statistics, DataModel dataModel) {
        if ((statistics == null) || (statistics.isEmpty())) {
            return dataModel;
        }
        // The instance initializer runs after the copy constructor and replaces the inherited
        // fields.
        DataModel outDM = new DataModel(dataModel) {

            {
                // Set field statistics (range values).
                int fieldNum = dataModel.getFields().getNumberOfFields();
                // One slot per field at the same position, so field order is preserved.
                Field[] updatedFields = new Field[fieldNum];
                for (int pos = 0; pos < fieldNum; pos ++) {
                    Field field = dataModel.getFields().getField(pos);
                    FieldRangeValues fieldRangeValues = statistics.get(field.getName());
                    // Measure chooses the statistics kind: CONTINUOUS takes range and labels,
                    // every other measure takes valid values.
                    if (field.getMeasure() == Measure.CONTINUOUS) {
                        updatedFields[pos] = addRange2Field(fieldRangeValues, field);
                    } else {
                        updatedFields[pos] = addValues2Field(fieldRangeValues, field);
                    }
                }

                fields = new Fields(updatedFields);
            }
        };
        return outDM;
    }

    private static Field addRange2Field(final FieldRangeValues fieldRangeValues, final Field field) {
        if (fieldRangeValues == null) {
            return field;
        }
        // A new Field built from field whose base content is replaced by a copy carrying the
        // statistics.
        return new Field(field) {

            {
                baseFieldContent = new BaseFieldContent(field.getBaseFieldContent()) {

                    {
                        // A range is built when either bound is known, so min 3 with no max still
                        // gives a range.
                        if (fieldRangeValues.getMin() != null || fieldRangeValues.getMax() != null) {
                            Range.Builder builder = new Range.Builder();
                            builder.setMinValue(fieldRangeValues.getMin());
                            builder.setMaxValue(fieldRangeValues.getMax());
                            range = builder.build();
                        } else {
                            range = null;
                        }
                        // Each map entry becomes a plain value, key as the value text and map
                        // value as its display label; an empty map clears the labels.
                        if (fieldRangeValues.getValueLabels().isEmpty()) {
                            valueLabels = null;
                        } else {
                            PlainValues.Builder pb = new PlainValues.Builder();

                            ValueLabels.Builder vb = new ValueLabels.Builder();
                            for (Map.Entry<String, String> entry : fieldRangeValues.getValueLabels().entrySet()) {
                                PlainValue.Builder pvb = new PlainValue.Builder();
                                pvb.setValue(entry.getKey());
                                pvb.setDisplayLabel(entry.getValue());
                                pb.addPlainValue(pvb.build());
                            }
                            vb.setPlainValues(pb.build());
                            valueLabels = vb.build();
                        }
                    }
                };
            }
        };
    }

    private static Field addValues2Field(final FieldRangeValues fieldRangeValues, final Field field) {
        if (fieldRangeValues == null) {
            return field;
        }
        return new Field(field) {

            {
                baseFieldContent = new BaseFieldContent(field.getBaseFieldContent()) {

                    {
                        // Add valid values with value labels
                        if (fieldRangeValues.getValidValues().isEmpty()) {
                            // Empty statistics clear the valid values instead of keeping the
                            // originals.
                            values = null;
                        } else {
                            ValidValues.Builder builder = new ValidValues.Builder();
                            Iterator<Map.Entry<String, ValidValue>> its = fieldRangeValues.getValidValues().entrySet().iterator();
                            while (its.hasNext()) {
                                Map.Entry<String, ValidValue> entry = its.next();
                                // A stored ValidValue is added as it is; a null entry gets a
                                // ValidValue built from the key text only. Order follows the map's
                                // iteration order.
                                if (entry.getValue() != null) {
                                    builder.addValidValue(entry.getValue());
                                } else {
                                    ValidValue.Builder vb = new ValidValue.Builder();
                                    vb.setValue(entry.getKey());
                                    ValidValue vv = vb.build();
                                    builder.addValidValue(vv);
                                }
                            }
                            values = builder.build();
                        }
                    }
                };
            }
        };
    }

    /**
     * Lookup valid values from DataVal value
     * @param value
     * @return
     */
    public static ValidValue lookupCategorialValidValue(DataVal value, BaseFieldContent baseFieldContent) {
        // Returns the first valid value whose value equals the underlying value, or null when
        // there is no content, no values or no match.
        ValidValue retValue = null;
        if (baseFieldContent == null || baseFieldContent.getValues() == null) {
            return retValue;
        }
        Iterator<ValidValue> vvs = baseFieldContent.getValues().iterator();
        while (vvs.hasNext()) {
            ValidValue vv = vvs.next();
            if (value.getUnderlyingValue().equals(vv.getValue())) {
                retValue = vv;
                break;
            }
        }
        return retValue;
    }

    public static String lookupContinuousLabel(DataVal value, BaseFieldContent baseFieldContent) {
        String label = null;
        if (baseFieldContent == null || baseFieldContent.getValueLabels() == null) {
            return label;
        }
        // Labels are matched numerically: INT values against the text parsed as long, real-like
        // values against the text parsed as double; texts that parse to null are skipped and other
        // types never match.
        DataVal.DataType dt = value.getDataType();
        Iterator<PlainValue> pvs = baseFieldContent.getValueLabels().getPlainValues().iterator();
        while (pvs.hasNext()) {
            PlainValue pv = pvs.next();
            if (dt == DataVal.DataType.INT) {
                long l = ((IntVal) value).getVal();
                Long vl = StringUtils.toLong(pv.getValue());
                // vl is unboxed here, so this is a numeric comparison, not a reference check.
                if (vl != null && vl == l) {
                    label = pv.getDisplayLabel();
                    break;
                }
            } else if (StatisticsHelper.isRealType(dt)) {
                double d = ((RealVal) value).getVal();
                Double vd = StringUtils.toDouble(pv.getValue());
                // Double.compare treats 2.0 and a stored "2" as equal once parsed, but tells 0.0
                // from -0.0.
                if (vd != null && Double.compare(vd, d) == 0) {
                    label = pv.getDisplayLabel();
                    break;
                }
            }
        }
        return label;
    }

    /**
     * Running maximum: a null start takes the value, as a Long for INT or a Double for real-like
     * types; other types leave max unchanged. Starting at null with 7 then 3 gives 7.
     */
    public static Number lookupMax(DataVal value, Number max) {
        DataVal.DataType type = value.getDataType();
        if (max == null) {
            if (value.getDataType() == DataVal.DataType.INT) {
                max = ((IntVal) value).getVal();
            } else if (isRealType(type)) {
                max = Double.valueOf(((RealVal) value).getVal());
            }
        } else {
            if (value.getDataType() == DataVal.DataType.INT) {
                max = (((IntVal) value).getVal() > max.longValue()) ? ((IntVal) value).getVal() : max;
            } else if (isRealType(type)) {
                max = (((RealVal) value).getVal() > max.doubleValue()) ? ((RealVal) value).getVal() : max;
            }
        }
        return max;
    }

    /**
     * Running minimum, mirroring lookupMax: starting at null with 7 then 3 gives 3.
     */
    public static Number lookupMin(DataVal value, Number min) {
        DataVal.DataType type =  value.getDataType();
        if (min == null) {
            if (type == DataVal.DataType.INT) {
                min = ((IntVal) value).getVal();
            } else if (isRealType(type)) {
                min = Double.valueOf(((RealVal) value).getVal());
            }
        } else {
            if (type == DataVal.DataType.INT) {
                min = (((IntVal) value).getVal() < min.longValue()) ? ((IntVal) value).getVal() : min;
            } else if (isRealType(type)) {
                min = (((RealVal) value).getVal() < min.doubleValue()) ? ((RealVal) value).getVal() : min;
            }
        }
        return min;
    }

    /**
     * Values of these types are read through RealVal by the lookup helpers, so date and time kinds
     * are compared as doubles.
     */
    public static boolean isRealType(DataVal.DataType dataType) {
        return dataType == DataVal.DataType.REAL || dataType == DataVal.DataType.DATE || dataType == DataVal.DataType.TIME || dataType == DataVal.DataType.TIMESTAMP;
    }
}
