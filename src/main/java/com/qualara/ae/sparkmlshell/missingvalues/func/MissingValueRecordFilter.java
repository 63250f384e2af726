/*
 * Spark filter predicate over key/value record pairs: a pair is kept only when every field listed
 * in targetIndex holds a non-null value that its matching field descriptor, where one is given,
 * does not flag as user-missing.
 */
package com.qualara.ae.sparkmlshell.missingvalues.func;

import com.qualara.ae.sparkmlshell.missingvalues.DeleteHandler;
import com.qualara.datamodel.Field;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import org.apache.spark.api.java.function.Function;

import scala.Tuple2;

public class MissingValueRecordFilter implements Function<Tuple2<Binary, Binary>, Boolean> {
	
	private static final long serialVersionUID = -9169311735384427371L;
	
	/**
	 * Parallel to targetIndex: fields[i] describes the field at targetIndex[i], and a null entry
	 * skips the user-missing check for that field.
	 */
	private DeleteHandler.SerializableField[] fields = null;
	private int[] targetIndex = null;
	
	public MissingValueRecordFilter(DeleteHandler.SerializableField[] fields, int[] targetIndex ){
		this.fields = fields;
		this.targetIndex = targetIndex;
	}

	@Override
	public Boolean call(Tuple2<Binary, Binary> input) throws Exception {
		// Only the value half of the pair is read, and it is cast to BinRecord.
		BinRecord record = (BinRecord)input._2();
		for (int i=0; i<targetIndex.length; i++) {
			int index = targetIndex[i];
			Object value = record.getField(index).getUnderlyingValue();
			if (value == null) {
				return false; //don't keep this record
			} else {
				if (fields[i] != null) {
					//check for user missing
					Field f = fields[i].toField();
					if (f.isUserMissing(value)) {
						return false;//don't keep this record
					}
				}					
			}
		}
		return true;
	}
}
