/*
 * Collects, as compile-time string constants, the element names, attribute names and attribute
 * values used when association-model results are written as XML. Interface fields are implicitly
 * public, static and final, so a class can implement the interface to use the names unqualified,
 * or refer to them as ARXMLTags members. The constants are grouped by the block they serve:
 * model-level attributes, items, itemsets, item references, rules, rule statistics, and the
 * deployment additions for items, fields, top rules, rule exploration and excluded predictors.
 */
package com.qualara.ac.association.output;

public interface ARXMLTags {

	/* MODEL ATTRIBUTES AND VALUES DIRECTLY ASSOCIATED WITH ASSOCIATION MODELS:      */
		
	/* Model element and model type values:                                          */
	final static String ELE_ASSOCMODEL = "AssociationModel";
	
    /**
     * Model type values, listed next to the associationRules function value.
     */
    final static String ATT_VAL_APRIORIMODEL = "Apriori";
    final static String ATT_VAL_STARMODEL = "STAR";
    final static String ATT_VAL_FUNC_ASSOCIATIONRULES = "associationRules";

	/* ----- Model level attributes of XML elements:  ------------------------------- */
	final static String ATT_NAME_MINCONF = "minimumConfidence";
	/**
	 * Model-level thresholds and counts, written as attributes on the model element.
	 */
	final static String ATT_NAME_MINSUP = "minimumSupport";     
	final static String ATT_NAME_MODELNAME = "modelName";
	final static String ATT_NAME_NUMOFITEMSETS = "numberOfItemsets";  
	final static String ATT_NAME_NUMOFRULES = "numberOfRules";
	final static String ATT_NAME_NUMOFTRANS = "numberOfTransactions";
	final static String ATT_NAME_LENGTHLIMIT = "lengthLimit";
	final static String ATT_NAME_MAXNITEMSPERTA = "maxNumberOfItemsPerTA";
	final static String ATT_NAME_AVGNITEMSPERTA = "avgNumberOfItemsPerTA";

	
	
	/* ----- Item elements:  -------------------------------------------------------- */
	final static String ELE_ITEM = "Item";	
	/**
	 * Attribute that holds an item's value on an Item element.
	 */
	final static String ATT_NAME_VALUE = "value";
	
	
	
	/* ----- Itemset elements:  ----------------------------------------------------- */
	final static String ELE_ITEMSET = "Itemset";

	
	
	/* ----- ItemRef elements:  ----------------------------------------------------- */
	final static String ELE_ITEMREF = "ItemRef";	
	final static String ATT_NAME_ITEMREF = "itemRef";					
	
	
	
	/* ----- Rule elements:  -------------------------------------------------------- */
	final static String ELE_ARULE = "AssociationRule";
	/**
	 * Rule attributes: antecedent and consequent name the two sides of an AssociationRule element,
	 * alongside its id, item count, support, confidence and lift.
	 */
	final static String ATT_NAME_ANTECEDENT = "antecedent";   
	final static String ATT_NAME_CONSEQUENT = "consequent";   
    final static String ATT_NAME_LIFT = "lift";
	final static String ATT_NAME_CONFIDENCE = "confidence"; 
	final static String ATT_NAME_ID = "id";
	final static String ATT_NAME_NUMOFITEMS = "numberOfItems";
	final static String ATT_NAME_SUPPORT = "support";
	
	
	
	/* ----- Data summary and rule statistics:  ------------------------------------- */
	final static String ATT_VALUE_DATASUMMARY = "DataSummary";
	/**
	 * One attribute per RuleStats summary value: rule support, antecedent support, confidence,
	 * lift and deployability each get min, max, mean and standard deviation names, matching that
	 * class's four-value layout.
	 */
	final static String ATT_MINANTSUPPORT = "minAntecedentSupport";
	final static String ATT_MAXANTSUPPORT = "maxAntecedentSupport";
	final static String ATT_MEANANTSUPPORT = "meanAntecedentSupport";
	final static String ATT_STDDEVANTSUPPORT = "stdDevAntecedentSupport";
	final static String ATT_MINRULESUPPORT = "minRuleSupport";
	final static String ATT_MAXRULESUPPORT = "maxRuleSupport";
	final static String ATT_MEANRULESUPPORT = "meanRuleSupport";
	final static String ATT_STDDEVRULESUPPORT = "stdDevRuleSupport";
	final static String ATT_MINCONFIDENCE = "minConfidence";
	final static String ATT_MAXCONFIDENCE = "maxConfidence";
	final static String ATT_MEANCONF = "meanConfidence";
	final static String ATT_STDDEVCONF = "stdDevConfidence";
	final static String ATT_MINLIFT = "minLift";
	final static String ATT_MAXLIFT = "maxLift";
	final static String ATT_MEANLIFT = "meanLift";
	final static String ATT_STDDEVLIFT = "stdDevLift";
	final static String ATT_MINDEPLOY = "minDeployability";
	final static String ATT_MAXDEPLOY = "maxDeployability";
	final static String ATT_MEANDEPL = "meanDeployability";
	final static String ATT_STDDEVDEPL = "stdDevDeployability";
	/**
	 * Same string as ATT_NAME_NUMOFRULES, so both constants produce an identical attribute name.
	 */
	final static String ATT_NRULES = "numberOfRules";
	
	
	
	/* = = = = DEPLOYMENT-RELATED ADDITIONS : = = = = = = = = */
	
	/* - Extension to the items : - - - - - - - - - - - - - - */
    final static String VAL_INFO_ITEMS = "InformationForItems";
    /**
     * Per-item percentages of antecedents, consequents and transactions, grouped under the
     * InformationForItems value.
     */
    final static String VAL_ITEMID = "ItemId";
    final static String ATT_PCT_ANT = "PctOfAntecedents";
    final static String ATT_PCT_CONS = "PctOfConsequents";
    final static String ATT_PCT_TRANS = "PctOfTransactions";

	/* - Fields, their mapping and some stats : - - - - - - - */
    final static String VAL_INFO_FIELDS = "FrequentlyUsedFields";
    final static String ATT_FIELD_NAME = "FieldName";
    
    /**
     * Unweighted included, excluded and total record counts with their percentages; the NW names
     * below are the weighted variants.
     */
    final static String ATT_NEXCLUDED = "NExcludedRecords";
    final static String ATT_NINCLUDED = "NIncludedRecords";
    final static String ATT_PCT_INCL = "PctIncludedRecords";
    final static String ATT_PCT_EXCL = "PctExcludedRecords";
    final static String ATT_TOTALNRECS = "TotalNRecords";
    
    final static String ATT_NWEXCLUDED = "NWExcludedRecords";               /* weighted variants of counts */
    final static String ATT_NWINCLUDED = "NWIncludedRecords";
    final static String ATT_TOTALNWRECS = "TotalNWRecords";
    
    /* modelstatistics */
    final static String VAL_TOP_RULES_CONF = "TopRules4Confidence"; 
    /**
     * One label per top-rule list in OutputStats: confidence, support, antecedent support, lift
     * and deployability, matching rulesConf, rulesSup, rulesAntSup, rulesLift and rulesDepl.
     */
    final static String VAL_TOP_RULES_SUP = "TopRules4Support";
    final static String VAL_TOP_RULES_ANTSUP = "TopRules4AntSupport";
    final static String VAL_TOP_RULES_LIFT = "TopRules4Lift";
    final static String VAL_TOP_RULES_DEPL = "TopRules4Deployability";
    
    final static String VAL_TOP_RULE = "TopRule";
    final static String VAL_UNUSUALNESS = "unusualness"; 
    /**
     * RuleId and ruleId differ only in capitalisation, so pick the constant whose exact spelling
     * the target element uses.
     */
    final static String VAL_RULEID = "RuleId";
    final static String ATT_RULEID = "ruleId";

    /* rule explorer info */    
    final static String VAL_RULE_EXPL_INFO = "RuleExplorationInfo";
    /**
     * Rule exploration labels for antecedent support, deployability and the further rule measures
     * that follow.
     */
    final static String VAL_ANT_SUP = "AntSupport";
    
    final static String VAL_DEPL = "Deployability";	
    final static String VAL_CONFDIFF = "ConfidenceDifference"; 
    final static String VAL_CONFRATIO = "ConfidenceRatio";
    final static String VAL_INFDIFF = "InformationDifference";   
    final static String VAL_NORM_CHISQ = "NormChiSquare"; 

    /**
     * Object labels and event-scatter labels come in four matching pairs: rules, antecedents,
     * consequents and consequent-difference rules.
     */
    final static String VAL_RULE_OBJ = "RuleObjects";
    final static String VAL_ANT_OBJ = "AntObjects";
    final static String VAL_CONS_OBJ = "ConsObjects";
    final static String VAL_CONSDIFFRULE_OBJ = "ConsDiffRuleObjects";

    final static String VAL_RULE_EVENT_SCATTER = "RuleEventsScatter";
    final static String VAL_ANT_EVENT_SCATTER = "AntEventsScatter"; 
    final static String VAL_CONS_EVENT_SCATTER = "ConsEventsScatter";
    final static String VAL_CONSDIFFRULE_EVENT_SCATTER = "ConsDiffRuleEventsScatter";

    /* Excluded predictors */
    final static String  VAL_EXCLUDEDPREDICTORS = "ExcludedPredictors";
    /**
     * Field and Reason label each entry grouped under ExcludedPredictors.
     */
    final static String VAL_EXCLUDED_FIELD = "Field";
    final static String VAL_EXCLUDED_REASON = "Reason";

}
