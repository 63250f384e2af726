/*
 * Holds the string keys and fixed values shared by the predictor importance engine: names of run
 * parameters, the facet type values that pick a component's role, PMML element and attribute names
 * used when reading a model, scoring flags and the text of component descriptors. As interface
 * fields they are implicitly public, static and final, so any class that implements the interface
 * can use them without qualification.
 */
package com.qualara.ac.pi.base;

/**
 *  Constants of Predictor Importance calculation.
 *
 */
public interface PIConstants {

    /******************************************************************************** Properties **************************************************************************/

    /**
     * number of mappers calculated
     */
    public static final String PARANAME_NUMOFMAPPERS = "NumberOfMappers";

    /**
     * whether mapper data is sort data
     */
    public static final String PARANAME_ISSORTDATA = "IsSortData";

    /**
     * random seed set in PI engine
     */
    public static final String PARANAME_RANDOMSEED = "RandomSeed";

    /**
     * The FacetType parameter selects the role a component runs in, and the three
     * PARAVALUE_FACETTYPE constants below are the values defined for it here: mapper, reducer or
     * local executor.
     */
    public static final String PARANAME_FACETTYPE = "FacetType"; //Constant Input Parameter
    public static final String PARAVALUE_FACETTYPE_MAPPER = "Mapper";
    public static final String PARAVALUE_FACETTYPE_REDUCER = "Reducer";
    public static final String PARAVALUE_FACETTYPE_LOCALEXECUTOR = "LocalExecutor";

    /******************************************************************************** Scoring Parameters **************************************************************************/
    /**
     * if in the pmml, the content type is application/vnd.spss.pmml+xml, then it is the legacy model
     */
    public static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";

    /**
     * In PMML a MiningSchema element holds one MiningField element for each field the model uses,
     * so fields are found by walking these two levels.
     */
    public static final String PMML_ELEMENT_MININGSCHEMA      = "MiningSchema";
    public static final String PMML_ELEMENT_MININGFIELD       = "MiningField";

    /**
     * A MiningField whose usageType attribute equals "predicted" marks the model's target field,
     * while fields with other usage types are inputs.
     */
    public static final String PMML_ATTRIBUTE_USAGETYPE       = "usageType";
    public static final String PMML_ATTRVAL_PREDICTED         = "predicted";

    /**
     * The name attribute identifies the MiningField, and importance is the PMML attribute that can
     * carry a per-field importance value.
     */
    public static final String PMML_ATTRIBUTE_NAME            = "name";
    public static final String PMML_ATTRIBUTE_IMPORTANCE      = "importance";

    /**
     * SCOREPARANAME_ISPREDICION : isPrediction
     */
    public static final String SCOREPARANAME_ISPREDICTION = "isPrediction"; //FTV

    /**
     * SCOREPARANAME_ISPROBABILITY : isProbability
     */
    public static final String SCOREPARANAME_ISPROBABILITY = "isProbability"; //FTV

    /**
     * SCOREPARANAME_ISPROBABILITYCATEGORY : isProbabilityCategory
     */
    public static final String SCOREPARANAME_ISPROBABILITYCATEGORY = "isProbabilityCategory"; //name of probability category (class)

    /**
     * SCOREPARANAME_ISCONFIDENCE : isConfidence
     */
    public static final String SCOREPARANAME_ISCONFIDENCE = "isConfidence"; //FTV

    /**
     * SCOREPARANAME_ISOUTPUTCONTAINER : isOutputContainer
     */
    public static final String SCOREPARANAME_ISOUTPUTCONTAINER = "isOutputContainer"; //Output Container

    /******************************************************************************** parameter **************************************************************************/
    /**
     * Number of top contributors
     */
    public static final String Param_numberOfTopContributors = "numberOfTopContributors";

    /******************************************************************************** Descriptor **************************************************************************/
    public static final String DESCRIPTOR_VERSION         = "0.0.1";
    /**
     * Fixed text that identifies and describes the engine, its mapper and reducer parts and its
     * execution director in a component descriptor.
     */
    public static final String DESCRIPTOR_VENDOR          = "Example Vendor";
    public static final String DESCRIPTOR_COPYRIGHT       = "(c) Copyright Example Vendor 2012";
    public static final String DESCRIPTOR_DESCRIPTION_PI  = "predictorimportance engine";
    public static final String DESCRIPTOR_DESCRIPTION_PIMAPPER  = "mapper of predictorimportance engine";
    public static final String DESCRIPTOR_DESCRIPTION_PIREDUCER  = "reducer predictorimportance engine";
    public static final String DESCRIPTOR_DESCRIPTION_DIRECTOR  = "pi execution director";
    /**
     * DESCRIPTOR_MODULEID and DESCRIPTOR_DIRECTORID hold the same string, so the two ids cannot be
     * told apart by value alone.
     */
    public static final String DESCRIPTOR_COMPONENTID_PI  = "predictorimportance_";
    public static final String DESCRIPTOR_COMPONENTID_PIMAPPER  = "pimapper";
    public static final String DESCRIPTOR_COMPONENTID_PIREDUCER  = "pireducer";
    public static final String DESCRIPTOR_MODULEID        = "predictorimportance";
    public static final String DESCRIPTOR_DIRECTORID      = "predictorimportance";

    public static final String NAME_MAPPERSHAREDDATA      = "MapperSharedData";

    /**
     * for input model and data connection
     */
    public static final String Name_PUSHRECORDCHANNEL  = "pushRecordChannel";
}
