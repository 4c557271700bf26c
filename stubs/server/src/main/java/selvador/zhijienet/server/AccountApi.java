// Part of the backend stand-in: accounts, SMS codes, sessions, dictionaries, version, uploads and points.
package selvador.zhijienet.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static selvador.zhijienet.server.Db.*;

class AccountApi {

    private final Server s;
    private final Db db;
    private final SecureRandom rnd = new SecureRandom();

    AccountApi(Server s) {
        this.s = s;
        this.db = s.db;
    }

    static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    Map<String, Object> byPhone(String phone) {
        return db.first("users", u -> phone.equals(u.get("phone")));
    }

    Map<String, Object> newUser(String phone, String name) {
        Map<String, Object> u = map("uuid", uuid(), "phone", phone, "userName", name, "password", "",
                "gender", 0, "birthYear", 0, "address", "", "streetArea", "", "headPath", "", "attachUUID", "",
                "fileConfig", "qiniu", "imName", "im" + phone, "imPwd", md5("im" + phone).substring(0, 8),
                "resumeUUID", uuid(), "score", 0, "firstLogin", 1, "signDays", 0, "lastSign", "",
                "isPush", 1, "isPublic", 1, "registerTime", now());
        db.insert("users", u);
        return u;
    }

    /** True when the secret is the phone's issued code or its MD5, or the user's password or its hash. */
    boolean secretOk(String phone, Map<String, Object> user, String secret) {
        if (secret.isEmpty()) {
            return false;
        }
        String code = db.codes.get(phone);
        if (code != null && (secret.equals(code) || secret.equalsIgnoreCase(md5(code)))) {
            return true;
        }
        String pw = user == null ? "" : str(user.get("password"));
        return !pw.isEmpty() && (secret.equalsIgnoreCase(pw) || md5(secret).equalsIgnoreCase(pw));
    }

    boolean codeOk(String phone, String code) {
        String c = db.codes.get(phone);
        return c != null && !code.isEmpty() && (code.equals(c) || code.equalsIgnoreCase(md5(c)));
    }

    void register() {
        s.route("sendSMS", r -> {
            String phone = r.p("phoneNum");
            String type = r.p("busType");
            if (!phoneOk(phone)) {
                return map("state", 0, "validCode", "", "msg", "手机号格式不正确");
            }
            Map<String, Object> u = byPhone(phone);
            if (("1".equals(type) || "3".equals(type)) && u != null) {
                return map("state", 1, "validCode", "", "msg", "该手机号已注册");
            }
            if ("2".equals(type) && u == null) {
                return map("state", 3, "validCode", "", "msg", "该手机号未注册");
            }
            String code = String.valueOf(100000 + rnd.nextInt(900000));
            String text = r.p("msgContent");
            Matcher m = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)").matcher(text);
            if (!text.isEmpty() && m.find()) {
                code = m.group();
            } else {
                text = "【ZhiJieNet】您的验证码为：" + code + "，有效时间为30分钟。";
            }
            db.codes.put(phone, code);
            System.out.println("[SMS to " + phone + " busType=" + type + "] " + text);
            return map("state", 2, "validCode", md5(code), "msg", "验证码已发送");
        });
        s.route("checkSMSCode", r -> {
            if (!codeOk(r.p("phone"), r.p("code"))) {
                throw new Server.Fail("验证码错误");
            }
            return ok("msg", "验证成功");
        });
        s.route("check", r -> {
            String phone = r.need("phone", "手机号为空");
            boolean exists = byPhone(phone) != null;
            return ok("exists", exists, "msg", exists ? "该手机号已注册" : "该手机号可以注册");
        });
        s.route("registerApp", r -> {
            String phone = r.p("phone");
            String name = r.p("userName");
            if (!phoneOk(phone)) {
                throw new Server.Fail("手机号格式不正确");
            }
            if (name.isEmpty()) {
                throw new Server.Fail("昵称不能为空");
            }
            if (byPhone(phone) != null) {
                throw new Server.Fail("该手机号已注册");
            }
            String pw = r.p("password");
            if (!pw.isEmpty() && r.has("confirmPwd") && !pw.equals(r.p("confirmPwd"))
                    && !codeOk(phone, r.p("confirmPwd"))) {
                throw new Server.Fail("两次密码不一致");
            }
            Map<String, Object> u = newUser(phone, name);
            if (!pw.isEmpty()) {
                u.put("password", md5(pw));
            }
            u.put("clientID", r.p("clientID"));
            u.put("inviterPhone", r.p("inviterPhone"));
            r.openSession(u);
            return ok("appUUID", u.get("uuid"), "msg", "注册成功");
        });
        s.route("login", r -> {
            String phone = r.p("loginName");
            String secret = r.has("inputCode") ? r.p("inputCode") : r.p("passwd");
            if (phone.isEmpty()) {
                return loginFail("手机号为空");
            }
            Map<String, Object> u = byPhone(phone);
            if (!secretOk(phone, u, secret)) {
                return loginFail(u == null && !r.has("inputCode") ? "用户不存在" : "验证码或密码错误");
            }
            if (u == null) {
                u = newUser(phone, "用户" + phone.substring(7));
            }
            r.openSession(u);
            String today = today();
            int reward = 0;
            if (!today.equals(u.get("lastSign"))) {
                String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
                int days = yesterday.equals(u.get("lastSign")) ? num(u.get("signDays")) + 1 : 1;
                u.put("signDays", days);
                u.put("lastSign", today);
                reward = Math.min(days, 7);
                db.addScore(u, reward, "每日登录签到", "login", "1");
            }
            return map("state", true, "success", true, "msg", "登录成功",
                    "isFirstLogin", num(u.get("firstLogin")) == 1 ? 1 : 2,
                    "signNum", String.valueOf(u.get("signDays")), "rewardNum", String.valueOf(reward),
                    "addScoreNum", "0", "appUUID", u.get("uuid"));
        });
        s.route("loginOut", r -> {
            if (r.user() == null) {
                return map("state", 0, "success", false, "msg", "未登录");
            }
            r.closeSession();
            return map("state", 1, "success", true, "msg", "退出成功");
        });
        s.route("sysAppUser/updAppLoginState", r -> {
            r.me().put("firstLogin", 2);
            return ok();
        });
        s.route("sysAppUser/getAppUserInfo", r -> {
            Map<String, Object> u = r.me();
            return ok("appUser", pick(u, "uuid", "phone", "userName", "password", "gender", "birthYear", "address",
                    "streetArea", "headPath", "attachUUID", "fileConfig", "imName", "imPwd", "resumeUUID",
                    "schName", "collegeName", "major", "education", "enterYear", "enrolDate", "score"));
        });
        s.route("sysAppUser/getPersonalHomepage", r -> {
            Map<String, Object> u = r.me();
            List<Map<String, Object>> recs = db.where("scoreRecords", x -> u.get("uuid").equals(x.get("appUserUUID")));
            recs.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("gainTime"))).reversed());
            return ok("appUser", pick(u, "uuid", "userName", "headPath", "schName", "score"),
                    "scores", page(recs, r.page(), r.size(10)));
        });
        s.route("sysAppUser/saveAppUserInfo", r -> {
            Map<String, Object> u = r.me();
            if (r.has("flag") && "1".equals(r.p("flag")) && r.p("userName").isEmpty()) {
                throw new Server.Fail("姓名不能为空");
            }
            for (String k : r.params.keySet()) {
                if (k.equals("appUUID") || k.equals("type") || k.equals("flag") || r.p(k).isEmpty()) {
                    continue;
                }
                Object v = r.p(k);
                if (k.equals("gender") || k.equals("birthYear") || k.equals("enterYear") || k.equals("schYear")) {
                    v = r.i(k, 0);
                }
                u.put(k.equals("sex") ? "gender" : k, k.equals("sex") ? r.i(k, 0) : v);
            }
            return ok("msg", "保存成功");
        });
        s.route("sysAppUser/updAppUserInfo", r -> {
            Map<String, Object> u = r.me();
            if (r.has("uuid") && !r.p("uuid").equals(u.get("uuid"))) {
                throw new Server.Fail("只能修改自己的信息");
            }
            if (r.params.containsKey("password")) {
                String pw = r.p("password");
                if (pw.length() < 6) {
                    throw new Server.Fail("密码至少6位");
                }
                u.put("password", md5(pw));
                return ok("msg", "密码修改成功");
            }
            if (r.params.containsKey("userName") && r.p("userName").isEmpty()) {
                throw new Server.Fail("昵称不能为空");
            }
            for (String k : new String[]{"userName", "address", "streetArea"}) {
                if (r.has(k)) {
                    u.put(k, r.p(k));
                }
            }
            for (String k : new String[]{"gender", "birthYear"}) {
                if (r.has(k)) {
                    u.put(k, r.i(k, 0));
                }
            }
            return ok("msg", "修改成功");
        });
        s.route("sysAppUser/updAppUserPhone", r -> {
            Map<String, Object> u = r.me();
            String phone = r.p("phone");
            if (!phoneOk(phone)) {
                throw new Server.Fail("手机号格式不正确");
            }
            if (byPhone(phone) != null) {
                throw new Server.Fail("该手机号已被绑定");
            }
            if (!codeOk(phone, r.p("code"))) {
                throw new Server.Fail("验证码错误");
            }
            u.put("phone", phone);
            r.closeSession();
            return ok("msg", "手机号修改成功，请重新登录");
        });
        s.route("sysAppUser/forgetPwd", r -> {
            String phone = r.p("phone");
            Map<String, Object> u = byPhone(phone);
            if (u == null) {
                throw new Server.Fail("该手机号未注册");
            }
            if (!codeOk(phone, r.p("code"))) {
                throw new Server.Fail("验证码错误");
            }
            String pw = r.p("newPwd");
            if (pw.length() < 6) {
                throw new Server.Fail("密码至少6位");
            }
            u.put("password", md5(pw));
            return ok("msg", "密码重置成功");
        });
        s.route("sysAppUser/msgPushPublicSet", r -> {
            Map<String, Object> u = r.me();
            // The settings screen sends type 0 for message push, 1 for public visibility.
            u.put(r.i("type", 0) == 0 ? "isPush" : "isPublic", r.i("isOpen", 0));
            return ok("msg", "设置成功");
        });
        s.route("sysAppUser/jpushInform", r -> {
            r.me();
            System.out.println("[push to " + r.p("regId") + "] " + r.p("msgTitle") + ": " + r.p("msgContent")
                    + " " + r.p("extrasParam"));
            return ok();
        });

        s.route("sysVersion/getUpdSysVersion", r -> map("success", true, "sysVersion", map("id", 1,
                "uuid", "sysversion1", "vtype", "android", "verTitle", "ZhiJieNet " + db.version(),
                "verContent", db.config.get("verContent"), "verNo", db.version(), "updTtime", today(),
                "apkUrl", BASE + "files/update.apk", "versionCode", db.config.get("versionCode"),
                "versionSize", db.updateFile().data.length + "B")));
        s.route("files/update.apk", r -> db.updateFile());
        s.route("portal/download/download.html", r -> db.updateFile());

        s.route("sysCode/getDataDict", r -> {
            String code = r.p("code");
            List<Map<String, Object>> d = db.dicts.get(code);
            return d == null ? new ArrayList<>() : d;
        });
        s.route("sysCode/getDataDictByName", r -> {
            String name = r.p("name");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : db.dicts.getOrDefault(r.p("pCode"), new ArrayList<>())) {
                Map<String, Object> city = e.get("city") == null ? null : db.first("citys", c -> e.get("city").equals(c.get("code")));
                if (contains(e.get("name"), name) || (city != null && !name.isEmpty() && name.contains(str(city.get("name"))))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.route("sysCode/getSysUniversity", r -> {
            String parent = r.p("uuid");
            String code = r.p("code");
            String name = r.p("name");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.t("colleges")) {
                if ((parent.isEmpty() || parent.equals(c.get("parentUUID"))) && (code.isEmpty() || code.equals(c.get("code")))
                        && contains(c.get("name"), name)) {
                    out.add(pick(c, "uuid", "name", "status", "code"));
                }
            }
            return ok("universitys", out);
        });
        s.route("sysCode/getAllCitys", r -> ok("citys", db.t("citys")));
        s.route("sysCode/getUniversityCitys", r -> {
            String name = r.p("name");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.t("citys")) {
                boolean hasUni = false;
                for (Map<String, Object> u : db.dicts.getOrDefault("UNIVERSITY", new ArrayList<>())) {
                    hasUni |= str(c.get("code")).equals(str(u.get("city")));
                }
                if (hasUni && contains(c.get("name"), name)) {
                    out.add(c);
                }
            }
            return ok("citys", out);
        });
        s.route("sysCode/getBannerPath", r -> {
            String type = r.p("bannerType");
            return ok("appStarts", db.where("banners", b -> type.isEmpty() || type.equals(b.get("bannerType"))));
        });

        s.route("upload/qiniuFileUpload", r -> {
            Map<String, Object> u = r.me();
            if (r.uploads.isEmpty()) {
                throw new Server.Fail("没有收到文件");
            }
            // a question's photos go up one by one, each naming the one before: those are kept
            if (r.has("attachUUID") && !"GuideQuestion".equals(r.p("attGenre"))) {
                deleteAttach(r.p("attachUUID"));
            }
            Map<String, Object> last = null;
            List<String> ids = new ArrayList<>();
            for (Req.Upload up : r.uploads) {
                last = storeUpload(u, up, r.p("attType"), r.p("attGenre"), r.has("linkUUID") ? r.p("linkUUID") : str(u.get("uuid")));
                ids.add(str(last.get("uuid")));
            }
            String genre = r.p("attGenre").toLowerCase();
            if (genre.contains("head") || genre.contains("avatar") || genre.equals("apphead")) {
                u.put("headPath", last.get("filePath"));
                u.put("attachUUID", last.get("uuid"));
            }
            return ok("filePath", last.get("filePath"), "attachUUID", String.join(",", ids), "fileConfig", "qiniu",
                    "fileName", last.get("fileName"), "msg", "上传成功");
        });
        s.route("upload/qiniuDelFile", r -> {
            r.me();
            if (!deleteAttach(r.p("attachUUID")) && !r.has("filePath")) {
                throw new Server.Fail("附件不存在");
            }
            if (r.has("filePath")) {
                String fp = r.p("filePath");
                db.files.remove(fp.substring(fp.lastIndexOf('/') + 1));
            }
            return ok("msg", "删除成功");
        });

        s.route("appUserScore/getScores", r -> {
            String me = r.myId();
            List<Map<String, Object>> recs = db.where("scoreRecords", x -> me.equals(x.get("appUserUUID")));
            recs.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("gainTime"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            int id = 1;
            for (Map<String, Object> x : page(recs, r.page(), r.size(10))) {
                out.add(map("id", id++, "scoreNum", x.get("scoreNum"), "gainTime", x.get("gainTime"),
                        "scoreContent", x.get("scoreContent"), "uuid", x.get("uuid"), "appUserUUID", me));
            }
            return ok("scores", out, "scoreNum", r.me().get("score"));
        });
        s.route("appUserScore/saveScore", r -> {
            Map<String, Object> u = r.me();
            String one = r.need("scoreOneType", "积分类型为空");
            String two = r.p("scoreTwoType");
            Map<String, Object> rule = db.first("scoreRules", x -> one.equals(x.get("code")));
            int pts = rule == null ? 1 : num(rule.get("points"));
            String why = rule == null ? "获得积分" : str(rule.get("name"));
            int limit = rule == null ? 5 : num(rule.get("dailyLimit"));
            String today = today();
            int done = db.where("scoreRecords", x -> u.get("uuid").equals(x.get("appUserUUID"))
                    && one.equals(x.get("scoreOneType")) && today.equals(x.get("gainDate"))).size();
            if (done >= limit) {
                return map("success", false, "scoreNum", 0, "msg", "今日该项积分已达上限");
            }
            db.addScore(u, pts, why, one, two);
            return ok("scoreNum", pts, "msg", "获得" + pts + "积分");
        });
    }

    private Map<String, Object> loginFail(String msg) {
        return map("state", false, "success", false, "msg", msg, "isFirstLogin", 0,
                "signNum", "0", "rewardNum", "0", "addScoreNum", "0");
    }

    Map<String, Object> storeUpload(Map<String, Object> u, Req.Upload up, String type, String genre, String link) {
        String ext = "";
        String fn = up.fileName == null ? "file" : up.fileName;
        int dot = fn.lastIndexOf('.');
        if (dot >= 0) {
            ext = fn.substring(dot);
        } else if (type.startsWith(".")) {
            ext = type;
        }
        String newName = uuid() + ext.toLowerCase();
        String ct = up.type != null && !up.type.startsWith("multipart") ? up.type : guessType(newName);
        db.files.put(newName, new Server.Raw(up.data, ct));
        return db.insert("attachs", map("fileGenre", genre, "fileType", type.isEmpty() ? ext : type, "linkUUID", link,
                "filePath", BASE + "files/" + newName, "fileName", fn, "newName", newName, "uploadTime", now(),
                "uploadUser", u.get("uuid"), "fileConfig", "qiniu", "size", up.data.length));
    }

    boolean deleteAttach(String ids) {
        boolean any = false;
        for (String id : ids.split(",")) {
            Map<String, Object> a = db.byUuid("attachs", id.trim());
            if (a != null) {
                db.t("attachs").remove(a);
                db.files.remove(str(a.get("newName")));
                any = true;
            }
        }
        return any;
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
