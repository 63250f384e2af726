// Stand-in for com.ibm.spss.textanalytics.extractor.nttdata.JpCompileListener (the maker's text analytics engine: told of the progress of a Japanese resource compilation).
package com.ibm.spss.textanalytics.extractor.nttdata;

public interface JpCompileListener {

    void compileEventNotification(JpCompileChangeEvent event);

    void compileProgressEventNotification(JpCompileProgressEvent event);
}
