package com.qualara.vis;

import java.util.HashMap;

/**
 * What a processor learns of one drawn item: the id of the specification that drew it and its
 * properties by key, such as its shapes (SHAPE_KEY, a Shape[]).
 */
public class ItemInfo extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public static final String SHAPE_KEY = "shape";

	public static final String COLOR_KEY = "color";

	/**
	 * The id is kept outside the map, so putting or clearing keys never changes it.
	 */
	private final String id;

	public ItemInfo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
