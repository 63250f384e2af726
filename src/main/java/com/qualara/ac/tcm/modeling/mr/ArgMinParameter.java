package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tcm.modeling.parameter.ComplexField;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * 
 * There is usually more than 1 target variables. These variables are processed in parallel.
 *
 */
public class ArgMinParameter extends ComplexField implements ACSerializable {
	private static final long serialVersionUID = -9082661844277870988L;
	private double[] residual = null;
	/**
	 * MAX_VALUE until setResidual runs, so any finite cost beats it in the mapper's comparison.
	 */
	private double costs = Double.MAX_VALUE; // cost prediction that this target and one predictor can jointly achieve. ssr

	/**
	 * A default constructor as required by the AF framework.
	 */

	public ArgMinParameter() {
	}
	
	
	/**
	 * Construct an ArgMinParameter from a ComplexField.
	 * @param cf A ComplexField
	 */
	public ArgMinParameter(ComplexField cf) {
		super(cf);
	}
	
	/**
	 * residuals after regression with lagged target as response
	 * @return residuals
	 */
	public double[] getResidual() {
		return residual;
	}
	
	/**
	 * 
	 * @param residual residual after regression 
	 * @param costs prediction costs of this target
	 */
	public void setResidual(double[] residual, double costs) {
		// The array is kept by reference, not copied.
		this.residual = residual;
		this.costs = costs;
	}
	
	/**
	 * 
	 * @return total prediction costs of target and pre-selected predictors
	 */
	public double getCosts() {
		return costs;
	}


	/**
	 * The superclass fields are written first and read first. residual and costs must stay in this
	 * order in both methods.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException 
	{
		super.writeObject(dataOutput);
		ACSerializationUtils.writeDoubleArray(residual, dataOutput);
		dataOutput.writeDouble(costs);
	}


	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		residual = ACSerializationUtils.readDoubleArray(dataInput);
		costs = dataInput.readDouble();
		return this;
	}
	
	/**
	 * convert to a string
	 */
	@Override
	public String toString() {
		return "ArgMinParameter [" + super.toString() + ",\nresidual=" + Arrays.toString(residual) + "]";
	}
}
