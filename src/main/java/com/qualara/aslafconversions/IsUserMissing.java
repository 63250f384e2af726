package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.RecordData;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;

/**
 * The context function isUserMissing(fieldName): whether the current record's value of the field
 * is one of the field's user missing values. The record is set before each use.
 */
public class IsUserMissing extends FunctionDef {

    public static final FunctionType umType = new FunctionType(StringType.get(), BooleanType.get());

    private final Fields fields;
    private RecordData recordData;

    /**
     * @param fields the data model fields that hold the missing values; none when null
     */
    public IsUserMissing(Fields fields) {
        this.fields = fields;
    }

    public void setRecordData(RecordData recordData) {
        this.recordData = recordData;
    }

    @Override
    public String getName() {
        return "isUserMissing";
    }

    @Override
    public FunctionType getType() {
        return umType;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        if (value == null || fields == null || recordData == null) {
            return Boolean.FALSE;
        }
        Field field = fields.getField(value.toString());
        return field != null && field.isUserMissing(recordData.getMember(value.toString()));
    }
}
