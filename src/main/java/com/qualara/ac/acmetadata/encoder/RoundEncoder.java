/*
 * Turns a numeric value into a positive whole-number double according to roundOption. Null,
 * null-valued, non-positive and otherwise missing inputs become the missing marker, and so does
 * any rounded result of zero or below. Decoding, true-value access and category limits throw.
 * Serialization adds the rounding option by name after the superclass fields.
 */
package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RoundEncoder extends AbstractEncoder implements Encoder, Cloneable {

	private static final long serialVersionUID = -6512219820937721655L;
	protected RoundingOption roundOption = RoundingOption.Round;

	public RoundEncoder() {
	}

	public RoundEncoder(RoundingOption roundOpt) {
		roundOption = roundOpt;
	}

	public RoundingOption getRoundingOption() {
		return roundOption;
	}

	@Override
	public EncoderType getEncoderType() {
		return EncoderType.Rounding;
	}

	@Override
	public void setMaxNumOfCategories(int nMax) {
		throw new UnsupportedOperationException();
	}

    /**
     * {@inheritDoc}
     */
    @Override
	public double encode(DataVal val) {
		return encodeConst(val);
	}
    
	@Override
	public double encodeConst(DataVal val) {
		double result = MissingValue.getMissing();
		if (!isMissingValue(val)) {
			result = ACUtils.doubleValue(val);
			// For example, with 2.7, Truncate gives 2.0 and AsIs keeps 2.7. With Round, 2.5 gives
			// floor(3.0) = 3.0 and 2.4 gives 2.0.
			switch (roundOption) {
			case Truncate:
				result = Math.floor(result);
				break;
			case Round:
				result = Math.floor(result + 0.5);
				break;
			default:
				break;
			}
			// For example, 0.4 gives 0 under both Truncate and Round, which becomes missing, while
			// 0.5 under Round gives 1.
			if (result <= 0D) {
				result = MissingValue.getMissing();
			}
		}
		return result;
	}

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean isMissingValue(DataVal val) {
		// The null checks come first so that the casts after them never see null. A real or int
		// value of zero or below counts as missing; anything else falls to the inherited rule.
		return val == null ||
                val.isNull() ||
                (ACUtils.isRealVal(val) && ((RealVal)val).getVal() <= 0) ||
                (val.getDataType() == DataVal.DataType.INT && ((IntVal)val).getVal() <= 0) ||
                super.isMissingValue(val);
	}

	@Override
	public DataVal decode(int icode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean setTrueValue(DataVal value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DataVal getTrueValue() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		// Stored as its name. On reading, fromString maps any unrecognised name to Truncate.
		ACSerializationUtils.writeString(roundOption.toString(), dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		roundOption = RoundingOption.fromString(ACSerializationUtils.readString(dataInput));

		return this;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Nothing is deep-copied because roundOption is an enum constant.
		RoundEncoder result = (RoundEncoder) super.clone();

		return result;
	}

	@Override
	public String toString() {
		return "RoundEncoder {" + "encoderType=" + getEncoderType() + ", roundOption=" + roundOption + ", " + super.toString() + '}';
	}
}
