// Stand-in for com.ibm.spss.textanalytics.datadisplay.DocInfoWithCats (outside API that no registry serves).
package com.ibm.spss.textanalytics.datadisplay;

public class DocInfoWithCats {
}
