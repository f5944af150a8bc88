// Stand-in for the app's server (its *.example hosts, which can't be had here). It listens on
// the address the hosts file gives lms.example, port 443 (HTTPS, the test certificate), takes the form posts the app sends,
// decrypts them with the protocol's AES (its own copy of key and IV, from data.json), dispatches on
// `module` and answers from the tables in data.json (and data/*.json, whose modules and rows are added to it): get* (and a module marked "select") returns the rows that match the request's
// fields, put*/Del* store or delete what they are sent, login checks uname/pass. Replies go back
// encrypted in the envelope the app parses; plain requests get plain replies. Any other path is a
// file under stubs/server/files/.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    public static final Path HOME = Paths.get(System.getProperty("standin.home", "stubs/server"));
    private static StandInServer running;

    private final JsonObject data;
    private HttpsServer https;

    StandInServer(JsonObject data) {
        this.data = data;
    }

    /** Starts the stand-in once per JVM, from data.json, with the certificate of test.tls.dir. */
    public static synchronized StandInServer start() throws Exception {
        if (running != null) return running;
        JsonObject data = read(HOME.resolve("data.json"));
        if (Files.isDirectory(HOME.resolve("data"))) {
            try (Stream<Path> parts = Files.list(HOME.resolve("data"))) {
                for (Path part : (Iterable<Path>) parts.sorted()::iterator) {
                    JsonObject more = read(part);
                    for (Map.Entry<String, JsonElement> module : more.getAsJsonObject("modules").entrySet()) {
                        data.getAsJsonObject("modules").add(module.getKey(), module.getValue());
                    }
                    for (Map.Entry<String, JsonElement> rows : more.getAsJsonObject("tables").entrySet()) {
                        JsonObject tables = data.getAsJsonObject("tables");
                        if (!tables.has(rows.getKey())) tables.add(rows.getKey(), new JsonArray());
                        tables.getAsJsonArray(rows.getKey()).addAll(rows.getValue().getAsJsonArray());
                    }
                }
            }
        }
        StandInServer server = new StandInServer(data);
        char[] pass = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (FileInputStream in = new FileInputStream(System.getProperty("test.tls.dir", "target/tls") + "/server.p12")) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        InetAddress loopback = InetAddress.getByName("lms.example");
        server.https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.https.createContext("/", server::handle);
        server.https.start();
        running = server;
        return server;
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A table of data.json (as changed by put and Del calls), for checks. */
    public synchronized JsonArray table(String name) {
        JsonObject tables = data.getAsJsonObject("tables");
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = parseForm(body);
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) form.putAll(parseForm(query));
            if (!form.containsKey("module")) {
                serveFile(exchange);
                return;
            }
            boolean encrypted = decrypt(form.get("module")) != null;
            Map<String, String> request = new LinkedHashMap<>();
            for (Map.Entry<String, String> field : form.entrySet()) {
                String value = encrypted ? decrypt(field.getValue()) : field.getValue();
                request.put(field.getKey(), value == null ? field.getValue() : value);
            }
            String reply = new Gson().toJson(answer(request));
            send(exchange, 200, (encrypted ? encrypt(reply) : reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception | Error e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply envelope for one decrypted request. */
    synchronized JsonObject answer(Map<String, String> request) {
        String module = request.get("module");
        JsonObject message = new JsonObject();
        JsonObject payload = new JsonObject();
        JsonObject rule = data.getAsJsonObject("modules").getAsJsonObject(module);
        boolean success = true;
        if ("login".equals(module)) {
            JsonArray found = new JsonArray();
            for (JsonElement user : table("users")) {
                JsonObject row = user.getAsJsonObject();
                if (text(row, "user_name").equals(request.get("uname")) && text(row, "pass").equals(request.get("pass"))) {
                    JsonObject copy = row.deepCopy();
                    copy.remove("pass");
                    found.add(copy);
                }
            }
            success = found.size() > 0;
            if (success) payload.add("result", found);
            else message.addProperty("msg", "Invalid username or password");
        } else if (rule == null) {
            success = false;
            message.addProperty("msg", "Unknown module " + module);
        } else if (computed(module, rule, request, payload, message)) {
            // a reply computed from the request (see computed)
        } else if (module.startsWith("get") || rule.has("select")) {
            JsonObject criteria = criteria(request);
            payload.add("result", select(rule.get("table").getAsString(), criteria));
            if (rule.has("deleted")) payload.add("deleted", select(rule.get("deleted").getAsString(), criteria));
        } else if (rule.has("key")) {
            success = update(table(rule.get("table").getAsString()), rule.getAsJsonArray("key"), sentRows(request));
            if (success) payload.add("result", sentRows(request));
            else message.addProperty("msg", "No such record");
        } else {
            JsonArray rows = sentRows(request);
            JsonArray table = table(rule.get("table").getAsString());
            for (JsonElement row : rows) {
                if (module.startsWith("Del")) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement old : table) if (!matches(old.getAsJsonObject(), row.getAsJsonObject())) kept.add(old);
                    data.getAsJsonObject("tables").add(rule.get("table").getAsString(), kept);
                    table = kept;
                } else {
                    table.add(row);
                    if (rule.has("answers")) answerInto(rule, row.getAsJsonObject());
                }
            }
            payload.add("result", rows);
        }
        message.addProperty("success", String.valueOf(success));
        if (success) message.add("data", payload);
        JsonObject envelope = new JsonObject();
        envelope.add("message", message);
        return envelope;
    }

    /**
     * Replies that a server computes from the request: getBotAnswer answers `say` from the known
     * questions of its table (the first whose question the text holds) in `data.answer` and
     * `data.ask_id` (a new conversation id when "0" is sent); putAskQuestion stores each question
     * with a new ask_id, its author's name, author "Yes" for its asker and no answers yet; putNotify
     * marks the notifications whose ids it is sent (portal_id) as read; likes and
     * comments are counted and stored by likesAndComments. A module with "last_sync" also gets
     * `message.last_sync` (the time now) and is then answered as usual.
     */
    private boolean computed(String module, JsonObject rule, Map<String, String> request, JsonObject payload, JsonObject message) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        if (rule.has("last_sync")) message.addProperty("last_sync", now);
        if ("getBotAnswer".equals(module)) {
            String said = request.getOrDefault("say", "").toLowerCase().replaceAll("[^a-z0-9]+", " ").trim();
            String answer = "";
            for (JsonElement known : table(rule.get("table").getAsString())) {
                if (answer.isEmpty() && (" " + said + " ").contains(" " + text(known.getAsJsonObject(), "question") + " ")) {
                    answer = text(known.getAsJsonObject(), "answer");
                }
            }
            String askId = request.getOrDefault("ask_id", "0");
            JsonArray asked = table("bot_asked");
            JsonObject row = new JsonObject();
            row.addProperty("ask_id", "0".equals(askId) ? String.valueOf(1000 + asked.size() + 1) : askId);
            row.addProperty("userid", request.get("userid"));
            row.addProperty("say", request.get("say"));
            row.addProperty("answer", answer);
            asked.add(row);
            payload.addProperty("answer", answer);
            payload.addProperty("ask_id", text(row, "ask_id"));
            return true;
        }
        if (module.equals("getConLikeCmnt") || module.equals("getContentCmnt") || module.equals("putContentCmnt")) {
            payload.add("result", likesAndComments(module, request, now));
            return true;
        }
        if ("putNotify".equals(module)) {
            // Each sent portal_id is the id of a notification the app shows as read
            for (JsonElement read : sentRows(request)) {
                JsonObject byId = new JsonObject();
                byId.add("id", read.getAsJsonObject().get("portal_id"));
                for (JsonElement row : select(rule.get("table").getAsString(), byId)) row.getAsJsonObject().addProperty("read_status", "1");
            }
            payload.add("result", sentRows(request));
            return true;
        }
        if ("putAskQuestion".equals(module)) {
            JsonArray table = table(rule.get("table").getAsString());
            JsonArray stored = new JsonArray();
            for (JsonElement sent : sentRows(request)) {
                int last = 0;
                for (JsonElement old : table) last = Math.max(last, Integer.parseInt(text(old.getAsJsonObject(), "ask_id")));
                JsonObject row = sent.getAsJsonObject().deepCopy();
                String asker = text(row, "created_by");
                row.addProperty("ask_id", String.valueOf(last + 1));
                row.addProperty("userid", asker);
                row.addProperty("created_by", userName(asker, asker));
                row.addProperty("created_date", now);
                row.addProperty("author", "Yes");
                row.addProperty("answers", "0");
                row.addProperty("Anscount", "0");
                table.add(row);
                stored.add(row);
            }
            payload.add("result", stored);
            return true;
        }
        return false;
    }

    /**
     * A put whose rule names an "answers" table also writes each sent answer into the rows of that table with the
     * same "keys" (a learner's answers, as a later get returns them), marked as received ("RU").
     */
    private void answerInto(JsonObject rule, JsonObject sent) {
        JsonObject received = sent.deepCopy();
        received.addProperty("sync_mode", "RU");
        JsonArray rows = new JsonArray();
        rows.add(received);
        update(table(rule.get("answers").getAsString()), rule.getAsJsonArray("keys"), rows);
    }

    /** The name of the user with this userid, or otherwise when there is none. */
    private String userName(String userid, String otherwise) {
        for (JsonElement user : table("users")) {
            if (text(user.getAsJsonObject(), "userid").equals(userid)) return text(user.getAsJsonObject(), "name");
        }
        return otherwise;
    }

    /**
     * Likes and comments of one content (named by the first row of `data`), as a server keeps them:
     * getConLikeCmnt counts the likes (each user's last putContentLike), the caller's own and the
     * comments; getContentCmnt lists everyone's comments; putContentCmnt stores the comment with its
     * author, time and text in the fields the comment list shows (exp_name, exp_desc, exp_file_url).
     */
    private JsonArray likesAndComments(String module, Map<String, String> request, String now) {
        JsonObject sent = sentRows(request).get(0).getAsJsonObject();
        JsonObject content = new JsonObject();
        for (String field : new String[]{"dmode_id", "schedule_course_id", "course_id", "content_dm_id", "fileName"}) {
            content.add(field, sent.get(field));
        }
        JsonArray result = new JsonArray();
        if (module.equals("putContentCmnt")) {
            JsonObject comment = sent.deepCopy();
            String name = userName(asText(sent.get("user_id")), null);
            if (name != null) comment.addProperty("exp_name", name);
            comment.addProperty("exp_desc", now);
            comment.addProperty("exp_file_url", asText(sent.get("comment")));
            table("content_comments").add(comment);
            result.add(comment);
        } else if (module.equals("getContentCmnt")) {
            result = select("content_comments", content);
        } else {
            Map<String, String> likeByUser = new LinkedHashMap<>();
            for (JsonElement like : select("content_likes", content)) {
                likeByUser.put(text(like.getAsJsonObject(), "user_id"), text(like.getAsJsonObject(), "like_status"));
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("like_cnt", String.valueOf(likeByUser.values().stream().filter("1"::equals).count()));
            counts.addProperty("self_like", "1".equals(likeByUser.get(asText(sent.get("user_id")))) ? "1" : "0");
            counts.addProperty("cmnt_cnt", String.valueOf(select("content_comments", content).size()));
            result.add(counts);
        }
        return result;
    }

    /** The request's fields, and those of the first row of its `data`, as one set of criteria. */
    private static JsonObject criteria(Map<String, String> request) {
        JsonObject criteria = new JsonObject();
        for (Map.Entry<String, String> field : request.entrySet()) {
            if (!field.getKey().equals("module") && !field.getKey().equals("data")) {
                criteria.addProperty(field.getKey(), field.getValue());
            }
        }
        JsonArray sent = sentRows(request);
        if (sent.size() > 0) {
            for (Map.Entry<String, JsonElement> field : sent.get(0).getAsJsonObject().entrySet()) {
                criteria.add(field.getKey(), field.getValue());
            }
        }
        return criteria;
    }

    /** What a put sends: the rows of its `data` (one object or an array), each with the other fields. */
    private static JsonArray sentRows(Map<String, String> request) {
        JsonArray rows = new JsonArray();
        String sent = request.get("data");
        if (sent != null && !sent.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(sent);
            if (parsed.isJsonArray()) rows.addAll(parsed.getAsJsonArray());
            else if (parsed.isJsonObject()) rows.add(parsed);
        } else if (!request.get("module").startsWith("get")) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, String> field : request.entrySet()) {
                if (!field.getKey().equals("module")) row.addProperty(field.getKey(), field.getValue());
            }
            rows.add(row);
        }
        return rows;
    }

    private JsonArray select(String table, JsonObject criteria) {
        JsonArray result = new JsonArray();
        for (JsonElement row : table(table)) {
            if (matches(row.getAsJsonObject(), criteria)) result.add(row);
        }
        return result;
    }

    /** A row matches when every criterion that names one of its fields has the same value. */
    private static boolean matches(JsonObject row, JsonObject criteria) {
        for (Map.Entry<String, JsonElement> criterion : criteria.entrySet()) {
            if (row.has(criterion.getKey()) && !text(row, criterion.getKey()).equals(asText(criterion.getValue()))) {
                return false;
            }
        }
        return true;
    }

    /** Each sent row sets its fields on the stored rows with the same key (a put whose module names a key, and
     *  answerInto); false, a refusal, when a sent row has none. */
    private static boolean update(JsonArray table, JsonArray key, JsonArray rows) {
        for (JsonElement sent : rows) {
            JsonObject criteria = new JsonObject();
            for (JsonElement field : key) criteria.add(field.getAsString(), sent.getAsJsonObject().get(field.getAsString()));
            boolean found = false;
            for (JsonElement old : table) {
                if (matches(old.getAsJsonObject(), criteria)) {
                    found = true;
                    for (Map.Entry<String, JsonElement> field : sent.getAsJsonObject().entrySet()) old.getAsJsonObject().add(field.getKey(), field.getValue());
                }
            }
            if (!found) return false;
        }
        return true;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) ? asText(row.get(field)) : "";
    }

    private static String asText(JsonElement value) {
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        Path file = HOME.resolve("files").resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (file.startsWith(HOME.resolve("files")) && Files.isRegularFile(file)) {
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String encoded) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(data.get("aes_key").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(data.get("aes_iv").getAsString().getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public String encrypt(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** The plain text of an encrypted field, or null when the field is not the protocol's AES. */
    public String decrypt(String encrypted) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
