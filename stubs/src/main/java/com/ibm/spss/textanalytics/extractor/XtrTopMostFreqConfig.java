// Stand-in for com.ibm.spss.textanalytics.extractor.XtrTopMostFreqConfig (outside API that no registry serves).
package com.ibm.spss.textanalytics.extractor;

public class XtrTopMostFreqConfig {
}
