package com.qualara.ac.outputdeprecated.common;

import java.util.Map;

/**
 * An output item that reads its values from the parameters its output hands it (documents,
 * settings, fields, profiles), each under its ParametersType key.
 */
public interface Extractor2 extends ExtractorBase {

	void Extract(Map<ParametersType, Object> parameters);
}
