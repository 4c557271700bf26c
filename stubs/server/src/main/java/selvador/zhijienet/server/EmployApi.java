// Part of the backend stand-in: companies, posts, job fairs, deliveries, invitations, evaluations, collects.
package selvador.zhijienet.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static selvador.zhijienet.server.Db.*;

/**
 * Serves the employment screens' requests from in-memory tables. register() binds each route path
 * to a handler that filters, sorts and pages rows from Db, then shapes them into response maps
 * through helpers such as postRow and evalRow. Handlers share the Db held here and change its rows
 * in place. A delivery made through deliverResume therefore already carries the employer's reply,
 * either an invitation or a refusal, and later calls to the invitation, status and evaluation
 * routes see those changes. Each delivery step is logged by record, which also stamps the
 * delivery's handleTime.
 */
class EmployApi {

    private final Server s;
    private final Db db;

    EmployApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    Map<String, Object> cpy(Map<String, Object> post) {
        Map<String, Object> c = db.byUuid("companies", str(post.get("cpyUUID")));
        return c == null ? map() : c;
    }

    String me(Req r) {
        Map<String, Object> u = r.user();
        return u == null ? "" : str(u.get("uuid"));
    }

    boolean collected(String user, int type, String obj) {
        return db.first("collects", c -> user.equals(c.get("appUserUUID")) && num(c.get("collectType")) == type
                && obj.equals(c.get("objectUUID"))) != null;
    }

    Map<String, Object> delivery(String user, String post) {
        return db.first("deliveries", d -> user.equals(d.get("appUserUUID")) && post.equals(d.get("postUUID")));
    }

    /** A post as the list screens show it: codes under their own names plus the texts. */
    Map<String, Object> postRow(Map<String, Object> p) {
        Map<String, Object> c = cpy(p);
        return map("uuid", p.get("uuid"), "type", str(p.get("type")), "praType", str(p.get("type")),
                "postName", p.get("postName"), "name", c.get("name"), "cpyUUID", p.get("cpyUUID"),
                "cpyHead", c.get("filePath"), "filePath", c.get("filePath"), "fileConfig", "qiniu", "attachUUID", "",
                "salaryName", db.dictName("MQXZ", p.get("salary")), "eduName", db.dictName("XL", p.get("eduRequire")),
                "postHostCity", p.get("hostCity"), "hostCity", p.get("hostCity"), "pubTime", str(p.get("pubTime")).substring(0, 10),
                "workNature", p.get("workNature"));
    }

    /** Post list row where salary and eduRequire are texts. */
    Map<String, Object> postRowText(Map<String, Object> p) {
        Map<String, Object> m = postRow(p);
        m.put("salary", m.get("salaryName"));
        m.put("eduRequire", m.get("eduName"));
        return m;
    }

    /** Post list row where salary and eduRequire are codes (ints). */
    Map<String, Object> postRowCode(Map<String, Object> p) {
        Map<String, Object> m = postRow(p);
        m.put("salary", num(p.get("salary")));
        m.put("eduRequire", num(p.get("eduRequire")));
        m.put("type", num(p.get("type")));
        return m;
    }

    List<Map<String, Object>> evals(String type, java.util.function.Predicate<Map<String, Object>> objOk, String viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : db.t("evals")) {
            if ((type == null || type.equals(e.get("evalType"))) && objOk.test(e)) {
                out.add(evalRow(e, viewer));
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("evalTime"))).reversed());
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> evalRow(Map<String, Object> e, String viewer) {
        Map<String, Object> m = pick(e, "uuid", "evalType", "evalTime", "evalContent", "evalPersonUUID", "tag", "isView",
                "code1", "code2", "code4", "score1", "score2", "score4", "zhScore", "appPic", "userName", "evalStr", "curName");
        List<String> by = (List<String>) e.get("helpfulBy");
        m.put("helpful", by.size());
        m.put("isHelpful", by.contains(viewer) ? "1" : "-1");
        return m;
    }

    boolean resumeComplete(Map<String, Object> u) {
        return ResumeApi.perfectDegree(db, u) >= 60;
    }

    List<Map<String, Object>> matching(Map<String, Object> u) {
        Map<String, Object> will = u == null ? null : ResumeApi.jobwill(db, u);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : db.t("posts")) {
            if (will == null) {
                out.add(p);
                continue;
            }
            boolean typeOk = str(will.get("wishPost")).isEmpty();
            for (String code : str(will.get("wishPost")).split(",")) {
                typeOk |= !code.isEmpty() && (str(p.get("postType")).startsWith(code) || code.startsWith(str(p.get("postType"))));
            }
            String city = str(will.get("cityAddress"));
            boolean cityOk = city.isEmpty() || city.contains(str(p.get("hostCity"))) || str(p.get("hostCity")).contains(city);
            if (typeOk && cityOk) {
                out.add(p);
            }
        }
        return out;
    }

    void register() {
        s.route("busEmploy/getPopularCpyList", r -> {
            String city = r.p("city");
            String trade = r.p("trade");
            String size = r.p("cpySize");
            boolean paged = r.has("page");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.t("companies")) {
                if (!paged && num(c.get("popular")) != 1) {
                    continue;
                }
                if (!contains(c.get("hostCity"), city) || (!trade.isEmpty() && !trade.equals(c.get("trade")))
                        || (!size.isEmpty() && !size.equals(c.get("size")))) {
                    continue;
                }
                List<Map<String, Object>> ps = db.where("posts", p -> c.get("uuid").equals(p.get("cpyUUID")));
                int pra = 0;
                for (Map<String, Object> p : ps) {
                    pra += num(p.get("type")) == 1 ? 1 : 0;
                }
                out.add(map("uuid", c.get("uuid"), "name", c.get("name"), "filePath", c.get("filePath"), "attachUUID", "",
                        "fileConfig", "{x:0,y:0,w:200,h:200,w2:200,h2:200,r:0}", "cypTrade", db.dictName("SSHY", c.get("trade")), "trade", c.get("trade"),
                        "score", String.valueOf(num(c.get("rate")) / 20.0), "address", c.get("address"),
                        "devPeriod", c.get("devPeriod"), "sumCount", ps.size(), "praCount", pra, "jobCount", ps.size() - pra,
                        "size", num(c.get("size")), "sizeName", db.dictName("QYGM", c.get("size")), "hostCity", c.get("hostCity")));
            }
            return ok("popularCpyList", paged ? page(out, r.page(), r.size(10)) : out);
        });
        s.route("busEmploy/getOfferPostList", r -> {
            int type = r.i("type", 1);
            Map<String, Object> u = r.user();
            List<Map<String, Object>> all = db.where("posts", p -> num(p.get("type")) == type);
            List<Map<String, Object>> fit = u == null ? new ArrayList<>() : matching(u);
            all.sort(Comparator.comparing((Map<String, Object> p) -> fit.contains(p) ? 0 : 1)
                    .thenComparing(p -> str(p.get("pubTime")), Comparator.reverseOrder()));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : r.has("size") ? page(all, r.page(), r.size(10)) : all) {
                out.add(postRowText(p));
            }
            return ok("offerList", out);
        });
        s.route("busEmploy/getPostsByCondition", r -> {
            List<Map<String, Object>> found;
            if (r.i("flag", 0) == 1) {
                found = matching(r.me());
            } else {
                String name = r.p("postName");
                String types = r.p("postType");
                Map<String, Object> cityByCode = db.first("citys", x -> r.p("workAddress").equals(x.get("code")));
                String city = cityByCode == null ? r.p("workAddress") : str(cityByCode.get("name"));
                String salary = r.p("salary");
                found = db.where("posts", p -> {
                    if (!name.isEmpty() && !str(p.get("postName")).contains(name) && !str(cpy(p).get("name")).contains(name)) {
                        return false;
                    }
                    if (!types.isEmpty()) {
                        boolean any = false;
                        for (String t : types.split(",")) {
                            any |= !t.trim().isEmpty() && str(p.get("postType")).startsWith(t.trim());
                        }
                        if (!any) {
                            return false;
                        }
                    }
                    if (!city.isEmpty() && !city.contains(str(p.get("hostCity"))) && !str(p.get("hostCity")).contains(city)) {
                        return false;
                    }
                    return salary.isEmpty() || salary.equals(str(p.get("salary")));
                });
            }
            found.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("pubTime"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : page(found, r.page(), r.size(10))) {
                out.add(postRow(p));
            }
            return ok("posts", out);
        });
        s.route("recruit/getPostsByExhUUID", r -> {
            String exh = r.p("exhUUID");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : page(db.where("posts", p -> exh.equals(p.get("exhUUID"))), r.page(), r.size(10))) {
                out.add(postRowCode(p));
            }
            return ok("exhPosts", out);
        });
        s.route("busEmploy/getPostDetail", r -> {
            String inviteUUID = r.p("inviteUUID");
            Map<String, Object> inv = inviteUUID.isEmpty() ? null : db.byUuid("invites", inviteUUID);
            String postUUID = r.has("uuid") ? r.p("uuid") : inv == null ? "" : str(inv.get("postUUID"));
            Map<String, Object> p = db.need("posts", postUUID, "职位");
            Map<String, Object> c = cpy(p);
            String me = me(r);
            Map<String, Object> d = map("postUUID", p.get("uuid"), "uuid", p.get("uuid"), "postName", p.get("postName"),
                    "name", c.get("name"), "cpyUUID", c.get("uuid"), "cpyPic", c.get("filePath"),
                    "cpyScore", String.valueOf(num(c.get("rate")) / 20.0), "cypTrade", db.dictName("SSHY", c.get("trade")),
                    "natureName", db.dictName("QYXZ", c.get("nature")), "sizeName", db.dictName("QYGM", c.get("size")),
                    "fileConfig", "qiniu", "salary", db.dictName("MQXZ", p.get("salary")),
                    "eduRequire", db.dictName("XL", p.get("eduRequire")), "postClass", p.get("postClass"),
                    "postType", p.get("postType"), "postHostCity", p.get("hostCity"), "workAddress", p.get("workAddress"),
                    "pubTimeDiff", daysAgo(str(p.get("pubTime"))), "demand", p.get("demand"), "workLife", p.get("workLife"),
                    "workContent", p.get("workContent"), "workNature", p.get("workNature"), "postDesc", p.get("postDesc"),
                    "prospect", p.get("prospect"), "postEdge", p.get("postEdge"), "praType", p.get("praType"),
                    "isCollect", collected(me, 1, postUUID) ? "1" : "0", "isDeliver", delivery(me, postUUID) != null ? "1" : "0");
            if (inv != null) {
                d.putAll(pick(inv, "msAddress", "msLinkMan", "msLinkPhone", "msTime", "remark"));
                d.put("msWay", str(inv.get("msWay")));
                d.put("inviteUUID", inv.get("uuid"));
            }
            List<Map<String, Object>> ev = evals(null, e -> postUUID.equals(e.get("beEvalObjUUID")), me);
            return ok("postDetail", java.util.Collections.singletonList(d), "evallist", page(ev, 1, r.size(10)));
        });
        s.route("busEmploy/getCpyDetail", r -> {
            String id = r.p("uuid");
            Map<String, Object> c = db.need("companies", id, "公司");
            String me = me(r);
            List<Map<String, Object>> ps = db.where("posts", p -> id.equals(p.get("cpyUUID")));
            List<String> pids = new ArrayList<>();
            for (Map<String, Object> p : ps) {
                pids.add(str(p.get("uuid")));
            }
            List<Map<String, Object>> ev = evals(null, e -> id.equals(e.get("beEvalObjUUID")) || pids.contains(str(e.get("beEvalObjUUID"))), me);
            int colCount = db.where("collects", x -> id.equals(x.get("objectUUID"))).size();
            return ok("cpyDetail", map("uuid", id, "name", c.get("name"), "devPeriod", c.get("devPeriod"),
                    "size", db.dictName("QYGM", c.get("size")), "cypTrade", db.dictName("SSHY", c.get("trade")),
                    "summary", c.get("summary"), "rate", c.get("rate"), "address", c.get("address"), "colCount", colCount,
                    "sumCount", ps.size(), "hostCity", c.get("hostCity"), "filePath", c.get("filePath"),
                    "isCollect", collected(me, 2, id) ? 1 : 0, "fileConfig", "qiniu", "natureName", db.dictName("QYXZ", c.get("nature"))),
                    "evallist", page(ev, 1, r.size(10)));
        });
        s.route("busEmploy/getPostTypeByUUID", r -> {
            String id = r.p("uuid");
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> p : db.where("posts", p -> id.equals(p.get("cpyUUID")))) {
                String code = str(p.get("postClass"));
                if (!seen.contains(code)) {
                    seen.add(code);
                    out.add(map("code", code, "name", postTypeName(code)));
                }
            }
            return ok("postList", out);
        });
        s.route("busEmploy/getPostListByUUID", r -> {
            String id = r.p("uuid");
            String code = r.p("postCode");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.where("posts", p -> id.equals(p.get("cpyUUID"))
                    && (code.isEmpty() || str(p.get("postType")).startsWith(code)))) {
                out.add(postRowText(p));
            }
            return ok("postList", out);
        });
        s.route("busEmploy/getMatchPosts", r -> {
            Map<String, Object> u = r.me();
            List<Map<String, Object>> fit = matching(u);
            List<Map<String, Object>> cpys = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> p : fit) {
                Map<String, Object> c = cpy(p);
                if (!seen.contains(str(c.get("uuid")))) {
                    seen.add(str(c.get("uuid")));
                    cpys.add(map("cpyuuid", c.get("uuid"), "address", c.get("address"), "filePath", c.get("filePath"),
                            "fileConfig", "qiniu", "name", c.get("name")));
                }
            }
            return ok("postNum", fit.size(), "amassNum", cpys.size(),
                    "perfectDegree", ResumeApi.perfectDegree(db, u) + "%", "matchCpys", cpys);
        });
        s.route("busEmploy/deliverResume", r -> {
            Map<String, Object> u = r.me();
            String postUUID = r.need("postUUID", "职位为空");
            Map<String, Object> p = db.need("posts", postUUID, "职位");
            if (!resumeComplete(u)) {
                return map("success", false, "msg", "您的简历完善度不足60%，请先完善在线简历");
            }
            if (delivery(str(u.get("uuid")), postUUID) != null) {
                return map("success", false, "msg", "您已投递过该职位");
            }
            Map<String, Object> c = cpy(p);
            Map<String, Object> d = db.insert("deliveries", map("appUserUUID", u.get("uuid"), "postUUID", postUUID,
                    "applyStatus", 1, "handleTime", now(), "msTime", "", "evalStatus", "待评价", "isEvaluate", "0",
                    "remark", "", "eliminateReason", ""));
            record(d, "投递成功，等待企业查看");
            db.addScore(u, 1, "投递简历", "deliver", "1");
            // The employer's side: it reads the resume and answers with an invitation or a refusal.
            d.put("applyStatus", 8);
            record(d, "企业已查看您的简历");
            if (ResumeApi.topEducation(db, u) >= num(p.get("eduRequire"))) {
                String ms = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L)) + " 10:00";
                db.insert("invites", map("appUserUUID", u.get("uuid"), "postUUID", postUUID, "deliverUUID", d.get("uuid"),
                        "inviteStatus", 0, "msTime", ms, "msAddress", c.get("address"), "msLinkMan", "HR",
                        "msLinkPhone", "4000000000", "msWay", 1, "remark", "请携带简历准时参加面试", "createTime", now()));
                record(d, "企业向您发出面试邀请");
            } else {
                d.put("applyStatus", 3);
                d.put("eliminateReason", "学历要求不符");
                record(d, "很遗憾，您的简历暂不合适");
            }
            return ok("msg", "投递成功");
        });
        s.route("busEmploy/getViewInvite", r -> {
            String me = r.myId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> i : db.where("invites", x -> me.equals(x.get("appUserUUID")))) {
                Map<String, Object> p = db.byUuid("posts", str(i.get("postUUID")));
                Map<String, Object> c = cpy(p);
                out.add(map("uuid", i.get("uuid"), "postUUID", i.get("postUUID"), "type", str(p.get("type")),
                        "postName", p.get("postName"), "name", c.get("name"), "cpyPic", c.get("filePath"),
                        "salary", num(p.get("salary")), "eduRequire", num(p.get("eduRequire")), "hostCity", p.get("hostCity"),
                        "msTime", i.get("msTime"), "inviteStatus", i.get("inviteStatus")));
            }
            return ok("invites", out);
        });
        s.route("busEmploy/manageViewInvite", r -> {
            String me = r.myId();
            Map<String, Object> i = db.need("invites", r.p("inviteUUID"), "邀请");
            if (!me.equals(i.get("appUserUUID"))) {
                throw new Server.Fail("不是您的邀请");
            }
            int mode = r.i("mode", 0);
            if (mode != 1 && mode != 2) {
                throw new Server.Fail("操作类型错误");
            }
            if (num(i.get("inviteStatus")) != 0) {
                throw new Server.Fail("该邀请已处理");
            }
            i.put("inviteStatus", mode);
            Map<String, Object> d = db.byUuid("deliveries", str(i.get("deliverUUID")));
            if (d != null) {
                if (mode == 2) {
                    d.put("applyStatus", 2);
                    d.put("msTime", i.get("msTime"));
                    record(d, "您已接受面试邀请，面试时间 " + i.get("msTime"));
                } else {
                    record(d, "您已拒绝面试邀请");
                }
            }
            return ok("msg", mode == 2 ? "已接受邀请" : "已拒绝邀请");
        });
        s.route("busEmploy/getResumeStaList", r -> {
            String me = r.myId();
            int st = r.i("applyStatus", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.where("deliveries", x -> me.equals(x.get("appUserUUID")))) {
                int a = num(d.get("applyStatus"));
                boolean in = st == 0 || a == st || (st == 88 && (a == 2 || a == 4)) || (st == 99 && a >= 2 && a != 3 && a != 8);
                if (!in) {
                    continue;
                }
                Map<String, Object> p = db.byUuid("posts", str(d.get("postUUID")));
                Map<String, Object> c = cpy(p);
                out.add(map("uuid", d.get("uuid"), "postUUID", p.get("uuid"), "postName", p.get("postName"),
                        "name", c.get("name"), "filePath", c.get("filePath"), "fileConfig", "qiniu", "attachUUID", "",
                        "salary", num(p.get("salary")), "eduRequire", num(p.get("eduRequire")), "hostCity", p.get("hostCity"),
                        "msTime", dayTime(str(d.get("msTime"))), "handleTime", d.get("handleTime"), "applyStatus", a,
                        "evalStatus", d.get("evalStatus")));
            }
            out.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("handleTime"))).reversed());
            return ok("remStaList", out);
        });
        s.route("busEmploy/getResumeDelList", r -> {
            Map<String, Object> d = db.need("deliveries", r.p("deliverUUID"), "投递记录");
            if (!r.myId().equals(d.get("appUserUUID"))) {
                throw new Server.Fail("不是您的投递记录");
            }
            Map<String, Object> p = db.byUuid("posts", str(d.get("postUUID")));
            Map<String, Object> c = cpy(p);
            Map<String, Object> inv = db.first("invites", x -> d.get("uuid").equals(x.get("deliverUUID")));
            Map<String, Object> res = map("postUUID", p.get("uuid"), "applyStatus", d.get("applyStatus"),
                    "remark", d.get("remark"), "eliminateReason", d.get("eliminateReason"), "attachUUID", "",
                    "fileConfig", "qiniu", "filePath", c.get("filePath"), "isEvaluate", d.get("isEvaluate"),
                    "msWay", inv == null ? 0 : inv.get("msWay"), "msTime", inv == null ? "" : inv.get("msTime"),
                    "msLinkPhone", inv == null ? "" : inv.get("msLinkPhone"), "msLinkMan", inv == null ? "" : inv.get("msLinkMan"),
                    "msAddress", inv == null ? "" : inv.get("msAddress"));
            List<Map<String, Object>> recs = new ArrayList<>();
            for (Map<String, Object> x : db.where("deliverRecords", x -> d.get("uuid").equals(x.get("deliverUUID")))) {
                recs.add(pick(x, "handlerCont", "handleTime"));
            }
            java.util.Collections.reverse(recs);
            return ok("result", res, "record", recs);
        });
        s.route("main/appUserEvaluate", r -> {
            Map<String, Object> u = r.me();
            String obj = r.need("beEvalObjUUID", "评价对象为空");
            String content = r.p("evalContent");
            if (content.isEmpty()) {
                throw new Server.Fail("评价内容不能为空");
            }
            String type = r.p("evalType");
            String[] sc = r.p("evalScore").split(",");
            String[] codes = r.p("evalCode").split(",");
            int[] v = new int[4];
            double sum = 0;
            int n = 0;
            for (int i = 0; i < sc.length && i < 4; i++) {
                try {
                    v[i] = (int) Double.parseDouble(sc[i].trim());
                    sum += v[i];
                    n++;
                } catch (NumberFormatException e) {
                    v[i] = 0;
                }
            }
            boolean anon = r.i("isShowAppName", 0) == 1;
            db.insert("evals", map("evalType", type, "beEvalObjUUID", obj, "evalPersonUUID", u.get("uuid"),
                    "userName", anon ? "匿名用户" : u.get("userName"), "appPic", anon ? "" : str(u.get("headPath")),
                    "evalContent", content, "tag", r.p("tag"), "isView", r.i("isView", 1), "evalTime", now(),
                    "code1", codes.length > 0 ? codes[0] : "", "code2", codes.length > 1 ? codes[1] : "",
                    "code4", codes.length > 3 ? codes[3] : "", "score1", v[0], "score2", v[1], "score4", v[3],
                    "zhScore", n == 0 ? 0 : Math.round(sum / n * 10) / 10.0, "evalStr", r.p("eavlName"),
                    "helpfulBy", new ArrayList<String>()));
            for (Map<String, Object> d : db.where("deliveries", x -> u.get("uuid").equals(x.get("appUserUUID")) && obj.equals(x.get("postUUID")))) {
                d.put("evalStatus", "已评价");
                d.put("isEvaluate", "1");
                record(d, "您已评价本次面试");
            }
            return ok("msg", "评价成功");
        });
        s.route("main/evalIsHelpful", r -> {
            String me = r.myId();
            Map<String, Object> e = db.need("evals", r.p("evalUUID"), "评价");
            @SuppressWarnings("unchecked")
            List<String> by = (List<String>) e.get("helpfulBy");
            if ("1".equals(r.p("type"))) {
                if (!by.contains(me)) {
                    by.add(me);
                }
            } else {
                by.remove(me);
            }
            return ok("helpful", by.size());
        });
        s.route("main/appUserCollect", r -> {
            String me = r.myId();
            int type = r.i("collectType", 0);
            String obj = r.need("objectUUID", "收藏对象为空");
            if (type < 1 || type > 4) {
                throw new Server.Fail("收藏类型错误");
            }
            Map<String, Object> c = db.first("collects", x -> me.equals(x.get("appUserUUID"))
                    && num(x.get("collectType")) == type && obj.equals(x.get("objectUUID")));
            int op = r.i("type", c == null ? 1 : 2);
            if (op == 1 && c == null) {
                db.insert("collects", map("appUserUUID", me, "collectType", type, "objectUUID", obj, "collectTime", now()));
            } else if (op == 2 && c != null) {
                db.t("collects").remove(c);
            }
            return ok("msg", op == 1 ? "收藏成功" : "已取消收藏", "isCollect", op == 1 ? 1 : 0);
        });
        // The map screen geocodes company addresses on the map host; the proxy brings that call here too.
        s.route("geocoder/v2/", r -> {
            String address = r.p("address");
            // Only an address that contains one of these five city names gets a location, and it
            // is always the same fixed city point with fixed precision and confidence values. Any
            // other address gets status 1. A real geocoding service instead resolves arbitrary
            // addresses to coordinates for that specific address.
            double[][] at = {{39.98, 116.31}, {31.23, 121.47}, {23.13, 113.26}, {22.54, 114.06}, {30.27, 120.16}};
            String[] cities = {"北京", "上海", "广州", "深圳", "杭州"};
            for (int i = 0; i < cities.length; i++) {
                if (address.contains(cities[i])) {
                    return map("status", 0, "result", map("location", map("lng", at[i][1], "lat", at[i][0]),
                            "precise", 1, "confidence", 80, "level", "道路"));
                }
            }
            return map("status", 1, "msg", "Internal Service Error:无相关结果");
        });
        s.route("main/appUserShare", r -> {
            Map<String, Object> u = r.me();
            int type = r.i("type", 0);
            String id = r.p("shareObjUuid");
            db.addScore(u, 2, "分享获得积分", "share", String.valueOf(type));
            Map<String, Object> out = ok();
            Map<String, Object> post = db.byUuid("posts", id);
            Map<String, Object> c = db.byUuid("companies", id);
            Map<String, Object> info = db.byUuid("infos", id);
            if (post != null) {
                out.put(num(post.get("type")) == 1 ? "practiceShare" : "pubShare", map("uuid", id, "postName", post.get("postName"),
                        "postDesc", post.get("postDesc"), "prospect", post.get("prospect"), "demand", post.get("demand"),
                        "workContent", post.get("workContent"), "salary", num(post.get("salary")),
                        "eduRequire", num(post.get("eduRequire")), "workAddress", post.get("workAddress"), "hostCity", post.get("hostCity")));
            } else if (c != null) {
                out.put("cpyDetail", map("uuid", id, "cpyName", c.get("name"), "summary", c.get("summary"), "address", c.get("address"),
                        "hostCity", c.get("hostCity"), "cypTrade", db.dictName("SSHY", c.get("trade"))));
            } else if (info != null) {
                out.put("newShare", pick(info, "uuid", "title", "summary", "content", "pubTime", "pubSource", "infoType", "tag", "clickRate"));
            }
            return out;
        });
    }

    void record(Map<String, Object> d, String text) {
        d.put("handleTime", now());
        db.insert("deliverRecords", map("deliverUUID", d.get("uuid"), "handlerCont", text, "handleTime", now()));
    }

    String postTypeName(String code) {
        for (Map<String, Object> t : db.t("postTypes")) {
            if (code.equals(t.get("value"))) {
                return str(t.get("label"));
            }
        }
        return code;
    }

    /** "2026-12-20 10:00" as the schedule reads it: "12月20日 10:00". */
    static String dayTime(String time) {
        try {
            return new SimpleDateFormat("M月d日 HH:mm").format(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    static String daysAgo(String time) {
        try {
            long d = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 86400000L;
            return d <= 0 ? "今天" : d + "天前";
        } catch (Exception e) {
            return "";
        }
    }
}
