/*
 * Wraps the given localization processor in a HelperMethod and keeps it with the resource loader.
 * Generator reads the rule text for a path through the loader and passes it, the data object and
 * that helper to Template.parseWithoutLoad. The static GeneratorWithoutLocale passes the path
 * straight to Template.parse with no helper or loader.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.outputdeprecated.common.ResourceLoaderBase;
import com.qualara.ac.outputdeprecated.common.Template;

public class OutputJsonGenerator {

	private HelperMethod processor = null;
	private ResourceLoaderBase loader = null;

	public OutputJsonGenerator(LocalizationProcessorBase localizationProcessor, ResourceLoaderBase loader) {
		this.processor = new HelperMethod(localizationProcessor);
		this.loader = loader;
	}

	public String Generator(String path, Object object) {
		return Template.parseWithoutLoad(loader.readRule(path), object, this.processor);
	}
	
	public HelperMethod getProcessor(){
		return this.processor;
	}

	public static String GeneratorWithoutLocale(String path, Object object) {
		return Template.parse(path, object);
	}
}
