// Stand-in for com.ibm.spss.textanalytics.extractor.XtrTopMostFreqConfig (the maker's text analytics engine: settings of a most-frequent search over extraction results).
package com.ibm.spss.textanalytics.extractor;

import com.ibm.spss.textanalytics.TopMostFreqConfig;

public class XtrTopMostFreqConfig extends TopMostFreqConfig {
}
