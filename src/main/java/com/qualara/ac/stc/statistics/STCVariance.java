package com.qualara.ac.stc.statistics;

import com.qualara.math.matrix.DenseSymMatrix;

/**
 * object to compute conditional variance of &beta;_k, that is
 * the constant part plus Fcmj
 */
public class STCVariance {
	private DenseSymMatrix constantPart = null;
	
	public STCVariance(DenseSymMatrix constantPart) {
		this.constantPart = constantPart;
	}
	
	/**
	 * compute the variance based on given parameter
	 */
	public DenseSymMatrix compute(DenseSymMatrix Fcmj){
		DenseSymMatrix result = null;
		// A new matrix is made on every call, so constantPart itself is never changed.
		result = new DenseSymMatrix(this.constantPart.getNRows());
		System.arraycopy(this.constantPart.getMatrix(), 0, result.getMatrix(), 0, result.getMatrix().length);
		for (int i = 0; i < result.getMatrix().length; i++) {
			// An element-wise sum of the stored entries; Fcmj must have the same order.
			result.getMatrix()[i] += Fcmj.getMatrix()[i];
		}
		return result;
	}
	

}
