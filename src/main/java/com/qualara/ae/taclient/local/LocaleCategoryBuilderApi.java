/*
 * Adapts the category-builder client interface to in-process static helpers. Almost every method
 * passes its arguments unchanged to the RestCategoryBuilderHelpers method with the same meaning
 * and returns that result, so paging, validation and storage behaviour live in those helpers. The
 * one exception is the buildCategories overload that takes an ApiStub. It turns a project name and
 * build parameters into an ASL program and runs it through TaClientUtils instead. The User and
 * Locale given to the constructor are kept per instance, and no repository state is cached here.
 */
package com.qualara.ae.taclient.local;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.catbuilder.TestRuleResult;
import com.ibm.spss.textanalytics.catbuilder.api.CategoryAPIException;
import com.ibm.spss.textanalytics.catbuilder.api.CategoryBuilderAPI;
import com.qualara.ae.aslhelpers.AslProgram;
import com.qualara.ae.client.ApiStub;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.restcategorybuilderapi.executors.RestCategoryBuilderHelpers;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.CategoryBuilderClientApi;
import com.qualara.ae.taclient.TaClientUtils;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * An instance carries only the user and locale from construction. Every call except the ASL build
 * receives its repository name as a parameter rather than storing it.
 */
public class LocaleCategoryBuilderApi implements CategoryBuilderClientApi {
    private User user;
    private Locale locale;
    /**
     * Stores both arguments as given, with no null check at this point.
     */
    public LocaleCategoryBuilderApi(User user, Locale locale){
        this.user = user;
        this.locale = locale;
    }

    /**
     * _pageNum and _perPage are forwarded unchanged. Page numbering and the handling of
     * out-of-range values are decided by the helper.
     */
    @Override
    public PagedResult<CategoryInfo> getCategories(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getCategories(repository,getCategoriesConfig,_pageNum,_perPage);
    }

    /**
     * Same paged listing, restricted to the given category UIDs. The list is passed through as is,
     * so the helper decides what an empty or null list means.
     */
    @Override
    public PagedResult<CategoryInfo> getCategories(String repository, List<String> catUIDs, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getCategories(repository,catUIDs,getCategoriesConfig,_pageNum,_perPage);
    }

    @Override
    public CategoryInfo getCategory(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getCategory(repository,catUID,getCategoriesConfig);
    }

    /**
     * Returns the top of the repository's category tree. Together with getSubcategories it lets a
     * caller walk the hierarchy downward.
     */
    @Override
    public CategoryInfo getRootCategory(String repository, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getRootCategory(repository,getCategoriesConfig);
    }

    @Override
    public PagedResult<CategoryInfo> searchCategories(String repository, CategoryBuilderAPI.SearchCategoriesConfig searchCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.searchCategories(repository,searchCategoriesConfig,_pageNum,_perPage);
    }

    @Override
    public PagedResult<CategoryBuilderAPI.DescriptionString> getDescriptors(String repository, String catUID, int _pageNum, int _perPage) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getDescriptors(repository,catUID,_pageNum,_perPage);
    }

    /**
     * Unpaged form that returns subcategory identifiers as plain strings, while the overload below
     * returns pages of full CategoryInfo. The helper's method is spelled getSubCategories.
     */
    @Override
    public List<String> getSubcategories(String repository, String catUID) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getSubCategories(repository,catUID);
    }

    @Override
    public PagedResult<CategoryInfo> getSubcategories(String repository, String catUID, CategoryBuilderAPI.GetCategoriesConfig getCategoriesConfig, int _pageNum, int _perPage) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getSubCategories(repository,catUID,getCategoriesConfig,_pageNum,_perPage);
    }

    /**
     * There are three single-category create overloads: explicit fields, parent only, and a
     * prepared CategoryInfo. Each maps to the helper overload with the same parameter list.
     */
    @Override
    public CategoryInfo createCategory(String repository, String name, String parentId, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.createCategory(repository,name,parentId,label,code,annotation,descriptors);
    }

    @Override
    public CategoryInfo createCategory(String repository, String parentId) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.createCategory(repository,parentId);
    }

    /**
     * Creates the repository's category store rather than a single category. It still returns a
     * CategoryInfo like the other create calls.
     */
    @Override
    public CategoryInfo createCategoryStore(String repository) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.createCategoryStore(repository);
    }

    /**
     * Batch create: the whole list goes to the helper in one call, and the created entries come
     * back as a list.
     */
    @Override
    public List<CategoryInfo> createCategories(String repository, List<CategoryInfo> categoriesToCreate) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.createCategories(repository,categoriesToCreate);
    }

    @Override
    public CategoryInfo createCategory(String repository, CategoryInfo categoryToCreate) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.createCategory(repository,categoryToCreate);
    }

    /**
     * Adds descriptors without a position. The overload near the end of the class takes an
     * insertion index instead.
     */
    @Override
    public CategoryInfo addDescriptors(String repository, String catId, List<String> descriptors) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.addDescriptors(repository,catId,descriptors);
    }

    @Override
    public CategoryInfo removeDescriptors(String repository, String catUID, List<String> descriptors) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.removeDescriptors(repository,catUID,descriptors);
    }

    /**
     * Moves the listed descriptors from catUID to targetCatUID in one helper call and returns a
     * single CategoryInfo.
     */
    @Override
    public CategoryInfo moveDescriptors(String repository, String catUID, List<String> descriptors, String targetCatUID) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.moveDescriptors(repository,catUID,descriptors,targetCatUID);
    }

    @Override
    public CategoryInfo renameCategory(String repository, String catUID, String name, String label, String annotation) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.renameCategory(repository,catUID,name,label,annotation);
    }

    @Override
    public CategoryInfo setCategoryCode(String repository, String catUID, String code) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.setCategoryCode(repository,catUID,code);
    }

    @Override
    public CategoryInfo addSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.addSubcategories(repository,catUID,subcatIds);
    }

    @Override
    public CategoryInfo removeSubcategories(String repository, String catUID, List<String> subcatIds) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.removeSubcategories(repository,catUID,subcatIds);
    }

    /**
     * Field-by-field update. The overload below takes a whole CategoryInfo instead of separate
     * values.
     */
    @Override
    public CategoryInfo updateCategory(String repository, String catId, String name, String label, String code, String annotation, List<String> descriptors) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.updateCategory(repository,catId,name,label,code,annotation,descriptors);
    }

    @Override
    public CategoryInfo updateCategory(String repository, CategoryInfo cat) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.updateCategory(repository,cat);
    }

    /**
     * Maps the interface's delete onto the helper's deleteCategories. Nothing is returned, so
     * failure can only reach the caller as an exception.
     */
    @Override
    public void delete(String repository, Collection<String> catUIDs) throws CategoryAPIException {
            RestCategoryBuilderHelpers.deleteCategories(repository,catUIDs);
    }

    @Override
    public List<CategoryInfo> flattenCategories(String repository, List<String> catUIDs) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.flattenCategories(repository,catUIDs);
    }

    /**
     * catUIDs and parentIds are handed to the helper together as two separate lists. Any rule
     * pairing them by position or length is applied there.
     */
    @Override
    public List<CategoryInfo> moveCategories(String repository, List<String> catUIDs, List<String> parentIds) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.moveCategories(repository, catUIDs,parentIds);
    }

    @Override
    public CategoryInfo mergeToNewCategory(String repository, List<String> catUIDs) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.mergeToNewCategory(repository,catUIDs);
    }

    /**
     * Repository-wide build that returns a summary result. The overload below instead builds from
     * a single term and its termType and returns one CategoryInfo.
     */
    @Override
    public CategoryBuilderAPI.BuildCategoriesResult buildCategories(String repository, CategoryBuilderAPI.CategoryParams params) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.buildCategories(repository,params);
    }

    @Override
    public CategoryInfo buildCategories(String repository, CategoryBuilderAPI.CategoryParams params, String term, String termType) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.buildCategories(repository,params,term,termType);
    }

    /**
     * The interface puts params before catUIDs, but the helper takes catUIDs first, so the two are
     * swapped in the call. Keep this order if either signature changes.
     */
    @Override
    public List<CategoryInfo> extendCategories(String repository, CategoryBuilderAPI.CategoryParams params, List<String> catUIDs) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.extendCategories(repository,catUIDs, params);
    }

    @Override
    public CategoryInfo clearStore(String repository) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.clearStore(repository);
    }

    /**
     * The SPSSML text is passed through unparsed. Parsing and creation of the imported categories
     * happen in the helper.
     */
    @Override
    public List<CategoryInfo> importCategories(String repository, CategoryBuilderAPI.ImportCategoriesConfig importParams, String spssml) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.importCategories(repository,importParams,spssml);
    }

    /**
     * Export is paged like the listing calls. linguisticRessourcesSPSSML is forwarded alongside
     * the export config, and the returned string is whatever the helper produces.
     */
    @Override
    public String exportCategories(String repository, CategoryBuilderAPI.ExportCategoriesConfig exportParams, String linguisticRessourcesSPSSML, int _pageNum, int _perPage) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.exportCategories(repository,exportParams,linguisticRessourcesSPSSML,_pageNum,_perPage);
    }

    /**
     * The insertion index is passed through unchanged, so any bounds checking happens in the
     * helper.
     */
    @Override
    public CategoryInfo addDescriptors(String repository, String catId, int index, List<String> descriptors) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.addDescriptors(repository,catId,index,descriptors);
    }

    /**
     * Unlike the other methods, this one does not call RestCategoryBuilderHelpers. It addresses a
     * project by name through a remote ApiStub instead of a repository. The signature declares no
     * CategoryAPIException, and the listener is handed down for execution feedback.
     */
    @Override
    public void buildCategories(ApiStub remoteAsClient, String projectName, CategoryBuilderAPI.CategoryParams params, ExecutionListener listener) {
        AslProgram aslProgram = TaClientUtils.CategoryBuilder.getAslProgram(projectName,params);
        // The program must be built before it is executed, and the same projectName is passed to
        // both steps.
        TaClientUtils.syncExecuteASL(remoteAsClient, projectName, aslProgram, listener);
    }

    /**
     * Assigns category codes in an order set by sortConfig. The method returns nothing, so callers
     * must fetch categories again to see the new codes.
     */
    @Override
    public void autogenerateCategoryCodes(String repository, CategoryBuilderAPI.CategorySortConfig sortConfig) throws CategoryAPIException {
        RestCategoryBuilderHelpers.autogenerateCategoryCodes(repository,sortConfig);
    }

    /**
     * Sends the whole list of lead terms in one helper call and gets type names back as strings.
     */
    @Override
    public List<String> getTypes(String repository, List<String> leadTerms) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.getTypes(repository,leadTerms);
    }

    /**
     * The rule text is passed through unparsed, and evaluation happens in the helper.
     */
    @Override
    public TestRuleResult testRule(String repository, String rule) throws CategoryAPIException {
        return RestCategoryBuilderHelpers.testRule(repository,rule);
    }
}
