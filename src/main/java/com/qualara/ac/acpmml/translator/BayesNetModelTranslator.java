/*
 * Reads a PMML BayesNetModel element from a StAX reader and builds a BayesNetModel from its mining
 * schema, link rows and conditional probability tables. parseModel first takes the model
 * attributes and stores the parent model's variable list and transformations in fields. The
 * element handlers then use those fields to resolve every field name they meet, so the attribute
 * step must run before any child element is parsed. Each link row adds a directed arc in both
 * directions of the adjacency table. Each conditional table becomes a map from the category
 * indices of the node's parents to that row's probabilities, with the row's totalN added at the
 * end.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acpmml.common.MiningFunction;
import com.qualara.ac.acpmml.i18n.Messages;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.bayesnet.ArcOrient;
import com.qualara.ac.acpmml.model.bayesnet.BaseNodeTable;
import com.qualara.ac.acpmml.model.bayesnet.BayesNetModel;
import com.qualara.ac.acpmml.model.bayesnet.ConditionalTables;
import com.qualara.ac.acpmml.model.bayesnet.LinkSource;
import com.qualara.ac.acpmml.model.bayesnet.RowNode;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BayesNetModelTranslator extends PMMLTranslator {

    private static final Logger log = LogManager.getLogger(BayesNetModelTranslator.class);

	/**
	 * Variable list of the parent model, set in handleAttributes and used by checkFieldName and
	 * getParentVar; it must be set before either is called.
	 */
	private VarList dict = null;
	/**
	 * Transformations of the parent model, searched for a name only after dict has no variable by
	 * that name.
	 */
	private Transformations transDict = null;


    public BayesNetModelTranslator() {
    }

    @Override
    public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreModel parent) {

        // handle attributes
        BayesNetModel bayesModel = handleAttributes(xmlReader, parent);

        // hande children elements
        handleElements(xmlReader, bayesModel);

        return bayesModel;

    }
	
	/**
	 * Also stores the parent's variable list and transformations in dict and transDict.
	 * functionName is required, while modelName and algorithmName are optional.
	 */
	public BayesNetModel handleAttributes(XMLStreamReader xmlReader, ScoreModel parent){
		// modelName
        String modelName = BaseTranslator.getAttribute(xmlReader, "modelName");
        MiningFunction function = null;
        // functionName
        String functionName = BaseTranslator.getAttributeForced(xmlReader, "functionName");
        function = MiningFunction.fromString(functionName);

        // algorithmName
        String algorithmName = BaseTranslator.getAttribute(xmlReader, "algorithmName");
		
		dict = parent.getVarList();
		transDict = parent.getTransformations();

        BayesNetModel model = new BayesNetModel(modelName, function, algorithmName, parent);
		
		return model;
	}
	
	/**
	 * Reads child tags until the closing BayesNetModel tag and ignores any child it does not name.
	 * It checks after the loop that MiningSchema, LinkSource and ConditionalTables were each seen,
	 * so their order in the document does not matter.
	 */
	public void handleElements(XMLStreamReader xmlReader, BayesNetModel bayesModel){
        try {
            boolean hasLinkSource = false;
            boolean hasCPT = false;
            boolean targetValuesKnown = false;
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if ((XMLStreamConstants.END_ELEMENT == event) && element.equals("BayesNetModel")) {
                    break;
                }

                if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("MiningSchema")) {
                        log.debug("Parser MiningSchema");
                        handleMiningSchema(xmlReader, bayesModel);
                        List<Variable> target = bayesModel.getTargets();
                        // Allows at most one target; a schema with two or more targets is rejected
                        // here.
                        if(target.size() > 1) throw new ACException(Messages.NUMBER_NOT_MATCHED);
                        if(target != null) targetValuesKnown = true;

                    } else if (element.equals("LinkSource")) {
                        log.debug("Parser LinkSource");
                        hasLinkSource = true;
                        handleLinkSource(xmlReader, bayesModel);
                    } else if (element.equals("ConditionalTables")) {
                        log.debug("Parser ConditionalTables");
                        hasCPT = true;
                        handleConditionalTables(xmlReader, bayesModel);
                    } else if(element.equals("LocalTransformations")) {
						bayesModel.setLocalTransformations(parseTransformations(xmlReader, bayesModel));
					}
                }
            }

            // One message covers all three required children, whichever of them is absent.
            if(!targetValuesKnown || !hasLinkSource || !hasCPT) {
                throw new ACException(Messages.REQUIRED_NOT_MATCHED, "MiningSchema", "LinkSource", "ConditionalTables");
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }

	}

    /**
     * Collects arcs from row elements into a new LinkSource and attaches it to the model only when
     * the closing LinkSource tag is reached.
     */
    private void handleLinkSource(XMLStreamReader xmlReader, BayesNetModel bayesModel) {

        try {
            LinkSource link = new LinkSource();
            boolean hasNames = false;
            boolean hasRow = false;
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if ((XMLStreamConstants.END_ELEMENT == event) && element.equals("LinkSource")) {
                    bayesModel.setLinkSource(link);
                    break;
                }

                if (XMLStreamConstants.START_ELEMENT == event) {
                    if (element.equals("names")) {
                        hasNames = true;
                    } else if (element.equals("row")) {
                        hasRow = true;
                        parseRow(xmlReader.getElementText(), link);
                    } else {
                        // An unknown element is rejected while names or row has not yet been seen.
                        // Once both have been seen, further unknown elements are passed over.
                        if(!hasNames)
                            throw new ACException(Messages.INVALID_NODE, element, "names", "LinkSource" );
                        else if(!hasRow)
                            throw new ACException(Messages.INVALID_NODE, element, "row", "LinkSource" );
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }

    }

    /**
     * Collects every ConditionalTable into one ConditionalTables object and attaches it to the
     * model at the closing tag; events other than start elements are handed to skipTag.
     */
    private void handleConditionalTables(XMLStreamReader xmlReader, BayesNetModel bayesModel) {
        try {
            ConditionalTables tables = new ConditionalTables();
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String element = xmlReader.getLocalName();

                if ((XMLStreamConstants.END_ELEMENT == event) && element.equals("ConditionalTables")) {
                    bayesModel.setConditionalTables(tables);
                    break;
                }

                if (XMLStreamConstants.START_ELEMENT == event) {
                    element = xmlReader.getLocalName();

                    if (element.equals("Extension")) {
                        continue; //ignore extension.
                    } else if (element.equals("ConditionalTable")) {
                        handleConditionalTable(xmlReader, tables, bayesModel);
                    }

                } else {

                    XMLHelper.skipTag(xmlReader);

                }

            }

        } catch (XMLStreamException e) {
            throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
        }
    }

    /**
     * Reads one node's names and row children and then builds its table through computeParameters
     * when the closing ConditionalTable tag is reached. Any other child element throws.
     */
    private void handleConditionalTable(XMLStreamReader xmlReader, ConditionalTables tables, BayesNetModel bayesModel)
            throws XMLStreamException {

        log.debug("Parser ConditionalTable");
        BaseNodeTable baseTable = new BaseNodeTable();
        // The field name is resolved through dict and transDict, so an unknown node name fails
        // here before any row is read.
        String fieldName = checkFieldName(getAttributeForced(xmlReader, "fieldName"));
        int parentN = verifyInt(getAttributeForced(xmlReader, "parentsNumber"));
        Variable var = bayesModel.getVar(fieldName);
        // A derived field that is a node of the network is given the Input role.
        if(var != null && var.isDerived()){
        	var.setRole(VariableRole.Input);
        }

        ArrayList<String> names = null;
        while (true) {
            int event = XMLHelper.nextTag(xmlReader);
            String element = xmlReader.getLocalName();

            if ((XMLStreamConstants.END_ELEMENT == event) && element.equals("ConditionalTable")) {
                computeParameters(tables, baseTable, fieldName, parentN, names);
                return;
            }

            if (element.equals("names")) {
                names = splitString(xmlReader.getElementText());
            } else if (element.equals("row")) {
                RowNode row = new RowNode();
                row.setTotalN(verifyDouble(getAttributeForced(xmlReader, "totalN")));
                row.setRowValue(splitString(xmlReader.getElementText()));
                baseTable.setRowValues(row);
            } else {
                throw new ACException(Messages.INVALID_NODE, element, "ConditionalTable", "ConditionalTables");
            }
        }

    }

    /**
     * Splits names and each row into parent values (the first parentN tokens) and probabilities
     * (the remaining tokens). It then replaces each parent value with its category index. For
     * example, with parentN 1, a row "b; 0.3; 0.7" with totalN 10, and a parent whose value labels
     * are [a, b], the map gets key [1] with value [0.3, 0.7, 10.0].
     */
    private void computeParameters(ConditionalTables tables, BaseNodeTable baseTable, String fieldName, int parentN, ArrayList<String> names) {
        int index;
        int num = 0;
        int i;
        int j;
        int k;
        String strParent = "";
        List<String> vars = new ArrayList();
        List<String> values;
        List<Integer> tabIndex;
        List<Double> probabilities;
        List<RowNode> rowList;
        String strValues;
        List<String> valueLabels = null;
        DataVal dt;

        if(names == null)
            throw new ACException(Messages.INVALID_NODE, "names", "names", "ConditionalTable" );

        // Only the first entry keeps its text exactly; later entries lose one leading space,
        // because entries are written after "; ". Only the first parentN names are resolved as
        // parents, and later names are left unchecked.
        for (index = 0; index < names.size();index++){
            if (0 == index)
                strParent = names.get(index);
            else
                strParent = trimFirstBlank(names.get(index));
            if (num++ < parentN) {
                strParent = checkFieldName(strParent);
                vars.add(strParent);
            }
        }

        // The parent order recorded here is the order of the keys in the table, so index k of
        // every key refers to vars.get(k).
        tables.setParentTable(fieldName, vars);

        Map<List<Integer>, List<Double>> table = new HashMap();
        rowList = baseTable.getRowValues();
        // Keys are lists compared by content in the HashMap, so a second row with the same parent
        // values replaces the earlier one.
        for (j = 0, i = 0; j < rowList.size(); j++) {
            num = 0;
            strValues = "";
            RowNode value = rowList.get(j);
			List<String> rowValue =  value.getRowValue();
			values = new ArrayList();
            tabIndex = new ArrayList();
            probabilities = new ArrayList();
            for (i = 0; i < rowValue.size(); i++) {
	            if (0 == i)
                	strValues = rowValue.get(i);
	            else
                	strValues = trimFirstBlank(rowValue.get(i));
                // num counts tokens across the whole row, so a row with fewer than parentN tokens
                // yields a shorter key and no probabilities.
                if (num++ < parentN)
                    values.add(strValues);
                else
                    probabilities.add(verifyDouble(strValues));
            }

            // Because k runs upward from 0, each add(k, ...) appends to tabIndex.
            for (k = 0; k < values.size(); k++) {
                boolean bFind = false;
                String strParentName = vars.get(k);
                Variable parent = getParentVar(strParentName);

                Encoder encoder = parent.getEncoder();
                if(null == encoder) throw new ACException(Messages.MISSING_ENCODER, strParentName);
                valueLabels = encoder.getValueLabels();
                // Value labels are tried first, and the index of the first matching label becomes
                // this parent's index.
                if(valueLabels != null)
                {
                    for(int m = 0; m < valueLabels.size(); m++){
                    	if(valueLabels.get(m) != null && valueLabels.get(m).equals(values.get(k))){
                        	tabIndex.add(k, m);
                        	bFind = true;
                        	break;
                    	}
                    }
                }
                if(!bFind){
                    Variable sdvParent = getParentVar(strParentName);
                    // For a continuous parent the value text is read as an integer and used as the
                    // index directly.
                    if(sdvParent.getMeasureLevel() == MeasureLevel.Continuous){
                    	tabIndex.add(k, verifyInt(values.get(k)));
                    	bFind = true;
                    } 
                    else{
                    	// Otherwise each category of a Categorical encoder is decoded in turn.
                    	// REAL categories are compared as numbers, so "2" matches a decoded 2.0,
                    	// while STRING categories must match the text exactly.
                    	int categoryNum = encoder.getNumOfCategories();
	                    for(int h = 0; h < categoryNum; h++){
	                        if(encoder.getEncoderType() == EncoderType.Categorical) {
	                            dt = encoder.decode(h);
	                            if(dt.getDataType() == DataVal.DataType.REAL){
	                                if(verifyDouble(dt.toString()) == verifyDouble(values.get(k))){
	                                    tabIndex.add(k, h);
	                                    bFind = true;
	                                    break;
	                                }
	                            }else if(dt.getDataType() == DataVal.DataType.STRING){
	                            	if(dt.toString().equals(values.get(k))){
	                                	tabIndex.add(k, h);
	                                    bFind = true;
	                                    break;
	                                }
	                            }
	                        }
	                    }
	                }
                } 
                // A parent value matched by no label, continuous rule or category stops the whole
                // model.
                if(!bFind) throw new ACException(Messages.MISSING_VALUE_IN_VARLIST, values.get(k), strParentName);
            }
			// totalN is always the last element of each probability list, after the node's own
			// probabilities.
			probabilities.add(value.getTotalN());
            table.put(tabIndex, probabilities);
        }

        tables.setCPTs(fieldName, table);
    }
	
	/**
	 * Looks in dict first and falls back to transDict, throwing when neither has the name. It
	 * returns the Variable itself, whereas checkFieldName returns only its name.
	 */
	private Variable getParentVar(String strParentName){
		Variable parent = dict.getVar(strParentName);
        if (parent == null) {
            parent = transDict.getVar(strParentName);
            if (parent == null) {
                throw new ACException(Messages.VAR_NOT_FOUND_ERROR, strParentName);
            }
        }
		return parent;
	}

	/** splits a semicolon-separated list */
    private ArrayList<String> splitString(String str) {
        // String.split drops trailing empty tokens, so "a;b;" gives two entries, but an empty
        // token in the middle is kept.
        String[] list = str.split(";");
        ArrayList<String> arrayList = new ArrayList();
        for (String s : list) {
          arrayList.add(s);
        }
        return arrayList;
    }

    /**
     * A row must hold exactly three tokens: source, destination and orientation. Arcs are recorded
     * only when the orientation is "yes".
     */
    private void parseRow(String text, LinkSource link) {
        int index = 0;
        String strSrc;
        String strDst;
        String strOrient;

        ArrayList<String> vTokens = splitString(text);
        if (vTokens != null) {
            if (vTokens.size() != 3) {
                throw new ACException(Messages.INVALID_CONTENT, text, "row");
            } else {
                strSrc = vTokens.get(index);
                ++index;
                strDst = trimFirstBlank(vTokens.get(index));
                ++index;
                strOrient = trimFirstBlank(vTokens.get(index));
                // An arc from a node to itself is rejected.
                if (!strSrc.equals(strDst)) {
                    if (strOrient.equals("yes")) {
                        strSrc = checkFieldName(strSrc);
                        strDst = checkFieldName(strDst);
                        // Each arc is stored twice, as pointto from the source and as pointed from
                        // the destination, so either end can find its neighbour.
                        link.setAdjTable(strSrc, strDst, ArcOrient.pointto);
                        link.setAdjTable(strDst, strSrc, ArcOrient.pointed);
                    }
                    else {
                        // we do not support no;no, or no;yes
                    }
                } else {
                    throw new ACException(Messages.SOURCE_EQUAL_DEST, strDst, "row");
                }
            }
        } else {
            throw new ACException(Messages.INVALID_CONTENT, text, "row");
        }
    }

    /**
     * Returns the name held by the matching Variable rather than the text passed in, searching
     * dict and then transDict, and throws when neither has it.
     */
    private String checkFieldName(String strFieldName) {
        String strName = strFieldName;
        Variable var = dict.getVar(strFieldName);
        if (var != null)
            strName = var.getName();
        else
		{
			if(var == null && this.transDict!=null)
			{
				var = this.transDict.getVar(strFieldName);
				if (var != null)
					strName = var.getName();
				 
			}
		}
        if(var == null) throw new ACException(Messages.VAR_NOT_FOUND_ERROR, strFieldName);

        return strName;
    }

    /**
     * Removes one leading space at most: " x" becomes "x", and "  x" becomes " x". Other
     * whitespace is kept.
     */
    private String trimFirstBlank(String strValue) {
        String result = strValue;
        if (strValue.isEmpty()) {
            return result;
        } else {
            if (strValue.substring(0, 1).equals(" ")) {
                result = strValue.substring(1);
            }
            return result;
        }

    }

}
