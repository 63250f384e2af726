/*
 * Turns a categorical input into an indicator: 1.0 when it equals valueAttr, 0.0 when it does not,
 * and mapMissingTo when the variable's encoder reports it as missing. The value comes either from
 * a record field or from a string wrapped as a StringVal. computeNormValue returns null when the
 * variable, its encoder or the value is absent, or when the value is null.
 */
package com.qualara.ac.acpmml.transformations;

import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

public class NormDiscrete extends BaseExpression implements Expression {

	private Variable origVar = null;
	private double mapMissingTo = Double.NaN;
	private String valueAttr = "";

	@Override
	public DataVal getValue(Record record) {
		return computeNormValue(record.getField(origVar.getValueIndex()));
	}
	
	public DataVal getValue(String strValue){
		return computeNormValue(new StringVal(strValue));
	}
	
	protected DataVal computeNormValue(DataVal dataVal){
		if (null != origVar) {
			Encoder varEncoder = origVar.getEncoder();
			if (varEncoder != null && null != dataVal
					&& !dataVal.isNull() ) {
				if( varEncoder.isMissingValue(dataVal) ){
					return new RealVal(mapMissingTo);
				}
				// valueAttr is converted into the variable's storage type before comparing, so a
				// numeric variable compares numeric values rather than text.
				DataVal val = VarListHelper.toDataVal(getValueAttr(), origVar.getStorage());
				if (((Object) val).equals(dataVal)) {
					return new RealVal(1.0);
				} else {
					return new RealVal(0.0);
				}
			}
		}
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

}
