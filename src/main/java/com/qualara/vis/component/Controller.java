package com.qualara.vis.component;

/**
 * Adds behaviour to a visualization component while attached to it.
 */
public interface Controller {

	void attach();

	void detach();
}
