package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * Data items of two variables.
 */
@Copyright
public class BivariateData extends AbstractVariateData {
}
