// Stand-in for com.ibm.spss.textanalytics.tla.TLATopMostFreqConfig (the maker's text analytics engine: settings of a most-frequent search over text link analysis results).
package com.ibm.spss.textanalytics.tla;

import com.ibm.spss.textanalytics.TopMostFreqConfig;

public class TLATopMostFreqConfig extends TopMostFreqConfig {
}
