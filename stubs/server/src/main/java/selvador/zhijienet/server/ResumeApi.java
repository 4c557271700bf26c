// Part of the backend stand-in: the online resume (basic info, entries, intention, honours, videos) and my collections.
package selvador.zhijienet.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static selvador.zhijienet.server.Db.*;

class ResumeApi {

    private final Server s;
    private final Db db;

    ResumeApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    /** The user's resume row, created empty on first use. */
    static Map<String, Object> resume(Db db, Map<String, Object> u) {
        String id = str(u.get("resumeUUID"));
        Map<String, Object> r = db.byUuid("resumes", id);
        if (r == null) {
            r = db.insert("resumes", map("uuid", id, "appUserUUID", u.get("uuid"), "name", "", "sex", num(u.get("gender")),
                    "birthday", "", "phone", str(u.get("phone")), "email", "", "address", "", "education", 0, "experience", 0,
                    "jobStatus", 0, "maritalStatus", 0, "credType", 0, "credNo", "", "polity", 0, "isAbroad", 0,
                    "commun", "", "selfDesc", ""));
        }
        return r;
    }

    static Map<String, Object> jobwill(Db db, Map<String, Object> u) {
        String rid = str(u.get("resumeUUID"));
        return db.first("jobwills", j -> rid.equals(j.get("resumeUUID")));
    }

    static List<Map<String, Object>> entries(Db db, String table, Map<String, Object> u) {
        String rid = str(u.get("resumeUUID"));
        return db.where(table, x -> rid.equals(x.get("resumeUUID")));
    }

    /** Completeness in percent: basic info 30, education 20, intention 20, work 10, project 5, training 5, self-description 10. */
    static int perfectDegree(Db db, Map<String, Object> u) {
        Map<String, Object> r = resume(db, u);
        int p = 0;
        p += !str(r.get("name")).isEmpty() && !str(r.get("phone")).isEmpty() ? 30 : 0;
        p += entries(db, "educations", u).isEmpty() ? 0 : 20;
        p += jobwill(db, u) == null ? 0 : 20;
        p += entries(db, "works", u).isEmpty() ? 0 : 10;
        p += entries(db, "projects", u).isEmpty() ? 0 : 5;
        p += entries(db, "trains", u).isEmpty() ? 0 : 5;
        p += str(r.get("selfDesc")).isEmpty() ? 0 : 10;
        return p;
    }

    static int topEducation(Db db, Map<String, Object> u) {
        int top = num(resume(db, u).get("education"));
        for (Map<String, Object> e : entries(db, "educations", u)) {
            top = Math.max(top, num(e.get("education")));
        }
        return top;
    }

    Map<String, Object> resumeView(Map<String, Object> r) {
        Map<String, Object> m = new java.util.LinkedHashMap<>(r);
        m.put("sexName", num(r.get("sex")) == 1 ? "男" : num(r.get("sex")) == 2 ? "女" : "");
        m.put("educationName", db.dictName("XL", r.get("education")));
        m.put("experienceName", db.dictName("GZNX", r.get("experience")));
        m.put("jobStatusName", db.dictName("QZZT", r.get("jobStatus")));
        m.put("isAbroadName", num(r.get("isAbroad")) == 1 ? "是" : "否");
        m.put("addressName", cityName(str(r.get("address"))));
        // Not written yet: left out, which the screens take as "add" rather than "edit".
        for (String k : new String[]{"selfDesc", "email"}) {
            if (str(r.get(k)).isEmpty()) {
                m.remove(k);
            }
        }
        return m;
    }

    /** The app sends a chosen city as "provinceCode,cityCode". */
    String cityName(String code) {
        String city = code.substring(code.lastIndexOf(',') + 1);
        Map<String, Object> c = db.first("citys", x -> city.equals(x.get("code")));
        return c == null ? code : str(c.get("name"));
    }

    Map<String, Object> eduView(Map<String, Object> e) {
        Map<String, Object> m = new java.util.LinkedHashMap<>(e);
        m.put("educationName", db.dictName("XL", e.get("education")));
        m.put("studyAbroadName", num(e.get("studyAbroad")) == 1 ? "是" : "否");
        return m;
    }

    Map<String, Object> workView(Map<String, Object> e) {
        Map<String, Object> m = new java.util.LinkedHashMap<>(e);
        m.put("workTypeName", db.dictName("GZXZ", e.get("workType")));
        m.put("leaveCauseName", db.dictName("LZYY", e.get("leaveCause")));
        m.put("abroadWorkName", num(e.get("abroadWork")) == 1 ? "是" : "否");
        return m;
    }

    Map<String, Object> willView(Map<String, Object> j) {
        if (j == null) {
            return null;
        }
        Map<String, Object> m = new java.util.LinkedHashMap<>(j);
        m.put("wishSalaryName", db.dictName("MQXZ", j.get("wishSalary")));
        m.put("typeName", db.dictName("GZXZ", j.get("type")));
        m.put("arrivalTimeName", db.dictName("DGSJ", j.get("arrivalTime")));
        return m;
    }

    List<Map<String, Object>> view(List<Map<String, Object>> rows, java.util.function.Function<Map<String, Object>, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : rows) {
            out.add(f.apply(x));
        }
        return out;
    }

    /** Checks that the entry belongs to the caller's resume. */
    Map<String, Object> mine(Req r, String table, String what) {
        Map<String, Object> u = r.me();
        Map<String, Object> e = db.need(table, r.p("uuid"), what);
        if (!str(u.get("resumeUUID")).equals(e.get("resumeUUID"))) {
            throw new Server.Fail("不是您的" + what);
        }
        return e;
    }

    /** Add (resumeUUID given or nothing) or edit (uuid given) one resume entry from the listed fields. */
    Map<String, Object> saveEntry(Req r, String table, String what, String idKey, String[] strs, String[] ints) {
        Map<String, Object> u = r.me();
        Map<String, Object> e = r.has("uuid") ? mine(r, table, what) : null;
        if (e == null) {
            e = map("resumeUUID", u.get("resumeUUID"));
            resume(db, u);
        }
        for (String k : strs) {
            if (r.params.containsKey(k) || !e.containsKey(k)) {
                e.put(k, r.p(k));
            }
        }
        for (String k : ints) {
            if (r.params.containsKey(k) || !e.containsKey(k)) {
                e.put(k, r.i(k, 0));
            }
        }
        if (!e.containsKey("uuid")) {
            db.insert(table, e);
        }
        return ok(idKey, e.get("uuid"), "msg", "保存成功");
    }

    Map<String, Object> del(Req r, String table, String what) {
        Map<String, Object> e = mine(r, table, what);
        db.t(table).remove(e);
        return ok("msg", "删除成功");
    }

    void register() {
        s.route("busResume/getAppResumeView", r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> info = resumeView(resume(db, u));
            info.put("filePath", u.get("headPath"));
            List<Map<String, Object>> opts = new ArrayList<>();
            for (Map<String, Object> a : db.where("attachs", a -> u.get("uuid").equals(a.get("uploadUser")) && "resumeAttach".equals(a.get("fileGenre")))) {
                opts.add(map("UUID", a.get("uuid"), "fileName", a.get("fileName"), "filePath", a.get("filePath")));
            }
            info.put("options", opts);
            return ok("resumeInfo", info, "jobWill", willView(jobwill(db, u)),
                    "educations", view(entries(db, "educations", u), this::eduView),
                    "works", view(entries(db, "works", u), this::workView),
                    "projects", entries(db, "projects", u), "trains", entries(db, "trains", u),
                    "skills", entries(db, "skills", u), "selfHonor", honors(u),
                    "perfectDegree", perfectDegree(db, u) + "%");
        });
        s.route("busResume/getResumeInfo", r -> {
            Map<String, Object> u = r.me();
            if (r.has("uuid") && !r.p("uuid").equals(u.get("resumeUUID"))) {
                throw new Server.Fail("简历不存在");
            }
            return ok("busTalentResume", resumeView(resume(db, u)));
        });
        s.route("busResume/saveResumeInfo", r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> res = resume(db, u);
            if (r.params.containsKey("name") && r.p("name").isEmpty()) {
                throw new Server.Fail("姓名不能为空");
            }
            if (r.has("phone") && !AccountApi.phoneOk(r.p("phone"))) {
                throw new Server.Fail("手机号格式不正确");
            }
            for (String k : new String[]{"name", "birthday", "phone", "address", "credNo", "email", "commun", "selfDesc"}) {
                if (r.params.containsKey(k)) {
                    res.put(k, r.p(k));
                }
            }
            for (String k : new String[]{"sex", "experience", "education", "maritalStatus", "credType", "jobStatus", "polity", "isAbroad"}) {
                if (r.params.containsKey(k)) {
                    res.put(k, r.i(k, 0));
                }
            }
            return ok("resUUID", res.get("uuid"), "msg", "保存成功");
        });
        s.route("busResume/getJobwill", r -> ok("busTalentJobwill", willView(jobwill(db, r.me()))));
        s.route("busResume/saveJobwill", r -> {
            Map<String, Object> u = r.me();
            resume(db, u);
            Map<String, Object> j = jobwill(db, u);
            if (j == null) {
                j = db.insert("jobwills", map("resumeUUID", u.get("resumeUUID")));
            }
            if (r.p("wishPost").isEmpty()) {
                throw new Server.Fail("期望职位不能为空");
            }
            for (String k : new String[]{"wishAddress", "wishBigTrade", "wishPost"}) {
                j.put(k, r.p(k));
            }
            for (String k : new String[]{"wishSalary", "type", "arrivalTime"}) {
                j.put(k, r.i(k, 0));
            }
            j.put("cityAddress", cityName(r.p("wishAddress")));
            return ok("jobUUID", j.get("uuid"), "msg", "保存成功");
        });
        String[] eduS = {"enrolDate", "leaveDate", "schoolUUID", "schoolName", "major"};
        String[] eduI = {"education", "studyAbroad"};
        s.route("busResume/saveEducation", r -> {
            if (!r.has("uuid") && (r.p("schoolName").isEmpty() || r.i("education", 0) <= 0)) {
                throw new Server.Fail("学校和学历不能为空");
            }
            return saveEntry(r, "educations", "教育经历", "eduUUID", eduS, eduI);
        });
        s.route("busResume/getEducation", r -> ok("busTalentEducation", eduView(mine(r, "educations", "教育经历"))));
        s.route("busResume/getEducationList", r -> ok("educationList", view(entries(db, "educations", r.me()), this::eduView)));
        s.route("busResume/delEducation", r -> del(r, "educations", "教育经历"));

        String[] workS = {"entryDate", "leaveDate", "compName", "postName", "workDesc", "dutyDesc"};
        String[] workI = {"leaveCause", "abroadWork", "workType"};
        s.route("busResume/saveWork", r -> {
            if (!r.has("uuid") && r.p("compName").isEmpty()) {
                throw new Server.Fail("公司名称不能为空");
            }
            return saveEntry(r, "works", "工作经历", "workUUID", workS, workI);
        });
        s.route("busResume/getWork", r -> ok("busTalentWork", workView(mine(r, "works", "工作经历"))));
        s.route("busResume/getWorkList", r -> ok("workList", view(entries(db, "works", r.me()), this::workView)));
        s.route("busResume/delWork", r -> del(r, "works", "工作经历"));

        String[] proS = {"proName", "startDate", "endDate", "dutyDesc", "proDesc"};
        s.route("busResume/saveProject", r -> {
            if (!r.has("uuid") && r.p("proName").isEmpty()) {
                throw new Server.Fail("项目名称不能为空");
            }
            return saveEntry(r, "projects", "项目经历", "proUUID", proS, new String[0]);
        });
        s.route("busResume/getProject", r -> ok("busTalentProject", mine(r, "projects", "项目经历")));
        s.route("busResume/getProjectList", r -> ok("proList", entries(db, "projects", r.me()), "projectList", entries(db, "projects", r.me())));
        s.route("busResume/delProject", r -> del(r, "projects", "项目经历"));

        String[] trS = {"startDate", "endDate", "trainName", "trainClass", "trainAddress"};
        s.route("busResume/saveTrain", r -> {
            if (!r.has("uuid") && r.p("trainName").isEmpty()) {
                throw new Server.Fail("培训机构不能为空");
            }
            return saveEntry(r, "trains", "培训经历", "trUUID", trS, new String[0]);
        });
        s.route("busResume/getTrain", r -> ok("busTalentTrain", mine(r, "trains", "培训经历")));
        s.route("busResume/getTrainList", r -> ok("trList", entries(db, "trains", r.me()), "trainList", entries(db, "trains", r.me())));
        s.route("busResume/delTrain", r -> del(r, "trains", "培训经历"));

        s.route("busResume/saveSkill", r -> {
            if (!r.has("uuid") && r.p("skillName").isEmpty()) {
                throw new Server.Fail("技能名称不能为空");
            }
            return saveEntry(r, "skills", "技能", "skiUUID", new String[]{"skillName", "useTime"}, new String[]{"master"});
        });
        s.route("busResume/getSkill", r -> ok("busTalentSkill", skillView(mine(r, "skills", "技能"))));
        s.route("busResume/getSkillList", r -> ok("skiList", view(entries(db, "skills", r.me()), this::skillView)));
        s.route("busResume/delSkill", r -> del(r, "skills", "技能"));

        s.route("busResume/saveVideo", r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> v = r.has("uuid") ? mine(r, "videos", "视频简历") : null;
            if (v == null) {
                v = db.insert("videos", map("resumeUUID", u.get("resumeUUID"), "addTime", now()));
            }
            v.put("remark", r.p("remark"));
            v.put("resumeName", r.has("resumeName") ? r.p("resumeName") : str(u.get("userName")) + "的视频简历");
            v.put("filePath", r.p("filePath"));
            return ok("vidUUID", v.get("uuid"), "msg", "保存成功");
        });
        s.route("busResume/getVideo", r -> ok("busTalentVideo", mine(r, "videos", "视频简历")));
        s.route("busResume/getVideoList", r -> ok("vidList", entries(db, "videos", r.me())));
        s.route("busResume/delVideo", r -> del(r, "videos", "视频简历"));

        s.route("busResume/getHonorList", r -> ok("honorList", honors(r.me())));
        s.route("busResume/getSelfHonors", r -> ok("selfHonor", honors(r.me())));
        s.route("busResume/getResumePerfectDegree", r -> ok("perfectDegree", perfectDegree(db, r.me()) + "%"));

        s.route("sysAppUser/getMyCollection", r -> {
            String me = r.myId();
            int type = r.i("type", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("collects", x -> me.equals(x.get("appUserUUID")) && num(x.get("collectType")) == type)) {
                String id = str(c.get("objectUUID"));
                if (type == 1 && db.byUuid("posts", id) != null) {
                    Map<String, Object> p = db.byUuid("posts", id);
                    Map<String, Object> cp = db.byUuid("companies", str(p.get("cpyUUID")));
                    out.add(map("uuid", id, "postName", p.get("postName"), "name", cp.get("name"), "type", num(p.get("type")),
                            "pubTime", str(p.get("pubTime")).substring(0, 10), "fileConfig", "qiniu",
                            "salary", db.dictName("MQXZ", p.get("salary")), "eduRequire", db.dictName("XL", p.get("eduRequire")),
                            "postPic", cp.get("filePath"), "hostCity", p.get("hostCity")));
                } else if (type == 2 && db.byUuid("companies", id) != null) {
                    Map<String, Object> cp = db.byUuid("companies", id);
                    out.add(map("UUID", id, "name", cp.get("name"), "cypTrade", db.dictName("SSHY", cp.get("trade")),
                            "cpyScore", num(cp.get("rate")) / 20.0, "natureName", db.dictName("QYXZ", cp.get("nature")),
                            "fileConfig", "qiniu", "pic", cp.get("filePath"), "sizeName", db.dictName("QYGM", cp.get("size")),
                            "postNum", db.where("posts", p -> id.equals(p.get("cpyUUID"))).size()));
                } else if (type == 3 && db.byUuid("courses", id) != null) {
                    Map<String, Object> cu = db.byUuid("courses", id);
                    out.add(map("uuid", id, "curName", cu.get("curName"), "classesNum", str(cu.get("classesNum")),
                            "curPrice", num(cu.get("curPrice")), "modality", num(cu.get("modality")), "pic", cu.get("curPic")));
                }
            }
            return ok("myCollect", page(out, r.page(), r.size(10)));
        });
    }

    Map<String, Object> skillView(Map<String, Object> e) {
        Map<String, Object> m = new java.util.LinkedHashMap<>(e);
        m.put("masterName", db.dictName("SLCD", e.get("master")));
        return m;
    }

    /** Honour certificates: files uploaded with a genre naming honours, linked to the resume. */
    List<Map<String, Object>> honors(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : db.t("attachs")) {
            String g = str(a.get("fileGenre")).toLowerCase();
            if (u.get("uuid").equals(a.get("uploadUser")) && (g.contains("honor") || g.contains("score"))) {
                out.add(map("uuid", a.get("uuid"), "fileName", a.get("fileName"), "filePath", a.get("filePath")));
            }
        }
        return out;
    }
}
