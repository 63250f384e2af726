// Stand-in for com.ibm.spss.textanalytics.tla.TLATopMostFreqConfig (outside API that no registry serves).
package com.ibm.spss.textanalytics.tla;

public class TLATopMostFreqConfig {
}
