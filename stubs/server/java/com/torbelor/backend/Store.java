/*
 * An in-memory backend whose constructor first rewrites every "media/" string in the seed data
 * into a URL under base, then makes a placeholder picture for each such name: a solid PNG, or a
 * three-frame GIF for .gif names. The size and colour come from the data's media table, or default
 * to 120 by 120 with a hue taken from the name's hash, and the bytes are kept in a static cache
 * shared by all stores. Each device id gets one ticket and its own anonymous user. SSO sign-in
 * switches which user the device currently stands for, and logout switches it back, so every
 * ticketed call resolves its viewer through userOf. Likes and answers on comments add messages for
 * the comment's author, and unliking removes the like message again. Every public instance method
 * locks the store, so one instance can serve concurrent requests.
 */
package com.torbelor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Replacement for the app's backend data: an in-memory store seeded from data.json (beside this
 * class), answering in the JSON shapes the app's Gson adapters read ("rt" is the success flag).
 * Every method returns the whole response object, or null for an unknown id (the server answers
 * 404 then). Lists are paged by last_id: a page holds the items after the one whose key is last_id.
 */
public class Store {
    static final int PAGE = 10;
    /** The pictures data.json names, each made once: they are the same for every store. */
    private static final Map<String, byte[]> made = new HashMap<>();

    private final String base;
    private final String imageBase;
    private final Random random = new Random();
    private final long changeTime = System.currentTimeMillis() / 1000;

    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Long, JsonObject> users = new HashMap<>();
    private final Map<Long, JsonObject> templates = new LinkedHashMap<>();
    private final Map<Long, JsonObject> tabs = new LinkedHashMap<>();
    private final List<Entry> discover = new ArrayList<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final JsonArray pasterTypes;
    private final JsonArray faceTypes;
    private final Map<Long, JsonObject> pasters = new LinkedHashMap<>();
    private final Map<Long, JsonObject> faces = new LinkedHashMap<>();
    private final Map<Long, Integer> stickerUse = new HashMap<>();
    private final JsonArray hotTexts;
    private final JsonObject onlineConfig;

    private final Map<String, String> ticketDevice = new HashMap<>();
    private final Map<String, String> deviceTicket = new HashMap<>();
    private final Map<String, Long> deviceUser = new HashMap<>();
    private final Map<String, Long> deviceCurrent = new HashMap<>();
    private final Map<String, Long> ssoUsers = new HashMap<>();
    private final Set<Long> profiled = new TreeSet<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<Long, String> pushTokens = new HashMap<>();
    private final List<String> orders = new ArrayList<>();
    private long nextUser = 1000;
    private long nextComment = 1;
    private long nextMsg = 1;
    private long nextUpload = 1;

    /** A discover (recommend) entry: a template shown in the feed, with its likes and favourites. */
    private static class Entry {
        long rid;
        long tid;
        long author;
        boolean recommended;
        final Set<Long> likes = new LinkedHashSet<>();
        final Map<Long, Long> favorites = new LinkedHashMap<>();
    }

    /** A comment on an entry (parent 0) or an answer to a comment. */
    private static class Comment {
        long id;
        long rid;
        long parent;
        long user;
        long time;
        String text;
        String image;
        final Set<Long> likes = new LinkedHashSet<>();
    }

    /** A message to one user (to 0: to everyone): an answer ("comment") or a like ("like"). */
    private static class Msg {
        long id;
        String kind;
        long to;
        long user;
        long time;
        String text;
        String image;
        long rid;
        long comment;
        long source;
    }

    public Store(String base, String imageBase) {
        this.base = base;
        this.imageBase = imageBase;
        JsonObject data;
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("data.json", e);
        }
        JsonObject sizes = data.remove("media").getAsJsonObject();
        Set<String> names = new TreeSet<>();
        expand(data, names);

        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("mobile", "");
            users.put(u.get("id").getAsLong(), u);
        }
        for (JsonElement e : data.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            long id = t.get("id").getAsLong();
            boolean gif = t.has("url") && t.get("url").getAsString().endsWith(".gif");
            JsonObject cover = new JsonObject();
            cover.add("width", t.get("width"));
            cover.add("height", t.get("height"));
            cover.addProperty("origin_pic", url("media/cover" + id + ".png", names));
            cover.addProperty("effect_pic", url("media/cover" + id + "_fx" + (gif ? ".gif" : ".png"), names));
            t.add("cover", cover);
            templates.put(id, t);
        }
        for (JsonElement e : data.getAsJsonArray("tabs")) {
            tabs.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("discover")) {
            JsonObject o = e.getAsJsonObject();
            Entry d = new Entry();
            d.rid = o.get("recommend_id").getAsLong();
            d.tid = o.get("id").getAsLong();
            d.author = o.get("author").getAsLong();
            d.recommended = o.get("recommended").getAsBoolean();
            discover.add(0, d);
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = o.get("id").getAsLong();
            c.rid = o.get("recommend_id").getAsLong();
            c.parent = o.get("parent").getAsLong();
            c.user = o.get("user").getAsLong();
            c.time = o.get("time").getAsLong();
            c.text = str(o, "text");
            c.image = str(o, "image");
            for (JsonElement l : o.getAsJsonArray("likes")) {
                c.likes.add(l.getAsLong());
            }
            comments.put(c.id, c);
            nextComment = Math.max(nextComment, c.id + 1);
        }
        for (JsonElement e : data.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = comments.get(o.get("comment").getAsLong());
            Msg m = new Msg();
            m.id = o.get("id").getAsLong();
            m.kind = o.get("kind").getAsString();
            m.user = o.get("user").getAsLong();
            m.time = o.get("time").getAsLong();
            m.rid = c.rid;
            if ("like".equals(m.kind)) {
                m.text = c.text;
                m.image = c.image;
                m.comment = c.parent;
                m.source = c.id;
            } else {
                m.text = str(o, "text");
                m.image = str(o, "image");
                m.comment = c.id;
            }
            messages.add(m);
            nextMsg = Math.max(nextMsg, m.id + 1);
        }
        pasterTypes = data.getAsJsonArray("paster_types");
        faceTypes = data.getAsJsonArray("face_types");
        index(pasterTypes, "pasters", pasters);
        index(faceTypes, "faces", faces);
        hotTexts = data.getAsJsonArray("hot_texts");
        onlineConfig = data.getAsJsonObject("online_config");

        url("media/avatar_default.png", names);
        for (String name : names) {
            JsonArray spec = sizes.has(name) ? sizes.getAsJsonArray(name) : null;
            int w = spec != null ? spec.get(0).getAsInt() : 120;
            int h = spec != null ? spec.get(1).getAsInt() : 120;
            Color color = spec != null ? Color.decode(spec.get(2).getAsString())
                    : Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            synchronized (made) {
                media.put(name, made.computeIfAbsent(name,
                        n -> n.endsWith(".gif") ? gif(w, h, color) : png(w, h, color)));
            }
        }
    }

    // ---- media and uploads

    /** Rewrites every "media/NAME" string under e to its full URL, collecting the names. */
    private void expand(JsonElement e, Set<String> names) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    f.setValue(new JsonPrimitive(url(v.getAsString(), names)));
                } else {
                    expand(v, names);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    a.set(i, new JsonPrimitive(url(v.getAsString(), names)));
                } else {
                    expand(v, names);
                }
            }
        }
    }

    private String url(String s, Set<String> names) {
        if (!s.startsWith("media/")) {
            return s;
        }
        names.add(s.substring(6));
        return base + s;
    }

    private static byte[] png(int w, int h, Color color) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(fill(w, h, color), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A looping GIF of 3 frames (the colour, then lighter, then darker), 200 ms each. */
    private static byte[] gif(int w, int h, Color color) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
            ImageOutputStream ios = ImageIO.createImageOutputStream(out);
            writer.setOutput(ios);
            writer.prepareWriteSequence(null);
            Color[] frames = {color, color.brighter(), color.darker()};
            for (int i = 0; i < frames.length; i++) {
                BufferedImage frame = fill(w, h, frames[i]);
                ImageWriteParam param = writer.getDefaultWriteParam();
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(frame), param);
                String format = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
                IIOMetadataNode control = child(root, "GraphicControlExtension");
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                control.setAttribute("delayTime", "20");
                control.setAttribute("transparentColorIndex", "0");
                if (i == 0) {
                    IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                    loop.setAttribute("applicationID", "NETSCAPE");
                    loop.setAttribute("authenticationCode", "2.0");
                    loop.setUserObject(new byte[]{1, 0, 0});
                    child(root, "ApplicationExtensions").appendChild(loop);
                }
                meta.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, meta), param);
            }
            writer.endWriteSequence();
            ios.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BufferedImage fill(int w, int h, Color color) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        return image;
    }

    private static IIOMetadataNode child(IIOMetadataNode root, String name) {
        for (int i = 0; i < root.getLength(); i++) {
            if (root.item(i).getNodeName().equals(name)) {
                return (IIOMetadataNode) root.item(i);
            }
        }
        IIOMetadataNode node = new IIOMetadataNode(name);
        root.appendChild(node);
        return node;
    }

    public synchronized byte[] media(String name) {
        return media.get(name);
    }

    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** Stores an uploaded image and answers its full_url and file_path (the key the app posts back). */
    public synchronized JsonObject addUpload(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return fail("no image");
        }
        String ext = bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' ? ".gif"
                : bytes[0] == (byte) 0xFF ? ".jpg" : ".png";
        String name = "u" + nextUpload++ + ext;
        uploads.put(name, bytes);
        JsonObject r = ok();
        r.addProperty("full_url", imageBase + "uploads/" + name);
        r.addProperty("file_path", "uploads/" + name);
        return r;
    }

    /** A picture value the app posts: a full URL, an upload's file_path or its last path segment. */
    private String resolve(String v) {
        if (v == null || v.isEmpty() || v.startsWith("http")) {
            return v == null || v.isEmpty() ? null : v;
        }
        String key = v.substring(v.lastIndexOf('/') + 1);
        return uploads.containsKey(key) ? imageBase + "uploads/" + key : v;
    }

    // ---- accounts

    private long newUser(String name) {
        long id = nextUser++;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("name", name + " " + id);
        u.addProperty("avatar", base + "media/avatar_default.png");
        u.addProperty("gender", 0);
        u.addProperty("mobile", "");
        users.put(id, u);
        return id;
    }

    private void ensureDevice(String device) {
        if (!deviceTicket.containsKey(device)) {
            long id = newUser("User");
            String ticket = UUID.randomUUID().toString().replace("-", "");
            deviceTicket.put(device, ticket);
            ticketDevice.put(ticket, device);
            deviceUser.put(device, id);
            deviceCurrent.put(device, id);
        }
    }

    /** The user a ticket stands for now, or null for no or an unknown ticket. */
    public synchronized Long userOf(String ticket) {
        String device = ticket == null ? null : ticketDevice.get(ticket);
        return device == null ? null : deviceCurrent.get(device);
    }

    /**
     * POST sign_in: one ticket per device id, for the device's own (anonymous) user. The app's
     * LoginResponse reads getTicket() from "message" and getErrorMessage() from "ticket", so both
     * keys carry the ticket (or, on failure, the error).
     */
    public synchronized JsonObject signIn(String deviceId) {
        JsonObject r = new JsonObject();
        boolean valid = deviceId != null && !deviceId.isEmpty();
        if (valid) {
            ensureDevice(deviceId);
        }
        String value = valid ? deviceTicket.get(deviceId) : "device_id required";
        r.addProperty("rt", valid);
        r.addProperty("message", value);
        r.addProperty("ticket", value);
        return r;
    }

    /** POST sign_in/sso: the ticket's device now acts as the account of (pt, pt_id). */
    public synchronized JsonObject ssoSignIn(String ticket, String pt, String ptId) {
        if (ptId == null || ptId.isEmpty()) {
            JsonObject r = fail("pt_id required");
            for (String k : new String[]{"ticket", "nick_name", "avatar", "mobile"}) {
                r.addProperty(k, "");
            }
            return r;
        }
        String device = ticket == null ? null : ticketDevice.get(ticket);
        if (device == null) {
            device = "sso-" + pt + "-" + ptId;
            ensureDevice(device);
        }
        Long id = ssoUsers.get(pt + ":" + ptId);
        if (id == null) {
            id = newUser("User");
            ssoUsers.put(pt + ":" + ptId, id);
        }
        deviceCurrent.put(device, id);
        JsonObject u = users.get(id);
        JsonObject r = ok();
        r.addProperty("ticket", deviceTicket.get(device));
        r.addProperty("new_user", !profiled.contains(id));
        r.addProperty("id", id);
        r.add("nick_name", u.get("name"));
        r.add("avatar", u.get("avatar"));
        r.add("gender", u.get("gender"));
        r.add("mobile", u.get("mobile"));
        return r;
    }

    /** POST user/sso_info: the profile read from the sign-in platform (avatar is an upload key). */
    public synchronized JsonObject ssoInfo(String ticket, String name, String avatar, String gender) {
        Long id = userOf(ticket);
        if (id == null) {
            return fail("not signed in");
        }
        updateUser(id, name, avatar);
        if (gender != null && gender.matches("-?\\d+")) {
            users.get(id).addProperty("gender", Integer.parseInt(gender));
        }
        profiled.add(id);
        return ok();
    }

    /** POST user: nickname and avatar URL. */
    public synchronized JsonObject changeProfile(String ticket, String name, String avatar) {
        Long id = userOf(ticket);
        if (id == null) {
            return fail("not signed in");
        }
        updateUser(id, name, avatar);
        return ok();
    }

    private void updateUser(long id, String name, String avatar) {
        JsonObject u = users.get(id);
        if (name != null && !name.isEmpty()) {
            u.addProperty("name", name);
        }
        if (resolve(avatar) != null) {
            u.addProperty("avatar", resolve(avatar));
        }
    }

    /** POST logout: the ticket's device goes back to its own anonymous user. */
    public synchronized JsonObject logout(String ticket) {
        String device = ticket == null ? null : ticketDevice.get(ticket);
        if (device == null) {
            return fail("not signed in");
        }
        deviceCurrent.put(device, deviceUser.get(device));
        return ok();
    }

    /** POST mobile: makes a code for the number and prints it (there is no SMS here). */
    public synchronized JsonObject sendCode(String deviceId, String mobile) {
        if (mobile == null || !mobile.matches("\\+?\\d{5,15}")) {
            return fail("invalid mobile number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(deviceId, new String[]{mobile, code});
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok();
    }

    /** The code last made for a number, or null. */
    public synchronized String smsCode(String mobile) {
        for (String[] pending : smsCodes.values()) {
            if (pending[0].equals(mobile)) {
                return pending[1];
            }
        }
        return null;
    }

    /** POST mobile/confirm: binds the number to the user when the code is the one made for it. */
    public synchronized JsonObject confirmCode(String ticket, String deviceId, String code) {
        String[] pending = smsCodes.get(deviceId);
        if (pending == null || !pending[1].equals(code)) {
            return fail("wrong validate code");
        }
        smsCodes.remove(deviceId);
        Long id = userOf(ticket);
        if (id == null) {
            id = deviceCurrent.get(deviceId);
        }
        if (id != null) {
            users.get(id).addProperty("mobile", pending[0]);
        }
        JsonObject r = ok();
        r.addProperty("mobile", pending[0]);
        return r;
    }

    public synchronized JsonObject bindPush(String ticket, String token) {
        Long id = userOf(ticket);
        if (id == null) {
            return fail("not signed in");
        }
        pushTokens.put(id, token);
        return ok();
    }

    // ---- templates

    private JsonObject template(JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("url", t.get("url"));
        o.add("items", t.get("items"));
        return o;
    }

    private List<JsonObject> ofType(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : templates.values()) {
            if (t.get("type").getAsInt() == type) {
                list.add(t);
            }
        }
        return list;
    }

    private JsonObject withType(long id, int type) {
        JsonObject t = templates.get(id);
        return t != null && t.get("type").getAsInt() == type ? t : null;
    }

    /** GET changehead/template: picture templates with their thumbs. */
    public synchronized JsonObject pictureTemplates(Long lastId) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject t : ofType(1)) {
            JsonObject o = new JsonObject();
            o.add("thumb", t.get("thumb"));
            o.add("template", template(t));
            list.add(o);
        }
        return page(ok(), "templates", list, "template.id", lastId);
    }

    /** GET changehead/template/{id} */
    public synchronized JsonObject pictureTemplate(long id) {
        JsonObject t = withType(id, 1);
        if (t == null) {
            return null;
        }
        JsonObject r = ok();
        r.add("thumb", t.get("thumb"));
        r.add("template", template(t));
        return r;
    }

    /** POST changehead|paster/template/{id}/use_count/incr */
    public synchronized JsonObject useTemplate(long id, int type) {
        JsonObject t = withType(id, type);
        if (t == null) {
            return null;
        }
        t.addProperty("use_times", t.get("use_times").getAsInt() + 1);
        return ok();
    }

    /** GET paster/template/{id} */
    public synchronized JsonObject pasteTemplate(long id) {
        JsonObject t = withType(id, 2);
        if (t == null) {
            return null;
        }
        JsonObject r = ok();
        JsonArray items = new JsonArray();
        for (JsonElement p : t.getAsJsonArray("pasters")) {
            items.add(pasters.get(p.getAsLong()));
        }
        r.add("pasters", items);
        r.add("color", t.get("color"));
        r.add("word", t.get("word"));
        r.add("border_color", t.get("border_color"));
        return r;
    }

    /** GET center/tab */
    public synchronized JsonObject tabs() {
        JsonArray list = new JsonArray();
        for (JsonObject tab : tabs.values()) {
            JsonObject o = new JsonObject();
            o.add("id", tab.get("id"));
            o.add("name", tab.get("name"));
            list.add(o);
        }
        JsonObject r = ok();
        r.add("tabs", list);
        return r;
    }

    /** GET center/tab/{tabId}/templates: the tab's templates of every type. */
    public synchronized JsonObject tabTemplates(long tabId, Long lastId) {
        JsonObject tab = tabs.get(tabId);
        if (tab == null) {
            return null;
        }
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement id : tab.getAsJsonArray("templates")) {
            JsonObject t = templates.get(id.getAsLong());
            JsonObject o = new JsonObject();
            for (String k : new String[]{"type", "id", "use_times", "thumb", "width", "height"}) {
                o.add(k, t.get(k));
            }
            list.add(o);
        }
        return page(ok(), "templates", list, "id", lastId);
    }

    // ---- discover, favourites, likes

    private Entry entry(long rid) {
        for (Entry d : discover) {
            if (d.rid == rid) {
                return d;
            }
        }
        return null;
    }

    private JsonObject discoverJson(Entry d) {
        JsonObject t = templates.get(d.tid);
        JsonObject author = users.get(d.author);
        JsonObject o = new JsonObject();
        o.add("use_times", t.get("use_times"));
        o.addProperty("recommend_id", d.rid);
        o.addProperty("id", d.tid);
        o.add("type", t.get("type"));
        o.add("author_name", author.get("name"));
        o.add("author_avatar", author.get("avatar"));
        o.add("cover", t.get("cover"));
        return o;
    }

    private JsonObject discoverPage(List<Entry> entries, Long lastId) {
        List<JsonElement> list = new ArrayList<>();
        for (Entry d : entries) {
            list.add(discoverJson(d));
        }
        return page(ok(), "templates", list, "recommend_id", lastId);
    }

    /** GET center/template_new, center/template_found/v2 (newest first) or template_recommend/v2. */
    public synchronized JsonObject discover(boolean recommendedOnly, Long lastId) {
        List<Entry> list = new ArrayList<>();
        for (Entry d : discover) {
            if (d.recommended || !recommendedOnly) {
                list.add(d);
            }
        }
        return discoverPage(list, lastId);
    }

    /** GET center/template_recommend/{rid}: the bare entry, without rt. */
    public synchronized JsonObject discoverEntry(long rid) {
        Entry d = entry(rid);
        return d == null ? null : discoverJson(d);
    }

    /** GET center/template_recommend/{rid}/info */
    public synchronized JsonObject info(long rid, Long viewer) {
        Entry d = entry(rid);
        if (d == null) {
            return null;
        }
        int count = 0;
        for (Comment c : comments.values()) {
            count += c.rid == rid ? 1 : 0;
        }
        JsonObject r = ok();
        r.addProperty("favorite", d.favorites.containsKey(viewer));
        r.addProperty("liked", d.likes.contains(viewer));
        r.addProperty("like_number", d.likes.size());
        r.addProperty("bookmark_number", d.favorites.size());
        r.addProperty("comment_number", count);
        return r;
    }

    /** POST center/template_recommend/{rid}/like: toggles the viewer's like. */
    public synchronized JsonObject likeEntry(long rid, Long viewer) {
        Entry d = entry(rid);
        if (d == null) {
            return null;
        }
        if (viewer == null) {
            return fail("not signed in");
        }
        if (!d.likes.remove(viewer)) {
            d.likes.add(viewer);
        }
        return ok();
    }

    /** POST center/template_recommend/{rid}/favorite and /unfavorite */
    public synchronized JsonObject favorite(long rid, Long viewer, boolean on) {
        Entry d = entry(rid);
        if (d == null) {
            return null;
        }
        if (viewer == null) {
            return fail("not signed in");
        }
        if (on && !d.favorites.containsKey(viewer)) {
            d.favorites.put(viewer, System.nanoTime());
        } else if (!on) {
            d.favorites.remove(viewer);
        }
        return ok();
    }

    /** GET center/template_recommend/favorite: the viewer's favourites, latest first. */
    public synchronized JsonObject favorites(final Long viewer, Long lastId) {
        List<Entry> list = new ArrayList<>();
        for (Entry d : discover) {
            if (d.favorites.containsKey(viewer)) {
                list.add(d);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.favorites.get(viewer), a.favorites.get(viewer)));
        return discoverPage(list, lastId);
    }

    // ---- comments

    private JsonObject userJson(long id) {
        JsonObject u = users.get(id);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "avatar", "gender", "mobile"}) {
            o.add(k, u.get(k));
        }
        return o;
    }

    private List<Comment> answers(long parent) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.parent == parent) {
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject commentJson(Comment c, Long viewer, boolean withAnswers) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.add("user", userJson(c.user));
        o.addProperty("time", c.time);
        o.addProperty("text", c.text);
        o.addProperty("image", c.image);
        o.addProperty("like_times", c.likes.size());
        o.addProperty("liked", c.likes.contains(viewer));
        List<Comment> answers = answers(c.id);
        o.addProperty("comment_number", answers.size());
        if (withAnswers) {
            JsonArray list = new JsonArray();
            for (Comment a : answers.subList(0, Math.min(3, answers.size()))) {
                list.add(commentJson(a, viewer, false));
            }
            o.add("comments", list);
        }
        return o;
    }

    /** GET center/template_recommend/{rid}/comment: newest first; hot ones on the first page. */
    public synchronized JsonObject comments(long rid, Long viewer, Long lastId) {
        if (entry(rid) == null) {
            return null;
        }
        List<Comment> top = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.rid == rid && c.parent == 0) {
                top.add(0, c);
            }
        }
        List<Comment> hot = new ArrayList<>();
        for (Comment c : top) {
            if (lastId == null && c.likes.size() >= 2) {
                hot.add(c);
            }
        }
        Collections.sort(hot, (a, b) -> b.likes.size() - a.likes.size());
        JsonObject r = ok();
        JsonArray hotList = new JsonArray();
        for (Comment c : hot.subList(0, Math.min(3, hot.size()))) {
            hotList.add(commentJson(c, viewer, true));
        }
        r.add("hot_comments", hotList);
        List<JsonElement> list = new ArrayList<>();
        for (Comment c : top) {
            list.add(commentJson(c, viewer, true));
        }
        return page(r, "comments", list, "id", lastId);
    }

    /** GET center/template_recommend_comment/{cid}/answer: oldest first. */
    public synchronized JsonObject answers(long cid, Long viewer, Long lastId) {
        if (!comments.containsKey(cid)) {
            return null;
        }
        List<JsonElement> list = new ArrayList<>();
        for (Comment a : answers(cid)) {
            list.add(commentJson(a, viewer, false));
        }
        JsonObject r = ok();
        r.add("hot_comments", new JsonArray());
        return page(r, "comments", list, "id", lastId);
    }

    /** POST center/template_recommend/{rid}/comment, or an answer to comment {parent}. */
    public synchronized JsonObject addComment(long rid, long parent, Long viewer, String text, String url) {
        Comment to = comments.get(parent);
        if (parent != 0 && to == null || parent == 0 && entry(rid) == null) {
            return null;
        }
        if (viewer == null) {
            return fail("not signed in");
        }
        if ((text == null || text.isEmpty()) && resolve(url) == null) {
            return fail("empty comment");
        }
        Comment c = new Comment();
        c.id = nextComment++;
        c.rid = parent != 0 ? to.rid : rid;
        c.parent = parent != 0 && to.parent != 0 ? to.parent : parent;
        c.user = viewer;
        c.time = System.currentTimeMillis();
        c.text = text;
        c.image = resolve(url);
        comments.put(c.id, c);
        if (to != null && to.user != viewer) {
            Msg m = message("comment", to.user, viewer, c.text, c.image, to);
            m.comment = to.id;
        }
        JsonObject r = ok();
        r.addProperty("id", c.id);
        return r;
    }

    /** POST center/template_recommend_comment|answer/{cid}/like: toggles the viewer's like. */
    public synchronized JsonObject likeComment(long cid, Long viewer) {
        Comment c = comments.get(cid);
        if (c == null) {
            return null;
        }
        if (viewer == null) {
            return fail("not signed in");
        }
        if (c.likes.remove(viewer)) {
            messages.removeIf(m -> "like".equals(m.kind) && m.source == c.id && m.user == viewer);
        } else {
            c.likes.add(viewer);
            if (c.user != viewer) {
                Msg m = message("like", c.user, viewer, c.text, c.image, c);
                m.comment = c.parent;
                m.source = c.id;
            }
        }
        return ok();
    }

    // ---- messages

    private Msg message(String kind, long to, long user, String text, String image, Comment about) {
        Msg m = new Msg();
        m.id = nextMsg++;
        m.kind = kind;
        m.to = to;
        m.user = user;
        m.time = System.currentTimeMillis();
        m.text = text;
        m.image = image;
        m.rid = about.rid;
        messages.add(m);
        return m;
    }

    /** GET center/template_recommend_comment/comment_message|like_message: newest first. */
    public synchronized JsonObject messages(String kind, Long viewer, Long lastId) {
        List<JsonElement> list = new ArrayList<>();
        for (Msg m : messages) {
            if (!m.kind.equals(kind) || m.to != 0 && (viewer == null || m.to != viewer)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.add("user", userJson(m.user));
            o.addProperty("time", m.time);
            Comment c = comments.get(m.comment);
            if ("comment".equals(kind)) {
                o.addProperty("text", m.text == null ? "" : m.text);
                o.addProperty("image", m.image == null ? "" : m.image);
                o.add("comment", commentJson(c, viewer, false));
            } else {
                o.addProperty("text", m.text);
                o.addProperty("image", m.image);
                o.addProperty("recommend_id", m.rid);
                if (c != null) {
                    o.add("comment", commentJson(c, viewer, false));
                }
            }
            list.add(0, o);
        }
        return page(ok(), "messages", list, "id", lastId);
    }

    // ---- stickers, faces, texts, config, payment

    private static void index(JsonArray sections, String field, Map<Long, JsonObject> into) {
        for (JsonElement s : sections) {
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray(field)) {
                into.put(p.getAsJsonObject().get("id").getAsLong(), p.getAsJsonObject());
            }
        }
    }

    /** GET paster/paster_type */
    public synchronized JsonObject pasterTypes() {
        JsonArray list = new JsonArray();
        for (JsonElement s : pasterTypes) {
            JsonObject o = new JsonObject();
            o.add("id", s.getAsJsonObject().get("id"));
            o.add("name", s.getAsJsonObject().get("name"));
            list.add(o);
        }
        JsonObject r = ok();
        r.add("paster_types", list);
        return r;
    }

    /** GET paster/paster_type/{typeId}/paster */
    public synchronized JsonObject pastersOfType(long typeId) {
        for (JsonElement s : pasterTypes) {
            if (s.getAsJsonObject().get("id").getAsLong() == typeId) {
                JsonObject r = ok();
                r.add("pasters", s.getAsJsonObject().get("pasters"));
                return r;
            }
        }
        return null;
    }

    /** GET /paster/paster_type/pasters (field paster_types) or /paster/faces (field face_type). */
    public synchronized JsonObject sections(boolean faceSections) {
        JsonObject r = ok();
        r.add(faceSections ? "face_type" : "paster_types", faceSections ? faceTypes : pasterTypes);
        r.addProperty("time", changeTime);
        return r;
    }

    /** GET /paster/change_time and /paster/face/change_time */
    public synchronized JsonObject changeTime() {
        JsonObject r = ok();
        r.addProperty("time", changeTime);
        return r;
    }

    /** GET paster/face */
    public synchronized JsonObject faces() {
        JsonArray list = new JsonArray();
        for (JsonObject f : faces.values()) {
            list.add(f);
        }
        JsonObject r = ok();
        r.add("faces", list);
        return r;
    }

    /** POST /paster/paster/{id}/use_count/incr and /paster/face/{id}/use_count/incr */
    public synchronized JsonObject useSticker(long id, boolean face) {
        if (!(face ? faces : pasters).containsKey(id)) {
            return null;
        }
        stickerUse.merge(id, 1, Integer::sum);
        return ok();
    }

    public synchronized int stickerUses(long id) {
        return stickerUse.getOrDefault(id, 0);
    }

    /** GET the hot texts (ITextService) */
    public synchronized JsonObject hotTexts() {
        JsonObject r = ok();
        r.add("texts", hotTexts);
        return r;
    }

    /** GET heartbeat: the online config, kept raw by the app. */
    public synchronized JsonObject onlineConfig() {
        return onlineConfig;
    }

    /** GET payment/create_reward_order: the order string handed to Alipay goes in message. */
    public synchronized JsonObject createOrder(String amount, String payment, String templateId) {
        if (amount == null || !amount.matches("\\d+")) {
            return fail("invalid total_amount");
        }
        String order = String.format("out_trade_no=%d&total_amount=%.2f&payment=%s&template_id=%s",
                orders.size() + 1, Integer.parseInt(amount) / 100.0, payment, templateId);
        orders.add(order);
        JsonObject r = ok();
        r.addProperty("message", order);
        return r;
    }

    /** The reward orders made and the payment results posted, in order. */
    public synchronized List<String> orders() {
        return new ArrayList<>(orders);
    }

    /** POST payment/reward_order_result: recorded. */
    public synchronized JsonObject rewardResult(String result) {
        orders.add("result " + result);
        return ok();
    }

    // ---- helpers

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("rt", true);
        r.addProperty("message", "");
        return r;
    }

    static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("rt", false);
        r.addProperty("message", message);
        return r;
    }

    /**
     * Puts one page of list under field: the items after the one whose key equals lastId (key is
     * the item's "id" or "recommend_id", or "template.id" for the template inside it). last_id is
     * the page's last key, or lastId again when the page is empty.
     */
    private static JsonObject page(JsonObject r, String field, List<JsonElement> list, String key, Long lastId) {
        int from = 0;
        if (lastId != null) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (keyOf(list.get(i), key) == lastId) {
                    from = i + 1;
                    break;
                }
            }
        }
        List<JsonElement> part = list.subList(from, Math.min(list.size(), from + PAGE));
        JsonArray items = new JsonArray();
        for (JsonElement e : part) {
            items.add(e);
        }
        r.add(field, items);
        r.addProperty("last_id", part.isEmpty() ? lastId : (Long) keyOf(part.get(part.size() - 1), key));
        return r;
    }

    private static long keyOf(JsonElement e, String key) {
        JsonObject o = e.getAsJsonObject();
        if (key.startsWith("template.")) {
            o = o.getAsJsonObject("template");
            key = key.substring(9);
        }
        return o.get(key).getAsLong();
    }
}
