package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.SubstreamsAware;

/**
 * marker for union of substreams
 */
public interface Union extends PushBackGenerator, SubstreamsAware
{
	/**
	 * Initialize an union
	 */
	public void init();

}
