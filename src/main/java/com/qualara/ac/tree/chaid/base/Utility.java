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

import org.apache.log4j.Logger;

/**
 * Static helpers shared across the CHAID code: list building and element-wise arithmetic,
 * overflow-safe power, cancel checks, output containers, error logging and reading serialized
 * objects from records.
 */
public class Utility {

    /**
     * 
     * @param a start value
     * @param b stop value (exclusive)
     * @return list containing [a,b)
     */
	public static List<Integer> createList(int a, int b) {
		// If b is less than a, the negative capacity makes ArrayList throw
		// IllegalArgumentException; if b equals a, the result is an empty list.
		List<Integer> ret = new ArrayList<Integer>(b-a);
		
		for (int i = a; i < b; i++) {
			ret.add(i);
		}
		
		return ret;
	}

    public static List<Integer> createList(List<Integer> index, List<Integer> address) {
        // Picks the elements of index at the positions listed in address, in address order; for
        // example, index [7,9,4] with address [2,0] gives [4,7]. Duplicate addresses repeat
        // elements.
        List<Integer> ret = new ArrayList<Integer>(address.size());

        for (int i : address) {
        	ret.add(index.get(i));
        }
        
        return ret;
    }
	
	/**
	 * 
	 * @param t ArrayList capacity
	 * @return a ArrayList filled with 0 whose capacity is t.
	 */
	public static ArrayList<Double> createArrayList(int t) {
		// Filled with t zeros, so size as well as capacity is t and set calls on any position
		// below t work at once.
		ArrayList<Double> ret = new ArrayList<Double>(t);
		
		for (int i = 0; i < t; i++) {
			ret.add(0.0);
		}
		
		return ret;
	}
	
	public static ArrayList<ArrayList<Double>> create2DArrayList(int t1,
			 													 int t2) {
		// Each row is a separate list, so writing into one row leaves the others unchanged.
		ArrayList<ArrayList<Double>> ret = new ArrayList<ArrayList<Double>>(t1);
		
		for (int i = 0; i < t1; i++) {
			ret.add(createArrayList(t2));
		}
		
		return ret;
	}
	
	
	public static void listAdd (List<Double> a, List<Double> b) {
		// Adds b into a in place over a's length; b must be at least as long as a or get throws.
		final int len = a.size();
		for (int i = 0; i < len; i++) {
			a.set(i, a.get(i) + b.get(i));
		}
	}
	
	public static void addTo(List<ArrayList<Double>> table, 
			                 int rowID, int colID, double delta) {
	    // Example: a row of [0.0, 2.0] with colID 1 and delta 3.0 becomes [0.0, 5.0]; the row
	    // object stays the same.
	    ArrayList<Double> row = table.get(rowID);
	
		double newValue = row.get(colID) + delta;
		row.set(colID, newValue);
	}
	
	public static <T> List<List<T>> createListList(List<T> a, List<T> b) {
		// Holds the given lists themselves, so later changes to a or b show up in the result.
		List<List<T>> ret = new ArrayList<List<T>>(2);
		
        ret.add(a);
        ret.add(b);
		
		return ret;
	}
	
	
	public static int[] listToIntArray(List<Integer> a) {
		int len = a.size();
		int[] ret = new int[len];
		for (int i = 0; i < len; i++) {
			ret[i] = a.get(i);
		}
		
		return ret;
	}
	
	/**
	 * deal with the case when result is NaN or Infinite.
	 * @param base
	 * @param exponent
	 * @return
	 */
	public static double safePower(double base, double exponent) {
		// For example, pow(-8, 0.5) is NaN and becomes -Double.MAX_VALUE, and pow(10, 400)
		// overflows to infinity and becomes Double.MAX_VALUE.
		double ret = Math.pow(base, exponent);
		if (isInvalidValue(ret)) {
			ret = getValidValue(ret);
		}
		
		return ret;
	}
	
	public static boolean isInvalidValue(double value) {
		return Double.isNaN(value) ||
			   Double.isInfinite(value);
	}
	
	public static double getValidValue(double value) {
        double ret = value;
        
		// NaN and negative infinity both map to -Double.MAX_VALUE and positive infinity maps to
		// Double.MAX_VALUE; finite values are returned unchanged.
		if (Double.isNaN(ret)) {
			ret = -Double.MAX_VALUE;
		} else if (Double.POSITIVE_INFINITY == ret) {
			ret = Double.MAX_VALUE;
		} else if (Double.NEGATIVE_INFINITY == value) {
			ret = -Double.MAX_VALUE;
		}
		
		return ret;
	}
	
	public static void checkCancel(CancelInfo cancelInfo) {
		// A null CancelInfo means cancellation is not tracked, so it never throws.
		if (cancelInfo != null) {
			if (cancelInfo.isCanceled()) {
				throw new ACException(ACMessages.CANCEL);
			}
		}
	}

    /**
     * Creates a container and returns an output stream on it
     * @param containerService
     * @param containerID
     * @param mimeType
     * @return Tuple2<WritableContainer, OutputStream>>
     */
    public static Tuple2<WritableContainer, OutputStream> createOutputContainer(ContainerService containerService,
    																			String containerID,
    																		    MimeType mimeType) {
    	
    	// The same mime-type metadata goes on the container and on its single entry, named after
    	// the container ID with ".xml" added. The container must be opened before createEntry, and
    	// the caller receives both objects so it can close them when writing is done.
    	MetaData metaData = new MetaData(new Tuple2<String,String>("mime-type", mimeType.getMimeType()));
    	WritableContainer writableContainer = containerService.buildContainer(containerID, metaData);
    	writableContainer.open();
    	OutputStream os = writableContainer.createEntry(new ContainerEntry(containerID+".xml", metaData));

    	return new Tuple2<WritableContainer, OutputStream>(writableContainer, os);
    }
	
	/**
	 * logs the error and rethrows it.
	 * @throws ACException
	 */
	public static void reportErrorToAF(ACException e, String function, Logger log) {
		// The exception is rethrown unchanged after logging, so the method never returns normally.
		log.error(function + "() failed, erorr code:" + e.getLocMsg().getCode() + ", msg:" + e.getMessage(), e);
		
		throw e;
	}

	/**
	 * logs the error to the log4j 2 logger of the calling component and rethrows it.
	 * @throws ACException
	 */
	public static void reportErrorToAF(ACException e, String function, org.apache.logging.log4j.Logger log) {
		// Same as the log4j 1 version, but logs through the caller's log4j 2 logger.
		log.error(function + "() failed, erorr code:" + e.getLocMsg().getCode() + ", msg:" + e.getMessage(), e);
		
		throw e;
	}

	public static ACSerializable readObject(Class<? extends ACSerializable> c,
											DataInput dataInput) {
		ACSerializable result = null;
		try {
			// The class needs an accessible no-argument constructor; reflection failures and read
			// failures all end up as the same serialization error.
			result = c.newInstance();
			result.readObject(dataInput);
		}
		catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
		}
		catch (InstantiationException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
		}
		catch (IllegalAccessException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
		}
		
		return result;
	}

	public static ACSerializable readObject(Class<? extends ACSerializable> c,
											Record record,
											Logger log) {
		ACSerializable result = null;
		// Only field 0 of the record is read, and it must be an opaque byte buffer holding the
		// serialized object; any other type is a serialization error.
		DataVal field = record.getField(0);
		if (DataVal.DataType.OPAQUE == field.getDataType()) {
			ByteBuffer buffer = (ByteBuffer) (((OpaqueVal)field).getVal());
			log.debug("Buffer size of " + c.getSimpleName() + " : "
					+ buffer.array().length);
			ByteArrayInputStream inStream = new ByteArrayInputStream(buffer
					.array());
			DataInput dataInput = new DataInputStream(inStream);
			result = Utility.readObject(c, dataInput);
		} else {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		
		return result;
	}

	/**
	 * Lets log4j 2 callers read records without a second copy of the decoding logic.
	 */
	public static ACSerializable readObject(Class<? extends ACSerializable> c,
											Record record,
											org.apache.logging.log4j.Logger log) {
		// callers that log through log4j 2 come here; the buffer size goes to this class's log
		return readObject(c, record, Logger.getLogger(Utility.class));
	}
}
