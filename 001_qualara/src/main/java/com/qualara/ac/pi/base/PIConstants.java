/*
 * Holds the shared string keys and values of the predictor importance engine: parameter names,
 * facet type values, PMML element and attribute names, score option names, and the descriptor
 * texts that components hand to the framework. As interface fields they are all implicitly public,
 * static and final, so implementing or importing classes read them as compile-time constants.
 */
package com.qualara.ac.pi.base;

public interface PIConstants {

	// <paramNameKey, paramName Internal Name>
	static final String PARANAME_NUMOFMAPPERS = "NumberOfMappers";
	static final String PARANAME_ISSORTDATA = "IsSortData";
	static final String PARANAME_RANDOMSEED = "RandomSeed";

	/**
	 * Parameter key; the three PARAVALUE_FACETTYPE strings below are the values listed under it.
	 */
	static final String PARANAME_FACETTYPE = "FacetType";

	// facetType value
	static final String PARAVALUE_FACETTYPE_MAPPER = "Mapper";
	static final String PARAVALUE_FACETTYPE_REDUCER = "Reducer";
	static final String PARAVALUE_FACETTYPE_LOCALEXECUTOR = "LocalExecutor";

	/**
	 * Media type string for PMML content, kept under a legacy name.
	 */
	static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";

	/**
	 * Names spelled as in PMML markup: the MiningSchema element lists MiningField children, and
	 * their usageType attribute is "predicted" for the target field.
	 */
	static final String PMML_ELEMENT_MININGSCHEMA = "MiningSchema";
	static final String PMML_ELEMENT_MININGFIELD = "MiningField";
	static final String PMML_ATTRIBUTE_USAGETYPE = "usageType";
	static final String PMML_ATTRVAL_PREDICTED = "predicted";
	static final String PMML_ATTRIBUTE_NAME = "name";
	static final String PMML_ATTRIBUTE_IMPORTANCE = "importance";

	// Score Parameters
	static final String SCOREPARANAME_ISPREDICTION = "isPrediction";
	static final String SCOREPARANAME_ISPROBABILITY = "isProbability";
	static final String SCOREPARANAME_ISPROBABILITYCATEGORY = "isProbabilityCategory";
	static final String SCOREPARANAME_ISCONFIDENCE = "isConfidence";
	static final String SCOREPARANAME_ISOUTPUTCONTAINER = "isOutputContainer";

	// Predictor Importance Engine parameter
	static final String Param_numberOfTopContributors = "numberOfTopContributors";

	// PI Engine parameter
	static final String Param_IsConsiferOutputField = "isConsiderOutputField";
	static final String Param_IsSingleThreadUsed = "isSingleThreadUsed";

	// PI Descriptor String
	static final String DESCRIPTOR_VERSION = "0.0.1";
	static final String DESCRIPTOR_VENDOR = "IBM";
	static final String DESCRIPTOR_COPYRIGHT = "(c) Copyright IBM Corp. 2012";
	static final String DESCRIPTOR_DESCRIPTION_PI = "predictorimportance engine";
	static final String DESCRIPTOR_DESCRIPTION_PIMAPPER = "mapper of predictorimportance engine";
	static final String DESCRIPTOR_DESCRIPTION_PIREDUCER = "reducer predictorimportance engine";
	static final String DESCRIPTOR_DESCRIPTION_DIRECTOR = "pi execution director";
	static final String DESCRIPTOR_COMPONENTID_PI = "predictorimportance_";
	static final String DESCRIPTOR_COMPONENTID_PIMAPPER = "pimapper";
	/**
	 * Used with DESCRIPTOR_MODULEID and DESCRIPTOR_DESCRIPTION_PIREDUCER when the reduce component
	 * builds its descriptor.
	 */
	static final String DESCRIPTOR_COMPONENTID_PIREDUCER = "pireducer";
	static final String DESCRIPTOR_MODULEID = "predictorimportance";
	/**
	 * The director id has the same text as the module id, but changing one does not change the
	 * other.
	 */
	static final String DESCRIPTOR_DIRECTORID = "predictorimportance";
	static final String NAME_MAPPERSHAREDDATA = "MapperSharedData";

	static final String Name_PUSHRECORDCHANNEL = "pushRecordChannel";

}
