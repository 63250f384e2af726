package com.qualara.output.spec.generated;

/**
 * The row released.
 */
public class DeselectActionContent extends AbstractSpec {

	/**
	 * Each element is read as text, numbers included.
	 */
	public String[] rowMeta;
}
