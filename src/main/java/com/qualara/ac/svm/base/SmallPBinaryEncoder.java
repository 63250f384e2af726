/*
 * Wraps an encoder that has exactly two categories and recodes its output to -1 and +1.
 */
package com.qualara.ac.svm.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.AbstractEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

public class SmallPBinaryEncoder extends AbstractEncoder implements Encoder, Cloneable {
	private static final long serialVersionUID = -4239614699707895311L;
	private Encoder encoder = null;
    
	/**
	 * Throws unless the wrapped encoder reports exactly two categories.
	 */
	public SmallPBinaryEncoder(final Encoder encoder){
		if(encoder.getNumOfCategories() != 2){
			throw new ACException(ACMessages.UNKNOWN_ERROR);
		}
		this.encoder = encoder;
	}
	
	@Override
	public EncoderType getEncoderType() {
		return EncoderType.Categorical;
	}

	@Override
	public int getNumOfCategories() {
		return 2;
	}

	/**
	 * Not supported; only encodeConst produces codes.
	 */
	@Override
	public double encode(DataVal val) {
		throw new ACException(ACMessages.UNKNOWN_ERROR);
	}

	/**
	 * Wrapped code 0.0 becomes -1, any other non-missing code becomes +1, and missing stays
	 * missing.
	 */
	@Override
	public double encodeConst(DataVal val) {
        double result = encoder.encodeConst(val);
        if(!MissingValue.isMissing(result)){
        	if(result == 0.0){
        		result = -1.0;
        	}else{
        		result = 1.0;
        	}
        }
        return result;
	}

	@Override
	public DataVal decode(int code) {
		DataVal result = null;
		if(code == -1){
			return encoder.decode(0);
		}else if(code == 1){
			return encoder.decode(1);
		}
		return result;
	}
}
