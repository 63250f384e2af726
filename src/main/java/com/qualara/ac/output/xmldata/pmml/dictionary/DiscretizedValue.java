package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A value of a data field that was discretized.
 */
@Copyright
public class DiscretizedValue {
}
