package com.qualara.vis.graphboard.styleSheet;

import com.qualara.vis.specification.VisualizationSpecification;

/**
 * A graphboard stylesheet: a visualization specification whose styles (style elements with an
 * id) restyle the styles of the same id of a chart; its name is the name attribute of its root,
 * else its file's name.
 */
public class StyleSheet {

	private final String name;
	private final VisualizationSpecification style;

	public StyleSheet(String name, VisualizationSpecification style) {
		// The root's name attribute wins over the given name: a file dark.xml whose root is named
		// Night is shown as Night.
		this.name = style.getAttribute("name") != null ? style.getAttribute("name") : name;
		this.style = style;
	}

	/** The name shown for the stylesheet. */
	public String getInternationalizedName() {
		return name;
	}

	/** The specification holding the stylesheet's styles. */
	public VisualizationSpecification getStyle() {
		return style;
	}
}
