package com.qualara.output.spec.generated;

/**
 * Leaving a hovered table row.
 */
public class UnhoverAction extends AbstractSpec {

	/**
	 * Shares HoverActionContent; the unhoverAction key alone tells this action apart.
	 */
	public HoverActionContent unhoverAction;
}
