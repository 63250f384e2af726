/*
 * Read access to one record's fields by zero-based position, typed or as text.
 */
package com.qualara.ae.componentframework.analytic;

public interface Record {

	Double getDoubleValue(int position);

	Long getLongValue(int position);

	public String getStringValue(int position);

	public String asString(int position);

	int getFieldsNumber(); 
}
