/*
 * Reads a StatXML document from a container holding exactly one entry and builds a list of
 * DEResult records, one per variable index, holding role, missing fraction, coefficient of
 * variation and largest category percentage. parseInfo opens the stream, parseInformation walks to
 * each DataModel element, and parseDataModel hands each Field, FieldSummary,
 * ContinuousStatisticsExt and Category element to a compute method. The compute methods share the
 * deRes list and find a variable's record by a linear scan on its index. Element order matters:
 * statistics attach to the variable of the most recent FieldSummary, and a record must already
 * exist before a coefficient or category value can be stored in it.
 */
package com.qualara.ac.cluster.twostep.featureprepare;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DEStatXMLHandle {
	// The log reporter
	private static final Logger log = LogManager
			.getLogger(DEStatXMLHandle.class);

	/**
	 * Maps field names from the XML to the variable indices kept in each DEResult.
	 */
	VarList varList = null;

	// The settings
	TwoStepSettings settings = null;

	private ReadableContainer inputContainer = null;

	/**
	 * Stays null until parseInfo runs with continuous or categorical indices set in the settings;
	 * until then getDeRes returns null.
	 */
	List<DEResult> deRes = null;

	public DEStatXMLHandle(VarList varList, TwoStepSettings settings,
			ReadableContainer inputContainer) {
		this.varList = varList;
		this.settings = settings;
		this.inputContainer = inputContainer;
	}

	// step1: compute DataModel information including variable roles, missing
	// percentage, coefficient of variation and maximum category percentage
	public void parseInfo() {
		// With neither index array set, nothing is parsed and deRes stays null.
		if (settings.getContVarIndex() != null
				|| settings.getCatVarIndex() != null) {
			deRes = new ArrayList<DEResult>();

			ContainerReadEntry containerReadEntry = null; // contains the data
			// information
			InputStream inputStream = null;

			Set<String> keys = inputContainer.getEntriesSet();
			// Only a container with exactly one entry is read; with any other count inputStream is
			// still null when passed to the reader.
			if (keys.size() == 1) {
				String key = keys.iterator().next();

				containerReadEntry = inputContainer.getEntry(key);
				inputStream = containerReadEntry.getData(); // read StatXML file
				// inputStream
			}

			XMLStreamReader xmlR = createPMMLReader(inputStream);

			parseInformation(xmlR, deRes);
		}
	}

	/*
	 * Creates an XML stream reader over the given input stream
	 */
	private XMLStreamReader createPMMLReader(InputStream xmlInputStream) {
		XMLStreamReader xmlr = null;
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// do not resolve external entities
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,
					Boolean.FALSE);
			xmlr = factory.createXMLStreamReader(xmlInputStream, "UTF-8");
		} catch (Exception ex) {
			log.error("Parse DE error: Failed to create the XML stream reader.");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		}
		return xmlr;
	}

	// In the parsing process, move to the start element of the model to be used
	private void parseInformation(XMLStreamReader xmlr, List<DEResult> deRes) {
		// Runs only when the reader sits at the document start, as it does right after creation;
		// otherwise deRes is left empty.
		if (xmlr.getEventType() == XMLStreamConstants.START_DOCUMENT) {
			try {
				boolean finished = false;

				while (!finished) {
					int tagType = XMLHelper.nextTag(xmlr);
					String localName = xmlr.getLocalName();
					// The loop ends on the closing StatXML tag; every DataModel found before it is
					// parsed in full, so several DataModel blocks add to the same list.
					if ((tagType == XMLStreamConstants.END_ELEMENT)
							&& (localName.equals("StatXML"))) {
						finished = true;
						continue;
					}

					if ((tagType == XMLStreamConstants.START_ELEMENT)
							&& (localName.equals("DataModel"))) {
						parseDataModel(xmlr, deRes);
					}

				}
			} catch (Exception ex) {
				log.error("Parse DE error: A XML stream exception thrown { "
						+ ex + "}");
				throw new ACException(ACMessages.XML_PARSE_ERROR);
			}
		}
	}

	private void parseDataModel(XMLStreamReader xmlr, List<DEResult> deRes) {
		if (!xmlr.isStartElement()
				|| !xmlr.getLocalName().equals("DataModel")) {
			return;
		}

		try {
			// Index of the variable from the latest FieldSummary; the -1 start means
			// ContinuousStatisticsExt or Category elements seen before any FieldSummary are
			// dropped by the compute methods' varInd check.
			int curVarInd = -1;
			boolean finished = false;
			while (!finished) {
				XMLHelper.nextTag(xmlr);
				String localName = xmlr.getLocalName();
				// Returning on the closing DataModel tag leaves the reader there, so the next
				// nextTag call in parseInformation moves past it.
				if (xmlr.isEndElement() && (localName.equals("DataModel"))) {
					finished = true;
					return;
				}

				if (xmlr.isStartElement()) {
					if (localName.equals("Field")) {
						computeRole(xmlr, deRes);
					} else if (localName.equals("FieldSummary")) {
						curVarInd = computeMissingValue(xmlr, deRes);
					} else if (localName.equals("ContinuousStatisticsExt")) {
						computeCoefVariation(xmlr, deRes, curVarInd);
					} else if (localName.equals("Category")) {
						computeCategoryMaxPercentage(xmlr, deRes, curVarInd);
					}
				}

			}
		} catch (Exception ex) {
			log.error("Parse DE error: A XML stream exception thrown { " + ex
					+ "}");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		}
	}

	private void parseDescriptiveModel(XMLStreamReader xmlr,
			List<DEResult> deRes) {
		if (!xmlr.isStartElement()
				|| !xmlr.getLocalName().equals("DescriptiveModel")) {
			return;
		}

		try {
			String curFieldName = null;
			boolean calcCurField = false;

			boolean finished = false;
			while (!finished) {
				XMLHelper.nextTag(xmlr);
				String localName = xmlr.getLocalName();
				if (xmlr.isEndElement()
						&& (localName.equals("DescriptiveModel"))) {
					finished = true;
					return;
				}

				if (xmlr.isStartElement()) {
					if (localName.equals("UnivariateSummary")) {
						curFieldName = XMLHelper.getAttributeValue(xmlr,
								"field");
						calcCurField = true;
					} else if (calcCurField && localName.equals("Statistic")
							&& (varList.getVar(curFieldName).isCategorical())) {
						calcCurField = computeRMSSE(xmlr, deRes,
								varList.indexOf(curFieldName));
					}
				}

			}
		} catch (Exception ex) {
			log.error("Parse DE error: A XML stream exception thrown { " + ex
					+ "}");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		}
	}

	/**
	 * Sets the role on the named field's record, creating the record the first time the variable
	 * is seen, and returns the variable index.
	 */
	private int computeRole(XMLStreamReader xmlr, List<DEResult> deRes) {
		String fieldName = XMLHelper.getAttributeValue(xmlr, "name");
		VariableRole role = VariableRole.fromString(XMLHelper
				.getAttributeValue(xmlr, "role"));

		int varInd = varList.indexOf(fieldName);

		// find fieldName in deRes
		int ind = -1;
		if (deRes.size() > 0) {
			for (int i = 0; i < deRes.size(); i++) {
				if (deRes.get(i).getVar() == varInd) {
					ind = i;
					break;
				}
			}
		}

		if (ind >= 0) {
			deRes.get(ind).setRole(role);
		} else {
			DEResult tmp = new DEResult(varInd);
			tmp.setRole(role);
			deRes.add(tmp);
		}

		return varInd;
	}

	private int computeMissingValue(XMLStreamReader xmlr, List<DEResult> deRes) {
		String fieldName = XMLHelper.getAttributeValue(xmlr, "fieldName");
		int validCount = Integer.valueOf(XMLHelper.getAttributeValue(xmlr,
				"validCount"));
		int missingCount = Integer.valueOf(XMLHelper.getAttributeValue(xmlr,
				"missingCount"));

		// The missing share is a fraction of all counted cases, for example validCount 90 and
		// missingCount 10 give 10 / 100.0 = 0.1; a zero total keeps 0.0 instead of dividing by
		// zero.
		double missPercent = 0.0;
		if (validCount + missingCount > 0) {
			missPercent = (missingCount)
					/ ((double) validCount + missingCount);
		}

		int varInd = varList.indexOf(fieldName);

		// find fieldName in deRes
		int ind = -1;
		if (deRes.size() > 0) {
			for (int i = 0; i < deRes.size(); i++) {
				if (deRes.get(i).getVar() == varInd) {
					ind = i;
					break;
				}
			}
		}

		if (ind >= 0) {
			deRes.get(ind).setFeatureMisPercent(missPercent);
		} else {
			DEResult tmp = new DEResult(varInd);
			tmp.setFeatureMisPercent(missPercent);
			deRes.add(tmp);
		}

		// The returned index becomes curVarInd in parseDataModel, tying the statistics elements
		// that follow to this variable.
		return varInd;
	}

	// Cf = Std / mean;
	private void computeCoefVariation(XMLStreamReader xmlr,
			List<DEResult> deRes, int varInd) {
		// A missing coefficientVariation attribute leaves the record unchanged.
		if (XMLHelper.getAttributeValue(xmlr, "coefficientVariation") == null) {
			return;
		}

		double coefVariation = Double.valueOf(XMLHelper.getAttributeValue(xmlr,
				"coefficientVariation"));

		// find fieldName in deRes
		if (varInd >= 0) {
			if (deRes.size() > 0) {
				for (int i = 0; i < deRes.size(); i++) {
					if (deRes.get(i).getVar() == varInd) {
						deRes.get(i).setCoefVariation(coefVariation);
						break;
					}
				}
			}
		}
	}

	// Get maxCategoryPercent
	private void computeCategoryMaxPercentage(XMLStreamReader xmlr,
			List<DEResult> deRes, int varInd) {
		double percentage = Double.valueOf(XMLHelper.getAttributeValue(xmlr,
				"percentage"));

		// find fieldName in deRes
		if (varInd >= 0) {
			if (deRes.size() > 0) {
				for (int i = 0; i < deRes.size(); i++) {
					if (deRes.get(i).getVar() == varInd) {
						// Keeps a running maximum over all Category elements of the current
						// variable, for example percentages 20, 50 and 30 leave 50 stored when the
						// record started below 20.
						if (deRes.get(i).getMaxCategoryPercent() < percentage) {
							deRes.get(i).setMaxCategoryPercent(percentage);
						}
						break;
					}
				}
			}
		}
	}

	// Returns false once the RMSSE_ES statistic of the current field was found
	private boolean computeRMSSE(XMLStreamReader xmlr, List<DEResult> deRes,
			int varInd) {
		boolean deal = true;
		String name = XMLHelper.getAttributeValue(xmlr, "name");
		if (!name.equals("RMSSE_ES")) {
			return deal;
		}

		if (varInd >= 0) {
			deal = false;
			if (XMLHelper.getAttributeValue(xmlr, "value") == null) {
				return deal;
			}

			double rmsse = Double.valueOf(XMLHelper.getAttributeValue(xmlr,
					"value"));
			if (deRes.size() > 0) {
				for (int i = 0; i < deRes.size(); i++) {
					if (deRes.get(i).getVar() == varInd) {
						deRes.get(i).setExtImbalValue(rmsse);
						break;
					}
				}
			}
		}

		return deal;
	}

	public List<DEResult> getDeRes() {
		return deRes;
	}

}
