package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties;

import java.util.Vector;

/**
 * The x/y variable pairs of an overlay scatter, by variable name, in the order they were paired.
 */
public class YXPairs {
	private Vector<String> mX = new Vector<String>();
	private Vector<String> mY = new Vector<String>();

	/**
	 * Both lists grow together, so index i of each is one pair; getCount counts the x list.
	 */
	public void add(String strX, String strY) {
		mX.add(strX);
		mY.add(strY);
	}

	public int getCount() {
		return mX.size();
	}

	public String getX(int index) {
		return mX.get(index);
	}

	public String getY(int index) {
		return mY.get(index);
	}
}
