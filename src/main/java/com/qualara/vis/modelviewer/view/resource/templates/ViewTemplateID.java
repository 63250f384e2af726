package com.qualara.vis.modelviewer.view.resource.templates;

/**
 * The chart specification templates of the views; each is the XML resource of its name in this
 * package.
 */
public enum ViewTemplateID {
	BayesianNetwork, BayesianCPTPoints, BayesianCPTTableNodes;

	public String getResourceName() {
		// The resource must be named exactly like the constant, so renaming a constant means
		// renaming its XML file.
		return name() + ".xml";
	}
}
