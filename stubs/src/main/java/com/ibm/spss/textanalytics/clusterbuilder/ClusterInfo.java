// Stand-in for com.ibm.spss.textanalytics.clusterbuilder.ClusterInfo (outside API that no registry serves).
package com.ibm.spss.textanalytics.clusterbuilder;

public class ClusterInfo {
}
