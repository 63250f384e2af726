package com.qualara.ac.paramregresmodel.repLL;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Wrapper class for tuple <Dist, ParamEst, RedunBitSet, ModelEffect>,
 * containing distribution type, parameter estimates, redundancy bitset
 * and model effect
 */
public class DistParamComb implements ACSerializable {

	private static final long serialVersionUID = 1L;

	/** The distribution type */
	private DistributionType dist = null;
	
	/** The parameter estimates */
	private double[] param = null;
	
	/** The model effect of redundancy*/
	private CCBitSet redun = null;
	
	/** The model effect*/
	private ArrayList<ModelEffect> me = null;
	
	/**
	 * Empty constructor
	 */
	public DistParamComb () {
		
	}
	
	/**
	 * Constructor
	 * @param dist the distribution type
	 * @param param the parameter estimates
	 * @param redun the redundancy bitset
	 * @param me the model effect
	 */
	public DistParamComb (DistributionType dist, double[] param, 
			CCBitSet redun, ArrayList<ModelEffect> me) {
		// Arrays and lists are stored by reference, so later changes by the caller are visible
		// through the getters.
		this.dist = dist;
		this.param = param;
		this.redun = redun;
		this.me = me;
	}
	
	/**
	 * Get distribution type
	 * @return distribution type
	 */
	public DistributionType getDist() {
		return dist;
	}
	
	/**
	 * Get parameter estimates
	 * @return double array of parameter estimates
	 */
	public double[] getParam() {
		return param;
	}
	
	/**
	 * Get model effect of redundancy
	 * @return CCBitSet of model effect of redundancy
	 */
	public CCBitSet getRedun() {
		return redun;
	}
	
	/**
	 * Get model effect
	 * @return model effect array
	 */
	public ArrayList<ModelEffect> getMe() {
		return me;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order here must match readObject exactly; the distribution is stored by enum name,
		// so renaming a DistributionType constant breaks reading previously written data.
		ACSerializationUtils.writeString(dist.name(), dataOutput);
		ACSerializationUtils.writeDoubleArray(param, dataOutput);
		ACSerializationUtils.writeCCBitSet(redun, dataOutput);
		ACSerializationUtils.writeObjectList(ModelEffect.class, me, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// valueOf throws IllegalArgumentException if the stored name is not a current
		// DistributionType constant. Reads in the same order writeObject wrote: dist, param,
		// redun, me.
		this.dist = DistributionType.valueOf(ACSerializationUtils.readString(dataInput));
		this.param = ACSerializationUtils.readDoubleArray(dataInput);
		this.redun = ACSerializationUtils.readCCBitSet(dataInput);
		this.me = ACSerializationUtils.readObjectArrayList(ModelEffect.class, dataInput);
		return this;
	}

}
