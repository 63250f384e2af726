/*
 * Builds the list of FieldSummary objects from SAX start events and holds it in state inherited
 * from FieldSummaries. Each child attaches to the last FieldSummary added. Percentile and Category
 * go one level deeper, into the current Percentiles or DistributionSummary. Any element name not
 * handled here raises a SAXException, so each new element type needs its own branch. Serialization
 * is left to the superclass.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FieldSummariesSAXProcessor extends FieldSummaries 
implements SAXProcessor, ACSerializable {

	private static final long serialVersionUID = -7357202242011079252L;

	
	private final String XML_KEY_FieldSummaries = "FieldSummaries";
	private final String XML_KEY_FieldSummary = "FieldSummary";
	private final String XML_KEY_ContinuousStatisticsExt = "ContinuousStatisticsExt";
	private final String XML_KEY_DiscreteStatisticsExt = "DiscreteStatisticsExt";
	private final String XML_KEY_Percentiles = "Percentiles";
	private final String XML_KEY_Percentile = "Percentile";
	private final String XML_KEY_DistributionSummary = "DistributionSummary";
	private final String XML_KEY_Cluster = "Cluster";
	private final String XML_KEY_Category = "Category";
	
	private final String FIELDSUMMARIES_XML_PATH = "/StatXML//DataModel//DatasetSummaries//FieldSummaries";
	
	@Override
	public String getElementPath() {
		return FIELDSUMMARIES_XML_PATH;
	}
	
	@Override
	public void startElement(String qname, Attributes attributes)
			throws SAXException {
		// Creates a fresh list, replacing any earlier one; every later branch needs it to exist.
		if(qname.equals(XML_KEY_FieldSummaries)) {
			List<FieldSummary> fieldSummary = SAXUtility.createList();
			setFieldSummary(fieldSummary);
		}
		else if(qname.equals(XML_KEY_FieldSummary)) {
			getFieldSummary().add(SAXUtility.createInstance(attributes, FieldSummary.class));
		}
		else if(qname.equals(XML_KEY_ContinuousStatisticsExt)) {
			getFieldSummary().get(getFieldSummary().size()-1).setContinuousStatisticsExt(
					SAXUtility.createInstance(attributes, ContinuousStatisticsExt.class));
		}
		else if(qname.equals(XML_KEY_DiscreteStatisticsExt)) {
			getFieldSummary().get(getFieldSummary().size()-1).setDiscreteStatisticsExt(
					SAXUtility.createInstance(attributes, DiscreteStatisticsExt.class));
		}
		else if(qname.equals(XML_KEY_Percentiles)) {
			// Requires a ContinuousStatisticsExt on the current summary. The Percentile list is
			// created here so the Percentile branch has something to append to.
			getFieldSummary().get(getFieldSummary().size()-1).getContinuousStatisticsExt().setPercentiles(SAXUtility.createInstance(attributes, Percentiles.class));
			List<Percentile> percentile = SAXUtility.createList();
			getFieldSummary().get(getFieldSummary().size()-1).getContinuousStatisticsExt().getPercentiles().setPercentile(percentile);
		}
		else if(qname.equals(XML_KEY_Percentile)) {
			getFieldSummary().get(getFieldSummary().size()-1).getContinuousStatisticsExt().getPercentiles().getPercentile()
			.add(SAXUtility.createInstance(attributes, Percentile.class));
		}
		else if(qname.equals(XML_KEY_DistributionSummary)) {
			// The discrete extension takes precedence: if the summary has both, the
			// DistributionSummary goes to the discrete one, and if it has neither, the element is
			// dropped.
			if(getFieldSummary().get(getFieldSummary().size()-1).getDiscreteStatisticsExt() != null) {
				getFieldSummary().get(getFieldSummary().size()-1).getDiscreteStatisticsExt().setDistributionSummary(
						SAXUtility.createInstance(attributes, DistributionSummary.class));
			} else if(getFieldSummary().get(getFieldSummary().size()-1).getContinuousStatisticsExt() != null) {
				getFieldSummary().get(getFieldSummary().size()-1).getContinuousStatisticsExt().setDistributionSummary(
						SAXUtility.createInstance(attributes, DistributionSummary.class));
			}
		}
		else if(qname.equals(XML_KEY_Cluster)) {
			// Do nothing
		}
		else if(qname.equals(XML_KEY_Category)) {
			// Categories always go to the discrete extension's DistributionSummary. They therefore
			// require a DiscreteStatisticsExt whose DistributionSummary was set earlier.
			getFieldSummary().get(getFieldSummary().size()-1).getDiscreteStatisticsExt().getDistributionSummary().addCategory(SAXUtility.createInstance(attributes, Category.class));
		}
		else {
			// Any element name not matched above ends the parse here, which is why Cluster has an
			// explicit empty branch.
			throw new SAXException();
		}
	}

	@Override
	public void endElement(String qname, String value) {
	}


	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		return this;
	}


}
