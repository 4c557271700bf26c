// Part of the backend stand-in: one request's parameters (query, form, multipart) and its session user.
package selvador.zhijienet.server;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Req {

    /** One uploaded file of a multipart request. */
    static class Upload {
        String name;
        String fileName;
        String type;
        byte[] data;
    }

    final Server server;
    final HttpExchange ex;
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();

    Req(Server server, HttpExchange ex, String path, String rawQuery, byte[] body) {
        this.server = server;
        this.ex = ex;
        this.path = path;
        parseForm(latin1ToUtf8(rawQuery));
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            parseMultipart(ct, body);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The request line is read as ISO-8859-1; raw (unescaped) UTF-8 bytes in it are put back together. */
    private static String latin1ToUtf8(String s) {
        if (s == null) {
            return null;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) > 0x7f && s.charAt(i) <= 0xff) {
                return new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        return s;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : dec(pair.substring(i + 1));
            if (k.endsWith("[]")) {
                k = k.substring(0, k.length() - 2);
            }
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String ct, byte[] body) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = ct.substring(bi + 9).trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.indexOf('"', 1));
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                Upload u = new Upload();
                u.name = name;
                u.fileName = fileName;
                u.data = data;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        u.type = line.substring(13).trim();
                    }
                }
                uploads.add(u);
            } else if (name != null) {
                params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = key + "=\"";
        int i = head.indexOf(k);
        while (i > 0 && Character.isLetter(head.charAt(i - 1))) {
            i = head.indexOf(k, i + 1);
        }
        if (i < 0) {
            return null;
        }
        int e = head.indexOf('"', i + k.length());
        return e < 0 ? null : head.substring(i + k.length(), e);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The parameter's first value, or "" when absent; "null" as sent by a null field counts as absent. */
    String p(String name) {
        List<String> v = params.get(name);
        if (v == null || v.isEmpty() || v.get(0) == null || "null".equals(v.get(0))) {
            return "";
        }
        return v.get(0).trim();
    }

    boolean has(String name) {
        return !p(name).isEmpty();
    }

    List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    double d(String name, double def) {
        try {
            return Double.parseDouble(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required parameter: absent or empty answers the failure shape with msg. */
    String need(String name, String msg) {
        String v = p(name);
        if (v.isEmpty()) {
            throw new Server.Fail(msg);
        }
        return v;
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    int size(int def) {
        int s = i("size", def);
        return s <= 0 ? def : s;
    }

    private String cookie() {
        List<String> cs = ex.getRequestHeaders().get("Cookie");
        if (cs == null) {
            return null;
        }
        for (String c : cs) {
            for (String part : c.split(";")) {
                String t = part.trim();
                if (t.startsWith("ZJNSESSION=")) {
                    return t.substring(11);
                }
            }
        }
        return null;
    }

    /** Opens a session for the user and sets its cookie; the user also becomes the device's current user. */
    void openSession(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(token, (String) user.get("uuid"));
        server.db.current = (String) user.get("uuid");
        ex.getResponseHeaders().add("Set-Cookie", "ZJNSESSION=" + token + "; Path=/; HttpOnly");
    }

    void closeSession() {
        String c = cookie();
        String uuid = c == null ? null : server.sessions.remove(c);
        if (uuid == null || uuid.equals(server.db.current)) {
            server.db.current = null;
        }
    }

    /**
     * The session's user. Without a session cookie, the user last logged in on this server
     * (the app keeps one login per device), then an appUUID parameter.
     */
    Map<String, Object> user() {
        String c = cookie();
        String uuid = c == null ? null : server.sessions.get(c);
        if (uuid == null) {
            uuid = server.db.current;
        }
        if (uuid == null && has("appUUID")) {
            uuid = p("appUUID");
        }
        return uuid == null ? null : server.db.byUuid("users", uuid);
    }

    Map<String, Object> me() {
        Map<String, Object> u = user();
        if (u == null) {
            throw new Server.Fail("请先登录");
        }
        return u;
    }

    String myId() {
        return (String) me().get("uuid");
    }
}
