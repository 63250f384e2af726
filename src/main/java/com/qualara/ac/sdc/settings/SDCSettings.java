package com.qualara.ac.sdc.settings;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.sdc.base.SDCMessageService;
import com.qualara.ac.sdc.base.SDCUtils;
import com.qualara.ac.sdc.i18n.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SDCSettings {
	// Task type of the job
	protected SDCJobType mrJobType = null;
	// Combined select field names
	protected List<String> inputFieldNameList = new ArrayList<String>();
	// Combined select field indices
	protected List<Integer> inputFieldIndexList = new ArrayList<Integer>();
	// The SCA field indices
	protected List<Integer> scaIndexList = new ArrayList<Integer>();
	// The CAT field indices
	protected List<Integer> catIndexList = new ArrayList<Integer>();
	// CAT field indices without any valid category
	protected List<Integer> nonValCatIndexList = new ArrayList<Integer>();
	// The number of combined select fields that each reducer handles
	protected int numOfRecordsPerReducer = 1000;

	/**
	 * Initialize and validate supplied parameters.
	 * 
	 * @param params
	 *            The parameters instance to process
	 */
	public void parseAndValidateParams(MutableParameters params, VarList inputVars) {
		// A null field list returns early, leaving the defaults in place, including a null job
		// type.
		if (inputVars == null) {
			return; // No input data, skip, no error thrown.
		}

		ParamParser parser = ParamParser.getParser(params);

		// Enum.valueOf throws IllegalArgumentException if the string matches no SDCJobType
		// constant.
		this.mrJobType = Enum.valueOf(SDCJobType.class,
				parser.getString(SDCParamConstants.MRJOB_TYPE));
		// Use the value provided by the user.
		this.numOfRecordsPerReducer = parser
				.getInt(SDCParamConstants.NUM_FIELDS_PER_REDUCER);

		boolean existDuplicateFields = false;
		// Get input field parameters
		this.inputFieldNameList = parser.getStringList(SDCParamConstants.INPUT_FIELD_LIST);
		// Duplicates are detected by resolved index, so each field is kept once in first-seen
		// order; an unknown name throws from getFieldIndex.
		if (this.inputFieldNameList != null) {
			removeEmptyString(this.inputFieldNameList);
			for (String name : this.inputFieldNameList) {
				if (SDCUtils.isValidString(name)) {
					int fieldIndex = getFieldIndex(name, inputVars);
					if (this.inputFieldIndexList.contains(fieldIndex)) {
						// Duplicate input fields are skipped with a warning
						existDuplicateFields = true;
						SDCMessageService.getIntance().
							sendWarningMessage(Messages.DUPLICATE_FIELD_NAME,
									name, SDCParamConstants.INPUT_FIELD_LIST);
						continue;
					}
					this.inputFieldIndexList.add(fieldIndex);
				}
			}
		}
		// Also thrown when every supplied name was empty or invalid.
		if (this.inputFieldIndexList.isEmpty()) {
			throw new ACException("The input field is not specified.",
					Messages.NULL_INPUT_FIELD);
		}
		
		// Remove duplicate field names
		if (existDuplicateFields) {
			// Rebuilt from the indices so the name list stays parallel to inputFieldIndexList
			// after duplicates were dropped.
			this.inputFieldNameList.clear();
			for (int fIndex : this.inputFieldIndexList) {
				String fName = inputVars.getVar(fIndex).getName();
				this.inputFieldNameList.add(fName);
			}
		}

		// Partition the input fields by the type
		for (int fIndex : this.inputFieldIndexList) {
			Variable var = inputVars.getVar(fIndex);
			if (var.isContinuous()) {
				this.scaIndexList.add(fIndex);
			} else if (var.isCategorical()) {
				this.catIndexList.add(fIndex);

				// Handle the case of missing valid categories
				if (var.getEncoder().getNumOfCategories() == 0) {
					this.nonValCatIndexList.add(fIndex);
				}
			}
		}
	}

	public SDCJobType getMrJobType() {
		return this.mrJobType;
	}

	public List<String> getInputFieldNameList() {
		return this.inputFieldNameList;
	}

	public List<Integer> getInputFieldIndexList() {
		return this.inputFieldIndexList;
	}

	public List<Integer> getScaIndexList() {
		return this.scaIndexList;
	}

	public List<Integer> getCatIndexList() {
		return this.catIndexList;
	}

	public List<Integer> getNonValCatIndexList() {
		return this.nonValCatIndexList;
	}

	public int getNumOfRecordsPerReducer() {
		return this.numOfRecordsPerReducer;
	}
	
	private Integer getFieldIndex(String fieldName, VarList varList) {
		int index = varList.indexOf(fieldName);

		if (index < 0) {
			throw new ACException(ACMessages.METADATA_VAR_IS_MISSING, fieldName);
		}
		return index;
	}

	/**
	 * Removes null and empty entries in place, so strList must be modifiable.
	 */
	private void removeEmptyString(List<String> strList) {
		Iterator<String> it = strList.iterator();
		while (it.hasNext()) {
			String str = it.next();
			if (str == null || str.isEmpty() || str == "")
				it.remove();
		}
	}
}
