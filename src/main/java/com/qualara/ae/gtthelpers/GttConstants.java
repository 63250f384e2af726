package com.qualara.ae.gtthelpers;

public interface GttConstants {	
		
	/**
	 * Part of taxonomy field names, as in <gcds>_<predicate>_<key>_<item>_gen_<level>.
	 */
	public static final String GEN_SUFFIX = "gen";
	
	/**
	 * Joins the parts of every generated field name, and is also the prefix separator for merged
	 * data model fields.
	 */
	public static final String SEPARATOR_CHAR = "_";

	/**
	 * These dollar-wrapped names are the extra fields that genMapperDataModel appends to the
	 * mapper data model.
	 */
	public static final String DISTRANCE = "$distance$";
	public static final String EDSLINENUM = "$edslinenum$";
	public static final String FUNCTION_NAME = "$functionname$";
	public static final String GCDS_NAME = "$gcdsname$";
	
	public static final String INTERAL_SEPERATOR_CHAR = "$:$";
	
	public static final String NAME = "name";
	public static final String CHILDS = "childs";
	
	public static final String GTT = "@gtt";
	
	public final static String REDUCE_DATA_CHANNEL = "gtt_reduce_data_channel";
	public final static String REDUCE_META_DATA_CHANNEL = "gtt_reduce_meta_data_channel";
	
	//keywords used in generating.
	public static interface GttASL{
		/* inputTaxonomy - A Boolean OPTIONAL flag. It should be set to "true" if a taxonomy is used in one of the GCDS datasets.*/
		public static final String INPUT_TAXONOMY = "inputTaxonomy";
		/* 
		 * outputTaxonomy - A Boolean OPTIONAL flag. 
		 * It should be set to "true" to output the matched taxonomy nodes into the last GEN-level field.
		 * If "outputTaxonomy" is "true", then "inputTaxonomy" also needs to be "true". 
		 *  */
		public static final String OUTPUT_TAXONOMY = "outputTaxonomy";
		
		/* genFieldsInfo - an OPTIONAL configuration string describing the generated fields. */
		public static final String GENFIELDSINFO = "genFieldsInfo";
		public static final String EDSNAME = "edsName";
		public static final String GCDS = "gcds";
		public static final String KEY = "key";
		public static final String PREDICATES = "predicates";
		public static final String ATTRIBUTE = "attributes";
		public static final String MAXITEMS = "maxItems";
		public static final String FUNCID = "id";
		public static final String RANK = "rank";
		public static final String EDS_OUTPUT_FIELDS = "edsOutputFields";
		/**
		 * Workspace lambda function
		 */
		public static final String LAMBDAS ="lambdas";
		public static final String LAMBDAID = "lambdaId";
		public static final String LAMBDAEXPRESSION = "lambdaExpression";
		public static final String RANKLAMBDAS ="rankLambdas";
		public static final String RANKLAMBDAID = "rankLambdaId";
		public static final String RANKLAMBDAEXPRESSION = "rankLambdaExpression";
		
	}
	
	/**
	 * Keys of the objects in the genFieldsInfo JSON array.
	 */
	public static interface OutputFieldHistory{
		public static final String OUTPUTFIELDS = "outputfields";
		public static final String FIELDNAME = "fieldName";
		public static final String SOURCENAME = "sourceName";
		public static final String PREDICATE = "predicate";
		public static final String KEYINPUTFIELDNAME = "keyFieldName";
		public static final String ATTRIBUTEINPUTFIELDNAME = "attributeFieldName";
		public static final String ITEMINDEX = "itemIndex";
		public static final String TAXONOMYDEPTH = "taxonomyDepth";
		public static final String FIELDTYPE = "fieldType";
		
		
		/**
		 * Values of fieldType. The EDS output field objects carry no fieldType.
		 */
		public static final String KEY = "key";
		public static final String ATTRIBUTE = "attribute";
		public static final String TAXONOMY = "taxonomy";
	}
	
}
