package com.qualara.ac.tsc.outlier;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * When the outlier type is kOAdditive, TSOutlierSpec can be used to specify an
 * additive patch as well as an additive outlier. When the outlier type is
 * kOTransient, the start index specifies the time point at which the transient
 * effect occurs.
 * 
 */
@FromCppClass("TSOutlierSpec")
public class TSOutlierSpec implements Cloneable, Assignable<TSOutlierSpec>,
		ACSerializable {
	/**
	 * Default Constructor of undefined outlier type, 0 start index and 0 patch
	 * length
	 */
	public TSOutlierSpec() {
		this(BFSharedConst.OutlierType.kOUndefined, 0, 0);
	}

	/**
	 * Constructor
	 */
	public TSOutlierSpec(BFSharedConst.OutlierType type, int startIndex) {
		this(type, startIndex, 1);
	}

	/**
	 * Constructor
	 * 
	 * @param type
	 *            the outlier type
	 * @param startIndex
	 *            First case in which the outlier occurs, assumed 0-based.
	 * @param patchLength
	 *            Length of an outlier patch. Patch length must be 1 for
	 *            types other than kOAdditive.
	 */
	public TSOutlierSpec(BFSharedConst.OutlierType type, int startIndex, int patchLength) {
		m_outlierType = type;
		m_startIndex = startIndex;
		m_patchLength = patchLength;

		// Any inconsistent combination collapses to the undefined spec (0, 0), so a constructed
		// spec always passes IsValid. A negative patch length for kOAdditive is not caught here.
		if (type == BFSharedConst.OutlierType.kOUndefined || patchLength == 0
				|| type != BFSharedConst.OutlierType.kOAdditive && patchLength != 1) {
			m_outlierType = BFSharedConst.OutlierType.kOUndefined;
			m_startIndex = 0;
			m_patchLength = 0;
		}

		return;
	}

	/**
	 * Assign values of rhs to *this object
	 * 
	 * @param rhs
	 * @return reference to this item.
	 */
	@Override
	public TSOutlierSpec assign(TSOutlierSpec rhs) {
		// A null argument or self-assignment leaves this object unchanged.
		if (this != rhs && rhs != null) {
			m_outlierType = rhs.m_outlierType;
			m_startIndex = rhs.m_startIndex;
			m_patchLength = rhs.m_patchLength;
		}
		return this;
	}

	/**
	 * Get Type
	 * 
	 * @return the outlier type
	 */
	public BFSharedConst.OutlierType GetType() {
		return m_outlierType;
	}

	/**
	 * Get Start Index
	 * 
	 * @return Start Index
	 */
	public int GetStartIndex() {
		return m_startIndex;
	}

	/**
	 * Get Patch Length
	 * 
	 * @return Patch Length
	 */
	public int GetPatchLength() {
		return m_patchLength;
	}

	/**
	 * Return the number of parameters in the model.
	 * 
	 * @return 2 if TC and PatchLength otherwise
	 */
	public int GetParameterCount() {
		// A transient outlier uses two parameters whatever its length; additive patches use one
		// per time point.
		return (m_outlierType == BFSharedConst.OutlierType.kOTransient) ? 2 : m_patchLength;
	}

	/**
	 * Compares this object with the specified object for order
	 * 
	 * @param rhs
	 * @return -1, 0 or 1; overlapping specs of the same type compare as 0
	 */
	public int Compare(TSOutlierSpec rhs) {
		int cf;

		// Different types order by enum ordinal. Same-type specs whose spans overlap compare as
		// equal, so a sorted collection treats them as duplicates.
		if (m_outlierType == rhs.m_outlierType) {
			if (m_outlierType == BFSharedConst.OutlierType.kOUndefined)
				cf = 0;
			else if (m_startIndex + m_patchLength <= rhs.m_startIndex
					|| rhs.m_startIndex + rhs.m_patchLength <= m_startIndex)
				cf = m_startIndex < rhs.m_startIndex ? -1 : 1;
			else
				cf = 0;
		} else
			cf = m_outlierType.ordinal() < rhs.m_outlierType.ordinal() ? -1 : 1;

		return cf;
	}

	/**
	 * Returns true if:<br/>
	 * 1) The outlier type is kOUndefined, and the start index and patch length
	 * are both 0.<br/>
	 * 2) The outlier type is kOAdditive, and the patch length is positive.<br/>
	 * 3) The patch length is 1.
	 * 
	 * @return true if the instance is valid.
	 */
	public boolean IsValid() {
		boolean valid;
		if (m_outlierType == BFSharedConst.OutlierType.kOUndefined) {
			valid = (m_startIndex == 0 && m_patchLength == 0);
		} else {
			if (m_patchLength > 0) {
				valid = (m_outlierType == BFSharedConst.OutlierType.kOAdditive || m_patchLength == 1);
			} else {
				valid = false;
			}
		}
		return valid;
	}

	@Override
	public TSOutlierSpec clone() {
		try {
			TSOutlierSpec result = (TSOutlierSpec) super.clone();
			return result;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	private BFSharedConst.OutlierType m_outlierType;

	private int m_startIndex;

	private int m_patchLength;

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The field order must match writeObject: type name, start index, then patch length.
		m_outlierType = BFSharedConst.OutlierType.fromString(ACSerializationUtils
				.readString(dataInput));
		m_startIndex = dataInput.readInt();
		m_patchLength = dataInput.readInt();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(m_outlierType.toString(), dataOutput);
		dataOutput.writeInt(m_startIndex);
		dataOutput.writeInt(m_patchLength);
	}

}
