/*
 * Marker type for value manipulations. It adds nothing to `Transformation` and lets them be told
 * apart from other transformations.
 */
package com.qualara.ac.tsdp.manipulation;

import com.qualara.ac.tsdp.transformation.Transformation;

public interface Manipulation extends Transformation{

}
