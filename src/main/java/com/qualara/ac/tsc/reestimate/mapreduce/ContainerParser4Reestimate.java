/*
 * Reads a time-series model container once, at construction: it opens the container, loads the
 * required TSDPOutput.json and then datamodel.xml, streams model XML entries only when a data
 * model was found, and closes the container. Each model XML is scanned with StAX from its
 * TimeSeriesModel element. The bestFit attribute decides whether the MiningSchema predictors go to
 * the ARIMA target map or the ES target list. In re-estimate mode, ES trend/season types and ARIMA
 * orders, predictor transfer settings and outliers are gathered into shared fields, including one
 * seasons array that both model kinds write. Getters expose the results, and updateFieldName can
 * later re-encode every collected name against a new TSDP output and variable list.
 */
package com.qualara.ac.tsc.reestimate.mapreduce;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tsc.base.TSUtils;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.BFSharedConst.OutlierType;
import com.qualara.ac.tsc.output.TrendSeasonType;
import com.qualara.ac.tsc.reestimate.settings.CommonClass;
import com.qualara.ac.tsc.reestimate.settings.CommonClass.OutlierPoints;
import com.qualara.ac.tsc.reestimate.settings.CommonClass.TargetPre;
import com.qualara.ac.tsc.reestimate.settings.ReestimateARIMASetting;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.settings.ArimaVarParameter;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * parse the container: including TSDPOutput, datamodel.xml and all model xml
 */
public class ContainerParser4Reestimate {

	/**
	 * Opened and closed entirely inside the constructor's call to parser, so no later method reads
	 * from it.
	 */
	private ReadableContainer inputContainer = null;
	private TSDPOutput tsdpOutput = null;
	private DataModel dataModel = null;

	// for both ES and ARIMA Model
	private boolean parse4Reestimate = false;
	/**
	 * The constructor sets this to the negation of parse4Reestimate, so exactly one of the two
	 * flags is true while parsing runs.
	 */
	private boolean parse4ReestimateSimple = false;
	// for ES Model to parse only Target list
	private List<String> esModels = new ArrayList<String>();

	/**
	 * ES trend and seasonal types mapped to the targets having them
	 **/
	private Map<List<TrendSeasonType>, List<String>> esTrendSeasonType = new HashMap<List<TrendSeasonType>, List<String>>();
	// to indicate whether the settings of ES model has been parsed
	private boolean isParsedType = false;
	// ES model trans
	private BFSharedConst.TSFunctionType esTrans = BFSharedConst.TSFunctionType.kNone;
	// ES: Seasonal length and second seasonal length,
	// and ARIMA model: seasonal length and second seasonal length;
	// seasonal[0] for seasonal, seasonal[1] for secondSeasonal
	private int[] seasons = new int[2]; 

	// for ARIMA Model, target and its predictor list
	private Map<String, ArrayList<String>> arimaModels = new HashMap<String, ArrayList<String>>();

	// for ARIMA Model
	private ReestimateARIMASetting arimaSetting = null;

	/**
	 * True when TSDPOutput.json was loaded but datamodel.xml was absent; in that case no model XML
	 * is read and all model collections stay empty.
	 */
	private boolean isOnlyTsdp = false;
	// for check if the model has importance or not
	private boolean hasImportance = false;

	/**
	 * All parsing happens here, so a missing TSDPOutput.json surfaces as an unchecked ACException
	 * from the constructor.
	 */
	public ContainerParser4Reestimate(ReadableContainer inputContainer, boolean isParse4Reestimate) {
		super();
		this.inputContainer = inputContainer;
		this.parse4Reestimate = isParse4Reestimate;
		if (!this.parse4Reestimate) {
			this.parse4ReestimateSimple = true;
		}
		// Seasonal lengths start at 1 and are overwritten only by positive periods or season
		// lengths read from model XML. The last model parsed wins, because ES and ARIMA models
		// share this array.
		this.seasons[0] = 1;
		this.seasons[1] = 1;
		parser();
	}

	/**
	 * TSDP is parsed first because it is the mandatory entry. Model XMLs are visited only after a
	 * data model exists, since updateFieldName later needs that data model's variable list.
	 */
	private void parser() {
		inputContainer.open();
		parseTSDPOutput();
		parseDataModel();
		if (dataModel != null) {
			parseTSModels();
		}
		if (tsdpOutput != null && dataModel == null) {
			this.isOnlyTsdp = true;
		}
		IOUtils.close(inputContainer);
	}

	public TSDPOutput getTsdpOutput() {
		return tsdpOutput;
	}

	public List<String> getEsModelTargetList() {
		return this.esModels;
	}
	
	/**
	 * Returns a fresh copy of the key set, unlike getArimaModel and getEsModelTargetList, which
	 * hand out the live internal collections.
	 */
	public List<String> getArimaModelTargetList() {
		return new ArrayList<>(this.arimaModels.keySet());
	}

	public Map<String, ArrayList<String>> getArimaModel() {
		return this.arimaModels;
	}

	public boolean hasEsModel() {
		return this.esModels.size() > 0 ? true : false;
	}

	public boolean hasArimaModel() {
		return this.arimaModels.size() > 0 ? true : false;
	}

	private void parseDataModel() {
		// A missing entry leaves dataModel null, which later marks the parser as TSDP-only rather
		// than failing.
		ContainerReadEntry ent = inputContainer.getEntry("datamodel.xml");
		InputStream is = null;

		if (ent != null && ent.getData() != null) {
			is = ent.getData();
			dataModel = ScoreUtils.parseDataModel(is);
		} else if (!parse4Reestimate && !this.parse4ReestimateSimple) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
	}

	private void parseTSDPOutput() {
		// Absence of this entry, or of its data, always throws INVALID_INPUT_CONTAINER.
		ContainerReadEntry ent = inputContainer.getEntry("TSDPOutput.json");
		InputStream is = null;

		if (ent != null && ent.getData() != null) {
			is = ent.getData();
			// The mode flags pick which TSDPOutput constructor overload reads the stream.
			if (!parse4Reestimate && !this.parse4ReestimateSimple) {
				tsdpOutput = new TSDPOutput(is, true, true);
			} else {
				tsdpOutput = new TSDPOutput(is, true);
			}
			IOUtils.close(is);
		} else {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
	}

	// get all the model xml information
	private void parseTSModels() {
		// Only entries whose names start with a digit and end in ".xml" are considered, and of
		// those, names ending in ".es.xml" are skipped.
		for (String entryName : inputContainer.getEntriesSet()) {
			if (!isModelXML(entryName)) {
				continue;
			}

			if (!isESModel(entryName)) {
				InputStream is = null;
				try {
					is = ContainerUtils.getContainerEntry(inputContainer, entryName);
					XMLInputFactory factory = XMLInputFactory.newInstance();
					// no DTDs or external entities in model xml
					factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
					factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
					// A new factory with DTD and external-entity support disabled is built for
					// each entry, and the reader decodes the entry as UTF-8.
					XMLStreamReader xmlReader = factory.createXMLStreamReader(is, "UTF-8");

					// A fresh reader sits at START_DOCUMENT. findElement then advances to the
					// TimeSeriesModel start tag, leaving the reader there so its attributes can be
					// read, or gives up at </PMML>.
					if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT 
							&& findElement(xmlReader,"TimeSeriesModel","PMML")) {
						// The target name is the entry name without its ".xml" suffix; for
						// example, "17.xml" yields "17".
						parseESARIMAModel(xmlReader, entryName.substring(0, entryName.length() - 4));
					}

					xmlReader.close();
					IOUtils.close(is);
				} catch (XMLStreamException | FactoryConfigurationError e) {
					// An entry that fails to parse as XML is skipped, and the loop moves on to the
					// next entry.
					continue;
				}
			}
		}
	}

	/**
	 * True only for a non-null name ending in ".es.xml".
	 */
	private boolean isESModel(String entryName) {
		return entryName == null || !entryName.endsWith(".es.xml") ? false : true;
	}

	/**
	 * Entry names must be non-empty, since the first character is read directly.
	 */
	private boolean isModelXML(String entryName) {
		return Character.isDigit(entryName.charAt(0)) && entryName.endsWith(".xml") ? true : false;
	}

	// parse both ES and ARIMA
	private void parseESARIMAModel(XMLStreamReader xmlReader, String targetName) {
		// bestFit must be read before the loop advances, while the reader is still on the
		// TimeSeriesModel start tag.
		boolean isArima = false;
		String bestFit = XMLHelper.getAttributeValue(xmlReader, "bestFit");

		if (bestFit != null && bestFit.equals("ARIMA")) {
			isArima = true;
		}

		String parentName = "TimeSeriesModel";
		List<String> predictor = new ArrayList<String>();

		try {
			// Walks tags until </TimeSeriesModel>. Children of skipped elements are still visited,
			// because the loop only moves tag by tag.
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();

				if (xmlReader.isStartElement()) {

					// Both branches return at once, so later elements of this model are not seen;
					// a target lands in esModels only if its MiningSchema comes before
					// ExponentialSmoothing.
					if (name.equals("ExponentialSmoothing")) {
						// only parse for re-estimate
						if (this.parse4Reestimate) {
							// The transformation is taken only from the first ES model met and is
							// shared by every ES target.
							if (!this.isParsedType) {
								this.isParsedType = true;
								String esTran = XMLHelper.getAttributeValue(xmlReader, "transformation");

								if (esTran != null && BFSharedConst.TSFunctionType.fromString(esTran) != null) {
									this.esTrans = BFSharedConst.TSFunctionType.fromString(esTran);
								}
							}
							parseESModelType(xmlReader, targetName);
							return;
						} else {
							return;
						}

					} else if (name.equals("ARIMA")) {
						// Outside re-estimate mode the loop just continues into the ARIMA
						// children, which is how a nested FinalPredictorValues reaches the branch
						// further down.
						if (this.parse4Reestimate) {
							parseARIMAModelSetting(xmlReader, targetName);
						} else {
							continue;
						}

					} else if (name.equals("MiningSchema")) {
						// Each model's MiningSchema overwrites hasImportance, so after parsing it
						// reflects the last model whose schema was read.
						hasImportance = parseMiningSchema(xmlReader, predictor);
						if (isArima) {
							// predictor was created as an ArrayList, so the cast holds. This same
							// list object is what parseARIMAModelSetting later fetches, so a
							// MiningSchema after the ARIMA element leaves that model's predictor
							// effects unregistered.
							arimaModels.put(targetName, (ArrayList<String>) predictor);
						} else {
							esModels.add(targetName);
						}
					} else if (!this.parse4Reestimate && name.equals("FinalPredictorValues")) {
						// Outside re-estimate mode a setting object may be created here solely to
						// carry the lag-data output flag.
						if ( arimaSetting == null ) {
							arimaSetting = new ReestimateARIMASetting();
						}
						
						arimaSetting.isOutputLagData = true;
					}
				} else if (xmlReader.isEndElement() && name.equals(parentName)) {
					// return while reach </TimeSeriesModel>
					return;
				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Returns true with the reader positioned on the matching start tag. It returns false when the
	 * parent's end tag or the end of input comes first, or when reading fails.
	 */
	private boolean findElement(XMLStreamReader xmlReader, String elementName, String parentName) {
		boolean found = false;
		try {
			while(xmlReader.hasNext()){
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				
				if (xmlReader.isStartElement()) {
					if(name.equals(elementName)){
						found = true;
						break;
					}
				} else if (xmlReader.isEndElement() && name.equals(parentName)) {
					break;
				}
			}
		} catch (XMLStreamException e) {
		}
		return found;
	}
	
	// collect the active fields and report whether any field has importance
	private boolean parseMiningSchema(XMLStreamReader xmlReader, List<String> predictor) {
		boolean result = false;
		String parentName = "MiningSchema";

		try {
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("MiningField")) {
						String varName = XMLHelper.getAttributeValue(xmlReader, "name");
						String usageType = XMLHelper.getAttributeValue(xmlReader, "usageType");

						// A field with no usageType, or with usageType "active", becomes a
						// predictor. Every MiningField, whatever its usage, can still set the
						// importance flag.
						if (usageType == null || usageType.equals("active")) {
							predictor.add(varName);
						}
						// After one non-empty importance attribute is seen, the rest are not
						// checked.
						if (!result) {
							String importance = XMLHelper.getAttributeValue(xmlReader, "importance");
							if (importance != null && !importance.isEmpty()) {
								result = true;
							}
						}
					}
				} else if (xmlReader.isEndElement() && name.equals(parentName)) {
					break;
				}
			}
		} catch (XMLStreamException e) {
		}
		return result;
	}

	/**
	 * Collects the trend type, the first seasonal type and the second seasonal type until
	 * </ExponentialSmoothing>. Seasonal elements inside an Extension count as the second season;
	 * for example, a model with no Trend_ExpoSmooth and no seasonality is filed under [none, none,
	 * none].
	 */
	private void parseESModelType(XMLStreamReader xmlReader, String targetName) {
		String parentName = "ExponentialSmoothing";

		try {
			// estype[] 0 for trend, 1 for seasonal, 2 for secondSeasonal
			TrendSeasonType[] estype = { TrendSeasonType.none, TrendSeasonType.none, TrendSeasonType.none };
			boolean isSecondSeason = false;
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();

				if (xmlReader.isStartElement()) {
					if (name.equals("Trend_ExpoSmooth")) {
						String trend = XMLHelper.getAttributeValue(xmlReader, "trend");

						if (trend != null) {
							estype[0] = TrendSeasonType.fromString(trend);
						}
					} else if (name.equals("Seasonality_ExpoSmooth")) {
						String type = XMLHelper.getAttributeValue(xmlReader, "type");

						if (type != null) {
							if (isSecondSeason) {
								estype[2] = TrendSeasonType.fromString(type);
							} else {
								estype[1] = TrendSeasonType.fromString(type);
							}
						}

						String period = XMLHelper.getAttributeValue(xmlReader, "period");
						// A non-numeric period throws NumberFormatException, which is not an
						// XMLStreamException and so escapes this method.
						if ( period != null && Integer.valueOf(period) > 0 ) {
							if (isSecondSeason) {
								seasons[1] = Integer.valueOf(period);
							} else {
								seasons[0] = Integer.valueOf(period);
							}
						}
					} else if ( name.equals("Extension") ) {
						// The flag stays set until the matching </Extension>, routing any
						// Seasonality_ExpoSmooth inside it to index 2 and seasons[1].
						isSecondSeason = true;
					}
				} else if (xmlReader.isEndElement() && name.equals("Extension")) {
					isSecondSeason = false;
				} else if (xmlReader.isEndElement() && name.equals(parentName)) {
					// A List is used as the map key because lists compare by their elements.
					// Targets with the same three types therefore share one entry.
					List<TrendSeasonType> esFinalType = new ArrayList<TrendSeasonType>(3);
					esFinalType.add(estype[0]);
					esFinalType.add(estype[1]);
					esFinalType.add(estype[2]);
					if (this.esTrendSeasonType.get(esFinalType) == null) {
						this.esTrendSeasonType.put(esFinalType, new ArrayList<String>());
					}
					this.esTrendSeasonType.get(esFinalType).add(targetName);
					return;
				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * Builds a TargetPre for this target from the ARIMA element's attributes and children, then
	 * merges identical settings via removeDuplicateVarSettings.
	 */
	private void parseARIMAModelSetting(XMLStreamReader xmlReader, String targetName) {

		try {
			// The shared setting is created by the first ARIMA model, so constantTerm is read only
			// from that model; any non-zero value turns on the constant.
			if (this.arimaSetting == null) {
				this.arimaSetting = new ReestimateARIMASetting();

				// in ARIMA: ConstantTerm
				String constant = XMLHelper.getAttributeValue(xmlReader, "constantTerm");

				if (constant != null && Double.valueOf(constant) != 0) {
					this.arimaSetting.isIncludeConst = true;
				}
			}

			// A new TargetPre replaces any earlier one stored for the same target.
			TargetPre cur = new CommonClass.TargetPre();

			this.arimaSetting.arModels.put(targetName, cur);

			String trans = XMLHelper.getAttributeValue(xmlReader, "transformation");

			if (trans != null && BFSharedConst.TSFunctionType.fromString(trans) != null) {
				cur.tarSetting.setFuncType(BFSharedConst.TSFunctionType.fromString(trans));
			}

			String seasonLength = XMLHelper.getAttributeValue(xmlReader, "seasonLength");
			// The season lengths written here are what the SeasonalComponent period lookup below
			// compares against.
			if ( seasonLength != null && Integer.valueOf(seasonLength) > 0 ) {
				this.seasons[0] = Integer.valueOf(seasonLength);
			}
			
			String secondSeasonLength = XMLHelper.getAttributeValue(xmlReader, "secondSeasonLength");
			if ( secondSeasonLength != null && Integer.valueOf(secondSeasonLength) > 0 ) {
				this.seasons[1] = Integer.valueOf(secondSeasonLength);
			}
			
			// The predictor list comes from a MiningSchema parsed earlier in this model. If none
			// was parsed, the empty list means no PredicterEffect field is accepted.
			List<String> curPres = this.arimaModels.get(targetName);
			if (curPres == null) {
				curPres = new ArrayList<String>();
			}

			String parentName = "ARIMA";

			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();

				if (xmlReader.isStartElement()) {
					if (name.equals("NonseasonalComponent")) {
						// Slots hold p, d and q in that order; a missing or negative attribute
						// leaves the slot at 0.
						int[] non_sea = new int[3];

						String p = XMLHelper.getAttributeValue(xmlReader, "p");
						if (p != null && Integer.valueOf(p) >= 0) {
							non_sea[0] = Integer.valueOf(p);
						}

						String d = XMLHelper.getAttributeValue(xmlReader, "d");
						if (d != null && Integer.valueOf(d) >= 0) {
							non_sea[1] = Integer.valueOf(d);
						}

						String q = XMLHelper.getAttributeValue(xmlReader, "q");
						if (q != null && Integer.valueOf(q) >= 0) {
							non_sea[2] = Integer.valueOf(q);
						}

						cur.tarSetting.setNoSeasonOrders(non_sea);
					} else if (name.equals("SeasonalComponent")) {
						int[] sea = new int[3];

						String P = XMLHelper.getAttributeValue(xmlReader, "seasonalP");
						if (P != null && Integer.valueOf(P) >= 0) {
							sea[0] = Integer.valueOf(P);
						}

						String D = XMLHelper.getAttributeValue(xmlReader, "seasonalD");
						if (D != null && Integer.valueOf(D) >= 0) {
							sea[1] = Integer.valueOf(D);
						}

						String Q = XMLHelper.getAttributeValue(xmlReader, "seasonalQ");
						if (Q != null && Integer.valueOf(Q) >= 0) {
							sea[2] = Integer.valueOf(Q);
						}
						// The period decides which order slot is filled. With seasons {12, 4},
						// period 4 is found at index 1 and sets the second seasonal orders, while
						// period 12 (index 0) or an unknown period 7 (index -1) sets the first.
						int period = Integer.valueOf(XMLHelper.getAttributeValue(xmlReader, "period"));
						int index = ArrayUtils.indexOf(this.seasons, period);
						if (index == 1) {
							cur.tarSetting.setSecondSeasonOrders(sea);
						} else {
							cur.tarSetting.setSeasonOrders(sea);
						}
					} else if (name.equals("PredicterEffect")) {
						parsePredicterEffect(xmlReader, curPres, cur);
					} else if (name.equals("OutlierEffect")) {
						parseOutlierEffect(xmlReader, targetName);
					} else if (name.equals("FinalPredictorValues")) {
						this.arimaSetting.isOutputLagData = true;
					}
				} else if (xmlReader.isEndElement() && name.equals(parentName)) {
					break;
				}
			}
			// Runs only after </ARIMA> has been reached, so every order of this target is already
			// filled in.
			removeDuplicateVarSettings(targetName);
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * share equal settings between models and drop empty predictor settings
	 */
	private void removeDuplicateVarSettings(String targetName) {
		// Settings are bucketed in orders by hash code, and an equal existing instance replaces
		// the new one, so models with identical settings share one object. A hash code of 0 is
		// taken as an empty setting: the target setting becomes null and such predictor entries
		// are dropped.
		TargetPre thisModel = this.arimaSetting.arModels.get(targetName);

		int hashC = thisModel.tarSetting.hashCode();
		if (hashC == 0) {
			thisModel.tarSetting = null;
		} else {
			if (this.arimaSetting.orders.get(hashC) != null) {
				boolean find = false;
				for (ArimaVarParameter one : arimaSetting.orders.get(hashC)) {
					if (one.equals(thisModel.tarSetting)) {
						thisModel.tarSetting = one;
						find = true;
						break;
					}
				}
				if (!find) {
					this.arimaSetting.orders.get(hashC).add(thisModel.tarSetting);
				}

			} else {
				this.arimaSetting.orders.put(hashC, new ArrayList<ArimaVarParameter>());
				this.arimaSetting.orders.get(hashC).add(thisModel.tarSetting);
			}
		}

		// Removals are collected and applied after the loop, so the entry set is not structurally
		// changed while it is being iterated.
		List<String> removePres = new ArrayList<String>();
		int preNum = thisModel.preAndSetting.size();
		if (preNum > 0) {
			boolean find = false;

			for (Entry<String, ArimaVarParameter> ent : thisModel.preAndSetting.entrySet()) {
				hashC = ent.getValue().hashCode();
				if (hashC == 0) {
					removePres.add(ent.getKey());
				} else {
					find = false;
					if (this.arimaSetting.orders.get(hashC) != null) {
						for (ArimaVarParameter one : this.arimaSetting.orders.get(hashC)) {
							if (one.equals(ent.getValue())) {
								thisModel.preAndSetting.put(ent.getKey(), one);
								find = true;
								break;
							}
						}
						if (!find) {
							this.arimaSetting.orders.get(hashC).add(ent.getValue());
						}

					} else {
						this.arimaSetting.orders.put(hashC, new ArrayList<ArimaVarParameter>());
						this.arimaSetting.orders.get(hashC).add(ent.getValue());
					}
				}
			}
		}

		for (String one : removePres) {
			thisModel.preAndSetting.remove(one);
		}
	}

	/**
	 * A parameter entry is created only for a field listed in the target's predictors that has
	 * none yet. A repeated field reuses and updates its existing entry.
	 */
	private void parsePredicterEffect(XMLStreamReader xmlReader, List<String> curPres, TargetPre cur) {
		try {
			String fieldName = XMLHelper.getAttributeValue(xmlReader, "field");

			if (fieldName != null && curPres.contains(fieldName) && cur.preAndSetting.get(fieldName) == null) {
				cur.preAndSetting.put(fieldName, new ArimaVarParameter());
			}

			ArimaVarParameter preVar = cur.preAndSetting.get(fieldName);

			String trans = XMLHelper.getAttributeValue(xmlReader, "transformation");
			if (trans != null && BFSharedConst.TSFunctionType.fromString(trans) != null) {
				preVar.setFuncType(BFSharedConst.TSFunctionType.fromString(trans));
			}

			String delay = XMLHelper.getAttributeValue(xmlReader, "delay");
			// Zero values are ignored for delay and both differencing orders. The differences go
			// into slot 1 of the non-seasonal and seasonal order arrays.
			if (delay != null && Integer.valueOf(delay) != 0) {
				preVar.setDelay(Integer.valueOf(delay));
			}

			String n_d = XMLHelper.getAttributeValue(xmlReader, "nonSeasonalDiff");
			if (n_d != null && Integer.valueOf(n_d) != 0) {
				preVar.getNoSeasonOrders()[1] = Integer.valueOf(n_d);
			}

			String s_d = XMLHelper.getAttributeValue(xmlReader, "seasonalDiff");
			if (s_d != null && Integer.valueOf(s_d) != 0) {
				preVar.getSeasonOrders()[1] = Integer.valueOf(s_d);
			}

			String parentName = "PredicterEffect";

			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("Numerator")) {
						parseNuAndDeno(xmlReader, preVar, true);
					} else if (name.equals("Denominator")) {
						parseNuAndDeno(xmlReader, preVar, false);
					}
				} else if (xmlReader.isEndElement() && name.equals(parentName)) {
					break;
				}
			}
		} catch (XMLStreamException e) {
		}
	}

	/**
	 * The numerator writes order slot 0 and the denominator slot 2. A positive non-seasonal
	 * numerator order is lowered by one, so maximumOrder 3 stores 2 under Numerator but 3 under
	 * Denominator; seasonal orders are stored as given.
	 */
	private void parseNuAndDeno(XMLStreamReader xmlReader, ArimaVarParameter preVar, boolean isNumerator) {
		String parentName = "Numerator";
		int index = 0;
		if (!isNumerator) {
			parentName = "Denominator";
			index = 2;
		}

		try {
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();

				if (xmlReader.isStartElement()) {
					if (name.equals("NonseasonFactor")) {
						String maximumOrder = XMLHelper.getAttributeValue(xmlReader, "maximumOrder");
						if (maximumOrder != null && Integer.valueOf(maximumOrder) != 0) {
							int temp = Integer.valueOf(maximumOrder);
							if ( isNumerator && temp > 0 ) {
								temp--;
							}
							preVar.getNoSeasonOrders()[index] = temp;
						}
					} else if (name.equals("SeasonFactor")) {
						String maximumOrder = XMLHelper.getAttributeValue(xmlReader, "maximumOrder");
						if (maximumOrder != null && Integer.valueOf(maximumOrder) != 0) {
							preVar.getSeasonOrders()[index] = Integer.valueOf(maximumOrder);
						}
					}
				} else if (xmlReader.isEndElement() && name.equals(parentName)) {
					break;
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every OutlierEffect gives the target an OutlierPoints entry, even when its attributes are
	 * rejected. A startTime is truncated to an int, so "12.7" becomes 12, and negative times are
	 * skipped.
	 */
	private void parseOutlierEffect(XMLStreamReader xmlReader, String targetName) {
		if (this.arimaSetting.outPointList.get(targetName) == null) {
			this.arimaSetting.outPointList.put(targetName, new CommonClass.OutlierPoints());
		}

		String type = XMLHelper.getAttributeValue(xmlReader, "type");
		String startTime = XMLHelper.getAttributeValue(xmlReader, "startTime");

		if (type != null && OutlierType.fromString(type) != null && startTime != null
				&& Double.valueOf(startTime) >= 0.0) {
			CommonClass.OutlierPoint outList = new CommonClass.OutlierPoint(OutlierType.fromString(type),
					Double.valueOf(startTime).intValue());
			this.arimaSetting.outPointList.get(targetName).outP.add(outList);
		}
	}

	public Map<List<TrendSeasonType>, List<String>> getEsTrendSeasonType() {
		return this.esTrendSeasonType;
	}

	/**
	 * Returns the internal array itself; index 0 is the seasonal length and index 1 the second
	 * seasonal length.
	 */
	public int[] getSeasons() {
		return this.seasons;
	}

	public BFSharedConst.TSFunctionType getEsTrans() {
		return this.esTrans;
	}

	/**
	 * Within this class the flag is read only during parsing, which has already run in the
	 * constructor.
	 */
	public void setParse4Reestimate(boolean parse4Reestimate) {
		this.parse4Reestimate = parse4Reestimate;
	}

	public boolean isOnlyTsdp() {
		return isOnlyTsdp;
	}

	public boolean isHasImportance() {
		return hasImportance;
	}

	public ReestimateARIMASetting getArimaSetting() {
		return arimaSetting;
	}

	/**
	 * Based on original TsDP and datamodel.xml, then combine with the new TsDP
	 * and extra varList, update the parsed target and predictor names to the
	 * new encoding; names that cannot be encoded are dropped
	 */
	public void updateFieldName(TSDPOutput newTO, VarList newVL) {
		// The old variable list comes from the data model parsed at construction. Both index
		// arrays are built from the original TSDP's split field list, so old and new positions
		// line up field by field.
		VarList oldVL = VarListHelper.createVarList(this.dataModel);
		int splitSize = tsdpOutput.getSplitFieldList() == null ? 0 : tsdpOutput.getSplitFieldList().size();

		int[] oldDimMatricIndex = getDimMetricIndexArray(tsdpOutput.getSplitFieldList(), tsdpOutput, oldVL);
		int[] newDimMatricIndex = getDimMetricIndexArray(tsdpOutput.getSplitFieldList(), newTO, newVL);

		if (oldDimMatricIndex.length != newDimMatricIndex.length) {
		}

		boolean needUpdate = isNeedUpdate(oldDimMatricIndex, oldVL, newVL);

		if (needUpdate) {
			// The encoders follow the order of the new index array; updateOneName pairs the i-th
			// decoded old value with the i-th new encoder.
			Encoder[] newEncoder = new Encoder[newDimMatricIndex.length];
			int i = 0;
			for (int oneInd : newDimMatricIndex) {
				newEncoder[i++] = newVL.getVar(oneInd).getEncoder();
			}

			// ES targets that cannot be re-encoded are dropped from the list.
			if (this.esModels != null && this.esModels.size() > 0) {
				List<String> tmp = new ArrayList<String>();
				for (String oneTarget : esModels) {
					String str = updateOneName(oneTarget, oldDimMatricIndex, oldVL, newEncoder);
					if (str != null) {
						tmp.add(str);
					}
				}
				esModels = tmp;
			}

			// Keys of the type map stay as they are, while each value list is rewritten in place.
			if (this.esTrendSeasonType != null && this.esTrendSeasonType.size() > 0) {
				for (Entry<List<TrendSeasonType>, List<String>> one : this.esTrendSeasonType.entrySet()) {
					if (one.getValue() != null && one.getValue().size() > 0) {
						List<String> tmp = new ArrayList<String>();
						for (String oneTarget : one.getValue()) {
							String str = updateOneName(oneTarget, oldDimMatricIndex, oldVL, newEncoder);
							if (str != null) {
								tmp.add(str);
							}
						}
						one.getValue().clear();
						one.getValue().addAll(tmp);
					}
				}
			}

			// An ARIMA target is dropped when its own name or any one of its predictors fails to
			// re-encode.
			if (this.arimaModels != null) {
				Map<String, ArrayList<String>> tmp = new HashMap<String, ArrayList<String>>();
				for (Entry<String, ArrayList<String>> one : this.arimaModels.entrySet()) {
					String key = updateOneName(one.getKey(), oldDimMatricIndex, oldVL, newEncoder);
					if (key == null) {
						continue;
					}
					boolean isValid = true;

					ArrayList<String> valueTmp = new ArrayList<String>();
					for (String oneTarget : one.getValue()) {
						String str = updateOneName(oneTarget, oldDimMatricIndex, oldVL, newEncoder);
						if (str == null) {
							isValid = false;
							break;
						} else {
							valueTmp.add(str);
						}
					}
					if (isValid) {
						tmp.put(key, valueTmp);
					}
				}
				this.arimaModels = tmp;
			}

			// Outlier lists move to their re-encoded target names. TargetPre objects keep their
			// identity, but their predictor maps are re-keyed in place, and a target is dropped on
			// the same rule used for arimaModels.
			if (this.arimaSetting != null) {
				Map<String, OutlierPoints> tmp = new HashMap<String, OutlierPoints>();
				for (Entry<String, OutlierPoints> one : this.arimaSetting.outPointList.entrySet()) {
					String key = updateOneName(one.getKey(), oldDimMatricIndex, oldVL, newEncoder);
					if (key != null) {
						tmp.put(key, one.getValue());
					}
				}
				this.arimaSetting.outPointList.clear();
				this.arimaSetting.outPointList.putAll(tmp);

				Map<String, TargetPre> tmpARmodel = new HashMap<String, TargetPre>();
				for (Entry<String, TargetPre> one : this.arimaSetting.arModels.entrySet()) {
					String key = updateOneName(one.getKey(), oldDimMatricIndex, oldVL, newEncoder);
					if (key == null) {
						continue;
					}
					boolean isValid = true;

					Map<String, ArimaVarParameter> tmpTargPre = new HashMap<String, ArimaVarParameter>();
					for (Entry<String, ArimaVarParameter> onePre : one.getValue().preAndSetting.entrySet()) {
						String keyPre = updateOneName(onePre.getKey(), oldDimMatricIndex, oldVL, newEncoder);
						if (keyPre == null) {
							isValid = false;
							break;
						} else {
							tmpTargPre.put(keyPre, onePre.getValue());
						}
					}
					if (isValid) {
						one.getValue().preAndSetting.clear();
						one.getValue().preAndSetting.putAll(tmpTargPre);
						tmpARmodel.put(key, one.getValue());
					}
				}
				this.arimaSetting.arModels.clear();
				this.arimaSetting.arModels.putAll(tmpARmodel);
			}
		}
	}

	// the names are always updated
	private boolean isNeedUpdate(int[] oldDimMatricIndex, VarList oldVL, VarList newVL) {
		return true;
	}

	/**
	 * Decodes each code in the old FieldID to its string through the old encoders, then encodes
	 * that string with the matching new encoder; a missing result becomes -1. The name is dropped
	 * (null) when the rebuilt FieldID reports a wildcard; for example, a value that the new
	 * encoder knows keeps its slot with the new code.
	 */
	private String updateOneName(String oldName, int[] oldDimMetric, VarList oldVL, Encoder[] newEncoder) {
		FieldID old = new FieldID(oldName);
		List<String> oldNames = getDimMetricFieldNameList(oldVL, old, oldDimMetric);

		int[] newFieldValue = new int[oldNames.size()];
		for (int i = 0; i < oldNames.size(); i++) {
			double encodedVal = newEncoder[i].encodeConst(new StringVal(oldNames.get(i)));
			newFieldValue[i] = MissingValue.isMissing(encodedVal) ? -1 : (int) encodedVal;
		}

		FieldID fid = new FieldID(newFieldValue);

		return fid.hasWildcard() ? null : fid.toString();
	}

	/**
	 * True when both arrays are null, when one is null and the other empty, or when they have
	 * equal length and elements; for example, null vs {} is true and {1,2} vs {1,3} is false.
	 */
	private boolean validation(int[] one, int[] two) {
		boolean res = true;

		if (one != null && two == null && one.length > 0) {
			res = false;
		} else if (one == null && two != null && two.length > 0) {
			res = false;
		} else if (one != null && two != null) {
			if (one.length == two.length) {
				for (int i = 0; i < one.length; i++) {
					if (one[i] != two[i]) {
						res = false;
						break;
					}
				}
			} else {
				res = false;
			}
		}

		return res;
	}

	// indices of the split fields, then the dimension fields, with the metric field last
	private int[] getDimMetricIndexArray(List<String> splits, TSDPOutput to, VarList vl) {
		// The layout is split indices, then dimension indices, with the metric index last; one
		// split and two dimensions give length 4 with the metric at index 3.
		String metricFieldName = to.getMetricField();
		List<String> dimFieldNameList = to.getDimFields();

		int split_size = splits == null ? 0 : splits.size();
		int dim_size = dimFieldNameList == null ? 0 : dimFieldNameList.size();

		int[] dimMatricIndex = new int[split_size + dim_size + 1];

		if (split_size > 0) {
			int[] splitFieldIndexList = TSUtils.getVarIndex(vl, splits);
			System.arraycopy(splitFieldIndexList, 0, dimMatricIndex, 0, splitFieldIndexList.length);
		}

		if (dim_size > 0) {
			int[] dimFieldIndexList = TSUtils.getVarIndex(vl, dimFieldNameList);
			System.arraycopy(dimFieldIndexList, 0, dimMatricIndex, split_size, dimFieldIndexList.length);
		}
		dimMatricIndex[dimMatricIndex.length - 1] = TSUtils.getVarIndex(vl, metricFieldName);

		return dimMatricIndex;
	}

	/**
	 * Throws INTERNAL_ERROR when the FieldID's value count differs from the index count. A value
	 * that decodes to null becomes an empty string, so positions stay aligned.
	 */
	private List<String> getDimMetricFieldNameList(VarList varList, FieldID fieldID, int[] dimMetricFieldIndex) {
		int[] dimMetricValue = fieldID.getDimMetricValue();
		if (dimMetricFieldIndex.length != dimMetricValue.length) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		List<String> nameList = new ArrayList<String>(dimMetricValue.length);
		for (int i = 0; i < dimMetricValue.length; i++) {
			Encoder encoder = varList.getVar(dimMetricFieldIndex[i]).getEncoder();
			DataVal val = encoder.decode(dimMetricValue[i]);
			String name = val != null ? val.toString() : "";
			nameList.add(name);
		}
		return nameList;
	}
}
