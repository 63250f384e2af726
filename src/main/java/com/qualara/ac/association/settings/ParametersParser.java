/*
 * Builds an AssociationAlgorithmSettings object from a framework Parameters bundle and a variable
 * list. It first creates and fills an FP-Growth or Apriori settings subclass from scalar options,
 * then resolves field names from the parameters into variable indices. parseMetaData validates the
 * frequency weight, same-encoding groups, field roles, custom binning, excluded pairs, event
 * location and shape dependences, throwing ACException on fatal problems. Unusable fields are
 * dropped rather than rejected, and each drop is recorded in the caller's warning and exclusion
 * collections when those exist. Algorithm settings must be parsed before the metadata, because
 * field checks read the category limits stored on settings.
 */
package com.qualara.ac.association.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.association.wrapper.StarModel;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.parameters.values.types.IntParamType;
import com.qualara.analyticframework.api.parameters.values.types.RealParamType;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParametersParser {
	/**
	 * The logger is obtained for StarModel.class, so these messages appear under that class's
	 * logger name rather than this one.
	 */
	private static final Logger log = LogManager.getLogger(StarModel.class);

	/**
	* warning messages.
	*/
	HashSet<LocMsgId> warningMessages = null;
	/**
	 * Names of dropped fields, kept parallel to excludedReasons: every exclusion appends to both
	 * at the same point, so when both lists exist, entry i in each describes the same exclusion.
	 */
	ArrayList<String> excludedFields = null;
    ArrayList<LocMsgId> excludedReasons = null;

	/**
	 * Leaves warningMessages null, so warnings are skipped while field exclusions are still
	 * collected into fresh lists.
	 */
	public ParametersParser() {
		excludedFields = new ArrayList<String>();
	    excludedReasons = new ArrayList<LocMsgId>();		
	}
    /**
    * constructor.
    *
    * @param warningMessages warning messages.
	* @param excludedFields excluded fields.
	* @param excludedReasons excluded fields' reason.
    */
    public ParametersParser(HashSet<LocMsgId> warningMessages, ArrayList<String> excludedFields, ArrayList<LocMsgId> excludedReasons) {
		// Stores the caller's collection references and appends to them during parsing, so the
		// caller reads the results after parse returns. Any argument may be null; every write
		// below checks for null first.
		this.warningMessages = warningMessages;
		this.excludedFields = excludedFields;
	    this.excludedReasons = excludedReasons;
	}

	/**
	* parseMetaData.
	*
	* @params parser Parameter Parser.
	* @params parameters All parameters passed in.
	* @params varList Variables list.
	* @params settings AssociationAlgorithmSettings.
	*/
	public void parseMetaData(ParamParser parser, Parameters parameters, VarList varList, AssociationAlgorithmSettings settings) {
		// The frequency weight is optional: a null or empty name leaves the weight index unset. A
		// named field must exist, must not be a list and must be numeric, checked in that order.
		String freWeightField = parser.getString("FrequencyWeight");
		if (freWeightField != null && !freWeightField.isEmpty()) {
			int freqWeightIndex = varList.indexOf(freWeightField);
			if (freqWeightIndex == -1) {
				log.error("[star parser] frequency weight not found in data model");
				throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, freWeightField);
			}
			if (varList.getVar(freqWeightIndex).isList()) {
				log.error("[star parser] list type varialbe is not supported by GSAR");
				throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, freWeightField);	
			}
			if (!varList.getVar(freqWeightIndex).isNumeric()) {
				log.error("[star parser] Frequency weight not numeric");
				throw new ACException(Messages.WEIGHT_FIELD_NOT_NUMERIC);
			}
			settings.getMetadataSettings().setFreqWeightIndex(freqWeightIndex);
		}
		
		// SameEncoding is a list of structs, each holding a "varSet" list of field names. Names
		// are resolved immediately, and an unknown name throws even if that field is never given a
		// role.
		Parameter paramSameEncoding = parameters.getParameter("SameEncoding");

		ArrayList<ArrayList<Integer>> sameEncoding = new ArrayList<ArrayList<Integer>>();
		ArrayList<ArrayList<String>> sameEncodingFieldNames = new ArrayList<ArrayList<String>>();
		if (paramSameEncoding != null) {
			ListParamValue listVarSets = (ListParamValue) paramSameEncoding.getValue();
			for (Iterator<ParamValue> iterVarSet=listVarSets.iterator(); iterVarSet.hasNext(); ) {
				ParamValue varSet = iterVarSet.next();
				ArrayList<Integer> varIndices = new ArrayList<Integer>();
				ArrayList<String> varNames = new ArrayList<String>();
				StructParamValue structParamVal = (StructParamValue) varSet;
				Parameter paramVarSet = structParamVal.get("varSet");
				ListParamValue listParamVal = (ListParamValue) paramVarSet.getValue();
				for (Iterator<ParamValue> iterVars=listParamVal.iterator(); iterVars.hasNext(); ) {		
					ParamValue paramVal = iterVars.next();	
					String varName = (String) ((StringParamValue) paramVal).getValue();
					if (varName != null && !varName.isEmpty()) {
						int varInd = varList.indexOf(varName);
						if (varInd == -1) {
							throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, varName);	
						}
						varIndices.add(varInd);
						varNames.add(varName);
						// Each new member is compared with the first member's measure level only.
						// Flag pairs only with Flag and Continuous only with Continuous, while
						// Nominal and Ordinal may mix. For example, [A nominal, B ordinal] is
						// accepted, but [A flag, B nominal] throws SAME_ENC_DIFF_ML. A first
						// member of any other level is not compared.
						if (varIndices.size() >= 2) {
							int firstIndex = varIndices.get(0);
							int secondIndex = varInd;
							MeasureLevel ml1 = varList.getVar(firstIndex).getMeasureLevel();
							MeasureLevel ml2 = varList.getVar(secondIndex).getMeasureLevel();
							if ((ml1 == MeasureLevel.Flag && ml2 != MeasureLevel.Flag) ||
								(ml1 == MeasureLevel.Continuous && ml2 != MeasureLevel.Continuous) ||
								((ml1 == MeasureLevel.Nominal || ml1 == MeasureLevel.Ordinal) && (ml2 != MeasureLevel.Nominal && ml2 != MeasureLevel.Ordinal))) {
								log.error("Same encoding specified for variables with different ML: " + varList.getVar(firstIndex).getName() + ", " + varList.getVar(secondIndex).getName());
								throw new ACException(Messages.SAME_ENC_DIFF_ML);
							}
						}
					}
				}							
			
				// A set with fewer than two non-empty names is dropped, so its single field is
				// treated as an ordinary field when roles are assigned.
				if (varIndices.size() > 1) {
					sameEncoding.add(varIndices);
					sameEncodingFieldNames.add(varNames);
				}
			}
		
		}
		
		ArrayList<Integer> inputFields = new ArrayList<Integer>();
		ArrayList<Integer> outputFields = new ArrayList<Integer>();
		ArrayList<Integer> bothFields = new ArrayList<Integer>();
		// These first checks count non-empty names, with a null list counting as zero. For
		// example, In=[""] and Both=null gives 0 IN fields and throws NO_ANT_FIELDS before any
		// variable is inspected.
		ArrayList<String> inputFieldNames = (ArrayList<String>)parser.getStringList("InputFields");
		ArrayList<String> outputFieldNames = (ArrayList<String>)parser.getStringList("OutputFields");
		ArrayList<String> bothFieldNames = (ArrayList<String>)parser.getStringList("BothFields");
		if (getFieldListSize(inputFieldNames) == 0 && getFieldListSize(bothFieldNames) == 0) {
			log.error("[star parser] No fields with role IN are specified.\n");
			throw new ACException(Messages.NO_ANT_FIELDS);	
		}
		if (getFieldListSize(outputFieldNames) == 0 && getFieldListSize(bothFieldNames) == 0) {
			log.error("[star parser] No fields with role OUT are specified.\n");
			throw new ACException(Messages.NO_CONS_FIELDS);	
		}
		// Names are counted, not distinct fields, so In=[A] with Out=[A] passes this check with a
		// count of 2.
		if (getFieldListSize(inputFieldNames) + getFieldListSize(outputFieldNames) + getFieldListSize(bothFieldNames) < 2) {
			log.error("[star parser] At least two fields are required for analysis.\n");
			throw new ACException(Messages.NOT_ENOUGH_FIELDS);	
		}
		
		// addFields validates each role's names and appends the surviving indices to that role's
		// list. Unusable fields are dropped here rather than rejected, so the same three checks
		// are repeated below on what remains.
		if (inputFieldNames != null && inputFieldNames.size() > 0) {
			addFields(varList, settings, sameEncodingFieldNames, inputFieldNames, inputFields);
		} 
		if (outputFieldNames != null && outputFieldNames.size() > 0) {
			addFields(varList, settings, sameEncodingFieldNames, outputFieldNames, outputFields);
		} 
		if (bothFieldNames != null && bothFieldNames.size() > 0) {
			addFields(varList, settings, sameEncodingFieldNames, bothFieldNames, bothFields);
		} 
		
		// IN and OUT roles may each be filled by BothFields alone, so only both lists being empty
		// is an error.
		if (inputFields.isEmpty() && bothFields.isEmpty()) {
			log.error("[star parser] All fields with role IN are excluded.\n");
			throw new ACException(Messages.ALL_ANT_FIELDS_EXCLUDED);	
		}
		
		if (outputFields.isEmpty() && bothFields.isEmpty()) {
			log.error("[star parser] All fields with role OUT are excluded.\n");
			throw new ACException(Messages.ALL_CONS_FIELDS_EXCLUDED);	
		}
		
		// Because this guarantees at least two fields overall, the pair scan in the PairsToExclude
		// section always examines at least one pair.
		if (inputFields.size() + outputFields.size() + bothFields.size() < 2) {
			log.error("[star parser] The remaining fields are less than 2.\n");
			throw new ACException(Messages.TOOLESS_INVALD_FIELDS);		
		}
		
		settings.getMetadataSettings().setInputFields(inputFields);
		settings.getMetadataSettings().setOutputFields(outputFields);	
		settings.getMetadataSettings().setBothFields(bothFields);	
		//check whether same encoding fields are with the right role
		ArrayList<ArrayList<Integer>> toRemoved = new ArrayList<ArrayList<Integer>>();
		// Prunes each same-encoding set to the members that survived role assignment. A set left
		// with one member or none is discarded. Otherwise, every remaining member must share the
		// first member's role. For example, with {3,5,7} where 7 was excluded, the set becomes
		// {3,5}; if 3 is input and 5 is both, SAME_ENC_DIFF_ROLE is thrown.
		for (int ind=0; ind<sameEncoding.size(); ind++) {
			ArrayList<Integer> oneSameEncSet = sameEncoding.get(ind);
			ArrayList<Integer> leaveSE = new ArrayList<Integer>();
			for (Integer varInd : oneSameEncSet) {
				if (!inputFields.contains(varInd) && !outputFields.contains(varInd) && !bothFields.contains(varInd)) {
					leaveSE.add(varInd);
				}
			}
			// Integer elements are removed by equality, so every excluded index is dropped,
			// wherever it appears in the set.
			oneSameEncSet.removeAll(leaveSE);
			if (oneSameEncSet.size() <= 1) {
				toRemoved.add(oneSameEncSet);
				continue;
			} else {
				if (inputFields.contains(oneSameEncSet.get(0))) {
					for (int i=1; i<oneSameEncSet.size(); i++) {
						if (outputFields.contains(oneSameEncSet.get(i)) || bothFields.contains(oneSameEncSet.get(i))) {
							throw new ACException(Messages.SAME_ENC_DIFF_ROLE);
						}
					}
				} else if (outputFields.contains(oneSameEncSet.get(0))) {
					for (int i=1; i<oneSameEncSet.size(); i++) {
						if (inputFields.contains(oneSameEncSet.get(i)) || bothFields.contains(oneSameEncSet.get(i))) {
							throw new ACException(Messages.SAME_ENC_DIFF_ROLE);
						}
					}				
				} else if (bothFields.contains(oneSameEncSet.get(0))) {
					for (int i=1; i<oneSameEncSet.size(); i++) {
						if (inputFields.contains(oneSameEncSet.get(i)) || outputFields.contains(oneSameEncSet.get(i))) {
							throw new ACException(Messages.SAME_ENC_DIFF_ROLE);
						}
					}
				}
			}
		}
		
		// removeAll on the outer list matches sets by content. Every kept set has at least two
		// members and every entry in toRemoved has at most one, so no kept set can match and be
		// removed.
		sameEncoding.removeAll(toRemoved);
		
		settings.getMetadataSettings().setSameEncoding(sameEncoding);

		// Only the exact strings ONLY_TRUE and BOTH change the flag item creation type; any other
		// value leaves the existing setting in place.
		String strItemCreateType = parser.getString("ItemCreationFromFlag");
		if (strItemCreateType.equals("ONLY_TRUE")) {
			settings.getMetadataSettings().setItemCreationType(MetadataSettings.FlagItemCreationType.ONLY_TRUE);
		} else if (strItemCreateType.equals("BOTH")) {
			settings.getMetadataSettings().setItemCreationType(MetadataSettings.FlagItemCreationType.BOTH);
		}
		
		//binningInfo
		Map<Integer, ArrayList<Double>> binningInfo = new HashMap<Integer, ArrayList<Double>>();
		// BinningInfo is a list of structs with "ContVarName" and a "CutPoints" list. An unknown
		// name throws. A field that is not continuous or ordinal, or that holds no role, is
		// skipped silently. Cut points may be integer or real values; other types are ignored.
		Parameter binningParam = parameters.getParameter("BinningInfo");
		if (binningParam != null) {
			ListParamValue listListParamVal = (ListParamValue) binningParam.getValue();			
			for (Iterator<ParamValue> i=listListParamVal.iterator(); i.hasNext(); ) {
				ParamValue paramVal = i.next();
				StructParamValue structParamVal = (StructParamValue) paramVal;
				Parameter param1 = structParamVal.get("ContVarName");
				String conVarName = (String) ((StringParamValue) param1.getValue()).getValue();
				if (conVarName == null || conVarName.isEmpty()) {
					continue;
				} else {
					int varIndex = checkBinningField(varList, settings, conVarName);
					if (varIndex == -1 || (!inputFields.contains(varIndex) && !outputFields.contains(varIndex) && !bothFields.contains(varIndex))) {
						continue;
					}				
					
					Parameter param2 = structParamVal.get("CutPoints");
					ListParamValue cutpointParamVals = (ListParamValue) param2.getValue();
					ArrayList<Double> cutpointValues = new ArrayList<Double>();
					RealParamType realType = new RealParamType();
					IntParamType intType = new IntParamType();
					for (Iterator<ParamValue> j=cutpointParamVals.iterator(); j.hasNext(); ) {
						ParamValue cutpointParamVal = j.next();
						ParamType type = cutpointParamVal.getType();
						if (intType.match(type)) {
							Long parVal = (Long)((IntParamValue) cutpointParamVal).getValue();
							// Integer cut points arrive as Long and are widened to double, so 5
							// becomes 5.0 in the same list as real cut points.
							Double cutpoint = new Double(parVal.doubleValue());
							cutpointValues.add(cutpoint);		
						} else if (realType.match(type)) {
							cutpointValues.add(((RealParamValue) cutpointParamVal).getValue());
						}
					}									

					// No usable cut points means no binningInfo entry, so the field falls back to
					// default binning. More than 50 throws; for example, 51 values throws
					// CUSTOM_BINNING_TOOMANY_CUTPOINTS, while 50 are stored.
					if (cutpointValues.size() < 1) {
					} else if (cutpointValues.size() > 50) {
						throw new ACException(Messages.CUSTOM_BINNING_TOOMANY_CUTPOINTS, conVarName);	
					} else {
						binningInfo.put(varIndex, cutpointValues);
					}
				}		
			}	
		}
		// Always set, even as an empty map when the parameter is absent or every entry was
		// skipped.
		settings.getMetadataSettings().setBinningInfo(binningInfo);	
		//numbins for custom binning
		settings.getMetadataSettings().setNBins(parser.getInt("NBins"));		
		
		//parse parameter: PairsToExclude
		Parameter param = parameters.getParameter("PairsToExclude");
		// Each struct names two fields under the keys "0" and "1". Entries with an empty name are
		// skipped, and unknown names throw. Pairs where either field holds no role, or either
		// field is typeless, are skipped without a warning.
		if (param != null) {
			ArrayList<IIPair> pairsToExclude = new ArrayList<IIPair>();
			ListParamValue listListParamVal = (ListParamValue) param.getValue();			
			for ( Iterator<ParamValue> i=listListParamVal.iterator(); i.hasNext(); ) {
				IIPair value = new IIPair();
				ParamValue paramVal = i.next();
				StructParamValue structParamVal = (StructParamValue) paramVal;
				Parameter param1 = structParamVal.get("0");
				Parameter param2 = structParamVal.get("1");
				String fieldname1 =(String) ((StringParamValue) param1.getValue()).getValue();
				String fieldname2 =(String) ((StringParamValue) param2.getValue()).getValue();
				if (fieldname1 == null || fieldname1.isEmpty() || fieldname2 == null || fieldname2.isEmpty()) {
					continue;
				} else {
					value.first = varList.indexOf(fieldname1);
					if (value.first == -1) {
						log.error("[star parser] Field "+fieldname1+" not found in data model.\n");
						throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, fieldname1);
					}
					value.second = varList.indexOf(fieldname2);
					if (value.second == -1) {
						log.error("[star parser] Field "+fieldname2+" not found in data model.\n");
						throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, fieldname2);
					}
					
					if ((!inputFields.contains(value.first) && !outputFields.contains(value.first) && !bothFields.contains(value.first)) ||
					    (!inputFields.contains(value.second) && !outputFields.contains(value.second) && !bothFields.contains(value.second))) {
						continue;
					}
					
					if (varList.getVar(value.first).getMeasureLevel() == MeasureLevel.Typeless || 
						varList.getVar(value.second).getMeasureLevel() == MeasureLevel.Typeless) {
						continue;
					}
					pairsToExclude.add(value);
				}
			}
			// Rejects an exclusion list that covers every field pair. allFields holds input, then
			// output, then both indices, and each pair is looked up in the orientation (earlier,
			// later). For example, with fields [2,4,6] and exclusions (2,4),(2,6),(4,6), every
			// lookup succeeds and ALL_PAIRS_EXCLUDED is thrown. If (4,6) were missing, the scan
			// would stop at that pair.
			if (pairsToExclude.size() > 0) {
				ArrayList<Integer> allFields = new ArrayList<Integer>();
				if (inputFields.size() > 0) {
					allFields.addAll(inputFields);
				}
				if (outputFields.size() > 0) {
					allFields.addAll(outputFields);
				}
				if (bothFields.size() > 0) {
					allFields.addAll(bothFields);
				}
			
				HashSet<IIPair> pairsToExcludeSet = new HashSet<IIPair>();
				pairsToExcludeSet.addAll(pairsToExclude);
				boolean allPairsExcluded = true;
				for (int i=0; i<allFields.size(); i++) {
					for (int j=i+1; j<allFields.size(); j++) {
						int first = allFields.get(i);
						int second = allFields.get(j);
						if (!pairsToExcludeSet.contains(new IIPair(first, second))) {
							allPairsExcluded = false;
							break;
						}
					}
					if (!allPairsExcluded) {
						break;
					}
				}
				if (allPairsExcluded) {
					throw new ACException(Messages.ALL_PAIRS_EXCLUDED);	
				}
				// Set only when at least one pair survived; otherwise the settings keep their
				// previous value.
				settings.getMetadataSettings().setFieldPairsToExclude(pairsToExclude);
			}

		}

		// Event coordinates are resolved with indexOf only, so unknown names do not throw. The
		// pair is stored only when both X and Y are found, and no role or type checks apply.
		Parameter corParam = parameters.getParameter("EventCoordinates");
		if (corParam != null) {
			StructParamValue structParamVal = (StructParamValue) corParam.getValue();
			Parameter param1 = structParamVal.get("EventLocX");
			Parameter param2 = structParamVal.get("EventLocY");
			
			IIPair coordinateVars = new IIPair();
			coordinateVars.first = varList.indexOf((String)((StringParamValue) param1.getValue()).getValue());
			coordinateVars.second = varList.indexOf((String)((StringParamValue) param2.getValue()).getValue());
			if (coordinateVars.first != -1 && coordinateVars.second != -1) {				
				settings.getMetadataSettings().setEventCoordinates(coordinateVars);
				
			}
		}
		
		// The event location id is used only when no coordinates are set. Unlike the coordinates,
		// an unknown id name throws inside checkIDField.
		if (settings.getMetadataSettings().getEventCoordinates() == null) {
			String idVar = parser.getString("EventLocId");
			if (idVar != null && !idVar.isEmpty()) {			
				// checkIDField returns -1 after adding a warning for non-numeric or unsupported
				// fields, in which case no id variable is recorded.
				int varInd = checkIDField(varList, settings, idVar);
				if (varInd != -1) {
					settings.getMetadataSettings().setEventLocationIdVar(varInd);
				}
			}
		}
		
		ArrayList<Integer> gcoIDFields = new ArrayList<Integer>();
		// Each non-empty geo-context name goes through the same id checks. Rejected names are
		// skipped, and unknown or list fields throw.
		ArrayList<String> gcoIDFieldNames = (ArrayList<String>)parser.getStringList("GeoContextLocIds");
		if (gcoIDFieldNames != null && gcoIDFieldNames.size() > 0) {
			for (int i=0; i<gcoIDFieldNames.size(); i++) {
				String fieldName = gcoIDFieldNames.get(i);
				if (fieldName != null && !fieldName.isEmpty()) {
					int ind = checkIDField(varList, settings, fieldName);
					if (ind != -1) {
						gcoIDFields.add(ind);
					}
				}
			}
		} 
		// Always set, possibly to an empty list. The final shape-dependence check reads its size.
		settings.getMetadataSettings().setGeoContextIdVars(gcoIDFields);
		
		List<Integer> shapeVarIndices = new ArrayList<Integer>();
		List<ArrayList<Integer>> depVarIndexList = new ArrayList<ArrayList<Integer>>();
		// Each struct pairs "ShapeVarName" with a "DependedVarName" list. The shape variable goes
		// through checkField, so an unusable one is skipped and also recorded as excluded.
		// Dependent names are only resolved: unknown names throw and empty names are skipped. An
		// entry with no dependents is dropped. shapeVarIndices and depVarIndexList stay parallel
		// by position.
		Parameter shapeDependenceParam = parameters.getParameter("ShapeVarDependence");
		if (shapeDependenceParam != null) {
			ListParamValue listListParamVal = (ListParamValue) shapeDependenceParam.getValue();			
			for (Iterator<ParamValue> i=listListParamVal.iterator(); i.hasNext(); ) {
				ParamValue paramVal = i.next();
				StructParamValue structParamVal = (StructParamValue) paramVal;
				Parameter param1 = structParamVal.get("ShapeVarName");				
				String shpVarName = (String) ((StringParamValue) param1.getValue()).getValue();
				if (shpVarName == null || shpVarName.isEmpty()) {
					continue;
				} else {
					int shpVarIndex = checkField(varList, settings, shpVarName);
					if (shpVarIndex == -1) {
						continue;
					}
					Parameter param2 = structParamVal.get("DependedVarName");
					ListParamValue depParamVals = (ListParamValue) param2.getValue();
					ArrayList<Integer> depVarIndices = new ArrayList<Integer>();
					for (Iterator<ParamValue> j=depParamVals.iterator(); j.hasNext(); ) {
						String varName = (String) ((StringParamValue) j.next()).getValue();					
						if (varName == null || varName.isEmpty()) {
							continue;
						}
						int varInd = varList.indexOf(varName);
						if (varInd == -1) {
							throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, varName);	
						}
						depVarIndices.add(varInd);
					}
					if (depVarIndices.size() < 1) {
						continue;
					}
					shapeVarIndices.add(shpVarIndex);
					depVarIndexList.add(depVarIndices);
				}
			}
		}
		
		// Reached when at least one shape variable kept a non-empty dependent list.
		if (shapeVarIndices != null && shapeVarIndices.size() > 0 && depVarIndexList != null && depVarIndexList.size() > 0) {
			//make sure the dependent var index lists don't intersect
			int wrongDepShpVarIdx= -1;
			boolean hasIntersect = false;
			// Compares every pair of dependent lists and reports the shape variable of the earlier
			// list in the first overlapping pair. For example, with [1,2], [3] and [2,5], lists 0
			// and 2 share index 2, so the error names the shape variable at position 0.
			for (int i=0; i<depVarIndexList.size(); i++) {
				List<Integer> list1 = depVarIndexList.get(i);
				
				for (int j=i+1; j<depVarIndexList.size(); j++) {
					List<Integer> list2 = depVarIndexList.get(j);
					if (hasSameElement(list1,list2)) {
						hasIntersect = true;
						break;
					}
				}	
				
				if (hasIntersect) {
					wrongDepShpVarIdx = shapeVarIndices.get(i);
					break;
				}
			}
			
			if (hasIntersect && wrongDepShpVarIdx>= 0) {
				String shpVarName = varList.getVar(wrongDepShpVarIdx).getName();
				throw new ACException(Messages.MININGTERMINAGE_INVALID_SHAPE_DEPENDENCES, shpVarName);
			}
			
			// Keyed by shape variable index. If the same shape variable appears twice, put keeps
			// only the later dependent list.
			Map<Integer, List<Integer>> shapeDependences = new HashMap<Integer, List<Integer>>();
			for (int i=0; i<shapeVarIndices.size(); i++) {
				Integer shapeVarInd = shapeVarIndices.get(i);
				List<Integer> depVarIndices = depVarIndexList.get(i);
				shapeDependences.put(shapeVarInd, depVarIndices);
			}
			settings.getMetadataSettings().setShapeDependencies(shapeDependences);
			
			// Returning here skips the check below, which applies only when no shape dependences
			// were set.
			return;
		}
		//shape dependence info is not set, so check the id/geocontext ids
		if (settings.getMetadataSettings().getEventLocationIdVar() >= 0 || 
			settings.getMetadataSettings().getGeoContextIdVars().size() > 0) {
			// An event location id or any geo-context id is rejected when no shape dependence
			// survived parsing.
			throw new ACException(Messages.MININGTERMINAGE_NO_SHAPE_DEPENDENCES);
		}
		
	}

	/**
	* parseFPGrowthSettings
	* 
	* @params parser Parameter Parser.
	* @params settings AssociationAlgorithmSettings.
	*/
	public void parseFPGrowthSettings(ParamParser parser, FPGrowthSettings settings) {
		// FP-Growth reads only its item-set limit on top of the shared settings.
		settings.setMaxItemSets(parser.getInt("MaxItemSets"));	
	}

	/**
	* parseAprioriSettings.
	*
    * @params parser Parameter Parser.
    * @params settings AssociationAlgorithmSettings.
	*/
	public void parseAprioriSettings(ParamParser parser, AprioriSettings settings) {
		// The Apriori reducer and candidate options are copied as given, with no range checks
		// here.
		settings.setNumOfReducers(parser.getInt("NumOfReducers"));
		
		settings.setFlagOfMiningRuleInReducer(parser.getBool("MiningRulesInReducer"));
		settings.setFlagOfUseCandidateItemSets(parser.getBool("UseCandidateItemSets"));
		settings.setActualNumOfReducers(parser.getInt("ActualNumOfReducers"));
		settings.setFlagOfManageRN(parser.getBool("ManageReducersFlag"));
		settings.setCN(parser.getInt("CandidatesNum"));
		settings.setMaxCandidatesNum(parser.getInt("MaxCandidatesNum"));
	}
	
	/**
	 * Uses the ordinary algorithm selection instead of the geo mapper path.
	 */
	public AssociationAlgorithmSettings parse(Parameters parameters, VarList varList) {
        return parse(parameters, varList, false);		
	}
	/**
	* parse parameters. 
	* 
	* @params parameters Parameters.
	* @params varList variables list.
	*
	*/
	public AssociationAlgorithmSettings parse(Parameters parameters, VarList varList, boolean isGeoInfoMapper) {
		// Algorithm settings are parsed first because parseMetaData's field checks read the
		// category limits set there.
		ParamParser parser = ParamParser.getParser(parameters);
		AssociationAlgorithmSettings settings = parseAlgorithmSettings(parameters, parser, isGeoInfoMapper);
		parseMetaData(parser, parameters, varList, settings);
		return settings;
	}

	/**
	* parse algorithm parameters. 
	* 
	* @params parameters Parameters.
	*
	*/
	public AssociationAlgorithmSettings parse(Parameters parameters) {
		// Parses algorithm options only; no field names are resolved, so no variable list is
		// needed.
		ParamParser parser = ParamParser.getParser(parameters);
		return parseAlgorithmSettings(parameters, parser);
	}	

	private AssociationAlgorithmSettings parseAlgorithmSettings(Parameters parameters, ParamParser parser) {
	    return parseAlgorithmSettings(parameters, parser, false);
	}
	/**
	* parse algorithm parameters. 
	* 
	* @params parameters Parameters.
	*
	*/
	private AssociationAlgorithmSettings parseAlgorithmSettings(Parameters parameters, ParamParser parser, boolean isGeoInfoMapper) {
		AssociationAlgorithmSettings settings = null;
		
		//check algorithm name
		String algorithm = parser.getString("Algorithm");
		// The geo mapper path always builds Apriori settings, whatever the Algorithm string says,
		// and does not call setAlgorithmType. The Algorithm string is still consulted for the
		// length check below.
		if (isGeoInfoMapper) {
			settings = new AprioriSettings();
			parseAprioriSettings(parser, (AprioriSettings)settings);
		} else if (algorithm.equalsIgnoreCase(AssociationAlgorithm.FPGrowth.toString())) {	
			settings = new FPGrowthSettings();
			settings.setAlgorithmType(AssociationAlgorithm.FPGrowth);
			parseFPGrowthSettings(parser, (FPGrowthSettings)settings);
		} else if (algorithm.equalsIgnoreCase(AssociationAlgorithm.Apriori.toString())) {
			settings = new AprioriSettings();
			settings.setAlgorithmType(AssociationAlgorithm.Apriori);
			parseAprioriSettings(parser, (AprioriSettings)settings);
		} else {
			throw new ACException(Messages.INVALID_ALGORITHM);
		}
		
		// Raises the unusual-rule limit to cover the map limit. For example, MaxNRules4Map=100 and
		// MaxUnusualRules=40 stores 100 for both.
		int maxNRules4Map = parser.getInt("MaxNRules4Map");
		int maxUnusualRules = parser.getInt("MaxUnusualRules");
		//MaxNRules4Map must be less than or equal to MaxUnusualRules
		if (maxNRules4Map > maxUnusualRules) {
			maxUnusualRules = maxNRules4Map;
		} 
		settings.setMaxNRules4Map(maxNRules4Map);
		settings.setMaxUnusualRules(maxUnusualRules);
		
		settings.setCoeff4Unusual(parser.getDouble("Coeff4Unusual"));
		settings.setMinRuleSupport(parser.getDouble("MinSupport"));
		settings.setMinConfidence(parser.getDouble("MinConfidence"));
		settings.setMinAntSupport(parser.getDouble("MinAntSupport"));
		settings.setMinLift(parser.getDouble("MinLift"));
		settings.setMaxLengthSet(parser.getInt("MaxLength"));
		settings.setMaxAntItemNum(parser.getInt("MaxNAnt"));
		settings.setMaxConsItemNum(parser.getInt("MaxNCons"));
		
		// The check uses the Algorithm string, not the settings class. For example, MaxLength=6
		// with MaxNAnt=3 and MaxNCons=2 is lowered to 5, and MAXSET_GT_ANT_PLUS_CONS is added when
		// warnings are collected.
		if (algorithm.equalsIgnoreCase(AssociationAlgorithm.Apriori.toString())) {
			//max set length must be <= NAnt + NCons
			int sumOfNAntandNCons = settings.getMaxAntItemNum() + settings.getMaxConsItemNum();
			if (settings.getMaxLengthSet() > sumOfNAntandNCons) {
				settings.setMaxLengthSet(sumOfNAntandNCons);
						
				if (warningMessages != null) {
					warningMessages.add(Messages.MAXSET_GT_ANT_PLUS_CONS);
				}
			}
		}
		
		settings.setFlagOfEmptyAntecedentRule(parser.getBool("HasRuleWithEmptyAntecedent"));
		settings.setMaxNRules(parser.getInt("MaxNRules"));
		
		// Only the five exact names are recognised; any other value leaves the settings' existing
		// criterion.
		String ruleCriterion = parser.getString("RuleCriterion");
		if (ruleCriterion.equals("Confidence")) {
			settings.setRuleCriterion(AssociationAlgorithmSettings.RuleCriterion.Confidence);
		} else if (ruleCriterion.equals("RuleSupport")) {
			settings.setRuleCriterion(AssociationAlgorithmSettings.RuleCriterion.RuleSupport);
		} else if (ruleCriterion.equals("Lift")) {
			settings.setRuleCriterion(AssociationAlgorithmSettings.RuleCriterion.Lift);
		} else if (ruleCriterion.equals("AntSupport")) {
			settings.setRuleCriterion(AssociationAlgorithmSettings.RuleCriterion.AntSupport);
		} else if (ruleCriterion.equals("Deployability")) {
			settings.setRuleCriterion(AssociationAlgorithmSettings.RuleCriterion.Deployability);
		}
		
		// These limits are read later by checkField and checkSameEncodingFields during
		// parseMetaData.
		settings.setLimitNumOfCats4Nominal(parser.getInt("LimitNumOfCats4Nominal"));
		settings.setLimitNumOfCats4Ordinal(parser.getInt("LimitNumOfCats4Ordinal"));
		
		settings.setHighestSupport4Item(parser.getDouble("HighestSupport4Item"));
		return settings;
	}
	
	/**
	 * Returns the variable index, or -1 when the field is usable by name but excluded. Unknown
	 * names and list variables throw. Each exclusion adds TYPELESS_VAR as the warning plus a
	 * specific reason to excludedReasons. Levels not tested below are accepted unchanged.
	 */
	private int checkField(VarList varList, AssociationAlgorithmSettings settings, String name) {
	    int ind = varList.indexOf(name);
		if (ind != -1) {
			Variable variable = varList.getVar(ind);
			
			if (variable.isList()) {
				log.error("[star parser] list type varialbe is not supported by GSAR");
				throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, name);
			}
			//typeless, full, empty variables are excluded.
			if (variable.getMeasureLevel() == MeasureLevel.Typeless) {
				// Typeless fields are always excluded, with the reason EXCLUDEDINPUT_TYPELESS.
				ind = -1;
				if (warningMessages != null) {
					warningMessages.add(Messages.TYPELESS_VAR);
				}
				if (excludedFields != null) {
				    excludedFields.add(variable.getName());
				}
				if (excludedReasons != null) {
	                excludedReasons.add(Messages.EXCLUDEDINPUT_TYPELESS);
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Flag) {
				// A flag with no categories from its encoder has no valid values and is excluded.
				int numOfCategories = variable.getEncoder().getNumOfCategories();
				if (numOfCategories == 0) {
                    ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Nominal) {
				int numOfCategories = variable.getEncoder().getNumOfCategories();
				if (numOfCategories == 0) {
                    ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
				}
				
				// For example, with a limit of 100, a nominal field with 150 categories is
				// excluded with EXCLUDEDINPUT_STRINGVAR_TOOMANYCATS.
				if (numOfCategories > settings.getLimitNumOfCats4Nominal()) {
                    ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_STRINGVAR_TOOMANYCATS);
					}
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Ordinal) {
				int numOfCategories = variable.getEncoder().getNumOfCategories();
				if (numOfCategories == 0) {
                    ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
				}
				
				//string ordinals with too many categories are excluded
				if (variable.getStorage() == VariableStorage.String && numOfCategories > settings.getLimitNumOfCats4Nominal()) {
                    // Only string-stored ordinals face the category limit; numeric ordinals pass
                    // with any number of categories.
                    ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_STRINGVAR_TOOMANYCATS);
					}
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Continuous) {
				//check whether there is inf value
				ContinuousStats varStat = (ContinuousStats) variable.getStats();
				// A continuous field whose statistics reach positive or negative infinity is
				// excluded; any finite range passes.
				if (varStat.getMax() == Double.POSITIVE_INFINITY || varStat.getMin() == Double.NEGATIVE_INFINITY) {
                    ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
				}
			}
		} else {
			log.error("[star parser] field "+name+" not found in metadata.\n");
			throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, name);	
		}		
		return ind;
	}	
	
	/**
	 * Returns the index only for continuous or ordinal fields and -1 for other levels, adding no
	 * warning or exclusion entry. Unknown names throw.
	 */
	private int checkBinningField(VarList varList, AssociationAlgorithmSettings settings, String name) {
	    int ind = varList.indexOf(name);
		if (ind != -1) {
			Variable variable = varList.getVar(ind);
			
			//only continuous and ordinal variables can be binned.
			if (variable.getMeasureLevel() == MeasureLevel.Continuous || variable.getMeasureLevel() == MeasureLevel.Ordinal) {

			} else {
                ind = -1;
			}
		} else {
			log.error("[star parser] field "+name+" not found in metadata.\n");
			throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, name);	
		}		
		return ind;
	}		
	
	
	/**
	 * Splits one role's names into ordinary names (oriFields, order and duplicates kept) and one
	 * slot per global same-encoding set, deduplicated within each slot. A name in several sets
	 * goes only to the first. For example, sets [[A,B],[C,D]] with fields [A,X,D,A] give ori [X]
	 * and slots [[A],[D]].
	 */
	private void groupFieldNames(ArrayList<String> fields, ArrayList<ArrayList<String>> sameEncodingFieldNames,
	                             ArrayList<String> oriFields, ArrayList<ArrayList<String>> localSameEncodingFields) {
		// One slot is created per global set, even if it stays empty, so slot j always matches set
		// j.
		for (int i=0; i<sameEncodingFieldNames.size(); i++) {
			localSameEncodingFields.add(new ArrayList<String>());
		}
	    for (String field : fields)  {
            boolean isSameEncoding = false;
			for (int j=0; j<sameEncodingFieldNames.size(); j++) {
				if (sameEncodingFieldNames.get(j).contains(field)) {
					if (!localSameEncodingFields.get(j).contains(field)) {
						localSameEncodingFields.get(j).add(field);
					}
					isSameEncoding = true;
					break;
				}
			}
			if (!isSameEncoding) {
                oriFields.add(field);
			}
		}
	}
	
	/**
	 * Resolves every name first, so any unknown name throws before a member is checked. Typeless
	 * members, too many nominal categories and too many string-ordinal categories exclude the
	 * whole group. No categories and infinite continuous ranges exclude only that member. Excluded
	 * members become -1 in the returned array.
	 */
	private int[] checkSameEncodingFields(VarList varList, AssociationAlgorithmSettings settings, ArrayList<String> sameEncodingFields) {
		int[] indices = new int[sameEncodingFields.size()];
		for (int i=0; i<indices.length; i++) {
			String name = sameEncodingFields.get(i);
			indices[i] = varList.indexOf(name);
			if (indices[i] == -1) {
				log.error("[star parser] field "+name+" not found in metadata.\n");
				throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, name);			
			}
		}
		for (int h=0; h<indices.length; h++) {
		    Variable variable = varList.getVar(indices[h]);
			if (variable.isList()) {
				log.error("[star parser] list type varialbe is not supported by GSAR");
				throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, variable.getName());
			}
			if (variable.getMeasureLevel() == MeasureLevel.Typeless) {
				if (warningMessages != null) {
					warningMessages.add(Messages.TYPELESS_VAR);
				}
				// Marks every still-valid member, including the current one, and records each.
				// Members already at -1 are skipped, so none is recorded twice.
				for (int i=0; i<indices.length; i++) {
					if (indices[i] >= 0) {
					    Variable otherVariable = varList.getVar(indices[i]);
		                if (excludedFields != null) {
		                    excludedFields.add(otherVariable.getName());
						}
		                if (excludedReasons != null) {
	                    	excludedReasons.add(Messages.EXCLUDEDINPUT_TYPELESS);
						}
	                    indices[i] = -1;
					}
				}
				// Stops checking because every member is now -1.
				break;
			} else if (variable.getMeasureLevel() == MeasureLevel.Flag) {
				int numOfCategories = variable.getEncoder().getNumOfCategories();
				if (numOfCategories == 0) {
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
                    indices[h] = -1;
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Nominal) {
				int numOfCategories = variable.getEncoder().getNumOfCategories();
				if (numOfCategories == 0) {
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
					indices[h] = -1;
				} else if (numOfCategories > settings.getLimitNumOfCats4Nominal()) {
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					for (int i=0; i<indices.length; i++) {
						if (indices[i] >= 0) {
							Variable otherVariable = varList.getVar(indices[i]);
							if (excludedFields != null) {
		                        excludedFields.add(otherVariable.getName());
							}
		                    if (excludedReasons != null) {
                                excludedReasons.add(Messages.EXCLUDEDINPUT_STRINGVAR_TOOMANYCATS);
							}
						    indices[i] = -1;
						}
					}
                    break;
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Ordinal) {
				int numOfCategories = variable.getEncoder().getNumOfCategories();
				if (numOfCategories == 0) {
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
					indices[h] = -1;
				} else  if (variable.getStorage() == VariableStorage.String && numOfCategories > settings.getLimitNumOfCats4Nominal()) {
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					for (int i=0; i<indices.length; i++) {
						if (indices[i] >= 0) {
						    Variable otherVariable = varList.getVar(indices[i]);
							if (excludedFields != null) {
		                        excludedFields.add(otherVariable.getName());
							}
		                    if (excludedReasons != null) {
	                            excludedReasons.add(Messages.EXCLUDEDINPUT_STRINGVAR_TOOMANYCATS);
							}
							indices[i] = -1;
						}
					}
                    break;
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Continuous) {
				//check whether there is inf value
				ContinuousStats varStat = (ContinuousStats) variable.getStats();
				if (varStat.getMax() == Double.POSITIVE_INFINITY || varStat.getMin() == Double.NEGATIVE_INFINITY) {
					if (warningMessages != null) {
						warningMessages.add(Messages.TYPELESS_VAR);
					}
					if (excludedFields != null) {
	                    excludedFields.add(variable.getName());
					}
					if (excludedReasons != null) {
                        excludedReasons.add(Messages.EXCLUDEDINPUT_NOVALIDVALUE);
					}
                    indices[h] = -1;
				}
			}
		}

		return indices;
	}

	/**
	 * Appends valid indices for one role to modelingFieldsList: ordinary fields first in the given
	 * order, then same-encoding groups in global set order. A list with no non-empty name returns
	 * without changes. An ordinary name repeated in the list is checked and added once per
	 * occurrence.
	 */
	private void addFields(VarList varList, AssociationAlgorithmSettings settings, 
	                       ArrayList<ArrayList<String>> sameEncodingFieldNames, 
						   ArrayList<String> inputFieldNames,
						   ArrayList<Integer> modelingFieldsList) {
		
	    int[] indices = null;
	    ArrayList<String> oriFieldNames = new ArrayList<String>();
		boolean hasValidName = false;
		for (String name : inputFieldNames) {
			if (name != null && !name.isEmpty()) {
				hasValidName = true;
				break;
			}				
		}
		if (!hasValidName){
			return;
		}
		
		ArrayList<ArrayList<String>> locSameEncodingNames = new ArrayList<ArrayList<String>>();
		groupFieldNames(inputFieldNames, sameEncodingFieldNames, oriFieldNames, locSameEncodingNames);
		
		for (int i=0; i<oriFieldNames.size(); i++) {
			String fieldName = oriFieldNames.get(i);
			if (fieldName != null && !fieldName.isEmpty()) {
				int ind = checkField(varList, settings, fieldName);
				if (ind != -1) {
					modelingFieldsList.add(ind);
				}
			}
		}
		
		for (int i=0; i<locSameEncodingNames.size(); i++) {
	        ArrayList<String> oneLocSameEncodingNameset = locSameEncodingNames.get(i);
		    if (oneLocSameEncodingNameset.size() > 0) {
			    // Empty slots are skipped, so checkSameEncodingFields sees only names from this
			    // role.
			    indices = checkSameEncodingFields(varList, settings, locSameEncodingNames.get(i));
				for (int ind : indices) {
					if (ind != -1) {
						modelingFieldsList.add(ind);
					}
				}
			} 
		}
	}	

	/**
	 * Accepts numeric Continuous, Nominal or Ordinal fields as ids. A non-numeric field gets
	 * ID_FIELD_ISNOT_NUMERIC, any other level gets TYPELESS_VAR, and both return -1. No exclusion
	 * entries are written. Unknown names and list variables throw.
	 */
	private int checkIDField(VarList varList, AssociationAlgorithmSettings settings, String name) {
	    int ind = varList.indexOf(name);
		if (ind != -1) {
			Variable variable = varList.getVar(ind);
			
			if (variable.isList()) {
				log.error("[star parser] list type varialbe is not supported by GSAR");
				throw new ACException(ACMessages.METADATA_VAR_NOT_SUPPORT_LIST_FIELD, name);
			}
			//only numeric continuous, nominal or ordinal variables can be id fields.
			if (variable.getMeasureLevel() == MeasureLevel.Continuous) {
				if (!variable.isNumeric()) {
					ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.ID_FIELD_ISNOT_NUMERIC);
					}
				}
			} else if (variable.getMeasureLevel() == MeasureLevel.Nominal || variable.getMeasureLevel() == MeasureLevel.Ordinal) {
				if (!variable.isNumeric()) {
					ind = -1;
					if (warningMessages != null) {
						warningMessages.add(Messages.ID_FIELD_ISNOT_NUMERIC);
					}
				}
			} else {
				ind = -1;
				if (warningMessages != null) {
					warningMessages.add(Messages.TYPELESS_VAR);
				}
			}
		} else {
			log.error("[star parser] field "+name+" not found in metadata.\n");
			throw new ACException(Messages.FIELD_NAME_NOT_EXIST_IN_DATAMODEL, name);	
		}		
		return ind;
	}

	/**
	 * Counts names that are neither null nor empty, with a null list giving 0. For example, [A,
	 * "", null, B] counts 2.
	 */
	private int getFieldListSize(ArrayList<String> fieldList) {
		int result = 0;
		if (fieldList == null) {
			result = 0;
		} else if (fieldList.isEmpty()) {
			result = 0;
		} else {
			int num  = 0;
			for (String field : fieldList) {
				if (field != null && !field.isEmpty()) {
					num++;
				}
			}
			result = num;
		}
		return result;
	}
	
	/**
	 * Returns true on the first value of list1 found in list2, using linear contains. An empty
	 * list on either side gives false.
	 */
	private boolean hasSameElement (List<Integer> list1, List<Integer> list2) {
		boolean result = false;
		for (int k=0; k<list1.size(); k++) {
			if (list2.contains(list1.get(k))) {
				result = true;
				break;
			}
		}
		return result;
	}
}
