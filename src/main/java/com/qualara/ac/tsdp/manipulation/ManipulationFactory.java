/*
 * Builds a manipulation transformation from a function kind. Only LOG produces an object. Every
 * other kind, and a null argument, returns null, so callers must check the result.
 */
package com.qualara.ac.tsdp.manipulation;

import com.qualara.ac.tsdp.transformation.Transformation;

public class ManipulationFactory{
	
	public static Transformation createManipTransformation(ManipFunType func){
		Transformation result = null;
		if(func != null){
			switch(func){
			case LOG:
				result = new LogTransformation();
				break;
			case SQUARE_ROOT:
				break;
			case LOGISTIC:
				break;
			case BOX_COX:
				break;
			case Z_NORM:
				break;
			default:
				result = null;
				break;
			}
		}
		
		return result;
	}
}
