/*
 * Builds output field names for score results from small templates. getNamePattern picks a
 * template by result type, model type and descriptor tag. parseNamePattern splits that template
 * into literal text and placeholder items, and getName renders the items, optionally skipping the
 * sequence item. The createFieldName overloads make the name unique against the input variables
 * first and the output variables second. When the template has a sequence item they bump its
 * number; otherwise they append " (n)" to the base name. getSequenceId runs the same sequence
 * search over several descriptors and returns the counter it reached.
 */
package com.qualara.ac.acpmml.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.naivebayes.SelfLearningModel;

import java.util.ArrayList;
import java.util.List;

public class FieldNameGenerator {
    /**
     * Decides which templates apply and is passed to every item when names are rendered.
     */
    private ScoreModel model;
    /**
     * May be null, in which case names are not checked against input variables.
     */
    private VarList inputVarList;
    
    public static FieldNameGenerator getGenerator(ScoreModel model, VarList inputVarList){
        return new FieldNameGenerator(model, inputVarList);
    }
    protected FieldNameGenerator(ScoreModel model, VarList inputVarList){
        this.model = model;
        this.inputVarList = inputVarList;
    }
    
    /**
     * An explicit descriptor name is kept and only de-duplicated. A null name is generated from
     * the template, and the first try renders without the sequence item, so the first generated
     * name carries no number.
     */
    public String createFieldName(ScoreResultDescriptor descriptor, VarList outputVarList){
        String result = descriptor.getName();
        boolean handleConflict = true;
        int sequence = 1;
        
        // create name if not exist
        if(result == null){
            String pattern = getNamePattern(descriptor);
            if(pattern != null && !pattern.isEmpty()){
                List<NameItem> nameItems = FieldNameGenerator.parseNamePattern(pattern);
                // One-element array used as an out-parameter; getName sets it when the items
                // contain a sequence item.
                boolean[] hasSequence = {false};
                result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, false);
                if(hasSequence[0]){
                    // name has sequence, it has resolved conflict
                    while(this.inputVarList != null && this.inputVarList.contains(result)){
                        // Each retry renders the sequence item with the current counter, so the
                        // tries run unnumbered, then 1, 2, and so on.
                        result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, true);
                        sequence++;
                    }
                    // Output names are checked only after the input loop has finished, and the
                    // counter carries on from where that loop stopped.
                    while(outputVarList != null
                            && outputVarList.contains(result)){
                        result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, true);
                        sequence++;
                    }
                    
                    handleConflict = false;
                }
            }else{
                // default name by result type
                result = descriptor.getResultType().toString();
            }
        }
        
        // handle conflict
        if(handleConflict){
            // The suffix is always built on the original text, so a taken "Score" becomes "Score
            // (1)", then "Score (2)", never "Score (1) (2)".
            String orig = result;
            while(this.inputVarList != null && this.inputVarList.contains(result)){
                result = orig + " (" + sequence + ")";
                sequence++;
            }
            while(outputVarList != null
                    && outputVarList.contains(result)){
                result = orig + " (" + sequence + ")";
                sequence++;
            }
        }
        
        return result;
    }
    
    /**
     * Walks the descriptors in order and returns the counter that their template names needed to
     * avoid the input and output lists. The counter is shared, so a later descriptor starts from
     * the value an earlier one reached, and the result is 0 when nothing conflicted. Descriptors
     * whose template has no sequence item never move the counter.
     */
    public int getSequenceId(List<ScoreResultDescriptor> descriptors, VarList outputVarList){
        int sequence = 0;
        for(ScoreResultDescriptor descriptor : descriptors){
            String pattern = getNamePattern(descriptor);
            if(pattern != null && !pattern.isEmpty()){
                String result = descriptor.getName();
                List<NameItem> nameItems = FieldNameGenerator.parseNamePattern(pattern);
                boolean[] hasSequence = {false};
                String name = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, ((sequence == 0)? false:true));
                // An explicit descriptor name is tried only while the counter is still 0; after
                // that the rendered name is used.
                result = (result == null || sequence > 0) ? name:result;
                if(hasSequence[0]){
                    // name has sequence, it has resolved conflict
                    while(this.inputVarList != null && this.inputVarList.contains(result)){
                        // The counter is raised before rendering, so the first retry of a name
                        // tried at 0 uses 1.
                        sequence++;
                        result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, true);
                    }
                    while(outputVarList != null
                            && outputVarList.contains(result)){
                        sequence++;
                        result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, true);
                    }
                }
            }
        }
        return sequence;
    }
    
    /**
     * When a template exists it is always used, and its sequence item is rendered with the given
     * number from the very first try, then raised on each conflict. Without a template, the result
     * type's text is used and suffixed starting at the given number; for example, 3 yields "Name
     * (3)".
     */
    public String createFieldName(ScoreResultDescriptor descriptor, VarList outputVarList, int sequence){
        String result = descriptor.getName();
        boolean handleConflict = true;
        
        // create name from pattern
        String pattern = getNamePattern(descriptor);
        if(pattern != null && !pattern.isEmpty()){
            List<NameItem> nameItems = FieldNameGenerator.parseNamePattern(pattern);
            boolean[] hasSequence = {false};
            result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, true);
            if(hasSequence[0]){
                // name has sequence, it has resolved conflict
                while(this.inputVarList != null && this.inputVarList.contains(result)){
                    sequence++;
                    result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, true);
                }
                while(outputVarList != null && outputVarList.contains(result)){
                    sequence++;
                    result = FieldNameGenerator.getName(nameItems, descriptor, this.model, sequence, hasSequence, true);
                }
                handleConflict = false;
            }
        }else{
            // default name by result type
            result = descriptor.getResultType().toString();
        }
        
        // handle conflict
        if(handleConflict){
            String orig = result;
            while(this.inputVarList != null && this.inputVarList.contains(result)){
                result = orig + " (" + sequence + ")";
                sequence++;
            }
            while(outputVarList != null
                    && outputVarList.contains(result)){
                result = orig + " (" + sequence + ")";
                sequence++;
            }
        }
        
        return result;
    }
    
    
    /**
     * Starts from the default template, and the switch may replace it by result type. Placeholders
     * map as in parseNameItem: {S} sequence, {M} model, {T} target, {R} result, {C} category, {G}
     * group and {N} model name. Other text, such as the leading $, stays literal.
     */
    public String getNamePattern(ScoreResultDescriptor descriptor){
        String result = "${M}{R}{S}-{T}"; // default
        String group = descriptor.getGroup();
        // The group suffix applies only to self-learning models whose descriptor has a non-empty
        // group.
        if(this.model instanceof SelfLearningModel && group!= null && !group.equals("") ){
        	result = "${M}{R}{S}-{T}-{G}";
        }
        
        // Result types with no case below keep the template chosen above.
        switch(descriptor.getResultType()){
        case PredictedValue:
            result = "${M}{S}-{T}";
            if(this.model instanceof SelfLearningModel && group != null && !group.equals("") ){
            	result = "${M}{S}-{T}-{G}";
            }
            break;
        case Probability:
            // Without a category, a Probability result keeps the default template.
            String category = descriptor.getCategory();
            if(category != null){
                result = "${M}{R}{S}-{C}";
            }
            break;
        case ClusterId:
        	result = "${M}{R}-{N}";
        	// Kohonen X/Y outputs and untagged results keep the cluster pattern
        	String cTag = descriptor.getTag(); 
        	// An untagged or Kohonen result keeps the cluster template, and so does any tag not
        	// listed below.
        	if(null==cTag || cTag.equals("clustering-kohonen-x") || cTag.equals("clustering-kohonen-y")
        			|| cTag.equals("clustering-kohonen-xy")){
        		break;
        	} else if(cTag.equals("anomaly-flag")) {
                result = "${M}{S}-Anomaly";
                break;
            } else if(cTag.equals("anomaly-index")) {
                result = "${M}{S}-AnomalyIndex";
                break;
            } else if(cTag.equals("anomaly-clusterid")) {
                result = "${M}{S}-PeerGroup";
                break;
            } else if(cTag.equals("anomaly-varname")) {
                result = "${M}{S}-Field-{G}";
                break;
            } else if(cTag.equals("anomaly-avrimpact")) {
                result = "${M}{S}-FieldImpact-{G}";
                break;
            }
            break;            
        case ClusterAffinity:
            result = "${M}{R}{S}-{N}";
            break;      
        case Extended:
            // Compared by value, so these branches match any String with the same text.
            if("VAR".equals(descriptor.getExtendedType())){
                result = "${M}{S}VAR-{T}";
            }else if("LCI".equals(descriptor.getExtendedType())){
                result = "${M}{S}LCI-{T}";
            }else if("UCI".equals(descriptor.getExtendedType())){
                result = "${M}{S}UCI-{T}";
            }
            
            // These checks run after the VAR/LCI/UCI ones, so for association models they win.
            if(ModelType.AssociationModel == this.model.getType()){
                if("association_antecedentsupport".equals(descriptor.getExtendedType())){
                    result = "${M}-AntecedentSupport-{G}";
                }else if("association_deployability".equals(descriptor.getExtendedType())){
                    result = "${M}-Deployability-{G}";
                }
            }
            
            if(ModelType.NeuralNetwork == this.model.getType()){
                if("WeightedInputs".equals(descriptor.getExtendedType())){
                    // Takes the text after the last "= " in the label; "Neuron = 7" gives "7".
                    // Without "= ", lastIndexOf returns -1 and the substring starts at index 1.
                    String neuronId = descriptor.getLabel().substring(descriptor.getLabel().lastIndexOf("= ")+2);
                    result = "${M}-WeightedInputs-Neuron" + neuronId;
                }
            }
            
            break;
        case CumulativeHazard:
        	// Has no placeholders, so it parses into a single literal item.
        	result = "$CumHazard";
        	break;
        case Propensity:
        	String tag = descriptor.getTag();
        	// A Propensity descriptor with no tag keeps the default pattern.
        	if("rawpropensity".equals(tag)) {
        		result = "$RP-{T}";
        	}
        	break;
        case EntityId:
            // For an association model the next line replaces this with a template that puts
            // hyphens around the result item.
            result = "${M}{R}{S}-{T}";
            if(ModelType.AssociationModel == this.model.getType()){
                result = "${M}-{R}-{G}";
            }
            break;
        case EntityAffinity:
            // Other model types keep the template chosen before the switch.
            if(ModelType.AssociationModel == this.model.getType()){
                String modelName = this.model.getModelName();
                if (null==modelName) {
					result = "${M}-AssociationModel-{G}";
				}else {
					result = "${M}-{N}-{G}";
				}
            }
            break;
        case Confidence:
        // Confidence, lift and support share one template through fall-through.
        case lift:
        case support:
            if(ModelType.AssociationModel == this.model.getType()){
    			String modelName = this.model.getModelName();
    			if (null==modelName) {
					result = "${M}{R}-AssociationModel-{G}";
				}else{
					result = "${M}{R}-{N}-{G}";
				}
            }
            break;

        }
        return result;
    }
    
    /**
     * Scans left to right, and a '{' resets the start, so in "{a{M}" only "{M}" is a placeholder.
     * Text before each placeholder becomes a literal item. Tracing "${M}{S}-{T}" gives "$", M, S,
     * "-", T. An unmatched '{' or '}' stays in the literal text.
     */
    public static List<NameItem> parseNamePattern(String pattern){
        List<NameItem> result = new ArrayList<NameItem>();
        
        int nLen = pattern.length();
        int n = 0;
        int nStart = -1;
        for(int i=0; i<nLen; i++){
            char c = pattern.charAt(i);
            if(c == '{'){
                nStart = i;
            }else if(c == '}'){
                if(nStart >= 0){
                    String value = pattern.substring(nStart+1, i);
                    NameItem nameItem = parseNameItem(value);
                    // parseNameItem never returns null, so this check always passes here.
                    if(nameItem != null){
                        if(nStart - n > 0){
                            result.add(new NameItem.NameText(pattern.substring(n, nStart)));
                        }
                        result.add(nameItem);
                        n = i+1;
                    }
                    nStart = -1;
                }
            }
        }
        // Adds any text after the last placeholder as a final literal.
        if(nLen - n > 0){
            result.add(new NameItem.NameText(pattern.substring(n, nLen)));
        }
        
        return result;
    }
    
    /**
     * An unknown key becomes literal text without its braces, so "{X}" renders as "X".
     */
    public static NameItem parseNameItem(String value){
        NameItem result = null;
        
        if("S".equals(value)){
            result = new NameItem.NameSequence();
        }else if("M".equals(value)){
            result = new NameItem.NameModel();
        }else if("T".equals(value)){
            result = new NameItem.NameTarget();
        }else if("R".equals(value)){
            result = new NameItem.NameResult();
        }else if("C".equals(value)){
            result = new NameItem.NameCategory();
        }else if("G".equals(value)){
            result = new NameItem.NameGroup();
        }else if("N".equals(value)){
            result = new NameItem.NameModelName();
        }else{
            result = new NameItem.NameText(value);
        }
        
        return result;
    }

    /**
     * Renders each item in turn and skips the sequence item unless useSequence is true.
     * hasSequence is still set when a sequence item is present but skipped. Once an item renders
     * exactly "KNN", that item and every later one are appended the same way. For EntityId,
     * RecordId or EntityAffinity results, the sequence number is also inserted before the last
     * item if a sequence item was seen, and this happens even when useSequence is false.
     */
    private static String getName(List<NameItem> nameItems, ScoreResultDescriptor descriptor, ScoreModel model, int sequence, boolean []hasSequence, boolean useSequence){
        StringBuffer result = new StringBuffer();
        
        // Reset because callers reuse the same array across calls.
        hasSequence[0] = false;
        boolean isKnn = false;
        for(int i=0; i<nameItems.size(); i++){
            if(!hasSequence[0] && nameItems.get(i).getType() == NameItemType.Sequence){
                hasSequence[0] = true;
            }
            
            if(useSequence || nameItems.get(i).getType() != NameItemType.Sequence){
            	String modelId = (nameItems.get(i).getValue(descriptor, model, sequence));
            	if(modelId!=null&&modelId.equals("KNN")){
            		isKnn = true;
            	}
            	if(!isKnn){
            		result.append(modelId);
            	}else{
            		ScoreResultType resultType = descriptor.getResultType();
            		// for KNN id results, the sequence goes before the last item
            		if((resultType.equals(ScoreResultType.EntityId) 
            				|| resultType.equals(ScoreResultType.RecordId)
            				|| resultType.equals(ScoreResultType.EntityAffinity))
            				&& hasSequence[0]
            				&& i == nameItems.size()-1)
            			result.append(sequence);
            		result.append(modelId);
            	}
            }
        }
        return result.toString();
    }
}
