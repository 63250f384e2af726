package com.qualara.ac.output.util.template;

import java.io.StringWriter;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.log.NullLogChute;

/**
 * Fills an output rule (a Velocity template) with an object: the template reads the object as
 * $obj and the localization helper as $processor.
 */
public class VTLParser {

	/**
	 * Each parser owns its engine, set up once in the constructor.
	 */
	private final VelocityEngine engine = new VelocityEngine();

	public VTLParser() {
		// Velocity writes its own log file unless it is given a log to use.
		engine.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM_CLASS, NullLogChute.class.getName());
		// Must come after the properties are set, since Velocity reads them when it is
		// initialized.
		engine.init();
	}

	/**
	 * The text the template makes; a template that does not parse or fails to run throws.
	 */
	public String parse(String template, Object obj, Object processor) throws Exception {
		VelocityContext context = new VelocityContext();
		context.put("obj", obj);
		// Without a processor, $processor is undefined, and Velocity writes the reference out
		// literally.
		if (processor != null) {
			context.put("processor", processor);
		}
		StringWriter result = new StringWriter();
		// The tag Velocity names in its error messages for this template.
		engine.evaluate(context, result, "VTLParser", template);
		return result.toString();
	}
}
