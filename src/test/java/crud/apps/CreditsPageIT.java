/*
 * Integration tests that fetch the credits page over HTTP from the server named by the baseUrl
 * property, once through its action and once as a bare JSP. Both requests go through get, which
 * fails the test on any status but 200.
 */
package crud.apps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.jupiter.api.Test;

/** Reads the credits page from the war deployed in Tomcat. */
class CreditsPageIT {

  /**
   * Supplied by the build as a system property, and compared against the text rendered on the
   * page.
   */
  static final String VERSION = System.getProperty("buildVersion");

  static String get(String path) throws Exception {
    HttpResponse<String> response = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create(System.getProperty("baseUrl") + path)).build(),
        HttpResponse.BodyHandlers.ofString());
    assertEquals(200, response.statusCode());
    return response.body();
  }

  @Test
  void servesThePageThroughItsAction() throws Exception {
    String page = get("/secure/ViewCredits.action");
    assertTrue(page.contains("<title>CRUD apps CRM ERP shops</title>"));
    assertTrue(page.contains("<h2>JIRA&nbsp;" + VERSION + "&nbsp;Credits</h2>"));
    assertTrue(page.contains("<span><span><span>" + VERSION + "</span></span></span>"));
    // Counting the split pieces minus one gives the marker's occurrences, and the -1 limit keeps
    // trailing empty pieces. For example, "x<li data-details=" yields 2 pieces, so the count is 1.
    assertEquals(172, page.split("<li data-details=", -1).length - 1);
    assertTrue(page.contains("you debugged the JIRA team in <span></span> seconds!"));
  }

  @Test
  void servesThePageAtItsOwnPathWithNoAction() throws Exception {
    String page = get("/secure/views/jiracredits.jsp");
    // Without the action, the page shows the raw key and an empty version.
    assertTrue(page.contains("<title>about.jira.name</title>"));
    assertTrue(page.contains("<h2>JIRA&nbsp;&nbsp;Credits</h2>"));
    assertFalse(page.contains(VERSION));
  }
}
