package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The PMML Output element of a model.
 */
@Copyright
public class Output {
}
