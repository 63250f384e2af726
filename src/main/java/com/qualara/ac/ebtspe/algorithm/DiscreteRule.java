package com.qualara.ac.ebtspe.algorithm;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Store the encoding rule to transfer event's value. For event's value, if it
 * had more than two category, the value will be discretized.
 */
public class DiscreteRule implements ACSerializable{
	//Encoder of variable
	private BinningEncoder encoder = null;
	
	private int typeOfValue = -1;
	
	public DiscreteRule(){
	}
	
	/**
	 * Instantiate a discrete rule.
	 * @param cutPoints Cut points
	 */
	public DiscreteRule(double[] cutPoints){
		this(cutPoints, -1);
	}
	
	/**
	 * Instantiate a discrete rule.
	 * @param cutPoints Cut points
	 * @param typeOfValue Type of values
	 */
	public DiscreteRule(double[] cutPoints, int typeOfValue){
		// With no cut points there is no encoder, so the rule is constant and every value encodes
		// to category 0.
		if(cutPoints.length > 0){
			this.encoder = new BinningEncoder(cutPoints);
		}
		this.typeOfValue = typeOfValue;
	}
	
	/**
	 * Same result as discretize(double); both wrap the value in a RealVal before encoding.
	 */
	public int encodeConst(double value){
	    return discretize(new RealVal(value));
    }   	
    public int discretize(double value){
        return discretize(new RealVal(value));
    }
    
	/**
	 * If it is a numeric value, discretize the value to 0~(n - 1), n is
	 * the number of categories.  
	 * @param value
	 * @return
	 */
	public int discretize(DataVal value){
		// A constant rule maps every input to 0, matching getNumberOfCats() returning 1.
		int ret = 0;
		if(encoder != null){
			ret = (int) encoder.encodeConst(value);
		}
		return ret;
	}

	
	public boolean isConstantRule(){
		return encoder == null;
	}
	
	public double[] getCutPoint(){
		// A constant rule reports an empty cut-point array, never null, so callers can print or
		// iterate it directly.
		double[] ret = new double[]{};
		
		if(!isConstantRule()){
			ret = encoder.getBinningCutpoints();
		}
		return ret;
	}
	
	/**
	 * Get the number of categories
	 * @return The number of categories. If the variable don't has discreted, it return 1.
	 */
	public int getNumberOfCats(){
		int r = 1;
		if(!isConstantRule()){
			r = encoder.getNumOfCategories();
		}
		return r;
	}
	
	public int getTypeOfValue(){
		return typeOfValue;
	}
	
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The encoder goes through ACSerializationUtils, so a constant rule with a null encoder is
        // written the same way and read back as constant.
        ACSerializationUtils.writeObject(BinningEncoder.class, encoder, dataOutput);
        // The field order here must match readObject: encoder first, then typeOfValue.
        dataOutput.writeInt(typeOfValue);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.encoder = ACSerializationUtils.readObject(BinningEncoder.class, dataInput);
        this.typeOfValue = dataInput.readInt();
        return this;
    }

	@Override
    public String toString(){
		StringBuilder sb = new StringBuilder("DiscreteRule [");
		sb.append("cats=" + getNumberOfCats() + ", cutPoints=" + Arrays.toString(getCutPoint()));
		sb.append(", typeOfValue=" + typeOfValue + "]");
		return sb.toString();
	}
}
