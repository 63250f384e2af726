// Stand-in for com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI (the maker's text analytics engine: the category builder's types).
package com.ibm.spss.textanalytics.catbuilder.api;

import java.util.Collection;
import java.util.List;
import java.util.Properties;

import com.ibm.json.java.JSONObject;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.catbuilder.TestRuleResult;

public interface CategoryBuilderAPI {

    /** Settings of a category build, as JSON. */
    public static class CategoryParams {

        private final JSONObject json;

        public CategoryParams(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }

        /** The parameters as properties, each value as its text. */
        public Properties toProperties() {
            Properties properties = new Properties();
            if (json != null) {
                for (Object key : json.keySet()) {
                    Object value = json.get(key);
                    if (value != null) {
                        properties.setProperty(String.valueOf(key), String.valueOf(value));
                    }
                }
            }
            return properties;
        }

        public String toString() {
            return String.valueOf(json);
        }
    }

    /** What categories to get, from request properties. */
    public static class GetCategoriesConfig {

        private final Properties properties;

        public GetCategoriesConfig(Properties properties) {
            this.properties = properties;
        }

        public Properties getProperties() {
            return properties;
        }

        public String toString() {
            return String.valueOf(properties);
        }
    }

    /** How categories are sorted, from request properties. */
    public static class CategorySortConfig {

        private final Properties properties;

        public CategorySortConfig(Properties properties) {
            this.properties = properties;
        }

        public Properties getProperties() {
            return properties;
        }

        public String toString() {
            return String.valueOf(properties);
        }
    }

    /** Settings of a category import, as JSON. */
    public static class ImportCategoriesConfig {

        private final JSONObject json;

        public ImportCategoriesConfig(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }

        public String toString() {
            return String.valueOf(json);
        }
    }

    /** Settings of a category export, as JSON. */
    public static class ExportCategoriesConfig {

        private final JSONObject json;

        public ExportCategoriesConfig(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }

        public String toString() {
            return String.valueOf(json);
        }
    }

    /** What categories to search for, from request properties. */
    public static class SearchCategoriesConfig {

        private final Properties properties;

        public SearchCategoriesConfig(Properties properties) {
            this.properties = properties;
        }

        public Properties getProperties() {
            return properties;
        }

        public String toString() {
            return String.valueOf(properties);
        }
    }

    /** A descriptor of a category. */
    public abstract static class DescriptionString {
    }

    /** The outcome of a category build. */
    public abstract static class BuildCategoriesResult {

        public abstract String toJSON();
    }

    PagedResult<CategoryInfo> getCategories(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException;

    PagedResult<CategoryInfo> getCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException;

    CategoryInfo getCategory(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException;

    CategoryInfo getRootCategory(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException;

    PagedResult<CategoryInfo> searchCategories(String repository, CategoryBuilderAPI.SearchCategoriesConfig searchCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException;

    PagedResult<CategoryBuilderAPI.DescriptionString> getDescriptors(String repository, String catUID, int _pageNum, int _perPage) throws CategoryAPIException;

    List<String> getSubcategories(String repository, String catUID) throws CategoryAPIException;

    PagedResult<CategoryInfo> getSubcategories(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException;

    CategoryInfo createCategory(String repository, String name, String parentId, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException;

    CategoryInfo createCategory(String repository, String parentId) throws CategoryAPIException;

    CategoryInfo createCategoryStore(String repository) throws CategoryAPIException;

    List<CategoryInfo> createCategories(String repository, List<CategoryInfo> categoriesToCreate) throws CategoryAPIException;

    CategoryInfo createCategory(String repository, CategoryInfo categoryToCreate) throws CategoryAPIException;

    CategoryInfo addDescriptors(String repository, String catId, List<String> descriptors) throws CategoryAPIException;

    CategoryInfo removeDescriptors(String repository, String catUID, List<String> descriptors) throws CategoryAPIException;

    CategoryInfo moveDescriptors(String repository, String catUID, List<String> descriptors, String targetCatUID) throws CategoryAPIException;

    CategoryInfo renameCategory(String repository, String catUID, String name, String label, String annotation) throws CategoryAPIException;

    CategoryInfo setCategoryCode(String repository, String catUID, String code) throws CategoryAPIException;

    CategoryInfo addSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException;

    CategoryInfo removeSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException;

    CategoryInfo updateCategory(String repository, String catId, String name, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException;

    CategoryInfo updateCategory(String repository, CategoryInfo cat) throws CategoryAPIException;

    void delete(String repository, Collection<String> catUIDs) throws CategoryAPIException;

    List<CategoryInfo> flattenCategories(String repository, List<String> catUIDs) throws CategoryAPIException;

    List<CategoryInfo> moveCategories(String repository, List<String> catUIDs, List<String> parentIds) throws CategoryAPIException;

    CategoryInfo mergeToNewCategory(String repository, List<String> catUIDs) throws CategoryAPIException;

    CategoryBuilderAPI.BuildCategoriesResult buildCategories(String repository, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException;

    CategoryInfo buildCategories(String repository, CategoryBuilderAPI.CategoryParams params, String term, String termType) throws CategoryAPIException;

    default List<String> generalizeCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
        throw new UnsupportedOperationException("the text analytics engine (com.ibm.spss.textanalytics) is not installed");
    }

    List<CategoryInfo> extendCategories(String repository, CategoryBuilderAPI.CategoryParams params, List<String> catUIDs) throws CategoryAPIException;

    CategoryInfo clearStore(String repository) throws CategoryAPIException;

    List<CategoryInfo> importCategories(String repository, CategoryBuilderAPI.ImportCategoriesConfig importParams, String spssml) throws CategoryAPIException;

    String exportCategories(String repository, CategoryBuilderAPI.ExportCategoriesConfig exportParams, String linguisticRessourcesSPSSML, int _pageNum, int _perPage) throws CategoryAPIException;

    CategoryInfo addDescriptors(String repository, String catId, int index, List<String> descriptors) throws CategoryAPIException;

    void autogenerateCategoryCodes(String repository, CategoryBuilderAPI.CategorySortConfig sortConfig) throws CategoryAPIException;

    List<String> getTypes(String repository, List<String> leadTerms) throws CategoryAPIException;

    TestRuleResult testRule(String repository, String rule) throws CategoryAPIException;
}
