/*
 * Keeps only the latest key and value passed to emit, overwriting earlier ones, so a caller can
 * read one record back through getKey and getValue; both are null before any emit.
 */
package com.qualara.ae.spark;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.task.Emitter;

public class SingleRecordEmitter implements Emitter<Binary, Binary> {

	private Binary key = null;
	private Binary value = null;

	@Override
	public void emit(Binary key, Binary value) {
		this.key = key;
		this.value = value;
	}

	public void inProgress() {
		// NOP
	}

	public Binary getKey() {
		return key;
	}

	public Binary getValue() {
		return value;
	}
}
