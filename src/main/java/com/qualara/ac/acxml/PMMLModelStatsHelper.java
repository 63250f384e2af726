/*
 * Writes PMML statistics elements through a StAX XMLStreamWriter. exportStatsForField walks the
 * continuous and categorical summaries by index and emits one or two UnivariateStats elements per
 * field, and these nest the Counts, NumericInfo or DiscrStats elements written by the smaller
 * helpers. Each helper opens its element, adds attributes through XMLHelper and closes it, so it
 * must be called while the writer is inside the intended parent. A negative count means "not
 * given", and a null writer means nothing is written.
 */
package com.qualara.ac.acxml;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.math.MissingValue;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PMMLModelStatsHelper {

	public static void exportCounts(XMLStreamWriter xmlWriter, double totalFreq, double missingFreq, double invalidFreq) throws XMLStreamException
	{
		// A negative total drops the whole Counts element, not just the attribute; callers pass -1
		// for missing or invalid counts to leave those attributes out.
		if (xmlWriter == null || totalFreq <0) {
			return;
		}
		
		xmlWriter.writeStartElement("Counts");
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "totalFreq", totalFreq);

		if (missingFreq >=0) {
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "missingFreq", missingFreq);
		}

		if (invalidFreq >=0) {
			XMLHelper.writeAttributeIfNotMissing(xmlWriter, "invalidFreq", invalidFreq);
		}			
		xmlWriter.writeEndElement();
	}
	
	public static void exportNumericInfo(XMLStreamWriter xmlWriter, double minimum, double maximum, double mean, double standardDeviation, double median, double interQuartileRange) throws XMLStreamException
	{
		if (xmlWriter == null) {
			return;
		}
		
		// Callers pass MissingValue.getMissing() for median and interquartile range so that
		// XMLHelper skips those attributes.
		xmlWriter.writeStartElement("NumericInfo");
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "maximum", maximum);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "mean", mean);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "minimum", minimum);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "standardDeviation", standardDeviation);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "median", median);
		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "interQuartileRange", interQuartileRange);
		xmlWriter.writeEndElement();
	}
	
	public static void exportDiscrStats(XMLStreamWriter xmlWriter, double[] sumFrqWts, String[] categoryValues) throws XMLStreamException
	{
		if (xmlWriter == null || sumFrqWts == null) {
			return;
		}
		
		xmlWriter.writeStartElement("DiscrStats");
		// write Array elements for sumFrqWts;
		XMLHelper.writeArrayElement(xmlWriter, sumFrqWts);

		if (categoryValues != null) {
			//Next, Array elements for categoryValues
			XMLHelper.writeArrayElement(xmlWriter, categoryValues);
		}

		xmlWriter.writeEndElement();
	}
	
	public static void exportUnivariateStatsForCovariate(XMLStreamWriter xmlWriter, String name, boolean weighted, double totalFreq, double min, double max, double mean, double standardDeviation) throws XMLStreamException
	{
		if (xmlWriter != null) {
			xmlWriter.writeStartElement("UnivariateStats");
			xmlWriter.writeAttribute("field", name);
			// The weighted element carries weighted="1" and always gets NumericInfo, while Counts
			// holds only totalFreq because -1 is passed for the other two counts.
			if (weighted) {
				xmlWriter.writeAttribute("weighted", "1");
				exportCounts(xmlWriter, totalFreq, -1, -1);
				exportNumericInfo(xmlWriter, min, max, mean, standardDeviation, MissingValue.getMissing(), MissingValue.getMissing());
			} else {
				exportCounts(xmlWriter, totalFreq, -1, -1);
				// Unweighted output writes NumericInfo only when max is above -1 or the deviation is
				// not negative, so passing -1 for the statistics gives a Counts-only element.
				if (max > -1 || standardDeviation >= 0) {
					exportNumericInfo(xmlWriter, min, max, mean, standardDeviation, MissingValue.getMissing(), MissingValue.getMissing());
				}
			}
			xmlWriter.writeEndElement();
		}
	}
	
	public static void exportUnivariateStatsForFactor(XMLStreamWriter xmlWriter, String fieldName, boolean weighted, double totalFreq, double[] counts) throws XMLStreamException
	{
		if (xmlWriter != null) {
			xmlWriter.writeStartElement("UnivariateStats");
			xmlWriter.writeAttribute("field", fieldName);
			// Weighted and unweighted factor elements differ only in the flag, the total and the
			// count array, and the counts go into DiscrStats without category labels.
			if (weighted) {
				xmlWriter.writeAttribute("weighted", "1");
			}
			exportCounts(xmlWriter, totalFreq, -1, -1);
			// For categorical field, no need to write discrete value labels. 
			exportDiscrStats(xmlWriter, counts, null);
			xmlWriter.writeEndElement();
		
		}

	}
	
	public static void exportStatsForField(XMLStreamWriter xmlWriter, boolean hasWeightedField, double totalFreq, double unWeightedTotalFreq, ContUniStats contUniStats, CatUniStats catUniStats ) throws XMLStreamException 
	{
		if (contUniStats !=null) {
			// The name, minimum, maximum, mean and deviation lists must be index-aligned, and each
			// must be at least as long as the name list, or get(i) throws
			// IndexOutOfBoundsException.
			for (int i=0; i<contUniStats.getFieldNames().size();i++) {
				// With a weight field, each field gets a weighted element with its statistics,
				// then an unweighted element with -1 statistics, which is Counts-only; for fields
				// a and b the order is a weighted, a, b weighted, b.
				if (hasWeightedField) {
					exportUnivariateStatsForCovariate(xmlWriter, contUniStats.getFieldNames().get(i), true, totalFreq, contUniStats.getFieldMinimums().get(i), contUniStats.getFieldMaximums().get(i), contUniStats.getFieldMeans().get(i), contUniStats.getFieldStdDevs().get(i));
					exportUnivariateStatsForCovariate(xmlWriter, contUniStats.getFieldNames().get(i), false, unWeightedTotalFreq, -1, -1, -1, -1);
				} else {
					exportUnivariateStatsForCovariate(xmlWriter, contUniStats.getFieldNames().get(i), false, unWeightedTotalFreq, contUniStats.getFieldMinimums().get(i), contUniStats.getFieldMaximums().get(i), contUniStats.getFieldMeans().get(i), contUniStats.getFieldStdDevs().get(i));
				}
			}
		}
		// Counts are read by position i from getCatUniStats, which relies on CatUniStats keeping
		// names and entries aligned.
		if (catUniStats != null) {
			for (int i=0; i<catUniStats.getFieldNames().size();i++) {
				if (hasWeightedField) {
				exportUnivariateStatsForFactor(xmlWriter, catUniStats.getFieldNames().get(i), true, totalFreq, ACUtils.toDArray(catUniStats.getCatUniStats().get(i).getCatValueWeightedNumbers()));
				}
				// The unweighted element is always written, using the unweighted total and the
				// unweighted counts.
				exportUnivariateStatsForFactor(xmlWriter, catUniStats.getFieldNames().get(i), false, unWeightedTotalFreq, ACUtils.toDArray(catUniStats.getCatUniStats().get(i).getCatValueNumbers()));
			}
		}
			
	}
		
}
