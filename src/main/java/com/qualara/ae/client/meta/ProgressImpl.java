/*
 * A Progress whose percentage is fixed at construction.
 */
package com.qualara.ae.client.meta;

/**
 * A fixed progress value.
 */
public class ProgressImpl implements Progress {

	private final float percent;

	public ProgressImpl(float percent) {
		this.percent = percent;
	}

	@Override
	public float getPercent() {
		return percent;
	}

	@Override
	public String toString() {
		// Concatenating a float keeps its decimal, so 50f prints as "50.0%".
		return percent + "%";
	}
}
