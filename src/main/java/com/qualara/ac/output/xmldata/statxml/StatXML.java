/*
 * Root of a parsed statistics document: a data model, a descriptive model, the PMML models and the
 * build parameters. setTargetField and setParameter both read BuildSettings/Parameter. The first
 * pulls out the targetField value, and the second indexes every parameter by name for the
 * getParameter lookups.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.statxml.datamodel.DataModel;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Copyright
public class StatXML {

	private DataModel dataModel;

	private List<PMMLModel> pMMLModelList;

	private DescriptiveModel descriptiveModel;

	private String targetField;

	private Map<String, OutputXmlParameter> pParameterMap;

	public DescriptiveModel getDescriptiveModel() {
		return descriptiveModel;
	}

	public void setDescriptiveModel(DescriptiveModel descriptiveModel) {
		this.descriptiveModel = descriptiveModel;
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}

	/**
	 * Returns the first model whose ID equals modelID, or null if none does. The model list must
	 * already be set.
	 */
	public PMMLModel getPMMLModelByID(String modelID) {
		for (PMMLModel pmml : pMMLModelList) {
			if (pmml.getModelID().equals(modelID)) {
				return pmml;
			}
		}

		return null;
	}

	public PMMLModel getPMMLModelByType(String modelType) {
		// Same scan as getPMMLModelByID, but it compares the model type, so when several models
		// share a type only the first is returned.
		for (PMMLModel pmml : pMMLModelList) {
			if (pmml.getModelType().equals(modelType)) {
				return pmml;
			}
		}

		return null;
	}

	public List<PMMLModel> getPMMLModelList() {
		return pMMLModelList;
	}

	public void setPMMLModelList(List<PMMLModel> pMMLModelList) {
		this.pMMLModelList = pMMLModelList;
	}

	/**
	 * Get BuildSettings/Parameter[name="targetField"]
	 */
	public String getTargetField() {
		return targetField;
	}

	@Path(xpath = "BuildSettings/Parameter")
	public void setTargetField(List<Parameter> params) {
		// Parameters with no name are skipped. If several are named targetField, the value of the
		// last one is kept.
		for (Parameter param : params) {
			if (null != param.getName()) {
				if (param.getName().equals("targetField")) {
					this.targetField = param.getValue().toString();
				}
			}
		}
	}

	public Map<String, OutputXmlParameter> getParameter() {
		return pParameterMap;
	}
	
	public String getParameterValue(String name) {
		// The map is null until setParameter runs, so this lookup and the two below need that call
		// first.
		if (pParameterMap.get(name) != null) {
			return pParameterMap.get(name).getValue();
		}
		return null;
	}

	/**
	 * Returns an empty list when no parameter has the given name.
	 */
	public List<Value> getParameterListValue(String name) {
		// A missing name returns a new empty list rather than null, so callers can iterate the
		// result directly.
		if (pParameterMap.get(name) == null) {
			ArrayList<Value> emptyList = new ArrayList<Value>();
			return emptyList;
		}
		return pParameterMap.get(name).getValueList();
	}

	public StructuredValue  getParameterStructuredValue(String name) {
		if (pParameterMap.get(name) != null) {
			return pParameterMap.get(name).getStructuredValue();
		}
		return null;
	}

	@Path(xpath = "BuildSettings/Parameter")
	public void setParameter(List<OutputXmlParameter> params) {
		// A fresh map replaces any earlier one. When parameters share a name, only the last one
		// stays in the map.
		pParameterMap = new HashMap<String, OutputXmlParameter>();
		for (OutputXmlParameter param : params) {
			this.pParameterMap.put(param.getName(), param);
		}
	}

}
