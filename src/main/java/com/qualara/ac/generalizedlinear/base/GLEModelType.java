package com.qualara.ac.generalizedlinear.base;

/**
 * What a generalized linear run builds: one model with the given effects, or a model after
 * selecting its variables, its distribution and link function, or both automatically.
 */
public enum GLEModelType {
	/**
	 * A run is exactly one of these.
	 */
	MODEL_BUILD, VARIABLE_SELECTION, DISTLINKFUNC_SELECTION, AUTO_DISTLINKFUNC_SELECTION;
}
