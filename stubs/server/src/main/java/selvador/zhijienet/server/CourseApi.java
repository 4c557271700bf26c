// Part of the backend stand-in: training agencies, courses, course orders.
package selvador.zhijienet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static selvador.zhijienet.server.Db.*;

class CourseApi {

    private final Server s;
    private final Db db;

    CourseApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    String me(Req r) {
        Map<String, Object> u = r.user();
        return u == null ? "" : str(u.get("uuid"));
    }

    Map<String, Object> curRow(Map<String, Object> c) {
        Map<String, Object> m = pick(c, "uuid", "curName", "curPic", "classesNum", "curPrice", "colCount", "cpyUUID");
        m.put("modality", str(c.get("modality")));
        m.put("buyCount", num(c.get("buyCount")) + db.where("orders", o -> c.get("uuid").equals(o.get("goodsUUID")) && num(o.get("status")) != 0).size());
        return m;
    }

    List<Map<String, Object>> rows(List<Map<String, Object>> cs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : cs) {
            out.add(curRow(c));
        }
        return out;
    }

    List<Map<String, Object>> hot() {
        List<Map<String, Object>> l = new ArrayList<>(db.t("courses"));
        l.sort(Comparator.comparing((Map<String, Object> c) -> num(curRow(c).get("buyCount"))).reversed());
        return l;
    }

    List<Map<String, Object>> lecturers(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<Object> ids = (List<Object>) c.get("lecUUIDs");
        for (Object id : ids) {
            Map<String, Object> l = db.first("courseLecs", x -> id.equals(x.get("lecUUID")));
            if (l != null) {
                Map<String, Object> m = new LinkedHashMap<>(l);
                m.put("curriculaUUID", c.get("uuid"));
                out.add(m);
            }
        }
        return out;
    }

    Map<String, Object> agency(String id) {
        return db.need("agencies", id, "培训机构");
    }

    Map<String, Object> activeOrder(String user, String cur) {
        return db.first("orders", o -> user.equals(o.get("appUserUUID")) && cur.equals(o.get("goodsUUID"))
                && (num(o.get("status")) == 1 || num(o.get("status")) == 99 || num(o.get("status")) == 2));
    }

    void register() {
        s.route("curricula/getRecomCurList", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> will = u == null ? null : ResumeApi.jobwill(db, u);
            List<Map<String, Object>> rec = db.where("courses", c -> num(c.get("recommend")) == 1);
            List<Map<String, Object>> more = db.where("courses", c -> num(c.get("recommend")) != 1);
            return ok("isJobWill", will == null ? "0" : "1", "recomCurList", rows(page(rec, r.page(), r.size(4))),
                    "hotCurList", rows(page(hot(), 1, 4)), "moreCurList", rows(page(more, 1, r.size(4))));
        });
        s.route("curricula/getHotCurList", r -> ok("hotCurList", rows(page(hot(), r.page(), r.size(4)))));
        s.route("curricula/getMoreCurList", r -> {
            List<Map<String, Object>> all = new ArrayList<>(db.t("courses"));
            all.sort(Comparator.comparing((Map<String, Object> c) -> str(c.get("uuid"))));
            return ok("moreCurList", rows(page(all, r.page(), r.size(10))));
        });
        s.route("curricula/getCurDetails", r -> {
            Map<String, Object> c = db.need("courses", r.p("curUUID"), "课程");
            Map<String, Object> a = agency(str(c.get("cpyUUID")));
            String me = me(r);
            Map<String, Object> d = curRow(c);
            d.putAll(pick(c, "curSumm", "introduce", "curScore", "curStar", "videoUrl"));
            d.put("modality", num(c.get("modality")));
            d.put("summary", a.get("summary"));
            d.put("name", a.get("name"));
            d.put("cpyName", a.get("name"));
            d.put("cpyPic", a.get("orgPic"));
            d.put("city", a.get("city"));
            d.put("district", a.get("district"));
            d.put("curConfig", "qiniu");
            d.put("cpyConfig", "qiniu");
            d.put("isCollect", db.first("collects", x -> me.equals(x.get("appUserUUID")) && num(x.get("collectType")) == 3
                    && c.get("uuid").equals(x.get("objectUUID"))) != null ? "1" : "0");
            d.put("isBuy", activeOrder(me, str(c.get("uuid"))) != null ? "1" : "0");
            return ok("curDetail", d, "lecList", lecturers(c));
        });
        s.route("curricula/getCatalogSections", r -> {
            Map<String, Object> c = db.need("courses", r.p("uuid"), "课程");
            List<Map<String, Object>> out = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> sections = (List<Map<String, Object>>) c.get("sections");
            for (Map<String, Object> x : sections == null ? new ArrayList<Map<String, Object>>() : sections) {
                Map<String, Object> m = pick(x, "uuid", "duration", "videoUrl");
                m.put("sectionName", x.get("name"));
                out.add(m);
            }
            return ok("sections", out);
        });
        s.route("curricula/getCpyDetails", r -> {
            Map<String, Object> a = agency(r.p("cpyUUID"));
            List<Map<String, Object>> cs = db.where("courses", c -> a.get("uuid").equals(c.get("cpyUUID")));
            List<String> ids = new ArrayList<>();
            List<Map<String, Object>> lecs = new ArrayList<>();
            for (Map<String, Object> c : cs) {
                ids.add(str(c.get("uuid")));
                for (Map<String, Object> l : lecturers(c)) {
                    boolean dup = false;
                    for (Map<String, Object> x : lecs) {
                        dup |= x.get("lecUUID").equals(l.get("lecUUID"));
                    }
                    if (!dup) {
                        lecs.add(l);
                    }
                }
            }
            String me = me(r);
            List<Map<String, Object>> ev = new ArrayList<>();
            for (Map<String, Object> e : db.where("evals", e -> ids.contains(str(e.get("beEvalObjUUID"))) || a.get("uuid").equals(e.get("beEvalObjUUID")))) {
                ev.add(EmployApi.evalRow(e, me));
            }
            Map<String, Object> d = pick(a, "uuid", "name", "orgScore", "summary", "orgSumm", "linkTel", "address", "province", "city", "district", "orgPic");
            d.put("curCount", (double) cs.size());
            return ok("cpyDetail", d, "evaluateList", ev, "lecList", lecs);
        });
        s.route("curricula/getOrgCurTypes", r -> {
            Map<String, Object> a = agency(r.p("uuid"));
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> c : db.where("courses", c -> a.get("uuid").equals(c.get("cpyUUID")))) {
                String t = str(c.get("currType"));
                if (!seen.contains(t)) {
                    seen.add(t);
                    out.add(map("code", t, "name", db.dictName("KCLX", t)));
                }
            }
            return ok("curType", out);
        });
        s.route("curricula/getCpyPubCurList", r -> {
            Map<String, Object> a = agency(r.p("cpyUUID"));
            String type = r.p("currType");
            List<Map<String, Object>> cs = db.where("courses", c -> a.get("uuid").equals(c.get("cpyUUID"))
                    && (type.isEmpty() || type.equals(c.get("currType"))));
            Map<String, Object> d = pick(a, "uuid", "summary", "orgSumm", "linkTel", "address", "province", "city", "district");
            d.put("cpyName", a.get("name"));
            d.put("cpyPic", a.get("orgPic"));
            d.put("curCount", db.where("courses", c -> a.get("uuid").equals(c.get("cpyUUID"))).size());
            return ok("curList", rows(page(cs, r.page(), r.size(10))), "cpyDetail", d);
        });
        s.route("curricula/getMyCurList", r -> {
            String me = r.myId();
            int mod = r.i("modality", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : db.where("orders", o -> me.equals(o.get("appUserUUID")) && num(o.get("status")) != 0)) {
                Map<String, Object> c = db.byUuid("courses", str(o.get("goodsUUID")));
                if (c != null && (mod == 0 || num(c.get("modality")) == mod)) {
                    out.add(map("uuid", c.get("uuid"), "curName", c.get("curName"), "curPic", c.get("curPic"),
                            "classTime", o.get("createTime"), "modality", num(c.get("modality"))));
                }
            }
            return ok("myCurList", page(out, r.page(), r.size(10)));
        });
        s.route("curricula/freeStudyCur", r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> c = db.need("courses", r.p("curUUID"), "课程");
            if (((Number) c.get("curPrice")).doubleValue() > 0) {
                throw new Server.Fail("该课程需要报名购买");
            }
            if (activeOrder(str(u.get("uuid")), str(c.get("uuid"))) != null) {
                throw new Server.Fail("您已报名该课程");
            }
            newOrder(u, c, str(u.get("phone")), "免费学习", 99);
            return ok("msg", "报名成功，开始学习吧");
        });
        s.route("order/submitOrder", r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> c = db.need("courses", r.p("goodsUUID"), "课程");
            String phone = r.p("buyerPhone");
            if (phone.isEmpty()) {
                throw new Server.Fail("请填写联系电话");
            }
            if (!AccountApi.phoneOk(phone)) {
                throw new Server.Fail("联系电话格式不正确");
            }
            if (activeOrder(str(u.get("uuid")), str(c.get("uuid"))) != null) {
                throw new Server.Fail("您已报名该课程");
            }
            Map<String, Object> o = newOrder(u, c, phone, r.p("buyerSay"), 1);
            return ok("orderUUID", o.get("uuid"), "msg", "报名成功，请等待机构联系");
        });
        s.route("order/getMyOrderList", r -> {
            String me = r.myId();
            boolean all = !r.has("orderStatus");
            int st = r.i("orderStatus", -1);
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> os = db.where("orders", o -> me.equals(o.get("appUserUUID")) && (all || num(o.get("status")) == st));
            os.sort(Comparator.comparing((Map<String, Object> o) -> str(o.get("createTime"))).reversed());
            for (Map<String, Object> o : os) {
                out.add(pick(o, "uuid", "goodsName", "name", "curPic", "salePrice", "modality", "status", "createTime", "goodsUUID"));
            }
            return ok("myOrderList", out);
        });
        s.route("order/cancelOrder", r -> {
            Map<String, Object> o = db.need("orders", r.p("orderUUID"), "订单");
            if (!r.myId().equals(o.get("appUserUUID"))) {
                throw new Server.Fail("不是您的订单");
            }
            if (num(o.get("status")) != 1) {
                throw new Server.Fail("该订单不能取消");
            }
            o.put("status", r.i("status", 0));
            return ok("msg", "订单已取消");
        });
    }

    Map<String, Object> newOrder(Map<String, Object> u, Map<String, Object> c, String phone, String say, int status) {
        Map<String, Object> a = db.byUuid("agencies", str(c.get("cpyUUID")));
        String price = String.valueOf(((Number) c.get("curPrice")).doubleValue());
        return db.insert("orders", map("appUserUUID", u.get("uuid"), "goodsUUID", c.get("uuid"), "goodsName", c.get("curName"),
                "cpyUUID", c.get("cpyUUID"), "name", a == null ? "" : a.get("name"), "curPic", c.get("curPic"),
                "unitPrice", price, "salePrice", price, "modality", num(c.get("modality")), "buyerPhone", phone,
                "buyerSay", say, "status", status, "createTime", now()));
    }
}
