/*
 * Holds the names and fixed values used to build or read association-model XML as static string
 * constants, with no methods or state. Constants come in groups: XML_ELE_ names an element,
 * XML_ATT_ names an attribute, and XML_VAL_ gives a fixed value for an attribute. Two document
 * kinds are covered, a rules model and an itemset lattice, each with its own root element, version
 * and DTD name. Java copies static final String constants into the classes that use them, so those
 * classes must be rebuilt after any value here changes.
 */
package com.qualara.ac.association.dictionary;

/**
 * Helper class to store the Tag Strings used in processing CARMA XML
 * This class contains only the constants used by the associationmodel and
 * associationmodellattice dtd.
 */
public class AssocXMLTags {

    // Root level tags
    public static final String XML_ELE_ROOTMODEL       = "PMML";
    /**
     * The attribute name "version" is also held in XML_ATT_ASSOCVERSION, so both constants must
     * keep the same text.
     */
    public static final String XML_ATT_ROOTVERSION     = "version";
    public static final String XML_VAL_ROOTVERSION     = "4.1";
    
    /**
     * Lattice documents pair this root element with XML_VAL_ROOTVERSION_LAT, and rules models pair
     * XML_ELE_ROOTMODEL with XML_VAL_ROOTVERSION; mixing the pairs gives a root that matches
     * neither kind.
     */
    public static final String XML_ELE_ROOTMODEL_LAT = "AssocLattice";
    public static final String XML_VAL_ROOTVERSION_LAT     = "2.0";
    
    // Header 
    public static final String XML_ELE_HEADER           = "Header";
    public static final String XML_ATT_HEADRIGHT        = "copyright";
    public static final String XML_VAL_HEADRIGHT        = "2002 Example Corp.";
    public static final String XML_ATT_HEADDESC         = "description";
    /**
     * Each header description covers one algorithm and one output kind, either nonredundant or all
     * rules; the two lattice descriptions below follow the same per-algorithm split.
     */
    public static final String XML_VAL_HEADAPRIORINR    = "Apriori model for nonredundant association rules";
    public static final String XML_VAL_HEADAPRIORIALL   = "Apriori model for all association rules";
    public static final String XML_VAL_HEADCARMANR      = "Carma model for nonredundant association rules";
    public static final String XML_VAL_HEADCARMAALL     = "Carma model for all association rules";
    public static final String XML_VAL_HEADAPRIORI_LATTICE   = "Lattice from Apriori model for association rules";
    public static final String XML_VAL_HEADCARMA_LATTICE     = "Lattice from Carma model for association rules";
    public static final String XML_VAL_COPYRIGHT        = "2002 Example Corp.";
    public static final String XML_ELE_APPLICATION      = "Application";
    /**
     * XML_ATT_DFIELDNAME and XML_ATT_FIELDNAME have the same "name" text, so one attribute name
     * serves several elements.
     */
    public static final String XML_ATT_NAME             = "name";
    public static final String XML_VAL_APPLICATION_NAME_APRIORI = "Example Association Apriori Java";
    public static final String XML_VAL_APPLICATION_NAME_CARMA = "Example Association Carma Java";
    public static final String XML_VAL_APPLICATION_VERSION = "1.1";
    
    // Data Dictionary
    public static final String XML_ELE_DATADICTIONARY   = "DataDictionary";
    public static final String XML_ATT_DDICNUMBEROFFIELDS   = "numberOfFields";
    public static final String XML_ELE_DATAFIELD        = "DataField";
    public static final String XML_ATT_DFIELDNAME       = "name";
    /**
     * The data dictionary declares two fields, item and transaction, and both take the one optype
     * value below.
     */
    public static final String XML_VAL_DFIELDNAME       = "item";
    public static final String XML_VAL_DFIELDNAMET      = "transaction";
    public static final String XML_ATT_DFIELDTYPE       = "optype";
    public static final String XML_VAL_DFIELDTYPE       = "categorical";

    // Association Model
    public static final String XML_ELE_ASSOCMODEL       = "AssociationModel";
    public static final String XML_ATT_ASSOCVERSION     = "version";
    public static final String XML_VAL_ASSOCVERSION     = "1.1";

    // AssociationModelLattice
    public static final String XML_ELE_ASSOCMODEL_LATTICE       = "AssociationModelLattice";
    /**
     * Has the same text as XML_VAL_ASSOCVERSION but is a separate constant, so the two versions
     * can be changed apart.
     */
    public static final String XML_VAL_ASSOCVERSION_LATTICE     = "1.1";

    
    public static final String XML_ATT_MODELNAME        = "modelName";
    /**
     * The C and A suffixes pair these names with the CARMA and Apriori values in
     * XML_VAL_ALGORITHMNAMEC and XML_VAL_ALGORITHMNAMEA.
     */
    public static final String XML_VAL_MODELNAMEC       = "CARMA model for association";
    public static final String XML_VAL_MODELNAMEA       = "Apriori model for association";
    public static final String XML_ATT_FUNCTIONNAME     = "functionName";
    public static final String XML_VAL_FUNCTIONNAME     = "associationRules";
    public static final String XML_ATT_ALGORITHMNAME    = "algorithmName";
    public static final String XML_VAL_ALGORITHMNAMEC   = "CARMA";
    public static final String XML_VAL_ALGORITHMNAMEA   = "Apriori";

    // AssocInputStats
    public static final String XML_ELE_INPUTSTATS       = "AssocInputStats";
    public static final String XML_ATT_MAXITEMPERTA     = "maxNumberOfItemsPerTA";
    public static final String XML_ATT_AVGITEMPERTA      = "avgNumberOfItemsPerTA";
    public static final String XML_ATT_INTRANS          = "numberOfTransactions";
    /**
     * These attributes record the thresholds and limits the mining ran with, next to the item,
     * itemset and rule counts that follow.
     */
    public static final String XML_ATT_IMINSUPP         = "minimumSupport";
    public static final String XML_ATT_IMINCONF         = "minimumConfidence";
    public static final String XML_ATT_ILENGTHLIMIT     = "lengthLimit";
    /**
     * The attribute text "numberOfItems" is shared with XML_ATT_SETNITEMS and XML_ATT_ADJITEMS, so
     * the element it appears on decides which count it holds.
     */
    public static final String XML_ATT_INITEMS          = "numberOfItems";
    public static final String XML_ATT_INITEMSETS       = "numberOfItemsets";
    public static final String XML_ATT_INRULES          = "numberOfRules";
    
    // MiningSchema
    public static final String XML_ELE_MNSCHEMA         = "MiningSchema";
    public static final String XML_ELE_MNFIELD          = "MiningField";
    public static final String XML_ATT_FIELDNAME       = "name";
    public static final String XML_ATT_USAGTYPE         = "usageType";

    //Item
    public static final String XML_ELE_ITEM          = "Item";
    /**
     * "id" and "count" are reused by Itemset through XML_ATT_SETID and XML_ATT_SETCOUNT.
     */
    public static final String XML_ATT_ITEMID         = "id";
    public static final String XML_ATT_ITEMVALUE      = "value";
    public static final String XML_ATT_ITEMWEIGHT      = "weight";
    public static final String XML_ATT_ITEMCOUNT      = "count";
    
    //Lattice Levels
    public static final String XML_ELE_LATLEVEL    = "LatticeLevel";
    public static final String XML_ATT_LEVEL    = "level";    
    /**
     * Is "numberOfSets" rather than "numberOfItemsets", so a LatticeLevel count and the
     * input-stats itemset total keep distinct attribute names.
     */
    public static final String XML_ATT_LATNITEMSETS = "numberOfSets";
    
    //ItemSet
    public static final String XML_ELE_ITEMSET    = "Itemset";
    public static final String XML_ATT_SETID    = "id";    
    public static final String XML_ATT_SETSUPPORT = "support";
    public static final String XML_ATT_SETNITEMS = "numberOfItems";    
    public static final String XML_ATT_SETCOUNT = "count";   
    
    
    //ItemReference
    public static final String XML_ELE_ITEMREF    = "ItemRef";
    public static final String XML_ATT_ITEMREF    = "itemRef";
    
    //Adjacent List
    public static final String XML_ELE_ADJLIST = "AdjacentList";
    public static final String XML_ATT_ADJITEMS = "numberOfItems";
    
    // Rules
    public static final String XML_ELE_RULE         = "AssociationRule";
    public static final String XML_ATT_RULESUPP     = "support";
    public static final String XML_ATT_RULECONF     = "confidence";
    public static final String XML_ATT_RULEANTE     = "antecedent";
    public static final String XML_ATT_RULECONS     = "consequent";
    
    
    /**
     * The model DTD pairs with the AssociationModel root and the lattice DTD with
     * AssociationModelLattice.
     */
    public static final String ASSOC_DTD_LOC = "associationmodel.dtd";
    public static final String ASSOC_LATTICE_DTD_LOC = "associationmodellattice.dtd";

}
