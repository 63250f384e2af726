// Stand-in for com.ibm.spss.textanalytics.extractor.nttdata.JpCompileListener (outside API that no registry serves).
package com.ibm.spss.textanalytics.extractor.nttdata;

public class JpCompileListener {
}
