/*
 * Delegates interactive category scoring to RestInteractiveScoringHelpers. It builds score trees
 * for categories given by ID or as CategoryInfo, returns paged web-table rows for selected
 * categories or descriptors, and scores categories supplied as SPSSML.
 */
package com.qualara.ae.taclient.local;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.scoring.CategoryWebTableRow;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPIException;
import com.qualara.ae.restinteractivescoringapi.executors.RestInteractiveScoringHelpers;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.InteractiveScoringClientApi;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class LocaleInteractiveScoringApi implements InteractiveScoringClientApi {
    private User user;
    private Locale locale;
    public LocaleInteractiveScoringApi(User user, Locale locale){
        this.user = user;
        this.locale = locale;
    }

    /**
     * The parameter here is named repositoryId but fills the same first-argument role as
     * repository in the other calls.
     */
    @Override
    public List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromIds(String repositoryId, Collection<String> catIDs) throws InteractiveScoringAPIException {
        return RestInteractiveScoringHelpers.getCategoryScoresFromIds(repositoryId,catIDs);
    }

    /**
     * Takes CategoryInfo objects rather than ID strings, unlike the method above.
     */
    @Override
    public List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromTrees(String repository, List<CategoryInfo> catIDs) throws InteractiveScoringAPIException {
        return RestInteractiveScoringHelpers.getCategoryScoresFromTrees(repository,catIDs);
    }

    /**
     * The paging order is perPage then pageNum, the reverse of the other shown client APIs. Both
     * are forwarded in that order.
     */
    @Override
    public PagedResult<CategoryWebTableRow> getCategoryWebInfoForCategories(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, List<String> userSelectedCatUIDs, int perPage, int pageNum) throws InteractiveScoringAPIException {
        return RestInteractiveScoringHelpers.getCategoryWebInfoForCategories(repository,sortConfig,userSelectedCatUIDs,perPage,pageNum);
    }

    @Override
    public PagedResult<CategoryWebTableRow> getCategoryWebInfoForDescriptors(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, String userSelectedCatUID, List<String> userSelectedDescriptors, int perPage, int pageNum) throws InteractiveScoringAPIException {
        return RestInteractiveScoringHelpers.getCategoryWebInfoForDescriptors(repository,sortConfig,userSelectedCatUID,userSelectedDescriptors,perPage,pageNum);
    }

    @Override
    public int getNbDocuments() {
        throw new UnsupportedOperationException("Not implemented");
    }

    /**
     * Scores using an SPSSML string under scoreConfig and returns one ScoreCategoriesResult.
     */
    @Override
    public InteractiveScoringAPI.ScoreCategoriesResult scoreCategories(String repository, InteractiveScoringAPI.ScoreConfig scoreConfig, String spssml) throws InteractiveScoringAPIException {
        return RestInteractiveScoringHelpers.scoreCategories(repository,scoreConfig,spssml);
    }
}
