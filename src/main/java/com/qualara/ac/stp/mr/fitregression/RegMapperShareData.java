/*
 * Carries the invalid-location set and regression design matrix that FitRegressionMapperResult
 * reads in init to filter and expand records. Both fields go through ACSerializationUtils together
 * with their class, invalid set first and design matrix second, and readObject restores them in
 * that order.
 */
package com.qualara.ac.stp.mr.fitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.stp.mr.detectmissing.InvalidSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class RegMapperShareData implements ACSerializable {

	private static final long serialVersionUID = 489708785789171781L;

	private InvalidSet invalidSet;
	
	private LiteDesignMatrix designMatrix;
	

	public RegMapperShareData(InvalidSet invalidSet, LiteDesignMatrix designMatrix) {
		super();
		this.invalidSet = invalidSet;
		this.designMatrix = designMatrix;
	}

	/**
	 * No-argument form used before readObject fills the fields; until then both getters return
	 * null.
	 */
	public RegMapperShareData() {
		super();
	}

	/**
	 * @return the invalid set
	 */
	public InvalidSet getInvalidSet() {
		return invalidSet;
	}
	
	public LiteDesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	@Override
	public void writeObject(DataOutput out) throws IOException {
		ACSerializationUtils.writeObject(InvalidSet.class, this.invalidSet, out);
		ACSerializationUtils.writeObject(LiteDesignMatrix.class, this.designMatrix, out);
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		this.invalidSet = ACSerializationUtils.readObject(InvalidSet.class, in);
		this.designMatrix = ACSerializationUtils.readObject(LiteDesignMatrix.class, in);
		return this;
	}
}
