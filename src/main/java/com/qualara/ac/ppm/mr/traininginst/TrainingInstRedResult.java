/*
 * Holds one matrix per time index and carries it from the reducers to the finalizer, which reads
 * each reducer record back through readObject and folds the results together with merge.
 * getTrainingInst then picks the last arLag time indexes. getTrainingFields builds the matching
 * column names, placing the intercept label where the intercept parameter appeared.
 */
package com.qualara.ac.ppm.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrainingInstRedResult implements ACSerializable, Mergeable<TrainingInstRedResult>{
	/** Serial ver UID */
	private static final long serialVersionUID = 1273747191411423080L;
	
	/**
	 * Matrix list of each time index. 
	 * Only designX*matInverseHwithAutoregression part.
	 * First key: time index. 
	 * Second matrix: designX*matInverseHwithAutoregression part.
	 */
	private Map<Integer, DenseRectMatrix> matrixes = new HashMap<Integer, DenseRectMatrix>();
	
	/**
	 * Counts merge calls only; it is transient and not written by writeObject, so a freshly read
	 * object starts at zero.
	 */
	private transient int nMerged=0;
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The entry count goes first so that readObject knows how many key and matrix pairs
		// follow.
		dataOutput.writeInt(getMatrixes().size());
		Iterator<Map.Entry<Integer, DenseRectMatrix>> iter = getMatrixes().entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry<Integer, DenseRectMatrix> cur = iter.next();
			dataOutput.writeInt(cur.getKey());
			cur.getValue().writeObject(dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Entries are added to the existing map rather than replacing it, so reading into a used
		// object keeps its older keys.
		int validSize = dataInput.readInt();
		for(int i=0; i<validSize; i++){
			Integer timeIndex = dataInput.readInt();
			DenseRectMatrix val = new DenseRectMatrix();
			val.readObject(dataInput);
			getMatrixes().put(timeIndex, val);
		}
		return this;
	}

	@Override
	public void merge(TrainingInstRedResult result) {
		// A key already present is overwritten by the incoming matrix, not summed; nMerged still
		// rises when the incoming map is empty.
		if(result.getMatrixes().size()>0)
			for(Integer key : result.getMatrixes().keySet())
				getMatrixes().put(key, result.getMatrixes().get(key));
		nMerged++;
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}

	public Map<Integer, DenseRectMatrix> getMatrixes() {
		return matrixes;
	}

	public void setMatrixes(Map<Integer, DenseRectMatrix> matrixes) {
		this.matrixes = matrixes;
	}
	
	public List<DenseRectMatrix> getTrainingInst(int maxTimeIndex, int arLag){
		List<DenseRectMatrix> trainingInstList = new ArrayList<DenseRectMatrix>();
		// Covers the arLag indexes ending at maxTimeIndex, e.g. maxTimeIndex 10 and arLag 3 give
		// 8, 9 and 10; an absent index adds null.
		for(int i = maxTimeIndex - arLag +1; i <= maxTimeIndex; i++)
			trainingInstList.add(matrixes.get(i));
		return trainingInstList;
	}
	
	public List<String> getTrainingFields(List<RegParamAttributes> regParAtt, PPMSettings settings, VarList varList){
		List<String> res = new ArrayList<String> ();
		// Column order is the time index field, the location fields, the regressor labels with the
		// intercept label inserted, then Z.
		res.add(varList.getVar(settings.getTimeIndexField()).getName());
		for (int curLoc : settings.getLocationFieldList())
			res.add(varList.getVar(curLoc).getName());
		
		boolean Interc = false;
		int IntercPlace = 0;
		for (RegParamAttributes regPar : regParAtt){
			if (regPar.getRegrParameter().isIntercept()){
				Interc = true;
				// Keeps the position the intercept takes among the labels added so far; if several
				// parameters are intercepts, the last one's position is kept.
				IntercPlace = res.size();
			}
			else{
				String lab = regPar.getLabel();
				res.add(lab);
			}
		}
		addInterCept(Interc, IntercPlace, res);
		res.add("Z");
		return res;		
	}
	
	private void addInterCept(boolean Inter, int intPla, List<String > pre){
		if (Inter){
			String intLabel = "$_";
			boolean containsInPre = true;
			// Prepends '$' until the label matches no existing name, e.g. if '$_' is taken the
			// label becomes '$$_'.
			while (containsInPre){
				containsInPre = false;
				for (String onePre : pre){
					if (intLabel.compareTo(onePre) == 0){
						containsInPre = true;
						intLabel = "$" + intLabel;
						break;
					}
				}
			}
			pre.add(intPla, intLabel);
		}
	}
}
