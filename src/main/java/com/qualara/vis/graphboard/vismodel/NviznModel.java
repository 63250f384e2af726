package com.qualara.vis.graphboard.vismodel;

import java.io.StringReader;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.SpecificationChangeEvent;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * A chart with its stylesheets: the base specification, restyled by the base stylesheet and
 * then by the working stylesheet (the user's changes), each stylesheet's styles set on the
 * chart's styles of the same id.
 */
public class NviznModel {

	private String base;
	private VisualizationSpecification baseStyleSheet;
	private VisualizationSpecification workingStyleSheet;
	private VisualizationSpecification specification;

	/** Takes the chart's specification; notify tells the chart's listeners it changed. */
	public void setBase(String specXml, boolean notify) throws VisualizationException {
		base = specXml;
		restyle(notify);
	}

	/** Drops the user's changes of the styles. */
	public void clearWorkingStyleSheet(boolean notify) throws VisualizationException {
		workingStyleSheet = null;
		restyle(notify);
	}

	public void setBaseStyleSheet(VisualizationSpecification styleSheet, boolean notify) throws VisualizationException {
		baseStyleSheet = styleSheet;
		restyle(notify);
	}

	/** The chart restyled; null before a base is set. */
	public VisualizationSpecification getVisualizationSpecification() {
		return specification;
	}

	private void restyle(boolean notify) throws VisualizationException {
		if (base == null) {
			specification = null;
			return;
		}
		// Each restyle parses the base afresh, so a stylesheet that was dropped leaves no trace on
		// the chart.
		VisualizationSpecification spec = new VisualizationSpecification(new StringReader(base));
		apply(baseStyleSheet, spec);
		// Applied after the base stylesheet, so the user's changes win where both set the same
		// attribute.
		apply(workingStyleSheet, spec);
		// The event is fired on the previous specification when there is one, else on the new one.
		VisualizationSpecification previous = specification;
		specification = spec;
		if (notify) {
			(previous != null ? previous : spec).fireSpecificationChangedEvent(new SpecificationChangeEvent(this, "restyled"));
		}
	}

	private static void apply(VisualizationSpecification sheet, VisualizationSpecification spec) {
		if (sheet == null) {
			return;
		}
		for (StyleSpecification style : sheet.findDescendantsOfType(StyleSpecification.class)) {
			// Styles without an id change nothing, nor do ids that name no style of the chart.
			if (style.getId() == null) {
				continue;
			}
			Specification target = spec.getSpecification(style.getId());
			if (target instanceof StyleSpecification) {
				// Only attributes are copied, overwriting those of the same name; the target's id
				// and children stay.
				for (String name : style.getAttributeNames()) {
					if (!"id".equals(name)) {
						((AbstractSpecification) target).setAttribute(name, style.getAttribute(name));
					}
				}
			}
		}
	}
}
