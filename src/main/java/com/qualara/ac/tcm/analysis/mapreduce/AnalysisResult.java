package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tcm.i18n.Messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The status part of an analysis map result. A map whose series is not found in its data
 * (SERIES_NOT_FIND_IN_DATA) does not fail: it hands on a result with code 1 and the message
 * arguments, and the director throws that error from the result once the maps are done.
 * Code 0 is a result without error.
 */
public abstract class AnalysisResult implements ACSerializable {
	private static final long serialVersionUID = 1L;

	protected int code = 0;

	protected Object[] objArguments = null;

	public void setCode(int code) {
		this.code = code;
	}

	public void setObjArguments(Object[] objArguments) {
		this.objArguments = objArguments;
	}

	public boolean isOK() {
		return code == 0;
	}

	/**
	 * Throws the error that the map met
	 */
	public void throwExecption() {
		// The error is always SERIES_NOT_FIND_IN_DATA, whatever the code. Null arguments become an
		// empty array.
		Object[] args = objArguments == null ? new Object[0] : objArguments;
		throw new ACException(Messages.SERIES_NOT_FIND_IN_DATA, args);
	}

	/**
	 * The arguments are written as their texts.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(code);
		// A length of -1 marks null arguments, so readObject can tell them from an empty array of
		// length 0.
		dataOutput.writeInt(objArguments == null ? -1 : objArguments.length);
		if (objArguments != null) {
			for (Object arg : objArguments) {
				// Each argument goes as its String.valueOf text, so after a read every argument is
				// a String and a null one is "null".
				dataOutput.writeUTF(String.valueOf(arg));
			}
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		code = dataInput.readInt();
		int len = dataInput.readInt();
		// Cleared first, so reading into a used object keeps no old arguments.
		objArguments = null;
		if (len >= 0) {
			objArguments = new Object[len];
			for (int i = 0; i < len; i++) {
				objArguments[i] = dataInput.readUTF();
			}
		}
		return this;
	}
}
