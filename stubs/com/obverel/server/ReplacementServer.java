// Stand-in for the app's server and the news site (neither can be had here): a small HTTP server on
// 127.0.0.1 answering the calls of the app's web-service classes with plain JSON, state in memory,
// seeded from stubs/server-seed.json. Every answer of /api is {"result", "message", "data"};
// the seed's place-group templates give every performance the same groups, with places made on first use.
package com.obverel.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class ReplacementServer {

    public static final int DEFAULT_PORT = 8765;
    private static final String SEED = "stubs/server-seed.json";
    private static ReplacementServer sInstance;

    private final ObjectMapper mMapper = new ObjectMapper();
    private final HttpServer mHttp;
    private final Random mRandom = new Random();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, byte[]> mPictures = new HashMap<>();
    private final String mBase;
    private ObjectNode mState;
    private int mNextId = 1000;

    /** Starts the server once per process (later calls return it) and returns it. */
    public static synchronized ReplacementServer start(int port) throws IOException {
        if (sInstance == null) {
            sInstance = new ReplacementServer(port);
        }
        return sInstance;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Replacement server on http://127.0.0.1:" + sInstance.mHttp.getAddress().getPort());
    }

    private ReplacementServer(int port) throws IOException {
        reset();
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mBase = "http://127.0.0.1:" + port;
        mHttp.createContext("/", this::handle);
        mHttp.start();
    }

    /** Back to the seed state. */
    public synchronized void reset() throws IOException {
        mState = (ObjectNode) mMapper.readTree(new File(SEED));
        mCodes.clear();
        mPictures.clear();
    }

    /** The validation code last "e-mailed" to this address, or null. */
    public synchronized String getValidationCode(String email) {
        return mCodes.get(email.toLowerCase());
    }

    /** A copy of one part of the state ("customers", "orders", "feedback", "comments"). */
    public synchronized JsonNode state(String key) {
        return mState.path(key).deepCopy();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] in = exchange.getRequestBody().readAllBytes();
        JsonNode body = in.length > 0 ? mMapper.readTree(in) : mMapper.createObjectNode();
        int status = 200;
        byte[] out;
        String type = "application/json";
        try {
            if (path[0].equals("pictures") && mPictures.containsKey(path[1])) {
                out = mPictures.get(path[1]);
                type = "image/jpeg";
            } else if (path[0].equals("images")) {
                out = image(Integer.parseInt(path[1].replace(".png", ""), 16));
                type = "image/png";
            } else if (path[0].equals("credits") || path[0].equals("pages") || path[0].equals("tickets")) {
                out = page(path).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            } else if (path[0].equals("wp-json")) {
                JsonNode posts = posts(query);
                status = posts == null ? 400 : 200;
                // A WordPress error body also carries message and data.status fields; this one
                // carries only the code.
                out = mMapper.writeValueAsBytes(posts == null
                        ? mMapper.createObjectNode().put("code", "rest_post_invalid_page_number") : posts);
            } else {
                out = mMapper.writeValueAsBytes(api(method, path, query, (ObjectNode) body));
            }
        } catch (RuntimeException e) {
            status = 404;
            out = mMapper.writeValueAsBytes(answer("DEFAULT_ERROR", "Unknown request", null));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The content's pictures: one solid colour each, named by its RGB hex. */
    private static byte[] image(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 160 * 100; i++) {
            image.setRGB(i % 160, i / 160, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private ObjectNode api(String method, String[] p, Map<String, String> q, ObjectNode body) {
        String route = method + " " + String.join("/", p).replaceAll("/[^/]*\\d[^/]*", "/#");
        switch (route) {
            case "POST api/customers/login": return login(body);
            case "POST api/customers": return register(body);
            case "POST api/customers/validate": return validate(body);
            case "POST api/customers/recover": return recover(body);
            case "POST api/customers/password": return changePassword(body);
            case "PUT api/customers/#": return updateCustomer(p[2], body);
            case "POST api/customers/#/picture": return picture(p[2], body);
            case "PUT api/customers/#/season": customer(p[2]).set("season", body); return ok(body);
            case "POST api/feedback": return insert("feedback", body);
            case "PUT api/feedback/#": return update("feedback", p[2], body);
            case "POST api/orders": return insert("orders", body);
            case "PUT api/orders/#": return update("orders", p[2], body);
            case "GET api/seasons": return ok(mState.get("seasons"));
            case "GET api/chats": return chats();
            case "GET api/chats/#/comments": return comments(p[2], q.get("customerId"));
            case "POST api/chats/#/comments": return comment(p[2], body);
            case "GET api/placegroups": return placeGroups(q.get("item") + "_" + q.get("date"));
            case "GET api/placegroups/#/places": return ok(places(p[2]));
            default: throw new IllegalArgumentException(route);
        }
    }

    // region Customers

    private ObjectNode login(ObjectNode body) {
        ObjectNode c = findCustomer(body.path("email").asText());
        if (c == null || !c.path("password").asText().equals(body.path("password").asText())) {
            return answer("DEFAULT_ERROR", "Wrong e-mail or password.", null);
        }
        if (!c.path("enabled").asBoolean(true)) {
            return answer("USER_NOT_ENABLED", "This account has been disabled.", null);
        }
        if (!c.path("validated").asBoolean()) {
            sendCode(c.path("email").asText());
            return answer("USER_NOT_VALIDATED", "Enter the validation code we sent to your e-mail.", null);
        }
        return ok(visible(c));
    }

    private ObjectNode register(ObjectNode body) {
        String email = body.path("email").asText();
        if (email.isEmpty() || findCustomer(email) != null) {
            return answer("DEFAULT_ERROR", email.isEmpty() ? "The e-mail is missing." : "This e-mail is already registered.", null);
        }
        ObjectNode c = body.deepCopy();
        c.put("id", mNextId++).put("validated", false).put("enabled", true);
        ((ArrayNode) mState.get("customers")).add(c);
        sendCode(email);
        return answer("OK", "We sent a validation code to " + email + ".", visible(c));
    }

    private ObjectNode validate(ObjectNode body) {
        ObjectNode c = findCustomer(body.path("email").asText());
        if (c == null || !checkCode(c, body)) {
            return answer("DEFAULT_ERROR", "The validation code is not valid.", null);
        }
        c.put("validated", true);
        return ok(visible(c));
    }

    private ObjectNode recover(ObjectNode body) {
        ObjectNode c = findCustomer(body.path("email").asText());
        if (c == null) {
            return answer("DEFAULT_ERROR", "There is no account with this e-mail.", null);
        }
        sendCode(c.path("email").asText());
        return answer("OK", "We sent a validation code to " + c.path("email").asText() + ".", null);
    }

    private ObjectNode changePassword(ObjectNode body) {
        ObjectNode c = findCustomer(body.path("email").asText());
        if (c == null || !checkCode(c, body)) {
            return answer("DEFAULT_ERROR", "The validation code is not valid.", null);
        }
        c.put("password", body.path("password").asText()).put("validated", true);
        return answer("OK", "Your password has been changed.", null);
    }

    private ObjectNode updateCustomer(String id, ObjectNode body) {
        ObjectNode c = customer(id);
        body.remove("password");
        body.remove("id");
        c.setAll(body);
        return ok(visible(c));
    }

    private ObjectNode picture(String id, ObjectNode body) {
        ObjectNode c = customer(id);
        String name = id + "-" + (mNextId++) + ".jpg";
        mPictures.put(name, Base64.getDecoder().decode(body.path("picture").asText()));
        c.put("pictureUrl", mBase + "/pictures/" + name);
        return ok(visible(c));
    }

    private ObjectNode findCustomer(String email) {
        for (JsonNode c : mState.get("customers")) {
            if (c.path("email").asText().equalsIgnoreCase(email)) {
                return (ObjectNode) c;
            }
        }
        return null;
    }

    private ObjectNode customer(String id) {
        return (ObjectNode) find(mState.get("customers"), "id", id);
    }

    private void sendCode(String email) {
        String code = String.valueOf(100000 + mRandom.nextInt(900000));
        mCodes.put(email.toLowerCase(), code);
        System.out.println("[replacement server] validation code for " + email + ": " + code);
    }

    private boolean checkCode(ObjectNode c, ObjectNode body) {
        String code = mCodes.get(c.path("email").asText().toLowerCase());
        boolean valid = code != null && code.equals(body.path("validationCode").asText());
        if (valid) {
            mCodes.remove(c.path("email").asText().toLowerCase());
        }
        return valid;
    }

    private ObjectNode visible(ObjectNode c) {
        ObjectNode copy = c.deepCopy();
        copy.remove("password");
        copy.remove("season");
        return copy;
    }

    // endregion

    // region Feedback and orders

    private ObjectNode insert(String list, ObjectNode body) {
        ObjectNode row = body.deepCopy().put("id", mNextId++);
        mState.withArray(list).add(row);
        return ok(row);
    }

    private ObjectNode update(String list, String id, ObjectNode body) {
        JsonNode row = find(mState.withArray(list), "id", id);
        if (row == null) {
            return answer("DEFAULT_ERROR", "Unknown " + list + " id " + id + ".", null);
        }
        ((ObjectNode) row).setAll(body);
        return ok(row);
    }

    // endregion

    // region Chat

    private ObjectNode chats() {
        ArrayNode result = mMapper.createArrayNode();
        for (JsonNode chat : mState.get("chats")) {
            result.add(((ObjectNode) chat.deepCopy()).put("commentCount",
                    mState.with("comments").withArray(chat.path("socialId").asText()).size()));
        }
        return ok(result);
    }

    private ObjectNode comments(String socialId, String customerId) {
        ArrayNode result = mMapper.createArrayNode();
        for (JsonNode comment : mState.with("comments").withArray(socialId)) {
            result.add(((ObjectNode) comment.deepCopy()).put("mine",
                    customerId != null && comment.path("customerId").asText().equals(customerId)));
        }
        return ok(result);
    }

    private ObjectNode comment(String socialId, ObjectNode body) {
        ObjectNode comment = mMapper.createObjectNode().put("id", String.valueOf(mNextId++))
                .put("socialId", socialId).put("date", System.currentTimeMillis());
        comment.set("customerId", body.get("customerId"));
        comment.set("author", body.get("author"));
        comment.set("authorImageUrl", body.get("authorImageUrl"));
        if (body.hasNonNull("picture")) {
            String name = "chat-" + comment.get("id").asText() + ".jpg";
            mPictures.put(name, Base64.getDecoder().decode(body.get("picture").asText()));
            comment.put("imageUrl", mBase + "/pictures/" + name);
        } else {
            comment.put("text", body.path("text").asText());
        }
        mState.with("comments").withArray(socialId).add(comment);
        return comments(socialId, body.path("customerId").asText());
    }

    // endregion

    // region Place groups, places and bookings

    /** Place groups of one performance ("itemPk_dateMillis"), made from the templates. */
    private ObjectNode placeGroups(String performance) {
        ArrayNode result = mMapper.createArrayNode();
        for (JsonNode template : mState.get("placeGroupTemplates")) {
            String id = performance + "-" + template.get("id").asText();
            int available = 0;
            for (JsonNode place : places(id)) {
                available += place.get("status").asText().equals("1") ? 1 : 0;
            }
            ObjectNode group = ((ObjectNode) template.deepCopy()).put("id", id).put("available", available)
                    .put("date", Long.parseLong(performance.substring(performance.indexOf('_') + 1)));
            group.remove("taken");
            result.add(group);
        }
        return ok(result);
    }

    /** Places of a place group "itemPk_date-templateId", made from its template on first use. */
    private ArrayNode places(String groupId) {
        ObjectNode all = mState.with("places");
        if (!all.has(groupId)) {
            JsonNode t = find(mState.get("placeGroupTemplates"), "id", groupId.substring(groupId.indexOf('-') + 1));
            ArrayNode places = all.putArray(groupId);
            int rows = t.path("rows").asInt(1);
            int perRow = t.path("seatsPerRow").asInt(t.path("capacity").asInt());
            for (int r = 0; r < rows; r++) {
                for (int n = 1; n <= perRow; n++) {
                    String row = String.valueOf((char) ('A' + r));
                    boolean numbered = t.get("numbered").asBoolean();
                    boolean taken = t.path("taken").toString().contains("\"" + row + n + "\"");
                    places.addObject().put("id", groupId + "-" + row + n)
                            .put("name", numbered ? "Row " + row + ", seat " + n : t.get("name").asText() + " " + n)
                            .put("status", taken ? "0" : "1").put("price", t.get("price").asDouble());
                }
            }
        }
        return (ArrayNode) all.get(groupId);
    }

    // endregion

    /** Web pages the content links to: /credits, /pages/{name}.html, and the ticket shop /tickets/{show} → /tickets/complete. */
    private String page(String[] p) {
        String name = p.length > 1 ? p[1].replace(".html", "").replace('-', ' ') : "";
        String body = p[0].equals("credits") ? "<h2>Credits</h2><p>Built on the juice framework.</p>"
                : p[0].equals("pages") ? "<h2>" + name + "</h2><p>Page " + name + " of the venue.</p>"
                : name.equals("complete") ? "<h2>Order completed</h2><p>Thank you! Your tickets are on their way.</p>"
                : "<h2>Buy tickets</h2><p>Tickets: " + name + "</p><p><a href='/tickets/complete'>Pay and complete the order</a></p>";
        return "<html><head><meta name='viewport' content='width=device-width'></head>"
                + "<body style='font-family:sans-serif'>" + body + "</body></html>";
    }

    /** WordPress REST shape: /wp-json/wp/v2/posts?page=&per_page=; null for a page past the end. */
    private JsonNode posts(Map<String, String> q) {
        JsonNode all = mState.get("posts");
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        if ((page - 1) * perPage >= all.size() && page > 1) {
            return null;
        }
        ArrayNode result = mMapper.createArrayNode();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private static JsonNode find(JsonNode list, String field, String value) {
        for (JsonNode node : list) {
            if (node.path(field).asText().equals(value)) {
                return node;
            }
        }
        return null;
    }

    private ObjectNode ok(JsonNode data) {
        return answer("OK", "", data);
    }

    private ObjectNode answer(String result, String message, JsonNode data) {
        ObjectNode answer = mMapper.createObjectNode().put("result", result).put("message", message);
        answer.set("data", data);
        return answer;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
