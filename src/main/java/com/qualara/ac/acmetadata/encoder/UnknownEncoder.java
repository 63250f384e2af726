/*
 * Encoder for EncoderType.Unknown, which EncoderFactory returns for unrecognised types. encode,
 * encodeConst and decode all throw UnsupportedOperationException, and the remaining behaviour
 * comes from AbstractEncoder.
 */
package com.qualara.ac.acmetadata.encoder;

import com.qualara.datarecord.DataVal;

public class UnknownEncoder extends AbstractEncoder implements Encoder, Cloneable {

	private static final long serialVersionUID = -4239614699707895311L;

	@Override
	public EncoderType getEncoderType() {
		return EncoderType.Unknown;
	}


	@Override
	public double encode(DataVal val) {
		throw new UnsupportedOperationException();
	}

	@Override
	public double encodeConst(DataVal val) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DataVal decode(int icode) {
		throw new UnsupportedOperationException();
	}


	@Override
	public Object clone() throws CloneNotSupportedException {
		UnknownEncoder result = (UnknownEncoder)super.clone();     
		return result;
	}       
}
