/*
 * Reads a PMML TimeSeries element into its start time, its end time and the value attributes of
 * its TimeValue children, kept in document order. Both times default to the missing value from
 * MissingValue and stay that way when their attribute is absent or empty. Stream errors are logged
 * and rethrown as an ACException with the PMML parse error message.
 */
package com.qualara.ac.acpmml.model.timeseries;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class TimeSeries {
	private static final Logger LOGGER = Logger.getLogger(TimeSeries.class);

	private double startTime = MissingValue.getMissing();
	private double endTime = MissingValue.getMissing();
	private double[] timeValues = null;

	public TimeSeries() {
	}

	public void parseTimeSeries(PMMLTranslator translator,
			XMLStreamReader xmlReader) {
		// Does nothing unless the reader sits on a TimeSeries start tag; the times then stay
		// missing and timeValues stays null.
		if (xmlReader.isStartElement()
				&& xmlReader.getLocalName().equals("TimeSeries")) {
			try {
				String text = XMLHelper
						.getAttributeValue(xmlReader, "startTime");
				if (text != null && !text.isEmpty()) {
					startTime = PMMLTranslator.getDoubleAttributeForced(
							xmlReader, "startTime");
				}
				text = XMLHelper.getAttributeValue(xmlReader, "endTime");
				if (text != null && !text.isEmpty()) {
					endTime = PMMLTranslator.getDoubleAttributeForced(
							xmlReader, "endTime");
				}
				List<Double> doubleList = new ArrayList<Double>();
				boolean done = false;
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT
							&& tag.equals("TimeSeries")) {
						// The array is built only at the closing tag, so a stream error partway
						// through leaves timeValues null.
						timeValues = ACUtils.toDArray(doubleList);
						done = true;
					} else if (event == XMLStreamReader.START_ELEMENT
							&& tag.equals("TimeValue")) {
						// A TimeValue without a usable value attribute is skipped, so the array
						// can be shorter than the number of TimeValue elements.
						text = XMLHelper.getAttributeValue(xmlReader, "value");
						if (text != null && !text.isEmpty()) {
							double timeValue = PMMLTranslator
									.getDoubleAttributeForced(xmlReader,
											"value");
							doubleList.add(timeValue);
						}
					}

				}
			} catch (XMLStreamException e) {
				LOGGER.error("Score error: A XML stream exception thrown { " + e + "}");
				throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
			}
		}
	}
	

	public double getStartTime() {
		return startTime;
	}

	public double getEndTime() {
		return endTime;
	}

	public int getPeriod() {
		// The cast truncates the span toward zero; for example, start 1.0 and end 12.5 give 11.
		return (int)(endTime - startTime);
	}

	public double[] getTimeValues() {
		return timeValues;
	}

	@Override
	public String toString() {
		return "TimeSeries [startTime=" + startTime + ", endTime=" + endTime
				+ ", timeValues=" + Arrays.toString(timeValues) + "]";
	}
	
	
}
