/*
 * Holds the ordered texts of a composite text.
 */
package com.qualara.output.spec.generated;

/**
 * The texts.
 */
public class CompositeTextContent extends AbstractSpec {

	public CompositeChildrenText[] children;
}
