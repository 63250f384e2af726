// Stand-in for com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI_Lucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.scoring.api;

import com.ibm.spss.textanalytics.scoring.ScoreDoc;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI.ScoreCategoriesResult;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.scoring.CategoryWebTableRow;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class InteractiveScoringAPI_Lucene implements InteractiveScoringAPI {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public InteractiveScoringAPI_Lucene(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void calculateRelevance() {
        throw new UnsupportedOperationException(MISSING);
    }

    public void saveScoreDoc(Iterator<ScoreDoc> scoreDocIt, ScoreCategoriesResult result) {
        throw new UnsupportedOperationException(MISSING);
    }

    public List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromIds(String repositoryId, Collection<String> catIDs) {
        throw new UnsupportedOperationException(MISSING);
    }

    public List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromTrees(String repository, List<CategoryInfo> catIDs) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<CategoryWebTableRow> getCategoryWebInfoForCategories(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, List<String> userSelectedCatUIDs, int perPage, int pageNum) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<CategoryWebTableRow> getCategoryWebInfoForDescriptors(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, String userSelectedCatUID, List<String> userSelectedDescriptors, int perPage, int pageNum) {
        throw new UnsupportedOperationException(MISSING);
    }

    public int getNbDocuments() {
        throw new UnsupportedOperationException(MISSING);
    }

    public InteractiveScoringAPI.ScoreCategoriesResult scoreCategories(String repository, InteractiveScoringAPI.ScoreConfig scoreConfig, String spssml) {
        throw new UnsupportedOperationException(MISSING);
    }
}
