package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shared data class in TestAllCandidate stage.
 */
public class TestAllCandidateSharedData implements ACSerializable {
	private static final long serialVersionUID = 1589821663021120061L;
	/**
	 * list of candidate effects.
	 */
	private List<Integer> effects = null;

	/**
	 * The total frequency.
	 */
	private int totalFreq = 0;
	/**
	 * The target distribution count.
	 */
	private TargetDistCount targetDistCount = null;
	/**
	 * Indicates if use the parallel algorithm.
	 */
	private boolean useParallel = false;

	/**
	 * Constructor.
	 */
	public TestAllCandidateSharedData() {

	}

	/**
	 * Constructor.
	 * 
	 * @param effects
	 *            list of candidate effects.
	 */
	public TestAllCandidateSharedData(List<Integer> effects) {
		this.effects = effects;
	}

	/**
	 * setter for the totalFreq and target distribution count.
	 * 
	 * @param totalFreq
	 *            the total frequency.
	 * @param targetDistCount
	 *            target distribution count.
	 */
	public void setFreqTargetDistCount(int totalFreq, TargetDistCount targetDistCount) {
		this.totalFreq = totalFreq;
		this.targetDistCount = targetDistCount;
	}

	/**
	 * setter for the useParallel.
	 * 
	 * @param useParallel
	 *            Indicates if use the parallel algorithm.
	 */
	public void setUseParallel(boolean useParallel) {
		this.useParallel = useParallel;
	}

	/**
	 * Write the shared data to dataOutput.
	 * 
	 * @param dataOut
	 *            dataOutput object.
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public void writeObject(DataOutput dataOut) throws IOException {
		// Writes the count of non-null elements first, then one int per such element, so the
		// reader knows how many ints follow.
		dataOut.writeInt(effects.size() - Collections.frequency(effects, null));
		for (int i = 0; i < effects.size(); i++) {
			// Null elements are skipped and not counted in the size written above.
			if (effects.get(i) != null) {
				int value = ((Integer) effects.get(i)).intValue();
				dataOut.writeInt(value);
			}
		}
		dataOut.writeInt(totalFreq);
		// A boolean flag comes before the optional target count so that readObject can tell
		// whether one follows; the field order here must match readObject exactly.
		if (targetDistCount == null) {
			dataOut.writeBoolean(false);
		} else {
			dataOut.writeBoolean(true);
			targetDistCount.writeObject(dataOut);
		}
		dataOut.writeBoolean(this.useParallel);
	}

	/**
	 * Read the shared data from dataInput.
	 * 
	 * @param dataIn
	 *            dataInput object.
	 * @return Object of TestAllCandidateSharedData
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public Object readObject(DataInput dataIn) throws IOException {
		// Reads the fields in the order writeObject wrote them: size, effects, totalFreq, flag,
		// optional target count, then useParallel.
		int length = dataIn.readInt();
		effects = new ArrayList<Integer>();
		for (int i = 0; i < length; i++) {
			Integer twe = (Integer) dataIn.readInt();
			effects.add(twe);

		}
		totalFreq = dataIn.readInt();
		boolean hasTargetDistCount = dataIn.readBoolean();
		if (hasTargetDistCount) {
			// When the flag is false the existing targetDistCount is left as it was, not reset to
			// null.
			targetDistCount = new TargetDistCount();
			targetDistCount.readObject(dataIn);
		}
		this.useParallel = dataIn.readBoolean();
		return this;
	}

	/**
	 * Getter for the effects.
	 * @return list of candidate effects.
	 */
	public List<Integer> getEffects() {
		return effects;
	}

	/**
	 * Getter for the totalFreq.
	 * @return the total frequency.
	 */
	public int getTotalFreq() {
		return totalFreq;
	}

	/**
	 * Getter for the targetDistCount.
	 * @return target distribution count.
	 */
	public TargetDistCount getTargetDistCount() {
		return targetDistCount;
	}

	/**
	 * Getter for the useParallel.
	 * @return Indicates if use the parallel algorithm.
	 */
	public boolean getUseParallel() {
		return useParallel;
	}
}
