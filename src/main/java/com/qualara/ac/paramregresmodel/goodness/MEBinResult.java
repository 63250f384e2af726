/*
 * Carries the Cox-Snell residuals one mapper collects in the binning step, together with the
 * shared model data it inherits, so that the residuals can travel to the reducer. writeObject
 * writes the parent's fields first, then a count and the pairs of the interval-censored list, then
 * a count and the pairs of the residual-and-status list. readObject must read in exactly that
 * order. It appends what it reads to the lists the instance already holds.
 */
package com.qualara.ac.paramregresmodel.goodness;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.DIPair;
import com.qualara.ac.paramregresmodel.base.MapperSharedData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ModelEvalResult that has residuals
 * 
 * 
 */
public class MEBinResult extends MapperSharedData {
	private static final long serialVersionUID = 3813618114300611451L;

	private List<DDPair> residualDDPairList = new ArrayList<DDPair>();// store the
																		// left and
																		// right
																		// residuals
																		// of
																		// interval
																		// censored
																		// cases
	private List<DIPair> residualDIPairList = new ArrayList<DIPair>();// store the
																		// residuals
																		// and status
																		// of the
																		// other
																		// cases

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The parent's fields go first so that readObject, which also calls super first, finds the
		// bytes in the same order.
		super.writeObject(dataOutput);

		// The count is written even for an empty list, so the reader always gets a count. For an
		// empty list that count is 0 and no pairs follow.
		dataOutput.writeInt(residualDDPairList.size());
		if (residualDDPairList.size() > 0) {
			for (DDPair ddPair : residualDDPairList) {
				dataOutput.writeDouble(ddPair.first);
				dataOutput.writeDouble(ddPair.second);
			}
		}

		dataOutput.writeInt(residualDIPairList.size());
		if (residualDIPairList.size() > 0) {
			for (DIPair pair : residualDIPairList) {
				dataOutput.writeDouble(pair.first);
				dataOutput.writeInt(pair.second);
			}
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);

		// Entries are appended to the existing list, not swapped in. A fresh instance therefore
		// ends up with exactly the serialized pairs.
		int size = dataInput.readInt();
		while (size-- > 0) {
			double first = dataInput.readDouble();
			double second = dataInput.readDouble();
			residualDDPairList.add(new DDPair(first, second));
		}

		// The second count is read only after all DDPairs are consumed. This matches the write
		// order: double, int for each DIPair.
		size = dataInput.readInt();
		while (size-- > 0) {
			double first = dataInput.readDouble();
			int second = dataInput.readInt();
			residualDIPairList.add(new DIPair(first, second));
		}

		// The decoded data lives in this instance's fields; the return value carries none of it.
		return null;
	}

	public List<DDPair> getResidualDDPairList() {
		return residualDDPairList;
	}

	public void setResidualDDPairList(List<DDPair> residualsPairList) {
		// Keeps the caller's list reference itself, so later changes the caller makes to that list
		// show up here and in what writeObject writes.
		this.residualDDPairList = residualsPairList;
	}

	public List<DIPair> getResidualDIPairList() {
		return residualDIPairList;
	}

	public void setResidualDIPairList(List<DIPair> residualsSingleList) {
		this.residualDIPairList = residualsSingleList;
	}

}
