package com.qualara.ac.outputdeprecated.common;

import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;

import java.util.Map;

/**
 * An output item that reads its values from the model's PMML and statistics documents.
 */
public interface Extractor extends ExtractorBase {

	void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> parameters);
}
