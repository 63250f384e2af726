/*
 * Tests the jaxws search clients against one stub repository server that is shared by all tests in
 * the class. Before any test runs, storeFiles starts the server and stores three text files under
 * /reports. Their descriptions are "first quarter", "second quarter" and "owner's copy". Searches
 * on the description field then check the hit count, paging, file-type filters and a keyword
 * holding a quote. Two further tests call the query builder and the data-value conversion
 * directly, without the server.
 */
package com.qualara.search.client.jaxws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.pager.schema.jaxb.Value;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.stubs.repositoryserver.ContentRepositoryEndpoint;
import com.qualara.stubs.repositoryserver.RepositoryServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The search client finds files that the repository client stored on a repository host on loopback.
 */
public class SearchClientTest {

    private static RepositoryServer server;

    private static RepositoryConnectionDescriptor descriptor;

    @BeforeClass
    public static void storeFiles() throws Exception {
        ContentRepositoryEndpoint.clear();
        server = new RepositoryServer();
        server.start();
        // The descriptor points at the stub server's port on localhost; both the setup repository
        // and every SearchClient are built from it.
        descriptor = new RepositoryConnectionDescriptor("localhost", server.getRepositoryPort(), "admin", "", "secret", false);
        Repository repository = new Repository(descriptor);
        // The folder must exist before files are created under /reports.
        repository.createFolder("reports", repository.getRootFolder());
        // All three files share this one temp file as their content; only their paths,
        // descriptions and labels differ.
        java.io.File content = Files.createTempFile("report", ".txt").toFile();
        Files.write(content.toPath(), "figures".getBytes(StandardCharsets.UTF_8));
        // Only q1.txt gets the label draft, which searchFindsStoredFileAndItsVersions reads back
        // from its first child row.
        repository.createFileObject(repository.createLocalFileObject("/reports/q1.txt", "text/plain", "first quarter"), content, "draft");
        repository.createFileObject(repository.createLocalFileObject("/reports/q2.txt", "text/plain", "second quarter"), content, (String) null);
        repository.createFileObject(repository.createLocalFileObject("/reports/own.txt", "text/plain", "owner's copy"), content, (String) null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Searches the description field and returns the title and label fields.
     */
    private static SearchCriteria criteria(String description) {
        SearchCriteria criteria = new SearchCriteria();
        criteria.addReturnFields(RepositoryField.TITLE, RepositoryField.LABEL);
        criteria.addSearchTerm(new SearchTerms(RepositoryField.DESCRIPTION, description));
        return criteria;
    }

    @Test
    public void searchFindsStoredFileAndItsVersions() throws Exception {
        // "first" matches only q1.txt's description, so there is exactly one hit.
        PagedResults results = new SearchClient(descriptor).doSearch(criteria("first"));
        assertEquals(1, results.getTotalResults());
        DataRow row = results.getCurrentDataPage().getDataRow(0);
        assertEquals("q1.txt", row.get(RepositoryField.TITLE).getFirstValue().getDisplay());
        assertEquals("/reports/q1.txt", row.getUri().getPath());
        // The label is read from the first child row, not from the file's own row.
        assertEquals("draft", row.getChildRows().get(0).get(RepositoryField.LABEL).getFirstValue().getDisplay());
    }

    @Test
    public void resultsComeInPages() throws Exception {
        SearchCriteria criteria = criteria("quarter");
        // With one row per page, the two "quarter" matches give two pages; after loadNext the
        // current page holds q2.txt.
        criteria.setPerPageSize(1);
        PagedResults results = new SearchClient(descriptor).doSearch(criteria);
        assertEquals(2, results.getPages());
        assertTrue(results.hasNext());
        results.loadNext();
        assertFalse(results.hasNext());
        assertEquals("q2.txt", results.getCurrentDataPage().getDataRow(0).get(RepositoryField.TITLE).getFirstValue().getDisplay());
    }

    @Test
    public void fileTypesOfTheFilterLimitTheResults() throws Exception {
        SearchCriteria criteria = criteria("quarter");
        // The pdf type alone matches nothing. Adding the text type to the same filter gives both
        // quarter files, so the file types add up as alternatives.
        criteria.getFilter().addFileTypes(new RepositoryFileType("pdf", "application/pdf", ".pdf"));
        assertEquals(0, new SearchClient(descriptor).doSearch(criteria).getTotalResults());
        criteria.getFilter().addFileTypes(new RepositoryFileType("text", "text/plain", ".txt"));
        assertEquals(2, new SearchClient(descriptor).doSearch(criteria).getTotalResults());
    }

    @Test
    public void keywordWithAQuoteFindsTheFileThatHoldsIt() throws Exception {
        SearchCriteriaExt criteria = new SearchCriteriaExt();
        criteria.addReturnFields(RepositoryField.TITLE);
        // The apostrophe in owner's must still match exactly one file, own.txt.
        criteria.addSearchTerm(new SearchTerms(RepositoryField.DESCRIPTION, "owner's"));
        PagedResults results = new SearchClientExt(descriptor).doSearchExt(criteria);
        assertEquals(1, results.getTotalResults());
        assertEquals("own.txt", results.getCurrentDataPage().getDataRow(0).get(RepositoryField.TITLE).getFirstValue().getDisplay());
    }

    @Test
    public void allTermsQueryTakesItsWordsFromTheTextTermAfterTheMimeType() {
        // The MIME_TYPE term adds nothing to the query. Only the DESCRIPTION term's query string
        // appears, wrapped in two pairs of parentheses.
        String query = SearchCriteriaUtilsExt.prepareALLSearchQuery(Arrays.asList(
                new SearchTerms(RepositoryField.MIME_TYPE, "text/plain"),
                new SearchTerms(RepositoryField.DESCRIPTION, "first")));
        assertEquals("((" + SearchCriteriaUtilsExt.createQueryString("first", RepositoryField.DESCRIPTION.getFieldName()) + "))", query);
    }

    @Test
    public void numberValueKeepsTheNumberAsRawValue() {
        Value value = new Value();
        // The display text is formatted with grouping; the raw value must be the stored number
        // 1234.5 as a Double, not text parsed from the display.
        value.setDisplay("1,234.50");
        value.setRawNumber(1234.5);
        assertEquals(Double.valueOf(1234.5), SearchClient.createDataValue(value).getRawValue());
    }
}
