// Stand-in for com.ibm.spss.textanalytics.catbuilder.LinkReader (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.catbuilder;

import com.ibm.spss.textanalytics.PagedResult;

public interface LinkReader {

    void close();

    PagedResult<LinkInfo> getLinksPaged(GetLinksConfig config, int perPage, int pageNum);

    void open();
}
