package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * ACSerializable which stands for the Shared data in the reducer.
 * 
 */
public class InnerScoreRedShareData implements ACSerializable {
	/**
	 * Stream layout is the alpha array followed by yMean; InnerScoreReduceResult.init reads them
	 * in this order.
	 */
	private static final long serialVersionUID = -3120981581270359393L;
	/** each auto regression parameter */
	private double[] alphaArr = null;

	/** Mean of target column */
	private double yMean = 0;

	/**
	 * Write the object to a binary stream.
	 * @param dataOutput
	 *            The {@link java.io.DataOutput DataOutput} stream.
	 * @throws IOException
	 *             If any IO error occures.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(alphaArr, dataOutput);
		// Always written here, while the reducer reads it only when the intercept parameter is
		// set.
		dataOutput.writeDouble(yMean);
	}

	/**
	 * Load the object from a binary stream.
	 * @param dataInput
	 *            The {@link java.io.DataInput DataInput} stream.
	 * @return this.
	 * @throws IOException
	 *             If any IO error occures.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		alphaArr = ACSerializationUtils.readDoubleArray(dataInput);
		yMean = dataInput.readDouble();
		return this;
	}

	/**
	 * @param alphaArr
	 *            the alphaArr to set
	 */
	public void setAlphaArr(double[] alphaArr) {
		this.alphaArr = alphaArr;
	}

	/**
	 * @param yMean
	 *            the yMean to set
	 */
	public void setyMean(double yMean) {
		this.yMean = yMean;
	}
}
