/*
 * Marker type for missing-value imputers. It adds nothing to `Transformation` and lets them be
 * grouped apart from other transformations.
 */
package com.qualara.ac.tsdp.missimputing;

import com.qualara.ac.tsdp.transformation.Transformation;

public interface MissingImputing extends Transformation{
}
