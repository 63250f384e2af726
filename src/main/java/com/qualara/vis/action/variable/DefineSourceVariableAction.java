package com.qualara.vis.action.variable;

import com.qualara.vis.action.SpecificationAction;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.UserSourceSpecification;

/**
 * Defines a variable reading a column of a user source.
 */
public class DefineSourceVariableAction implements SpecificationAction {

	private final String sourceName;
	private final Boolean categorical;
	private final String sourceId;
	private final String id;

	/**
	 * @param sourceName the column read
	 * @param categorical whether the variable is categorical
	 * @param sourceId the id of the user source
	 * @param id the id of the new variable
	 */
	public DefineSourceVariableAction(String sourceName, Boolean categorical, String sourceId, String id) {
		this.sourceName = sourceName;
		this.categorical = categorical;
		this.sourceId = sourceId;
		this.id = id;
	}

	/**
	 * Throws when no user source has the id; when several have it, the last one gets the variable.
	 */
	public void modify(VisualizationSpecification spec) throws VisualizationException {
		UserSourceSpecification source = null;
		for (UserSourceSpecification s : spec.getUserSourceSpecifications()) {
			if (sourceId.equals(s.getId())) {
				source = s;
			}
		}
		if (source == null) {
			throw new VisualizationException("no user source " + sourceId);
		}
		SourceVariableSpecification variable = new SourceVariableSpecification();
		variable.setId(id);
		variable.setSourceName(sourceName);
		// A null categorical leaves the attribute unset rather than writing false.
		if (categorical != null) {
			variable.setAttribute("categorical", categorical.toString());
		}
		source.addChild(variable);
	}
}
