package com.qualara.output.spec.generated;

/**
 * Hovering over a table row.
 */
public class HoverAction extends AbstractSpec {

	/**
	 * The content class is shared with UnhoverAction; only the key differs.
	 */
	public HoverActionContent hoverAction;
}
