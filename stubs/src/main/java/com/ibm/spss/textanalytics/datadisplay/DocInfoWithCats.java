// Stand-in for com.ibm.spss.textanalytics.datadisplay.DocInfoWithCats (the maker's text analytics engine: a type the engine hands back; no members are called).
package com.ibm.spss.textanalytics.datadisplay;

public class DocInfoWithCats {
}
