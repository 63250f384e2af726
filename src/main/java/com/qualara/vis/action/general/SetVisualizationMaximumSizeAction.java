package com.qualara.vis.action.general;

import com.qualara.vis.action.SpecificationAction;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.SpecificationChangeEvent;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * Sets the greatest size a visualization is drawn at (attributes maxWidth and maxHeight); a
 * width or height in pixels above it comes down to it.
 */
public class SetVisualizationMaximumSizeAction implements SpecificationAction {

	private final Length maxWidth;
	private final Length maxHeight;

	public SetVisualizationMaximumSizeAction(Length maxWidth, Length maxHeight) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	/**
	 * Both attributes are always written, even when width or height is unset; only a set size
	 * larger than the maximum is lowered.
	 */
	public void modify(VisualizationSpecification spec) {
		spec.setAttribute("maxWidth", maxWidth.toString());
		spec.setAttribute("maxHeight", maxHeight.toString());
		Integer width = spec.getWidth();
		// Rounded to whole pixels: a maximum of 300.6 px gives 301, so a width of 301 stays and
		// 302 becomes 301.
		int widthPx = (int) Math.round(maxWidth.getValueInPixels(maxWidth.getValue()));
		if (width != null && width.intValue() > widthPx) {
			spec.setAttribute("width", String.valueOf(widthPx));
		}
		Integer height = spec.getHeight();
		int heightPx = (int) Math.round(maxHeight.getValueInPixels(maxHeight.getValue()));
		if (height != null && height.intValue() > heightPx) {
			spec.setAttribute("height", String.valueOf(heightPx));
		}
	}

	/** Modifies the whole specification and tells its listeners it changed. */
	public void modifyWhole(VisualizationSpecification spec) {
		modify(spec);
		spec.fireSpecificationChangedEvent(new SpecificationChangeEvent(this, "maximum size"));
	}
}
