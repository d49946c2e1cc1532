/*
 * Every map and list here lives only in memory for as long as this object does, so a restart
 * begins again from seed.json with no users, posts or uploads, where a deployed backend keeps its
 * data.
 */
package com.fenvevia.tzz.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * In-memory data of the replacement server and every endpoint's rule. Each answer is computed from
 * what is stored; settings-like rows (tags, platforms, fonts, templates, backgrounds, cards) come
 * from seed.json beside it.
 */
public class Store {
    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int LOGIN = 1010100;

    /** An endpoint's failure: code and message go back with HTTP 200. */
    public static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        String userId, phone, passwordHash, userName, userPic = "", sex = "0", birthday = "", province = "", city = "",
                introduction = "", wxId = "", mpId = "", background = "";
        int gold;
    }

    static class Post {
        String id, classId, userId, title, content, supplement, translate, titlePic, platformId, useFen, isDownload;
        List<String> images = new ArrayList<>(), imgSize = new ArrayList<>(), tagIds = new ArrayList<>();
        JsonArray links = new JsonArray();
        long addTime;
    }

    static class Comment {
        String id, postId, userId, content, parentId;
        long addTime;
    }

    static class Message {
        String toUid, fromUid, msgType, title, content, postId;
        long addTime;
        boolean read;
    }

    private final JsonObject seed;
    private String baseUrl = "";
    private final Random random = new Random();
    private int nextId = 10000;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, JsonObject> tags = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Set<String> likes = new HashSet<>();
    final List<String[]> likeOrder = new ArrayList<>();
    final Set<String> follows = new HashSet<>();
    final List<String[]> saves = new ArrayList<>();
    final List<String[]> tracks = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, Integer> searchWords = new LinkedHashMap<>();
    final Map<String, Integer> cards = new LinkedHashMap<>();
    final Set<String> usedCards = new HashSet<>();
    final Map<String, String[]> uploadKeys = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    public Store() {
        seed = JsonParser.parseReader(new InputStreamReader(Store.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("tags")) {
            tags.put(e.getAsJsonObject().get("tagId").getAsString(), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("hotWords").entrySet()) {
            searchWords.put(e.getKey(), e.getValue().getAsInt());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("cards").entrySet()) {
            cards.put(e.getKey(), e.getValue().getAsInt());
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static int num(JsonObject b, String key, int def) {
        try {
            return Integer.parseInt(str(b, key));
        } catch (Exception e) {
            return def;
        }
    }

    static List<String> strings(JsonObject b, String key) {
        List<String> list = new ArrayList<>();
        if (b.get(key) != null && b.get(key).isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray(key)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    static String decode64(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(FAIL, "参数错误");
        }
    }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    String url(String storeUri) {
        if (empty(storeUri) || storeUri.startsWith("http://") || storeUri.startsWith("https://")) {
            return storeUri == null ? "" : storeUri;
        }
        return baseUrl + "files/" + storeUri;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static <T> List<T> page(List<T> all, JsonObject b) {
        int page = Math.max(1, num(b, "page", 1));
        int limit = Math.max(1, num(b, "limit", 10));
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static void check(boolean condition, String message) {
        if (!condition) {
            throw new ApiError(FAIL, message);
        }
    }

    User caller(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    User need(String token) {
        User user = caller(token);
        if (user == null) {
            throw new ApiError(LOGIN, "请先登录");
        }
        return user;
    }

    Post post(JsonObject b) {
        Post post = posts.get(str(b, "id"));
        check(post != null, "内容不存在");
        return post;
    }

    /** 0 none, 1 the caller follows uid, 2 both follow each other. */
    int isFollow(User me, String uid) {
        if (me == null || uid == null || !follows.contains(me.userId + "|" + uid)) {
            return 0;
        }
        return follows.contains(uid + "|" + me.userId) ? 2 : 1;
    }

    long count(Predicate<Post> filter) {
        return posts.values().stream().filter(filter).count();
    }

    // ---------------------------------------------------------------- rows

    JsonObject label(String tagId) {
        JsonObject tag = tags.get(tagId);
        JsonObject row = new JsonObject();
        row.addProperty("tagId", tagId);
        row.addProperty("classId", str(tag, "classId"));
        row.addProperty("tagName", str(tag, "tagName"));
        row.addProperty("viewNum", String.valueOf(count(p -> p.tagIds.contains(tagId))));
        return row;
    }

    JsonObject platform(String platformId) {
        for (JsonElement e : seed.getAsJsonArray("platforms")) {
            if (str(e.getAsJsonObject(), "platformId").equals(platformId)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("icon", url(str(row, "icon")));
                return row;
            }
        }
        return null;
    }

    JsonArray platforms() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("platforms")) {
            list.add(platform(str(e.getAsJsonObject(), "platformId")));
        }
        return list;
    }

    JsonObject userRow(User u, User me) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", u.userId);
        row.addProperty("userName", u.userName);
        row.addProperty("userPic", url(u.userPic));
        row.addProperty("isFollow", isFollow(me, u.userId));
        return row;
    }

    JsonObject dataInfo(Post p, User me, String pageFrom) {
        User owner = users.get(p.userId);
        JsonObject row = new JsonObject();
        row.addProperty("id", p.id);
        row.addProperty("classId", p.classId);
        row.addProperty("contentType", Integer.parseInt(p.classId));
        row.addProperty("className", str(seed.getAsJsonObject("classNames"), p.classId));
        row.addProperty("title", p.title);
        row.addProperty("content", p.content);
        row.addProperty("supplement", p.supplement);
        row.addProperty("translate", p.translate);
        JsonArray images = new JsonArray();
        p.images.forEach(i -> images.add(url(i)));
        row.add("images", images);
        row.add("preview", images.deepCopy());
        row.add("downloadUrl", images.deepCopy());
        row.add("imgSize", new Gson().toJsonTree(p.imgSize));
        if (!p.imgSize.isEmpty() && p.imgSize.get(0).matches("\\d+[xX*]\\d+")) {
            String[] wh = p.imgSize.get(0).split("[xX*]");
            row.addProperty("imgWidth", Integer.parseInt(wh[0]));
            row.addProperty("imgHeight", Integer.parseInt(wh[1]));
        }
        row.addProperty("imgTotal", p.images.size());
        row.addProperty("titlePic", url(p.titlePic));
        JsonArray tagRows = new JsonArray();
        p.tagIds.stream().filter(tags::containsKey).forEach(t -> tagRows.add(label(t)));
        row.add("tags", tagRows);
        row.add("link", p.links);
        row.addProperty("userId", p.userId);
        row.addProperty("userName", owner.userName);
        row.addProperty("userPic", url(owner.userPic));
        row.addProperty("wytxUid", p.userId);
        row.addProperty("likeNum", String.valueOf(likes.stream().filter(k -> k.endsWith("|" + p.id)).count()));
        row.addProperty("replyNum", String.valueOf(comments.stream().filter(c -> c.postId.equals(p.id)).count()));
        row.addProperty("isLike", me != null && likes.contains(me.userId + "|" + p.id) ? 1 : 0);
        row.addProperty("isFollow", isFollow(me, p.userId));
        row.addProperty("addTime", time(p.addTime));
        row.addProperty("useFen", p.useFen);
        row.addProperty("isDownload", p.isDownload);
        row.addProperty("xId", p.id);
        row.addProperty("pageFrom", pageFrom);
        if (p.platformId != null) {
            JsonObject platform = platform(p.platformId);
            if (platform != null) {
                row.add("platform", platform);
                row.add("model", platform.getAsJsonArray("modelList").get(0));
            }
        }
        return row;
    }

    JsonArray rows(List<Post> list, User me, String pageFrom) {
        JsonArray array = new JsonArray();
        list.forEach(p -> array.add(dataInfo(p, me, pageFrom)));
        return array;
    }

    List<Post> newest(Predicate<Post> filter) {
        List<Post> list = posts.values().stream().filter(filter).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((Post p) -> p.addTime).thenComparing(p -> Integer.parseInt(p.id)).reversed());
        return list;
    }

    static Predicate<Post> ofClass(JsonObject b) {
        String classId = str(b, "classId");
        return p -> empty(classId) || "0".equals(classId) || p.classId.equals(classId);
    }

    Predicate<Post> ofTag(JsonObject b) {
        String tagId = str(b, "tagId");
        String platformId = str(b, "platformId");
        return p -> (empty(tagId) || "0".equals(tagId) || p.tagIds.contains(tagId))
                && (empty(platformId) || "0".equals(platformId) || platformId.equals(p.platformId));
    }

    // ---------------------------------------------------------------- account

    public String lastSmsCode(String phone) {
        String[] entry = smsCodes.get(phone);
        return entry == null ? null : entry[0];
    }

    String phoneOf(JsonObject b) {
        String phone = decode64(str(b, "phone"));
        check(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
        return phone;
    }

    void useCode(String phone, JsonObject b) {
        String[] entry = smsCodes.get(phone);
        check(entry != null && entry[0].equals(str(b, "verifyCode")), "验证码错误");
        check(System.currentTimeMillis() < Long.parseLong(entry[1]), "验证码已过期");
        smsCodes.remove(phone);
    }

    Object verifyCode(JsonObject b) {
        String phone = phoneOf(b);
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60 * 1000)});
        // No SMS goes out: the code is only printed to standard output and kept for lastSmsCode,
        // where the real endpoint texts it to the phone.
        System.out.println("[sms] " + str(b, "smsType") + " code for " + phone + ": " + code);
        return null;
    }

    User userByPhone(String phone, boolean create) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        if (!create) {
            return null;
        }
        User u = new User();
        u.userId = newId();
        u.phone = phone;
        u.userName = "tzz_" + phone.substring(phone.length() - 4);
        u.gold = seed.get("newUserGold").getAsInt();
        users.put(u.userId, u);
        JsonObject welcome = seed.getAsJsonObject("welcome");
        message(u.userId, null, "0", str(welcome, "title"), str(welcome, "content"), null);
        return u;
    }

    JsonObject session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        JsonObject row = profile(u, u);
        row.addProperty("token", token);
        row.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        // Only the token is ever looked up: the refresh token is not stored and expireTime is
        // reported but never enforced, so a token stays valid until cancelAccount removes it.
        row.addProperty("expireTime", String.valueOf(System.currentTimeMillis() / 1000 + 30L * 24 * 3600));
        return row;
    }

    Object loginByCode(JsonObject b) {
        String phone = phoneOf(b);
        useCode(phone, b);
        return session(userByPhone(phone, true));
    }

    Object login(JsonObject b) {
        String phone = phoneOf(b);
        User u = userByPhone(phone, false);
        check(u != null && u.passwordHash != null && u.passwordHash.equals(sha256(decode64(str(b, "password")))),
                "手机号或密码错误");
        return session(u);
    }

    /** The one-key sign-in stand-in hands out "jv-&lt;phone&gt;" as the carrier token. */
    Object quickLogin(JsonObject b) {
        String loginToken = str(b, "loginToken");
        check(loginToken != null && loginToken.matches("jv-1\\d{10}"), "一键登录失败");
        // The phone number is read straight from the token text with no carrier check, where real
        // one-key sign-in has the server exchange the carrier's token for the number.
        return session(userByPhone(loginToken.substring(3), true));
    }

    Object bindPhone(JsonObject b, String token) {
        User me = need(token);
        String phone = phoneOf(b);
        useCode(phone, b);
        User other = userByPhone(phone, false);
        check(other == null || other == me, "该手机号已绑定其他账号");
        me.phone = phone;
        return null;
    }

    static String password(JsonObject b) {
        String password = decode64(str(b, "password"));
        check(password != null && password.length() >= 6 && password.length() <= 20, "密码长度为6-20位");
        return sha256(password);
    }

    Object forgotPassword(JsonObject b) {
        String phone = phoneOf(b);
        User u = userByPhone(phone, false);
        check(u != null, "该手机号未注册");
        useCode(phone, b);
        u.passwordHash = password(b);
        return null;
    }

    Object resetPassword(JsonObject b, String token) {
        need(token).passwordHash = password(b);
        return null;
    }

    Object cancelAccount(JsonObject b, String token) {
        User me = need(token);
        new ArrayList<>(posts.values()).stream().filter(p -> p.userId.equals(me.userId)).forEach(this::deletePost);
        comments.removeIf(c -> c.userId.equals(me.userId));
        Set<String> left = comments.stream().map(c -> c.id).collect(Collectors.toSet());
        comments.removeIf(c -> c.parentId != null && !left.contains(c.parentId));
        likes.removeIf(k -> k.startsWith(me.userId + "|"));
        likeOrder.removeIf(k -> k[0].equals(me.userId));
        follows.removeIf(k -> k.startsWith(me.userId + "|") || k.endsWith("|" + me.userId));
        saves.removeIf(s -> s[0].equals(me.userId));
        tracks.removeIf(t -> t[0].equals(me.userId));
        messages.removeIf(m -> me.userId.equals(m.toUid) || me.userId.equals(m.fromUid));
        tokens.values().removeIf(uid -> uid.equals(me.userId));
        users.remove(me.userId);
        return null;
    }

    // ---------------------------------------------------------------- user

    JsonObject profile(User u, User me) {
        JsonObject row = userRow(u, me);
        row.addProperty("phone", u.phone);
        row.addProperty("sex", u.sex);
        row.addProperty("birthday", u.birthday);
        row.addProperty("province", u.province);
        row.addProperty("city", u.city);
        row.addProperty("introduction", u.introduction);
        row.addProperty("wxId", u.wxId);
        row.addProperty("mpId", u.mpId);
        row.addProperty("background", url(u.background));
        row.addProperty("gold", String.valueOf(u.gold));
        // VIP state, account status and QQ/WeChat binding are fixed values here for every account,
        // where a real account record would supply them.
        row.addProperty("isVip", "0");
        row.addProperty("status", "1");
        row.addProperty("qqBindStatus", "0");
        row.addProperty("wxBindStatus", "0");
        row.addProperty("age", age(u.birthday));
        row.addProperty("followNum", String.valueOf(follows.stream().filter(k -> k.startsWith(u.userId + "|")).count()));
        row.addProperty("fansNum", String.valueOf(follows.stream().filter(k -> k.endsWith("|" + u.userId)).count()));
        row.addProperty("praiseNum", String.valueOf(likes.stream()
                .filter(k -> u.userId.equals(posts.get(k.split("\\|")[1]).userId)).count()));
        row.addProperty("trackNum", String.valueOf(tracks.stream().filter(t -> t[0].equals(u.userId)).count()));
        row.addProperty("haveMsg", messages.stream().anyMatch(m -> u.userId.equals(m.toUid) && !m.read) ? "1" : "0");
        return row;
    }

    static int age(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}.*")) {
            return 0;
        }
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        return Math.max(0, year - Integer.parseInt(birthday.substring(0, 4)));
    }

    User viewUser(JsonObject b, String token) {
        String viewUid = str(b, "viewUid");
        if (empty(viewUid)) {
            return need(token);
        }
        User u = users.get(viewUid);
        check(u != null, "用户不存在");
        return u;
    }

    Object getUserInfo(JsonObject b, String token) {
        return profile(viewUser(b, token), caller(token));
    }

    Object setProfile(JsonObject b, String token) {
        User me = need(token);
        if (b.has("userPic")) me.userPic = str(b, "userPic");
        if (b.has("nickName")) {
            String name = str(b, "nickName");
            check(!empty(name) && name.length() <= 12, "昵称长度为1-12个字");
            me.userName = name;
        }
        if (b.has("sex")) me.sex = str(b, "sex");
        if (b.has("birthday")) me.birthday = str(b, "birthday");
        if (b.has("province")) me.province = str(b, "province");
        if (b.has("city")) me.city = str(b, "city");
        if (b.has("introduction")) me.introduction = str(b, "introduction");
        if (b.has("wxId")) me.wxId = str(b, "wxId");
        if (b.has("mpId")) me.mpId = str(b, "mpId");
        return profile(me, me);
    }

    JsonArray userList(List<String> uids, User me, JsonObject b, boolean stringFollow) {
        JsonArray array = new JsonArray();
        for (String uid : page(uids, b)) {
            User u = users.get(uid);
            JsonObject row = userRow(u, me);
            row.addProperty("introduction", u.introduction);
            if (stringFollow) {
                row.addProperty("isFollow", String.valueOf(isFollow(me, uid)));
            }
            array.add(row);
        }
        return array;
    }

    Object getFollowList(JsonObject b, String token) {
        User u = viewUser(b, token);
        List<String> uids = follows.stream().filter(k -> k.startsWith(u.userId + "|")).map(k -> k.split("\\|")[1])
                .collect(Collectors.toList());
        return userList(uids, caller(token), b, true);
    }

    Object getFansList(JsonObject b, String token) {
        User u = viewUser(b, token);
        List<String> uids = follows.stream().filter(k -> k.endsWith("|" + u.userId)).map(k -> k.split("\\|")[0])
                .collect(Collectors.toList());
        return userList(uids, caller(token), b, true);
    }

    /** Posts named by (uid, postId) pairs, newest pair first, one row per post. */
    List<Post> byPairs(List<String[]> pairs, String uid, JsonObject b) {
        List<Post> list = new ArrayList<>();
        Predicate<Post> ofClass = ofClass(b);
        for (int i = pairs.size() - 1; i >= 0; i--) {
            Post p = posts.get(pairs.get(i)[1]);
            if (pairs.get(i)[0].equals(uid) && p != null && ofClass.test(p) && !list.contains(p)) {
                list.add(p);
            }
        }
        return list;
    }

    Object getLikeList(JsonObject b, String token) {
        User u = viewUser(b, token);
        return rows(page(byPairs(likeOrder, u.userId, b), b), caller(token), "2");
    }

    Object getSavedImageList(JsonObject b, String token) {
        User u = viewUser(b, token);
        return rows(page(byPairs(saves, u.userId, b), b), caller(token), "2");
    }

    Object getUserTrackList(JsonObject b, String token) {
        User me = need(token);
        return rows(page(byPairs(tracks, me.userId, b), b), me, "2");
    }

    Object getCategoryList(JsonObject b, String token) {
        User u = viewUser(b, token);
        return rows(page(newest(ofClass(b).and(p -> p.userId.equals(u.userId))), b), caller(token), "2");
    }

    // ---------------------------------------------------------------- feeds

    Object getHomeList(JsonObject b, String token) {
        return rows(page(newest(p -> true), b), caller(token), "0");
    }

    Object getTagDataList(JsonObject b, String token) {
        return rows(page(newest(ofClass(b).and(ofTag(b))), b), caller(token), "1");
    }

    static boolean matches(Post p, String word) {
        return (p.title != null && p.title.contains(word)) || (p.content != null && p.content.contains(word))
                || (p.supplement != null && p.supplement.contains(word));
    }

    /**
     * The swipe sequence of a context (pageFrom 1 tagId, 2 viewUid, 3 search word, 4 follow feed,
     * else the item's class), starting at the row whose xId comes in, else at item id.
     */
    Object getDetailList(JsonObject b, String token) {
        User me = caller(token);
        String pageFrom = empty(str(b, "pageFrom")) ? "0" : str(b, "pageFrom");
        String tagId = empty(str(b, "tagId")) ? "0" : str(b, "tagId");
        String viewUid = str(b, "viewUid");
        String word = str(b, "word");
        Post start = posts.containsKey(str(b, "xId")) ? posts.get(str(b, "xId")) : posts.get(str(b, "id"));
        Predicate<Post> filter;
        if ("1".equals(pageFrom)) {
            filter = ofClass(b).and(p -> "0".equals(tagId) || p.tagIds.contains(tagId));
        } else if ("2".equals(pageFrom) && !empty(viewUid)) {
            filter = ofClass(b).and(p -> p.userId.equals(viewUid));
        } else if ("3".equals(pageFrom) && !empty(word)) {
            filter = ofClass(b).and(p -> matches(p, word));
        } else if ("4".equals(pageFrom) && me != null) {
            filter = ofClass(b).and(p -> follows.contains(me.userId + "|" + p.userId));
        } else {
            String classId = start != null ? start.classId : str(b, "classId");
            filter = p -> empty(classId) || p.classId.equals(classId);
        }
        List<Post> list = newest(filter);
        if (start != null) {
            int index = list.indexOf(start);
            list = index < 0 ? new ArrayList<>(list) : new ArrayList<>(list.subList(index, list.size()));
            if (index < 0) {
                list.add(0, start);
            }
        }
        return rows(page(list, b), me, pageFrom);
    }

    Object getFollowInfoList(JsonObject b, String token) {
        User me = need(token);
        return rows(page(newest(ofClass(b).and(ofTag(b)).and(p -> follows.contains(me.userId + "|" + p.userId))), b),
                me, "4");
    }

    Object searchCategories(JsonObject b, String token) {
        String word = str(b, "word");
        check(!empty(word), "请输入搜索内容");
        searchWords.merge(word, 1, Integer::sum);
        return rows(page(newest(ofClass(b).and(p -> matches(p, word))), b), caller(token), "3");
    }

    Object searchUsers(JsonObject b, String token) {
        String word = str(b, "word");
        check(!empty(word), "请输入搜索内容");
        searchWords.merge(word, 1, Integer::sum);
        User me = caller(token);
        JsonArray array = new JsonArray();
        List<User> found = users.values().stream().filter(u -> u.userName.contains(word)).collect(Collectors.toList());
        for (User u : page(found, b)) {
            JsonObject row = userRow(u, me);
            row.addProperty("fansNum", String.valueOf(follows.stream().filter(k -> k.endsWith("|" + u.userId)).count()));
            row.addProperty("postNum", String.valueOf(count(p -> p.userId.equals(u.userId))));
            array.add(row);
        }
        return array;
    }

    Object getHotSearch(JsonObject b) {
        JsonArray array = new JsonArray();
        searchWords.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
                .forEach(e -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", e.getKey());
                    row.addProperty("num", e.getValue());
                    array.add(row);
                });
        return array;
    }

    // ---------------------------------------------------------------- tags and config

    JsonArray labels(Predicate<JsonObject> filter) {
        JsonArray array = new JsonArray();
        tags.values().stream().filter(filter).forEach(t -> array.add(label(str(t, "tagId"))));
        return array;
    }

    /** Tab 0 of the label pagers is the follow feed (tagId 0); the class's labels follow it. */
    Object getTagList(JsonObject b) {
        String classId = str(b, "classId");
        JsonArray array = new JsonArray();
        JsonObject follow = new JsonObject();
        follow.addProperty("tagId", "0");
        follow.addProperty("classId", classId);
        follow.addProperty("tagName", "关注");
        follow.addProperty("viewNum", "0");
        array.add(follow);
        array.addAll(labels(t -> str(t, "classId").equals(classId)));
        return array;
    }

    Object getAllTags(JsonObject b) {
        String classId = str(b, "classId");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject t : tags.values()) {
            // a group's own label (see below) is the row, not one of its children
            if ((empty(classId) || str(t, "classId").equals(classId)) && !str(t, "tagName").equals(str(t, "group"))) {
                groups.computeIfAbsent(str(t, "group"), g -> new JsonArray()).add(label(str(t, "tagId")));
            }
        }
        JsonArray array = new JsonArray();
        int cid = 0;
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("cid", String.valueOf(++cid));
            row.addProperty("classId", classId);
            // the text screen offers the rows themselves as labels: a class's group is a label of its own
            row.addProperty("tagId", empty(classId) ? "0" : tagByName(classId, g.getKey()));
            row.addProperty("tagName", g.getKey());
            row.addProperty("viewNum", String.valueOf(g.getValue().size()));
            row.add("children", g.getValue());
            array.add(row);
        }
        check(array.size() > 0, "暂无标签");
        return array;
    }

    Object getLikeTags(JsonObject b) {
        String classId = str(b, "classId");
        String keyword = str(b, "keyword") == null ? "" : str(b, "keyword").replace("#", "");
        return labels(t -> str(t, "classId").equals(classId) && str(t, "tagName").contains(keyword));
    }

    Object getPostConfig(JsonObject b) {
        JsonObject row = new JsonObject();
        row.add("platform", platforms());
        row.add("tagList", labels(t -> str(t, "classId").equals(str(b, "classId"))));
        return row;
    }

    Object getFiltrateConfig(JsonObject b) {
        JsonObject row = new JsonObject();
        row.add("platform", platforms());
        return row;
    }

    JsonArray withUrls(String key, String... fields) {
        JsonArray array = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            for (String f : fields) {
                row.addProperty(f, url(str(row, f)));
            }
            array.add(row);
        }
        return array;
    }

    /** Settings rows name files shipped beside seed.json (files/...): the file store serves them as stored files. */
    void serveSeedFile(String storeUri) {
        if (empty(storeUri) || files.containsKey(storeUri)) {
            return;
        }
        try (java.io.InputStream in = Store.class.getResourceAsStream("files/" + storeUri)) {
            if (in != null) {
                files.put(storeUri, in.readAllBytes());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Object getBackgroundList(JsonObject b) {
        return withUrls("backgrounds", "pic", "src");
    }

    Object getFonts(JsonObject b) {
        return withUrls("fonts", "pic", "url");
    }

    Object getTemplates(JsonObject b) {
        JsonArray fonts = (JsonArray) getFonts(b);
        JsonArray array = withUrls("templates", "pic");
        for (JsonElement e : array) {
            JsonObject row = e.getAsJsonObject();
            if ("2".equals(str(row, "backgroundType"))) {
                row.addProperty("backgroundVal", url(str(row, "backgroundVal")));
            }
            for (JsonElement layer : row.getAsJsonArray("layer")) {
                String fontId = str(layer.getAsJsonObject(), "font");
                for (JsonElement f : fonts) {
                    if (str(f.getAsJsonObject(), "id").equals(fontId)) {
                        layer.getAsJsonObject().add("font", f);
                    }
                }
            }
        }
        return array;
    }

    // ---------------------------------------------------------------- detail

    Object getDetail(JsonObject b, String token) {
        Post p = post(b);
        User me = caller(token);
        if (me != null) {
            tracks.removeIf(t -> t[0].equals(me.userId) && t[1].equals(p.id));
            tracks.add(new String[]{me.userId, p.id});
        }
        JsonObject row = dataInfo(p, me, "0");
        row.add("recommendList", rows(newest(q -> q.classId.equals(p.classId) && q != p).stream().limit(10)
                .collect(Collectors.toList()), me, "0"));
        return row;
    }

    Object getRecommendations(JsonObject b, String token) {
        Post p = post(b);
        return rows(page(newest(q -> q.classId.equals(p.classId) && q != p), b), caller(token), "0");
    }

    Object getCopyText(JsonObject b, String token) {
        need(token);
        Post p = post(b);
        JsonObject row = new JsonObject();
        row.addProperty("content", empty(p.supplement) ? p.content : p.supplement);
        row.addProperty("transContent", p.translate);
        return row;
    }

    Object saveImage(JsonObject b, String token) {
        User me = need(token);
        Post p = post(b);
        saves.add(new String[]{me.userId, p.id, str(b, "type"), str(b, "url")});
        return null;
    }

    Object getImageUrl(JsonObject b, String token) {
        User me = need(token);
        Post p = post(b);
        String url = str(b, "url");
        check(!empty(url), "参数错误");
        if ("2".equals(str(b, "type"))) {
            int cost = empty(p.useFen) ? 0 : Integer.parseInt(p.useFen);
            check(me.gold >= cost, "积分不足");
            me.gold -= cost;
        } else {
            check(!"0".equals(p.isDownload) || p.userId.equals(me.userId), "该图片不支持免费下载");
        }
        saves.add(new String[]{me.userId, p.id, str(b, "type"), url});
        JsonObject row = new JsonObject();
        row.addProperty("value", url);
        return row;
    }

    void deletePost(Post p) {
        posts.remove(p.id);
        comments.removeIf(c -> c.postId.equals(p.id));
        likes.removeIf(k -> k.endsWith("|" + p.id));
        likeOrder.removeIf(k -> k[1].equals(p.id));
        saves.removeIf(s -> s[1].equals(p.id));
        tracks.removeIf(t -> t[1].equals(p.id));
        messages.removeIf(m -> p.id.equals(m.postId));
    }

    Object deleteCategory(JsonObject b, String token) {
        User me = need(token);
        Post p = post(b);
        check(p.userId.equals(me.userId), "只能删除自己发布的内容");
        deletePost(p);
        return null;
    }

    Object reportContent(JsonObject b, String token) {
        int type = num(b, "reportType", 0);
        check(type >= 1 && type <= 3, "举报类型错误");
        check(type == 2 ? users.containsKey(str(b, "reportUid")) : posts.containsKey(str(b, "id")), "举报对象不存在");
        JsonObject row = b.deepCopy();
        User me = caller(token);
        row.addProperty("reporter", me == null ? null : me.userId);
        reports.add(row);
        return null;
    }

    Object sendFeedback(JsonObject b, String token) {
        check(!empty(str(b, "content")) && !str(b, "content").trim().isEmpty(), "请输入反馈内容");
        JsonObject row = b.deepCopy();
        User me = caller(token);
        row.addProperty("userId", me == null ? null : me.userId);
        feedback.add(row);
        return null;
    }

    // ---------------------------------------------------------------- comments

    boolean commentExists(String id) {
        return comments.stream().anyMatch(c -> c.id.equals(id));
    }

    Comment comment(String id) {
        return comments.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    JsonObject commentRow(Comment c, String idKey) {
        User u = users.get(c.userId);
        JsonObject row = new JsonObject();
        row.addProperty(idKey, c.id);
        row.addProperty("userId", c.userId);
        row.addProperty("userName", u == null ? "" : u.userName);
        row.addProperty("userPic", u == null ? "" : url(u.userPic));
        row.addProperty("content", c.content);
        row.addProperty("addTime", time(c.addTime));
        return row;
    }

    List<Comment> repliesOf(String commentId) {
        return comments.stream().filter(c -> commentId.equals(c.parentId)).collect(Collectors.toList());
    }

    Object getCommentList(JsonObject b) {
        Post p = post(b);
        List<Comment> top = comments.stream().filter(c -> c.postId.equals(p.id) && c.parentId == null)
                .collect(Collectors.toList());
        String order = str(b, "orderBy");
        if (!"acs".equals(order) && !"asc".equals(order)) {
            java.util.Collections.reverse(top);
        }
        JsonArray array = new JsonArray();
        for (Comment c : page(top, b)) {
            JsonObject row = commentRow(c, "commentId");
            JsonArray replies = new JsonArray();
            repliesOf(c.id).forEach(r -> replies.add(commentRow(r, "replyId")));
            row.add("subReply", replies);
            array.add(row);
        }
        return array;
    }

    Object getReplyList(JsonObject b) {
        String commentId = str(b, "commentId");
        check(commentExists(commentId), "评论不存在");
        JsonArray array = new JsonArray();
        page(repliesOf(commentId), b).forEach(r -> {
            JsonObject row = commentRow(r, "commentId");
            row.add("subReply", new JsonArray());
            array.add(row);
        });
        return array;
    }

    Object sendComment(JsonObject b, String token) {
        User me = need(token);
        Post p = post(b);
        String content = str(b, "content");
        check(!empty(content) && !content.trim().isEmpty(), "请输入评论内容");
        Comment c = new Comment();
        c.id = newId();
        c.postId = p.id;
        c.userId = me.userId;
        c.content = content;
        c.addTime = System.currentTimeMillis();
        String title = "评论了你的作品";
        Set<String> notify = new HashSet<>();
        notify.add(p.userId);
        if (!empty(str(b, "commentId"))) {
            Comment parent = comment(str(b, "commentId"));
            check(parent != null && parent.parentId == null && parent.postId.equals(p.id), "评论不存在");
            c.parentId = parent.id;
            Comment target = empty(str(b, "replyId")) ? parent : comment(str(b, "replyId"));
            check(target != null && (target == parent || parent.id.equals(target.parentId)), "回复不存在");
            notify.add(target.userId);
            title = "回复了你的评论";
        }
        comments.add(c);
        for (String uid : notify) {
            message(uid, me.userId, "1", title, content, p.id);
        }
        return commentRow(c, "commentId");
    }

    Object deleteComment(JsonObject b, String token) {
        User me = need(token);
        Comment c = comment(str(b, "commentId"));
        check(c != null, "评论不存在");
        check(c.userId.equals(me.userId), "只能删除自己的评论");
        comments.removeIf(x -> x == c || c.id.equals(x.parentId));
        return null;
    }

    // ---------------------------------------------------------------- likes and follows

    void message(String toUid, String fromUid, String msgType, String title, String content, String postId) {
        if (toUid == null || toUid.equals(fromUid)) {
            return;
        }
        Message m = new Message();
        m.toUid = toUid;
        m.fromUid = fromUid;
        m.msgType = msgType;
        m.title = title;
        m.content = content;
        m.postId = postId;
        m.addTime = System.currentTimeMillis();
        messages.add(m);
    }

    Object praise(JsonObject b, String token) {
        User me = need(token);
        Post p = post(b);
        String key = me.userId + "|" + p.id;
        if (likes.remove(key)) {
            likeOrder.removeIf(k -> k[0].equals(me.userId) && k[1].equals(p.id));
        } else {
            likes.add(key);
            likeOrder.add(new String[]{me.userId, p.id});
            message(p.userId, me.userId, "3", "赞了你的作品", p.title, p.id);
        }
        return dataInfo(p, me, "0");
    }

    Object follow(JsonObject b, String token) {
        User me = need(token);
        String uid = str(b, "userId");
        check(users.containsKey(uid), "用户不存在");
        check(!uid.equals(me.userId), "不能关注自己");
        if ("unFollow".equals(str(b, "action"))) {
            follows.remove(me.userId + "|" + uid);
        } else if (follows.add(me.userId + "|" + uid)) {
            message(uid, me.userId, "2", "关注了你", "", null);
        }
        JsonObject row = new JsonObject();
        row.addProperty("value", isFollow(me, uid));
        return row;
    }

    // ---------------------------------------------------------------- messages

    Object getMessageList(JsonObject b, String token) {
        User me = need(token);
        String msgType = str(b, "msgType");
        List<Message> list = messages.stream().filter(m -> m.toUid.equals(me.userId) && m.msgType.equals(msgType))
                .collect(Collectors.toList());
        java.util.Collections.reverse(list);
        JsonArray array = new JsonArray();
        for (Message m : page(list, b)) {
            m.read = true;
            JsonObject row = new JsonObject();
            row.addProperty("msgType", m.msgType);
            row.addProperty("title", m.title);
            row.addProperty("content", m.content);
            row.addProperty("addTime", time(m.addTime));
            User from = m.fromUid == null ? null : users.get(m.fromUid);
            if (from != null) {
                row.add("userInfo", userRow(from, me));
            }
            Post p = m.postId == null ? null : posts.get(m.postId);
            if (p != null) {
                row.add("info", dataInfo(p, me, "0"));
            }
            array.add(row);
        }
        return array;
    }

    Object getMessagePreview(JsonObject b, String token) {
        User me = need(token);
        JsonObject row = new JsonObject();
        String[][] kinds = {{"sys", "0"}, {"comments", "1"}, {"fans", "2"}, {"like", "3"}};
        for (String[] kind : kinds) {
            List<Message> list = messages.stream().filter(m -> m.toUid.equals(me.userId) && m.msgType.equals(kind[1]))
                    .collect(Collectors.toList());
            JsonObject item = new JsonObject();
            Message last = list.isEmpty() ? null : list.get(list.size() - 1);
            User from = last == null || last.fromUid == null ? null : users.get(last.fromUid);
            item.addProperty("msgDesc", last == null ? "" : empty(last.content) ? last.title : last.content);
            item.addProperty("num", String.valueOf(list.stream().filter(m -> !m.read).count()));
            item.addProperty("userName", from == null ? "" : from.userName);
            row.add(kind[0], item);
        }
        return row;
    }

    // ---------------------------------------------------------------- release and upload

    Object getUploadAuth(JsonObject b) {
        long now = System.currentTimeMillis();
        // These credentials are random and only mayUpload checks them, against this in-memory map;
        // the SecretAccessKey is never checked, unlike the cloud upload service's temporary
        // credentials.
        String accessKey = "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String sessionToken = UUID.randomUUID().toString();
        uploadKeys.put(accessKey, new String[]{sessionToken, String.valueOf(now + 3600 * 1000)});
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        JsonObject row = new JsonObject();
        row.addProperty("AccessKeyID", accessKey);
        row.addProperty("SecretAccessKey", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("SessionToken", sessionToken);
        row.addProperty("CurrentTime", iso.format(new Date(now)));
        row.addProperty("ExpiredTime", iso.format(new Date(now + 3600 * 1000)));
        return row;
    }

    boolean mayUpload(String accessKey, String sessionToken) {
        String[] entry = accessKey == null ? null : uploadKeys.get(accessKey);
        return entry != null && entry[0].equals(sessionToken) && System.currentTimeMillis() < Long.parseLong(entry[1]);
    }

    /** The tag of that name in classId, made when missing. */
    String tagByName(String classId, String name) {
        for (JsonObject t : tags.values()) {
            if (str(t, "classId").equals(classId) && str(t, "tagName").equals(name)) {
                return str(t, "tagId");
            }
        }
        JsonObject t = new JsonObject();
        String tagId = newId();
        t.addProperty("tagId", tagId);
        t.addProperty("classId", classId);
        t.addProperty("tagName", name);
        t.addProperty("group", str(seed.getAsJsonObject("classNames"), classId));
        tags.put(tagId, t);
        return tagId;
    }

    Object postCategory(JsonObject b, String token) {
        User me = need(token);
        String classId = str(b, "classId");
        check(classId != null && seed.getAsJsonObject("classNames").has(classId), "分类错误");
        Post p = new Post();
        p.classId = classId;
        p.title = str(b, "title");
        p.content = str(b, "content") != null ? str(b, "content") : p.title;
        p.supplement = str(b, "supplement");
        p.translate = str(b, "translate");
        p.images = strings(b, "images");
        check(!empty(p.title) || !p.images.isEmpty(), "请输入内容");
        p.imgSize = strings(b, "imgSize");
        p.titlePic = !empty(str(b, "titlePic")) ? str(b, "titlePic") : p.images.isEmpty() ? "" : p.images.get(0);
        for (String tagId : strings(b, "tagIds")) {
            check(tags.containsKey(tagId), "标签不存在");
            p.tagIds.add(tagId);
        }
        if (!empty(str(b, "tags"))) {
            for (String name : str(b, "tags").split("#")) {
                if (!name.trim().isEmpty() && !p.tagIds.contains(tagByName(classId, name.trim()))) {
                    p.tagIds.add(tagByName(classId, name.trim()));
                }
            }
        }
        if (!empty(str(b, "link"))) {
            p.links = JsonParser.parseString(decode64(str(b, "link"))).getAsJsonArray();
            if (p.links.size() > 0) {
                p.platformId = str(p.links.get(0).getAsJsonObject(), "channel");
            }
        }
        if (!empty(str(b, "platformId"))) {
            p.platformId = str(b, "platformId");
        }
        p.useFen = empty(str(b, "useFen")) ? "0" : str(b, "useFen");
        p.isDownload = empty(str(b, "isDownload")) ? "1" : str(b, "isDownload");
        p.userId = me.userId;
        p.id = newId();
        p.addTime = System.currentTimeMillis();
        posts.put(p.id, p);
        JsonObject row = new JsonObject();
        row.addProperty("checked", "0");
        return row;
    }

    /** What can be read from a product URL itself: its channel from the host, its id and title from the query. */
    Object getLink(JsonObject b) {
        String text = str(b, "link");
        Matcher m = Pattern.compile("https?://[^\\s，。]+").matcher(text == null ? "" : text);
        check(m.find(), "未识别到链接");
        URI uri;
        try {
            uri = URI.create(m.group());
        } catch (IllegalArgumentException e) {
            throw new ApiError(FAIL, "未识别到链接");
        }
        String host = uri.getHost() == null ? "" : uri.getHost();
        String channel = host.contains("taobao") || host.contains("tmall") || host.contains("tb.cn") ? "1"
                : host.contains("douyin") || host.contains("jinritemai") ? "2" : null;
        check(channel != null, "暂不支持该链接");
        Map<String, String> query = new LinkedHashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
                } catch (Exception ignored) {
                    query.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        String id = query.containsKey("id") ? query.get("id") : path.substring(path.lastIndexOf('/') + 1);
        JsonObject row = new JsonObject();
        row.addProperty("channel", channel);
        row.addProperty("link_channel", channel);
        row.addProperty("id", id);
        row.addProperty("link", m.group());
        row.addProperty("product_url", m.group());
        row.addProperty("original_content", text);
        row.addProperty("command", text.equals(m.group()) ? "" : text);
        row.addProperty("title", query.containsKey("title") ? query.get("title") : host + (id.isEmpty() ? "" : " " + id));
        row.addProperty("type", "1");
        row.add("tag", new JsonArray());
        return row;
    }

    // ---------------------------------------------------------------- points

    Object useCard(JsonObject b, String token) {
        User me = need(token);
        String cardNo = str(b, "cardNo") == null ? "" : str(b, "cardNo").trim();
        check(cards.containsKey(cardNo) && !usedCards.contains(cardNo), "卡密无效或已被使用");
        usedCards.add(cardNo);
        me.gold += cards.get(cardNo);
        return new JsonObject();
    }

    /** Runs one endpoint by name; null means no such endpoint. */
    Object call(String name, JsonObject b, String token) {
        switch (name) {
            case "verifyCode": return verifyCode(b);
            case "loginByCode": return loginByCode(b);
            case "login": return login(b);
            case "quickLogin": return quickLogin(b);
            case "bindPhone": return bindPhone(b, token);
            case "forgotPassword": return forgotPassword(b);
            case "resetPassword": return resetPassword(b, token);
            case "cancelAccount": return cancelAccount(b, token);
            case "getUserInfo": return getUserInfo(b, token);
            case "setProfile": return setProfile(b, token);
            case "getFollowList": return getFollowList(b, token);
            case "getFansList": return getFansList(b, token);
            case "getLikeList": return getLikeList(b, token);
            case "getSavedImageList": return getSavedImageList(b, token);
            case "getUserTrackList": return getUserTrackList(b, token);
            case "getCategoryList": return getCategoryList(b, token);
            case "getHomeList": return getHomeList(b, token);
            case "getTagDataList": return getTagDataList(b, token);
            case "getDetailList": return getDetailList(b, token);
            case "getFollowInfoList": return getFollowInfoList(b, token);
            case "searchCategories": return searchCategories(b, token);
            case "searchUsers": return searchUsers(b, token);
            case "getHotSearch": return getHotSearch(b);
            case "getTagList": return getTagList(b);
            case "getAllTags": return getAllTags(b);
            case "getLikeTags": return getLikeTags(b);
            case "getPostConfig": return getPostConfig(b);
            case "getFiltrateConfig": return getFiltrateConfig(b);
            case "getBackgroundList": return getBackgroundList(b);
            case "getTemplates": return getTemplates(b);
            case "getFonts": return getFonts(b);
            case "getDetail": return getDetail(b, token);
            case "getRecommendations": return getRecommendations(b, token);
            case "getCopyText": return getCopyText(b, token);
            case "getImageUrl": return getImageUrl(b, token);
            case "saveImage": return saveImage(b, token);
            case "deleteCategory": return deleteCategory(b, token);
            case "reportContent": return reportContent(b, token);
            case "getCommentList": return getCommentList(b);
            case "getReplyList": return getReplyList(b);
            case "sendComment": return sendComment(b, token);
            case "deleteComment": return deleteComment(b, token);
            case "getUploadAuth": return getUploadAuth(b);
            case "postCategory": return postCategory(b, token);
            case "getLink": return getLink(b);
            case "getMessagePreview": return getMessagePreview(b, token);
            case "getMessageList": return getMessageList(b, token);
            case "sendFeedback": return sendFeedback(b, token);
            case "useCard": return useCard(b, token);
            case "praise": return praise(b, token);
            case "follow": return follow(b, token);
            default: throw new UnsupportedOperationException(name);
        }
    }
}
