/*
 * Ranks one target's input fields by their correlation with that target, keeping continuous and
 * categorical fields in separate lists. rank() reads the SDPBivStat at the same index as each
 * input field. It sends each field with a non-missing correlation to one list by correlation type,
 * or, for mixed pairs, by the type of the input's parent variable. It then sorts both lists; the
 * getters return empty lists until rank() has run.
 */
package com.qualara.ac.sdp.analysis.ra;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.corr.CorrStat;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: FieldsRank
 * @Description: Rank the input fields for each target field
 * 
 */
public class FieldsRank {
	protected VarList varList;
	/**
	 * Maps a field name to the varList index of its parent variable; derived fields, which varList
	 * does not hold, are typed and positioned through it.
	 */
	protected Map<String, Integer> fieldRPMap;
	protected List<String> inputFields;
	protected String target;
	protected List<SDPBivStat> bivStats;
	
	protected List<String> contFieldsRanked = new ArrayList<String>();
	protected List<String> catFieldsRanked = new ArrayList<String>();
	
	public FieldsRank(VarList varList, Map<String, Integer> fieldRPMap,
			List<String> inputFields, String target, List<SDPBivStat> bivStats) {
		this.varList = varList;
		this.fieldRPMap = fieldRPMap;
		this.inputFields = inputFields;
		this.target = target;
		this.bivStats = bivStats;
	}
	
	public void rank(){
		// inputFields and bivStats are parallel: entry i of bivStats describes field i, so
		// differing sizes are treated as an internal error.
		if(inputFields.size() != bivStats.size()){
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		List<Tuple2<String, Double>> contFieldCorrStat = new ArrayList<Tuple2<String, Double>>();
		List<Tuple2<String, Double>> catFieldCorrStat = new ArrayList<Tuple2<String, Double>>();
		
		for(int i = 0; i < bivStats.size(); i++){
			if(bivStats.get(i) == null){
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			
			CorrStat corrStat = bivStats.get(i).getCorrStat();
			
			// A field whose correlation is missing is left out of both lists and so is never
			// ranked.
			if(!MissingValue.isMissing(corrStat.getCorrelation())){
				switch (corrStat.getCorrType()) {
				case CONT_CONT:
					contFieldCorrStat.add(new Tuple2<String, Double>(inputFields.get(i), 
							corrStat.getCorrelation()));
					break;
				case CAT_CAT:
					catFieldCorrStat.add(new Tuple2<String, Double>(inputFields.get(i), 
							corrStat.getCorrelation()));
					break;
				// A mixed pair does not say which side is the input, so the input's parent
				// variable picks the list; a parent that is neither categorical nor continuous
				// drops the field.
				case MIXED:			
					String inputField = inputFields.get(i);
					int parentIndex = fieldRPMap.get(inputField);
					Variable inputVar = varList.getVar(parentIndex);
					
					if(inputVar == null){
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					
					if(inputVar.isCategorical()){
						catFieldCorrStat.add(new Tuple2<String, Double>(inputFields.get(i), 
								corrStat.getCorrelation()));
					}else if(inputVar.isContinuous()){
						contFieldCorrStat.add(new Tuple2<String, Double>(inputFields.get(i), 
								corrStat.getCorrelation()));
					}					
					break;
				default:
					break;
				}
			}			
		}
		
		contFieldsRanked = sort(contFieldCorrStat);
		catFieldsRanked = sort(catFieldCorrStat);
	}
	
	/**
	 * Sort by Correlation value in descending order; fields with the same correlation value
	 * are sorted by their position in ascending order.
	 */
	private List<String> sort(List<Tuple2<String, Double>> fieldsCorrStat){
		Collections.sort(fieldsCorrStat, new Comparator<Tuple2<String, Double>>() {

			@Override
			public int compare(Tuple2<String, Double> o1, Tuple2<String, Double> o2) {
				// Signed correlations are compared and the result negated, so 0.8 ranks before
				// 0.5, and -0.9 ranks after 0.1.
				int diff = Double.compare(o1.second, o2.second);
				if(diff != 0){
					return -diff; 
				}
				
				// indexOf gives -1 for a name not in varList, which marks a derived field that
				// borrows its parent's index from fieldRPMap. Example: A at 0.8 with index 3 and C
				// at 0.8 with index 2 order as C, A.
				int fIndex1 = varList.indexOf(o1.first);
				int fIndex2 = varList.indexOf(o2.first);
				//Field1 is original input field and Field2 is derived field. To sort, then 
				// use its parentIndex's position as Field2's position.
				if(fIndex1 != -1 && fIndex2 == -1){
					fIndex2 = fieldRPMap.get(o2.first);
				}else if(fIndex1 == -1 && fIndex2 != -1){
					fIndex1 = fieldRPMap.get(o1.first);
				}else if(fIndex1 == -1 && fIndex2 == -1){
					//Both are derived fields: compare parent index positions in varList,
					//and if they share a parent, compare their input list order.
					fIndex1 = fieldRPMap.get(o1.first);
					fIndex2 = fieldRPMap.get(o2.first);
					// Derived fields that share a parent fall back to their order in inputFields.
					if(fIndex1 == fIndex2){
						fIndex1 = inputFields.indexOf(o1.first);
						fIndex2 = inputFields.indexOf(o2.first);
					}
				}
				
				return Integer.valueOf(fIndex1).compareTo(Integer.valueOf(fIndex2));
			}
		});
		
		List<String> fieldsRanked = new ArrayList<String>(inputFields.size());
		for(int i = 0; i < fieldsCorrStat.size(); i++){
			fieldsRanked.add(fieldsCorrStat.get(i).first);
		}
		
		return fieldsRanked;
	}
	
	public List<String> getContFieldsRanked() {
		return contFieldsRanked;
	}

	public List<String> getCatFieldsRanked() {
		return catFieldsRanked;
	}

}
