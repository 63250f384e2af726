/*
 * Maps each constant to a configuration key string; from returns null for null properties, and put
 * skips null properties or values.
 */
package com.qualara.ae.smdmodelbuilder;

import java.util.Properties;

public enum SmdProperty {
	
	LOCALE("locale"),
	EXTENSION_DIR("extensionDir");

	private String value;
	
	SmdProperty(String value) {
		this.value = value;
	}
	
	public Object from(Properties p) {
		return p == null ? null : p.get(this.value);
	}
	
	public void put(Properties p, Object value) {
		if (p != null && value != null)
			p.put(this.value, value);
	}
	
	@Override
	public String toString() {
		return this.value;
	}
	
}
