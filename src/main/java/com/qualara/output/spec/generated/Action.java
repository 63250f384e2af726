package com.qualara.output.spec.generated;

/**
 * An action on a table (one of hoverAction, unhoverAction, selectAction, deselectAction, sortAction, dataFilterAction: the class of its key).
 */
public class Action extends AbstractSpec {

	/**
	 * Holds the action part its single key names, else the value as read.
	 */
	public Object action;
}
