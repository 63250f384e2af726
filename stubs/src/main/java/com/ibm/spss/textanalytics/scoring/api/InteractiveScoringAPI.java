// Stand-in for com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI (the maker's text analytics engine: interactive scoring's types).
package com.ibm.spss.textanalytics.scoring.api;

import java.util.Collection;
import java.util.List;
import java.util.Properties;

import com.ibm.json.java.JSONObject;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.scoring.CategoryWebTableRow;

/**
 * ScoreCategoriesResult.toJSON throws UnsupportedOperationException in this stub, so a scoring
 * result cannot be turned into JSON. The nested settings classes only keep the JSON or Properties
 * they are given and print it through String.valueOf.
 */
public interface InteractiveScoringAPI {

    /** Settings of a scoring run, as JSON. */
    public static class ScoreConfig {

        private final JSONObject json;

        public ScoreConfig(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }

        public String toString() {
            return String.valueOf(json);
        }
    }

    /** How the category web table is sorted, from request properties. */
    public static class CategoryWebTableSortConfig {

        private final Properties properties;

        public CategoryWebTableSortConfig(Properties properties) {
            this.properties = properties;
        }

        public Properties getProperties() {
            return properties;
        }

        public String toString() {
            return String.valueOf(properties);
        }
    }

    /** The scores of a category tree. */
    public abstract static class CatScoreInfoTree {

        public abstract JSONObject toJSONObject();
    }

    /** The outcome of a scoring run, which the engine fills in. */
    public static class ScoreCategoriesResult {

        public String toJSON() {
            throw new UnsupportedOperationException("the text analytics engine (com.ibm.spss.textanalytics) is not installed");
        }
    }

    List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromIds(String repositoryId, Collection<String> catIDs) throws InteractiveScoringAPIException;

    List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromTrees(String repository, List<CategoryInfo> catIDs) throws InteractiveScoringAPIException;

    PagedResult<CategoryWebTableRow> getCategoryWebInfoForCategories(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, List<String> userSelectedCatUIDs, int perPage, int pageNum) throws InteractiveScoringAPIException;

    PagedResult<CategoryWebTableRow> getCategoryWebInfoForDescriptors(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, String userSelectedCatUID, List<String> userSelectedDescriptors, int perPage, int pageNum) throws InteractiveScoringAPIException;

    int getNbDocuments();

    InteractiveScoringAPI.ScoreCategoriesResult scoreCategories(String repository, InteractiveScoringAPI.ScoreConfig scoreConfig, String spssml) throws InteractiveScoringAPIException;
}
