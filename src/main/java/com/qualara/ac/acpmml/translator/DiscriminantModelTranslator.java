/*
 * parseModel walks the tags of the spss-ml element until its end tag, adding each variable element
 * to one VarList and handing the discriminant-model element to parseDiscriminantModel. The VarList
 * is attached to the model before any tag is read, and the target is looked up by name in it, so
 * variables declared after the discriminant-model element cannot serve as its target.
 * parseDiscriminantModel sizes every matrix from the function count, the number of target
 * categories and the model's predictor count, then fills them through readCells. Categories left
 * without an inverse covariance matrix get the identity, and those without a prior get 0.
 */
package com.qualara.ac.acpmml.translator;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acbase.tags.PMMLTags;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.discriminantmodel.DMatrix;
import com.qualara.ac.acpmml.model.discriminantmodel.DiscriminantModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.datarecord.DataVal;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a discriminant model from an spss-ml document: the dictionary of its variables (storage,
 * measurement level, categories, statistics) and the discriminant-model element (the target, the
 * function coefficients and constants, the function values at the group centroids, the inverse
 * group covariance matrices and the prior probabilities of the groups). Matrices are given as
 * cell elements with row, col and value attributes; in the function coefficients a cell of row -1
 * gives the constant of its function.
 */
public class DiscriminantModelTranslator extends BaseTranslator {
	private static final Logger log = LogManager.getLogger(DiscriminantModelTranslator.class);

	@Override
	public String getModelName() {
		return PMMLTags.ELE_DISCRIMINANT_MODEL;
	}

	/**
	 * Parses the document whose spss-ml start element the reader points at.
	 */
	public ScoreModel parseModel(XMLStreamReader xmlReader, ScoreSettings settings) {
		log.debug("Score parses spss-ml discriminant model");
		// The model is built with no parent.
		DiscriminantModel model = new DiscriminantModel(settings, null);
		VarList varList = new VarList();
		model.setVarList(varList);
		try {
			while (true) {
				int event = XMLHelper.nextTag(xmlReader);
				String tag = xmlReader.getLocalName();
				// Only the spss-ml end tag ends the loop; start tags other than variable and
				// discriminant-model are passed over.
				if (XMLStreamReader.END_ELEMENT == event && tag.equals(PMMLTags.ELE_SPSS_ML)) {
					break;
				} else if (XMLStreamReader.START_ELEMENT == event) {
					if (tag.equals(PMMLTags.ELE_VARIABLE)) {
						varList.addVar(parseVariable(xmlReader));
					} else if (tag.equals(PMMLTags.ELE_DISCRIMINANT_MODEL)) {
						parseDiscriminantModel(xmlReader, model, varList);
					}
				}
			}
		} catch (XMLStreamException e) {
			log.error("Score error: A XML stream exception thrown { " + e + "}");
			// Only stream errors are wrapped here; an ACException thrown by the parsing methods
			// passes through unchanged.
			throw new ACException(e, ACMessages.PMML_PARSE_ERROR);
		}
		return model;
	}

	private static Variable parseVariable(XMLStreamReader xmlReader) throws XMLStreamException {
		String name = getAttributeForced(xmlReader, PMMLTags.ATT_NAME);
		String level = getAttribute(xmlReader, PMMLTags.ATT_MEASURE_LEVEL);
		String storage = getAttribute(xmlReader, PMMLTags.ATT_STORAGE_TYPE);
		// A missing or other measure-level attribute gives a continuous variable, and any storage
		// but "string" gives real storage.
		MeasureLevel measureLevel = MeasureLevel.Continuous;
		if ("nominal".equals(level) || "ordinal".equals(level) || "flag".equals(level)) {
			measureLevel = MeasureLevel.fromString(level);
		}
		Variable var = new Variable(name, name, measureLevel);
		var.setStorage("string".equals(storage) ? VariableStorage.String : VariableStorage.Real);
		var.setRole(VariableRole.Input);
		// The encoder is created before the categories below are read, so addValue has an encoder
		// to add them to.
		PMMLTranslator.createEncoder(var);
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String tag = xmlReader.getLocalName();
			if (XMLStreamReader.END_ELEMENT == event && tag.equals(PMMLTags.ELE_VARIABLE)) {
				break;
			} else if (XMLStreamReader.START_ELEMENT == event) {
				if (tag.equals(PMMLTags.ELE_CATEGORY_LOW)) {
					addValue(var, getAttributeForced(xmlReader, PMMLTags.ATT_VALUE));
				} else if (tag.equals(PMMLTags.ELE_VAR_STATS)) {
					// A stats element without a mean still sets empty statistics on the variable.
					Double mean = getDoubleAttribute(xmlReader, "mean");
					ContinuousStats stats = new ContinuousStats();
					if (mean != null) {
						stats.setMean(mean);
					}
					var.setStats(stats);
				}
			}
		}
		return var;
	}

	private static void parseDiscriminantModel(XMLStreamReader xmlReader, DiscriminantModel model, VarList varList)
			throws XMLStreamException {
		String targetName = getAttributeForced(xmlReader, PMMLTags.ATT_TARGET_VARIABLE_NAME_SEP);
		int nFunctions = getIntAttributeForced(xmlReader, PMMLTags.ATT_NUMBER_FUNCTIONS);
		Variable target = varList.getVar(targetName);
		// The target must have been declared by an earlier variable element.
		if (target == null) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR);
		}
		target.setRole(VariableRole.Target);
		model.addTarget(target);

		List<String> functionNames = new ArrayList<String>();
		for (int i = 0; i < nFunctions; i++) {
			// With nFunctions = 2 the names are Function1 and Function2.
			functionNames.add("Function" + (i + 1));
		}
		model.setFunctionNames(functionNames);
		// The categories come from the target's encoder, in code order, so index i of the matrices
		// and priors below is the category with code i.
		int nCats = target.getEncoder().getNumOfCategories();
		List<DataVal> catNames = new ArrayList<DataVal>();
		for (int i = 0; i < nCats; i++) {
			catNames.add(target.getEncoder().decode(i));
		}
		model.setup(catNames);
		// Read only after setup, and used as the row count of the coefficient matrix.
		int nPredictors = model.getPredictors().size();

		DMatrix[] invCovs = new DMatrix[nCats];
		double[] priors = new double[nCats];
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String tag = xmlReader.getLocalName();
			if (XMLStreamReader.END_ELEMENT == event && tag.equals(PMMLTags.ELE_DISCRIMINANT_MODEL)) {
				break;
			} else if (XMLStreamReader.START_ELEMENT == event) {
				if (tag.equals(PMMLTags.ELE_FUNCTION_COEFFICIENTS)) {
					DMatrix coefficients = new DMatrix(nPredictors, nFunctions);
					// A cell with row -1 and col 0 sets the constant of Function1.
					DMatrix constants = new DMatrix(1, nFunctions);
					readCells(xmlReader, tag, coefficients, constants);
					model.setFunctionCoefficients(coefficients);
					model.setFunctionConstants(constants);
				} else if (tag.equals(PMMLTags.ELE_FGC_MATRIX)) {
					DMatrix fgcs = new DMatrix(nCats, nFunctions);
					readCells(xmlReader, tag, fgcs, null);
					model.setFgcs(fgcs);
				} else if (tag.equals(PMMLTags.ELE_INV_GCOV_MATRIX)) {
					int index = categoryIndex(target, getAttributeForced(xmlReader, PMMLTags.ATT_TARGET_CATEGORY_SEP));
					DMatrix invCov = new DMatrix(nFunctions, nFunctions);
					readCells(xmlReader, tag, invCov, null);
					// A second matrix for the same category replaces the first.
					invCovs[index] = invCov;
				} else if (tag.equals(PMMLTags.ELE_PRIOR_VALUE)) {
					int index = categoryIndex(target, getAttributeForced(xmlReader, PMMLTags.ATT_TARGET_CATEGORY_SEP));
					// The prior is stored at the category's code, so the priors end up in the same
					// order as catNames.
					priors[index] = getDoubleAttributeForced(xmlReader, PMMLTags.ATT_VALUE);
				}
			}
		}
		for (int j = 0; j < nCats; j++) {
			if (invCovs[j] == null) {
				// An identity matrix stands in for each category whose matrix was not given.
				invCovs[j] = new DMatrix(nFunctions, nFunctions);
				invCovs[j].setIdentity();
			}
		}
		model.setInvCovs(invCovs);
		model.setPriorProbs(priors);
	}

	private static int categoryIndex(Variable target, String category) {
		int index = (int) encode(target, category);
		// A negative code means the category is not one of the target's, which is a parse error.
		if (index < 0) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR);
		}
		return index;
	}

	/**
	 * Reads the cells up to the end of the element; a cell of row -1 goes into the constants.
	 */
	private static void readCells(XMLStreamReader xmlReader, String element, DMatrix matrix, DMatrix constants)
			throws XMLStreamException {
		// Elements other than cell are passed over until the end tag of the given element.
		while (true) {
			int event = XMLHelper.nextTag(xmlReader);
			String tag = xmlReader.getLocalName();
			if (XMLStreamReader.END_ELEMENT == event && tag.equals(element)) {
				return;
			} else if (XMLStreamReader.START_ELEMENT == event && tag.equals(PMMLTags.ELE_CELL)) {
				int row = getIntAttributeForced(xmlReader, PMMLTags.ATT_ROW);
				int col = getIntAttributeForced(xmlReader, PMMLTags.ATT_COL);
				double value = getDoubleAttributeForced(xmlReader, PMMLTags.ATT_VALUE);
				if (row < 0) {
					// Matrices read without a constants matrix drop cells of row -1.
					if (constants != null) {
						constants.setElement(0, col, value);
					}
				} else {
					matrix.setElement(row, col, value);
				}
			}
		}
	}
}
