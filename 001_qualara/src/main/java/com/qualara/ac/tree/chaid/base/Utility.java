/*
 * Static helpers shared by the CHAID components. They build and accumulate Integer and Double
 * lists, clamp non-finite doubles to finite extremes, and turn a set cancel flag into an
 * ACException. They also open an output container with one XML entry, log and rethrow
 * ACExceptions, and deserialize an ACSerializable either from a DataInput or from the opaque first
 * field of a Record. The Record overload of readObject wraps the field's bytes in a
 * DataInputStream and delegates to the DataInput overload, so both paths report failures as
 * SERIALIZATION_ERROR.
 */
package com.qualara.ac.tree.chaid.base;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;

public class Utility {	
	public static List<Integer> createList(int start, int stop) {
		// Holds start inclusive and stop exclusive, so createList(2, 5) gives [2, 3, 4]. If stop
		// is less than start, the capacity is negative and the ArrayList constructor throws
		// IllegalArgumentException.
		List<Integer> ret = new ArrayList<Integer>(stop-start);
		for (int i=start;i<stop;i++) {
			ret.add(i);
		}
		return ret;
	}
	
	public static List<Integer> createList(final List<Integer> values, final List<Integer> valueIndex) {
		// Picks values by position in index order, and indexes may repeat: values [10, 20, 30]
		// with valueIndex [2, 0] gives [30, 10]. An index outside values throws.
		List<Integer> ret = new ArrayList<Integer>(valueIndex.size());
		for (int i : valueIndex) {
			ret.add(values.get(i));
		}
		return ret;
	}
	
	public static ArrayList<Double> createArrayList(int size) {
		// Fills the list with 0.0 so that callers can set or accumulate into every position
		// without a size check.
		ArrayList<Double> ret = new ArrayList<Double>(size);
		for (int i=0;i<size;i++) {
			ret.add(0.0);
		}
		return ret;
	}

	/**
	 * Each row is a separate list, so updating one row through addTo never changes another row.
	 */
	public static ArrayList<ArrayList<Double>> create2DArrayList(int rows, int cols) {
		ArrayList<ArrayList<Double>> ret = new ArrayList<>(rows);
		for (int i=0;i<rows;i++) {
			ret.add(createArrayList(cols));
		}
		return ret;
	}
	
	/**
	 * Stores the two given lists themselves, so later changes to c1 or c2 show up in the result.
	 */
	public static <T> List<List<T>> createListList(List<T> c1, List<T> c2) {
		List<List<T>> groups = new ArrayList<List<T>>(2);
		groups.add(c1);
		groups.add(c2);
		return groups;
	}
	
	public static int[] listToIntArray(List<Integer> list) {
		int n = list.size();
		int [] array = new int[n];
		// Unboxes each element, so a null entry throws NullPointerException.
		for(int i=0; i<n; i++){
			array[i] = list.get(i);
		}
		return array;
	}
	
	public static void listAdd(List<Double> a, List<Double> b) {
		// The length comes from a, so b must be at least as long as a. Extra entries in b are
		// ignored.
		int n = a.size();
		for(int i=0;i<n;i++) {
			a.set(i, a.get(i)+b.get(i));
		}
	}
	
	/**
	 * Adds value in place to cell (r, c). The row must already hold column c, which
	 * create2DArrayList guarantees.
	 */
	public static void addTo(List<ArrayList<Double>> a, int r, int c, double value) {
		ArrayList<Double> t = a.get(r);
		double v = t.get(c) + value;
		t.set(c, v);
	}
	
	public static double safePower(double x, double y) {
		// Example: pow(10, 400) is infinite and becomes Double.MAX_VALUE, while pow(-8, 0.5) is
		// NaN and becomes -Double.MAX_VALUE.
		double r = Math.pow(x, y);
		if (isInvalidValue(r)) {
			r = getValidValue(r);
		}
		return r;
	}
	
	public static boolean isInvalidValue(double v) {
		return Double.isNaN(v) || Double.isInfinite(v);
	}
	
	/**
	 * Finite inputs are returned unchanged. NaN is mapped to the same value as negative infinity.
	 */
	public static double getValidValue(double x) {
		double r = x;
		if (Double.isNaN(r)) {
			r = -Double.MAX_VALUE;
		} else if (Double.POSITIVE_INFINITY == r) {
			r = Double.MAX_VALUE;
		} else if (Double.NEGATIVE_INFINITY == r) {
			r = -Double.MAX_VALUE;
		}
		return r;
	}
	
	public static void checkCancel(CancelInfo cancelInfo) {
		// A null cancelInfo means cancellation is never reported.
		if (null != cancelInfo && cancelInfo.isCanceled()) {
			throw new ACException(ACMessages.CANCEL);
		}
	}
	
	public static Tuple2<WritableContainer, OutputStream> createOutputContainer(ContainerService containerService, final String containerID, MimeType mimeType) {
		MetaData metaData = new MetaData(new Tuple2("mime-type", mimeType.getMimeType()));
		final WritableContainer writableContainer = containerService.buildContainer(containerID, metaData);
		// The container is opened before the entry is created, and the caller receives both the
		// container and the entry stream.
		writableContainer.open();
		// The entry is named after the container id with ".xml" appended and reuses the
		// container's mime-type metadata.
		final OutputStream os = writableContainer.createEntry(new ContainerEntry(containerID + ".xml", metaData));
		return new Tuple2<WritableContainer, OutputStream>(writableContainer, os);
	}
	
	public static void reportErrorToAF(ACException e, String function, final Logger log) {
		final String errorMessage = function + "() failed, erorr code:" + e.getLocMsg().getCode() + ", msg:" + e.getMessage();
		log.error(errorMessage, e);
		// Rethrows the same exception after logging it, so this method never returns normally.
		throw e;
	}
	
	/**
	 * Reads a stream in a deserializable object 
	 * 
	 * @param clazz A class object of SPSS specific class that is used for deserialisation.
	 * @param dataInput A dataInput to read from.
	 * @return A deserialized object, or exception.
	 */
	public static ACSerializable readObject(Class<? extends ACSerializable> clazz, DataInput dataInput) {
		ACSerializable result = null;
		try {
			// Needs a no-argument constructor that the caller can access. The three checked
			// failures are all wrapped in the same SERIALIZATION_ERROR.
			result = clazz.newInstance();
			result.readObject(dataInput);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
		} catch (InstantiationException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
		} catch (IllegalAccessException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
		}
		return result;
	}
	
	/**
	 * Reads a data record in a deserializable object 
	 * 
	 * @param clazz A class object of SPSS specific class that is used for deserialisation.
	 * @param record A data record that contains an Opaque field.
	 * @return A deserialized object, or exception.
	 */
	public static ACSerializable readObject(Class<? extends ACSerializable> clazz, Record record, final Logger log) {
		ACSerializable result = null;
		// Only the first field is read. A non-opaque first field throws SERIALIZATION_ERROR
		// instead of returning null.
		DataVal val = record.getField(0);
		if (DataVal.DataType.OPAQUE == val.getDataType()) {
			ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
			log.debug("Buffer size of " + clazz.getSimpleName() + " : " + byteBuff.array().length);
			ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
			DataInput dataInput = new DataInputStream(inStream);
			result = readObject(clazz, dataInput);
		} else {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		return result;
	}
}
