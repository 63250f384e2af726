/*
 * Carries a scored list of string pairs as an ACSerializable. writeObject emits a presence flag,
 * then the entry count, then each entry's score and two strings; readObject reads the same fields
 * in the same order and rebuilds the keeper one entry at a time, so the two methods must change
 * together.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.descriptives.base.DEUtility;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SelectionStrategyRedResult implements ACSerializable {

	private static final long serialVersionUID = 8965528708178242202L;
	/**
	 * Each entry is a score paired with two strings; null is a legal state, written as an absent
	 * flag.
	 */
	TopNKeeper<Tuple2<Double, Tuple2<String, String>>> topNPairKeeper;

	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObjectExistFlag("topNPairKeeper",
				topNPairKeeper != null, dataOutput);
		if (topNPairKeeper != null) {
			// The count tells readObject how many score/string/string triples follow.
			dataOutput.writeInt(this.topNPairKeeper.size());
			for (final Tuple2<Double, Tuple2<String, String>> tup2 : this.topNPairKeeper
					.getAll()) {
				dataOutput.writeDouble(tup2.first);
				dataOutput.writeUTF(tup2.second.first);
				dataOutput.writeUTF(tup2.second.second);
			}
		}
	}

	@Override
	public SelectionStrategyRedResult readObject(final DataInput dataInput)
			throws IOException {
		if (ACSerializationUtils.readObjectExistFlag("topNPairKeeper", dataInput)) {
			final int size = dataInput.readInt();
			this.topNPairKeeper = DEUtility.createTopNKeeper(size);
			for (int i = 0; i < size; i++) {
				double score = dataInput.readDouble();
				String p1 = dataInput.readUTF();
				String p2 = dataInput.readUTF();
				this.topNPairKeeper.update(new Tuple2<Double, Tuple2<String, String>>(score, new Tuple2<String, String>(p1, p2)));
			}
		} else {
			// Cleared explicitly so a reused instance keeps no earlier entries.
			this.topNPairKeeper = null;
		}
		return this;
	}

	public TopNKeeper<Tuple2<Double, Tuple2<String, String>>> getTopNPairKeeper() {
		return this.topNPairKeeper;
	}
}
