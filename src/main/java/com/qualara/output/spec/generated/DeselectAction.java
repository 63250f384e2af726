package com.qualara.output.spec.generated;

/**
 * Releasing a selected table row.
 */
public class DeselectAction extends AbstractSpec {

	/**
	 * Named as its key, so a deselectAction object reads as this part.
	 */
	public DeselectActionContent deselectAction;
}
