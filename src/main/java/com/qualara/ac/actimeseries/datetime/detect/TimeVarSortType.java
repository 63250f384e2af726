/*
 * Tracks whether a stream of time values is ascending, descending or unsorted, and merges partial
 * results. Only the sort sign and change flag are serialized; the previous value is transient, so
 * a read instance restarts from a missing previous value.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TimeVarSortType implements ACSerializable {

	private static final long serialVersionUID = 998747295572131761L;

	/**
	 * -1: not yet known, 1: ascending, 2: descending, 0: not sorted
	 */
	private int sortSign = -1;
	private boolean isChanged = false;
	private transient double curTimeVar = MissingValue.getMissing();
	
	public void update(double val, double weight) {
		// Missing values, missing weights and negative weights are skipped.
		if (!MissingValue.isMissing(val) && !MissingValue.isMissing(weight) && !(weight < 0d)) {
			if( MissingValue.isMissing(curTimeVar)){
				curTimeVar = val;
			} else if(isChanged == false){
				double diff = val-curTimeVar;
				// Equal consecutive values leave the sign unchanged; a rise after a fall, or a
				// fall after a rise, sets 0.
				if (diff>0d){
					if (sortSign == -1)
						sortSign = 1;
					else if (sortSign == 2) {
						sortSign = 0;
						isChanged = true;
					}
				} else if( diff<0d){
					if (sortSign == -1)
						sortSign = 2;
					else if (sortSign == 1) {
						sortSign = 0;
						isChanged = true;
					}
				}
				curTimeVar = val;
			}
		}
	}		

	public void merge(TimeVarSortType other) {
         // An unknown side takes the other's state; two known signs that differ give 0, including
         // when either is already 0.
         if( sortSign != -1){
            if(other.sortSign != -1){
                if( sortSign != other.sortSign){
                    sortSign = 0;
                    isChanged = true;
                 }
            }
         
         }else{
            sortSign = other.sortSign;
            isChanged = other.isChanged;
         }
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(sortSign);
		dataOutput.writeBoolean(isChanged);
	}

	@Override
	public TimeVarSortType readObject(DataInput dataInput) throws IOException {
		sortSign = dataInput.readInt();
		isChanged = dataInput.readBoolean();
		return this;
	}

	public int getSortSign() {
		return sortSign;
	}

	public boolean isChanged() {
		return isChanged;
	}
}
