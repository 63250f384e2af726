/*
 * Builds the display label for one score result field. The descriptor's own label wins; otherwise
 * a localized message is chosen from the result type and, for some types, from the bound model's
 * type and confidence policy. getLocalMsg turns a numeric code into a resource key and formats it
 * with tokens. Under an association model, the Confidence, EntityId and EntityAffinity types give
 * a null label.
 */
package com.qualara.ac.acpmml.output;

import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.base.ScoreLocMsgUtils;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ConfidencePolicy;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Locale;
import java.util.MissingResourceException;

public class FieldLabelGenerator {
	
	/**
	 * Returned by getLocalMsg when the resource lookup throws MissingResourceException, so an
	 * absent key yields this text instead of an exception.
	 */
	private static String UNDEFINED_LABEL="Undefined Label";

	
	private ScoreModel model;
	public static FieldLabelGenerator getGenerator(ScoreModel model) {
		return new FieldLabelGenerator(model);
	}
	
	protected FieldLabelGenerator(ScoreModel model) {
		this.model = model;
	}
	
	public String createFieldLabel(ScoreResultDescriptor descriptor) {
		if (descriptor.getLabel() != null) {
			return descriptor.getLabel();
		}

		// default result value.
		String result = getLocalMsg(1);
		ScoreResultType resultType = descriptor.getResultType();
		switch (resultType) {
		case PredictedValue:
			result = getLocalMsg(2);
			break;
		case Probability:
			// Clustering models pass the literal "Cluster" as the first token instead of the
			// descriptor target; a null category becomes an empty token in both branches.
			if (model.getType() == ModelType.ClusteringModel) {
				result = getLocalMsg(3,
						"Cluster", 
						descriptor.getCategory()!=null ? descriptor.getCategory().toString() : "");				
			} else {
				result = getLocalMsg(3, 
						descriptor.getTarget(),
						descriptor.getCategory()!=null ? descriptor.getCategory().toString() : "");
			}
			break;
		case Confidence:
			// The confidence policy picks code 4 or 5; under an association model this message is
			// still built, then replaced by null.
			result = getLocalMsg(model.getSettings().getConfidencePolicy()==ConfidencePolicy.onProbability ? 
					4 : 5);
			if (ModelType.AssociationModel == model.getType())
				result=null;
			break;
		case ClusterId:
			result = getLocalMsg(2);
			break;
		case EntityId:
			if(ModelType.AssociationModel == model.getType())
				result = null;
			break;
		case EntityAffinity:
			if(ModelType.AssociationModel == model.getType())
				result = null;
			break;
		case CumulativeHazard:
			result = getLocalMsg(8);
			break;
		case Extended:
			String type = descriptor.getExtendedType();
			// getExtendedType must be non-null here, since equals is called on it directly.
			if (type.equals("Predictor")) {
				result = getLocalMsg(6, descriptor.getPredictorNo());
			} else if (type.equals("Contribution")) {
				result = getLocalMsg(7, descriptor.getPredictorNo());
			}
			break;
		default:
			break;
		}
		
		return result;
	}
	private static final String ERR_RESOURCE = "com.qualara.ac.acpmml.i18n.Messages";
	/**
	 * Retrieve localized message resource for the supplied index code.
	 * 
	 * @param code
	 *            Index into the message info structure for this module.
	 * @param tokens
	 *            Optional tokens to be embedded in the message text.
	 * @return Translated message resource text.
	 * @see LocMsg
	 * 
	 */
	public String getLocalMsg(final int code, final Object... tokens) {
		try {
			String key=ScoreLocMsgUtils.mapCode2InfoKey(code);
			// Formatting uses the JVM default locale; the tokens fill the message's placeholders.
			return new LocMsg(key, ERR_RESOURCE, getClass().getClassLoader(), tokens).getLocalizedMessage(Locale.getDefault());
		} catch (MissingResourceException me) {
			return UNDEFINED_LABEL;
		}
	}
}
