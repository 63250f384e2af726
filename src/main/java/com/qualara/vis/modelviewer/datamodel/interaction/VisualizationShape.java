/*
 * Pairs a shape with the colour and stroke used to outline it; the two constants give an orange
 * highlight colour and a stroke two units wide for outlining table cells.
 */
package com.qualara.vis.modelviewer.datamodel.interaction;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * A shape drawn over a chart to show a selection: its outline colour and stroke.
 */
@Copyright
public class VisualizationShape {

	public static final Color COLOR_TABLE_CELL_HIGHLIGHT = new Color(0xFF, 0x99, 0x00);
	public static final Stroke STROKE_TABLE_CELL_OUTLINE = new BasicStroke(2f);

	private final Color color;
	private final Stroke stroke;
	/**
	 * Held in chart coordinates; the drawing controller maps it through the component's navigation
	 * transform before drawing.
	 */
	private final Shape shape;

	public VisualizationShape(Color color, Stroke stroke, Shape shape) {
		this.color = color;
		this.stroke = stroke;
		this.shape = shape;
	}

	public Color getColor() {
		return color;
	}

	public Stroke getStroke() {
		return stroke;
	}

	public Shape getShape() {
		return shape;
	}
}
