/*
 * Reads the frequently used fields table from the diagnostics of statistics model "0" and turns it
 * into a JSON table ordered by percent of antecedents. Extract must run first: it fills the field
 * names and the two percentage lists, filters the names through the global fields passed as the
 * FIELDS parameter, and records failure in the shared status. Generator works only when that
 * status is success, and reuses the same lists and global fields. Validate can also set the status
 * to failed.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.MultivariateDataProcess;
import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.output.common.HelperMethod;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;
import com.qualara.ac.outputdeprecated.common.Sort;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * GSAR Model Parsing result:
 * Field name
 * Percent of antecedents
 * Percent of consequents
 *
 */
public class MostFrequentFields implements Extractor {
	
	private static final Logger log = LoggerFactory
			.getLogger(MostFrequentFields.class);

	
	/**
	 * Field names, kept index-aligned with the two percentage lists after filtering.
	 */
	private List<String> field;
	private List<Double> PctOfAntecedents;
	private List<Double> PctOfConsequents;
	
	private GSARGlobalFields globalfields;
	
	public List<String> getField() {
		return field;
	}

	public List<Double> getPctOfAntecedents() {
		return PctOfAntecedents;
	}

	public List<Double> getPctOfConsequents() {
		return PctOfConsequents;
	}

	@Override
	/**
	 * Parsing xml doc and get information(field name, percent of antecedents and percent of consequents)
	 */
	public void Extract(PMML pmml, StatXML statxml,
			Map<ParametersType,Object> parameters) {
		
		try {

			PMMLModel gsarpmmlmodel = statxml.getPMMLModelByID("0");
			ModelDiagnostics disgnostics = gsarpmmlmodel.getModelDiagnostics();
			
			// Stays null when no diagnostics block is described as "FrequentlyUsedFields".
			MultivariateData informationForItems = null;
			for (MultivariateData multivariateData : disgnostics.getMultivariateData()) {
				if (multivariateData.getDescription().equals("FrequentlyUsedFields")) {
					informationForItems = multivariateData;
					break;
				}
			}
			
			field = MultivariateDataProcess.getListValue(informationForItems, "FieldName");
			List<Double> TMPPctOfAntecedents = MultivariateDataProcess.getListValue(informationForItems,"PctOfAntecedents");
			List<Double> TMPPctOfConsequents = MultivariateDataProcess.getListValue(informationForItems, "PctOfConsequents");
			
			// Only names kept by this filter are reported.
			globalfields = ((GSARGlobalFields) parameters.get(ParametersType.FIELDS)).createGSARGlobalFields(field);
			
			PctOfAntecedents = new ArrayList<Double>();
			PctOfConsequents = new ArrayList<Double>();
			
			List<String> newfield = globalfields.fieldNameListAfterFilter();
			// Each kept name is looked up in the unfiltered list so its percentages stay paired
			// with it. For example, if the original names are [A,B,C] and B is filtered out,
			// indexes 0 and 2 are copied. A name absent from the original list gives index -1, and
			// get then throws into the general catch below.
			for (String fieldName : newfield) {
				int index = field.indexOf(fieldName);
				PctOfAntecedents.add(TMPPctOfAntecedents.get(index));
				PctOfConsequents.add(TMPPctOfConsequents.get(index));
			}
			field = newfield;
			// Rebuilds the global fields from the filtered names so their order matches the
			// percentage lists that Generator sorts together.
			globalfields = globalfields.createGSARGlobalFields(newfield); //update because field name list has changed.
		} catch (NullPointerException e) {
			log.trace("Extract Most Frequent Fields Failed");
			StatusReset(ProcessStatus.process_status.extract_failed, e);
		} catch (Exception e) {
			log.debug("Extract Most Frequent Fields Failed", e);
		}
		return;
	}
	
	public String Generator(OutputJsonGenerator tablegenerator,String path, List<ParameterTuple> parameters) {

		if (Status() != ProcessStatus.process_status.success)
			return null;
		
		//required output objects
		Map<String, Object> output = new HashMap<String, Object>();
		
		// Works out from the antecedent percentages, before sorting, whether any values are tied,
		// and passes that to the output.
		boolean hasTiedValue = Sort.hasTiedValue(PctOfAntecedents);
		
		// One index order, taken from the antecedent percentages, is applied to the fields and to
		// both percentage lists so their rows stay aligned.
		List<Integer> sortindex = Sort.getsortindex(PctOfAntecedents);
		List<GSARField> fieldslist = Sort.sortByIndex(globalfields.getfieldsList(), sortindex);
		
		List<Double> outputPctOfAnt = Sort.sortByIndex(PctOfAntecedents, sortindex);
		List<Double> outputPctOfCon = Sort.sortByIndex(PctOfConsequents, sortindex);
		
		List<String> cellLabels = new ArrayList<String>();
		List<Integer> dataSource = new ArrayList<Integer>();
		List<Integer> originalName = new ArrayList<Integer>();
		List<Integer> predicateName = new ArrayList<Integer>();
		// Keys point into cellLabels. Slot 0 holds the blank label, so a key of 0 means no label.
		// For example, take two fields where only the first has a predicate and no source is
		// shown. This gives cellLabels [" ", pred, name1, name2], predicateName [1,0] and
		// originalName [2,3].
		int keyForStringValue = 1;
		
		// Source names are shown only when there is more than one of them.
		boolean bHasOriginalField = 
				globalfields.getSourceName() == null ? false : globalfields.getSourceName().size() > 1;

		cellLabels.add(" ");

		boolean bHasPredicateField = false;
		HelperMethod helperMethod = tablegenerator.getProcessor();
		for (GSARField field : fieldslist) {
			if(bHasOriginalField){
				if(field.getSourceName() != null){
					cellLabels.add(field.getSourceName());
					dataSource.add(keyForStringValue++);
				} else {
					dataSource.add(0);
				}
			}
			if(field.getPredicate() != null){
				// The predicate text is passed through the generator's helper before it is stored
				// as a label.
				cellLabels.add(helperMethod.process(field.getPredicate()));
				predicateName.add(keyForStringValue++);
				bHasPredicateField = true;
			} else {
				predicateName.add(0);
			}
			
			cellLabels.add(StringUtils.escapeChars(field.getOriginalName()));
			originalName.add(keyForStringValue++);
		}

		output.put("hasTiedValue",hasTiedValue);
		
		output.put("bHasOriginalField", bHasOriginalField);
		if(bHasOriginalField){
			output.put("dataSource", dataSource);
		}
		output.put("originalName", originalName);

		output.put("bHasPredicateField", bHasPredicateField);
		// The predicate column is emitted only if at least one field has a predicate.
		if(bHasPredicateField){
			output.put("predicateName", predicateName);
		}

		output.put("cellLabels", cellLabels);
		output.put("cells_PctOfAntecedents", outputPctOfAnt);
		output.put("cell_PctOfConsequents", outputPctOfCon);

		return tablegenerator.Generator(path,output);
		
	}

	@Override
	public boolean Validate() {
		boolean result = true;
		// A NullPointerException from the null check turns into a validate_failed status and a
		// false result.
		try {
			ProcessStatus.validatenull4class(this);
		} catch (NullPointerException e) {
			StatusReset(ProcessStatus.process_status.validate_failed, e);
			result = false;
		}
		return result;
	}
	
	/**
	 * Shared by Extract, Generator and Validate to pass success or failure between the steps.
	 */
	private ProcessStatus status = new ProcessStatus();

	public ProcessStatus.process_status Status() {
		return status.getstatus();
	}

	public void StatusReset(ProcessStatus.process_status status, Exception e) {
		this.status.setstatus(status, e);
	}



}
