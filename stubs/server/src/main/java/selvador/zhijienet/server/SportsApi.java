// Part of the backend stand-in: sports matches, teams (corps) and members, schedules, scores and results.
package selvador.zhijienet.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static selvador.zhijienet.server.Db.*;

class SportsApi {

    private final Server s;
    private final Db db;

    SportsApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    String me(Req r) {
        Map<String, Object> u = r.user();
        return u == null ? "" : str(u.get("uuid"));
    }

    List<Map<String, Object>> members(String corps, int status) {
        return db.where("members", m -> corps.equals(m.get("corpsUUID")) && (status == 0 || num(m.get("memStatus")) == status));
    }

    int personNum(Map<String, Object> match) {
        int n = 0;
        for (Map<String, Object> c : db.where("corps", c -> match.get("uuid").equals(c.get("matchUUID")) && num(c.get("corpsStatus")) == 2)) {
            n += members(str(c.get("uuid")), 2).size();
        }
        return n;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    Map<String, Object> matchRow(Map<String, Object> m, Req r) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        Map<String, Object> creator = db.byUuid("users", str(m.get("creator")));
        out.put("userName", creator == null ? "" : creator.get("userName"));
        out.put("appHead", creator == null ? "" : creator.get("headPath"));
        out.put("matchPoster", m.get("filePath"));
        out.put("personNum", personNum(m));
        double lat = r.d("latitude", Double.NaN);
        double lon = r.d("longitude", Double.NaN);
        out.put("distance", Double.isNaN(lat) || Double.isNaN(lon) ? 0
                : (int) distance(lat, lon, ((Number) m.get("latitude")).doubleValue(), ((Number) m.get("longitude")).doubleValue()));
        return out;
    }

    List<Map<String, Object>> matchRows(List<Map<String, Object>> ms, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : ms) {
            out.add(matchRow(m, r));
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> num(x.get("matchStatus")) == 1 ? 0 : 1)
                .thenComparing(x -> num(x.get("distance"))));
        return page(out, r.page(), r.size(10));
    }

    Map<String, Object> myMatch(Req r, String key) {
        Map<String, Object> m = db.need("matches", r.p(key), "赛事");
        if (!r.myId().equals(m.get("creator"))) {
            throw new Server.Fail("只有赛事发起人可以操作");
        }
        return m;
    }

    Map<String, Object> myCorps(Req r, String key) {
        Map<String, Object> c = db.need("corps", r.p(key), "战队");
        if (!r.myId().equals(c.get("corpsCreator"))) {
            throw new Server.Fail("只有队长可以操作");
        }
        return c;
    }

    /** The user's team in the match: created, or joined/applied. */
    Map<String, Object> memberIn(String user, String match) {
        for (Map<String, Object> c : db.where("corps", c -> match.equals(c.get("matchUUID")))) {
            for (Map<String, Object> m : members(str(c.get("uuid")), 0)) {
                if (user.equals(m.get("memUUID"))) {
                    return m;
                }
            }
        }
        return null;
    }

    String warFlag(Map<String, Object> c) {
        return str(c.get("filePath"));
    }

    void saveMatchFields(Map<String, Object> m, Req r) {
        String title = r.p("matchTitle");
        if (title.isEmpty()) {
            throw new Server.Fail("赛事名称不能为空");
        }
        if (!AccountApi.phoneOk(r.p("linkPhone"))) {
            throw new Server.Fail("联系电话格式不正确");
        }
        if (r.p("endTime").isEmpty()) {
            throw new Server.Fail("请选择报名截止时间");
        }
        for (String k : new String[]{"matchTitle", "orgByName", "linkPhone", "endTime", "matchDesc", "matchAddress"}) {
            // An update leaves a field that the request doesn't carry as it was.
            if (r.params.containsKey(k) || !m.containsKey(k)) {
                m.put(k, r.p(k));
            }
        }
        m.put("initiatorType", r.i("initiatorType", 1));
        m.put("limitPersonNum", r.i("limitPersonNum", 0));
        if (r.params.containsKey("longitude") || !m.containsKey("longitude")) {
            m.put("longitude", r.d("longitude", 0));
            m.put("latitude", r.d("latitude", 0));
        }
        m.put("matchStatus", r.has("matchStatus") && r.i("matchStatus", 1) > 0 ? r.i("matchStatus", 1) : 1);
        int res = r.has("newPosterResoure") ? r.i("newPosterResoure", 1) : r.i("posterResoure", 1);
        m.put("posterResoure", res);
        String att = r.p("attachUUID");
        if (!att.isEmpty()) {
            Map<String, Object> a = db.byUuid("attachs", att);
            if (a == null) {
                a = db.byUuid("gallerys", att);
            }
            if (a == null) {
                throw new Server.Fail("海报不存在");
            }
            m.put("attachUUID", att);
            m.put("filePath", a.get("filePath"));
        } else if (!m.containsKey("filePath")) {
            throw new Server.Fail("请选择海报");
        }
    }

    void register() {
        s.route("busSports/getMatchs", r -> {
            String name = r.p("matchName");
            return ok("matchs", matchRows(db.where("matches", m -> num(m.get("matchStatus")) > 0 && contains(m.get("matchTitle"), name)), r));
        });
        s.route("busSports/getMyMatchs", r -> {
            String me = r.myId();
            int action = r.i("action", 1);
            String name = r.p("matchName");
            List<Map<String, Object>> ms = db.where("matches", m -> contains(m.get("matchTitle"), name)
                    && (action == 1 ? me.equals(m.get("creator")) : memberIn(me, str(m.get("uuid"))) != null));
            return ok("myMatchs", matchRows(ms, r));
        });
        s.route("busSports/getMatchInfo", r -> ok("matchInfo", matchRow(db.need("matches", r.p("matchUUID"), "赛事"), r)));
        s.route("busSports/getGallerys", r -> {
            String genre = r.p("fileGenre");
            List<Map<String, Object>> g = db.where("gallerys", x -> genre.isEmpty() || genre.equals(x.get("fileGenre")));
            return ok("gallerys", page(g, r.page(), r.size(20)));
        });
        s.route("busSports/saveMatch", r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> m = r.has("uuid") ? myMatch(r, "uuid") : map("creator", u.get("uuid"), "createTime", now(), "offline", 0);
            if (r.has("uuid") && num(m.get("matchStatus")) >= 2) {
                throw new Server.Fail("赛事已开始，不能修改");
            }
            saveMatchFields(m, r);
            if (!m.containsKey("uuid")) {
                db.insert("matches", m);
            }
            return ok("matchUUID", m.get("uuid"), "msg", "发布成功");
        });
        s.route("busSports/cancelMatch", r -> {
            Map<String, Object> m = myMatch(r, "uuid");
            if (num(m.get("matchStatus")) != 1) {
                throw new Server.Fail("只有报名中的赛事可以取消");
            }
            m.put("matchStatus", 0);
            return ok("msg", "赛事已取消");
        });
        s.route("busSports/delMatch", r -> {
            Map<String, Object> m = myMatch(r, "matchUUID");
            if (num(m.get("matchStatus")) == 2) {
                throw new Server.Fail("进行中的赛事不能删除");
            }
            db.t("matches").remove(m);
            for (Map<String, Object> c : db.where("corps", c -> m.get("uuid").equals(c.get("matchUUID")))) {
                db.t("members").removeAll(members(str(c.get("uuid")), 0));
                db.t("corps").remove(c);
            }
            db.t("schedules").removeAll(db.where("schedules", x -> m.get("uuid").equals(x.get("matchUUID"))));
            return ok("msg", "删除成功");
        });

        s.route("busSports/getCorps", r -> {
            String me = me(r);
            String match = r.p("matchUUID");
            int st = r.i("corpsStatus", 0);
            String name = r.p("corpsName");
            boolean hasOwn = db.first("corps", c -> match.equals(c.get("matchUUID")) && me.equals(c.get("corpsCreator"))) != null;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("corps", c -> match.equals(c.get("matchUUID")) && contains(c.get("corpsName"), name)
                    && (st == 0 || num(c.get("corpsStatus")) == st))) {
                Map<String, Object> row = new LinkedHashMap<>(c);
                Map<String, Object> mine = db.first("members", x -> c.get("uuid").equals(x.get("corpsUUID")) && me.equals(x.get("memUUID")));
                row.put("memStatus", mine == null ? 0 : num(mine.get("memStatus")));
                row.put("myCorpsStatus", hasOwn ? 1 : 0);
                row.put("personNum", members(str(c.get("uuid")), 2).size());
                row.put("warFlag", warFlag(c));
                row.put("time", c.get("createTime"));
                row.put("address", c.get("universityName"));
                List<Map<String, Object>> heads = new ArrayList<>();
                for (Map<String, Object> x : members(str(c.get("uuid")), 2)) {
                    Map<String, Object> u = db.byUuid("users", str(x.get("memUUID")));
                    heads.add(map("appHead", u == null ? "" : u.get("headPath")));
                }
                row.put("heads", heads);
                out.add(row);
            }
            return ok("corps", out);
        });
        s.route("busSports/existsCorps", r -> {
            String match = r.p("matchUUID");
            String name = r.p("corpsName");
            return ok("exists", db.first("corps", c -> match.equals(c.get("matchUUID")) && name.equals(c.get("corpsName"))) != null);
        });
        s.route("busSports/existsCorpsByMatch", r -> {
            String match = r.p("matchUUID");
            String user = r.has("appUUID") ? r.p("appUUID") : r.myId();
            return ok("exists", db.first("corps", c -> match.equals(c.get("matchUUID")) && user.equals(c.get("corpsCreator"))) != null);
        });
        s.route("busSports/existsMemberJoinCorps", r -> {
            Map<String, Object> m = memberIn(r.myId(), r.p("matchUUID"));
            return ok("exists", m != null, "memStatus", m == null ? 0 : m.get("memStatus"), "corpsUUID", m == null ? "" : m.get("corpsUUID"));
        });
        s.route("busSports/saveCorps", r -> {
            Map<String, Object> u = r.me();
            String me = str(u.get("uuid"));
            boolean edit = r.has("uuid");
            Map<String, Object> c = edit ? myCorps(r, "uuid") : null;
            String matchId = edit ? str(c.get("matchUUID")) : r.p("matchUUID");
            Map<String, Object> match = db.need("matches", matchId, "赛事");
            String name = r.p("corpsName");
            if (name.isEmpty()) {
                throw new Server.Fail("战队名称不能为空");
            }
            Map<String, Object> same = db.first("corps", x -> matchId.equals(x.get("matchUUID")) && name.equals(x.get("corpsName")));
            if (same != null && same != c) {
                throw new Server.Fail("战队名称已存在");
            }
            if (!edit) {
                if (num(match.get("matchStatus")) != 1) {
                    throw new Server.Fail("赛事不在报名中");
                }
                if (memberIn(me, matchId) != null) {
                    throw new Server.Fail("您已加入该赛事的其他战队");
                }
                boolean byCreator = me.equals(match.get("creator"));
                c = map("matchUUID", matchId, "corpsCreator", me, "corpsStatus", byCreator ? 2 : Math.max(1, r.i("corpsStatus", 1)),
                        "createTime", now(), "uploadUser", me);
            }
            c.put("corpsName", name);
            for (String k : new String[]{"linkPhone", "schoolUUID", "corpsSlogan", "universityName"}) {
                if (r.params.containsKey(k)) {
                    c.put(k, r.p(k));
                }
            }
            c.put("warFlagResource", r.has("newWarFlagResource") ? r.i("newWarFlagResource", 1) : r.i("warFlagResource", 1));
            String att = r.p("attachUUID");
            if (!att.isEmpty()) {
                Map<String, Object> a = db.byUuid("attachs", att);
                if (a == null) {
                    a = db.byUuid("gallerys", att);
                }
                if (a != null) {
                    c.put("attachUUID", att);
                    c.put("filePath", a.get("filePath"));
                }
            }
            if (!edit) {
                db.insert("corps", c);
                db.insert("members", map("corpsUUID", c.get("uuid"), "memUUID", me, "memStatus", 2, "captain", 1,
                        "memDesc", "队长", "linkPhone", r.p("linkPhone")));
            }
            return ok("corpsUUID", c.get("uuid"), "msg", "保存成功");
        });
        s.route("busSports/delCorps", r -> {
            Map<String, Object> c = myCorps(r, "corpsUUID");
            Map<String, Object> match = db.byUuid("matches", str(c.get("matchUUID")));
            if (match != null && num(match.get("matchStatus")) >= 2) {
                throw new Server.Fail("赛事已开始，不能解散战队");
            }
            db.t("members").removeAll(members(str(c.get("uuid")), 0));
            db.t("corps").remove(c);
            return ok("msg", "战队已解散");
        });
        s.route("busSports/updCorpsStatus", r -> {
            Map<String, Object> c = db.need("corps", r.p("corpsUUID"), "战队");
            Map<String, Object> match = db.need("matches", str(c.get("matchUUID")), "赛事");
            if (!r.myId().equals(match.get("creator"))) {
                throw new Server.Fail("只有赛事发起人可以审核战队");
            }
            int st = r.i("corpsStatus", 0);
            if (st == 2) {
                c.put("corpsStatus", 2);
                return ok("msg", "已允许加入");
            }
            if (st == 1) {
                db.t("members").removeAll(members(str(c.get("uuid")), 0));
                db.t("corps").remove(c);
                return ok("msg", "已删除该战队");
            }
            throw new Server.Fail("状态错误");
        });
        s.route("busSports/getCorpsInfo", r -> {
            Map<String, Object> c = db.need("corps", r.p("corpsUUID"), "战队");
            Map<String, Object> info = new LinkedHashMap<>(c);
            info.put("personNum", members(str(c.get("uuid")), 2).size());
            int state = r.i("state", 0);
            List<Map<String, Object>> ms = new ArrayList<>();
            for (Map<String, Object> m : members(str(c.get("uuid")), state == 2 ? 2 : 0)) {
                Map<String, Object> row = new LinkedHashMap<>(m);
                Map<String, Object> u = db.byUuid("users", str(m.get("memUUID")));
                row.put("userName", u == null ? "" : u.get("userName"));
                row.put("appHead", u == null ? "" : u.get("headPath"));
                ms.add(row);
            }
            ms.sort(Comparator.comparing((Map<String, Object> x) -> -num(x.get("captain"))));
            return ok("corpsInfo", info, "corpsMembers", ms);
        });
        s.route("busSports/joinCorps", r -> {
            String me = r.myId();
            Map<String, Object> c = db.need("corps", r.p("corpsUUID"), "战队");
            Map<String, Object> match = db.need("matches", str(c.get("matchUUID")), "赛事");
            if (num(match.get("matchStatus")) != 1) {
                throw new Server.Fail("赛事不在报名中");
            }
            if (memberIn(me, str(match.get("uuid"))) != null) {
                throw new Server.Fail("您已报名加入其他战队");
            }
            if (!AccountApi.phoneOk(r.p("linkPhone"))) {
                throw new Server.Fail("请填写正确的联系电话");
            }
            if (r.p("memDesc").isEmpty()) {
                throw new Server.Fail("请填写自我介绍");
            }
            db.insert("members", map("corpsUUID", c.get("uuid"), "memUUID", me, "memStatus", 1, "captain", 0,
                    "memDesc", r.p("memDesc"), "linkPhone", r.p("linkPhone"), "joinTime", now()));
            return ok("msg", "报名成功，等待队长审核");
        });
        s.route("busSports/quitCorps", r -> {
            String me = r.myId();
            String user = r.has("memUUID") ? r.p("memUUID") : me;
            if (!user.equals(me)) {
                throw new Server.Fail("只能退出自己");
            }
            Map<String, Object> m = db.first("members", x -> r.p("corpsUUID").equals(x.get("corpsUUID")) && me.equals(x.get("memUUID")));
            if (m == null) {
                throw new Server.Fail("您不在该战队中");
            }
            if (num(m.get("captain")) == 1) {
                throw new Server.Fail("队长不能退出，请解散战队");
            }
            db.t("members").remove(m);
            return ok("msg", "已退出战队");
        });
        s.route("busSports/updCorpsMemberStatus", r -> {
            String corps = r.p("corpsUUID");
            Map<String, Object> c = db.need("corps", corps, "战队");
            String me = r.myId();
            if (!me.equals(c.get("corpsCreator"))) {
                throw new Server.Fail("只有队长可以管理队员");
            }
            int st = r.i("memStatus", 0);
            Map<String, Object> m = db.byUuid("members", r.p("uuid"));
            if (m == null && r.has("memUUID")) {
                m = db.first("members", x -> corps.equals(x.get("corpsUUID")) && r.p("memUUID").equals(x.get("memUUID")));
            }
            if (m == null || !corps.equals(m.get("corpsUUID"))) {
                throw new Server.Fail("队员不存在");
            }
            if (st == 2) {
                m.put("memStatus", 2);
                String user = str(m.get("memUUID"));
                Map<String, Object> keep = m;
                db.t("members").removeAll(db.where("members", x -> user.equals(x.get("memUUID")) && x != keep
                        && c.get("matchUUID").equals(db.byUuid("corps", str(x.get("corpsUUID"))) == null ? null
                        : db.byUuid("corps", str(x.get("corpsUUID"))).get("matchUUID"))));
                return ok("msg", "已允许加入");
            }
            if (num(m.get("captain")) == 1) {
                throw new Server.Fail("不能删除队长");
            }
            db.t("members").remove(m);
            return ok("msg", "已删除该队员");
        });
        s.route("busSports/updMemInfo", r -> {
            Map<String, Object> m = db.need("members", r.p("memUUID"), "队员");
            Map<String, Object> c = db.byUuid("corps", str(m.get("corpsUUID")));
            String me = r.myId();
            if (!me.equals(m.get("memUUID")) && (c == null || !me.equals(c.get("corpsCreator")))) {
                throw new Server.Fail("没有权限修改");
            }
            if (r.has("memPhone") && !AccountApi.phoneOk(r.p("memPhone"))) {
                throw new Server.Fail("请填写正确的联系电话");
            }
            if (r.has("memDesc")) {
                m.put("memDesc", r.p("memDesc"));
            }
            if (r.has("memPhone")) {
                m.put("linkPhone", r.p("memPhone"));
            }
            return ok("msg", "修改成功");
        });

        s.route("busSports/setSchedule", r -> {
            JsonArray arr;
            try {
                arr = new JsonParser().parse(r.need("scheduleJsonStr", "赛程为空")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Server.Fail("赛程格式错误");
            }
            if (arr.size() == 0) {
                throw new Server.Fail("赛程为空");
            }
            String matchId = arr.get(0).getAsJsonObject().get("matchUUID").getAsString();
            Map<String, Object> match = db.need("matches", matchId, "赛事");
            if (!r.myId().equals(match.get("creator"))) {
                throw new Server.Fail("只有赛事发起人可以设置赛程");
            }
            int turn = 0;
            for (Map<String, Object> x : db.where("schedules", x -> matchId.equals(x.get("matchUUID")))) {
                turn = Math.max(turn, num(x.get("turn")));
            }
            turn++;
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> a = db.need("corps", o.get("corpsAUUID").getAsString(), "战队");
                Map<String, Object> b = db.need("corps", o.get("corpsBUUID").getAsString(), "战队");
                db.insert("schedules", map("matchUUID", matchId, "turn", turn, "corpsAUUID", a.get("uuid"), "corpsBUUID", b.get("uuid"),
                        "startTime", o.get("startTime").getAsString(), "site", o.get("site").getAsString()));
            }
            match.put("matchStatus", 2);
            return ok("turn", turn, "msg", "赛程设置成功");
        });
        s.route("busSports/getSchedules", r -> {
            String matchId = r.p("matchUUID");
            TreeMap<Integer, List<Map<String, Object>>> byTurn = new TreeMap<>();
            for (Map<String, Object> x : db.where("schedules", x -> matchId.equals(x.get("matchUUID")))) {
                Map<String, Object> a = db.byUuid("corps", str(x.get("corpsAUUID")));
                Map<String, Object> b = db.byUuid("corps", str(x.get("corpsBUUID")));
                byTurn.computeIfAbsent(num(x.get("turn")), k -> new ArrayList<>()).add(map("uuid", x.get("uuid"),
                        "matchUUID", matchId, "turn", x.get("turn"), "startTime", x.get("startTime"), "site", x.get("site"),
                        "score", x.get("score"), "corpsAUUID", x.get("corpsAUUID"), "corpsBUUID", x.get("corpsBUUID"),
                        "corpsNameA", a == null ? "" : a.get("corpsName"), "corpsNameB", b == null ? "" : b.get("corpsName"),
                        "schNameA", a == null ? "" : a.get("universityName"), "schNameB", b == null ? "" : b.get("universityName"),
                        "warFlagA", a == null ? "" : warFlag(a), "warFlagB", b == null ? "" : warFlag(b)));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Integer, List<Map<String, Object>>> e : byTurn.entrySet()) {
                out.add(map("turn", e.getKey(), "crops", e.getValue()));
            }
            return ok("schs", out);
        });
        s.route("busSports/writeScheduleScore", r -> {
            String[] ids = r.need("scheduleUUIDStr", "赛程为空").split(",");
            Matcher mt = Pattern.compile("(\\d+\\s*:\\s*\\d+|null)").matcher(r.p("scoreStr"));
            List<String> scores = new ArrayList<>();
            while (mt.find()) {
                scores.add(mt.group(1).replace(" ", ""));
            }
            String me = r.myId();
            int n = 0;
            for (int i = 0; i < ids.length && i < scores.size(); i++) {
                Map<String, Object> x = db.byUuid("schedules", ids[i].trim());
                if (x == null) {
                    continue;
                }
                Map<String, Object> match = db.byUuid("matches", str(x.get("matchUUID")));
                if (match == null || !me.equals(match.get("creator"))) {
                    throw new Server.Fail("只有赛事发起人可以填写比分");
                }
                if (!"null".equals(scores.get(i))) {
                    x.put("score", scores.get(i));
                    n++;
                }
            }
            if (n == 0) {
                throw new Server.Fail("请填写比分");
            }
            if (r.has("matchUUID")) {
                myMatch(r, "matchUUID").put("matchStatus", 3);
            }
            return ok("msg", "比分已保存");
        });
        s.route("busSports/publishMatchResult", r -> {
            Map<String, Object> match = myMatch(r, "matchUUID");
            List<String> ids = r.all("corpsUUIDs");
            if (ids.size() == 1 && ids.get(0).contains(",")) {
                ids = java.util.Arrays.asList(ids.get(0).split(","));
            }
            if (ids.isEmpty()) {
                throw new Server.Fail("请设置比赛名次");
            }
            db.t("results").removeAll(db.where("results", x -> match.get("uuid").equals(x.get("matchUUID"))));
            int rank = 1;
            for (String id : ids) {
                Map<String, Object> c = db.need("corps", id.trim(), "战队");
                db.insert("results", map("matchUUID", match.get("uuid"), "corpsUUID", c.get("uuid"), "rank", rank++));
            }
            match.put("matchStatus", 3);
            return ok("msg", "比赛结果已发布");
        });
        s.route("busSports/getMatchResults", r -> {
            String matchId = r.p("matchUUID");
            List<Map<String, Object>> rs = db.where("results", x -> matchId.equals(x.get("matchUUID")));
            rs.sort(Comparator.comparing(x -> num(x.get("rank"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : rs) {
                Map<String, Object> c = db.byUuid("corps", str(x.get("corpsUUID")));
                if (c != null) {
                    out.add(map("rank", x.get("rank"), "uuid", c.get("uuid"), "corpsName", c.get("corpsName"),
                            "personNum", members(str(c.get("uuid")), 2).size(), "schoolUUID", c.get("schoolUUID"),
                            "universityName", c.get("universityName"), "warFlag", warFlag(c)));
                }
            }
            return ok("matchResults", out);
        });
    }
}
