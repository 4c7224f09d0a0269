// Stands in for the app's LLM backend (POST <base>open_ai/api.gen.text) and for the Pexels photo search, which can't be had here:
// one local HTTPS server for every host the app names (see src/test/hosts); every reply is computed from its request.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final int DEFAULT_PORT = 443;
    private static final Logger LOG = Logger.getLogger(BackendServer.class.getName());
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String IMAGES = "/standin/images/";
    private static BackendServer running;

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-backend");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon status from this one
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /**
     * Starts the server on 127.0.0.1:443 once; later calls return the running instance. When another process on this
     * machine (a parallel build's stand-in) already holds the port, that one answers and this returns null.
     */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = start(DEFAULT_PORT);
            } catch (IllegalStateException e) {
                if (!(e.getCause() instanceof java.net.BindException)) throw e;
                System.err.println("stand-in backend: 127.0.0.1:" + DEFAULT_PORT + " is already served by another process");
            }
        }
        return running;
    }

    /** Starts a new server on the given port (0 = any free port), for tests. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stand-in backend on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("test.server.keystore");
        if (path == null) throw new IllegalStateException("system property test.server.keystore is not set");
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- HTTP dispatch (on the path; the host is only logged) ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            LOG.fine(() -> method + " " + ex.getRequestHeaders().getFirst("Host") + path);
            if (method.equals("POST") && path.endsWith("/open_ai/api.gen.text")) generate(ex);
            else if (method.equals("GET") && path.equals("/v1/search")) searchPhotos(ex);
            else if (method.equals("GET") && path.startsWith(IMAGES) && path.endsWith(".png")) image(ex, path);
            else sendJson(ex, 404, error("no such endpoint: " + method + " " + path));
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    // ---- LLM backend ----

    private static void generate(HttpExchange ex) throws IOException {
        String prompt = promptOf(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (prompt == null || prompt.isBlank()) {
            sendJson(ex, 400, error("expected a JSON object with a prompt"));
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", reply(prompt));
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject body = new JsonObject();
        body.add("choices", choices);
        sendJson(ex, 200, body);
    }

    /** The "prompt" value, else the longest string value of the request object; null if the body is no JSON object. */
    static String promptOf(String body) {
        JsonObject o;
        try {
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) return null;
            o = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        JsonElement p = o.get("prompt");
        if (p != null && p.isJsonPrimitive() && p.getAsJsonPrimitive().isString()) return p.getAsString();
        String longest = null;
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                    && (longest == null || v.getAsString().length() > longest.length())) longest = v.getAsString();
        }
        return longest;
    }

    /** The text a model would return for the prompt, chosen by which of the app's prompt templates it follows. */
    static String reply(String prompt) {
        String s = prompt.replace("\r", "").strip();
        if (s.startsWith("Extract the following details from the")) return parseOutline(s);
        if (s.startsWith("Generate Chapter based on the following key points")) return chapter(s);
        String topic = clip(find(s, "(?s)(?:for topic|\\bon)\\s+(.*?)\\s*(?:\\bwith keypoints\\b|\\band keywords\\b|&)"));
        if (topic.isEmpty()) topic = "your topic";
        List<String> points = points(find(s, "(?s)(?:with keypoints|and keywords)\\s+(.*?)\\s*&"));
        String level = find(s, "course level as\\s+(.*?)\\s*&"), tone = find(s, "keep the tone\\s+(.*?)\\s*&");
        String n = find(s, "keep (\\d+) (?:chapters?|modules?)");
        int count = n.isEmpty() ? 4 : Math.max(1, Math.min(30, Integer.parseInt(n)));
        boolean course = s.startsWith("Create a Course") || s.startsWith("Create Course");
        if (s.startsWith("Write ebook Titles") || s.startsWith("Create Course titles")) return titles(topic, points, level, course);
        if (s.startsWith("Write an article on") || s.startsWith("Create a Course content on")) return article(topic, points, level, tone, course);
        if (s.startsWith("Create a Course outline on") || s.startsWith("Write an ebook on")
                && (s.contains("Title start with Title:") || s.matches("(?s).*keep length (?:Medium|Long)\\b.*")))
            return outline(topic, points, level, count, course);
        if (s.startsWith("Write an ebook on") || s.startsWith("Create a Course on")) return shortBook(topic, points, level, tone, count, course);
        String first = clip(s.lines().findFirst().orElse(s));
        return "Here is a response to your request: \"" + first + "\".\n\nIn brief: " + first
                + " comes down to a few key ideas, why they matter and how to apply them, one step at a time.";
    }

    private static String titles(String topic, List<String> points, String level, boolean course) {
        String t = cap(topic), extra = points.isEmpty() ? "Ideas, Insights and Practice" : cap(String.join(", ", points));
        List<String> titles = course
                ? List.of(t + " for " + (level.isEmpty() ? "Every" : cap(level)) + " Learners", "Mastering " + t + ": A Complete Course",
                        t + " Step by Step", "The " + t + " Bootcamp", "Getting Results with " + t)
                : List.of(t + ": A Complete Guide", "Mastering " + t, t + " Made Simple: " + extra,
                        "The " + t + " Handbook", "Beyond the Basics of " + t);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < titles.size(); i++) sb.append(i + 1).append(". ").append(titles.get(i)).append('\n');
        return sb.toString().strip();
    }

    private static String article(String topic, List<String> points, String level, String tone, boolean course) {
        String t = cap(topic);
        List<String> sections = points.isEmpty() ? chapterNames(topic, List.of(), 4) : points;
        StringBuilder sb = new StringBuilder(course ? t + ": Course Content" + (level.isEmpty() ? "" : " (" + cap(level) + ")") : t)
                .append("\n\n").append(t).append(" rewards a closer look. This ").append(course ? "course" : "article")
                .append(" walks through ").append(String.join(", ", sections)).append(".").append(toneNote(tone)).append('\n');
        for (int i = 0; i < sections.size(); i++)
            sb.append('\n').append(course ? "Lesson " + (i + 1) + ": " : "").append(capFirst(sections.get(i))).append('\n')
                    .append(paragraph(topic, sections.get(i), List.of(), level, course)).append('\n');
        return sb.append("\nIn short, ").append(topic).append(" comes down to ").append(String.join(", ", sections))
                .append(". Put these ideas into practice one at a time.").toString();
    }

    private static String outline(String topic, List<String> points, String level, int count, boolean course) {
        StringBuilder sb = new StringBuilder("Title: ").append(cap(topic))
                .append(course ? ": " + (level.isEmpty() ? "A Complete" : cap(level)) + " Course" : ": A Practical Guide").append("\n\n");
        List<String> names = chapterNames(topic, points, count);
        for (int i = 0; i < names.size(); i++)
            sb.append("Chapter ").append(i + 1).append(": ").append(names.get(i)).append('\n')
                    .append("This ").append(course ? "module" : "chapter").append(" covers ").append(names.get(i))
                    .append(level.isEmpty() ? "" : " at the " + level + " level").append(", with clear explanations and practical examples.\n\n");
        return sb.toString().strip();
    }

    private static String shortBook(String topic, List<String> points, String level, String tone, int count, boolean course) {
        StringBuilder sb = new StringBuilder("Title: ").append(cap(topic)).append(course ? ": A Short Course" : ": A Short E-Book").append("\n\n");
        List<String> names = chapterNames(topic, points, count);
        for (int i = 0; i < names.size(); i++)
            sb.append("Chapter ").append(i + 1).append(": ").append(names.get(i)).append('\n')
                    .append(paragraph(topic, names.get(i), points, level, course)).append(i == 0 ? toneNote(tone) : "").append("\n\n");
        return sb.append("By the end of these ").append(names.size()).append(course ? " modules" : " chapters").append(", ")
                .append(topic).append(" should feel familiar and ready to use.").toString();
    }

    /** A chapter written from "Chapter {no}\n{name}\n{key points}" in a gen_chapter prompt. */
    private static String chapter(String s) {
        List<String> lines = new ArrayList<>();
        for (String l : s.lines().skip(1).toList()) {
            if (l.strip().startsWith("& make chapter")) break;
            if (!l.isBlank()) lines.add(l.strip());
        }
        String no = "1";
        if (!lines.isEmpty() && lines.get(0).matches("(?i)chapter\\s+.*")) no = lines.remove(0).replaceFirst("(?i)chapter\\s+", "").strip();
        String name = lines.isEmpty() ? "Chapter " + no : lines.remove(0);
        List<String> points = new ArrayList<>();
        for (String l : lines)
            for (String p : l.split("(?<=[.!?])\\s+")) if (!p.isBlank() && !p.strip().equals(name)) points.add(p.strip());
        StringBuilder sb = new StringBuilder("Chapter ").append(no).append(": ").append(name).append("\n\n")
                .append("This chapter is about ").append(name).append(". It builds on what came before and sets up what comes next.\n\n");
        if (points.isEmpty())
            sb.append("The main ideas of ").append(name).append(" are set out one at a time, each with a short example.\n\n");
        for (String p : points.subList(0, Math.min(points.size(), 8)))
            sb.append(p.endsWith(".") || p.endsWith("!") || p.endsWith("?") ? p : p + ".")
                    .append(" Seen through ").append(name).append(", this point shows how the ideas connect in practice,")
                    .append(" and a worked example makes it concrete.\n\n");
        return sb.append("To close chapter ").append(no).append(", ").append(name)
                .append(" comes together as one picture: the key points above, applied step by step.").toString();
    }

    /** {"title":…,"chapters":[{chapter_number,chapter_title,chapter_content,position}…]} from the outline after "Input as below:". */
    private static String parseOutline(String s) {
        int at = s.indexOf("Input as below:");
        String input = at < 0 ? "" : s.substring(at + "Input as below:".length());
        Pattern chapterLine = Pattern.compile("(?i)^(?:chapter|module)\\s+(\\d+)\\s*[:.\\-–]?\\s*(.*)$");
        String title = null, firstLine = null;
        JsonArray chapters = new JsonArray();
        JsonObject current = null;
        StringBuilder content = new StringBuilder();
        for (String raw : input.lines().toList()) {
            String line = raw.strip().replaceAll("^[#*\\-\\s]+|\\*+$", "").strip();
            if (line.isEmpty()) continue;
            Matcher m = chapterLine.matcher(line);
            if (title == null && current == null && line.regionMatches(true, 0, "Title:", 0, 6)) title = line.substring(6).strip();
            else if (m.matches()) {
                finish(current, content);
                current = new JsonObject();
                current.addProperty("chapter_number", Integer.parseInt(m.group(1)));
                current.addProperty("chapter_title", m.group(2).isBlank() ? "Chapter " + m.group(1) : m.group(2).strip());
                current.addProperty("position", chapters.size() + 1);
                chapters.add(current);
                content.setLength(0);
            } else if (current != null) content.append(content.length() > 0 ? "\n" : "").append(line);
            else if (firstLine == null) firstLine = line;
        }
        finish(current, content);
        JsonObject out = new JsonObject();
        out.addProperty("title", title != null ? title : firstLine != null ? firstLine : "Untitled");
        out.add("chapters", chapters);
        return GSON.toJson(out);
    }

    private static void finish(JsonObject chapter, StringBuilder content) {
        if (chapter != null)
            chapter.addProperty("chapter_content", content.length() > 0 ? content.toString() : chapter.get("chapter_title").getAsString());
    }

    // ---- text helpers ----

    private static String paragraph(String topic, String subject, List<String> points, String level, boolean course) {
        String p = capFirst(subject) + " is a key part of " + topic + ". This " + (course ? "module" : "section")
                + " explains what it means, why it matters and how it connects to the rest of the " + (course ? "course" : "text")
                + (level.isEmpty() ? "." : ", pitched at the " + level + " level.");
        return points.isEmpty() ? p : p + " Along the way it draws on " + String.join(", ", points) + ".";
    }

    private static String toneNote(String tone) {
        return tone.isEmpty() ? "" : " It is written in a " + tone.toLowerCase(Locale.ROOT) + " tone.";
    }

    private static final String[] FACETS = {"Foundations of %s", "Core Concepts of %s", "Key Techniques in %s",
            "Practical Applications of %s", "Common Challenges in %s", "Advanced Topics in %s", "Case Studies in %s",
            "Tools and Resources for %s", "The Future of %s"};

    /** "Introduction to T", then the key points, then facets of the topic; exactly n names. */
    private static List<String> chapterNames(String topic, List<String> points, int n) {
        List<String> names = new ArrayList<>();
        names.add("Introduction to " + cap(topic));
        for (String p : points) names.add(cap(p));
        for (int i = 0; names.size() < n; i++)
            names.add(String.format(FACETS[i % FACETS.length], cap(topic)) + (i < FACETS.length ? "" : " (Part " + (i / FACETS.length + 1) + ")"));
        return names.subList(0, n);
    }

    private static List<String> points(String keyPoints) {
        List<String> out = new ArrayList<>();
        for (String p : keyPoints.split("[,;\\n]+")) if (!p.isBlank()) out.add(clip(p));
        return out;
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1).strip() : "";
    }

    /** First line, at most 80 characters (cut at a word). */
    private static String clip(String s) {
        String line = s.strip().lines().findFirst().orElse("").strip();
        if (line.length() <= 80) return line;
        int cut = line.lastIndexOf(' ', 80);
        return line.substring(0, cut > 20 ? cut : 80);
    }

    private static String capFirst(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static String cap(String s) {
        StringBuilder sb = new StringBuilder();
        for (String w : s.strip().split("\\s+"))
            if (!w.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return sb.toString();
    }

    // ---- Pexels ----

    private static void searchPhotos(HttpExchange ex) throws IOException {
        // Any non-blank Authorization value passes, whereas Pexels rejects a request whose API key
        // it does not recognise.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.isBlank()) {
            sendJson(ex, 401, error("Unauthorized"));
            return;
        }
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        String query = q.getOrDefault("query", "").strip();
        int perPage;
        try {
            perPage = Math.max(1, Math.min(80, Integer.parseInt(q.getOrDefault("per_page", "15"))));
        } catch (NumberFormatException e) {
            perPage = 15;
        }
        // Unlike Pexels, which searches its photo library, each word of the query becomes one
        // result, capped at per_page; "red sunset sea" with per_page 2 gives photos for "red" and
        // "sunset" and a total_results of 3.
        List<String> words = query.isEmpty() ? List.of() : Arrays.asList(query.split("[^\\p{L}\\p{M}\\p{N}]+"));
        words = words.stream().filter(w -> !w.isEmpty()).toList();
        JsonArray photos = new JsonArray();
        for (int i = 0; i < Math.min(perPage, words.size()); i++) {
            String w = words.get(i), slug = Normalizer.normalize(w, Normalizer.Form.NFD).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
            // Every src size names the same 160x90 image under api.pexels.com/standin/images on
            // this server, whereas Pexels gives each size its own rendition on images.pexels.com.
            String url = "https://api.pexels.com" + IMAGES + (i + 1) + "-" + (slug.isEmpty() ? Integer.toHexString(w.hashCode()) : slug) + ".png";
            JsonObject src = new JsonObject();
            for (String size : List.of("original", "large2x", "large", "medium", "small", "portrait", "landscape", "tiny")) src.addProperty(size, url);
            // The photo objects lack fields Pexels sends, such as avg_color and photographer_url.
            JsonObject photo = new JsonObject();
            // The id is a hash of the query and the position, so repeating a search gives the same
            // ids, while Pexels ids name real photos.
            photo.addProperty("id", 1_000_000 + Math.floorMod((query + "#" + i).hashCode(), 9_000_000));
            photo.addProperty("width", 160);
            photo.addProperty("height", 90);
            photo.addProperty("url", url);
            photo.addProperty("photographer", "Stand-in " + cap(w));
            photo.addProperty("alt", w);
            photo.add("src", src);
            photos.add(photo);
        }
        JsonObject body = new JsonObject();
        // The page parameter is ignored and no next_page link is sent, so a client paging through
        // results only ever sees this first page.
        body.addProperty("page", 1);
        body.addProperty("per_page", perPage);
        body.addProperty("total_results", words.size());
        body.add("photos", photos);
        sendJson(ex, 200, body);
    }

    /** A 160x90 solid-colour PNG whose colour is derived from the file name. */
    private static void image(HttpExchange ex, String path) throws IOException {
        String name = path.substring(IMAGES.length(), path.length() - ".png".length());
        int[] pixels = new int[160 * 90];
        Arrays.fill(pixels, 0x404040 | (name.hashCode() & 0xBFBFBF));
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 160, 90, pixels, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }
}
