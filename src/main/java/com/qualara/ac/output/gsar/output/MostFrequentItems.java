/*
 * Reads per-item diagnostics (item id, percent of transactions, percent of antecedents, percent of
 * consequents) from the model with ID "0" in a StatXML document and publishes them as a table
 * sorted by percent of transactions. Extract fills the four lists, Validate checks the object
 * through ProcessStatus, and Generator returns null unless the status is success. A
 * NullPointerException during Extract sets extract_failed, while other exceptions are only logged.
 * The item name map comes separately through setItems.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.MultivariateDataProcess;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;
import com.qualara.ac.outputdeprecated.common.Sort;
import com.qualara.ac.output.common.OutputJsonGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MostFrequentItems implements Extractor {
	
	private static final Logger log = LoggerFactory
			.getLogger(MostFrequentItems.class);
	
	private List<Integer> ItemId;
	private List<Double> PctOfTransactions;
	private List<Double> PctOfAntecedents;
	private List<Double> PctOfConsequents;
	
	/**
	 * Not set by Extract; only setItems fills it, and Generator passes it on as is, even when
	 * null.
	 */
	private Map<Integer,String> items; 

	public List<Integer> getItemId() {
		return ItemId;
	}

	public List<Double> getPctOfTransactions() {
		return PctOfTransactions;
	}

	public List<Double> getPctOfAntecedents() {
		return PctOfAntecedents;
	}

	public List<Double> getPctOfConsequents() {
		return PctOfConsequents;
	}

	@Override
	public void Extract(PMML pmml, StatXML statxml,
			Map<ParametersType,Object> parameters) {
		
		try {

			// The model ID is fixed at "0"; a missing model or missing diagnostics throws
			// NullPointerException, which the first catch turns into extract_failed.
			PMMLModel gsarpmmlmodel = statxml.getPMMLModelByID("0");
			ModelDiagnostics disgnostics = gsarpmmlmodel.getModelDiagnostics();
			
			MultivariateData informationForItems = null;
			for (MultivariateData multivariateData : disgnostics.getMultivariateData()) {
				// Only the first block described "InformationForItems" is used. If none exists,
				// the reads below run against null and are expected to fail into the
				// NullPointerException branch.
				if (multivariateData.getDescription().equals("InformationForItems")) {
					informationForItems = multivariateData;
					break;
				}
			}
			
			// The lists are assigned one at a time, so a failure partway through leaves the
			// earlier lists set and the later ones holding their previous values, which are null
			// on a first call.
			ItemId = MultivariateDataProcess.getListValue(informationForItems, "ItemId");
			
			PctOfTransactions = MultivariateDataProcess.getListValue(informationForItems,"PctOfTransactions");
			PctOfAntecedents = MultivariateDataProcess.getListValue(informationForItems,"PctOfAntecedents");
			PctOfConsequents = MultivariateDataProcess.getListValue(informationForItems, "PctOfConsequents");
			
		} catch (NullPointerException e) {
			// Logged at trace level without the exception; the cause is kept in the status
			// instead.
			log.trace("Extract Most Frequent Items Failed");
			StatusReset(ProcessStatus.process_status.extract_failed, e);
		} catch (Exception e) {
			log.debug("Extract Most Frequent Items Failed", e);
		}
		return;
		
	}

	/**
	 * Returns null unless the status is success. Rows are ordered by percent of transactions.
	 */
	public String Generator(OutputJsonGenerator tablegenerator,String path, List<ParameterTuple> parameters) {

		if (Status() != ProcessStatus.process_status.success)
			return null;
		
		Map<String, Object> output = new HashMap<String, Object>();

		// The same index reorders all four lists, so they must have equal length and describe the
		// same items row by row.
		List<Integer> sortindex = Sort.getsortindex(PctOfTransactions);
		
		List<Integer> outputItemId = Sort.sortByIndex(ItemId, sortindex);
		
		List<Double> outputPctOfTra = Sort.sortByIndex(PctOfTransactions, sortindex);
		List<Double> outputPctOfAnt = Sort.sortByIndex(PctOfAntecedents, sortindex);
		List<Double> outputPctOfCon = Sort.sortByIndex(PctOfConsequents, sortindex);
		
		output.put("ItemId",outputItemId);
		output.put("PctOfTransactions", outputPctOfTra);
		output.put("PctOfAntecedents", outputPctOfAnt);
		output.put("PctOfConsequents",outputPctOfCon);
		
		// The map goes out unsorted under its own key, so consumers look up names through the
		// sorted ItemId values.
		output.put("Items",items);
		
		return tablegenerator.Generator(path,output);
	}

	@Override
	public boolean Validate() {
		boolean result = true;
		try {
			// Only a NullPointerException from this check becomes validate_failed and false; any
			// other exception propagates to the caller.
			ProcessStatus.validatenull4class(this);
		} catch (NullPointerException e) {
			StatusReset(ProcessStatus.process_status.validate_failed, e);
			result = false;
		}
		return result;
	}
	
	/**
	 * Each instance keeps its own status: Status reads it, and StatusReset replaces it together
	 * with the exception that caused the change.
	 */
	private ProcessStatus status = new ProcessStatus();

	public ProcessStatus.process_status Status() {
		return status.getstatus();
	}

	public void StatusReset(ProcessStatus.process_status status, Exception e) {
		this.status.setstatus(status, e);
	}

	

	public Map<Integer, String> getItems() {
		return items;
	}

	/**
	 * Stores the given reference as is; Generator later emits it under "Items".
	 */
	public void setItems(Map<Integer, String> items) {
		this.items = items;
	}

}
