/*
 * Runs one pass of a synthetic-monitoring client: arguments choose the service URLs and
 * credentials, a Guice injector built from SynthClientModule supplies the ISynthClient, and all
 * calls share one credentials object. The fetched browser and location catalogs feed a new
 * schedule, whose returned fields then feed a measurement request whose status is read once.
 */
package com.appdynamics.synthetic.example;

import com.appdynamics.eum.credentials.BasicAuthCredentials;
import com.appdynamics.eum.credentials.Credentials;
import com.appdynamics.eum.rest.client.exception.ClientException;
import com.appdynamics.synthetic.SynthBeaconStorageStrategy;
import com.appdynamics.synthetic.SynthBrowser;
import com.appdynamics.synthetic.SynthLocation;
import com.appdynamics.synthetic.SynthMeasurement;
import com.appdynamics.synthetic.SynthMeasurementSpec;
import com.appdynamics.synthetic.SynthSchedule;
import com.appdynamics.synthetic.client.ISynthClient;
import com.appdynamics.synthetic.client.SynthClientModule;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import com.google.inject.Guice;

import java.util.Collection;

/**
 * Lists the catalog, creates a schedule and requests a measurement of it.
 * Arguments: [shepherdUrl schedulerUrl [account password]].
 */
public class SynthClientExample {

    public static void main(String[] args) throws ClientException {
        // Two or more arguments set both URLs; fewer use the no-argument Config.
        SynthClientModule.Config config = args.length >= 2 ? new SynthClientModule.Config(args[0], args[1]) : new SynthClientModule.Config();
        ISynthClient client = Guice.createInjector(new SynthClientModule(config)).getInstance(ISynthClient.class);
        // Only four or more arguments replace the default account; with exactly three, the third
        // is ignored.
        Credentials credentials = new BasicAuthCredentials(args.length >= 4 ? args[2] : "customer1", args.length >= 4 ? args[3] : "secret");

        Collection<SynthBrowser> browsers = client.fetchAllBrowsers(credentials);
        Collection<SynthLocation> locations = client.fetchAllLocations(credentials);
        System.out.println("Browsers: " + browsers);
        System.out.println("Locations: " + locations);
        // Uses the first element each iterator yields; an empty catalog makes next() throw
        // NoSuchElementException.
        SynthBrowser browser = browsers.iterator().next();
        SynthLocation location = locations.iterator().next();

        SynthSchedule schedule = client.createSchedule(credentials, new SynthSchedule()
                .withAppKey("AD-AAB-AAA")
                .withName("Home page")
                .withUrl("http://example.com/")
                .withBrowserCodes(ImmutableSet.of(browser.code))
                .withLocationCodes(ImmutableSet.of(location.code)));
        System.out.println("Created " + schedule);

        // Schedule fields come from the object createSchedule returned, not the one sent, so id,
        // version and updated hold the client's values; the final absent Optional supplies no
        // value.
        SynthMeasurement measurement = client.requestMeasurement(credentials, new SynthMeasurementSpec()
                .withAppKey(schedule.appKey)
                .withUrl(schedule.url)
                .withBrowser(browser)
                .withLocation(location)
                .withStorageStrategy(SynthBeaconStorageStrategy.storeInCloud())
                .withScheduleId(schedule.id)
                .withScheduleName(schedule.name)
                .withScheduleVersion(schedule.version)
                .withScheduleUpdated(schedule.updated), Optional.<String>absent());
        // Status is read once, straight after the request, with no polling.
        System.out.println("Measurement " + measurement.getId() + ": " + client.getMeasurementStatus(credentials, measurement.getId()).status);
    }
}
