/*
 * Pieces of a parsed field-name pattern, created by FieldNameGenerator.parseNameItem and rendered
 * in order by its getName, which concatenates each item's getValue. Each subclass reports a
 * NameItemType and renders from the descriptor, the model and the current sequence number. Text is
 * literal, Sequence is the number, Model is a short id from the model's type and class, Target,
 * Category and Group come from the descriptor, Result is a code from result type and tag, and
 * ModelName is the model's name.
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

/**
 * items of predict field name.
 * 
 */
public abstract class NameItem {
	/**
	 * getName uses this to spot Sequence items, both to record that the pattern has one and to
	 * skip them when building the first candidate name.
	 */
	public abstract NameItemType getType();
	
	/**
	 * get a name item's value.
	 * 
	 * @param descriptor
	 * @param model
	 * @param sequence
	 * @return the item's text
	 */
	public abstract String getValue(ScoreResultDescriptor descriptor, ScoreModel model, int sequence);
	
	/**
	 * Holds literal text between placeholders, and also the inner text of any unrecognized
	 * placeholder, so "{X}" renders as "X".
	 */
	public static class NameText extends NameItem {
		private String text;

		public NameText(String text) {
			this.text = text;
		}
		
		public NameItemType getType() {
			return NameItemType.Text;
		}

		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model, int sequence) {
			return text;
		}
	}

	public static class NameSequence extends NameItem {
		public NameItemType getType() {
			return NameItemType.Sequence;
		}
		
		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model, int sequence) {
			String tag = descriptor.getTag();
			// KNN fields render no number here; getName may instead insert the sequence before the
			// last item for KNN EntityId, RecordId and EntityAffinity fields.
			if (tag != null && (tag.equals("knn-caseid") || tag.equals("knn-caselabel") || tag.equals("knn-distance"))) {
				// no sequence for KNN fields.
				return "";
			}
		
			// Sequence 2 renders as "2".
			return "" + sequence;
		}
	}
	
	public static class NameModel extends NameItem {
		public NameItemType getType() {
			return NameItemType.Model;
		}
		
		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model, int sequence) {
			return NameItem.NameModel.getModelId(model);
		}

		
		/**
		 * The instanceof checks run in this order and the first match decides the letter; any
		 * other general regression model falls back to "L", the same as Cox.
		 */
		private static String getGeneralRegressionModleId(GeneralRegressionModel model) {
			if (model instanceof CoxRegressionModel) {
				return "L";
			}

			if (model instanceof GeneralizedLinearModel) {
				return "G";
			}
			
			if (model instanceof RegressionModel) {
				return "E";
			}
			
			return "L";
		}
		
		/**
		 * TwostepClusterModel and any unmatched clustering model both yield "T".
		 */
		private static String getClusterModleId(ClusteringModel model) {
			if (model instanceof TwostepClusterModel) {
				return "T";
			}
			
			if (model instanceof KMeansModel) {
				return "KM";
			}
			
			if (model instanceof KohonenModel) {
				return "K";
			}
			
			if (model instanceof AnomalyDetectionModel) {
				return "O";
			}

			return "T";
		}
		
		private static String getMiningModelId(MiningModel model) {
			return model.getMiningModelId();
		}
		
		/**
		 *  get the model id.
		 * 
		 * @param model
		 * @return the model id
		 */
		public static String getModelId(ScoreModel model) {
			// Types without a case, and a NaiveBayesModel type whose class matches neither check,
			// give an empty id, so {M} adds nothing to the name.
			String result = "";
			ModelType type = model.getType();
			switch (type) {
			case AssociationModel:
				result = "A";
				break;
			case BayesNetModel:
				result = "B";
				break;
			case ClusteringModel:
				// The casts here rely on the reported type matching the object's class; a mismatch
				// throws ClassCastException.
				result = getClusterModleId((ClusteringModel) model);
				break;
			case GeneralRegressionModel:
				result = getGeneralRegressionModleId((GeneralRegressionModel) model);
				break;
			case MiningModel:
				result = getMiningModelId((MiningModel) model);
				break;
			case NaiveBayesModel:
				if (model instanceof NaiveBayesModel) {
					result = "NaiveBayesModel";
				} else if (model instanceof SelfLearningModel) {
					result = "S";
				}
				break;
			case NearestNeighborModel:
				result = "KNN";
				break;
			case NeuralNetwork:
				result = "N";
				break;
			case RegressionModel:
				result = "RegressionModel";
				break;
			case RuleSetModel:
				result = "R";
				// getSubType must be non-null for this comparison.
				if(model.getSubType().equals("RULESET_DL")){
					result = "D";
				}

				break;
			case TreeModel:
				result = "R";
				break;
			case SpatialTemporalRegression: // STP and PPM engines
				String modelName = model.getModelName();
				// Only the exact names "STP engine" and "PPM engine" match; any other name leaves
				// the id empty, and a null name throws NullPointerException.
				if(modelName.compareTo("STP engine".toString())==0) {
					result = "STP";
				} else if(modelName.compareTo("PPM engine".toString())==0) {
					result = "PPM";
				}
				break;
			case DiscriminantModel:
				result = "discriminant-model";
				break;
			}

			return result;
		}
	}

	public static class NameTarget extends NameItem {
		public NameItemType getType() {
			return NameItemType.Target;
		}

		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model,
				int sequence) {
			// retrieve Target from descriptor at first.
			String target = descriptor.getTarget();
			// The fallback needs model.getTarget() to be non-null.
			if (target == null) {
				// if descriptor does not provide the target,
				// then we retrieve a target from model.
				target = model.getTarget().getName();
			}
			return target;
		}
	}
	
	public static class NameResult extends NameItem {
		public NameItemType getType() {
			return NameItemType.Result;
		}
		
		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model, int sequence) {
			return getResultId(descriptor);
		}
		
		/**
		 * For ClusterId, only the three Kohonen tags give a code; any other or null tag gives an
		 * empty string. The EntityId, EntityAffinity and RecordId cases call equals on the tag
		 * directly, so they need a non-null tag.
		 */
		private String getResultId(ScoreResultDescriptor descriptor) {
			String result = "";
			switch (descriptor.getResultType()) {
			case Probability:
				result = "P";
				break;
			case Confidence:
				result = "C";
				break;
			case StandardError:
				result = "S";
				break;
			case ClusterId:
				 String tag = descriptor.getTag();
				 if(null != tag) {
					 if(tag.equals("clustering-kohonen-x")) {
						 result = "X";
					 } else if(tag.equals("clustering-kohonen-y")) {
						 result = "Y";
					 } else if(tag.equals("clustering-kohonen-xy")) {
						 result = "XY";
					 }
				 }
				break;
			case ClusterAffinity:
				result = "D";
				break;
			case EntityId:
				if (descriptor.getTag().equals("tree-nodeid") 
						|| descriptor.getTag().equals("ruleset-firstid")) {
					result = "I";
				}
				if (descriptor.getTag().equals("knn-caseid")) {
					// Example: EntityId pattern ${M}{R}{S}-{T}, a KNN model, target Y and sequence
					// 1 render as $KNN-neighbor-1Y, because getName appends the sequence before
					// the last item.
					result = "-neighbor";
				}
				if(descriptor.getTag().equals("association_ruleid")) {
					result = "Rule_ID";
				}
				break;
			case EntityAffinity:
				if (descriptor.getTag().equals("knn-distance")) {
					result = "-distance";
					// Leaves the switch early, so the caselabel check below is skipped.
					break;
				}
				if (descriptor.getTag().equals("knn-caselabel")) {
					result = "-caselabel";
				}
				break;
			case RecordId:
				if (descriptor.getTag().equals("knn-caseid")) {
					result = "-neighbor";
				}
				break;

			case lift:
				result = "L";
				break;
			default:
				break;
			}

			return result;
		}
	}

	public static class NameCategory extends NameItem {
		public NameItemType getType() {
			return NameItemType.Category;
		}
		
		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model,
				int sequence) {
			// Needs a non-null category; the only pattern using {C} is the Probability pattern,
			// which getNamePattern picks only when the category is non-null.
			return descriptor.getCategory().toString();
		}
	}
	
	public static class NameGroup extends NameItem {
		public NameItemType getType() {
			return NameItemType.Group;
		}
		
		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model,
				int sequence) {
			return descriptor.getGroup();
		}
	}
	
	public static class NameModelName extends NameItem {
		public NameItemType getType() {
			return NameItemType.ModelName;
		}
		
		public String getValue(ScoreResultDescriptor descriptor, ScoreModel model,
				int sequence) {
			// May be null; the association patterns select {N} only after checking that the model
			// name is non-null.
			return model.getModelName();
		}
	}
}
