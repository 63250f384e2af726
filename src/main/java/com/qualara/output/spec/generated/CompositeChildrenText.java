package com.qualara.output.spec.generated;

/**
 * One text of a composite text (as OutputText.text).
 */
public class CompositeChildrenText extends AbstractSpec {

	/**
	 * Becomes the text part its key names, else stays as read.
	 */
	public Object text;
}
