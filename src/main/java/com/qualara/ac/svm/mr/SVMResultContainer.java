/*
 * Wraps one SVMMRResult of any subtype so it can be written and read through ACSerializable. The
 * type's ordinal is written first, then the result writes its own body. On reading, the tag picks
 * which result subclass to create, and that instance then reads the rest. A null result is encoded
 * as the Estimation tag with no body and is read back as null.
 */
package com.qualara.ac.svm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.svm.base.ResultClassType;
import com.qualara.ac.svm.initialvalue.SVMInitMultiClassResult;
import com.qualara.ac.svm.initialvalue.SVMInitRegrBigPResult;
import com.qualara.ac.svm.initialvalue.SVMInitSmallPResult;
import com.qualara.ac.svm.postestimation.SVMPostEstimationFirstResult;
import com.qualara.ac.svm.postestimation.SVMPostEstimationSecondResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SVMResultContainer
	implements
		ACSerializable {
	private static final long serialVersionUID = 1;

	private SVMMRResult result = null;

	public SVMResultContainer() {
	}

	public SVMResultContainer(SVMMRResult result) {
		this.result = result;
	}

	/**
	 * Create a serialized form of the result container. It will have first the
	 * class type, and then the result object.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		if (result != null) {
			// The tag must come before the body, because readObject needs it to choose which class
			// to create before any result data is read.
			dataOutput.writeInt(result.getType().ordinal());
			result.writeObject(dataOutput);
		} else {
			// No body follows this tag. readObject maps Estimation to null, so a null result
			// survives the round trip.
			dataOutput.writeInt(ResultClassType.Estimation.ordinal());
		}
	}

	public Object readObject(DataInput dataInput) throws IOException {
		// First find out what the subclass is.
		ResultClassType mrClassType = ResultClassType.fromInt(dataInput
				.readInt());

		switch (mrClassType) {
			case InitSmallMediumP :
				result = new SVMInitSmallPResult();
				break;
			case InitLargePContinuous :
				result = new SVMInitRegrBigPResult();
				break;
			case InitMultiClass :
				result = new SVMInitMultiClassResult();
				break;
			case Estimation :
				result = null;
				break;
			case PostEstimationFirst :
				result = new SVMPostEstimationFirstResult();
				break;

			case PostEstimationSecond :
				result = new SVMPostEstimationSecondResult();
				break;
			default :
				break;
		}

		if (result != null) {
			// Let the subclass read itself.
			result.readObject(dataInput);
		}

		// This returns the container itself, not the result; callers use getResult for the
		// payload.
		return this;
	}

	public SVMMRResult getResult() {
		return result;
	}

	public void setResult(SVMMRResult result) {
		this.result = result;
	}
}
