/*
 * Mutable holder that lets Characteristic.score hand back a reason code alongside its numeric
 * score.
 */
package com.qualara.ac.acpmml.model.scorecard;

import java.io.Serializable;

public class StringWrapper implements Serializable {
	public String value;
}
