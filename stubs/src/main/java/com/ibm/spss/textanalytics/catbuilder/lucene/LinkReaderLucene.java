// Stand-in for com.ibm.spss.textanalytics.catbuilder.lucene.LinkReaderLucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.catbuilder.lucene;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.GetLinksConfig;
import com.ibm.spss.textanalytics.catbuilder.LinkInfo;
import com.ibm.spss.textanalytics.catbuilder.LinkReader;

/**
 * Every member throws UnsupportedOperationException, the constructor included, so this stub cannot
 * produce a LinkReaderLucene at all.
 */
public class LinkReaderLucene implements LinkReader {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public LinkReaderLucene(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void close() {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<LinkInfo> getLinksPaged(GetLinksConfig config, int perPage, int pageNum) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void open() {
        throw new UnsupportedOperationException(MISSING);
    }
}
