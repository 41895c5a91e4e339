/*
 * Stand-in for the app's backend HTTP API: the server that the Retrofit services under
 * com.valnotra.reader.data.remote.service and the URLs built in BookDatasource talk to.
 * It keeps accounts, books with their files, highlights, bookshelves, series, reader presets,
 * libraries and settings in memory and does the work of each endpoint. The app sends its token in
 * the X-Token header (data/remote/HeadersUtilKt); lists answer one page and the "total-count" header.
 * Subscriptions answer unpaid: only a test's own call (setPlan) gives an account a paid plan, or a
 * coupon code that a test added (addCoupon), redeemed once.
 * Start: mvn -B -q -pl stubs/backend exec:java   (argument: the port, default 8480).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** The subject catalogue that category_ids refer to. */
    private static final String[] CATEGORIES = {"Fiction", "Non-fiction", "Science", "History",
            "Biography", "Children", "Poetry", "Technology", "Philosophy", "Art"};
    /** Highlight export formats: name, content type, extension. */
    private static final String[][] FORMATS = {{"text", "text/plain", "txt"},
            {"markdown", "text/markdown", "md"}, {"csv", "text/csv", "csv"}};
    private static final long MB = 1024L * 1024L;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final HttpServer http;
    private final Map<String, Pattern> patterns = new HashMap<>();
    private long seq = 1;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Long, Book> books = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<Long, Item> shelves = new LinkedHashMap<>();
    private final Map<Long, Item> series = new LinkedHashMap<>();
    private final Map<Long, Item> presets = new LinkedHashMap<>();
    private final Map<Long, Item> highlights = new LinkedHashMap<>();
    private final Map<String, Library> libraries = new LinkedHashMap<>();
    private final List<String> kindleDeliveries = new ArrayList<>();
    /** Coupon codes not yet redeemed, with the plan tier each gives. */
    private final Map<String, Integer> coupons = new HashMap<>();

    static final class User {
        long id;
        String email, password, fullName, bio, dateOfBirth, kindleName, facebookName, purchaseToken, coupon;
        int tier;
    }

    static final class Book {
        long id, number, owner;
        Long libraryId, sourceId;
        String title, summary, language, format, type, fileName, digest, url, creationToken;
        String addedAt, updatedAt, lastReadAt, expiresAt, publishedAt, publisherName;
        List<String> authors = new ArrayList<>(), tags = new ArrayList<>(), lists = new ArrayList<>();
        List<Long> categories = new ArrayList<>();
        Set<Long> shelves = new LinkedHashSet<>();
        Map<Long, String> series = new LinkedHashMap<>();
        byte[] file, cover;
        JsonObject position;
        List<JsonObject> bookmarks = new ArrayList<>();
        long readSeconds;
    }

    static final class Upload {
        String key, fileName;
        long owner;
        JsonObject init;
        byte[] file;
    }

    /** A bookshelf, series, reader preset or highlight: its JSON fields plus owner (and image). */
    static final class Item {
        long id, owner;
        JsonObject data = new JsonObject();
        byte[] image;
    }

    static final class Library {
        long id;
        String slug, name, type, description;
        Set<Long> members = new LinkedHashSet<>();
        Map<Long, String> lists = new LinkedHashMap<>();
        Map<Long, List<Long>> listBooks = new HashMap<>();
    }

    static final class ApiError extends RuntimeException {
        final int status;
        final Object body;

        ApiError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static final class Out {
        int status = 200;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    static final class Part {
        String name, fileName;
        byte[] data;
    }

    final class Req {
        final HttpExchange ex;
        final String method, path;
        final byte[] body;
        final Map<String, String> query = new HashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        final Out out = new Out();
        String[] g = new String[0];
        JsonObject json;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            this.body = body;
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(contentType);
                Part payload = parts.get("payload");
                json = payload == null ? new JsonObject() : parseJson(payload.data);
            } else {
                json = parseJson(body);
            }
        }

        String base() {
            return "http://" + ex.getRequestHeaders().getFirst("Host");
        }

        /** The first part that carries a file, whatever its name. */
        Part file() {
            return parts.values().stream().filter(p -> p.fileName != null).findFirst().orElse(null);
        }

        private void parseMultipart(String contentType) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) return;
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headerEnd);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                part.name = name.find() ? name.group(1) : "";
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                part.fileName = fileName.find() ? fileName.group(1) : null;
                part.data = Arrays.copyOfRange(body, headerEnd + 4, next);
                parts.put(part.name, part);
                pos = next + 2;
            }
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server on the port (0: any free port) and returns it running. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port());
    }

    // ---- calls for tests only: what the app can't do through the API ----

    /** Gives the account the plan of that tier (0 is the free plan), as a verified purchase would. */
    public synchronized void setPlan(String email, int tier) {
        users.get(email.toLowerCase(Locale.ROOT)).tier = tier;
        users.get(email.toLowerCase(Locale.ROOT)).coupon = null;
    }

    /** Adds a coupon code that gives the plan of that tier to the one account that redeems it. */
    public synchronized void addCoupon(String code, int tier) {
        coupons.put(code, tier);
    }

    /** The plan tier the account has now. */
    public synchronized int tier(String email) {
        return users.get(email.toLowerCase(Locale.ROOT)).tier;
    }

    /** Adds a library (type public, private, subscription or invitation) and returns its id. */
    public synchronized long addLibrary(String slug, String name, String type) {
        Library library = new Library();
        library.id = seq++;
        library.slug = slug;
        library.name = name;
        library.type = type;
        libraries.put(slug, library);
        return library.id;
    }

    /** Adds a book list to a library and returns its id. */
    public synchronized long addLibraryList(String slug, String name) {
        long id = seq++;
        libraries.get(slug).lists.put(id, name);
        libraries.get(slug).listBooks.put(id, new ArrayList<>());
        return id;
    }

    /** Adds a book with its file to a library (and to a list of it when listId is not null). */
    public synchronized long addLibraryBook(String slug, Long listId, String title, List<String> authors,
            List<Long> categoryIds, List<String> tags, String fileName, byte[] file) {
        Book book = newBook(0, fileName, file);
        book.libraryId = libraries.get(slug).id;
        book.title = title;
        book.authors.addAll(authors);
        book.categories.addAll(categoryIds);
        book.tags.addAll(tags);
        if (listId != null) libraries.get(slug).listBooks.get(listId).add(book.id);
        return book.id;
    }

    /** The send-to-Kindle requests recorded so far, as "kindle name: book title". */
    public synchronized List<String> kindleDeliveries() {
        return new ArrayList<>(kindleDeliveries);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Out out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                Req r = new Req(ex, body);
                Object result = route(r);
                out = r.out;
                if (result == null) out.status = 204;
                else if (!(result instanceof Out)) out.bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            out = new Out();
            out.status = e.status;
            out.bytes = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            out = new Out();
            out.status = 400;
            out.bytes = GSON.toJson(map("error", e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        out.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (out.bytes == null) {
            ex.sendResponseHeaders(out.status, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", out.type);
            ex.sendResponseHeaders(out.status, out.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out.bytes);
            }
        }
        ex.close();
    }

    private final Set<String> ttsTokens = new LinkedHashSet<>();

    private String ttsToken(String prefix) {
        String token = prefix + UUID.randomUUID();
        ttsTokens.add(token);
        return token;
    }

    /**
     * A speech stream for the text: a length-prefixed JSON header (duration, sample rate, the time
     * and place of each word at 0.3 s a word) and 20 ms Opus frames of silence for that duration,
     * each prefixed by its 2-byte length, ended by a zero length.
     */
    private static byte[] speech(String text, double speed) {
        List<Map<String, Object>> timings = new ArrayList<>();
        Matcher word = Pattern.compile("\\S+").matcher(text == null ? "" : text);
        double time = 0;
        while (word.find()) {
            timings.add(map("time", time, "start", word.start(), "end", word.end()));
            time += 0.3 / speed;
        }
        byte[] header = GSON.toJson(map("duration", time, "sample_rate", 48000, "timestamps", timings)).getBytes(StandardCharsets.UTF_8);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(header.length).array());
        out.writeBytes(header);
        byte[] silence = {(byte) 0xF8, (byte) 0xFF, (byte) 0xFE};
        for (int i = 0; i < Math.ceil(time / 0.02); i++) {
            out.write(silence.length);
            out.write(0);
            out.writeBytes(silence);
        }
        out.write(0);
        out.write(0);
        return out.toByteArray();
    }

    private boolean at(Req r, String methods, String path) {
        if (!r.method.matches(methods)) return false;
        Pattern p = patterns.computeIfAbsent(path, s -> Pattern.compile(s.replaceAll("\\{\\w+\\}", "([^/]+)")));
        Matcher m = p.matcher(r.path);
        if (!m.matches()) return false;
        r.g = new String[m.groupCount()];
        for (int i = 0; i < r.g.length; i++) r.g[i] = decode(m.group(i + 1));
        return true;
    }

    private Object route(Req r) {
        JsonObject q = r.json;
        // -- sign-in and sign-up: no token needed --
        if (at(r, "POST", "/api/v3/auth.json")) return signIn(q);
        if (at(r, "POST", "/api/v3/signup")) return signUp(q);
        if (at(r, "GET", "/api/v3/auth/challenge")) return map("type", "password");
        if (at(r, "POST", "/api/v3/auth/token")) {
            User user = tokens.get(str(q, "request_token"));
            if (user == null) throw fail(401, "error", "The sign-in link is invalid or has expired.");
            return map("token", issueToken(user));
        }
        if (at(r, "POST", "/api/user/auth/google")) return socialSignIn(q, "id_token", str(q, "email") != null ? str(q, "email") : jwtEmail(str(q, "id_token")), false);
        if (at(r, "POST", "/api/v3/auth/facebook")) {
            // Connections sends only the token, signed in: the Facebook account is linked to that user.
            String token = r.ex.getRequestHeaders().getFirst("X-Token");
            User signedIn = token == null ? null : tokens.get(token);
            return socialSignIn(q, "facebook_token", str(q, "email") == null && signedIn != null ? signedIn.email : str(q, "email"), true);
        }
        if (at(r, "POST", "/api/v2/store/redeem.json")) {
            // The older client sends its token in the body: {"device", "token", "code"}.
            User user = tokens.get(str(q, "token"));
            if (user == null) throw fail(401, "error", "You need to sign in.");
            Integer tier = coupons.remove(String.valueOf(str(q, "code")));
            if (tier == null) throw fail(422, "error", "This coupon code is not valid.");
            user.tier = tier;
            user.coupon = str(q, "code");
            return subscription(user);
        }
        // -- files fetched by URL, and the upload target that the key of /uploads/init opens --
        if (at(r, "GET", "/api/user/books/{id}/cover")) return file(r.out, book(Long.parseLong(r.g[0])).cover, "image/jpeg", null);
        if (at(r, "GET", "/api/user/highlights/{id}/image")) return file(r.out, item(highlights, Long.parseLong(r.g[0]), -1).image, "image/png", null);
        if (at(r, "GET", "/shared/highlights/{id}")) {
            Item h = item(highlights, Long.parseLong(r.g[0]), -1);
            String text = str(h.data, "quote_text") + "\n\n" + book(l(h.data, "book_id")).title;
            return file(r.out, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8", null);
        }
        if (at(r, "POST", "/api/user/uploads/file")) {
            Part key = r.parts.get("key");
            Upload upload = key == null ? null : uploads.get(new String(key.data, StandardCharsets.UTF_8));
            if (upload == null || r.parts.get("file") == null) throw fail(403, "error", "Unknown upload key.");
            upload.file = r.parts.get("file").data;
            return null;
        }

        // -- speech for the TTS tokens that /api/user/tts hands out --
        if (at(r, "POST", "/api/user/tts/synthesize")) {
            String auth = r.ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !ttsTokens.contains(auth.replaceFirst("^Bearer ", ""))) throw fail(401, "error", "Invalid TTS token.");
            return file(r.out, speech(str(q, "text"), q.has("speed") ? q.get("speed").getAsDouble() : 1.0), "application/octet-stream", null);
        }

        User u = user(r);
        // -- account --
        if (at(r, "POST", "/api/v1/profile/facebook/disconnect")) {
            u.facebookName = null;
            return map("token", r.ex.getRequestHeaders().getFirst("X-Token"));
        }
        if (at(r, "GET", "/api/v1/user")) return map("id", String.valueOf(u.id), "email", u.email, "full_name", u.fullName,
                "kindle_name", u.kindleName, "bio", u.bio, "date_of_birth", u.dateOfBirth,
                "facebook", u.facebookName == null ? null : map("name", u.facebookName), "analytics_id", "u" + u.id, "loyal_customer", u.tier > 0);
        if (at(r, "POST", "/api/v3/profile/account")) return updateAccount(u, q);
        if (at(r, "GET", "/api/v1/profile/settings")) return map("email", u.email, "kindle_name", u.kindleName);
        if (at(r, "POST", "/api/v1/profile/settings")) {
            if (q.has("kindle_name")) u.kindleName = str(q, "kindle_name");
            return null;
        }
        // -- subscription: unpaid unless a test set a plan --
        if (at(r, "GET", "/api/user/reader_subscription/pricing")) return map("plans", List.of(plan(0, null), plan(1, "monthly"), plan(1, "yearly")));
        if (at(r, "GET", "/api/user/reader_subscription")) return subscription(u);
        if (at(r, "POST", "/api/user/reader_subscription")) throw fail(402, "error", "The purchase could not be verified.");
        if (at(r, "POST", "/api/user/tts")) return map("url", r.base() + "/api/user/tts/synthesize",
                "token", u.tier > 0 ? ttsToken("tts-") : null, "preview_token", ttsToken("preview-"),
                "expires_at", TIME.format(Instant.now().plus(1, ChronoUnit.HOURS)));
        // -- the page script of the save-article screen --
        if (at(r, "GET", "/api/articles/script")) {
            try (java.io.InputStream in = BackendServer.class.getResourceAsStream("article-support.js")) {
                return file(r.out, in.readAllBytes(), "application/javascript; charset=utf-8", null);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        // -- books --
        if (at(r, "POST", "/api/user/books/search")) return page(r, q, findBooks(own(u), q)).stream().map(b -> bookJson(r, b)).collect(Collectors.toList());
        if (at(r, "PUT|PATCH", "/api/user/books/{id}")) return bookJson(r, updateBook(r, u, ownBook(u, Long.parseLong(r.g[0]))));
        if (at(r, "DELETE", "/api/user/books/{id}")) {
            Book b = ownBook(u, Long.parseLong(r.g[0]));
            books.remove(b.id);
            highlights.values().removeIf(h -> l(h.data, "book_id") == b.id);
            return null;
        }
        if (at(r, "POST", "/api/user/books")) {
            Part part = r.file();
            if (part == null) throw fail(422, "error", "No file was sent.");
            return bookJson(r, createBook(r, u, q, part.fileName, part.data));
        }
        if (at(r, "POST", "/api/user/uploads/init")) return initUpload(r, u, q);
        if (at(r, "POST", "/api/user/uploads/finalize")) {
            Upload upload = uploads.get(str(q, "key"));
            Book done = own(u).stream().filter(b -> b.creationToken != null && b.creationToken.equals(str(q, "creation_token"))).findFirst().orElse(null);
            if (done != null) return bookJson(r, done);
            if (upload == null || upload.owner != u.id || upload.file == null) throw fail(422, "code", "upload_not_found", "message", "The file of this upload has not arrived.");
            existing(r, u, str(q, "digest"));
            uploads.remove(upload.key);
            if (!q.has("type")) q.addProperty("type", str(upload.init, "type"));
            return bookJson(r, createBook(r, u, q, upload.fileName, upload.file));
        }
        if (at(r, "GET", "/api/user/books/{number}/reading_position")) {
            Book b = byNumber(u, r.g[0]);
            return b.position == null ? new JsonObject() : b.position;
        }
        if (at(r, "POST", "/api/user/books/{number}/reading_position")) {
            Book b = byNumber(u, r.g[0]);
            b.position = q.deepCopy();
            b.lastReadAt = now();
            b.position.addProperty("updated_at", b.lastReadAt);
            return b.position;
        }
        if (at(r, "GET", "/api/v2/library/books/{number}/bookmarks")) return byNumber(u, r.g[0]).bookmarks;
        if (at(r, "POST", "/api/v2/library/books/{number}/bookmarks")) {
            JsonObject mark = q.deepCopy();
            mark.addProperty("id", seq++);
            mark.addProperty("updated_at", now());
            byNumber(u, r.g[0]).bookmarks.add(mark);
            return mark;
        }
        if (at(r, "POST", "/api/v2/library/books/{number}/bookmarks/{id}/delete")) {
            if (!byNumber(u, r.g[0]).bookmarks.removeIf(m -> m.get("id").getAsString().equals(r.g[1]))) throw fail(404, "error", "No such bookmark.");
            return null;
        }
        if (at(r, "POST", "/api/v1/library/books/{number}/kindle")) {
            Book b = byNumber(u, r.g[0]);
            if (b.sourceId != null) throw fail(403, "error", "A borrowed book can't be sent to a Kindle.");
            if (u.kindleName == null || u.kindleName.isBlank()) throw fail(422, "error", "Set your Kindle name in the settings first.");
            kindleDeliveries.add(u.kindleName + ": " + b.title);
            return null;
        }
        if (at(r, "POST", "/api/v1/library/books/{number}/track_time")) {
            Book b = byNumber(u, r.g[0]);
            b.readSeconds += l(q, "duration") == null ? 0 : l(q, "duration");
            b.lastReadAt = now();
            // A body: the app keeps a time that got an empty (204) reply as not yet sent.
            return Map.of();
        }
        if (at(r, "GET", "/api/v1/library/books/{number}/(?:export|download|download\\.json)")) {
            Book b = byNumber(u, r.g[0]);
            if (b.expiresAt != null && b.expiresAt.compareTo(now()) < 0) throw fail(403, "error", "The loan of this book has ended.");
            return file(r.out, b.file, mediaType(b.format), b.fileName);
        }
        // -- tags, categories, authors of the user's books --
        if (at(r, "POST", "/api/user/tags/search")) return page(r, q, names(own(u), b -> b.tags, text(q))).stream().map(t -> map("name", t)).collect(Collectors.toList());
        if (at(r, "POST", "/api/user/categories/search")) return categories(own(u));
        if (at(r, "POST", "/api/user/authors/search")) return page(r, q, names(own(u), b -> b.authors, text(q))).stream().map(a -> map("name", a)).collect(Collectors.toList());
        // -- highlights --
        Object result = highlightRoute(r, u, q);
        if (result != NOT_FOUND) return result;
        result = collectionRoute(r, u, q);
        if (result != NOT_FOUND) return result;
        result = libraryRoute(r, u, q);
        if (result != NOT_FOUND) return result;
        throw fail(404, "error", "No route for " + r.method + " " + r.path);
    }

    private static final Object NOT_FOUND = new Object();

    private Object highlightRoute(Req r, User u, JsonObject q) {
        List<Item> mine = highlights.values().stream().filter(h -> h.owner == u.id).collect(Collectors.toList());
        if (at(r, "POST", "/api/user/highlights/search")) {
            String query = text(q);
            List<Item> found = mine.stream()
                    .filter(h -> l(q, "book_id") == null || l(q, "book_id").equals(l(h.data, "book_id")))
                    .filter(h -> query == null || contains(str(h.data, "quote_text"), query) || contains(str(h.data, "note"), query))
                    .filter(h -> anyOf(longs(q, "category_ids"), book(l(h.data, "book_id")).categories))
                    .filter(h -> anyOf(strs(q, "tags"), strs(h.data, "tags")))
                    .filter(h -> anyOf(strs(q, "authors"), book(l(h.data, "book_id")).authors))
                    .sorted(Comparator.comparing((Item h) -> str(h.data, "added_at")).reversed())
                    .collect(Collectors.toList());
            return page(r, q, found).stream().map(h -> highlightJson(r, h)).collect(Collectors.toList());
        }
        if (at(r, "POST", "/api/user/highlights")) {
            Item h = new Item();
            h.id = seq++;
            h.owner = u.id;
            h.data = q.deepCopy();
            ownBook(u, l(q, "book_id") == null ? -1 : l(q, "book_id"));
            Part image = r.file();
            if (image != null) h.image = image.data;
            if (!h.data.has("added_at")) h.data.addProperty("added_at", now());
            h.data.addProperty("updated_at", now());
            highlights.put(h.id, h);
            return highlightJson(r, h);
        }
        if (at(r, "PUT|PATCH", "/api/user/highlights/{id}")) {
            Item h = item(highlights, Long.parseLong(r.g[0]), u.id);
            for (String key : List.of("note", "tags", "color")) if (q.has(key)) h.data.add(key, q.get(key));
            h.data.addProperty("updated_at", now());
            return highlightJson(r, h);
        }
        if (at(r, "DELETE", "/api/user/highlights/{id}")) {
            highlights.remove(item(highlights, Long.parseLong(r.g[0]), u.id).id);
            return null;
        }
        if (at(r, "GET", "/api/user/highlights/colors")) {
            Map<String, String> used = new HashMap<>();
            for (Item h : mine) if (str(h.data, "color") != null) used.merge(str(h.data, "color"), str(h.data, "updated_at"), (a, b) -> a.compareTo(b) > 0 ? a : b);
            return used.entrySet().stream().sorted(Map.Entry.<String, String>comparingByValue().reversed())
                    .map(e -> map("color", e.getKey(), "used_at", e.getValue())).collect(Collectors.toList());
        }
        if (at(r, "GET", "/api/user/highlights/tags")) return mine.stream().flatMap(h -> strs(h.data, "tags").stream()).distinct().sorted().collect(Collectors.toList());
        if (at(r, "POST", "/api/user/highlights/tags/search")) {
            Map<String, Set<Long>> tagBooks = new HashMap<>();
            for (Item h : mine) for (String tag : strs(h.data, "tags")) tagBooks.computeIfAbsent(tag, k -> new LinkedHashSet<>()).add(l(h.data, "book_id"));
            String query = text(q);
            List<String> tags = tagBooks.keySet().stream().filter(t -> query == null || contains(t, query)).sorted().collect(Collectors.toList());
            return page(r, q, tags).stream().map(t -> map("books_count", tagBooks.get(t).size(), "name", t)).collect(Collectors.toList());
        }
        List<Book> highlighted = mine.stream().map(h -> book(l(h.data, "book_id"))).distinct().collect(Collectors.toList());
        if (at(r, "POST", "/api/user/highlights/categories/search")) return categories(highlighted);
        if (at(r, "POST", "/api/user/highlights/authors/search")) return page(r, q, names(highlighted, b -> b.authors, text(q))).stream().map(a -> map("name", a)).collect(Collectors.toList());
        if (at(r, "GET", "/api/user/highlights/export/formats")) return Arrays.stream(FORMATS).map(f -> map("name", f[0], "content_type", f[1], "extension", f[2])).collect(Collectors.toList());
        if (at(r, "POST", "/api/user/highlights/export")) {
            Book b = ownBook(u, l(q, "book_id") == null ? -1 : l(q, "book_id"));
            String type = str(q, "content_type");
            if (Arrays.stream(FORMATS).noneMatch(f -> f[1].equals(type))) throw fail(422, "error", "Unknown export format " + type);
            List<Item> list = mine.stream().filter(h -> l(h.data, "book_id") == b.id)
                    .sorted(Comparator.comparing((Item h) -> l(h.data, "chapter_index") == null ? 0 : l(h.data, "chapter_index"))
                            .thenComparing(h -> l(h.data, "start_offset") == null ? 0 : l(h.data, "start_offset"))).collect(Collectors.toList());
            StringBuilder sb = new StringBuilder();
            if (type.equals("text/csv")) sb.append("quote,note,chapter,color,tags\n");
            else sb.append(type.equals("text/markdown") ? "# " : "").append(b.title).append("\n\n");
            for (Item h : list) {
                String quote = str(h.data, "quote_text"), note = str(h.data, "note");
                if (type.equals("text/csv")) sb.append(csv(quote)).append(',').append(csv(note)).append(',').append(csv(str(h.data, "chapter_title")))
                        .append(',').append(csv(str(h.data, "color"))).append(',').append(csv(String.join(" ", strs(h.data, "tags")))).append('\n');
                else if (type.equals("text/markdown")) sb.append("> ").append(quote).append("\n\n").append(note == null ? "" : note + "\n\n");
                else sb.append(quote).append('\n').append(note == null ? "" : "Note: " + note + "\n").append('\n');
            }
            return file(r.out, sb.toString().getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8", null);
        }
        return NOT_FOUND;
    }

    private Object collectionRoute(Req r, User u, JsonObject q) {
        // -- bookshelves --
        if (at(r, "POST", "/api/user/bookshelves/search")) return json(mine(shelves, u));
        if (at(r, "POST", "/api/user/bookshelves")) {
            require(q, "name");
            Item shelf = create(shelves, u, q, "name", "creation_token");
            shelf.data.addProperty("smart", false);
            return itemJson(shelf);
        }
        if (at(r, "PUT", "/api/user/bookshelves/{id}")) {
            require(q, "name");
            Item shelf = item(shelves, Long.parseLong(r.g[0]), u.id);
            shelf.data.add("name", q.get("name"));
            shelf.data.addProperty("updated_at", now());
            return itemJson(shelf);
        }
        if (at(r, "DELETE", "/api/user/bookshelves/{id}")) {
            long id = item(shelves, Long.parseLong(r.g[0]), u.id).id;
            shelves.remove(id);
            own(u).forEach(b -> b.shelves.remove(id));
            return null;
        }
        // -- series --
        if (at(r, "POST", "/api/user/series/search")) {
            List<Book> matching = findBooks(own(u), without(q, "ids", "query", "sort"));
            String query = text(q);
            List<Item> found = mine(series, u).stream()
                    .filter(s -> longs(q, "ids").isEmpty() || longs(q, "ids").contains(s.id))
                    .filter(s -> query == null || contains(str(s.data, "title"), query))
                    .filter(s -> !filtersBooks(q) || matching.stream().anyMatch(b -> b.series.containsKey(s.id)))
                    .sorted(seriesOrder(str(q, "sort"))).collect(Collectors.toList());
            return json(page(r, q, found));
        }
        if (at(r, "POST", "/api/user/series")) {
            require(q, "title");
            Item s = create(series, u, q, "title", "creation_token");
            s.data.addProperty("index", "");
            return itemJson(s);
        }
        if (at(r, "PUT", "/api/user/series/{id}")) {
            Item s = item(series, Long.parseLong(r.g[0]), u.id);
            if (q.has("title")) s.data.add("title", q.get("title"));
            s.data.addProperty("updated_at", now());
            return itemJson(s);
        }
        if (at(r, "DELETE", "/api/user/series/{id}")) {
            long id = item(series, Long.parseLong(r.g[0]), u.id).id;
            series.remove(id);
            own(u).forEach(b -> b.series.remove(id));
            return null;
        }
        if (at(r, "POST", "/api/user/series/{id}/books/search")) {
            long id = item(series, Long.parseLong(r.g[0]), u.id).id;
            List<Book> inSeries = own(u).stream().filter(b -> b.series.containsKey(id))
                    .sorted(Comparator.comparing(b -> seriesIndex(b.series.get(id)))).collect(Collectors.toList());
            List<Book> found = str(q, "sort") == null ? findBooks(inSeries, q).stream().sorted(Comparator.comparing(b -> seriesIndex(b.series.get(id)))).collect(Collectors.toList()) : findBooks(inSeries, q);
            return page(r, q, found).stream().map(b -> bookJson(r, b)).collect(Collectors.toList());
        }
        // -- reader presets --
        if (at(r, "POST", "/api/user/reader_presets/search")) return json(mine(presets, u));
        if (at(r, "POST", "/api/user/reader_presets")) {
            return itemJson(create(presets, u, q, q.keySet().toArray(new String[0])));
        }
        if (at(r, "PUT", "/api/user/reader_presets/{id}")) {
            Item preset = item(presets, Long.parseLong(r.g[0]), u.id);
            q.keySet().stream().filter(k -> !k.equals("creation_token")).forEach(k -> preset.data.add(k, q.get(k)));
            preset.data.addProperty("updated_at", now());
            return itemJson(preset);
        }
        if (at(r, "DELETE", "/api/user/reader_presets/{id}")) {
            presets.remove(item(presets, Long.parseLong(r.g[0]), u.id).id);
            return null;
        }
        return NOT_FOUND;
    }

    private Object libraryRoute(Req r, User u, JsonObject q) {
        if (at(r, "GET", "/api/user/libraries/membership")) return libraries.values().stream().filter(lib -> lib.members.contains(u.id)).map(lib -> libraryJson(lib, u)).collect(Collectors.toList());
        if (at(r, "POST", "/api/v3/libraries/{slug}/join")) {
            Library lib = library(r.g[0], null);
            if (!lib.type.equals("public")) throw fail(403, "error", "This library takes members by invitation or subscription only.");
            lib.members.add(u.id);
            return null;
        }
        if (at(r, "POST", "/api/v3/libraries/{slug}/leave")) {
            Library lib = library(r.g[0], null);
            if (!lib.members.remove(u.id)) throw fail(422, "error", "You are not a member of this library.");
            own(u).stream().filter(b -> Long.valueOf(lib.id).equals(b.libraryId)).forEach(b -> b.expiresAt = now());
            return null;
        }
        if (at(r, "POST", "/api/user/libraries/search")) {
            String query = text(q);
            List<Library> found = libraries.values().stream().filter(lib -> !lib.type.equals("private") || lib.members.contains(u.id))
                    .filter(lib -> query == null || contains(lib.name, query)).collect(Collectors.toList());
            return page(r, q, found).stream().map(lib -> libraryJson(lib, u)).collect(Collectors.toList());
        }
        if (at(r, "POST", "/api/user/libraries/{slug}/categories/search")) return categories(libraryBooks(library(r.g[0], u)));
        if (at(r, "POST", "/api/user/libraries/{slug}/book_lists/search")) {
            Library lib = library(r.g[0], u);
            return page(r, q, new ArrayList<>(lib.lists.keySet())).stream().map(id -> map("id", id, "name", lib.lists.get(id))).collect(Collectors.toList());
        }
        if (at(r, "POST", "/api/user/libraries/book_lists/{id}/books/search")) {
            long listId = Long.parseLong(r.g[0]);
            Library lib = libraries.values().stream().filter(l -> l.lists.containsKey(listId)).findFirst().orElseThrow(() -> fail(404, "error", "No such book list."));
            library(lib.slug, u);
            List<Book> inList = lib.listBooks.get(listId).stream().map(books::get).collect(Collectors.toList());
            return page(r, q, findBooks(inList, q)).stream().map(b -> bookJson(r, b)).collect(Collectors.toList());
        }
        if (at(r, "POST", "/api/user/libraries/{slug}/tags/search")) return page(r, q, names(libraryBooks(library(r.g[0], u)), b -> b.tags, text(q))).stream().map(t -> map("name", t)).collect(Collectors.toList());
        if (at(r, "POST", "/api/user/libraries/{slug}/authors/search")) return page(r, q, names(libraryBooks(library(r.g[0], u)), b -> b.authors, text(q))).stream().map(a -> map("name", a)).collect(Collectors.toList());
        if (at(r, "POST", "/api/user/libraries/{slug}/books/search")) return page(r, q, findBooks(libraryBooks(library(r.g[0], u)), q)).stream().map(b -> bookJson(r, b)).collect(Collectors.toList());
        if (at(r, "GET", "/api/user/libraries/books/{id}/related_books")) {
            Book b = libraryBook(r.g[0], u);
            return books.values().stream().filter(o -> o.id != b.id && b.libraryId.equals(o.libraryId) && o.owner == 0)
                    .filter(o -> !intersect(o.authors, b.authors).isEmpty() || !intersect(o.categories, b.categories).isEmpty() || !intersect(o.tags, b.tags).isEmpty())
                    .map(o -> bookJson(r, o)).collect(Collectors.toList());
        }
        if (at(r, "GET", "/api/user/libraries/books/{id}/borrow")) {
            String refusal = borrowRefusal(u, libraryBook(r.g[0], u));
            return map("can_borrow", refusal == null, "message", refusal);
        }
        if (at(r, "POST", "/api/user/libraries/books/{id}/borrow")) {
            Book source = libraryBook(r.g[0], u);
            String refusal = borrowRefusal(u, source);
            if (refusal != null) throw fail(422, "error", refusal);
            Book copy = newBook(u.id, source.fileName, source.file);
            copy.title = source.title;
            copy.summary = source.summary;
            copy.authors.addAll(source.authors);
            copy.categories.addAll(source.categories);
            copy.tags.addAll(source.tags);
            copy.cover = source.cover;
            copy.libraryId = source.libraryId;
            copy.sourceId = source.id;
            copy.expiresAt = TIME.format(Instant.now().plus(14, ChronoUnit.DAYS));
            return bookJson(r, copy);
        }
        return NOT_FOUND;
    }

    // ---- accounts ----

    private Object signIn(JsonObject q) {
        User user = users.get(lower(str(q, "email")));
        if (user == null || user.password == null || !user.password.equals(str(q, "password"))) {
            throw fail(401, "error", "Invalid e-mail or password.");
        }
        return map("token", issueToken(user));
    }

    private Object signUp(JsonObject q) {
        String email = str(q, "email"), password = str(q, "password");
        Map<String, Object> errors = new LinkedHashMap<>();
        if (email == null || !EMAIL.matcher(email).matches()) errors.put("email", List.of("is invalid"));
        else if (users.containsKey(lower(email))) errors.put("email", List.of("has already been taken"));
        if (password == null || password.length() < 6) errors.put("password", List.of("is too short (minimum is 6 characters)"));
        if (!errors.isEmpty()) throw new ApiError(422, errors);
        User user = newUser(email);
        user.password = password;
        user.fullName = str(q, "full_name");
        user.dateOfBirth = str(q, "date_of_birth");
        return map("token", issueToken(user));
    }

    /** Google and Facebook sign-in: the provider's token is taken as proof of the e-mail it comes with. */
    private Object socialSignIn(JsonObject q, String tokenKey, String email, boolean facebook) {
        if (str(q, tokenKey) == null || str(q, tokenKey).isBlank()) throw fail(401, "error", "The sign-in token is missing.");
        if (email == null || !EMAIL.matcher(email).matches()) throw fail(422, "email", List.of("can't be blank"));
        User user = users.containsKey(lower(email)) ? users.get(lower(email)) : newUser(email);
        if (user.fullName == null) user.fullName = str(q, "full_name");
        if (user.dateOfBirth == null) user.dateOfBirth = str(q, "date_of_birth");
        if (facebook) user.facebookName = user.fullName != null ? user.fullName : email;
        return map("token", issueToken(user));
    }

    private Object updateAccount(User u, JsonObject q) {
        String email = str(q, "email"), newPassword = str(q, "new_password");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (!EMAIL.matcher(email).matches()) throw fail(422, "email", List.of("is invalid"));
            if (users.containsKey(lower(email))) throw fail(422, "email", List.of("has already been taken"));
        }
        if (newPassword != null) {
            if (u.password != null && !u.password.equals(str(q, "password"))) throw fail(422, "password", List.of("is invalid"));
            if (newPassword.length() < 6) throw fail(422, "new_password", List.of("is too short (minimum is 6 characters)"));
            u.password = newPassword;
        }
        if (email != null) {
            users.remove(lower(u.email));
            u.email = email;
            users.put(lower(email), u);
        }
        if (q.has("full_name")) u.fullName = str(q, "full_name");
        if (q.has("bio")) u.bio = str(q, "bio");
        if (q.has("date_of_birth")) u.dateOfBirth = str(q, "date_of_birth");
        return null;
    }

    private User newUser(String email) {
        User user = new User();
        user.id = seq++;
        user.email = email;
        users.put(lower(email), user);
        return user;
    }

    private String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private User user(Req r) {
        String token = r.ex.getRequestHeaders().getFirst("X-Token");
        User user = tokens.get(token == null || token.isEmpty() ? r.query.get("token") : token);
        if (user == null) throw fail(401, "error", "You need to sign in.");
        return user;
    }

    private static String jwtEmail(String idToken) {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8);
            return str(JsonParser.parseString(payload).getAsJsonObject(), "email");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> plan(int tier, String interval) {
        return tier == 0
                ? map("tier", 0, "top_tier", false, "name", "Free", "details", List.of("Up to 100 books", "1 GB of storage", "Files up to 50 MB"),
                        "books_limit", 100, "storage_limit", 1024 * MB, "file_size_limit", 50 * MB)
                : map("tier", 1, "top_tier", true, "name", "Premium", "details", List.of("Unlimited books", "100 GB of storage", "Files up to 1 GB", "Text to speech"),
                        "interval", interval, "storage_limit", 100 * 1024 * MB, "file_size_limit", 1024 * MB,
                        "play_store_product", "premium", "play_store_product_plan", "premium-" + interval);
    }

    private Map<String, Object> subscription(User u) {
        List<Book> mine = own(u);
        return map("plan", plan(u.tier, u.tier > 0 ? "monthly" : null), "source", u.tier > 0 && u.coupon == null ? "play_store" : null,
                "books_usage", mine.size(), "storage_usage", mine.stream().mapToLong(b -> b.file == null ? 0 : b.file.length).sum(),
                "play_store_purchase_token", u.purchaseToken);
    }

    // ---- books ----

    private List<Book> own(User u) {
        return books.values().stream().filter(b -> b.owner == u.id).collect(Collectors.toList());
    }

    private Book book(Long id) {
        Book b = id == null ? null : books.get(id);
        if (b == null) throw fail(404, "error", "No such book.");
        return b;
    }

    private Book ownBook(User u, long id) {
        Book b = books.get(id);
        if (b == null || b.owner != u.id) throw fail(404, "error", "No such book.");
        return b;
    }

    private Book byNumber(User u, String number) {
        return own(u).stream().filter(b -> String.valueOf(b.number).equals(number)).findFirst().orElseThrow(() -> fail(404, "error", "No such book."));
    }

    private Book newBook(long owner, String fileName, byte[] file) {
        Book b = new Book();
        b.id = seq++;
        b.number = 100000 + b.id;
        b.owner = owner;
        b.fileName = fileName;
        b.file = file;
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        b.format = dot < 0 ? null : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        b.title = dot < 0 ? fileName : fileName.substring(0, dot);
        b.addedAt = now();
        b.updatedAt = b.addedAt;
        b.type = "book";
        books.put(b.id, b);
        return b;
    }

    private Object initUpload(Req r, User u, JsonObject q) {
        existing(r, u, str(q, "digest"));
        Map<String, Object> plan = plan(u.tier, "monthly");
        Long size = l(q, "file_size");
        if (size != null && size > (Long) plan.get("file_size_limit")) throw fail(422, "code", "upload_file_too_large", "message", "The file is larger than your plan allows.");
        if (plan.get("books_limit") != null && own(u).size() >= (Integer) plan.get("books_limit")) throw fail(422, "code", "upload_books_limit", "message", "Your plan holds no more books.");
        Upload upload = new Upload();
        upload.key = "uploads/" + u.id + "/" + UUID.randomUUID();
        upload.owner = u.id;
        upload.init = q;
        upload.fileName = str(q, "filename") != null ? str(q, "filename") : "article.epub";
        uploads.put(upload.key, upload);
        return map("code", "ok", "message", "Send the file to the url with the params.", "action", "upload",
                "url", r.base() + "/api/user/uploads/file", "params", map("key", upload.key));
    }

    /** Refuses a file the user already has, naming the book (the app merges its copy into it). */
    private void existing(Req r, User u, String digest) {
        own(u).stream().filter(b -> digest != null && digest.equals(b.digest)).findFirst().ifPresent(b -> {
            throw fail(422, "code", "upload_book_exists", "message", "This book is already in your library.", "book", bookJson(r, b));
        });
    }

    private Book createBook(Req r, User u, JsonObject q, String fileName, byte[] file) {
        Book b = newBook(u.id, fileName, file);
        if (str(q, "title") != null) b.title = str(q, "title");
        b.authors.addAll(strs(q, "authors"));
        b.tags.addAll(strs(q, "tags"));
        b.summary = str(q, "summary") != null ? str(q, "summary") : str(q, "description");
        b.language = str(q, "language");
        b.digest = str(q, "digest");
        b.creationToken = str(q, "creation_token");
        b.url = str(q, "url");
        b.publishedAt = str(q, "published_at");
        b.publisherName = str(q, "publisher_name");
        if ("article".equals(str(q, "type"))) b.type = "article";
        for (Long shelf : longs(q, "bookshelf_ids")) b.shelves.add(item(shelves, shelf, u.id).id);
        Part cover = r.parts.get("cover");
        if (cover != null) b.cover = cover.data;
        return b;
    }

    private Book updateBook(Req r, User u, Book b) {
        JsonObject q = r.json;
        if (b.sourceId != null) throw fail(403, "error", "A borrowed book can't be edited.");
        if (q.has("title")) b.title = str(q, "title");
        if (q.has("summary")) b.summary = str(q, "summary");
        if (q.has("language")) b.language = str(q, "language");
        if (q.has("authors")) b.authors = strs(q, "authors");
        if (q.has("tags")) b.tags = strs(q, "tags");
        if (q.has("lists")) b.lists = strs(q, "lists");
        if (q.has("category_ids")) {
            for (Long id : longs(q, "category_ids")) if (id < 1 || id > CATEGORIES.length) throw fail(422, "category_ids", List.of("contains an unknown category " + id));
            b.categories = longs(q, "category_ids");
        }
        if (q.has("bookshelf_ids")) {
            Set<Long> ids = new LinkedHashSet<>();
            for (Long id : longs(q, "bookshelf_ids")) ids.add(item(shelves, id, u.id).id);
            b.shelves = ids;
        }
        if (q.has("series")) {
            Map<Long, String> indexes = new LinkedHashMap<>();
            for (JsonElement e : q.getAsJsonArray("series")) indexes.put(item(series, l(e.getAsJsonObject(), "id"), u.id).id, str(e.getAsJsonObject(), "index"));
            b.series = indexes;
        }
        Part cover = r.parts.get("cover");
        if (cover != null) b.cover = cover.data;
        b.updatedAt = now();
        return b;
    }

    /** Filters by the keys of a books search (GetBooksRequest and its kin) and sorts by "sort". */
    private List<Book> findBooks(Collection<Book> from, JsonObject q) {
        String query = text(q), list = str(q, "list"), url = str(q, "url");
        Long shelf = l(q, "bookshelf_id");
        List<Long> ids = longs(q, "ids");
        List<Book> found = from.stream()
                .filter(b -> ids.isEmpty() || ids.contains(b.id))
                .filter(b -> query == null || contains(b.title, query) || contains(b.summary, query) || b.authors.stream().anyMatch(a -> contains(a, query)))
                .filter(b -> anyOf(longs(q, "category_ids"), b.categories))
                .filter(b -> anyOf(strs(q, "tags"), b.tags))
                .filter(b -> anyOf(strs(q, "authors"), b.authors))
                .filter(b -> shelf == null || b.shelves.contains(shelf))
                .filter(b -> list == null || list.equals("all") || b.lists.contains(list))
                .filter(b -> url == null || url.equals(b.url))
                .collect(Collectors.toList());
        String sort = str(q, "sort") == null ? "added_at-desc" : str(q, "sort");
        String key = sort.contains("-") ? sort.substring(0, sort.lastIndexOf('-')) : sort;
        Function<Book, Comparable<?>> value = switch (key) {
            case "last_read_at" -> b -> b.lastReadAt;
            case "author" -> b -> b.authors.isEmpty() ? null : b.authors.get(0).toLowerCase(Locale.ROOT);
            case "title" -> b -> b.title == null ? null : b.title.toLowerCase(Locale.ROOT);
            case "reading_progress" -> b -> b.position == null ? null : d(b.position, "percentage");
            case "file_size" -> b -> b.file == null ? null : (long) b.file.length;
            default -> b -> b.addedAt + String.format("%012d", b.id);
        };
        found.sort(order(value, sort.endsWith("-desc")));
        return found;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Comparator<T> order(Function<T, Comparable<?>> value, boolean descending) {
        Comparator<Comparable> natural = descending ? Comparator.reverseOrder() : Comparator.naturalOrder();
        return Comparator.comparing(t -> (Comparable) value.apply(t), Comparator.nullsLast(natural));
    }

    private static boolean filtersBooks(JsonObject q) {
        return q.has("category_ids") || q.has("tags") || q.has("authors") || q.has("bookshelf_id") || q.has("list");
    }

    private Map<String, Object> bookJson(Req r, Book b) {
        Library lib = b.libraryId == null ? null : libraries.values().stream().filter(l -> l.id == b.libraryId).findFirst().orElse(null);
        boolean own = b.libraryId == null;
        Map<String, Object> source = lib == null ? map("book_id", b.id, "type", "user")
                : map("book_id", b.sourceId == null ? b.id : b.sourceId, "type", "library", "library", map("id", lib.id, "slug", lib.slug),
                        "borrow", b.sourceId == null ? null : map("title", lib.name));
        return map("id", b.id, "number", b.number, "title", b.title, "summary", b.summary, "language", b.language,
                "cover", b.cover == null ? null : map("url", r.base() + "/api/user/books/" + b.id + "/cover"),
                "categories", b.categories.stream().map(id -> map("id", id, "name", CATEGORIES[(int) (id - 1)])).collect(Collectors.toList()),
                "tags", b.tags, "authors", b.authors.stream().map(a -> map("name", a)).collect(Collectors.toList()),
                "series", b.series.entrySet().stream().map(e -> itemJson(series.get(e.getKey()), "index", e.getValue())).collect(Collectors.toList()),
                "lists", b.lists, "format", b.format, "type", b.type, "download_size", b.file == null ? null : (long) b.file.length,
                "last_read_at", b.lastReadAt, "expires_at", b.expiresAt, "updated_at", b.updatedAt, "added_at", b.addedAt,
                "permissions", map("update_metadata", own, "send_to_kindle", own, "export", true),
                "creation_token", b.creationToken, "reading_position", b.position,
                "bookshelves", b.shelves.stream().map(id -> itemJson(shelves.get(id))).collect(Collectors.toList()), "source", source);
    }

    private List<Map<String, Object>> categories(List<Book> from) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            long id = i + 1;
            long count = from.stream().filter(b -> b.categories.contains(id)).count();
            if (count > 0) out.add(map("books_count", count, "name", CATEGORIES[i], "id", id));
        }
        return out;
    }

    private static List<String> names(List<Book> from, Function<Book, List<String>> values, String query) {
        return from.stream().flatMap(b -> values.apply(b).stream()).distinct().filter(n -> query == null || contains(n, query))
                .sorted(String.CASE_INSENSITIVE_ORDER).collect(Collectors.toList());
    }

    // ---- bookshelves, series, presets, highlights ----

    private List<Item> mine(Map<Long, Item> items, User u) {
        return items.values().stream().filter(i -> i.owner == u.id).collect(Collectors.toList());
    }

    private Item item(Map<Long, Item> items, Long id, long owner) {
        Item item = id == null ? null : items.get(id);
        if (item == null || (owner >= 0 && item.owner != owner)) throw fail(404, "error", "Not found: " + id);
        return item;
    }

    /** Creates an item from the given keys of the request; a repeated creation_token returns the first. */
    private Item create(Map<Long, Item> items, User u, JsonObject q, String... keys) {
        String token = str(q, "creation_token");
        for (Item existing : mine(items, u)) if (token != null && token.equals(str(existing.data, "creation_token"))) return existing;
        Item item = new Item();
        item.id = seq++;
        item.owner = u.id;
        for (String key : keys) if (q.has(key)) item.data.add(key, q.get(key));
        item.data.addProperty("added_at", now());
        item.data.addProperty("updated_at", now());
        items.put(item.id, item);
        return item;
    }

    private static JsonObject itemJson(Item item, String... extra) {
        JsonObject o = item.data.deepCopy();
        o.addProperty("id", item.id);
        for (int i = 0; i + 1 < extra.length; i += 2) o.addProperty(extra[i], extra[i + 1]);
        return o;
    }

    private static List<JsonObject> json(List<Item> items) {
        return items.stream().map(BackendServer::itemJson).collect(Collectors.toList());
    }

    private JsonObject highlightJson(Req r, Item h) {
        JsonObject o = itemJson(h);
        o.addProperty("share_url", r.base() + "/shared/highlights/" + h.id);
        if (h.image != null) o.addProperty("quote_image_url", r.base() + "/api/user/highlights/" + h.id + "/image");
        o.add("book", GSON.toJsonTree(bookJson(r, book(l(h.data, "book_id")))));
        return o;
    }

    private static Comparator<Item> seriesOrder(String sort) {
        boolean byTitle = sort != null && sort.startsWith("title");
        return order((Item s) -> byTitle ? lower(str(s.data, "title")) : str(s.data, "added_at") + String.format("%012d", s.id),
                sort == null || sort.endsWith("-desc"));
    }

    private static Double seriesIndex(String index) {
        try {
            return Double.parseDouble(index);
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    // ---- libraries ----

    /** The library; with a user, one whose books that user may see (public, or a member). */
    private Library library(String slug, User u) {
        Library lib = libraries.get(slug);
        if (lib == null) throw fail(404, "error", "No such library.");
        if (u != null && !lib.type.equals("public") && !lib.members.contains(u.id)) throw fail(403, "error", "Only members see this library's books.");
        return lib;
    }

    private List<Book> libraryBooks(Library lib) {
        return books.values().stream().filter(b -> b.owner == 0 && Long.valueOf(lib.id).equals(b.libraryId)).collect(Collectors.toList());
    }

    private Book libraryBook(String id, User u) {
        Book b = books.get(Long.parseLong(id));
        if (b == null || b.owner != 0) throw fail(404, "error", "No such library book.");
        libraries.values().stream().filter(l -> l.id == b.libraryId).forEach(l -> library(l.slug, u));
        return b;
    }

    private String borrowRefusal(User u, Book source) {
        Library lib = libraries.values().stream().filter(l -> l.id == source.libraryId).findFirst().orElseThrow();
        if (!lib.members.contains(u.id)) return "Join " + lib.name + " to borrow its books.";
        boolean onLoan = own(u).stream().anyMatch(b -> Long.valueOf(source.id).equals(b.sourceId) && b.expiresAt.compareTo(now()) > 0);
        return onLoan ? "You have already borrowed this book." : null;
    }

    private Map<String, Object> libraryJson(Library lib, User u) {
        return map("id", lib.id, "slug", lib.slug, "name", lib.name, "joined", lib.members.contains(u.id),
                "can_join", lib.type.equals("public") && !lib.members.contains(u.id), "book_count", libraryBooks(lib).size(),
                "type", lib.type, "description", lib.description);
    }

    // ---- helpers ----

    private static String now() {
        return TIME.format(Instant.now());
    }

    private static Out file(Out out, byte[] data, String type, String fileName) {
        if (data == null) throw fail(404, "error", "No file.");
        out.bytes = data;
        out.type = type;
        if (fileName != null) out.headers.put("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        return out;
    }

    private static String mediaType(String format) {
        return "epub".equals(format) ? "application/epub+zip" : "pdf".equals(format) ? "application/pdf" : "application/octet-stream";
    }

    /** One page of the list by "page" and "per_page" (or "limit"), with the whole count in "total-count". */
    private static <T> List<T> page(Req r, JsonObject q, List<T> all) {
        r.out.headers.put("total-count", String.valueOf(all.size()));
        Long perPage = l(q, "per_page") != null ? l(q, "per_page") : l(q, "limit");
        if (perPage == null || perPage <= 0) return all;
        long from = ((l(q, "page") == null ? 1 : Math.max(1, l(q, "page"))) - 1) * perPage;
        return all.subList((int) Math.min(from, all.size()), (int) Math.min(from + perPage, all.size()));
    }

    private static JsonObject without(JsonObject q, String... keys) {
        JsonObject o = q.deepCopy();
        for (String key : keys) o.remove(key);
        return o;
    }

    private static void require(JsonObject q, String key) {
        if (str(q, key) == null || str(q, key).isBlank()) throw fail(422, key, List.of("can't be blank"));
    }

    private static ApiError fail(int status, Object... keyValues) {
        return new ApiError(status, map(keyValues));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** The search text of a request: "query", or "name" for tag and author searches. */
    private static String text(JsonObject q) {
        String text = str(q, "query") != null ? str(q, "query") : str(q, "name");
        return text == null || text.isBlank() ? null : text;
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /** True when no filter values are given, or when one of them is among the values. */
    private static <T> boolean anyOf(List<T> wanted, List<T> values) {
        return wanted.isEmpty() || !intersect(wanted, values).isEmpty();
    }

    private static <T> List<T> intersect(List<T> a, List<T> b) {
        return a.stream().filter(b::contains).collect(Collectors.toList());
    }

    private static String csv(String value) {
        return value == null ? "" : "\"" + value.replace("\"", "\"\"") + "\"";
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject parseJson(byte[] data) {
        JsonElement e = data.length == 0 ? null : JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) if (data[i + j] != find[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Long l(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    private static Double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    private static List<String> strs(JsonObject o, String key) {
        JsonElement e = o.get(key);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement v : (JsonArray) e) if (!v.isJsonNull()) out.add(v.getAsString());
        return out;
    }

    private static List<Long> longs(JsonObject o, String key) {
        return strs(o, key).stream().map(Long::parseLong).collect(Collectors.toList());
    }
}
