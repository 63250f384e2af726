package com.qualara.ac.acpmml.model.miningmodel;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.common.predicate.ScorePredicate;
import com.qualara.ac.acpmml.model.BaseModel;

import java.io.Serializable;

/**
 * Represents an individual Segment in a Segmentation
 */
public class Segment implements Cloneable, Serializable {
	private String id = null;
	/**
	 * Defaults to 1.0 when no weight is given.
	 */
	private double weight = 1.0;
	private BaseModel modelElement = null;
	private ScorePredicate predicate = null;

	@Override
	public Segment clone() {
		try {
			Segment result = (Segment) super.clone();
			result.id = id;
			result.weight = weight;

			// The model is deep-copied. The predicate and id are shared with the original.
			if (modelElement != null) {
				result.modelElement = modelElement.clone();
			}
			if (predicate != null) {
				result.predicate = predicate;
			}
			return result;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * The thread limit is passed on only to nested segmentation models. Other model types ignore
	 * it.
	 */
	public void setMaxThreads(int nThreads) {
		if (modelElement != null
				&& modelElement instanceof SegmentationMiningModel) {
			modelElement.updateThreads(nThreads);
		}
	}

	/**
	 * Constructor of the Segment
	 * 
	 * @param id
	 *            The identifier of the Segment
	 * @param weight
	 *            The weight of the Segment
	 */
	public Segment(String id, double weight) {
		this.id = id;
		this.weight = weight;
	}

	/**
	 * Gets the identifier of the Segment
	 * 
	 * @return Identifier of the Segment
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the identifier of the Segment
	 * 
	 * @param id
	 *            Identifier of the Segment
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Gets the weight of the Segment
	 * 
	 * @return Weight of the Segment
	 */
	public double getWeight() {
		return weight;
	}

	/**
	 * Sets the weight of the Segment
	 * 
	 * @param weight
	 *            Weight of the Segment
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}

	/**
	 * Gets the vital model (score logic, field identifiers), ModelElement(e.g.,
	 * a TreeModel)
	 * 
	 * @return ModelElement of the Segment
	 */
	public BaseModel getModelElement() {
		return modelElement;
	}

	/**
	 * Sets the vital model (score logic, field identifiers), ModelElement(e.g.,
	 * a TreeModel)
	 * 
	 * @param modelElement
	 *            ModelElement of the Segment
	 */
	public void setModelElement(BaseModel modelElement) {
		this.modelElement = modelElement;
	}

	/**
	 * Gets the predicate of the Segment
	 * 
	 * @return predicate of Segment
	 */
	public ScorePredicate getPredicate() {
		return predicate;
	}

	/**
	 * Sets the predicate of the Segment
	 * 
	 * @param predicate
	 *            Predicate of the Segment
	 */
	public void setPredicate(ScorePredicate predicate) {
		this.predicate = predicate;
	}	
}
