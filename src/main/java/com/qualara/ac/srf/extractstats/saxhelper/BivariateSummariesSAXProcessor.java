/*
 * Builds a list of BivariateSummary objects from SAX start events and keeps the whole tree in the
 * state inherited from BivariateSummaries. Each element is attached to the most recently added
 * parent. Statistic and ModelTestStats go to the last summary, and TTest, ChiTest and FTest go to
 * the last ModelTestStats of that summary. The BivariateSummaries element must arrive first,
 * because it creates the list that the later branches append to. Serialization is left entirely to
 * the superclass.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class BivariateSummariesSAXProcessor extends BivariateSummaries 
implements SAXProcessor, ACSerializable {

	private static final long serialVersionUID = -4940267255124284379L;

	
	private final String XML_KEY_BivariateSummaries = "BivariateSummaries";
	private final String XML_KEY_BivariateSummary = "BivariateSummary";
	private final String XML_KEY_Statistic = "Statistic";
	private final String XML_KEY_ModelTestStats = "ModelTestStats";
	private final String XML_KEY_TTest = "TTest";
	private final String XML_KEY_FTest = "FTest";
	private final String XML_KEY_ChiTest = "ChiTest";
	
	private final String BIVARIATESUMMARIES_XML_PATH = "/StatXML//DescriptiveModel//BivariateSummaries";
	
	@Override
	public String getElementPath() {
		return BIVARIATESUMMARIES_XML_PATH;
	}

	@Override
	public void startElement(String qname, Attributes attributes)
			throws SAXException {
		// Replaces any earlier list, so a second BivariateSummaries element starts the collection
		// over.
		if(qname.equals(XML_KEY_BivariateSummaries)) {
			List<BivariateSummary> bivariateSummary = SAXUtility.createList();
			setBivariateSummary(bivariateSummary);
		}
		else if(qname.equals(XML_KEY_BivariateSummary)) {
			// Each new summary gets its own empty Statistic and ModelTestStats lists here, so
			// those elements can only be appended after a BivariateSummary has started.
			getBivariateSummary().add(SAXUtility.createInstance(attributes, BivariateSummary.class));
			List<Statistic> statistic = SAXUtility.createList();
			getBivariateSummary().get(getBivariateSummary().size()-1).setStatistic(statistic);
			List<ModelTestStats> modelTestStats = SAXUtility.createList();
			getBivariateSummary().get(getBivariateSummary().size()-1).setModelTestStats(modelTestStats);
		}
		else if(qname.equals(XML_KEY_Statistic)) {
			getBivariateSummary().get(getBivariateSummary().size()-1).getStatistic().add(
					SAXUtility.createInstance(attributes, Statistic.class));
		}
		else if(qname.equals(XML_KEY_ModelTestStats)) {
			getBivariateSummary().get(getBivariateSummary().size()-1).getModelTestStats().add(
					SAXUtility.createInstance(attributes, ModelTestStats.class));
		}
		else if(qname.equals(XML_KEY_TTest)) {
			// Targets the last ModelTestStats of the last summary. A second TTest inside the same
			// ModelTestStats overwrites the first, and the same holds for ChiTest and FTest below.
			getBivariateSummary().get(getBivariateSummary().size()-1).getModelTestStats().get(getBivariateSummary().get(getBivariateSummary().size()-1).getModelTestStats().size()-1).
			settTest(SAXUtility.createInstance(attributes, TTest.class));
		}
		else if(qname.equals(XML_KEY_ChiTest)) {
			getBivariateSummary().get(getBivariateSummary().size()-1).getModelTestStats().get(getBivariateSummary().get(getBivariateSummary().size()-1).getModelTestStats().size()-1).
			setChiTest(SAXUtility.createInstance(attributes, ChiTest.class));
		}
		else if(qname.equals(XML_KEY_FTest)) {
			getBivariateSummary().get(getBivariateSummary().size()-1).getModelTestStats().get(getBivariateSummary().get(getBivariateSummary().size()-1).getModelTestStats().size()-1).
			setfTest(SAXUtility.createInstance(attributes, FTest.class));
		}
	}

	/**
	 * Nothing happens on close: nesting is tracked only by which element was appended last, and
	 * element names not matched above are ignored.
	 */
	@Override
	public void endElement(String qname, String value) {
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Returns this same instance once the superclass has filled its state.
		super.readObject(dataInput);
		return this;
	}

}
