package com.qualara.shared.export.table_export;

import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Map;

/**
 * The rendering hints a table or chart is drawn into an image or a printed page with: quality
 * rendering, antialiased text, pure strokes.
 */
public class BaseImageRenderer {

	/**
	 * A new map is made on each call, so a caller may change it without affecting other callers.
	 * Text is antialiased while fractional metrics stay off.
	 */
	public static Map<RenderingHints.Key, Object> getRendingHints() {
		Map<RenderingHints.Key, Object> hints = new HashMap<RenderingHints.Key, Object>();
		hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
		hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		hints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		return hints;
	}
}
