/*
 * Fixed module and component identifiers for the tree engine. The same IDs name the
 * single-threaded engine, the mapper, the reducer and the iterative director, and the output
 * channel name sits here too, so plans and components agree on them.
 */
package com.qualara.ac.tree.chaid.base;

public interface Constant {
	public static final String MODULE_ID                 = "tree";
	// single thread component
	public static final String SINGLE_COMPONENT_ID                     = "chaid_";
	public static final String SINGLE_COMPONENT_DESCRIPTION            = "CHAID tree engine";
	
	// map/reduce component
	public static final String MAPPER_COMPONENT_ID                     = "chaid_mapper";
	public static final String MAPPER_COMPONENT_DESCRIPTION            = "mapper component of CHAID tree engine";
	
	public static final String REDUCER_COMPONENT_ID                    = "chaid_reducer";
	public static final String REDUCER_COMPONENT_DESCRIPTION           = "reducer component of CHAID tree engine";
	
	public static final String ITERATIVE_DIRECTOR_COMPONENT_ID          = "chaid";
	public static final String ITERATIVE_DIRECTOR_COMPONENT_DESCRIPTION  = "iterative director component of CHAID tree engine";
	public static final String OUTPUT_CONTAINERCHANNEL_NAME              = "outputContainerChannel";
	
}
