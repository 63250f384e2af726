/*
 * Reads a per-record frequency weight for the descriptive summaries. The constructor decides once
 * whether a weight field exists, meaning its index is zero or above, and picks the encoder that
 * checks it. getFrequencyWeight then returns 1.0 when there is no weight field, -1.0 when the
 * encoder rejects the value, and otherwise the field's value, rounding real-stored values to a
 * whole number.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.RoundEncoder;
import com.qualara.ac.acmetadata.encoder.RoundingOption;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

public class BasicDERecordHelper {
	private final int frqWgtIndex;
	private final Encoder frqWgtEncoder;
	private final boolean isHavingFrqWgt;

	public BasicDERecordHelper(FieldSettings fieldSettings, DEVarList varList) {
		// A negative index from the settings means no weight field is configured.
		frqWgtIndex = fieldSettings.getFrequencyWeightIndex();
		isHavingFrqWgt = frqWgtIndex >= 0;
		if (isHavingFrqWgt)
			frqWgtEncoder = varList.getVar(frqWgtIndex).getEncoder();
		else
			frqWgtEncoder = new RoundEncoder(RoundingOption.Round);
	}

	public double getFrequencyWeight(Record record) {
		double frqWgtValue = 1.0;
		if (isHavingFrqWgt) {
			DataVal dataVal = record.getField(frqWgtIndex);
			// An invalid weight gives -1.0 rather than an exception, so callers must check for a
			// negative result.
			if (!frqWgtEncoder.isValidValue(dataVal)) 
				frqWgtValue = -1.0;
			else {
				DataVal.DataType type = dataVal.getDataType();
				if (type == DataVal.DataType.INT)
					frqWgtValue = ((IntVal) dataVal).getVal();
				else if (type == DataVal.DataType.REAL ||
						type == DataVal.DataType.DATE ||
						type == DataVal.DataType.TIME ||
						type == DataVal.DataType.TIMESTAMP) {				
					frqWgtValue = ((RealVal) dataVal).getVal();
					// Rounds half up: 2.5 becomes floor(3.0) = 3, 2.4 becomes floor(2.9) = 2, and
					// -2.5 becomes floor(-2.0) = -2.
					frqWgtValue = Math.floor(frqWgtValue + 0.5);
				}
				else
					throw new ACException("Invalid storage of Data Value", ACMessages.INTERNAL_ERROR);
			}
		}
		return frqWgtValue;
	}
	
}
