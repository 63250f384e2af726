package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;

/**
 * marks push back generator which filters out fields
 */
public interface FilterFields extends PushBackGenerator
{
	/**
	 * initializes the generator with the fields to filter out
	 * @param fieldInfo fields to filter out in the form $root/fullLabel.name
	 */
	public void init(Iterable<String> fieldInfo);
}
