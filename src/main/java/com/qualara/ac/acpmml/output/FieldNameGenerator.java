package com.qualara.ac.acpmml.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.naivebayes.SelfLearningModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds unique output field names from name patterns, avoiding clashes with existing input and
 * output variable names.
 */
public class FieldNameGenerator {
	private ScoreModel model;
	private VarList inputVarList;

	public static FieldNameGenerator getGenerator(ScoreModel model, VarList inputVarList) {
		return new FieldNameGenerator(model, inputVarList);
	}

	protected FieldNameGenerator(ScoreModel model, VarList inputVarList) {
		this.model = model;
		this.inputVarList = inputVarList;
	}
	
	/**
	 * Order of choice: the descriptor's name, then the pattern, then the result type name. The
	 * input list is checked before the output list, so a name freed in one loop is not rechecked
	 * against the other.
	 */
	public String createFieldName(ScoreResultDescriptor descriptor, VarList outputVarList) {
		
		String result;

		// use the name given by the descriptor first.
		result = descriptor.getName();
		
		boolean handleConflict = true;
		int sequence=1;
		if (result == null) {
			// build the name from a name pattern.
			String pattern = getNamePattern(descriptor);
			if (pattern != null && !pattern.isEmpty()) {
				List<NameItem> nameItems = parseNamePattern(pattern);
				boolean[] hasSequence = new boolean[] { false };
				// first try the name without the sequence item.
				result = getName(nameItems, descriptor, model, sequence, hasSequence, false);
				
				// With a {S} item, conflicts are solved by filling in the sequence number.
				// Example: "$R-Sales" taken in input gives "$R1-Sales", then "$R2-Sales" if that
				// is taken too.
				if (hasSequence[0]) {
					// sequence parameter is in the pattern,
					// resolve name conflicts with Input and Output VarList by increasing the sequence.
					while ((inputVarList != null) && inputVarList.contains(result)) {
						result = getName(nameItems, descriptor, model, sequence, hasSequence, true);
						sequence++;	
					}					
					while((outputVarList != null) && outputVarList.contains(result)) {
						result = getName(nameItems, descriptor, model, sequence, hasSequence, true);
						sequence++;
					}
					
					// we can skip the handle name conflict procedure.
					handleConflict = false;
				}
			}
			else {
				// no pattern, use the result type name.
				result = descriptor.getResultType().toString();
			}
		}

		// Without a sequence item, a clashing name gets a suffix: "$R-Sales" becomes "$R-Sales
		// (1)", "$R-Sales (2)" and so on. The counter carries over from the input loop to the
		// output loop.
		if (handleConflict) {
			String textName = result;
			// name format: result + " (sequence)" if a conflict exists.
			while((inputVarList != null) && (inputVarList.contains(result))) {
				result = textName + " (" + sequence + ")";
				sequence++;
			}
			
			while ((outputVarList != null) && (outputVarList.contains(result))) {
				result = textName + " (" + sequence + ")";
				sequence++;
			}
		}
		
		return result;
	}
	
	/**
	 * retrieve name pattern associated with descriptor.
	 * 
	 * @param descriptor
	 * @return the name pattern
	 */
	public String getNamePattern(ScoreResultDescriptor descriptor) {
		// Pattern syntax: "$" and "-" are literal text and each {X} is a NameItem, so
		// "${M}{R}{S}-{T}" for a tree probability on target Sales becomes "$RP-Sales" before a
		// sequence is needed.
		String result = "${M}{R}{S}-{T}";

		// provide the default pattern.
		String group = descriptor.getGroup();
		if (model instanceof SelfLearningModel
				&& group != null
				&& !group.equals("")) {
			result = "${M}{R}{S}-{T}-{G}";
		}

		// provide pattern for special types.
		switch (descriptor.getResultType()) {
		case PredictedValue:
			result = "${M}{S}-{T}";
			if (model instanceof SelfLearningModel
					&& group != null
					&& !group.equals("")) {
				result = "${M}{S}-{T}-{G}";
			}
			break;
		case Probability:
			if (descriptor.getCategory() != null) {
				result = "${M}{R}{S}-{C}";
			}
			break;
		case ClusterId:
			result = "${M}{R}-{N}";
			String cTag = descriptor.getTag();
			
			// The Kohonen x/y/xy tags keep the "${M}{R}-{N}" pattern; NameResult turns them into
			// X, Y or XY.
			if(null != cTag && !cTag.equals("clustering-kohonen-x") && !cTag.equals("clustering-kohonen-y") && !cTag.equals("clustering-kohonen-xy")){			
				if(cTag.equals("anomaly-flag")) 
					result = "${M}{S}-Anomaly";
				else if(cTag.equals("anomaly-index")) 
					result = "${M}{S}-AnomalyIndex";
				else if(cTag.equals("anomaly-clusterid")) 
					result = "${M}{S}-PeerGroup";
				else if(cTag.equals("anomaly-varname"))
					result = "${M}{S}-Field-{G}";
				else if(cTag.equals("anomaly-avrimpact")) 
					result = "${M}{S}-FieldImpact-{G}";
			}
			break;
		case ClusterAffinity:
			result = "${M}{R}{S}-{N}";
			break;
		case Extended:
			// These checks compare by value, so they match any String with the same text.
			if("VAR".equals(descriptor.getExtendedType())){
				result = "${M}{S}VAR-{T}";
			}
			else if("LCI".equals(descriptor.getExtendedType())){
				result = "${M}{S}LCI-{T}";
			}
			else if("UCI".equals(descriptor.getExtendedType())){
				result = "${M}{S}UCI-{T}";
			}
			
			// Association antecedent support and deployability fields.
			if (ModelType.AssociationModel == model.getType()) {
				if("association_antecedentsupport".equals(descriptor.getExtendedType()))
					result = "${M}-AntecedentSupport-{G}";
				else if("association_deployability".equals(descriptor.getExtendedType()))
					result = "${M}-Deployability-{G}";
			}
			
			// Neuron weighted inputs
			if (ModelType.NeuralNetwork == model.getType()) {
				if("WeightedInputs".equals(descriptor.getExtendedType())){
					// The neuron id is the text after the last "= " in the label; the label must
					// not be null here.
					String neuronId = descriptor.getLabel().substring(descriptor.getLabel().lastIndexOf("= ")+2);
					result = "${M}-WeightedInputs-Neuron"+neuronId;
				}
			}
			
			break;
		case CumulativeHazard:
			result = "$CumHazard";
			break;
		case Propensity: {
			String tag=descriptor.getTag();
			// A Propensity descriptor with no tag keeps the default pattern.
			if("rawpropensity".equals(tag)) {
				result = "$RP-{T}";
			}
			break;
		}
		case EntityId:
			result = "${M}{R}{S}-{T}";
			if(ModelType.AssociationModel == model.getType()){
				result = "${M}-{R}-{G}";
			}
			break;
		case EntityAffinity: {
			// association rule affinity, named by the model name if one exists.
			if(ModelType.AssociationModel == model.getType()){
				String modelName = model.getModelName();
				if(null == modelName)
					result = "${M}-AssociationModel-{G}";
				else
					result = "${M}-{N}-{G}";
			}
			break;
		}
		case Confidence:
		case lift:
		case support: {
			// association rule confidence, support, lift, need R & Result type display.
			if(ModelType.AssociationModel == model.getType()){
				String modelName = model.getModelName();
				if(null == modelName)
					result = "${M}{R}-AssociationModel-{G}";
				else
					result = "${M}{R}-{N}-{G}";
			}
			break;
		}
		default:
			break;
		}

		return result;
	}
	
	/**
	 * parse name pattern into name items.
	 * 
	 * @param pattern
	 * @return a list of #NameItem
	 */
	public static List<NameItem> parseNamePattern(String pattern) {
		// Walks the pattern once. Text between tokens becomes NameText, and each {X} becomes an
		// item. An unmatched "}" stays as text, and a "{" opened again restarts the token.
		// Example: "${M}-{T}" gives Text "$", Model, Text "-", Target.
		ArrayList<NameItem> result = new ArrayList<NameItem>();
		int nLen = pattern.length();
		int n = 0;
		int nStart = -1;
		NameItem nameItem = null;

		for (int i=0; i<nLen; i++) {
			char c = pattern.charAt(i);
			if (c == '{') {
				// start
				nStart = i;
			} else if (c == '}' && nStart >= 0) {
				// end
				String value = pattern.substring(nStart+1, i);
				nameItem = parseNameItem(value);
				if (nameItem != null) {
					if (nStart - n > 0) {
						// copy the text
						result.add(new NameItem.NameText(pattern.substring(n, nStart)));
					}
					result.add(nameItem);
					// the next start point
					n = i + 1;
				}
				nStart = -1;
			}
		}
		
		if (nLen - n > 0) {
			// remain text
			result.add(new NameItem.NameText(pattern.substring(n, nLen)));
		}

		return result;
	}
	/**
	 * Unknown tokens become text with the braces dropped, so "{Q}" yields "Q". This never returns
	 * null.
	 */
	public static NameItem parseNameItem(String value) {
		NameItem result = null;
		if ("S".equals(value)) {
			result = new NameItem.NameSequence();
		} else if ("M".equals(value)) {
			result = new NameItem.NameModel();
		} else if ("T".equals(value)) {
			result = new NameItem.NameTarget();
		} else if ("R".equals(value)) {
			result = new NameItem.NameResult();
		} else if ("C".equals(value)) {
			result = new NameItem.NameCategory();
		} else if ("G".equals(value)) {
			result = new NameItem.NameGroup();
		} else if ("N".equals(value)) {
			result = new NameItem.NameModelName();
		} else {
			// not recognized, as text.
			result = new NameItem.NameText(value);
		}
		return result;
	}
	

	/**
	 * hasSequence is an output flag, reset on each call, that tells the caller whether the pattern
	 * has an {S}. With useSequence false the {S} item is skipped, giving the name without a
	 * number.
	 */
	private static String getName(List<NameItem> nameItems, 
			ScoreResultDescriptor descriptor,
			ScoreModel model, 
			int sequence, 
			boolean[] hasSequence, 
			boolean useSequence) {
		StringBuffer result = new StringBuffer();
		hasSequence [0]= false;
		boolean isKnn=false;
		for (int i=0; i<nameItems.size(); i++) {
			if(!hasSequence[0] && nameItems.get(i).getType()==NameItemType.Sequence)
				hasSequence[0]=true;
			if(!useSequence && nameItems.get(i).getType()==NameItemType.Sequence)
				continue;
			String modelId=nameItems.get(i).getValue(descriptor, model, sequence);
			// Once the model id "KNN" is seen, later items take the KNN path. For EntityId,
			// RecordId or EntityAffinity with an {S}, the sequence number goes just before the
			// last item.
			if(modelId.equals("KNN"))
				isKnn=true;
			// KNN fields get the sequence appended before the last item,
			// only if the pattern has a sequence tag.
			if(!isKnn){
				result.append(modelId);
			}
			else{
				ScoreResultType resultType=descriptor.getResultType();
				if((resultType.equals(ScoreResultType.EntityId)
					||resultType.equals(ScoreResultType.RecordId)
					||resultType.equals(ScoreResultType.EntityAffinity))
						&&(hasSequence[0]&&i==(nameItems.size()-1))){
						result.append(sequence);;
				}
				result.append(modelId);	
			}
		}
		return result.toString();
	}
}
