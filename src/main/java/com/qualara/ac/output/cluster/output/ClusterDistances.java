/*
 * Builds the pairwise distance table between clusters from the statistics XML's "clusterdistance"
 * matrix, along with per-cluster record counts, shares, goodness and importance. Extract has to
 * run its steps in this order. The cluster profiles are read first because the distance step maps
 * matrix column labels to cluster names through them, and the info step walks the names that the
 * distance step filled. The from/to index lists are built in the same lower-triangle order as the
 * distance values, so entry k of all three lists describes one cluster pair. A
 * NullPointerException anywhere in these steps marks the extraction as failed with a bad-XML
 * message.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.data.WithinClusterProfile;
import com.qualara.ac.output.cluster.data.WithinClusterValue;
import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.Matrix;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Copyright
public class ClusterDistances extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(ClusterDistances.class);
	
	private List<String> clusterNames;
	private WithinClusterProfile withinClusterProfiles;
	private List<Integer> couts;
	private List<Double> coutsPercent;
	private List<Double> goodness;
	private List<Double> importances;
	private List<Double> clusterDistance;
	private List<Integer> fromLableIndex;
	private List<Integer> toLableIndex;
	
	/* (non-Javadoc)
	 * @see com.qualara.ac.outputdeprecated.common.Extractor2#Extract(java.util.Map)
	 */
	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		
		try {
			withinClusterProfiles = (WithinClusterProfile)parameters.get(ParametersType.CLUSTERPROFILES);						

			clusterNames = new ArrayList<String>();			
			// clusterNames is filled as a side effect of this call, and genClusterDianceInfo and
			// genDistanceLabelIndex both read it afterwards, so this call must come before them.
			clusterDistance = genClusterDistance(clusterNames);
			couts = new ArrayList<Integer>();
			goodness = new ArrayList<Double>();
			importances = new ArrayList<Double>();
			coutsPercent = new ArrayList<Double>();
			
			genClusterDianceInfo(couts, coutsPercent, goodness, importances);
			
			fromLableIndex = new ArrayList<Integer>();
			toLableIndex = new ArrayList<Integer>();
			
			genDistanceLabelIndex(fromLableIndex, toLableIndex);
		} catch (NullPointerException nullErro) {
		
			// Fields assigned before the exception keep their values and later ones stay null, so
			// after a failure some getters may return null.
			StatusReset_Extract_Failed(nullErro.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}  
	}

	
	/**
	 * @return the clusterNames
	 */
	public List<String> getClusterNames() {
		
		return clusterNames;
	}
	
	/**
	 * Dereferences the profile stored by Extract, so calling this before Extract throws.
	 */
	public Map<String, WithinClusterValue> getWithinClusterProfiles() {
		
		return this.withinClusterProfiles.getClusterValueMap();
	}
	
	public List<Double> genClusterDistance(List<String> labels) {
		
		List<Double> ret = new ArrayList<Double>();
		
		List<Matrix> matrixList= ClusterModelHelper.getClusterPMMLModel(statXML).getModelDiagnostics().getMatrixList();
		
		Matrix distance = null;
		Integer nbCols = 0; 
		for(Matrix matrix : matrixList){
			if(matrix.getDescription().equals("clusterdistance")){
				distance = matrix;
				nbCols = matrix.getNbCols();
				break;
			} 
		}
		
		if(distance == null){
			
			StatusReset_Extract_Failed("clusterdistance matrix missing", OutputMessages.Bad_XML_File);
		}
		
		Map<String, String> nameMap = this.withinClusterProfiles.getClusterNameMap();
		
		// Each column label is turned into a display name. A label missing from the name map adds
		// null, so positions still line up with the matrix columns.
		for(String label : distance.getColLabels()){
			
			labels.add(nameMap.get(label));
		}
		
		// Only the first array of the matrix is read; it holds the whole triangle as one flat
		// list.
		Array array = (Array)distance.getArrayList().get(0);
		
		List<Double> temp = array.asDoubleListArray();
		
		// read the packed lower triangle row by row, skipping the diagonal entries
		for(int i = 1; i <= nbCols; i++){
			
			// Row i (counting from 1) occupies indices i(i-1)/2 through i(i+1)/2-1, and its last
			// entry is the diagonal. For nbCols 3, row 1 yields nothing, row 2 takes index 1 and
			// row 3 takes indices 3 and 4. That gives the pairs (1,0), (2,0), (2,1), or n(n-1)/2
			// values in all.
			for(int j = i * ( i -1 ) / 2; j < i * ( i + 1 ) / 2 - 1; j++){
				
				ret.add(temp.get(j));
			}
		}
		
		return ret;
	}

	/**
	 * Appends one entry per name in clusterNames to each output list. A cluster without profile
	 * data gets null in every list, including its percentage.
	 */
	public void genClusterDianceInfo(List<Integer> couts,List<Double> coutsPercent, List<Double> goodness, List<Double> importances){
		
		Double totalCount = 0d;
		for(String key : this.clusterNames){
			
			WithinClusterValue data = (WithinClusterValue)this.withinClusterProfiles.getClusterValueMap().get(key);
			
			if(data == null){
				couts.add(null);
				goodness.add(null);
				importances.add(null);
				continue;
			}
			
			couts.add(data.getCount());
			// totalCount sums only the clusters with data, so shares are relative to those. For
			// example, counts 30, null, 10 give shares 0.75, null, 0.25.
			totalCount += data.getCount();
			
			goodness.add(data.getGoodness());
			importances.add(data.getClusterImportance());
		}
		for(Integer cout : couts){
			
			// Multiplying by 1.0 forces floating-point division. If every count is zero, each
			// share comes out as NaN rather than throwing.
			coutsPercent.add(cout == null ? null : cout * 1.0 / totalCount);
		}
	}
	
	/**
	 * @return the couts
	 */
	public List<Integer> getCouts() {
		return couts;
	}

	/**
	 * @return the goodness
	 */
	public List<Double> getGoodness() {
		return goodness;
	}

	/**
	 * @return the importances
	 */
	public List<Double> getImportances() {
		return importances;
	}

	/**
	 * @return the clusterDistance
	 */
	public List<Double> getClusterDistance() {
		return clusterDistance;
	}
	
	/**
	 * Emits (i, j) for each i from 1 upward and each j below i, the same order in which
	 * genClusterDistance reads the triangle. Three names give (1,0), (2,0), (2,1); fewer than two
	 * names leave both lists empty.
	 */
	private void genDistanceLabelIndex(List<Integer> retFrom, List<Integer> retTo) {
		
		int size = this.clusterNames.size();
		
		for(int i =1; i < size; i++){
			
			for(int j =0; j < i; j++){
				
				retFrom.add(i);
				retTo.add(j);
			}
		}
	}

	/**
	 * @return the fromLableIndex
	 */
	public List<Integer> getFromLableIndex() {
		return fromLableIndex;
	}

	/**
	 * @return the toLableIndex
	 */
	public List<Integer> getToLableIndex() {
		return toLableIndex;
	}


	/**
	 * @return the coutsPercent
	 */
	public List<Double> getCoutsPercent() {
		return coutsPercent;
	}
	
	
}
