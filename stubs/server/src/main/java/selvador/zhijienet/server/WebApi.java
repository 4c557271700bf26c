// Part of the backend stand-in: the H5 share/detail pages, the site pages and the address geocoder.
package selvador.zhijienet.server;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static selvador.zhijienet.server.Db.*;

class WebApi {

    private final Server s;
    private final Db db;

    WebApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    static String esc(Object o) {
        return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    Server.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Server.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** An H5 page for the object the query names, whatever table it is in. */
    Server.Raw h5(Req r) {
        String id = r.has("shareObjUuid") ? r.p("shareObjUuid") : r.has("infoUUID") ? r.p("infoUUID") : r.has("uuid") ? r.p("uuid") : r.p("cpyUUID");
        Map<String, Object> x;
        if ((x = db.byUuid("infos", id)) != null) {
            return page(str(x.get("title")), "<p>" + esc(x.get("pubSource")) + " " + esc(x.get("pubTime")) + "</p>" + x.get("content"));
        }
        if ((x = db.byUuid("posts", id)) != null) {
            Map<String, Object> c = db.byUuid("companies", str(x.get("cpyUUID")));
            return page(str(x.get("postName")), "<p>" + esc(c == null ? "" : c.get("name")) + " · " + esc(x.get("hostCity")) + " · "
                    + esc(db.dictName("MQXZ", x.get("salary"))) + "</p><p>" + esc(x.get("demand")) + "</p><p>" + esc(x.get("workContent")) + "</p>");
        }
        if ((x = db.byUuid("companies", id)) != null) {
            return page(str(x.get("name")), "<p>" + esc(x.get("address")) + "</p><p>" + esc(x.get("summary")) + "</p>");
        }
        if ((x = db.byUuid("courses", id)) != null) {
            return page(str(x.get("curName")), "<p>¥" + esc(x.get("curPrice")) + "</p>" + x.get("introduce"));
        }
        if ((x = db.byUuid("agencies", id)) != null) {
            return page(str(x.get("name")), "<p>" + esc(x.get("address")) + " " + esc(x.get("linkTel")) + "</p><p>" + esc(x.get("summary")) + "</p>");
        }
        if ((x = db.byUuid("matches", id)) != null) {
            return page(str(x.get("matchTitle")), "<p>" + esc(x.get("matchAddress")) + "</p><p>报名截止：" + esc(x.get("endTime"))
                    + "</p><p>" + esc(x.get("matchDesc")) + "</p>");
        }
        if ((x = db.byUuid("corps", id)) != null) {
            return page(str(x.get("corpsName")), "<p>" + esc(x.get("universityName")) + "</p><p>" + esc(x.get("corpsSlogan")) + "</p>");
        }
        if ((x = db.byUuid("targetUsers", id)) != null || (x = db.byUuid("targetClassifys", id)) != null) {
            Map<String, Object> t = x.containsKey("claName") ? x : db.byUuid("targetClassifys", str(x.get("targetUUID")));
            int n = db.where("signs", g -> id.equals(g.get("targetUserUUID"))).size();
            return page(str(t.get("claName")), "<p>" + esc(t.get("claDetails")) + "</p><p>已打卡 " + n + " 天</p>");
        }
        if ((x = db.byUuid("users", id)) != null) {
            return page(str(x.get("userName")), "<p>积分 " + num(x.get("score")) + "</p>");
        }
        return page("本平台", "<p>内容不存在或已删除</p>");
    }

    void register() {
        s.route("H5", this::h5);
        s.route("", r -> page("本平台", "<p>本平台：大学生求职、成长与职业发展平台。</p>"));
        s.route("intro/", r -> page("关于本平台", "<p>本平台为大学生提供实习与就业信息、面试指导、成长测评、知识答题和课程学习。</p>"));
        s.route("geocoder/v2/", r -> {
            String addr = r.p("address");
            for (Map<String, Object> c : db.t("citys")) {
                if (addr.contains(str(c.get("name"))) && c.get("lat") != null) {
                    return map("status", 0, "result", map("location", map("lng", c.get("lng"), "lat", c.get("lat")),
                            "precise", 0, "confidence", 50, "level", "城市"));
                }
            }
            for (Map<String, Object> m : db.t("matches")) {
                if (addr.equals(m.get("matchAddress"))) {
                    return map("status", 0, "result", map("location", map("lng", m.get("longitude"), "lat", m.get("latitude")),
                            "precise", 1, "confidence", 80, "level", "地址"));
                }
            }
            return map("status", 1, "msg", "无法解析该地址");
        });
    }
}
