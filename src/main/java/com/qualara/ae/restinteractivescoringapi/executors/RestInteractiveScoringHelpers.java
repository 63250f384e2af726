/*
 * Guards and forwards interactive scoring calls. Each public method first turns the repository
 * name into a folder path under LOCAL_FINAL_REPOSITORY_PATH, refusing any that leaves it. It then
 * builds a new InteractiveScoringAPI_Lucene on that path and calls the matching method with the
 * same path and the other arguments unchanged. Every call makes its own API object, so no state is
 * kept between calls. A refused name surfaces as an unchecked IllegalArgumentException before any
 * scoring work starts.
 */
package com.qualara.ae.restinteractivescoringapi.executors;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.catbuilder.CategoryInfo;
import com.ibm.spss.textanalytics.scoring.CategoryWebTableRow;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPIException;
import com.ibm.spss.textanalytics.scoring.api.InteractiveScoringAPI_Lucene;
import com.qualara.ta.common.TAProperties;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;

/**
 * Static helpers that check a repository name, then pass each interactive scoring query to
 * InteractiveScoringAPI_Lucene for that repository's folder. The REST executors and the in-process
 * client (LocaleInteractiveScoringApi) both call these.
 */
public class RestInteractiveScoringHelpers {

	/**
	 * Keeps the repository inside LOCAL_FINAL_REPOSITORY_PATH, as the data display helpers do:
	 * both paths are made absolute and normalized before comparison, and the base itself is
	 * refused.
	 */
	private static String resolveRepositoryPath(String repository) {
		// The returned value is this joined string, not the normalized path. A name such as a/../b
		// passes the check as base/b but is handed on as base/a/../b.
		String repositoryPath = TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator + repository;
		Path base = Paths.get(TAProperties.LOCAL_FINAL_REPOSITORY_PATH + File.separator).toAbsolutePath().normalize();
		Path resolved = Paths.get(repositoryPath).toAbsolutePath().normalize();
		// Worked cases with a base of /r: name x gives /r/x and passes; ../x normalizes to /x,
		// outside /r, and is refused; an empty name gives /r, equal to the base, and is refused.
		// Path.startsWith compares whole name elements, so /r2 does not count as inside /r.
		if (!resolved.startsWith(base) || resolved.equals(base)) {
			throw new IllegalArgumentException("Invalid repository: " + repository);
		}
		return repositoryPath;
	}

	public static List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromIds(String repository, Collection<String> catIDs) throws InteractiveScoringAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// The path goes both to the constructor and to the method call; every public helper here
		// follows this same pattern.
		return new InteractiveScoringAPI_Lucene(repositoryPath).getCategoryScoresFromIds(repositoryPath, catIDs);
	}

	public static List<InteractiveScoringAPI.CatScoreInfoTree> getCategoryScoresFromTrees(String repository, List<CategoryInfo> catIDs) throws InteractiveScoringAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return new InteractiveScoringAPI_Lucene(repositoryPath).getCategoryScoresFromTrees(repositoryPath, catIDs);
	}

	/**
	 * Takes perPage before pageNum, as the API does.
	 */
	public static PagedResult<CategoryWebTableRow> getCategoryWebInfoForCategories(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, List<String> userSelectedCatUIDs, int perPage, int pageNum) throws InteractiveScoringAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// Arguments pass through in the order received, so callers must keep perPage before
		// pageNum themselves.
		return new InteractiveScoringAPI_Lucene(repositoryPath).getCategoryWebInfoForCategories(repositoryPath, sortConfig, userSelectedCatUIDs, perPage, pageNum);
	}

	public static PagedResult<CategoryWebTableRow> getCategoryWebInfoForDescriptors(String repository, InteractiveScoringAPI.CategoryWebTableSortConfig sortConfig, String userSelectedCatUID, List<String> userSelectedDescriptors, int perPage, int pageNum) throws InteractiveScoringAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		return new InteractiveScoringAPI_Lucene(repositoryPath).getCategoryWebInfoForDescriptors(repositoryPath, sortConfig, userSelectedCatUID, userSelectedDescriptors, perPage, pageNum);
	}

	public static InteractiveScoringAPI.ScoreCategoriesResult scoreCategories(String repository, InteractiveScoringAPI.ScoreConfig scoreConfig, String spssml) throws InteractiveScoringAPIException {
		String repositoryPath = resolveRepositoryPath(repository);
		// scoreConfig and spssml are forwarded as given; only the repository name is checked in
		// this class.
		return new InteractiveScoringAPI_Lucene(repositoryPath).scoreCategories(repositoryPath, scoreConfig, spssml);
	}
}
