package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * Data items of one variable.
 */
@Copyright
public class UnivariateData extends AbstractVariateData {
}
