package com.qualara.ac.ebtspescore.base;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acpmml.translator.PMMLTranslator;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.ebtspe.i18n.Messages;
import com.qualara.ac.ebtspe.setting.TransformMethod;
import com.qualara.ac.ebtspescore.setting.CompareMethod;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Parse PatternXML file and update the metadata
 */
public class PatternXMLParse {
	private static final Logger log = LogManager.getLogger(PatternXMLParse.class);
	private ReadableContainer inputContainer = null;
	private VarList varList = null;
	private Map<Integer, String> et = null;
	private boolean isEVCategorical = false;
	private Map<Integer, String> ev_cat = null;
	private Map<Integer, double[]> ev_cont = null;
	private double[] ti_cutPoints = null;
	private List<Pattern> patterns = null;
	private TransformMethod transMethod = TransformMethod.NONE;

	private int idFieldInd = -1;
	private String idName = null;
	private int etFieldInd = -1;
	private String etName = null;
	private int evFieldInd = -1;
	private String evName = null;
	private boolean hasEvFields = true;
	private int tiFieldInd = -1;
	private String timeName = null;
	private boolean noFieldsElement = true;
	private boolean isDoValidation = false;
	// The largest event type code
	private int largestETcode = 0;

	/**
	 * Constructor for parse PatternXML file and validation the metadata
	 *
	 * @param inputContainer
	 *            input container
	 * @param varList
	 *            user meta data
	 */
	public PatternXMLParse(ReadableContainer inputContainer, VarList varList) {
		this(inputContainer, varList, false, true);
	}

	/**
	 * Constructor for parse PatternXML file (only get fields part) or the whole PMML file
	 *
	 * @param inputContainer
	 * @param varList
	 * @param onlyFields
	 * @param isValidation
	 */

	public PatternXMLParse(ReadableContainer inputContainer, VarList varList, boolean onlyFields,
			boolean isValidation) {
		isDoValidation = isValidation;

		this.inputContainer = inputContainer;
		this.varList = varList;
		// Parsing runs inside the constructor, so a constructed instance is always fully parsed
		// (and validated when isValidation is true), or the constructor has thrown.
		parser(onlyFields);
	}

	/**
	 * Constructor for parse PatternXML file (only get fields part) or the whole PMML file
	 *
	 * @param inputContainer
	 * @param varList
	 * @param onlyFields
	 */
	public PatternXMLParse(ReadableContainer inputContainer, VarList varList, boolean onlyFields) {
		this.inputContainer = inputContainer;
		this.varList = varList;

		parser(onlyFields);
	}

	/**
	 * Parser
	 *
	 * @param onlyFields
	 */
	private void parser(boolean onlyFields) {

		inputContainer.open();
		boolean hasPatternXML = false;
		// Only the first entry named exactly "PatternXML.xml" is read; the break at the end of the
		// loop body skips any later entries. A container with no such entry throws
		// SCORE_NO_VALID_PATTERN_XML.
		for (String entryName : inputContainer.getEntriesSet()) {
			if (!isPatternXML(entryName)) {
				continue;
			}
			hasPatternXML = true;
			try {
				InputStream is = ContainerUtils.getContainerEntry(inputContainer, entryName);
				XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
				// External entities are turned off so the XML cannot pull in outside content while
				// it is being read.
				xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(is, "UTF-8");
				while (xmlReader.hasNext()) {
					XMLHelper.nextTag(xmlReader);
					if (xmlReader.isStartElement()) {
						// This must be the PaternXML for ebtspe module
						String name = xmlReader.getLocalName();

						// Fields must come before the other elements, because parseEventType and
						// parseOneEventValue depend on hasEvFields and isEVCategorical, which
						// parseFields sets.
						if (name.equals("Fields")) {
							noFieldsElement = false;
							parseFields(xmlReader);

							// Only parse Fields part of the whole PMML file
							if (onlyFields) {
								break;
							}
						}

						if (!onlyFields) {
							if (name.equals("EventType")) {
								parseEventType(xmlReader);
							} else if (name.equals("EventValues")) {
								parseEventValue(xmlReader);
							} else if (name.equals("TimeInterval")) {
								parseTimeInterval(xmlReader);
							} else if (name.equals("Patterns")) {
								parsePatterns(xmlReader);
							}
						}
					}
				}
			} catch (XMLStreamException e) {
				e.printStackTrace();
			} catch (FactoryConfigurationError e) {
				e.printStackTrace();
			}
			break;
		}
		if (!hasPatternXML) {
			throw new ACException(Messages.SCORE_NO_VALID_PATTERN_XML);
		}
		IOUtils.close(new Closeable[] { inputContainer });

		// Validation runs before updateVarList. When validation is off, updateVarList runs even if
		// et is null and will throw a NullPointerException.
		if (isDoValidation) {
			if (!this.validation(onlyFields)) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}

		if (!onlyFields) {
			updateVarList();
		}
	}

	/**
	 * Parse the patterns part
	 *
	 * @param xmlReader
	 */
	private void parsePatterns(XMLStreamReader xmlReader) {
		try {
			String parentName = "Patterns";
			if (patterns == null) {
				patterns = new ArrayList<Pattern>();
			}

			// Get the size value of this tag
			int pNum = 0;
			String psize = XMLHelper.getAttributeValue(xmlReader, "size");
			if (psize != null) {
				// The size attribute is read into pNum, but the number of patterns actually added
				// depends only on the Pattern elements present.
				pNum = Integer.valueOf(psize);
			}

			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("Pattern")) {
						ParseOnePattern(xmlReader);
					}
				} else if (xmlReader.isEndElement()) {
					if (name.equals(parentName)) {
						break;
					}
				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Parse one pattern part
	 *
	 * @param xmlReader
	 */
	private void ParseOnePattern(XMLStreamReader xmlReader) {
		String pid = XMLHelper.getAttributeValue(xmlReader, "id");
		int id = -1;
		if (pid != null) {
			id = Integer.valueOf(pid);
		}

		String conf = XMLHelper.getAttributeValue(xmlReader, "confidence");
		double con = Double.NaN;
		if (conf != null) {
			con = Double.valueOf(conf);
		}

		String vsupport = XMLHelper.getAttributeValue(xmlReader, "vsupport");
		double vs = Double.NaN;
		if (vsupport != null) {
			vs = Double.valueOf(vsupport);
		}
		int[] patArray = null;
		try {
			String parentName = "Pattern";
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("Array")) {
						patArray = parseIntArray(xmlReader);

					}
				} else if (xmlReader.isEndElement()) {
					if (name.equals(parentName)) {
						// A pattern missing its confidence, its vsupport or an int Array is
						// silently dropped instead of failing the parse.
						if (!MissingValue.isMissing(con) && !MissingValue.isMissing(vs) && patArray != null) {
							// hasEvFields is captured at this point, which is why Fields has to be
							// parsed before Patterns.
							patterns.add(new Pattern(id, con, vs, patArray, hasEvFields));
						}
						break;
					}
				}
			}

		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Parse time interval part
	 *
	 * @param xmlReader
	 */
	private void parseTimeInterval(XMLStreamReader xmlReader) {
		int index = 0;
		int[] ids = null;
		double[] cuts = null;

		String trans = XMLHelper.getAttributeValue(xmlReader, "transformation");
		if (trans != null) {
			transMethod = TransformMethod.fromString(trans);
		}

		try {
			String parentName = "TimeInterval";
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("ID")) {
						// ID of time interval is the lower boundary value
						// so there is one ID more than CutPoints
						index = 1;
					} else if (name.equals("CutPoints")) {
						index = 2;
					} else if (name.equals("Array")) {
						if (index == 1) {
							ids = parseIntArray(xmlReader);
						} else if (index == 2) {
							cuts = parseDoubleArray(xmlReader);
						}
					}
				} else if (xmlReader.isEndElement()) {
					if (name.equals(parentName)) {
						// Check the ids array length
						if ((ids != null && cuts != null && ids.length - cuts.length == 1)) {
							ti_cutPoints = cuts;
						}
						break;
					}

				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Parse EventValue, check if EventValue is categorical or continuous and store the value
	 *
	 * @param xmlReader
	 */
	private void parseEventValue(XMLStreamReader xmlReader) {
		try {
			String parentName = "EventValues";
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("EventValue")) {
						parseOneEventValue(xmlReader);
					}
				} else if (xmlReader.isEndElement()) {
					if (name.equals(parentName)) {
						break;
					}

				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Parse one EventValue
	 *
	 * @param xmlReader
	 */
	private void parseOneEventValue(XMLStreamReader xmlReader) {
		int index = 0;
		int[] ids = null;
		String[] vals = null;
		double[] cuts = null;

		// Valid the eventTypeID value
		String et_id = XMLHelper.getAttributeValue(xmlReader, "eventTypeID");
		int et_ind = -1;
		if (et_id != null) {
			et_ind = Integer.valueOf(et_id);
		}

		try {
			String parentName = "EventValue";
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("ID")) {
						// If eventValue is continuous, then ID of time interval is the lower boundary value
						// so there is one ID more than CutPoints
						index = 1;
					} else if (name.equals("Values")) {
						index = 2;
					} else if (name.equals("CutPoints")) {
						index = 3;
					} else if (name.equals("Array")) {
						if (index == 1) {
							ids = parseIntArray(xmlReader);
						} else if (index == 2) {
							vals = parseStringArray(xmlReader);
						} else if (index == 3) {
							cuts = parseDoubleArray(xmlReader);
						}
					}
				} else if (xmlReader.isEndElement()) {
					if (name.equals(parentName)) {
						// isEVCategorical comes from the data's variable in Fields. A model whose
						// element kind does not match it (CutPoints for a categorical field,
						// Values for a continuous one) throws SCORE_INPUT_NOT_FIT_MODEL.
						if (isEVCategorical) {
							if (index == 3) {
								throw new ACException(Messages.SCORE_INPUT_NOT_FIT_MODEL);
							}
							if (ev_cat == null) {
								ev_cat = new HashMap<Integer, String>();
							}
							if ((ids != null && vals != null && ids.length == vals.length)) {
								for (int i = 0; i < ids.length; i++) {
									// Every EventValue element merges into the same ev_cat map, so
									// if an id appears twice, the later value overwrites the
									// earlier one.
									ev_cat.put(ids[i], vals[i]);
								}
							}
						} else {
							if (index == 2) {
								throw new ACException(Messages.SCORE_INPUT_NOT_FIT_MODEL);
							}
							if (ev_cont == null) {
								ev_cont = new HashMap<Integer, double[]>();
							}
							// Continuous cut points are keyed by eventTypeID. An element with no
							// eventTypeID, or with mismatched lengths, is skipped. In that case
							// ev_cont can be empty yet non-null and still pass validation.
							if (et_ind >= 0 && (ids != null && cuts != null && ids.length - cuts.length == 1)) {
								ev_cont.put(et_ind, cuts);
							}
						}
						break;
					}
				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Parse EventType
	 *
	 * @param xmlReader
	 */
	private void parseEventType(XMLStreamReader xmlReader) {

		try {
			String parentName = "EventType";
			int index = 0;
			int[] ids = null;
			String[] vals = null;
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("ID")) {
						index = 1;
					} else if (name.equals("Values")) {
						index = 2;
					} else if (name.equals("Array")) {
						if (index == 1) {
							ids = parseIntArray(xmlReader);
						} else if (index == 2) {
							vals = parseStringArray(xmlReader);
						}
					}
				} else if (xmlReader.isEndElement()) {
					if (name.equals(parentName)) {
						if ((ids != null && vals != null && ids.length == vals.length)) {
							// et is replaced on each EventType element. If the ids and values
							// lengths differ, any earlier map is kept.
							et = new HashMap<Integer, String>();
							for (int i = 0; i < ids.length; i++) {
								et.put(ids[i], vals[i]);
							}
						}

						break;
					}

				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Parse Fields and it must be in the first place
	 *
	 * @param xmlReader
	 */
	private void parseFields(XMLStreamReader xmlReader) {
		String parentName = "Fields";
		idName = XMLHelper.getAttributeValue(xmlReader, "id");
		if (idName != null) {
			// An index of -1 means the field is absent from the new data. validation turns that
			// into METADATA_VAR_IS_MISSING.
			idFieldInd = varList.indexOf(idName);
		}

		etName = XMLHelper.getAttributeValue(xmlReader, "type");
		if (etName != null) {
			etFieldInd = varList.indexOf(etName);
		}

		// value is optional. If not given, it means the event values should be ignored
		evName = XMLHelper.getAttributeValue(xmlReader, "value");
		if (evName != null) {
			evFieldInd = varList.indexOf(evName);

			if (evFieldInd >= 0) {
				this.isEVCategorical = varList.getVar(evName).isCategorical();
			}

		} else {
			// When no value attribute is given, event values are ignored and the field does not
			// have to exist in the data.
			hasEvFields = false;
		}
		timeName = XMLHelper.getAttributeValue(xmlReader, "time");
		if (timeName != null) {
			tiFieldInd = varList.indexOf(timeName);
		}
	}

	/**
	 * If the entry name is "PatternXML.xml"
	 * 
	 * @param entryName
	 * @return true=PatternXML, false=not PatternXML
	 */
	private boolean isPatternXML(String entryName) {
		return entryName != null && entryName.equals("PatternXML.xml");
	}

	/**
	 * Parse Array's values as double type array
	 *
	 * @param xmlReader
	 * @return double arrays
	 */
	private double[] parseDoubleArray(XMLStreamReader xmlReader) {
		double[] doubleValues = null;
		String n = XMLHelper.getAttributeValue(xmlReader, "n");
		String type = XMLHelper.getAttributeValue(xmlReader, "type");
		if ("real".equals(type)) {
			String[] strValues = PMMLTranslator.parseArray(xmlReader);
			// A mismatched n is only logged; the actual element count is what gets used. An Array
			// whose type is not "real" returns null.
			if ((null != n) && (Integer.valueOf(n) != strValues.length)) {
				log.debug("Score info: n is not equal to the length of Array");
			}
			doubleValues = new double[strValues.length];
			for (int i = 0; i < strValues.length; i++) {
				doubleValues[i] = Double.valueOf(strValues[i]).doubleValue();
			}
		}
		return doubleValues;
	}

	/**
	 * Parse Array's values as int type array
	 *
	 * @param xmlReader
	 * @return integer array
	 */

	private int[] parseIntArray(XMLStreamReader xmlReader) {
		int[] intValues = null;
		String n = XMLHelper.getAttributeValue(xmlReader, "n");
		String type = XMLHelper.getAttributeValue(xmlReader, "type");
		if ("int".equals(type)) {
			String[] strValues = PMMLTranslator.parseArray(xmlReader);
			if ((null != n) && (Integer.valueOf(n) != strValues.length)) {
				log.debug("Score info: n is not equal to the length of Array");
			}
			intValues = new int[strValues.length];
			for (int i = 0; i < strValues.length; i++) {
				intValues[i] = Integer.valueOf(strValues[i]).intValue();
			}
		}
		return intValues;
	}

	/**
	 * Parse Array's values as string type array
	 * 
	 * @param xmlReader
	 * @return String array
	 */
	private String[] parseStringArray(XMLStreamReader xmlReader) {
		String[] stringValues = null;
		String n = XMLHelper.getAttributeValue(xmlReader, "n");
		String type = XMLHelper.getAttributeValue(xmlReader, "type");
		if ("string".equals(type)) {
			stringValues = PMMLTranslator.parseArray(xmlReader);
			if ((null != n) && (Integer.valueOf(n) != stringValues.length)) {
				log.debug("Score info: n is not equal to the length of Array");
			}
		}
		return stringValues;
	}

	/**
	 * Check some of the value, and if successful, return true
	 *
	 * @param onlyFields
	 *            ,true only parse the field part
	 * @return true=check success
	 */
	private boolean validation(boolean onlyFields) {
		boolean res = true;

		// A missing Fields element throws right away, whatever onlyFields is set to.
		if (noFieldsElement) {
			throw new ACException(Messages.SCORE_NO_FIELDS_ELEMENT);
		}

		if (!onlyFields) {
			if (et == null || et.size() == 0) {
				log.error("Pattern XML fail, Event type is empty");
				res = false;
			}

			// For event value, If hasEvFields is true (which means the Fields' value is set)
			// then the EventValue should not be empty
			if (hasEvFields) {
				if (isEVCategorical) {
					if (ev_cat == null || ev_cat.size() == 0) {
						log.error("Pattern XML fail, Event value is empty or not fit the new data");
						res = false;
					}
				} else {
					if (ev_cont == null) {
						log.error("Pattern XML fail, Event value is empty or not fit the new data");
						res = false;
					}
				}
			}

			if (ti_cutPoints == null) {
				log.error("Pattern XML fail, Time Interval is empty");
				res = false;
			}
			if (patterns == null || patterns.size() == 0) {
				log.error("Pattern XML fail, patterns is empty");
				res = false;
			}
		}

		// The id, type and time fields are mandatory; value is only required when it is given in Fields

		if (idFieldInd < 0) {
			log.error("New data not fit the EBTS model");
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, idName);
		}

		if (etFieldInd < 0) {
			log.error("New data not fit the EBTS model");
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, etName);
		}
		if (!varList.getVar(etFieldInd).isCategorical()) {
			throw new ACException(Messages.SCORE_EVENT_TYPE_NOT_CAT, etName);
		}

		if (tiFieldInd < 0) {
			log.error("New data not fit the EBTS model");
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, timeName);
		}

		if (hasEvFields) {
			if (evFieldInd < 0) {
				throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, evName);
			}
		}

		// The max pattern length should be larger than 1
		if (!onlyFields && getMaxPatternLength() < 2) {
			log.error("All patterns length is 1, stop");
			throw new ACException(Messages.SCORE_ALL_PATTERN_LENGTH_1);
		}

		return res;
	}

	/**
	 * Update metadata for the EventType and EventValue if categorical
	 */
	private void updateVarList() {
		Variable etVar = varList.getVar(etFieldInd);

		List<Integer> keys = new ArrayList<Integer>(et.keySet());
		final HashMap<DataVal, Integer> valuesMapa = new HashMap<DataVal, Integer>();
		// Codes are iterated in ascending order so that largestETcode ends up as the maximum key.
		// Each event type string maps back to its own integer code, not to its position.
		Collections.sort(keys);

		for (Integer one : keys) {
			if (one > largestETcode) {
				largestETcode = one;
			}
			valuesMapa.put(new StringVal(et.get(one)), one);
		}
		etVar.setEncoder(new CategoricalEncoder() {
			{
				valuesMap = valuesMapa;
				isValidValuesEmpty = false;
			}
		});

		// This part also has constrain for the EventValue
		if (isEVCategorical) {
			Variable evVar = varList.getVar(evFieldInd);
			List<Integer> evkeys = new ArrayList<Integer>(ev_cat.keySet());
			// The event value encoder receives the values ordered by ascending id, so an encoder
			// index matches the sorted id order rather than the raw ids.
			Collections.sort(evkeys);
			List<DataVal> evvalues = new ArrayList<DataVal>();
			for (Integer one : evkeys) {
				evvalues.add(new StringVal(ev_cat.get(one)));

			}

			evVar.setEncoder(new CategoricalEncoder(evvalues));
		}
	}

	/**
	 * Get ti_field_index
	 *
	 * @return ti_field_index
	 */
	public int getTiFieldInd() {
		return tiFieldInd;
	}

	/**
	 * Get Transform method
	 *
	 * @return transform method
	 */
	public TransformMethod getTransMethod() {
		return transMethod;
	}

	/**
	 *
	 * @return id_field_index
	 */
	public int getIdFieldInd() {
		return idFieldInd;
	}

	/**
	 *
	 * @return et_field_index
	 */
	public int getEtFieldInd() {
		return etFieldInd;
	}

	/**
	 *
	 * @return ev_field_index
	 */
	public int getEvFieldInd() {
		return evFieldInd;
	}

	/**
	 * Get patterns
	 *
	 * @return Patterns
	 */
	public List<Pattern> getPatterns() {
		return patterns;
	}

	/**
	 * Get sorted patterns, Only those patterns with length > 1 will be returned
	 *
	 * @param method
	 * @return sorted pattern list
	 */
	public List<Pattern> getSortedPatterns(final CompareMethod method) {
		// Length-1 patterns are excluded before sorting. The result is a new list, so the stored
		// patterns keep their order.
		List<Pattern> res = new ArrayList<Pattern>();
		for (Pattern one : patterns) {
			if (one.length() <= 1) {
				continue;
			}
			res.add(one);
		}
		Collections.sort(res, new Comparator<Pattern>() {
			@Override
			public int compare(Pattern o1, Pattern o2) {
				return o1.compare(o2, method);
			}
		});
		return res;

	}

	/**
	 * Get the longest length of the patterns
	 *
	 * @return the longest pattern length
	 */
	public int getMaxPatternLength() {
		int res = 0;
		// Returns 0 when patterns is empty, and throws a NullPointerException when patterns was
		// never parsed.
		for (Pattern one : patterns) {
			if (one.length() > res) {
				res = one.length();
			}
		}
		return res;
	}

	/**
	 * Get Event types
	 *
	 * @return event types
	 */
	public Map<Integer, String> getEt() {
		return et;
	}

	/**
	 * Check if event value is categorical or continuous
	 *
	 * @return true=categorical
	 */
	public boolean isEVCategorical() {
		return isEVCategorical;
	}

	/**
	 * Check if has EventValue fields(in Fields)
	 */
	public boolean hasEvFields() {
		return hasEvFields;
	}

	/**
	 * Get if event value is categorical as hash map
	 *
	 * @return event value categorical
	 */
	public Map<Integer, String> getEv_cat() {
		return ev_cat;
	}

	/**
	 * Get if event value is continuous as hash map
	 *
	 * @return event value continuous
	 */
	public Map<Integer, double[]> getEv_cont() {
		return ev_cont;
	}

	/**
	 * Get time interval
	 *
	 * @return time interval
	 */
	public double[] getTi_cutPoints() {
		return ti_cutPoints;
	}

	/**
	 * Get the largest Event Type code
	 *
	 * @return max event type code
	 */
	public int getLargestETcode() {
		return largestETcode;
	}

}
