/*
 * Builds the text fragments that make up a score output field name, with one nested subclass per
 * kind of fragment. Each subclass reports its kind through getType and computes its fragment in
 * getValue from the score result descriptor, the score model and a sequence number, ignoring
 * whichever inputs it does not need. Only NameText holds state, its fixed text; the others derive
 * everything from the arguments on each call. A fragment may be an empty string, and NameTarget,
 * NameGroup and NameModelName may also return null when their source value is absent.
 */
package com.qualara.ac.acpmml.output;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.cluster.AnomalyDetectionModel;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.acpmml.model.cluster.KMeansModel;
import com.qualara.ac.acpmml.model.cluster.KohonenModel;
import com.qualara.ac.acpmml.model.cluster.TwostepClusterModel;
import com.qualara.ac.acpmml.model.generalregression.CoxRegressionModel;
import com.qualara.ac.acpmml.model.generalregression.GeneralRegressionModel;
import com.qualara.ac.acpmml.model.generalregression.GeneralizedLinearModel;
import com.qualara.ac.acpmml.model.generalregression.RegressionModel;
import com.qualara.ac.acpmml.model.miningmodel.MiningModel;
import com.qualara.ac.acpmml.model.naivebayes.NaiveBayesModel;
import com.qualara.ac.acpmml.model.naivebayes.SelfLearningModel;

public abstract class NameItem{
	
/**
 * Lets a caller tell the kinds of fragment apart without instanceof checks; each subclass returns
 * a single fixed constant.
 */
public abstract NameItemType getType();	
	
/**
 * Returns this piece's fragment for one output field; seqId is the sequence number to embed, and
 * any argument the piece does not need is ignored.
 */
public abstract String getValue(ScoreResultDescriptor descriptor, ScoreModel model,int seqId);



/**
 * Literal fragment: returns the text given at construction on every call, whatever the arguments.
 */
public static class NameText extends NameItem{
    private String text;
    
    public NameText(String text) {
    	this.text= text;
	}
    
	@Override
	public NameItemType getType() {
		return NameItemType.Text;
	}

	@Override
	public String getValue(ScoreResultDescriptor descriptor, ScoreModel model,int seqId) {
		return this.text;
	}

}

public static class NameSequence extends NameItem{

	@Override
	public NameItemType getType() {
		return NameItemType.Sequence;
	}

	/**
	 * Returns seqId in decimal, e.g. 3 gives "3", but returns an empty string for the three
	 * nearest-neighbour tags, so those names carry no sequence number; descriptor must be
	 * non-null.
	 */
	@Override
	public String getValue(ScoreResultDescriptor descriptor,
			ScoreModel model,int seqId) {
		String tag = descriptor.getTag();
		if(tag != null && (tag.equals("knn-caseid") || tag.equals("knn-caselabel")|| tag.equals("knn-distance"))){
			return "";
		}
		return seqId + "";	
	}
	
}

public static class NameModel extends NameItem{

	@Override
	public NameItemType getType() {
		return NameItemType.Model;
	}

	@Override
	public String getValue(ScoreResultDescriptor descriptor,
			ScoreModel model,int seqId) {
		return getModelId(model);
	}
	
    /**
     * Checks the three subclasses in turn; a general regression model matching none of them gets
     * "L", the same code as CoxRegressionModel.
     */
    private static String getGeneralRegressionModleId(GeneralRegressionModel model){
    	if(model instanceof CoxRegressionModel){
    		return "L";
    	} 
    	if(model instanceof GeneralizedLinearModel)
    	{
    		return "G";
    	}
    	if(model instanceof RegressionModel){
    		return "E";
    	}
    	return "L";//for regression
	}
    
    
    /**
     * Any clustering model not matching the four listed subclasses falls back to "T", the code
     * TwostepClusterModel also gets.
     */
    private static String getClusterModleId(ClusteringModel model){
    	if(model instanceof TwostepClusterModel){
    		return "T";
    	} 
    	if(model instanceof KMeansModel){
    		return "KM";
    	} 
    	if(model instanceof KohonenModel){
    		return "K";
    	}
    	if(model instanceof AnomalyDetectionModel){
    		return "O";
    	}
    	return "T";
	}
    
    private static String getMiningModelId(MiningModel model){
    	return model.getMiningModelId();
	}
    
	/**
	 * Picks the model code by switching on model.getType(), then for several types refines it with
	 * instanceof, subtype, model name or algorithm name. The casts rely on getType() agreeing with
	 * the runtime class; a mismatch throws ClassCastException. Types not listed, and listed
	 * branches where no refinement matches, return "".
	 */
	public static String getModelId(ScoreModel model){
		String result="";
		ModelType type = model.getType();
		switch(type)
		{
			case AssociationModel:
				result="A";
				break;
			case BayesNetModel:
				result="B";
				break;
			case ClusteringModel:
				result=getClusterModleId((ClusteringModel)model);
				break;
			case DiscriminantModel:
				result="discriminant-model";
				break;
			case GeneralRegressionModel:				
				result=getGeneralRegressionModleId((GeneralRegressionModel)model);
				break;
			case MiningModel:
				result=getMiningModelId((MiningModel)model);
				break;
			case NaiveBayesModel:
				// If the model is neither NaiveBayesModel nor SelfLearningModel, result stays "".
				if(model instanceof NaiveBayesModel){
					result="NaiveBayesModel";
				}
				else if(model instanceof SelfLearningModel){
					result="S";
				}
				break;
			case NeuralNetwork:
				result="N";
				break;
			case NearestNeighborModel:
				result="KNN";
				break;
			case RegressionModel:
				result="RegressionModel";
				break;
			case RuleSetModel:
				result="R";
				// getSubType() must be non-null here, since equals is called on it.
				if(model.getSubType().equals("RULESET_DL")){
					result="D";
				}
				break;
			case SpatialTemporalRegression:
				String modelName=model.getModelName();
				// compareTo returning 0 is an exact, case-sensitive match; a model name other than
				// these two leaves result as "".
				if(modelName.compareTo("STP engine".toString())==0){
					result="STP";
					break;
				} 
				if(modelName.compareTo("PPM engine".toString())==0){
					result="PPM";
					break;
				}
				break;
			case TreeModel:
				result="R";
				// The literal is the receiver, so a null algorithm name still yields "R".
				if("C5".equals(model.getAlgorithmName())){
					result="C";	
				}
				break;
			default:
				break;
		}
		return result;		
	}
}

public static class NameTarget extends NameItem{

	@Override
	public NameItemType getType() {
		return NameItemType.Target;
	}

	@Override
	public String getValue(ScoreResultDescriptor descriptor,
			ScoreModel model,int seqId) {
		// Prefers the target named on the descriptor and falls back to the name of the model's
		// target variable; returns null when neither exists.
		String target =  descriptor.getTarget();
		
		if (target == null && model.getTarget() != null) {
			target = model.getTarget().getName();
		}
		return target;
	}
	
}

public static class NameResult extends NameItem{

	@Override
	public NameItemType getType() {
		return NameItemType.Result;
	}

	@Override
	public String getValue(ScoreResultDescriptor descriptor,
			ScoreModel model,int seqId) {
		return getResultId(descriptor);
	}
	
	/**
	 * Maps the descriptor's result type to a code, using the descriptor tag to choose among codes
	 * within a type. For ClusterId, EntityAffinity, EntityId and RecordId, a null or unmatched tag
	 * leaves the result "".
	 */
	private String getResultId(ScoreResultDescriptor descriptor) {
		String result="";
		switch(descriptor.getResultType())
		{
			case Confidence:
				result="C";
				break;
			case ClusterAffinity:
				result="D";
				break;
			case ClusterId:
				String tag = descriptor.getTag();
				if (null != tag) {
					if (tag.equals("clustering-kohonen-x")) {
						result = "X";
					} else if (tag.equals("clustering-kohonen-y")) {
						result = "Y";
					} else if (tag.equals("clustering-kohonen-xy")) {
						result = "XY";
					}
				}

				break;
			case EntityAffinity:
				if (descriptor.getTag() != null
						&& descriptor.getTag().equals(
								"knn-distance")) {
					result = "-distance";
				}
				else if (descriptor.getTag() != null
						&& descriptor.getTag().equals(
								"knn-caselabel")) {
					result = "-caselabel";
				}

				break;
			case EntityId:
				// These are three separate if statements rather than an else chain; since each
				// tests a different tag value, at most one assignment happens.
				if ((descriptor.getTag() != null && descriptor.getTag().equals(
						"tree-nodeid")) || (descriptor.getTag() != null && descriptor.getTag().equals(
								"ruleset-firstid")))
					result = "I";
				if (descriptor.getTag() != null
						&& descriptor.getTag().equals(
								"knn-caseid")) {
					result = "-neighbor";
				}
				if (descriptor.getTag() != null
						&& descriptor.getTag().equals(
								"association_ruleid")) {
					result = "Rule_ID";
				}

				break;
			case Probability:
				result="P";
				break;
			case RecordId:
				if (descriptor.getTag() != null
						&& descriptor.getTag().equals(
								"knn-caseid")) {
					result = "-neighbor";
				}
				break;
			case StandardError:
				result="S";
				break;
			case lift:
				result="L";
				break;
			default:
				break;
		}
		return result;
	}
	
}

public static class NameCategory extends NameItem{

	@Override
	public NameItemType getType() {
		return NameItemType.Category;
	}

	@Override
	public String getValue(ScoreResultDescriptor descriptor,
			ScoreModel model,int seqId) {
		// getCategory() must be non-null; its toString() text is used unchanged.
		String result=descriptor.getCategory().toString();
		return result;
	}
	
}

public static class NameGroup extends NameItem{

	@Override
	public NameItemType getType() {
		return NameItemType.Group;
	}

	@Override
	public String getValue(ScoreResultDescriptor descriptor,
			ScoreModel model,int seqId) {
		// Returns the descriptor's group as is, possibly null.
		return descriptor.getGroup();
	}
	
	
}

public static class NameModelName extends NameItem{

	@Override
	public NameItemType getType() {
		return NameItemType.ModelName;
	}

	@Override
	public String getValue(ScoreResultDescriptor descriptor,
			ScoreModel model,int seqId) {
		// Uses the model's own name, ignoring the descriptor and seqId.
		return model.getModelName();
	}
	
	
}


}
