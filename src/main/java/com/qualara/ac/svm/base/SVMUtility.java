/*
 * Static helpers that read the job type from parameters and convert between arrays, lists, record
 * values and a byte-stream reader.
 */
package com.qualara.ac.svm.base;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class SVMUtility {
	/**
	 * Gives COMPUTE_INITIAL_VALUE when the "jobType" parameter or its value is absent. A name that
	 * matches no constant exactly, such as "estimation", makes fromString return null, so the
	 * result can be null.
	 */
	public static MapReduceJob getJobType (Parameters parameters){
		MapReduceJob jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
		String jobName = "";
		final Parameter parameter = parameters.getParameter("jobType");
		if (parameter != null && parameter .getValue() != null) {
			jobName = (String)((StringParamValue)parameter.getValue()).getValue();
			jobType = MapReduceJob.fromString(jobName);
		}
		
		return jobType;
	}
	
	/**
	 * Each element must be an Integer or the cast throws ClassCastException.
	 */
	public static Integer[] ToIntArray (Object [] objects) {
		Integer[] array = new Integer[objects.length];
		for (int i = 0; i < objects.length; i++) {
			array[i] = (Integer) objects[i];
		}
		return array;
	}

    public static int[] toIntArray(final List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < list.size(); i++){
            // A null element throws NullPointerException when it is unboxed.
            array[i] = list.get(i);
        }
        return array;
    }

    /**
     * Non-REAL elements leave 0.0 at their position, so the length always matches the list.
     * Example: [REAL 2.5, INT 3] gives [2.5, 0.0].
     */
    public static double[] toDoubleArray(final ListVal listVal){
        double[] result = new double[listVal.size()];
        for(int i = 0; i < listVal.size(); i++){
            if(listVal.getElement(i).getDataType()== DataVal.DataType.REAL){
                result[i] = ((RealVal)listVal.getElement(i)).getVal();
            }
        }
        return result;
    }

    public static int[] toIntArray(final ListVal listVal){
        int[] result = new int[listVal.size()];
        for(int i = 0; i < listVal.size(); i++){
            if(listVal.getElement(i).getDataType()== DataVal.DataType.INT){
                result[i] = (int)((IntVal) listVal.getElement(i)).getVal();
            }
        }
        return result;
    }

    public static List<DataVal> toListDataVal(final double[] vals){
        final List<DataVal> result = new ArrayList<DataVal>();
        if(vals != null){
            for (double val : vals){
                result.add(new RealVal(val));
            }
        }
        return result;
    }

    /**
     * Returns null when the record has no fields or its first field is not OPAQUE. Otherwise it
     * reads the buffer's whole backing array from index 0, whatever the buffer's position or
     * limit.
     */
    public static DataInput createDataInput(final Record record){
        DataInput result = null;
        final int fields = record.getNumFields();
        if (fields > 0){
            final DataVal dataVal = record.getField(0);
            if (dataVal.getDataType() == DataVal.DataType.OPAQUE){
                final ByteBuffer byteBuff = ((OpaqueVal) dataVal).getVal();
                result = new DataInputStream(new ByteArrayInputStream(byteBuff.array()));
            }
        }
        return result;
    }
}
