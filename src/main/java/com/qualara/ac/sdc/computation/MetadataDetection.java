/*
 * Collects the distinct values of the categorical fields listed by getNonValCatIndexList, one
 * CategoricalEncoder per field, so that partial results from separate workers can be combined.
 * Each worker calls processRecords on its slice of records and is then serialized. A merging
 * instance built with the same settings reads those serialized copies in mergeMapperResults and
 * encodes the union of their categories in sorted order. Only the encoder list is serialized, so
 * settings and varList are null on a deserialized copy.
 */
package com.qualara.ac.sdc.computation;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.sdc.settings.SDCSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Distributed algorithm to get the meta data of the input data. 
 *
 */
public class MetadataDetection implements ACSerializable {
	private static final long serialVersionUID = 4520966171549058721L;
	
	protected transient SDCSettings settings;
	protected transient VarList varList;
	
	/**
	 * Position i holds the encoder of the field at position i of getNonValCatIndexList, and the
	 * merge relies on every instance using the same list order.
	 */
	protected List<CategoricalEncoder> catValues;
	
	public MetadataDetection() {
	}
	
	public MetadataDetection(SDCSettings settings, VarList varList) {
		this.settings = settings;
		this.varList = varList;
		this.catValues = new ArrayList<CategoricalEncoder>(settings.getNonValCatIndexList().size());
		for (Integer index : settings.getNonValCatIndexList()) {
			Encoder encoder = varList.getVar(index).getEncoder();
			catValues.add((CategoricalEncoder) encoder);
		}
	}
	
	/**
	 * Needs the settings given to the constructor; indexOf maps a field index back to its encoder
	 * position, so with a list of [4,7] field 7 goes to encoder 1.
	 */
	public void processRecords(RecordIterator inputIt) {
		while (inputIt.hasNext()) {
			Record record = inputIt.next();
			for (Integer index : settings.getNonValCatIndexList()) {
				DataVal var = record.getField(index);
				Encoder encoder = catValues.get(settings.getNonValCatIndexList().indexOf(index));
				encoder.encode(var);
			}
		}
	}

	/**
	 * Example: two partial results holding {b,a} and {c,a} give the set {a,b,c}, which is sorted
	 * and encoded as a, b, c into this instance's own encoders. An empty iterator encodes nothing.
	 */
	public void mergeMapperResults(RecordIterator mapOutIt) {
		// Merge the Encoder into one
		List<Set<DataVal>> catValueSet = new ArrayList<Set<DataVal>>(catValues.size());
		for (int i = 0; i < catValues.size(); i++) {
			Set<DataVal> cateSet = new HashSet<DataVal>();
			catValueSet.add(cateSet);
		}
		
		while (mapOutIt.hasNext()) {
			Record record = mapOutIt.next();
			MetadataDetection other = ComponentUtils.readObject(MetadataDetection.class, record);
			
			List<CategoricalEncoder> dimVals = other.getCatValues();
			for (int i = 0; i < dimVals.size(); i++) {
				CategoricalEncoder encoder = dimVals.get(i);
				for (int j = 0; j < encoder.getNumOfCategories(); j++) {
					catValueSet.get(i).add(encoder.decode(j));
				}
			}
		}
		
		// rebuild encoder
		
		// Make sure the encoder build result is the same for diff input order.
		for (int i= 0;i<catValueSet.size();i++) {
			CategoricalEncoder encoder = catValues.get(i);
			List<DataVal> categories = new ArrayList<DataVal>();
			for (DataVal dataVal : catValueSet.get(i)) {
				categories.add(dataVal);
			}
			Collections.sort(categories);
			for (DataVal dataVal : categories) {
				encoder.encode(dataVal);
			}
		}
	}

	public void mergeReducerResults(RecordIterator redOutIt) {
		mergeMapperResults(redOutIt);
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Only catValues is written, and readObject reads back exactly this one list.
		ACSerializationUtils.writeObjectList(CategoricalEncoder.class, catValues, dataOutput);
	}

	@Override
	public MetadataDetection readObject(DataInput dataInput) throws IOException {
		catValues = ACSerializationUtils.readObjectArrayList(CategoricalEncoder.class, dataInput);
		return this;
	}
	
	public List<CategoricalEncoder> getCatValues() {
		return catValues;
	}
}
