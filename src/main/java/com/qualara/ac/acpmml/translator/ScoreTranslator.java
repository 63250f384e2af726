package com.qualara.ac.acpmml.translator;

import com.qualara.ac.acpmml.model.ScoreModel;

import javax.xml.stream.XMLStreamReader;

/**
 * Reads one model element of a PMML document into a score model. The model factory finds the
 * translator of a model by its element name plus "Translator" in this package.
 */
public interface ScoreTranslator {

	/**
	 * Parses the model element the reader points at.
	 * 
	 * @param xmlReader
	 *            points at the start element of the model
	 * @param parent
	 *            the model that holds this one (the PMML root, a segment's mining model)
	 * @return the model read
	 */
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent);

	/**
	 * @return the element name of the model this translator reads
	 */
	public String getModelName();
}
