/*
 * Missing-value handler named "delete" that drops records with missing values in the chosen target
 * and input fields. transform joins the target indices and then the input indices into one array.
 * It builds a parallel array of fields carried as XML strings so they can be shipped to Spark
 * workers. It then filters the RDD with MissingValueRecordFilter.
 */
package com.qualara.ae.sparkmlshell.missingvalues;

import com.qualara.ae.sparkmlshell.missingvalues.func.MissingValueRecordFilter;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.MissingValues;
import com.qualara.mapreduce.Binary;

import java.io.Serializable;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaPairRDD;

/**
 * Delete record that has missing values.
 */
public class DeleteHandler implements MissingValuesHandler, Serializable {
	/** SUID */
	private static final long serialVersionUID = -1342915567737570835L;
	private static final Logger	log = LogManager.getLogger(DeleteHandler.class);
	
	/**
	 * Get handler name
	 */
	@Override
	public String getName() {
		return "delete";
	}

	/**
	 * Remove missing values
	 */
	@Override
	public JavaPairRDD<Binary, Binary> transform(JavaPairRDD<Binary, Binary> rdd, DataModel dataModel, 
			int[] targetIndex, int[] inputsIndex) {
		
		// Targets come first, then inputs, and the filter receives both arrays in this same order,
		// so fields[i] belongs to index[i].
		int[] index = new int[targetIndex.length + inputsIndex.length];
		System.arraycopy(targetIndex, 0, index, 0, targetIndex.length);
		System.arraycopy(inputsIndex, 0, index, targetIndex.length, inputsIndex.length);
		SerializableField[] fields = makeSerFields(dataModel, index);
		// Spark filtering is lazy, so no record is checked until an action runs on the returned
		// RDD.
		JavaPairRDD<Binary, Binary> clean = rdd.filter(new MissingValueRecordFilter(fields, index));
		return clean;
	}

	// Make the serializable fields for spark
	private SerializableField[] makeSerFields(DataModel dataModel, int[] index) {
		Fields fields = dataModel.getFields();
		SerializableField[] serFields = new SerializableField[index.length];
		
		for (int i = 0; i < index.length; ++i) {
			Field field = fields.getField(index[i]);
			// A field without base content is treated the same as one without missing-value
			// definitions, and its slot in the result stays null.
			MissingValues missingValues = field.getBaseFieldContent() == null ?
					null : field.getBaseFieldContent().getMissingValues();
			if (missingValues != null) {
				String fieldXML = field.toXmlString();
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("DeleteHandler.makeSerFields: field=" + field.toString() + ", fieldXML=" + fieldXML);
				}
				// Only the XML text is kept, so the field can be serialized along with the filter
				// function that Spark sends to executors.
				serFields[i] = new SerializableField(field.toXmlString());
			}
		}
		return serFields;
	}

	/**
	 * Serializable field class for using field in spark function.
	 */
	public class SerializableField implements Serializable {
		private static final long serialVersionUID = 468885158639648661L;
		
		private String xml = null;
		
		/**
		 * Constructor taking the xml field definition as parameter
		 * @param xml XML representation of the field class
		 */
		public SerializableField(String xml) {
			this.xml = xml;
		}

		/**
		 * Convert to field object
		 * @return field
		 */
		public Field toField(){
			// A null xml is only logged; Field.fromXmlString is still called with it.
			if(xml == null && log.isEnabled(Level.DEBUG)) {
				log.debug("Serializable.toField: xml is null");
			}
			return  Field.fromXmlString(xml);
		}
	}
}
