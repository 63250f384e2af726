package com.qualara.output.spec.generated;

/**
 * A plain text: its key (before translation), value and help id.
 */
public class StringTextContent extends AbstractSpec {

	/**
	 * Numbers or booleans given here are read as their text.
	 */
	public String key;
	public String value;
	public String helpId;
}
