package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

/**
 * NormDiscrete maps values of fields to a numeric value. In case of a missing
 * value as input the output value is defined by the attribute mapMissingTo. If
 * field does not contain the value defined by the attribute value as input the
 * value 0 (not true) will be returned.
 * 
 * 
 */
public class NormDiscrete extends BaseExpression implements Expression {

    private Variable origVar = null;
    private double mapMissingTo = Double.NaN;
    private String valueAttr = "";
    
    private DataVal dataVal;

    @Override
    public DataVal getValue(Record record) {
        // Reads the raw field only; unlike other expressions there is no derived-variable
        // fallback. origVar must be non-null before this index lookup.
        DataVal val = record.getField(this.origVar.getValueIndex());
        return computeNormValue(val);
    }

    /**
     * Scores a literal string as if it were the field value.
     */
    public DataVal getValue(String value) {
        DataVal dv = new StringVal(value);
        return computeNormValue(dv);
    }

    /**
     * Returns null for a missing origVar, a missing encoder, or a null input; encoder-declared
     * missing values give mapMissingTo instead, which is NaN by default.
     */
    protected DataVal computeNormValue(DataVal dv) {
        if (null != this.origVar) {
            Encoder varEncoder = this.origVar.getEncoder();
            if ((null == varEncoder) || (null == dv) || (dv.isNull()))
                return null;
            if (varEncoder.isMissingValue(dv))
                return new RealVal(mapMissingTo);
            // valueAttr is converted to origVar's storage type so equals compares like types; for
            // example, "3" against an integer field matches IntVal 3 and yields 1.0.
            DataVal dvToCompare = VarListHelper.toDataVal(getValueAttr(), origVar.getStorage());
            if (dvToCompare.equals(dv))
                return new RealVal(1.0);
            else
                return new RealVal(0.0);
        } else
            return null;
    }

	@Override
	public ExpressionType getType() {
		return ExpressionType.NormDiscrete;
	}

    public Variable getOrigVar() {
        return origVar;
    }

    public void setOrigVar(Variable origVar) {
        this.origVar = origVar;
    }

    public double getMapMissingTo() {
        return mapMissingTo;
    }

    public void setMapMissingTo(double mapMissingTo) {
        this.mapMissingTo = mapMissingTo;
    }

    public String getValueAttr() {
        return valueAttr;
    }

    public void setValueAttr(String valueAttr) {
        this.valueAttr = valueAttr;
    }

	/**
	 * Lazily cached; a later setValueAttr does not refresh a value already built.
	 */
	public DataVal getDataVal() {
		if (dataVal == null && origVar != null)
			dataVal = origVar.toDataVal(valueAttr);
		return dataVal;
	}

}
