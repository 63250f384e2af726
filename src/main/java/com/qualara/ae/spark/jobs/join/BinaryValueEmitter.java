/*
 * Collects emitted key/value pairs and stores each non-null value serialized to bytes with toByte,
 * adding the byte lengths to binSize; null values are dropped. iterator later turns each stored
 * byte array back into an object of the class of the first non-null value emitted.
 */
package com.qualara.ae.spark.jobs.join;

import com.qualara.ae.spark.jobs.BinaryEmitter;
import com.qualara.mapreduce.Binary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import scala.Tuple2;

public class BinaryValueEmitter extends BinaryEmitter {

	private final static Logger log = LogManager.getLogger(BinaryEmitter.class);
	/**
	 * Each value is held as a serialized byte array, in emit order, next to its original key
	 * object.
	 */
	protected List<Tuple2<Binary, byte[]>> out = new ArrayList<>();
	/**
	 * Set once, from the first non-null value; every stored array is decoded back to this class.
	 */
	protected Class<Binary> valueClass;
	protected long binSize;

	public BinaryValueEmitter() {
		super();
	}

	@Override
	public Iterator<Tuple2<Binary, Binary>> iterator() {
		// The size is fixed when the iterator is made, so pairs emitted after this call are not
		// returned by it.
		final int size = out.size();
		if (log.isEnabled(Level.INFO))
			log.info("Request iterable over " + size + " items with " + binSize + " bytes");

		return new Iterator<Tuple2<Binary, Binary>>() {
			int position = 0;

			@Override
			public boolean hasNext() {
				return position < size;
			}

			@Override
			public Tuple2<Binary, Binary> next() {
				// Decoding happens one item at a time, as next is called, not all at once.
				Tuple2<Binary, byte[]> tuple = out.get(position++);
				Binary value = asBinary(tuple._2, valueClass);
				return new Tuple2<>(tuple._1, value);
			}

			@Override
			public void remove() {
				position++;
			}
		};
	}

	@Override
	public void emit(Binary key, Binary value) {
		try {
			if (value != null) {
				if (valueClass == null)
					valueClass = (Class<Binary>) value.getClass();
				byte[] valueBlob = toByte(value);
				binSize += valueBlob.length;
				out.add(new Tuple2<>(key, valueBlob));
			}
		} catch (Throwable thr) {
			// emit declares no checked exceptions, so any failure from toByte is rethrown wrapped
			// as unchecked.
			throw new RuntimeException(thr);
		}
	}
}
