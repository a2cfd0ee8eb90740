/*
 * ApiServer: a stand-in for the app's PHP JSON API, for tests and the launcher example.
 *
 * It serves every endpoint of com.telrivex.artproject.api.APIInterface under
 * /apis/android_v1.1/<name>.php with the envelope the app reads
 * ({"responseStatus":bool,"responseData":{...}}, always HTTP 200), keeps all data in memory,
 * stores uploaded files in a temporary folder and serves them back (with HTTP range support),
 * and "sends" its mails (verification links, new passwords) to an outbox that tests can read.
 * Pure JDK plus Gson; binds to 127.0.0.1 only. Seed data comes from /seed.json on the class path.
 *
 * Endpoints are grouped by topic: AccountApi (sign-up, login, profile, password, privacy),
 * CatalogApi (categories, interests, post categories/types, settings, help), PostApi (posts,
 * feeds, likes, comments, saves, gallery) and SocialApi (follow graph, blocks, search,
 * suggestions, notifications).
 */
package artserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

public final class ApiServer {

    static final String API_PATH = "/apis/android_v1.1/";
    static final String VERIFY_PATH = "/verify-email";
    static final String UPLOADS_PATH = "/uploads/";
    static final String STATIC_PATH = "/static/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Call.Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, String[]> listKeys = new LinkedHashMap<>();
    private final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final Http http;
    private final Path uploadDir;
    private final String publicBase;
    final Store store;
    volatile boolean echoMail;

    private ApiServer(int port, String publicBase) throws IOException {
        this.uploadDir = Files.createTempDirectory("artserver-uploads");
        this.http = new Http(port, this::handle);
        this.publicBase = publicBase != null && !publicBase.isEmpty()
                ? stripSlash(publicBase)
                : "http://127.0.0.1:" + http.port();
        this.store = new Store(this.publicBase + "/static");
        AccountApi.register(this);
        CatalogApi.register(this);
        PostApi.register(this);
        SocialApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) {
        return start(port, null);
    }

    /**
     * Like start(port), but the URLs the server hands out (media, pictures, links) use publicBase
     * (e.g. "http://10.0.2.2:8080" for an Android emulator) instead of http://127.0.0.1:port.
     */
    public static ApiServer start(int port, String publicBase) {
        try {
            return new ApiServer(port, publicBase);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server on port " + port, e);
        }
    }

    public int port() {
        return http.port();
    }

    /** The app's BASE_URL for this server: http://127.0.0.1:port/apis/android_v1.1/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /** Stops the server and deletes the uploaded files. */
    public void stop() {
        http.stop();
        try (Stream<Path> walk = Files.walk(uploadDir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** Every mail sent so far, oldest first, each as "To: ...\nSubject: ...\n\n<body>". */
    public List<String> outbox() {
        synchronized (outbox) {
            return new ArrayList<>(outbox);
        }
    }

    /** The newest mail sent to this address, or null. */
    public String lastMailTo(String email) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                String mail = outbox.get(i);
                if (mail.startsWith("To: " + email + "\n") || mail.toLowerCase(Locale.ROOT)
                        .startsWith("to: " + email.toLowerCase(Locale.ROOT) + "\n")) {
                    return mail;
                }
            }
        }
        return null;
    }

    /** The verification link in the newest verification mail to this address, or null. */
    public String verificationLink(String email) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                String mail = outbox.get(i);
                if (mail.toLowerCase(Locale.ROOT).startsWith("to: " + email.toLowerCase(Locale.ROOT) + "\n")) {
                    int at = mail.indexOf(publicBase + VERIFY_PATH + "?code=");
                    if (at >= 0) {
                        int end = at;
                        while (end < mail.length() && !Character.isWhitespace(mail.charAt(end))) {
                            end++;
                        }
                        return mail.substring(at, end);
                    }
                }
            }
        }
        return null;
    }

    /** The folder where uploaded files are kept while the server runs. */
    public File uploadDir() {
        return uploadDir.toFile();
    }

    /** Runs the server in the foreground: java artserver.ApiServer [port] [publicBase] */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port, args.length > 1 ? args[1] : null);
        server.echoMail = true;
        System.out.println("Art API stand-in listening; BASE_URL = " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---- used by the endpoint classes ----

    /** Registers an endpoint; listKeys are sent as [] in its error answers too. */
    void on(String name, Call.Endpoint endpoint, String... lists) {
        endpoints.put(name, endpoint);
        listKeys.put(name, lists);
    }

    String publicBase() {
        return publicBase;
    }

    void mail(String to, String subject, String body) {
        String mail = "To: " + to + "\nSubject: " + subject + "\n\n" + body;
        outbox.add(mail);
        if (echoMail) {
            System.out.println("---- mail ----\n" + mail + "\n--------------");
        }
    }

    String verifyUrl(String code) {
        return publicBase + VERIFY_PATH + "?code=" + code;
    }

    /**
     * Saves a file under uploads/<folder>/<safe file name> and returns its absolute URL; the URL
     * ends in the file's own name.
     */
    String saveFile(String folder, String fileName, byte[] data) throws IOException {
        String name = safeName(fileName);
        Path dir = uploadDir.resolve(folder);
        Files.createDirectories(dir);
        Files.write(dir.resolve(name), data);
        return publicBase + UPLOADS_PATH + folder + "/" + name;
    }

    File fileForUrl(String url) {
        String prefix = publicBase + UPLOADS_PATH;
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        return uploadDir.resolve(url.substring(prefix.length())).toFile();
    }

    static String safeName(String fileName) {
        String name = fileName == null ? "" : fileName;
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        while (name.startsWith(".")) {
            name = name.substring(1);
        }
        return name.isEmpty() ? "file" : name;
    }

    // ---- HTTP ----

    private void handle(Http.Request request, Http.Response response) throws IOException {
        String path = request.path;
        if (path.startsWith(API_PATH)) {
            String name = path.substring(API_PATH.length());
            if (name.endsWith(".php")) {
                name = name.substring(0, name.length() - 4);
            }
            answer(name, request, response);
        } else if (path.equals(VERIFY_PATH)) {
            verifyLink(request, response);
        } else if (path.startsWith(UPLOADS_PATH)) {
            serveUpload(path.substring(UPLOADS_PATH.length()), request, response);
        } else if (path.startsWith(STATIC_PATH)) {
            serveStatic(path.substring(STATIC_PATH.length()), response);
        }
    }

    private void answer(String name, Http.Request request, Http.Response response) throws IOException {
        Call.Endpoint endpoint = endpoints.get(name);
        Map<String, Object> data;
        boolean ok;
        if (endpoint == null) {
            data = error("Unknown API: " + name);
            ok = false;
        } else {
            Call call = new Call(this, store, request);
            try {
                synchronized (store) {
                    data = endpoint.handle(call);
                }
                data.putIfAbsent("errorCode", "0");
                ok = true;
            } catch (Call.ApiError e) {
                data = error(e.getMessage());
                ok = false;
            } catch (RuntimeException e) {
                // still a well-formed answer: the app only understands HTTP 200 + envelope
                System.err.println("artserver: " + name + " failed");
                e.printStackTrace();
                data = error("Something went wrong on the server. Please try again.");
                ok = false;
            }
            for (String key : listKeys.get(name)) {
                data.putIfAbsent(key, new ArrayList<>());
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("apiType", 0);
        envelope.put("responseStatus", ok);
        envelope.put("responseData", data);
        response.send(200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("errorCode", "1");
        data.put("msg", message);
        data.put("errorMessage", message);
        data.put("errormessage", message);
        return data;
    }

    private void verifyLink(Http.Request request, Http.Response response) throws IOException {
        String code = request.param("code");
        String text;
        synchronized (store) {
            Store.User found = null;
            for (Store.User u : store.users.values()) {
                if (code != null && code.equals(u.verifyCode)) {
                    found = u;
                }
            }
            if (found == null) {
                text = "This verification link is not valid (any more).";
            } else {
                found.emailVerified = true;
                found.verifyCode = null;
                found.modifiedAt = System.currentTimeMillis();
                text = "Thank you, your e-mail " + found.email + " is verified. You can log in now.";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>E-mail verification</title></head>"
                + "<body><p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        response.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void serveUpload(String relative, Http.Request request, Http.Response response) throws IOException {
        Path file = uploadDir.resolve(relative).normalize();
        if (!file.startsWith(uploadDir) || !Files.isRegularFile(file)) {
            response.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        response.sendFile(file.toFile(), contentType(file.getFileName().toString()), request.header("Range"));
    }

    private void serveStatic(String name, Http.Response response) throws IOException {
        if (name.contains("..") || name.contains("/")) {
            response.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("/artserver/" + name)) {
            if (in == null) {
                response.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            response.send(200, contentType(name), in.readAllBytes());
        }
    }

    static String contentType(String fileName) {
        String lower = fileName.toLowerCase(Locale.ROOT);
        String ext = lower.contains(".") ? lower.substring(lower.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "bmp": return "image/bmp";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "webm": return "video/webm";
            case "mkv": return "video/x-matroska";
            case "mov": return "video/quicktime";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "aac": return "audio/aac";
            case "wav": return "audio/wav";
            case "ogg": return "audio/ogg";
            case "amr": return "audio/amr";
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static String stripSlash(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }
}
