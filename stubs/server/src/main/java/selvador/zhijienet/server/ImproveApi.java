// Part of the backend stand-in: growth (five-dimension evaluation, score, history), quizzes, goals and news.
package selvador.zhijienet.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static selvador.zhijienet.server.Db.*;

class ImproveApi {

    private final Server s;
    private final Db db;

    ImproveApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    // ---- five-dimension evaluation ----

    Map<String, Object> evalAnswer(String user, String ques) {
        return db.first("evalAnswers", a -> user.equals(a.get("appUserUUID")) && ques.equals(a.get("quesUUID")));
    }

    /** A dimension's score out of 70: the mean option score (0-10) of the answered questions, times 7. */
    double dimScore(String user, String prefix) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> a : db.where("evalAnswers", a -> user.equals(a.get("appUserUUID")))) {
            if (str(a.get("dimTwoCode")).startsWith(prefix)) {
                sum += ((Number) a.get("score")).doubleValue();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 7 * 10) / 10.0;
    }

    int growthScore(String user) {
        double total = 0;
        for (Map<String, Object> d : db.t("evalDims")) {
            total += dimScore(user, str(d.get("dimCode")));
        }
        return (int) Math.round(total);
    }

    Map<String, Object> evalQuesRow(Map<String, Object> q, String me) {
        Map<String, Object> m = pick(q, "quesTag", "filePath", "quesTItle", "quesRemark");
        m.put("UUID", q.get("uuid"));
        m.put("quesUUID", q.get("uuid"));
        m.put("isComplete", evalAnswer(me, str(q.get("uuid"))) != null ? "1" : "0");
        return m;
    }

    // ---- quiz ----

    Map<String, Object> quizAnswer(String user, String ques) {
        return db.first("quizAnswers", a -> user.equals(a.get("appUserUUID")) && ques.equals(a.get("quesUUID")));
    }

    boolean collectedQues(String user, String ques) {
        return db.first("collects", c -> user.equals(c.get("appUserUUID")) && num(c.get("collectType")) == 4
                && ques.equals(c.get("objectUUID"))) != null;
    }

    /** The question with the caller's answer; the right key only once answered unless full. */
    Map<String, Object> quesRow(Map<String, Object> q, String me, boolean withKey) {
        Map<String, Object> m = pick(q, "uuid", "oneType", "quesNo", "quesName", "A", "B", "C", "D");
        m.put("twoType", num(q.get("twoType")));
        m.put("oneTypeName", db.dictName("DTFL", q.get("oneType")));
        m.put("twoTypeName", db.dictName(str(q.get("oneType")), q.get("twoType")));
        m.put("isCollect", collectedQues(me, str(q.get("uuid"))) ? 1 : 0);
        Map<String, Object> a = quizAnswer(me, str(q.get("uuid")));
        if (withKey || a != null) {
            m.put("rightKey", q.get("rightKey"));
            m.put("quesaAnalyze", q.get("quesaAnalyze"));
        }
        if (a != null) {
            m.put("chooseCode", a.get("chooseCode"));
            m.put("isRight", a.get("isRight"));
        }
        return m;
    }

    int quizScore(String user, String oneType) {
        int n = 0;
        for (Map<String, Object> a : db.where("quizAnswers", a -> user.equals(a.get("appUserUUID")))) {
            if (num(a.get("isRight")) == 1 && num(a.get("rewarded")) == 1 && (oneType.isEmpty() || oneType.equals(a.get("oneType")))) {
                n += 10;
            }
        }
        return n;
    }

    // ---- goals ----

    List<Map<String, Object>> signs(String targetUser) {
        return db.where("signs", x -> targetUser.equals(x.get("targetUserUUID")));
    }

    boolean signedToday(String targetUser) {
        String t = today();
        return db.first("signs", x -> targetUser.equals(x.get("targetUserUUID")) && t.equals(x.get("date"))) != null;
    }

    List<Map<String, Object>> heads(String targetUUID) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tu : db.where("targetUsers", x -> targetUUID.equals(x.get("targetUUID")))) {
            Map<String, Object> u = db.byUuid("users", str(tu.get("appUserUUID")));
            if (u != null) {
                out.add(map("fileGenre", "appHead", "uploadTime", tu.get("joinTime"), "filePath", u.get("headPath")));
            }
        }
        return out;
    }

    Map<String, Object> targetUserRow(Map<String, Object> tu) {
        Map<String, Object> t = db.byUuid("targetClassifys", str(tu.get("targetUUID")));
        String month = today().substring(0, 7);
        int monthSigns = 0;
        for (Map<String, Object> x : signs(str(tu.get("uuid")))) {
            monthSigns += str(x.get("date")).startsWith(month) ? 1 : 0;
        }
        return map("UUID", tu.get("uuid"), "ID", db.t("targetUsers").indexOf(tu) + 1, "targetUUID", tu.get("targetUUID"),
                "claCode", t.get("claCode"), "claName", t.get("claName"), "claDetails", t.get("claDetails"),
                "claParentCode", t.get("claParentCode"), "appUserUUID", tu.get("appUserUUID"),
                "isSign", signedToday(str(tu.get("uuid"))) ? 1 : 0, "monthSignNum", monthSigns);
    }

    Map<String, Object> myTargetUser(Req r, String key) {
        Map<String, Object> tu = db.need("targetUsers", r.p(key), "目标");
        if (!r.myId().equals(tu.get("appUserUUID"))) {
            throw new Server.Fail("不是您的目标");
        }
        return tu;
    }

    // ---- news ----

    Map<String, Object> infoRow(Map<String, Object> i) {
        return pick(i, "uuid", "title", "summary", "attachUUID", "filePath", "fileConfig", "tag", "infoType", "pubSource", "pubTime", "clickRate");
    }

    List<Map<String, Object>> infoRows(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : l) {
            out.add(infoRow(i));
        }
        return out;
    }

    void register() {
        s.route("busEval/getEvalDimension", r -> {
            String me = r.myId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.t("evalDims")) {
                Map<String, Object> m = new LinkedHashMap<>(d);
                m.put("appUserUUID", me);
                m.put("dimScore", Collections.singletonList(String.valueOf(dimScore(me, str(d.get("dimCode"))))));
                out.add(m);
            }
            return ok("evalDimsOne", out);
        });
        s.route("busEval/getEvalChildDimension", r -> {
            String me = r.myId();
            String parent = r.p("parentCode");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.where("evalDims2", d -> parent.isEmpty() || parent.equals(d.get("parentDimCode")))) {
                Map<String, Object> m = new LinkedHashMap<>(d);
                m.put("codeScore", String.valueOf(dimScore(me, str(d.get("dimCode")))));
                out.add(m);
            }
            return ok("evalDimsTow", out);
        });
        s.route("busEval/getEvalTasks", r -> {
            String me = r.myId();
            List<Map<String, Object>> tasks = new ArrayList<>();
            int done = 0;
            for (Map<String, Object> q : db.where("evalQuestions", q -> num(q.get("isTask")) == 1)) {
                Map<String, Object> m = evalQuesRow(q, me);
                done += "1".equals(m.get("isComplete")) ? 1 : 0;
                tasks.add(m);
            }
            return ok("totalNum", tasks.size(), "taskNum", done, "tasks", tasks);
        });
        s.route("busEval/getEvalQuestions", r -> {
            String me = r.myId();
            String code = r.p("dimTwoCode");
            List<Map<String, Object>> qs = new ArrayList<>();
            int done = 0;
            for (Map<String, Object> q : db.where("evalQuestions", q -> code.equals(q.get("dimTwoCode")))) {
                Map<String, Object> m = evalQuesRow(q, me);
                done += "1".equals(m.get("isComplete")) ? 1 : 0;
                qs.add(m);
            }
            return ok("codeScore", String.valueOf(dimScore(me, code)), "dimTwoCode", code, "appUserUUID", me,
                    "schedule", Collections.singletonList(map("totalNum", qs.size(), "recordNum", done)), "evalQuestions", qs);
        });
        s.route("busEval/getQuesAndOptions", r -> {
            String me = r.myId();
            Map<String, Object> q = db.need("evalQuestions", r.p("quesUUID"), "题目");
            Map<String, Object> a = evalAnswer(me, str(q.get("uuid")));
            String chosen = a == null ? "" : str(a.get("answerOption"));
            List<Map<String, Object>> opts = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> qo = (List<Map<String, Object>>) q.get("options");
            for (Map<String, Object> o : qo) {
                Map<String, Object> m = new LinkedHashMap<>(o);
                m.put("quesUUID", q.get("uuid"));
                m.put("uuid", q.get("uuid") + "_" + o.get("optionNo"));
                m.put("status", chosen.equals(o.get("optionNo")) ? 1 : 0);
                opts.add(m);
            }
            Map<String, Object> m = pick(q, "quesTag", "filePath", "uuid", "quesTItle", "dimOneCode", "dimTwoCode", "quesRemark");
            m.put("answerOption", chosen);
            m.put("options", opts);
            return ok("ques", Collections.singletonList(m));
        });
        s.route("busEval/subQuesAnswer", r -> {
            String me = r.myId();
            Map<String, Object> q = db.need("evalQuestions", r.p("quesUUID"), "题目");
            String opt = r.need("answerOption", "请选择答案");
            Map<String, Object> chosen = null;
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> qo = (List<Map<String, Object>>) q.get("options");
            for (Map<String, Object> o : qo) {
                if (opt.equals(o.get("optionNo"))) {
                    chosen = o;
                }
            }
            if (chosen == null) {
                return map("success", false, "subQues", false, "msg", "选项不存在");
            }
            Map<String, Object> a = evalAnswer(me, str(q.get("uuid")));
            if (a == null) {
                a = db.insert("evalAnswers", map("appUserUUID", me, "quesUUID", q.get("uuid"), "dimTwoCode", q.get("dimTwoCode")));
            }
            a.put("answerOption", opt);
            a.put("score", Double.parseDouble(str(chosen.get("optionScore"))));
            a.put("time", now());
            a.put("comResource", r.i("comResource", 0));
            return map("success", true, "subQues", true, "msg", "提交成功");
        });
        s.route("busEval/getUserScore", r -> ok("scoreNum", growthScore(r.myId())));
        s.route("busEval/getGrowthProcess", r -> {
            Map<String, Object> u = r.me();
            String me = str(u.get("uuid"));
            int shares = 0;
            for (Map<String, Object> x : db.where("scoreRecords", x -> me.equals(x.get("appUserUUID")))) {
                shares += str(x.get("scoreOneType")).startsWith("share") ? 1 : 0;
            }
            int signs = 0;
            for (Map<String, Object> tu : db.where("targetUsers", x -> me.equals(x.get("appUserUUID")))) {
                signs += signs(str(tu.get("uuid"))).size();
            }
            int days = 1;
            try {
                long t = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(u.get("registerTime"))).getTime();
                days = (int) ((System.currentTimeMillis() - t) / 86400000L) + 1;
            } catch (Exception e) {
                days = 1;
            }
            return ok("employmentNum", db.where("deliveries", x -> me.equals(x.get("appUserUUID"))).size(),
                    "shareNum", shares, "signNum", signs,
                    "interviewNum", db.where("invites", x -> me.equals(x.get("appUserUUID")) && num(x.get("inviteStatus")) == 2).size(),
                    "curriculaNum", db.where("orders", x -> me.equals(x.get("appUserUUID"))).size(),
                    "answerNum", db.where("quizAnswers", x -> me.equals(x.get("appUserUUID"))).size(),
                    "guidanceNum", db.where("guideQuestions", x -> me.equals(x.get("quesUserUUID"))).size()
                            + db.where("guides", x -> me.equals(x.get("appUserUUID"))).size(),
                    "registerNum", days,
                    "taskNum", db.where("evalAnswers", x -> me.equals(x.get("appUserUUID"))).size(),
                    "disobeyNum", db.where("matches", m -> me.equals(m.get("creator"))
                            || db.first("corps", c -> m.get("uuid").equals(c.get("matchUUID"))
                            && db.first("members", x -> me.equals(x.get("memUUID")) && c.get("uuid").equals(x.get("corpsUUID"))) != null) != null).size());
        });
        s.route("busEval/growingCours", r -> {
            String me = r.myId();
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            List<Map<String, Object>> recs = db.where("scoreRecords", x -> me.equals(x.get("appUserUUID")));
            recs.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("gainTime"))).reversed());
            for (Map<String, Object> x : recs) {
                byDay.computeIfAbsent(str(x.get("gainDate")), k -> new ArrayList<>())
                        .add(map("gainTime", x.get("gainTime"), "scoreContent", x.get("scoreContent")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byDay.entrySet()) {
                out.add(map("appUserUUID", me, "gainDate", e.getKey(), "scoreRecords", e.getValue()));
            }
            return ok("growings", page(out, r.page(), r.size(10)));
        });

        s.route("busQuestions/getPlayThemeList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.dicts.getOrDefault("DTFL", new ArrayList<>())) {
                String one = str(d.get("code"));
                List<String> users = new ArrayList<>();
                for (Map<String, Object> a : db.where("quizAnswers", a -> one.equals(a.get("oneType")))) {
                    if (!users.contains(str(a.get("appUserUUID")))) {
                        users.add(str(a.get("appUserUUID")));
                    }
                }
                out.add(map("oneType", one, "oneTypeName", d.get("name"), "playingCount", users.size(),
                        "quesCount", db.where("quiz", q -> one.equals(q.get("oneType"))).size()));
            }
            return ok("playList", out);
        });
        s.route("busQuestions/getSubThemeList", r -> {
            Map<String, Object> u = r.user();
            String me = u == null ? "" : str(u.get("uuid"));
            String one = r.p("oneType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.dicts.getOrDefault(one, new ArrayList<>())) {
                String two = str(d.get("code"));
                List<Map<String, Object>> qs = db.where("quiz", q -> two.equals(q.get("twoType")));
                int done = 0;
                for (Map<String, Object> q : qs) {
                    done += quizAnswer(me, str(q.get("uuid"))) != null ? 1 : 0;
                }
                List<String> users = new ArrayList<>();
                for (Map<String, Object> a : db.where("quizAnswers", a -> two.equals(a.get("twoType")))) {
                    if (!users.contains(str(a.get("appUserUUID")))) {
                        users.add(str(a.get("appUserUUID")));
                    }
                }
                out.add(map("oneType", one, "twoType", two, "twoTypeName", d.get("name"),
                        "compRate", qs.isEmpty() ? 0 : done * 100 / qs.size(), "playingCount", users.size()));
            }
            return ok("subThemeList", out);
        });
        s.route("busQuestions/getQuestionsList", r -> {
            Map<String, Object> u = r.user();
            String me = u == null ? "" : str(u.get("uuid"));
            String one = r.p("oneType");
            String two = r.p("twoType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : page(db.where("quiz", q -> (one.isEmpty() || one.equals(q.get("oneType")))
                    && (two.isEmpty() || two.equals(q.get("twoType")))), r.page(), r.size(10))) {
                out.add(quesRow(q, me, false));
            }
            return ok("quesList", out);
        });
        s.route("busQuestions/saveQuesOption", r -> {
            String me = r.myId();
            Map<String, Object> q = db.need("quiz", r.p("quesUUID"), "题目");
            int code = r.i("code", 0);
            if (code < 1 || code > 4) {
                throw new Server.Fail("请选择答案");
            }
            Map<String, Object> a = quizAnswer(me, str(q.get("uuid")));
            if (a == null) {
                a = db.insert("quizAnswers", map("appUserUUID", me, "quesUUID", q.get("uuid"), "oneType", q.get("oneType"),
                        "twoType", q.get("twoType")));
            }
            a.put("chooseCode", code);
            a.put("isRight", code == num(q.get("rightKey")) ? 1 : 0);
            a.put("time", now());
            return ok("ques", quesRow(q, me, true));
        });
        s.route("busQuestions/handInQuesOptions", r -> {
            Map<String, Object> u = r.me();
            String me = str(u.get("uuid"));
            String one = r.p("oneType");
            String two = r.p("twoType");
            List<Map<String, Object>> qs = db.where("quiz", q -> one.equals(q.get("oneType")) && (two.isEmpty() || two.equals(q.get("twoType"))));
            List<Map<String, Object>> wrong = new ArrayList<>();
            int answered = 0;
            int right = 0;
            for (Map<String, Object> q : qs) {
                Map<String, Object> a = quizAnswer(me, str(q.get("uuid")));
                if (a == null) {
                    continue;
                }
                answered++;
                if (num(a.get("isRight")) == 1) {
                    right++;
                } else {
                    wrong.add(quesRow(q, me, true));
                }
            }
            int fresh = 0;
            for (Map<String, Object> q : qs) {
                Map<String, Object> a = quizAnswer(me, str(q.get("uuid")));
                if (a != null && num(a.get("rewarded")) == 0) {
                    a.put("rewarded", 1);
                    fresh += num(a.get("isRight"));
                }
            }
            if (fresh > 0) {
                db.addScore(u, fresh, "知识答题答对" + fresh + "题", "answer", two);
            }
            return ok("falselist", wrong, "countList", Collections.singletonList(map(
                    "completeRate", qs.isEmpty() ? 0 : answered * 100 / qs.size(), "rightCount", right,
                    "rightRate", answered == 0 ? 0 : right * 100 / answered, "sumCount", qs.size())));
        });
        s.route("busQuestions/getScanQues", r -> {
            String me = r.myId();
            String one = r.p("oneType");
            String two = r.p("twoType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : db.where("quiz", q -> (one.isEmpty() || one.equals(q.get("oneType")))
                    && (two.isEmpty() || two.equals(q.get("twoType"))) && quizAnswer(me, str(q.get("uuid"))) != null)) {
                out.add(quesRow(q, me, true));
            }
            return ok("scanQues", page(out, r.page(), r.size(10)));
        });
        s.route("busQuestions/getCollectQues", r -> {
            String me = r.myId();
            String one = r.p("oneType");
            String two = r.p("twoType");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : db.where("quiz", q -> (one.isEmpty() || one.equals(q.get("oneType")))
                    && (two.isEmpty() || two.equals(q.get("twoType"))) && collectedQues(me, str(q.get("uuid"))))) {
                out.add(quesRow(q, me, true));
            }
            return ok("collQues", page(out, r.page(), r.size(10)));
        });
        s.route("busQuestions/getOneTypeRank", r -> {
            Map<String, Object> u = r.user();
            String one = r.p("oneType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : db.t("users")) {
                int sc = quizScore(str(x.get("uuid")), one);
                if (sc > 0 || x == u) {
                    rows.add(map("appUUID", x.get("uuid"), "uuid", x.get("uuid"), "userName", x.get("userName"),
                            "filePath", x.get("headPath"), "attachUUID", x.get("attachUUID"), "sumScore", sc, "oneType", one));
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> x) -> num(x.get("sumScore"))).reversed());
            Map<String, Object> own = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rowno", i + 1);
                if (u != null && u.get("uuid").equals(rows.get(i).get("uuid"))) {
                    own = new LinkedHashMap<>(rows.get(i));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> x : rows) {
                Map<String, Object> m = new LinkedHashMap<>(x);
                m.put("rowno", String.valueOf(x.get("rowno")));
                list.add(m);
            }
            return ok("own", own, "rankList", page(list, 1, 50));
        });

        s.route("busTarget/getTargetClassifys", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.where("targetClassifys", t -> str(t.get("claParentCode")).isEmpty())) {
                List<Map<String, Object>> kids = new ArrayList<>();
                for (Map<String, Object> c : db.where("targetClassifys", t -> p.get("claCode").equals(t.get("claParentCode")))) {
                    kids.add(map("label", c.get("claName"), "value", c.get("claCode"), "isClassify", c.get("isClassify")));
                }
                out.add(map("value", p.get("claCode"), "label", p.get("claName"), "filePath", p.get("filePath"), "children", kids));
            }
            return ok("classifys", out);
        });
        s.route("busTarget/getTargetInfo", r -> {
            String parent = r.p("claParentCode");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : db.where("targetClassifys", t -> !str(t.get("claParentCode")).isEmpty()
                    && (parent.isEmpty() || parent.equals(t.get("claParentCode"))))) {
                Map<String, Object> m = pick(t, "claCode", "claDetails", "claName", "claParentCode", "isClassify", "filePath", "uuid", "id");
                m.put("fileConfig", "qiniu");
                List<Map<String, Object>> hs = heads(str(t.get("uuid")));
                m.put("haveJoinTarNum", hs.size());
                m.put("targetPerHead", page(hs, 1, 5));
                out.add(m);
            }
            return ok("targetInfo", out);
        });
        s.route("busTarget/saveTarget", r -> {
            String me = r.myId();
            Map<String, Object> t = db.need("targetClassifys", r.p("targetUUID"), "目标");
            if ("1".equals(t.get("isClassify"))) {
                throw new Server.Fail("请选择具体目标");
            }
            if (db.first("targetUsers", x -> me.equals(x.get("appUserUUID")) && t.get("uuid").equals(x.get("targetUUID"))) != null) {
                throw new Server.Fail("您已添加过该目标");
            }
            db.insert("targetUsers", map("appUserUUID", me, "targetUUID", t.get("uuid"), "joinTime", now(), "joinDate", today()));
            return ok("msg", "添加成功");
        });
        s.route("busTarget/delTarget", r -> {
            Map<String, Object> tu = myTargetUser(r, "targetUserUUID");
            db.t("targetUsers").remove(tu);
            db.t("signs").removeAll(signs(str(tu.get("uuid"))));
            return ok("msg", "删除成功");
        });
        s.route("busTarget/getTargetList", r -> {
            String me = r.myId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tu : db.where("targetUsers", x -> me.equals(x.get("appUserUUID")))) {
                out.add(targetUserRow(tu));
            }
            return ok("targetList", page(out, r.page(), r.size(10)));
        });
        s.route("busTarget/getTargetUserSign", r -> {
            Map<String, Object> tu = myTargetUser(r, "targetUserUUID");
            Map<String, Object> m = targetUserRow(tu);
            List<Map<String, Object>> ss = signs(str(tu.get("uuid")));
            int cont = 0;
            Calendar c = Calendar.getInstance();
            if (!signedToday(str(tu.get("uuid")))) {
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            while (true) {
                String d = f.format(c.getTime());
                if (db.first("signs", x -> tu.get("uuid").equals(x.get("targetUserUUID")) && d.equals(x.get("date"))) == null) {
                    break;
                }
                cont++;
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
            String t = today();
            int clockToday = db.where("signs", x -> tu.get("targetUUID").equals(x.get("targetUUID")) && t.equals(x.get("date"))).size();
            int joinDays = 1;
            try {
                joinDays = (int) ((f.parse(t).getTime() - f.parse(str(tu.get("joinDate"))).getTime()) / 86400000L) + 1;
            } catch (Exception e) {
                joinDays = 1;
            }
            m.put("continueSignDay", cont);
            m.put("totalSignNum", ss.size());
            m.put("totalClock", clockToday);
            m.put("joinDayNum", joinDays);
            m.put("targetPerHead", page(heads(str(tu.get("targetUUID"))), 1, 5));
            m.put("success", true);
            return m;
        });
        s.route("busTarget/saveSign", r -> {
            Map<String, Object> tu = myTargetUser(r, "targetUserUUID");
            if (signedToday(str(tu.get("uuid")))) {
                return map("success", false, "scoreNum", 0, "msg", "今天已经打过卡了");
            }
            db.insert("signs", map("targetUserUUID", tu.get("uuid"), "targetUUID", tu.get("targetUUID"), "date", today(), "time", now()));
            db.addScore(r.me(), 1, "目标打卡", "sign", str(tu.get("targetUUID")));
            return ok("scoreNum", 1, "msg", "打卡成功");
        });
        s.route("busTarget/getSignDetail", r -> {
            Map<String, Object> tu = myTargetUser(r, "targetUserUUID");
            String ym = r.p("yearMonth");
            List<Map<String, Object>> out = new ArrayList<>();
            int id = 1;
            for (Map<String, Object> x : signs(str(tu.get("uuid")))) {
                String d = str(x.get("date"));
                if (!ym.isEmpty() && !d.startsWith(ym) && !d.replace("-", "").startsWith(ym.replace("-", ""))) {
                    continue;
                }
                out.add(map("UUID", x.get("uuid"), "ID", id++, "isSign", 1, "monthDay", d.substring(5),
                        "hourMinute", str(x.get("time")).substring(11, 16), "isSignTime", x.get("time")));
            }
            return ok("signPage", out);
        });

        s.route("busInformation/getInforList", r -> {
            int type = r.i("type", 0);
            boolean hot = r.i("isHot", 0) == 1 || type == 1;
            List<Map<String, Object>> l = db.where("infos", i -> (type <= 1 || num(i.get("infoType")) == type)
                    && (!hot || num(i.get("isHot")) == 1));
            l.sort(Comparator.comparing((Map<String, Object> i) -> str(i.get("pubTime"))).reversed());
            return ok("inforList", infoRows(r.has("page") || r.has("size") ? page(l, r.page(), r.size(10)) : l));
        });
        s.route("busInformation/getOfferInforList", r -> {
            List<Map<String, Object>> l = new ArrayList<>(db.t("infos"));
            l.sort(Comparator.comparing((Map<String, Object> i) -> num(i.get("clickRate"))).reversed());
            return ok("inforList", infoRows(page(l, 1, r.size(5))));
        });
        s.route("busInformation/getInforDeatil", r -> {
            Map<String, Object> i = db.need("infos", r.p("infoUUID"), "资讯");
            i.put("clickRate", num(i.get("clickRate")) + 1);
            Map<String, Object> m = infoRow(i);
            m.put("content", i.get("content"));
            m.put("isHot", i.get("isHot"));
            return ok("info", m);
        });
    }
}
