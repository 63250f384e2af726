package com.qualara.ac.descriptives.base;

/*******************************************************************************************
 * ADT. <br/>
 * If an object implements this interface, it generates a mirrored object.
 *******************************************************************************************/
public interface Mirrorable {
	
	/**
	 * Gets the mirrored object.
	 * 
	 * @return <b>Object</b>: The mirrored object.
	 * <br/>
	 */
	Object getMirroredObject();
}
