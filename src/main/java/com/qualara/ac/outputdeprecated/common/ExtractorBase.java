package com.qualara.ac.outputdeprecated.common;

import com.qualara.ac.output.common.OutputJsonGenerator;

import java.util.List;

/**
 * One output item of a component: it checks what it extracted and writes its JSON through its
 * template.
 */
public interface ExtractorBase {

	/**
	 * Whether what was extracted is enough to write the item.
	 */
	boolean Validate();

	/**
	 * The item's JSON, made by filling the template at path.
	 */
	String Generator(OutputJsonGenerator generator, String path, List<ParameterTuple> parameters);
}
