/*
 * Tracks the running minimum and maximum of selected continuous columns, one slot per index in
 * contInd. A span is built from the column indices, fed records through update, and combined with
 * other partial spans through merge. It is moved between tasks by writeObject and readObject,
 * which must keep the same field order.
 */
package com.qualara.ac.cluster.twostep.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ContSpan implements Mergeable<ContSpan>, ACSerializable, Cloneable {
	private static final long serialVersionUID = 189475446894191446L;
	public int numCont = 0;
	public double[] max = null;
	public double[] min = null;
	public int[] contInd = null;

	public ContSpan() {
	}

	public ContSpan(int[] pcontInd) {
		contInd = pcontInd;
		if(contInd != null && contInd.length > 0) {
			numCont = contInd.length;
			max = new double[numCont];
			min = new double[numCont];
			for(int i = 0; i < numCont; i++) {
				// Starting max at -Double.MAX_VALUE and min at Double.MAX_VALUE makes the first
				// value seen replace both; for example, a first value of 2.5 sets max[i] and
				// min[i] to 2.5.
				max[i] = -Double.MAX_VALUE;
				min[i] = Double.MAX_VALUE;
			}
		}
	}

	public boolean update(double[] rec) {
		// The length check tests only the last index, so it covers every index when the last entry
		// of contInd is the largest; records that fail it are skipped, and the method returns true
		// either way.
		if(numCont > 0 && contInd != null &&
			contInd.length == numCont && rec != null &&
			rec.length > contInd[numCont - 1]) {
			for(int i = 0; i < numCont; i++) {
				if(max[i] < rec[contInd[i]]) max[i] = rec[contInd[i]];
				if(min[i] > rec[contInd[i]]) min[i] = rec[contInd[i]];
			}
		}
		return true;
	}

	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(max, dataOutput);
		ACSerializationUtils.writeDoubleArray(min, dataOutput);
		ACSerializationUtils.writeIntArray(contInd, dataOutput);
		dataOutput.writeInt(numCont);
	}

	public Object readObject(DataInput dataInput) throws IOException {
		max = ACSerializationUtils.readDoubleArray(dataInput);
		min = ACSerializationUtils.readDoubleArray(dataInput);
		contInd = ACSerializationUtils.readIntArray(dataInput);
		numCont = dataInput.readInt();
		return this;
	}

	public void merge(ContSpan result) {
		// Keeps the wider bound per slot, so a max of 3 merged with 5 gives 5; slots are matched
		// by position, so both spans must share the same contInd layout.
		if(null != result && null != result.contInd && null != contInd) {
			for(int i = 0; i < result.numCont; i++) {
				if(max[i] < result.max[i]) max[i] = result.max[i];
				if(min[i] > result.min[i]) min[i] = result.min[i];
			}
		}
	}

	public int getNMerged() {
		return 0;
	}

	public double[] getMax() {
		return max;
	}

	public double[] getMin() {
		return min;
	}

	protected ContSpan clone() {
		try {
			ContSpan result = (ContSpan)super.clone();
			if(max != null)	result.max = max.clone();
			if(min != null)	result.min = min.clone();
			if(contInd != null)	result.contInd = contInd.clone();
			return result;
		} catch(CloneNotSupportedException e) { return null; }
	}

}
