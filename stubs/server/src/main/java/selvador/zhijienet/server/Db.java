// Part of the backend stand-in: the in-memory state, seeded from seed.json, and small helpers.
package selvador.zhijienet.server;

import com.google.gson.reflect.TypeToken;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Db {

    static final String BASE = "http://appclient.example/";

    /** Tables: name to rows; each row a map whose keys are the JSON names the app reads. */
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Dictionaries by code: lists of {code, name}. */
    final Map<String, List<Map<String, Object>>> dicts = new LinkedHashMap<>();
    final Map<String, Object> config = new LinkedHashMap<>();
    final Map<String, Server.Raw> files = new LinkedHashMap<>();
    /** Issued SMS codes by phone. */
    final Map<String, String> codes = new LinkedHashMap<>();
    /** The user last logged in (requests without a session cookie act as this user). */
    volatile String current;

    @SuppressWarnings("unchecked")
    static Db load() {
        Db db = new Db();
        try (InputStream in = seed()) {
            Map<String, Object> seed = Server.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            seed = (Map<String, Object>) ints(seed);
            Map<String, Object> ds = (Map<String, Object>) seed.remove("dicts");
            for (Map.Entry<String, Object> e : ds.entrySet()) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object o : (List<Object>) e.getValue()) {
                    if (o instanceof String) {
                        String s = (String) o;
                        int i = s.indexOf(':');
                        list.add(map("code", s.substring(0, i), "name", s.substring(i + 1)));
                    } else {
                        list.add((Map<String, Object>) o);
                    }
                }
                db.dicts.put(e.getKey(), list);
            }
            Map<String, Object> cfg = (Map<String, Object>) seed.remove("config");
            if (cfg != null) {
                db.config.putAll(cfg);
            }
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                db.tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
        return db;
    }

    /** seed.json: the file named by zjn.server.seed, else the class-path resource, else the source tree's copy. */
    private static InputStream seed() throws java.io.IOException {
        String path = System.getProperty("zjn.server.seed", System.getenv("ZJN_SERVER_SEED"));
        if (path != null && !path.isEmpty()) {
            return new java.io.FileInputStream(path);
        }
        InputStream in = Db.class.getResourceAsStream("/seed.json");
        if (in != null) {
            return in;
        }
        for (String p : new String[]{"stubs/server/src/main/resources/seed.json", "src/main/resources/seed.json"}) {
            if (new java.io.File(p).isFile()) {
                return new java.io.FileInputStream(p);
            }
        }
        throw new java.io.FileNotFoundException("seed.json (set zjn.server.seed)");
    }

    /** Gson reads every number as a double; integral ones become longs so they print as "3", not "3.0". */
    @SuppressWarnings("unchecked")
    private static Object ints(Object o) {
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : o;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                m.put(e.getKey(), ints(e.getValue()));
            }
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) {
                l.add(ints(x));
            }
            return l;
        }
        return o;
    }

    List<Map<String, Object>> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> byUuid(String table, String uuid) {
        return first(table, r -> uuid != null && uuid.equals(r.get("uuid")));
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : t(table)) {
            if (p.test(r)) {
                return r;
            }
        }
        return null;
    }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    Map<String, Object> need(String table, String uuid, String what) {
        Map<String, Object> r = byUuid(table, uuid);
        if (r == null) {
            throw new Server.Fail(what + "不存在");
        }
        return r;
    }

    private int nextId = 1000;

    Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("uuid")) {
            row.put("uuid", uuid());
        }
        if (!row.containsKey("id")) {
            row.put("id", nextId++);
        }
        t(table).add(row);
        return row;
    }

    String dictName(String code, Object value) {
        if (value == null) {
            return "";
        }
        String v = String.valueOf(value);
        for (Map<String, Object> e : dicts.getOrDefault(code, new ArrayList<>())) {
            if (v.equals(String.valueOf(e.get("code")))) {
                return String.valueOf(e.get("name"));
            }
        }
        return "";
    }

    /** Adds points to a user and records why. */
    void addScore(Map<String, Object> user, int points, String why, String one, String two) {
        user.put("score", num(user.get("score")) + points);
        insert("scoreRecords", map("appUserUUID", user.get("uuid"), "scoreNum", points, "gainTime", now(),
                "gainDate", today(), "scoreContent", why + " +" + points, "scoreOneType", one, "scoreTwoType", two));
    }

    /** The named stored file; images never stored (seed pictures) are drawn on the fly. */
    Server.Raw file(String name) throws Exception {
        Server.Raw r = files.get(name);
        if (r != null) {
            return r;
        }
        if (!name.contains("/") && !name.contains("..")) {
            InputStream in = Db.class.getResourceAsStream("/files/" + name);
            java.io.File src = new java.io.File("stubs/server/src/main/resources/files/" + name);
            if (in == null && src.isFile()) {
                in = new java.io.FileInputStream(src);
            }
            if (in != null) {
                try (InputStream i = in) {
                    r = new Server.Raw(Server.readAll(i), AccountApi.guessType(name));
                }
                files.put(name, r);
                return r;
            }
        }
        String dir = System.getProperty("zjn.server.files", System.getenv("ZJN_SERVER_FILES"));
        if (dir != null && !name.contains("..")) {
            java.io.File f = new java.io.File(dir, name);
            if (f.isFile()) {
                return new Server.Raw(java.nio.file.Files.readAllBytes(f.toPath()), AccountApi.guessType(name));
            }
        }
        String lower = name.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            int h = name.hashCode();
            g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
            g.fillRect(0, 0, 120, 120);
            g.setColor(Color.WHITE);
            g.fillOval(30, 30, 60, 60);
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            r = new Server.Raw(bo.toByteArray(), "image/png");
            files.put(name, r);
            return r;
        }
        return null;
    }

    /** The version offered: zjn.server.version (or ZJN_SERVER_VERSION) as it is now, else the seed's. */
    String version() {
        String ver = System.getProperty("zjn.server.version", System.getenv("ZJN_SERVER_VERSION"));
        return ver == null || ver.isEmpty() ? String.valueOf(config.get("verNo")) : ver;
    }

    /** The update package of the version offered: a zip holding the version's notes, built once per version. */
    Server.Raw updateFile() throws Exception {
        String ver = version();
        Server.Raw r = files.get("update-" + ver + ".apk");
        if (r == null) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.putNextEntry(new ZipEntry("VERSION.txt"));
                z.write(ver.getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            r = new Server.Raw(bo.toByteArray(), "application/vnd.android.package-archive");
            files.put("update-" + ver + ".apk", r);
        }
        return r;
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A copy of a row with only the named keys (missing ones left out). */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            if (row.containsKey(k)) {
                m.put(k, row.get(k));
            }
        }
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("success", true, "msg", "操作成功");
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return map("success", false, "state", false, "msg", msg);
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        int to = Math.min(list.size(), from + size);
        return new ArrayList<>(list.subList(from, to));
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean contains(Object hay, String needle) {
        return needle == null || needle.isEmpty() || str(hay).contains(needle);
    }
}
