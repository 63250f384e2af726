package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;

import java.util.Map;

/**
 * marks push backs which perform a simple reprojection of fields
 */
public interface Reprojection extends PushBackGenerator
{
	/**
	 * reprojection flow
	 * @param reprojectionMapping	list of mappings (field1->field1_moved,field2->field2_moved...)
	 */
	public void init(Map<String, String> reprojectionMapping);
}
