/*
 * Each request goes through serve. It reads the ticket header, the Content-Type and the whole
 * body, and merges the query and form fields into one map. It then tries the routes in the order
 * routes() added them, and the first whose method and whole path match runs its handler against
 * Store. A JsonElement answer is sent as JSON and a Raw as a file. A null answer, or no matching
 * route, gives 404 with a Store.fail body, and a RuntimeException gives 500. The static running
 * field is read and set by start and stop under the Backend.class lock, so only one server started
 * through start exists at a time.
 */
package com.torbelor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend (www.app-server.example) and image host
 * (www.imagehost.example): a small HTTP server over {@link Store}, serving every path of the
 * app's Retrofit interfaces plus the media the data names and the uploaded images. Both host
 * names point at 127.0.0.1 through stubs/hosts (-Djdk.net.hosts.file). Port 80 unless the
 * constructor or -Dbackend.port says otherwise.
 */
public final class Backend {
    /**
     * The server start() hands out. start is static synchronized and stop locks Backend.class, so
     * both use the same lock.
     */
    private static Backend running;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    /**
     * serve takes the first route whose method and full-path pattern match, so the order of the
     * on(...) calls decides which handler wins where two patterns overlap.
     */
    private final List<Route> routes = new ArrayList<>();

    private interface Handler {
        /**
         * Returns a JsonElement, a Raw, or null (which serve answers with 404); serve casts any
         * other answer to JsonElement.
         */
        Object handle(Request r, Matcher m) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    /** A file answer (media or upload). */
    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Request {
        final Map<String, String> params = new HashMap<>();
        /**
         * The raw "ticket" header, which handlers pass to Store.userOf or straight to the login
         * calls.
         */
        String ticket;
        String contentType;
        byte[] body;

        String get(String name) {
            return params.get(name);
        }

        /**
         * An absent or empty last_id gives null. A non-numeric one throws NumberFormatException,
         * which serve turns into a 500 answer.
         */
        Long lastId() {
            String v = params.get("last_id");
            return v == null || v.isEmpty() ? null : Long.valueOf(v);
        }
    }

    /**
     * HttpServer.create binds the socket here, but requests are only served after server.start(),
     * which start(int) calls.
     */
    public Backend(int port) throws IOException {
        // Listens where the hosts file points the app's server name (127.0.0.1 in stubs/hosts).
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("www.app-server.example"), port), 0);
        int bound = server.getAddress().getPort();
        String suffix = bound == 80 ? "/" : ":" + bound + "/";
        store = new Store("http://www.app-server.example" + suffix, "http://www.imagehost.example" + suffix);
        // Up to eight exchanges, and so eight Store calls, can run at once. The threads are
        // daemons, so they alone keep no JVM alive.
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // A single context for "/" sends every path to serve, which does its own routing.
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts the server on -Dbackend.port (default 80), or returns the one already running. */
    public static synchronized Backend start() throws IOException {
        return start(Integer.getInteger("backend.port", 80));
    }

    /**
     * Once a server runs, a later call returns it unchanged, even when it is asked for another
     * port.
     */
    public static synchronized Backend start(int port) throws IOException {
        if (running == null) {
            Backend backend = new Backend(port);
            backend.server.start();
            running = backend;
        }
        return running;
    }

    public void stop() {
        synchronized (Backend.class) {
            // stop(0) waits for no exchange in progress. running is cleared only when it is this
            // server, so the next start() builds a new one.
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Store getStore() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        // A first argument that is not a number makes parseInt throw before anything starts.
        Backend backend = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("Backend serving www.app-server.example and www.imagehost.example on port "
                + backend.getPort());
    }

    private void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    private static long id(Matcher m) {
        // Every route that calls id has (\d+) as its first capture group. Digits beyond the long
        // range, such as 20 nines, throw NumberFormatException and give 500.
        return Long.parseLong(m.group(1));
    }

    private void routes() {
        final Store s = store;
        // ITemplateService: picture (change-head) and paste templates, template center
        on("GET", "changehead/template", (r, m) -> s.pictureTemplates(r.lastId()));
        on("GET", "changehead/template/(\\d+)", (r, m) -> s.pictureTemplate(id(m)));
        // The second argument tells the two template kinds apart: 1 on the changehead path, 2 on
        // the paster path.
        on("POST", "changehead/template/(\\d+)/use_count/incr", (r, m) -> s.useTemplate(id(m), 1));
        on("POST", "paster/template/(\\d+)/use_count/incr", (r, m) -> s.useTemplate(id(m), 2));
        on("GET", "paster/template/(\\d+)", (r, m) -> s.pasteTemplate(id(m)));
        on("GET", "center/tab", (r, m) -> s.tabs());
        on("GET", "center/tab/(\\d+)/templates", (r, m) -> s.tabTemplates(id(m), r.lastId()));
        // ITemplateService: discover feed, detail, likes, favourites, comments
        on("GET", "center/template_new|center/template_found/v2", (r, m) -> s.discover(false, r.lastId()));
        on("GET", "center/template_recommend/v2", (r, m) -> s.discover(true, r.lastId()));
        on("GET", "center/template_recommend/favorite", (r, m) -> s.favorites(s.userOf(r.ticket), r.lastId()));
        on("GET", "center/template_recommend/(\\d+)", (r, m) -> s.discoverEntry(id(m)));
        on("GET", "center/template_recommend/(\\d+)/info", (r, m) -> s.info(id(m), s.userOf(r.ticket)));
        on("POST", "center/template_recommend/(\\d+)/like", (r, m) -> s.likeEntry(id(m), s.userOf(r.ticket)));
        on("POST", "center/template_recommend/(\\d+)/favorite",
                (r, m) -> s.favorite(id(m), s.userOf(r.ticket), true));
        on("POST", "center/template_recommend/(\\d+)/unfavorite",
                (r, m) -> s.favorite(id(m), s.userOf(r.ticket), false));
        on("GET", "center/template_recommend/(\\d+)/comment",
                (r, m) -> s.comments(id(m), s.userOf(r.ticket), r.lastId()));
        // A top-level comment passes the entry id with 0 in place of a parent comment. The answer
        // route below passes 0 and the comment id instead.
        on("POST", "center/template_recommend/(\\d+)/comment",
                (r, m) -> s.addComment(id(m), 0, s.userOf(r.ticket), r.get("text"), r.get("url")));
        on("GET", "center/template_recommend_comment/(\\d+)/answer",
                (r, m) -> s.answers(id(m), s.userOf(r.ticket), r.lastId()));
        on("POST", "center/template_recommend_comment/(\\d+)/answer",
                (r, m) -> s.addComment(0, id(m), s.userOf(r.ticket), r.get("text"), r.get("url")));
        // The group is non-capturing, so the id stays group 1 for both the comment and the answer
        // path.
        on("POST", "center/template_recommend_(?:comment|answer)/(\\d+)/like",
                (r, m) -> s.likeComment(id(m), s.userOf(r.ticket)));
        // IMessageService
        on("GET", "center/template_recommend_comment/comment_message",
                (r, m) -> s.messages("comment", s.userOf(r.ticket), r.lastId()));
        on("GET", "center/template_recommend_comment/like_message",
                (r, m) -> s.messages("like", s.userOf(r.ticket), r.lastId()));
        // LoginService
        on("POST", "sign_in", (r, m) -> s.signIn(r.get("device_id")));
        on("POST", "sign_in/sso", (r, m) -> s.ssoSignIn(r.ticket, r.get("pt"), r.get("pt_id")));
        on("POST", "logout", (r, m) -> s.logout(r.ticket));
        on("POST", "mobile", (r, m) -> s.sendCode(r.get("device_id"), r.get("mobile")));
        on("POST", "mobile/confirm", (r, m) -> s.confirmCode(r.ticket, r.get("device_id"), r.get("code")));
        on("POST", "user/sso_info",
                (r, m) -> s.ssoInfo(r.ticket, r.get("nick_name"), r.get("avatar"), r.get("gender")));
        on("POST", "user", (r, m) -> s.changeProfile(r.ticket, r.get("nick_name"), r.get("avatar")));
        on("POST", "bind_umeng", (r, m) -> s.bindPush(r.ticket, r.get("token")));
        // IPaymentApi, OnlineConfigApi
        on("GET", "payment/create_reward_order",
                (r, m) -> s.createOrder(r.get("total_amount"), r.get("payment"), r.get("template_id")));
        on("POST", "payment/reward_order_result", (r, m) -> s.rewardResult(r.get("result")));
        on("GET", "heartbeat", (r, m) -> s.onlineConfig());
        // IPasteService, IFacePasteService
        on("GET", "paster/paster_type", (r, m) -> s.pasterTypes());
        on("GET", "paster/paster_type/(\\d+)/paster", (r, m) -> s.pastersOfType(id(m)));
        on("GET", "paster/paster_type/pasters", (r, m) -> s.sections(false));
        on("GET", "paster/change_time|paster/face/change_time", (r, m) -> s.changeTime());
        on("POST", "paster/paster/(\\d+)/use_count/incr", (r, m) -> s.useSticker(id(m), false));
        on("GET", "paster/face", (r, m) -> s.faces());
        on("GET", "paster/faces", (r, m) -> s.sections(true));
        on("POST", "paster/face/(\\d+)/use_count/incr", (r, m) -> s.useSticker(id(m), true));
        // ITextService (hot texts)
        on("GET", "paster/hot_text", (r, m) -> s.hotTexts());
        // FileUploadService (image host) and the files
        on("POST", "storage/mobile/image/upload", (r, m) -> upload(r));
        // The one path segment is used both to look the file up and, in raw, to choose its content
        // type.
        on("GET", "uploads/([^/]+)", (r, m) -> raw(m.group(1), s.upload(m.group(1))));
        on("GET", "media/([^/]+)", (r, m) -> raw(m.group(1), s.media(m.group(1))));
    }

    private static Raw raw(String name, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // The type comes from the name's ending, so every name not ending in .gif or .jpg is sent
        // as PNG: "a.jpeg", for example, is sent as image/png.
        String type = name.endsWith(".gif") ? "image/gif" : name.endsWith(".jpg") ? "image/jpeg" : "image/png";
        return new Raw(type, bytes);
    }

    /** The multipart body's first part with a file name (the app sends the file twice as "image"). */
    private JsonObject upload(Request r) {
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            // This failure and "no image" are non-null answers, so serve sends them with status
            // 200.
            return Store.fail("multipart body expected");
        }
        // For "multipart/form-data; boundary=\"xyz\"; a=b", the text after "boundary=" loses its
        // quotes, is cut at the first ";" and trimmed, giving "--xyz".
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps each byte to exactly one char and back, so the image bytes come through
        // the split and getBytes unchanged.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String[] parts = body.split(Pattern.quote(boundary));
        for (String part : parts) {
            int headEnd = part.indexOf("\r\n\r\n");
            // The preamble before the first delimiter and the final "--" tail hold no blank line
            // ending a header, so they are skipped.
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            // Drops the CRLF that comes right before the next boundary delimiter, which belongs to
            // the delimiter and not to the file.
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            // Parts without a file name, such as plain form fields, are passed over.
            if (head.contains("filename=")) {
                return store.addUpload(bytes);
            }
        }
        return Store.fail("no image");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // The raw path keeps percent escapes encoded, so an upload or media name is looked up
            // as sent. Leading and trailing slashes are stripped because the route patterns have
            // none: "/sign_in/" becomes "sign_in".
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String method = exchange.getRequestMethod();
            Request request = new Request();
            request.ticket = exchange.getRequestHeaders().getFirst("ticket");
            request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            request.body = readAll(exchange.getRequestBody());
            // The query is parsed first and form fields second, so a form field overwrites a query
            // parameter of the same name.
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            if (request.contentType != null && request.contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(request.body, StandardCharsets.UTF_8), request.params);
            }
            Object answer = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                // HEAD requests run the matching GET handler in full; send then leaves out the
                // body.
                if ((route.method.equals(method) || "HEAD".equals(method) && "GET".equals(route.method)) && m.matches()) {
                    answer = route.handler.handle(request, m);
                    break;
                }
            }
            // No matching route and a handler that answers null (an unknown media or upload name,
            // for example) both give 404.
            int status = answer == null ? 404 : 200;
            if (answer == null) {
                answer = Store.fail("not found: " + method + " /" + path);
            }
            System.out.println("[backend] " + method + " /" + path + " -> " + status);
            if (answer instanceof Raw) {
                send(exchange, status, ((Raw) answer).type, ((Raw) answer).bytes);
            } else {
                send(exchange, status, "application/json; charset=utf-8",
                        ((JsonElement) answer).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Only RuntimeExceptions get a JSON 500 here. An IOException, from reading the body or
            // from send, leaves serve to HttpServer.
            send(exchange, 500, "application/json; charset=utf-8",
                    Store.fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        // A length of -1 tells HttpExchange that no body follows, as a HEAD answer requires.
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        // Closing the response body stream ends the exchange, even for HEAD, where nothing is
        // written.
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            // A pair with no '=' maps to "": "a&b=1" gives a="" and b="1". URLDecoder turns '+'
            // into a space, a malformed %-escape throws IllegalArgumentException (so the request
            // gets 500), and for a repeated name the last value wins.
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
