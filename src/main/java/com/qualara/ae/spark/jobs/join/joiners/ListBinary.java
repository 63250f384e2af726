/*
 * A Binary holding an ordered list of other Binaries, written and read in the job's field format
 * or through Java externalization. Nested ListBinary items are flattened when added. Serialization
 * writes the item count, then one class id byte taken from the first item, then each item's
 * fields.
 */
package com.qualara.ae.spark.jobs.join.joiners;

import com.qualara.ae.mapreduce.common.ClassMap;
import com.qualara.mapreduce.Binary;
import com.qualara.utilities.classloading.ClassLoadingUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class ListBinary implements Binary, Externalizable {

	private List<Binary> binaries = new ArrayList<Binary>(2);
	
	public ListBinary() {}
	
	public ListBinary(Binary... items) {
		addBinaries(items);
	}

	/**
	 * A null array is ignored; a ListBinary item adds its own items rather than itself, so lists
	 * built here do not nest.
	 */
	protected void addBinaries(Binary... items) {
		if(items != null) {
			for(Binary item : items) {
				if(item instanceof ListBinary) {
					binaries.addAll(((ListBinary) item).getBinaries());
				}else {
					binaries.add(item);
				}
			}
		}
	}
	
	public List<Binary> getBinaries(){
		return binaries;
	}
	
	@Override
	public int compareTo(Binary o) {
		return 0;
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		final int items = in.readInt();
		if(items > 0) {
			// One class id covers every item, so all items are rebuilt as the class of the first
			// one written; with a count of 0, no id byte is read.
			final byte index = in.readByte();
			for (int i=0; i< items; i++) {
				Binary binary = (Binary) ClassLoadingUtils.makeInstance(ClassMap.getClass(index));
				binary.readFields(in);
				binaries.add(binary);
			}
		}
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		out.writeInt(binaries.size());
		
		boolean bSt=true;
		for (Binary bin : binaries) {
			if(bSt) {
				final Class<? extends Binary> binaryInstanceClass = bin.getClass();
				final Integer binaryInstanceClassId = ClassMap.getClassId(binaryInstanceClass);
				out.writeByte(binaryInstanceClassId.byteValue());
				bSt = false;
			}
			bin.writeFields(out);
		}
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		readFields(in);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		writeFields(out);
	}

}
