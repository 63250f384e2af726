/*
 * Static helpers for score translators that read attributes from a StAX reader and convert or
 * encode values for a variable. The forced getters and the verify methods log an error and throw
 * ACException when an attribute is missing or malformed, while the plain getters return null.
 * parseModel and getModelName return null here, so subclasses supply real ones.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class BaseTranslator implements ScoreTranslator {
	private static final Logger log = LogManager.getLogger(BaseTranslator.class);

	public static String getAttribute(XMLStreamReader xmlReader, String name) {
		return XMLHelper.getAttributeValue(xmlReader, name);
	}

	public static String getAttributeForced(XMLStreamReader xmlReader, String name) {
		String result = XMLHelper.getAttributeValue(xmlReader, name);
		if (result == null) {
			log.error("Score error: the attribute " + name + " is required for " + xmlReader.getLocalName());
			throw new ACException(Messages.ATTRIBUTE_NOT_FOUND_ERROR, xmlReader.getLocalName(), name);
		}
		return result;
	}

	/**
	 * A NumberFormatException is turned into ACException carrying the offending text, so callers
	 * see one exception type for bad numbers.
	 */
	public static double verifyDouble(String value) {
		try {
			return Double.valueOf(value);
		} catch (NumberFormatException e) {
			log.error("Score error: " + value + " is an invalid double.");
			throw new ACException(Messages.INVALID_NUMERIC_VALUE, value);
		}
	}

	public static int verifyInt(String value) {
		try {
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			log.error("Score error: " + value + " is an invalid integer.");
			throw new ACException(Messages.INVALID_NUMERIC_VALUE, value);
		}
	}

	public static double getDoubleAttributeForced(XMLStreamReader xmlReader, String name) {
		return verifyDouble(getAttributeForced(xmlReader, name));
	}

	public static int getIntAttributeForced(XMLStreamReader xmlReader, String name) {
		return verifyInt(getAttributeForced(xmlReader, name));
	}

	/**
	 * Returns null both when the attribute is absent and when it isn't a number, so callers can't
	 * tell the two cases apart.
	 */
	public static Double getDoubleAttribute(XMLStreamReader xmlReader, String name) {
		Double result = null;
		String value = getAttribute(xmlReader, name);
		if (value != null) {
			try {
				result = Double.valueOf(value);
			} catch (NumberFormatException e) {
				// an unparsable value is treated as absent
			}
		}
		return result;
	}

	/**
	 * Only NumberFormatException from the conversion is translated into ACException. Other
	 * failures pass through unchanged.
	 */
	public static DataVal toDataVal(Variable var, String value) {
		try {
			return var.toDataVal(value);
		} catch (NumberFormatException e) {
			log.error("Score error: " + value + " is an invalid integer or double.");
			throw new ACException(Messages.INVALID_NUMERIC_VALUE, value);
		}
	}

	/**
	 * Variables with a value list use encodeConst and the others use encode. Both branches assign
	 * the result, so the initial NaN is never returned.
	 */
	public static double encode(Variable var, DataVal val) {
		double result = Double.NaN;
		Encoder encoder = var.getEncoder();
		if (!encoder.hasValueList()) {
			result = encoder.encode(val);
		} else {
			result = encoder.encodeConst(val);
		}
		return result;
	}

	public static double encode(Variable var, String val) {
		return encode(var, toDataVal(var, val));
	}

	public static boolean isValidValue(Variable var, DataVal val) {
		return var.getEncoder().isValidValue(val);
	}

	public static boolean isValidValue(Variable var, String val) {
		return var.getEncoder().isValidValue(toDataVal(var, val));
	}

	/**
	 * Always calls encode, even for variables with a value list, unlike encode above, which uses
	 * encodeConst in that case.
	 */
	public static double addValue(Variable var, DataVal val) {
		return var.getEncoder().encode(val);
	}

	public static double addValue(Variable var, String val) {
		return var.getEncoder().encode(toDataVal(var, val));
	}

	@Override
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {
		return null;
	}

	@Override
	public String getModelName() {
		return null;
	}
}
