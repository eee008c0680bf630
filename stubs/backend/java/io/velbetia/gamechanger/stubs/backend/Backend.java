/*
 * Stand-in for the app's own back end: the https services on *.web.gc.sportsclub.example (and
 * images.gc.sportsclub.example) that GcApiUrlDefaults.kt builds and GamechangerApi / the Volley-style
 * requests call. Not the real service; it serves the JSON documents found in a data dir and applies
 * the request's slug, id, category, search, sort and paging parameters to them itself.
 *
 * Data: <dataDir>/<service>/<path>.json, where <service> is the host without ".web.gc.sportsclub.example"
 * and <path> the URL path without its trailing "/": https://news.cms.web.gc.sportsclub.example/v1/
 * reads news.cms/v1.json, .../v2/opta/getsingle on matches.football reads matches.football/v2/opta/getsingle.json.
 * A document whose "body" or "data" is a list is filtered: a query parameter keeps the items whose
 * field of that name (directly or under "attributes", or home<Name>/away<Name>) equals the value;
 * parameters no item carries are ignored. "q" is a search ("field:\"v\"" terms joined by AND or OR, NOT allowed;
 * title fields match by substring; free text searches the titles), "sort" is "field:asc|desc",
 * page.number/page.size or pageNumber/pageSize slice the list (pages from 1). A trailing path segment
 * with no file of its own ({teamID} in /v2/squads/{teamID}) picks the item with that "id" from the
 * parent file. Single-item endpoints (SINGLE) answer the first match as an object. Nothing matching an
 * id/slug gives 404 with {"errors":[...]} for JSON:API ("data") documents, else {"success":false,"message":..}.
 * A POST is answered from <service>/<path>.post.json where there is one (the sign-in server's token endpoint,
 * sportsalliance/api/authenticate.post.json, which signs in whoever posts), else 405.
 * Field names may be dotted paths into an item ("publicationData.startAt"); a list field matches when
 * one of its values does; "_exists_:field" keeps items that have the field; "meta.totalCount" is kept
 * in step with the filtered list like a top-level totalCount.
 *
 * TLS: a self-signed certificate for the hosts is made at start with the JDK's keytool; trustStore()
 * (password TRUST_PASSWORD) holds it, for -Djavax.net.ssl.trustStore. Hosts: stubs/backend/hosts
 * maps every host to 127.0.0.1, for -Djdk.net.hosts.file (read once, at JVM start).
 * Port: the app's URLs carry no port, so the app reaches the server only on 443. start(dataDir)
 * binds the port in -Dgc.backend.port, default 443 (needs root or CAP_NET_BIND_SERVICE; runs here are
 * root); start(dataDir, 0) takes a free port for checks with curl --resolve.
 * -Dgc.backend.tls.dir=<dir> puts the key and trust stores there instead of a temp dir.
 */
package io.velbetia.gamechanger.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    public static final String TRUST_PASSWORD = "changeit";
    private static final String SUFFIX = ".web.gc.sportsclub.example";
    private static final String SAN = "dns:*.cms" + SUFFIX + ",dns:*.football" + SUFFIX + ",dns:*.snooker" + SUFFIX
            + ",dns:cms" + SUFFIX + ",dns:images.gc.sportsclub.example,dns:sportsalliance.sportsclub.example"
            + ",dns:streaming.sportsclub.example,dns:streamline.sportsclub.example,dns:feeds.video-provider.example,dns:thunderhead.sportsclub.example";
    /** Endpoints answered from another endpoint's document: NEWS_BY_SLUG and FIXTURE_SINGLE_URL pick from the lists. */
    private static final Map<String, String> ALIAS = Map.of("news.cms/v1/byslug", "news.cms/v1",
            "matches.football/v2/opta/getsingle", "matches.football/v2/opta");
    /** Endpoints that answer one item (BodyWrapper of one object) chosen by their id parameters. */
    private static final Set<String> SINGLE = Set.of("matches.football/v2/opta/getsingle",
            "players.football/v1/opta/getsingle", "commentary.football/v1/getsingle",
            "pages.cms/v1/byfullpath", "forms.cms/v1");
    /** Parameters naming one item: no match is a 404 rather than an empty list. */
    private static final Set<String> ID_PARAMS = Set.of("postSlug", "fullPath", "formID", "matchID", "playerID");
    private static final Set<String> NOT_FILTERS = Set.of("q", "sort", "page.number", "page.size", "pageNumber", "pageSize");
    private static final Pattern TERM = Pattern.compile(
            "(NOT\\s+)?([\\w.]+)\\s*:\\s*(\\(\\s*NOT\\s+)?(?:\"([^\"]*)\"|([^\\s()]+))");
    private static final Pattern OR = Pattern.compile("\\bOR\\b");

    private final Path dataDir;
    private final HttpsServer server;
    private final ExecutorService executor;
    private final Path trustStore;

    private Backend(Path dataDir, int port) throws Exception {
        this.dataDir = dataDir;
        String dir = System.getProperty("gc.backend.tls.dir");
        Path tls = dir != null ? Files.createDirectories(Path.of(dir)) : Files.createTempDirectory("gc-backend");
        Path keyStore = tls.resolve("backend.p12");
        trustStore = tls.resolve("truststore.p12");
        Files.deleteIfExists(keyStore);
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", TRUST_PASSWORD,
                "-alias", "backend", "-keyalg", "EC", "-dname", "CN=sportsclub.example", "-validity", "30",
                "-ext", "SAN=" + SAN).redirectErrorStream(true).start();
        String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + out);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, TRUST_PASSWORD.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("backend", keys.getCertificate("backend"));
        try (OutputStream os = Files.newOutputStream(trustStore)) {
            trust.store(os, TRUST_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, TRUST_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gc-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(Path dataDir) throws Exception {
        return start(dataDir, Integer.getInteger("gc.backend.port", 443));
    }

    public static Backend start(Path dataDir, int port) throws Exception {
        return new Backend(dataDir, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** PKCS12 trust store (password TRUST_PASSWORD) holding this server's certificate. */
    public Path trustStore() {
        return trustStore;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Usage: Backend <dataDir> [port]. */
    public static void main(String[] args) throws Exception {
        Backend backend = start(Path.of(args.length > 0 ? args[0] : "stubs/backend/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("gc.backend.port", 443));
        System.out.println("Back-end stand-in on port " + backend.port() + ", trust store " + backend.trustStore()
                + " (password " + TRUST_PASSWORD + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String service = host.endsWith(SUFFIX) ? host.substring(0, host.length() - SUFFIX.length())
                    : host.replaceFirst("\\.sportsclub\\.example$", "");
            String key = service + ex.getRequestURI().getRawPath().replaceFirst("/+$", "");
            Map<String, String> query = new LinkedHashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            Path posted = dataDir.resolve(key + ".post.json");
            reply = ex.getRequestMethod().equals("GET") ? answer(key, query)
                    : ex.getRequestMethod().equals("POST") && Files.isRegularFile(posted) ? Json.parse(Files.readString(posted))
                    : error(405, false, "method not allowed");
            if (reply instanceof Failure e) {
                status = e.status;
                reply = e.body;
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = error(500, false, String.valueOf(e)).body;
        }
        byte[] bytes = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private record Failure(int status, Object body) {
    }

    /** The error bodies the app's callers read: JSON:API "errors" for "data" documents, else success/message. */
    private static Failure error(int status, boolean jsonApi, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        if (jsonApi) {
            body.put("errors", List.of(Map.of("status", String.valueOf(status), "title", "Not Found", "detail", message)));
        } else {
            body.put("success", false);
            body.put("message", message);
        }
        return new Failure(status, body);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private Object answer(String key, Map<String, String> query) throws IOException {
        String source = ALIAS.getOrDefault(key, key);
        Path file = dataDir.resolve(source + ".json");
        String pathId = null;
        if (!Files.isRegularFile(file) && source.indexOf('/') > 0) {
            pathId = source.substring(source.lastIndexOf('/') + 1);
            file = dataDir.resolve(source.substring(0, source.lastIndexOf('/')) + ".json");
        }
        if (!Files.isRegularFile(file)) return error(404, false, "no such endpoint: " + key);
        Object doc = Json.parse(Files.readString(file));
        if (!(doc instanceof Map)) return doc;
        Map<String, Object> envelope = (Map<String, Object>) doc;
        String listKey = envelope.get("body") instanceof List ? "body" : envelope.get("data") instanceof List ? "data" : null;
        boolean jsonApi = envelope.containsKey("data");
        if (listKey == null) return pathId == null ? doc : error(404, jsonApi, "not found: " + key);

        List<Object> items = new ArrayList<>((List<Object>) envelope.get(listKey));
        boolean named = pathId != null;
        for (Map.Entry<String, String> p : query.entrySet()) {
            if (NOT_FILTERS.contains(p.getKey()) || items.stream().noneMatch(i -> !fields(i, p.getKey()).isEmpty())) continue;
            named |= ID_PARAMS.contains(p.getKey());
            items.removeIf(i -> fields(i, p.getKey()).stream().noneMatch(v -> same(p.getValue(), v)));
        }
        if (pathId != null) {
            String id = pathId;
            items.removeIf(i -> !same(id, field(i, "id")));
        }
        String q = query.get("q");
        if (q != null && !q.isBlank()) items.removeIf(i -> !matches(i, q));
        String sort = query.get("sort");
        if (sort != null && !sort.isBlank()) {
            String[] s = sort.split(":");
            Comparator<Object> by = Comparator.comparing(i -> String.valueOf(field(i, s[0])));
            items.sort(s.length > 1 && s[1].equalsIgnoreCase("desc") ? by.reversed() : by);
        }
        if (items.isEmpty() && named) return error(404, jsonApi, "not found: " + key + " " + query);
        if (SINGLE.contains(key) || pathId != null) {
            envelope.keySet().removeAll(List.of("totalCount", "pageSize", "pageNumber"));
            envelope.put(listKey, items.isEmpty() ? null : items.get(0));
            return envelope;
        }
        int total = items.size();
        String size = query.getOrDefault("page.size", query.get("pageSize"));
        String number = query.getOrDefault("page.number", query.getOrDefault("pageNumber", "1"));
        if (size != null) {
            int page = Math.max(1, Integer.parseInt(number)), perPage = Math.max(1, Integer.parseInt(size));
            items = items.subList(Math.min(total, (page - 1) * perPage), Math.min(total, page * perPage));
            keep(envelope, "pageSize", size);
            keep(envelope, "pageNumber", String.valueOf(page));
        }
        keep(envelope, "totalCount", String.valueOf(total));
        if (envelope.get("meta") instanceof Map) keep((Map<String, Object>) envelope.get("meta"), "totalCount", String.valueOf(total));
        envelope.put(listKey, items);
        return envelope;
    }

    /** Replaces a paging field the document already has, keeping its JSON type (text or number). */
    private static void keep(Map<String, Object> envelope, String name, String value) {
        if (envelope.containsKey(name))
            envelope.put(name, envelope.get(name) instanceof String ? value : new BigDecimal(value));
    }

    /** A field of an item, looked up directly and then under "attributes" (JSON:API items); a dotted name is a path. */
    @SuppressWarnings("unchecked")
    private static Object field(Object item, String name) {
        if (!(item instanceof Map)) return null;
        Map<String, Object> m = (Map<String, Object>) item;
        if (m.containsKey(name)) return m.get(name);
        Object v = m.get("attributes") instanceof Map ? ((Map<String, Object>) m.get("attributes")).get(name) : null;
        int dot = name.indexOf('.');
        return v == null && dot > 0 ? field(field(item, name.substring(0, dot)), name.substring(dot + 1)) : v;
    }

    /** The values a parameter can match: name itself, else home<Name>/away<Name> (teamID on fixtures). */
    private static List<Object> fields(Object item, String name) {
        List<Object> values = new ArrayList<>();
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String f : List.of(name, "home" + cap, "away" + cap)) {
            Object v = field(item, f);
            if (v != null) values.add(v);
            if (f.equals(name) && v != null) break;
        }
        return values;
    }

    /** Equal as text (true/1, false/0 alike); a deep-link path also matches the slug it ends with. */
    private static boolean same(String wanted, Object value) {
        String v = norm(String.valueOf(value)), w = norm(wanted);
        return v.equals(w) || (!v.isEmpty() && w.endsWith("/" + v.replaceFirst("^/+", "")));
    }

    private static String norm(String s) {
        return s.equals("true") ? "1" : s.equals("false") ? "0" : s;
    }

    /** Terms joined by OR form one group, which holds when one of its terms does; every group must hold. */
    private static boolean matches(Object item, String q) {
        Matcher m = TERM.matcher(q);
        boolean any = false, group = false;
        int end = 0;
        while (m.find()) {
            boolean or = any && OR.matcher(q.substring(end, m.start())).find();
            if (any && !or && !group) return false;
            any = true;
            end = m.end();
            String name = m.group(2), value = m.group(4) != null ? m.group(4) : m.group(5);
            Object v = field(item, name.equals("_exists_") ? value : name);
            boolean hit = v != null && (name.equals("_exists_") || (name.toLowerCase().endsWith("title")
                    ? String.valueOf(v).toLowerCase().contains(value.toLowerCase())
                    : v instanceof List<?> l ? l.stream().anyMatch(e -> same(value, e)) : same(value, v)));
            boolean holds = hit != ((m.group(1) != null) != (m.group(3) != null));
            group = (or && group) || holds;
        }
        if (any) return group;
        String text = q.replaceAll("[()\"]", "").trim().toLowerCase();
        for (String t : List.of("postTitle", "title")) {
            Object v = field(item, t);
            if (v != null && String.valueOf(v).toLowerCase().contains(text)) return true;
        }
        return false;
    }

    /** Minimal JSON reader/writer (objects keep key order, numbers are BigDecimal). */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String s) {
            return new Json(s).value();
        }

        private Object value() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                while (next() != '}') {
                    String k = (String) value();
                    next();
                    i++;
                    m.put(k, value());
                    if (next() == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                while (next() != ']') {
                    l.add(value());
                    if (next() == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch != '\\') {
                        b.append(ch);
                        continue;
                    }
                    ch = s.charAt(++i);
                    switch (ch) {
                        case 'n' -> b.append('\n');
                        case 't' -> b.append('\t');
                        case 'r' -> b.append('\r');
                        case 'b' -> b.append('\b');
                        case 'f' -> b.append('\f');
                        case 'u' -> {
                            b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                            i += 4;
                        }
                        default -> b.append(ch);
                    }
                }
                i++;
                return b.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            return new BigDecimal(s.substring(start, i));
        }

        private char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(sep);
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    write(b, l.get(k));
                }
                b.append(']');
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
