/*
 * Collects messages in insertion order and renders the whole list by passing it, with a fixed
 * template path, to OutputJsonGenerator.GeneratorWithoutLocale.
 */
package com.qualara.ac.output.base.impl;

import com.qualara.ac.outputdeprecated.base.MessagePool;
import com.qualara.ac.output.common.OutputJsonGenerator;

import java.util.ArrayList;
import java.util.List;

public class MessagePoolImpl implements MessagePool{
	List<String> pool = new ArrayList<String>();
	static final String COMMON_VELOCITY_PATH = "/com/qualara/ac/output/velocity/template/common/MessagePool.vm";
	@Override
	public void put(String msg) {
		if(pool!=null){
			pool.add(msg);
		}
	}
	@Override
	public String generateMessage() {
		return OutputJsonGenerator.GeneratorWithoutLocale(velocityPath(),pool);
	}
	/**
	 * Subclasses can override this to render the same pool with another template.
	 */
	public String velocityPath() {
		return COMMON_VELOCITY_PATH;
	}
}
