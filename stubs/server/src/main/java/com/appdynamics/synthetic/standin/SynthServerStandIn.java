// Plain stand-in for AppDynamics' Synthetic servers, the Shepherd and the Scheduler, which command the agents that
// run browsers and can't be had here. It keeps in memory what is posted to it and answers the paths SynthClient
// builds from that and from a seed file: nothing it answers is canned, and no browser ever runs a measurement.
package com.appdynamics.synthetic.standin;

import com.appdynamics.eum.rest.ApiError;
import com.appdynamics.eum.rest.ErrorMediaTypes;
import com.appdynamics.eum.rest.SynthRequestValidationError;
import com.appdynamics.eum.rest.dto.Pageable;
import com.appdynamics.synthetic.SynthAgent;
import com.appdynamics.synthetic.SynthAgentGroupQueue;
import com.appdynamics.synthetic.SynthBrowser;
import com.appdynamics.synthetic.SynthConfiguration;
import com.appdynamics.synthetic.SynthCoordinateEvent;
import com.appdynamics.synthetic.SynthCoordinateEvents;
import com.appdynamics.synthetic.SynthDeviceEmulationProfile;
import com.appdynamics.synthetic.SynthErrorCode;
import com.appdynamics.synthetic.SynthLocation;
import com.appdynamics.synthetic.SynthMeasurement;
import com.appdynamics.synthetic.SynthMeasurementSpec;
import com.appdynamics.synthetic.SynthMeasurementStatus;
import com.appdynamics.synthetic.SynthMeasurementStatusCode;
import com.appdynamics.synthetic.SynthNetworkProfile;
import com.appdynamics.synthetic.SynthSchedule;
import com.appdynamics.synthetic.SynthSchedulePAUtilization;
import com.appdynamics.synthetic.SynthSchedulerAccountLimit;
import com.appdynamics.synthetic.SynthScriptOutput;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SynthServerStandIn {

    private static final String VALIDATION_ERROR_JSON = "application/vnd.appd.synth.error.request.validation+json";

    /**
     * What the servers know before anything is posted to them.
     */
    public static class Seed {
        public List<SynthSchedulerAccountLimit> accountLimits = new ArrayList<>();
        public List<SynthBrowser> browsers = new ArrayList<>();
        public List<SynthLocation> locations = new ArrayList<>();
        public List<SynthConfiguration> configurations = new ArrayList<>();
        public List<SynthNetworkProfile> networkProfiles = new ArrayList<>();
        public List<SynthDeviceEmulationProfile> deviceEmulationProfiles = new ArrayList<>();
        public List<SynthAgent> agents = new ArrayList<>();
        public List<SynthAgentGroupQueue> agentGroupQueues = new ArrayList<>();
        public List<SynthMeasurement> measurements = new ArrayList<>();
        public List<SynthScriptOutput> scriptOutputs = new ArrayList<>();
        public Map<String, List<SynthSchedulePAUtilization>> paUtilizationsByAppKey = new HashMap<>();
        public Map<String, List<SynthCoordinateEvent>> coordinateEventsByAppKey = new HashMap<>();
        // a folder beside the seed file, holding one image <hash>.jpg a screenshot
        public String screenshotFolder = "screenshots";
    }

    private static class Failure extends Exception {
        final int status;
        final String type;
        final ApiError error;

        Failure(int status, String message) {
            this(ErrorMediaTypes.API_ERROR_JSON.toString(), new ApiError(status, message));
        }

        Failure(String type, ApiError error) {
            super(error.message);
            this.status = error.httpStatus;
            this.type = type;
            this.error = error;
        }
    }

    private static class Request {
        final String method;
        final String[] path;
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] body;
        final String account;

        Request(HttpExchange exchange, String account) throws IOException {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
            this.body = exchange.getRequestBody().readAllBytes();
            this.account = account;
        }

        boolean is(String method, String... pattern) {
            if (!this.method.equals(method) || path.length != pattern.length) {
                return false;
            }
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }

        String param(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }
    }

    private interface Routes {
        Object answer(Request request) throws Failure, IOException;
    }

    private final ObjectMapper mapper = new ObjectMapper();

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    private final Seed seed;

    private final Path screenshots;

    private final Map<String, SynthSchedule> schedules = new LinkedHashMap<>();

    private final Map<String, SynthMeasurement> measurements = new LinkedHashMap<>();

    private long lastId;

    private final HttpServer shepherd;

    private final HttpServer scheduler;

    public SynthServerStandIn(int shepherdPort, int schedulerPort, Path seedFile) throws IOException {
        this.seed = mapper.readValue(seedFile.toFile(), Seed.class);
        this.screenshots = seedFile.toAbsolutePath().getParent().resolve(seed.screenshotFolder);
        for (SynthMeasurement measurement : seed.measurements) {
            measurements.put(measurement.id, measurement);
        }
        this.shepherd = serve(shepherdPort, this::shepherd);
        this.scheduler = serve(schedulerPort, this::scheduler);
    }

    public int getShepherdPort() {
        return shepherd.getAddress().getPort();
    }

    public int getSchedulerPort() {
        return scheduler.getAddress().getPort();
    }

    public void stop() {
        shepherd.stop(0);
        scheduler.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("Usage: SynthServerStandIn <shepherdPort> <schedulerPort> <seed.json>");
            System.exit(2);
        }
        SynthServerStandIn standIn = new SynthServerStandIn(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Paths.get(args[2]));
        System.out.println("Shepherd stand-in on http://localhost:" + standIn.getShepherdPort()
                + ", Scheduler stand-in on http://localhost:" + standIn.getSchedulerPort());
    }

    private HttpServer serve(int port, Routes routes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                answer(exchange, routes);
            }
        });
        server.start();
        return server;
    }

    private synchronized void answer(HttpExchange exchange, Routes routes) throws IOException {
        String accept = exchange.getRequestHeaders().getFirst("Accept");
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null) {
                throw new Failure(401, "Authorization required");
            }
            Object answer = routes.answer(new Request(exchange, accountOf(authorization)));
            if (answer == null) {
                exchange.sendResponseHeaders(204, -1);
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "image/jpeg", (byte[]) answer);
            } else {
                send(exchange, 200, accept != null && accept.contains("json") ? accept : "application/json", mapper.writeValueAsBytes(answer));
            }
        } catch (Failure failure) {
            send(exchange, failure.status, failure.type, mapper.writeValueAsBytes(failure.error));
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, ErrorMediaTypes.API_ERROR_JSON.toString(), mapper.writeValueAsBytes(new ApiError(500, e.toString())));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // "Basic base64(account:password)" or "SymmetricKey account:signature"
    private static String accountOf(String authorization) {
        String[] schemeAndValue = authorization.split(" ", 2);
        String value = schemeAndValue.length < 2 ? "" : schemeAndValue[1];
        if (schemeAndValue[0].equalsIgnoreCase("Basic")) {
            value = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        }
        return value.contains(":") ? value.substring(0, value.indexOf(':')) : "";
    }

    private Object scheduler(Request r) throws Failure, IOException {
        if (r.is("GET", "v1", "account", "*", "limit")) {
            return find(seed.accountLimits, limit -> limit.account.equals(r.path[2]));
        } else if (r.is("POST", "v1", "schedule")) {
            SynthSchedule schedule = valid(r.body, SynthSchedule.class);
            schedule.id = "schedule-" + (++lastId);
            schedules.put(schedule.id, schedule.withVersion(1).withUpdated(DateTime.now(DateTimeZone.UTC)));
            return schedule;
        } else if (r.is("GET", "v1", "schedule")) {
            return new Pageable<>(schedules.values().stream()
                    .filter(schedule -> r.param("appKey") == null || r.param("appKey").equals(schedule.appKey))
                    .collect(Collectors.toList()));
        } else if (r.is("GET", "v1", "schedule", "*")) {
            return schedule(r.path[2]);
        } else if (r.is("PUT", "v1", "schedule", "*")) {
            SynthSchedule previous = schedule(r.path[2]);
            SynthSchedule schedule = valid(r.body, SynthSchedule.class);
            schedule.id = previous.id;
            schedules.put(schedule.id, schedule.withVersion(previous.version + 1).withUpdated(DateTime.now(DateTimeZone.UTC)));
            return schedule;
        } else if (r.is("DELETE", "v1", "schedule", "*")) {
            schedules.remove(schedule(r.path[2]).id);
            return null;
        } else if (r.is("GET", "v1", "schedule", "private", "*", "utilization")) {
            List<String> keys = r.query.get("key");
            return new Pageable<>(seed.paUtilizationsByAppKey.getOrDefault(r.path[3], new ArrayList<>()).stream()
                    .filter(utilization -> keys == null || keys.contains(utilization.key))
                    .collect(Collectors.toList()));
        } else if (r.is("GET", "v1", "coordinate", "event", "*")) {
            // an event's id is its position among the events of its app key, from 1
            List<SynthCoordinateEvent> events = seed.coordinateEventsByAppKey.getOrDefault(r.path[3], new ArrayList<>());
            int after = r.param("filterAfterEventId") == null ? 0 : Math.min(Integer.parseInt(r.param("filterAfterEventId")), events.size());
            return new SynthCoordinateEvents()
                    .withEvents(new ArrayList<>(events.subList(after, events.size())))
                    .withLastEventId(String.valueOf(events.size()));
        }
        throw new Failure(404, "No such resource: " + String.join("/", r.path));
    }

    private Object shepherd(Request r) throws Failure, IOException {
        if (r.is("POST", "v1", "measurement")) {
            SynthMeasurementSpec spec = valid(r.body, SynthMeasurementSpec.class);
            SynthSchedulerAccountLimit limit = seed.accountLimits.stream().filter(l -> l.account.equals(r.account)).findFirst().orElse(null);
            if (limit == null || limit.usedMeasurementSeconds + spec.timeoutSeconds > limit.measurementSecondsLimit) {
                throw new Failure(402, SynthErrorCode.LICENSE_EXCEEDED_ERROR.description);
            }
            limit.usedMeasurementSeconds += spec.timeoutSeconds;
            SynthMeasurement measurement = new SynthMeasurement("measurement-" + (++lastId))
                    .withAgentId(r.param("agentId"))
                    .withCreated(DateTime.now(DateTimeZone.UTC))
                    .withStatus(new SynthMeasurementStatus(SynthMeasurementStatusCode.PENDING, "Queued"))
                    .withSpec(spec);
            measurements.put(measurement.id, measurement);
            return measurement;
        } else if (r.is("GET", "v1", "measurement")) {
            return new Pageable<>(measurements.values().stream()
                    .filter(measurement -> measurement.spec != null && r.param("scheduleId") != null && r.param("scheduleId").equals(measurement.spec.scheduleId))
                    .collect(Collectors.toList()));
        } else if (r.is("GET", "v1", "measurement", "*")) {
            return find(measurements.values(), measurement -> measurement.id.equals(r.path[2]));
        } else if (r.is("GET", "v1", "measurement", "*", "spec")) {
            return find(measurements.values(), measurement -> measurement.id.equals(r.path[2])).spec;
        } else if (r.is("GET", "v1", "measurement", "*", "output")) {
            return find(seed.scriptOutputs, output -> output.measurementId.equals(r.path[2]));
        } else if (r.is("DELETE", "v1", "queue", "task")) {
            measurements.values().removeIf(measurement -> measurement.status.code == SynthMeasurementStatusCode.PENDING
                    && measurement.spec != null && r.param("scheduleId") != null && r.param("scheduleId").equals(measurement.spec.scheduleId));
            return null;
        } else if (r.is("GET", "v1.1", "browser")) {
            return seed.browsers;
        } else if (r.is("GET", "v1.1", "browser", "*")) {
            return find(seed.browsers, browser -> browser.code.equals(r.path[2]));
        } else if (r.is("GET", "v1", "location")) {
            return seed.locations;
        } else if (r.is("GET", "v1", "location", "*")) {
            return find(seed.locations, location -> location.code.equals(r.path[2]));
        } else if (r.is("GET", "v1.1", "configuration")) {
            List<String> keys = r.query.get("key");
            return seed.configurations.stream()
                    .filter(configuration -> r.param("location") == null || r.param("location").equals(configuration.location.code))
                    .filter(configuration -> r.param("browser") == null || r.param("browser").equals(configuration.browser.code))
                    .filter(configuration -> keys == null || keys.contains(configuration.key))
                    .collect(Collectors.toList());
        } else if (r.is("GET", "v1", "network", "profile")) {
            return new Pageable<>(seed.networkProfiles);
        } else if (r.is("GET", "v1", "network", "profile", "*")) {
            return find(seed.networkProfiles, profile -> profile.name.equals(r.path[3]));
        } else if (r.is("GET", "v1", "device_emulation", "profile")) {
            return new Pageable<>(seed.deviceEmulationProfiles);
        } else if (r.is("GET", "v1", "device_emulation", "profile", "*")) {
            return find(seed.deviceEmulationProfiles, profile -> profile.name.equals(r.path[3]));
        } else if (r.is("GET", "v1", "agent")) {
            return new Pageable<>(seed.agents);
        } else if (r.is("GET", "v1", "agentgroup", "queue")) {
            return new Pageable<>(seed.agentGroupQueues);
        } else if (r.is("GET", "v1", "screenshot", "*")) {
            return Files.readAllBytes(screenshot(r.path[2]));
        } else if (r.is("GET", "v1", "screenshot", "*", "thumbnail", "*")) {
            BufferedImage image = ImageIO.read(screenshot(r.path[2]).toFile());
            int width = Integer.parseInt(r.path[4]);
            int height = Math.max(1, image.getHeight() * width / image.getWidth());
            BufferedImage thumbnail = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = thumbnail.createGraphics();
            graphics.drawImage(image, 0, 0, width, height, null);
            graphics.dispose();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(thumbnail, "jpg", jpeg);
            return jpeg.toByteArray();
        }
        throw new Failure(404, "No such resource: " + String.join("/", r.path));
    }

    private SynthSchedule schedule(String id) throws Failure {
        return find(schedules.values(), schedule -> schedule.id.equals(id));
    }

    private static <T> T find(Collection<T> items, Predicate<T> which) throws Failure {
        return items.stream().filter(which).findFirst().orElseThrow(() -> new Failure(404, "Not found"));
    }

    private Path screenshot(String hash) throws Failure {
        Path file = screenshots.resolve(hash + ".jpg");
        if (!hash.matches("[A-Za-z0-9]+") || !Files.isRegularFile(file)) {
            throw new Failure(404, "No screenshot " + hash);
        }
        return file;
    }

    // reads the body as the given type and checks it with the model's own constraints
    private <T> T valid(byte[] body, Class<T> type) throws Failure {
        T value;
        try {
            value = mapper.readValue(body, type);
        } catch (IOException e) {
            throw new Failure(400, "Unreadable " + type.getSimpleName() + ": " + e.getMessage());
        }
        List<String> violations = new ArrayList<>();
        for (ConstraintViolation<T> violation : validator.validate(value)) {
            violations.add(violation.getPropertyPath() + ": " + violation.getMessage());
        }
        if (!violations.isEmpty()) {
            throw new Failure(VALIDATION_ERROR_JSON, new SynthRequestValidationError(400, "Invalid " + type.getSimpleName(), violations));
        }
        return value;
    }
}
