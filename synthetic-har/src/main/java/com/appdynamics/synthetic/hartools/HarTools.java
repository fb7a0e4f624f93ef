package com.appdynamics.synthetic.hartools;

import com.appdynamics.eum.urls.DefaultProtocolPorts;
import com.appdynamics.eum.urls.PageUrl;
import com.appdynamics.eum.urls.TolerantUrlParser;
import com.appdynamics.eum.urls.UrlAbsolutizer;
import com.appdynamics.sdk.ADAppAgent;
import com.appdynamics.synthetic.harformat.HarEntry;
import com.appdynamics.synthetic.harformat.HarLog;
import com.appdynamics.synthetic.harformat.HarPage;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class HarTools {

	private static final Logger logger = LoggerFactory.getLogger(HarTools.class);

	private static final Validator validator;

	private final ADAppAgent agent;

	private final TolerantUrlParser urlParser;

	static {
		// Built once when the class loads and shared by all calls; bean validation Validators are
		// thread-safe.
		validator = Validation.buildDefaultValidatorFactory().getValidator();
	}

	/**
	 * Exit codes of a test script run, fixed at 0 to 4.
	 */
	public static class ExitCode {
		public static final int TEST_PASSED = 0;

		public static final int TEST_FAILED = 1;

		public static final int TEST_TIMEDOUT = 2;

		public static final int SCRIPT_BROKEN = 3;

		public static final int SYSTEM_ERROR = 4;
	}

	@Inject
	public HarTools(ADAppAgent agent) {
		this.agent = agent;

		this.urlParser = new TolerantUrlParser();
	}

	/**
	 * Unlike harHasPages, this requires a non-null harLog.
	 */
	public boolean harHasEntries(HarLog harLog) {
		return  harLog.entries != null &&
				harLog.entries.size() > 0;
	}

	public boolean harHasPages(HarLog harLog) {
		return  harLog != null &&
				harLog.pages != null &&
				harLog.pages.size() > 0;
	}


	/**
	 * The two start fields are epoch milliseconds. endMeasure is an offset from the last page's
	 * start, which is how getSessionDurationMillis adds it.
	 */
	private static class FirstAndLastPageStartMarks {
		public final long firstPageStartTimestamp;
		public final long lastPageStartTimestamp;
		public final long endMeasure; // end of the last entry's network activity, or the last page's
										// visuallyComplete if that is later

		private FirstAndLastPageStartMarks(long firstPageStartTimestamp, long lastPageStartTimestamp, long endMeasure) {
			this.firstPageStartTimestamp = firstPageStartTimestamp;
			this.lastPageStartTimestamp = lastPageStartTimestamp;
			this.endMeasure = endMeasure;
		}

		private static Optional<FirstAndLastPageStartMarks> fromHar(HarLog harLog) {
			// Absent when there are no pages, or when the first or last start time is missing or
			// not a full ISO date-time. Callers turn absent into -1.
			if(harLog.pages == null || harLog.pages.isEmpty()) {
				return Optional.absent();
			}

			HarPage firstPage = harLog.pages.get(0);
			HarPage lastPage = harLog.pages.get(harLog.pages.size() - 1);

			if(firstPage.startedDateTime == null || lastPage.startedDateTime == null) {
				return Optional.absent();
			}

			long firstPageStart;
			try {
				firstPageStart = ISODateTimeFormat.dateTime().parseDateTime(firstPage.startedDateTime).getMillis();
			} catch (Exception ex) {
				return Optional.absent();
			}
			long lastPageStart;
			try {
				lastPageStart = ISODateTimeFormat.dateTime().parseDateTime(lastPage.startedDateTime).getMillis();
			} catch (Exception ex) {
				return Optional.absent();
			}

			long endMeasure = 0L;

			if(harLog.entries != null && !harLog.entries.isEmpty()) {
				final HarEntry lastEntry = harLog.entries.get(harLog.entries.size() - 1);

				// Network timing counts only when the last entry belongs to the last page;
				// otherwise endMeasure stays 0 unless visuallyComplete is set.
				if(lastEntry.pageref.equals(lastPage.id)) {
					// entry were recorded for the last page

					// Find the very last end marker for the last entry available
					if(lastEntry.allEnd > 0L) {
						endMeasure = lastEntry.allEnd;
					} else if(lastEntry.downloadEnd > 0L) {
						endMeasure = lastEntry.downloadEnd;
					} else if(lastEntry.connectEnd > 0L) {
						endMeasure = lastEntry.connectEnd;
					} else if(lastEntry.loadStart > 0L) {
						endMeasure = lastEntry.loadStart;
					}
					// else nothing
				}
			}

			// Use the last page's visually complete mark if it is later than the last network entry's end
			if (lastPage.visuallyComplete > endMeasure) {
				endMeasure = lastPage.visuallyComplete;
			}

			return Optional.of(new FirstAndLastPageStartMarks(firstPageStart, lastPageStart, endMeasure));
		}
	}

	/**
	 * Returns -1 when there are no pages. Each page adds visuallyComplete, or loadEventEnd if that
	 * is missing, or nothing. For example, pages with (1500, –) and (0, 800) give 2300.
	 */
	public long getSessionVisualTimeMillis(HarLog harLog) {
		if(!harHasPages(harLog)) {
			return -1;
		}

		long visualTime = 0;

		for (HarPage page : harLog.pages) {
			if(page.visuallyComplete > 0L) {
				visualTime += page.visuallyComplete;
			} else if(page.loadEventEnd > 0L) {
				visualTime += page.loadEventEnd;
			}
			// else we can't measure any time from this page
		}

		final HarPage lastPage = harLog.pages.get(harLog.pages.size() - 1);
		// The network-based end is added only when the last page has neither mark. Its
		// visuallyComplete is not positive here, so endMeasure comes only from the last entry.
		if (lastPage.visuallyComplete <= 0L && lastPage.loadEventEnd <= 0L) {
			// either visual complete or on load event data could not be collected for the last page,
			// so let's take whatever we can glean from the network logs
			Optional<FirstAndLastPageStartMarks> pageMarks = FirstAndLastPageStartMarks.fromHar(harLog);
			if(pageMarks.isPresent()) {
				visualTime += pageMarks.get().endMeasure;
			}
		}

		return visualTime;
	}

	/** Uses first and last page start timestamps in the HAR file, and the end of the last page's activity
     */
	public long getSessionDurationMillis(HarLog harLog) {
		Optional<FirstAndLastPageStartMarks> pageMarks = FirstAndLastPageStartMarks.fromHar(harLog);
		if(!pageMarks.isPresent()) {
			return -1;
		}

		// For example, a first page at 10:00:00.000, a last page at 10:00:05.000 and endMeasure
		// 1200 give 6200.
		return pageMarks.get().lastPageStartTimestamp + pageMarks.get().endMeasure - pageMarks.get().firstPageStartTimestamp;
	}

	/**
	 * Starts from the current time, so an empty list returns now and pages dated in the future
	 * never win.
	 */
	public DateTime findEarliestStartTime(List<HarPage> pages) {
		DateTime earliestStartTime = DateTime.now(DateTimeZone.UTC);
		for (HarPage page : pages) {
			DateTime startTime = new DateTime(page.startedDateTime, DateTimeZone.UTC);
			if (earliestStartTime.isAfter(startTime)) {
				earliestStartTime = startTime;
			}
		}
		return earliestStartTime;
	}

	public Set<ConstraintViolation<HarLog>> validate(HarLog harLog) {
		return validator.validate(harLog);
	}

	/**
	 * Find the first main-page entry, accounting for any potential redirects.
	 *
	 * @param entries  the HAR entries
	 * @param basePage the page whose base entry is searched
	 * @return the base page entry, or absent if none was found
	 */
	public Optional<HarEntry> getBasePageEntry(List<HarEntry> entries, HarPage basePage) {
		if(entries == null || entries.size() == 0) {
			return Optional.absent();
		}

		// A null page URL is searched as the empty string, which usually matches nothing and
		// triggers the fallback below.
		String startUrl = (basePage.url == null)? "" : basePage.url;

		Optional<HarEntry> base = searchForNonRedirect(startUrl, entries, basePage.id);
		if(!base.isPresent()) {
			// Fall back to the first plausible (non-favicon) entry of this page and use its full URL
			// for the redirect resolution, e.g. when page.url is not an absolute URL.
			for (HarEntry entry : entries) {
				if(entry.pageref.equals(basePage.id) && plausibleBasePageEntry(entry)) {
					base = searchForNonRedirect(entry.request.url, entries, basePage.id);
					break;
				}
			}
		}

		return base;
	}

	private boolean plausibleBasePageEntry(HarEntry entry) {
		return  entry.request != null &&
				entry.request.url != null &&
				!entry.request.url.toLowerCase().contains("favicon");
	}

	/**
	 * Walks the entries in order, following each redirect to its target. It returns the first
	 * matching entry that is not a redirect. If the chain holds only a first 401 on a URL with
	 * credentials, it returns that 401.
	 */
	private Optional<HarEntry> searchForNonRedirect(String searchUrlAbs, List<HarEntry> entries, String basePageId) {
		// searchUrlAbs is initially the page URL, then later the URL from the redirect chain
		HarEntry tempEntry = null;
		// the URL carries credentials, so an initial 401 response may be the base entry
		boolean hasCredentials = false;
		if(searchUrlAbs != null && searchUrlAbs.contains("@")) {
			hasCredentials = true;
			// also make sure to remove it from the searchUrlAbs, too, since the auth data is no
			// longer part of the URLs further in the redirect chain
			searchUrlAbs = searchUrlAbs.replaceFirst("//[^/?#]*:[^/?#]*@", "//");
		}

		PageUrl searchUrlParsed = urlParser.parse(searchUrlAbs);

		for(HarEntry entry : entries) {
			if(!entry.pageref.equals(basePageId)) {
				continue;
			}

			// treat a redirect to a 'slash' URL as the same as the URL without a trailing slash, as well as
			// the 'port 80'-sensitive normalization to make sure that:
			// http://example.com and http://example.com/ and http://example.com:80 and http://example.com:80/
			// are all treated as equivalent
			PageUrl entryUrlParsed = urlParser.parse(entry.request.url);

			// Recomputed on every pass because searchUrlParsed moves along the redirect chain.
			String normSearchUrl = normalizeUrlForRedirectResolution(searchUrlParsed);
			String normEntryUrl = normalizeUrlForRedirectResolution(entryUrlParsed);
			if(normSearchUrl.equals(normEntryUrl)) {
				// with credentials, remember the first 401 response as a fallback base entry
				if(tempEntry == null &&
				   hasCredentials &&
				   entry.response != null &&
				   entry.response.status == 401) {
					tempEntry = entry;
					continue;
				}

				if(entry.response != null && isRedirect(entry.response.status)) {
					String redirectUrl = entry.response.redirectURL;
					// A redirect status without a target ends the search with absent; the 401
					// fallback is not used.
					if(StringUtils.isEmpty(redirectUrl)) {
						// redirect status, but no redirect URL
						return Optional.absent();
					}
					// parse the actual recorded redirect URL for entry.response.redirectURL
					// and then use UrlAbsolutizer to resolve any relative redirect locations
					// relative to the absolute redirect chain URL which is entryUrlParsed
					PageUrl redirectUrlAbs = UrlAbsolutizer.absolutize(urlParser.parse(redirectUrl), entryUrlParsed);

					searchUrlParsed = redirectUrlAbs;

					// the redirect chain continues, so drop any prior 401 entry
					tempEntry = null;
				} else {
					return Optional.of(entry);
				}
			}
		}

		// only a 401 entry matched
		if(tempEntry != null) {
			return Optional.of(tempEntry);
		}

		return Optional.absent();
	}

	/**
	 * Every 3xx counts, 304 included.
	 */
	private boolean isRedirect(int status) {
		return status >= 300 && status <= 399;
	}

	@VisibleForTesting
	Logger getLogger() {
		return logger;
	}

	private String normalizeUrlForRedirectResolution(PageUrl absoluteUrl) {
		String domainAndPort = absoluteUrl.domainAndPort;
		String port = absoluteUrl.port;

		if(!StringUtils.isEmpty(port)) {
			Integer defaultPort = DefaultProtocolPorts.DEFAULT_PORT_BY_PROTOCOL.get(absoluteUrl.protocol);

			// check if port matches the default for protocol
			if(defaultPort != null && defaultPort.toString().equals(port)) {
				port = "";
				domainAndPort = absoluteUrl.domain;
			}
		}

		String path = absoluteUrl.pathSegment;

		if(!StringUtils.isEmpty(path) && path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}

		return new PageUrl(
				absoluteUrl.protocol,
				domainAndPort,
				absoluteUrl.domain,
				port,
				path,
				absoluteUrl.queryParams,
				""
		).toUrlString();
	}

	/**
	 * Null gives the empty string rather than throwing.
	 */
	public String normalizedUrl(String urlString) {
		if(urlString == null) {
			return "";
		}
		PageUrl urlParsed = urlParser.parse(urlString);
		return normalizeUrlForRedirectResolution(urlParsed);
	}

	public static enum HarErrorOrigin {
		SCRIPT, INTERNAL, TARGET
	}

	public static enum HarErrorScope {
		SESSION, PAGE
	}

	public static enum HarSessionStatus {
		OK,
		FAILED,
		WARNING,
		BROKEN,
		INTERNAL_ERROR
	}

	/**
	 * Result codes with a user-facing message, where category holds the origin. fromName maps any
	 * unknown name to UNKNOWN_RESULT_CODE.
	 */
	public static enum HarError {
		//PAGE ERRORS
		NO_FAILURE("Normal", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		NAME_NOT_RESOLVED("DNS resolution failed", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		RESOURCE_ERROR("Failed to load some resources", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		CONNECTION_ABORTED("Connection to server aborted", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		CONNECTION_ERROR("Connection to server refused or timed out", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		CONNECTION_RESET("Connection reset by server", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		INVALID_SSL_CERT("Invalid SSL/TLS certificate", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		NAVIGATION_ERROR("Connection failed", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		REDIRECT_LOOP("Failed due to a redirect loop", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		HTTP_CLIENT_ERROR("4xx - Client Error", HarErrorOrigin.TARGET, HarErrorScope.PAGE),
		HTTP_SERVER_ERROR("5xx - Server Error", HarErrorOrigin.TARGET, HarErrorScope.PAGE),

		//SESSION ERRORS
		UNKNOWN_RESULT_CODE("Unknown error", HarErrorOrigin.SCRIPT, HarErrorScope.SESSION),
		TIMEOUT("Timed out", HarErrorOrigin.SCRIPT, HarErrorScope.SESSION),
		SCRIPT_BROKEN("Test script crashed", HarErrorOrigin.SCRIPT, HarErrorScope.SESSION),
		SCRIPT_ASSERTION("Test script assertion failed", HarErrorOrigin.SCRIPT, HarErrorScope.SESSION),
		UNKNOWN_EXIT_CODE("Test script exited with an unknown exit code", HarErrorOrigin.SCRIPT, HarErrorScope.SESSION),
		EMPTY_HAR("Failed to collect measurement data", HarErrorOrigin.INTERNAL, HarErrorScope.SESSION),
		TEST_RUNNER_ERROR("Encountered error while attempting to execute the script", HarErrorOrigin.INTERNAL, HarErrorScope.SESSION),
		INVALID_HAR("Measurement data contains invalid properties", HarErrorOrigin.INTERNAL, HarErrorScope.SESSION),
		INTERNAL_ERROR("Unknown internal Error", HarErrorOrigin.INTERNAL, HarErrorScope.SESSION);

		public final String userMessage;
		public final HarErrorOrigin category;
		public final HarErrorScope scope;

		HarError(String userMessage, HarErrorOrigin category, HarErrorScope scope) {
			this.scope = scope;
			this.userMessage = userMessage;
			this.category = category;
		}

		/**
		 * Filled lazily and read only inside the synchronized fromName, which guards both the fill
		 * and the lookups.
		 */
		private static final Map<String, HarError> ALL_ERRORS = new HashMap<>();

		private static void initializeMapping() {
			for (HarError e : HarError.values()) {
				ALL_ERRORS.put(e.name(), e);
			}
		}

		/**
		 * A null or unknown name yields UNKNOWN_RESULT_CODE, since HashMap.containsKey(null) is
		 * false here.
		 */
		public static synchronized HarError fromName(String name) {
			if(ALL_ERRORS.isEmpty()) {
				initializeMapping();
			}

			if (ALL_ERRORS.containsKey(name)) {
				return ALL_ERRORS.get(name);
			} else {
				return UNKNOWN_RESULT_CODE;
			}
		}
	}

}
