package com.qualara.ac.outputdeprecated.base.impl;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.outputdeprecated.common.settings.ParameterNames;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the output items requested in the parameters: the "artifacts" list of structs, each named
 * by its "name" member, written section.name (for example "review.modelSummary").
 */
public class OutputParamUtil {

	/**
	 * The requested items by name, in the order given; an entry without a name is skipped and a
	 * repeated name keeps the last entry. No artifacts list gives an empty map.
	 */
	public static Map<String, StructParamValue> parseArtifacts(Parameters parameters) {
		Map<String, StructParamValue> artifacts = new LinkedHashMap<String, StructParamValue>();
		Parameter list = parameters == null ? null : parameters.getParameter(ParameterNames.RequestVis);
		if (list != null && list.getValue() instanceof ListParamValue) {
			for (ParamValue item : (ListParamValue) list.getValue()) {
				if (item instanceof StructParamValue) {
					Parameter name = ((StructParamValue) item).get(ParameterNames.VisName);
					if (name != null && name.getValue() instanceof StringParamValue) {
						artifacts.put(((StringParamValue) name.getValue()).getValue(), (StructParamValue) item);
					}
				}
			}
		}
		return artifacts;
	}

	/**
	 * A parser over the members of one requested item.
	 */
	public static ParamParser getParamParser(StructParamValue paramValue) {
		return ParamParser.getParser(new Parameters(paramValue));
	}

	/**
	 * The name after the section: "modelInformationTable" for "table.modelInformationTable"; a name
	 * without a section is returned whole.
	 */
	public static String getClassName(String itemName) {
		return itemName.substring(itemName.indexOf('.') + 1);
	}

	/**
	 * The section of an item name: "review" for "review.modelSummary"; a name without a section
	 * is returned whole.
	 */
	public static String getSectionName(String itemName) {
		int dot = itemName.indexOf('.');
		return dot < 0 ? itemName : itemName.substring(0, dot);
	}
}
