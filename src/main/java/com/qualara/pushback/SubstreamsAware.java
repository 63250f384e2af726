package com.qualara.pushback;

import com.qualara.utilities.functional.Tuple2;

import java.util.List;

/**
 * push backs which can deal with substreams (ghosts) must implement this
 */
public interface SubstreamsAware
{
	/**
	 * @param streams	list of generators for each substream, encoded as Tuple2&lt;NodeLabel,PushBackList&gt;; NodeLabel is of the form $root/node_label
	 */
	public void setSubstreams(List<Tuple2<String, List<PushBackGenerator>>> streams);
}
