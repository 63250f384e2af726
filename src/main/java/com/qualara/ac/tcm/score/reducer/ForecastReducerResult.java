/*
 * Carries a name and one forecasted value, written as a UTF string then a double; readObject reads
 * them back in that same order into this instance and returns it, so both methods must change
 * together.
 */
package com.qualara.ac.tcm.score.reducer;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ForecastReducerResult implements ACSerializable {

	private static final long serialVersionUID = -952464497799093499L;

	String name = null;

	double forecastedValue = 0.0;

	ForecastReducerResult() {

	}

	ForecastReducerResult(String name, double value) {
		this.name = name;
		this.forecastedValue = value;
	}

	String getName() {
		return name;
	}

	double getForecastedValue() {
		return forecastedValue;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// writeUTF rejects a null name, and the no-argument constructor leaves the name null.
		dataOutput.writeUTF(name);

		dataOutput.writeDouble(forecastedValue);

	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.name = dataInput.readUTF();

		this.forecastedValue = dataInput.readDouble();

		return this;
	}

}
