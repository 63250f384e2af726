/*
 * Holds the PMML bytes and writes them as a length followed by the bytes, so that a missing PMML
 * survives the round trip as null.
 */
package com.qualara.ac.pi.pmml;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The PMML of the model whose predictors are ranked, as bytes, shared by the director with every
 * mapper.
 */
public class PISharedPMML implements ACSerializable {
	private static final long serialVersionUID = 1L;

	private byte[] bytesPMML = null;

	public byte[] getBytesPMML() {
		return bytesPMML;
	}

	public void setBytesPMML(byte[] bytesPMML) {
		this.bytesPMML = bytesPMML;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		if (bytesPMML == null) {
			// The length -1 marks a null array, which keeps it apart from an empty array of length
			// 0.
			dataOutput.writeInt(-1);
		} else {
			dataOutput.writeInt(bytesPMML.length);
			dataOutput.write(bytesPMML);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The bytes must be read in the order writeObject wrote them: the length first, then
		// exactly that many bytes.
		int length = dataInput.readInt();
		if (length < 0) {
			bytesPMML = null;
		} else {
			bytesPMML = new byte[length];
			dataInput.readFully(bytesPMML);
		}
		return this;
	}
}
