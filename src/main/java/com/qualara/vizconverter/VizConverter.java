package com.qualara.vizconverter;

import java.io.StringReader;
import java.util.Locale;

import org.apache.log4j.Logger;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * Converts a chart template that the back end asks about (a graphboard template, a
 * visualization specification's XML) to the specification's XML as the client reads it: the
 * elements it knows typed, the others kept as they are.
 */
public class VizConverter {

	private static final Logger log = Logger.getLogger(VizConverter.class);

	/**
	 * The template's XML, read as a visualization specification and written again.
	 * 
	 * @param templateXml the template
	 * @param locale the output language the template's texts are in
	 */
	public String graphBoardConverterToXml(String templateXml, Locale locale) throws VisualizationException {
		// The locale is only logged; the conversion does not use it.
		if (log.isDebugEnabled()) {
			log.debug("converting a graphboard template for " + locale);
		}
		// A null template fails in the StringReader constructor.
		VisualizationSpecification spec = new VisualizationSpecification(new StringReader(templateXml));
		return spec.toXml();
	}
}
