package com.qualara.vis.processors;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws a visualization onto a given graphics (a printer page, an image): run it with
 * Visualization.runProcessor. Parameters tune the drawing for the target.
 */
public class Graphics2DProcessor {

	private final Graphics2D graphics;
	private final Map<String, String> parameters = new HashMap<String, String>();

	public Graphics2DProcessor(Graphics2D graphics) {
		this.graphics = graphics;
	}

	public Graphics2D getGraphics() {
		return graphics;
	}

	/** The font measures text is laid out with; the target graphics' own by default. */
	public FontRenderContext getFontRenderContext() {
		// Asked anew on each call, so it follows any change to the graphics' transform or hints.
		return graphics.getFontRenderContext();
	}

	public void setParameter(String name, String value) {
		parameters.put(name, value);
	}

	public String getParameter(String name) {
		// Null for a parameter never set.
		return parameters.get(name);
	}
}
