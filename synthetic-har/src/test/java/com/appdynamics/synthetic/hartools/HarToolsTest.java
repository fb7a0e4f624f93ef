package com.appdynamics.synthetic.hartools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.appdynamics.sdk.ADAppAgent;
import com.appdynamics.synthetic.harformat.HarEntry;
import com.appdynamics.synthetic.harformat.HarLog;
import com.appdynamics.synthetic.harformat.HarPage;
import com.appdynamics.synthetic.harformat.HarRequest;
import com.appdynamics.synthetic.harformat.HarResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.ConstraintViolation;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class HarToolsTest {

    private final HarTools harTools = new HarTools(new ADAppAgent());

    private static HarPage page(String id, String started, String url, long visuallyComplete) {
        HarPage page = new HarPage();
        page.id = id;
        page.startedDateTime = started;
        page.url = url;
        page.visuallyComplete = visuallyComplete;
        return page;
    }

    private static HarEntry entry(String pageref, String url, int status, String redirectUrl) {
        HarEntry entry = new HarEntry();
        entry.pageref = pageref;
        entry.request = new HarRequest();
        entry.request.url = url;
        entry.response = new HarResponse();
        entry.response.status = status;
        entry.response.redirectURL = redirectUrl;
        return entry;
    }

    private static HarLog twoPageHar() {
        HarLog har = new HarLog();
        har.pages = Arrays.asList(
                page("page_1", "2026-12-10T09:00:00.000Z", "http://example.com/", 1500),
                page("page_2", "2026-12-10T09:00:05.000Z", "http://example.com/cart", 2000));
        HarEntry last = entry("page_2", "http://example.com/cart", 200, null);
        last.allEnd = 2500;
        har.entries = Arrays.asList(entry("page_1", "http://example.com/", 200, null), last);
        return har;
    }

    @Test
    public void sessionTimesComeFromPagesAndTheLastEntry() {
        HarLog har = twoPageHar();
        // second page starts 5 s after the first; its last entry ends 2.5 s later, after its visual completion
        assertEquals(7500, harTools.getSessionDurationMillis(har));
        assertEquals(3500, harTools.getSessionVisualTimeMillis(har));

        har.pages = new ArrayList<>();
        assertEquals(-1, harTools.getSessionDurationMillis(har));
        assertEquals(-1, harTools.getSessionVisualTimeMillis(har));
    }

    @Test
    public void earliestStartIsTheFirstPageStart() {
        DateTime earliest = harTools.findEarliestStartTime(Arrays.asList(
                page("b", "2026-12-10T09:00:05.000Z", "u", 0), page("a", "2026-12-10T08:59:00.000Z", "u", 0)));
        assertEquals(new DateTime("2026-12-10T08:59:00.000Z", DateTimeZone.UTC).getMillis(), earliest.getMillis());
    }

    @Test
    public void validateReportsAPageWithoutUrl() {
        HarLog har = twoPageHar();
        har.pages.get(1).url = null;
        List<String> paths = new ArrayList<>();
        for (ConstraintViolation<HarLog> violation : harTools.validate(har)) {
            paths.add(violation.getPropertyPath().toString());
        }
        assertEquals(Arrays.asList("pages[1].url"), paths);
    }

    @Test
    public void basePageEntryFollowsRedirectsToTheFirstAnswer() {
        HarPage basePage = page("page_1", null, "http://example.com", 0);
        HarEntry home = entry("page_1", "http://example.com/home/", 200, null);
        List<HarEntry> entries = Arrays.asList(
                entry("page_1", "http://example.com/favicon.ico", 404, null),
                entry("page_1", "http://example.com:80/", 301, "/home"),
                entry("page_2", "http://example.com/home", 200, null),
                home);
        assertSame(home, harTools.getBasePageEntry(entries, basePage).get());

        HarEntry noLocation = entry("page_1", "http://example.com/", 302, "");
        assertFalse(harTools.getBasePageEntry(Arrays.asList(noLocation, home), basePage).isPresent());
    }

    @Test
    public void basePageEntryWithCredentialsTakesTheAnswerAfterA401() {
        HarPage basePage = page("page_1", null, "https://user:secret@example.com/", 0);
        HarEntry challenge = entry("page_1", "https://example.com/", 401, null);
        HarEntry answer = entry("page_1", "https://example.com:443", 200, null);
        assertSame(answer, harTools.getBasePageEntry(Arrays.asList(challenge, answer), basePage).get());
        assertSame(challenge, harTools.getBasePageEntry(Arrays.asList(challenge), basePage).get());
    }

    @Test
    public void normalizedUrlDropsDefaultPortTrailingSlashAndFragment() {
        assertEquals("http://example.com/path?q=1", harTools.normalizedUrl("HTTP://Example.com:80/path/?q=1#top"));
        assertEquals("http://example.com:8080", harTools.normalizedUrl("http://example.com:8080/"));
        assertEquals("", harTools.normalizedUrl(null));
    }

    @Test
    public void harErrorFromNameFallsBackToUnknown() {
        assertEquals(HarTools.HarError.TIMEOUT, HarTools.HarError.fromName("TIMEOUT"));
        assertEquals(HarTools.HarError.UNKNOWN_RESULT_CODE, HarTools.HarError.fromName("NOT_AN_ERROR"));
    }
}
