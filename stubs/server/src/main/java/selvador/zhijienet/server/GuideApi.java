// Part of the backend stand-in: interview tutors (lectors), guidance sessions and the public Q&A.
package selvador.zhijienet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static selvador.zhijienet.server.Db.*;

class GuideApi {

    private final Server s;
    private final Db db;

    GuideApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    Map<String, Object> lectorRow(Map<String, Object> l) {
        Map<String, Object> m = pick(l, "uuid", "name", "fieldName", "selfEvalua", "filePath", "fileConfig", "imName", "onLine", "clientID");
        m.put("guideCount", db.where("guides", g -> l.get("uuid").equals(g.get("lectorUUID"))).size() + num(l.get("guideCount")));
        List<Map<String, Object>> ev = db.where("evals", e -> l.get("uuid").equals(e.get("beEvalObjUUID")));
        double sum = 0;
        for (Map<String, Object> e : ev) {
            sum += ((Number) e.get("zhScore")).doubleValue();
        }
        m.put("zhScore", ev.isEmpty() ? l.get("zhScore") : Math.round(sum / ev.size() * 10) / 10.0);
        return m;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> quesRow(Map<String, Object> q) {
        Map<String, Object> m = pick(q, "quesContent", "perUUID", "perType", "isPublic", "quesUserUUID", "subTime", "isHot");
        m.put("UUID", q.get("uuid"));
        m.put("ID", db.t("guideQuestions").indexOf(q) + 1);
        List<Map<String, Object>> ans = (List<Map<String, Object>>) q.get("answers");
        m.put("answerContent", ans.isEmpty() ? "" : ans.get(0).get("answerContent"));
        m.put("answerText", ans.isEmpty() ? "暂无回答" : ans.get(0).get("answerText"));
        return m;
    }

    void register() {
        s.route("busEmploy/getLectorGuide", r -> {
            int flag = r.i("flag", 0);
            String cls = r.p("postClass");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : db.t("lectors")) {
                if (flag == 1 && !cls.isEmpty() && !cls.startsWith(str(l.get("fieldCode"))) && !str(l.get("fieldCode")).startsWith(cls)) {
                    continue;
                }
                out.add(lectorRow(l));
            }
            out.sort(Comparator.comparing((Map<String, Object> x) -> num(x.get("guideCount"))).reversed());
            int n = r.i("lecSize", 0);
            return ok("lectors", n > 0 ? page(out, 1, n) : out);
        });
        s.route("busEmploy/getLectorInfo", r -> {
            Map<String, Object> l = db.need("lectors", r.p("uuid"), "导师");
            String me = r.user() == null ? "" : str(r.user().get("uuid"));
            List<Map<String, Object>> ev = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            for (Map<String, Object> e : db.where("evals", e -> l.get("uuid").equals(e.get("beEvalObjUUID")))) {
                ev.add(EmployApi.evalRow(e, me));
                for (String t : str(e.get("tag")).split(",")) {
                    if (!t.isEmpty() && !tags.contains(t)) {
                        tags.add(t);
                    }
                }
            }
            ev.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("evalTime"))).reversed());
            return ok("lector", lectorRow(l), "tags", tags, "evallist", page(ev, r.page(), r.size(10)));
        });
        s.route("busEmploy/getLectorGuides", r -> {
            String id = r.p("lectorUUID");
            db.need("lectors", id, "导师");
            return ok("lectorGuides", db.where("guides", g -> id.equals(g.get("lectorUUID")) && num(g.get("status")) == 1).size());
        });
        s.route("busEmploy/immediateGuide", r -> {
            String me = r.myId();
            Map<String, Object> l = db.need("lectors", r.p("lectorUUID"), "导师");
            if (!"1".equals(l.get("onLine"))) {
                throw new Server.Fail("导师当前不在线");
            }
            Map<String, Object> open = db.first("guides", g -> me.equals(g.get("appUserUUID")) && num(g.get("status")) == 1);
            if (open != null && !l.get("uuid").equals(open.get("lectorUUID"))) {
                throw new Server.Fail("您有正在进行的指导，请先结束");
            }
            Map<String, Object> g = open != null ? open : db.insert("guides", map("appUserUUID", me, "lectorUUID", l.get("uuid"),
                    "status", 1, "startTime", now()));
            return ok("guideUUID", g.get("uuid"), "imName", l.get("imName"), "msg", "已开始指导");
        });
        s.route("busEmploy/endGuide", r -> {
            Map<String, Object> g = db.need("guides", r.p("guideUUID"), "指导");
            if (!r.myId().equals(g.get("appUserUUID"))) {
                throw new Server.Fail("不是您的指导");
            }
            g.put("status", 2);
            g.put("endTime", now());
            return ok("msg", "指导已结束");
        });

        s.route("busGuide/getGuideQuestions", r -> {
            int flag = r.i("flag", 1);
            String word = r.p("quesContent");
            Map<String, Object> u = flag == 2 ? r.me() : r.user();
            String me = u == null ? "" : str(u.get("uuid"));
            List<Map<String, Object>> found = db.where("guideQuestions", q -> (flag == 2 ? me.equals(q.get("quesUserUUID"))
                    : num(q.get("isPublic")) == 1) && contains(q.get("quesContent"), word));
            found.sort(Comparator.comparing((Map<String, Object> q) -> str(q.get("subTime"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : page(found, r.page(), r.size(10))) {
                out.add(quesRow(q));
            }
            return ok("guideQues", out);
        });
        s.route("busGuide/getGuideQuesInfo", r -> {
            Map<String, Object> q = db.need("guideQuestions", r.p("quesUUID"), "问题");
            Map<String, Object> u = r.user();
            if (num(q.get("isPublic")) != 1 && (u == null || !u.get("uuid").equals(q.get("quesUserUUID")))) {
                throw new Server.Fail("该问题未公开");
            }
            Map<String, Object> info = pick(q, "quesUserUUID", "quesContent", "isPublic", "isHot", "perUUID", "uuid");
            info.put("id", String.valueOf(db.t("guideQuestions").indexOf(q) + 1));
            List<Map<String, Object>> att = new ArrayList<>();
            for (String id : str(q.get("attUUIDs")).split(",")) {
                Map<String, Object> a = db.byUuid("attachs", id.trim());
                if (a != null) {
                    att.add(pick(a, "uuid", "fileGenre", "fileType", "linkUUID", "filePath", "fileName", "newName", "uploadTime", "uploadUser"));
                }
            }
            return ok("quesInfo", info, "attachs", att, "answers", q.get("answers"));
        });
        s.route("busGuide/saveGuidQuestion", r -> {
            Map<String, Object> u = r.me();
            String text = r.p("quesContent");
            if (text.isEmpty()) {
                throw new Server.Fail("问题内容不能为空");
            }
            String atts = r.p("attUUIDS");
            if (atts.split(",").length > 3) {
                throw new Server.Fail("最多上传3张图片");
            }
            String per = "0".equals(r.p("perUUID")) ? "" : r.p("perUUID");
            if (!per.isEmpty()) {
                db.need("lectors", per, "导师");
            }
            Map<String, Object> q = db.insert("guideQuestions", map("quesContent", text, "isPublic", r.i("isPublic", 1),
                    "isHot", 0, "perUUID", per, "perType", per.isEmpty() ? 0 : 1, "quesUserUUID", u.get("uuid"),
                    "subTime", now(), "attUUIDs", atts, "answers", new ArrayList<>()));
            for (String id : atts.split(",")) {
                Map<String, Object> a = db.byUuid("attachs", id.trim());
                if (a != null) {
                    a.put("linkUUID", q.get("uuid"));
                }
            }
            return ok("quesUUID", q.get("uuid"), "msg", "提问成功");
        });
        s.route("busGuide/delGuideQuestion", r -> {
            Map<String, Object> q = db.need("guideQuestions", r.p("uuid"), "问题");
            if (!r.myId().equals(q.get("quesUserUUID"))) {
                throw new Server.Fail("只能删除自己的问题");
            }
            db.t("guideQuestions").remove(q);
            for (String id : (r.p("attachUUIDs") + "," + str(q.get("attUUIDs"))).split(",")) {
                Map<String, Object> a = db.byUuid("attachs", id.trim());
                if (a != null) {
                    db.t("attachs").remove(a);
                    db.files.remove(str(a.get("newName")));
                }
            }
            return ok("msg", "删除成功");
        });
        s.route("busGuide/getNoQuesUserUUID", r -> {
            Map<String, Object> u = r.user();
            String me = u == null ? "" : str(u.get("uuid"));
            List<Map<String, Object>> qs = db.where("guideQuestions", q -> num(q.get("isPublic")) == 1 && !me.equals(q.get("quesUserUUID")));
            qs.sort(Comparator.comparing((Map<String, Object> q) -> num(q.get("isHot"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : page(qs, 1, 10)) {
                out.add(map("perUUID", q.get("perUUID"), "quesContent", q.get("quesContent"), "uuid", q.get("uuid")));
            }
            return ok("noQuesUser", out);
        });
    }
}
