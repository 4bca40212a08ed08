// Stand-in for the education app's backend server: not available; these are the stand-in's route handlers.
package com.velverex.study.velverex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.velverex.study.velverex.server.BackendServer.Raw;
import com.velverex.study.velverex.server.BackendServer.Req;
import com.velverex.study.velverex.server.BackendServer.Route;
import com.velverex.study.velverex.server.Store.*;

/**
 * The 77 routes of the app's API, computed from the store and the request.
 * The request signature (CODE / key) is accepted as sent.
 */
final class Routes {
    private static final String K = "kidi-mobile/mobile/", W = "api-web/mobile/";
    /** Key the app decrypts the teacher's push link with (LiveBroadCastActivity.beginPush). */
    private static final byte[] PUSH_KEY = "YOUR_16_BYTE_KEY".getBytes(StandardCharsets.UTF_8);

    private final BackendServer sv;
    private final Store st;
    private final Random random = new Random();

    Routes(BackendServer sv) {
        this.sv = sv;
        this.st = sv.store;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The user named by a user id parameter, else by a user name parameter. */
    private User who(Req r, String idKey, String nameKey) {
        User u = idKey == null ? null : st.user(r.s(idKey));
        if (u == null && nameKey != null) u = st.userByName(r.s(nameKey));
        return u;
    }

    void register() {
        account();
        shops();
        home();
        categories();
        courses();
        live();
        papers();
        search();
        messages();
        focus();
        comments();
        sv.route("files/", r -> {
            StoredFile f = st.files.get(r.path);
            return f == null ? null : new Raw(f.contentType, f.bytes);
        });
        sv.route("live/", r -> { // HLS playlist of a running live course: its intro video, as a stream segment
            Course c = r.path.matches("live/\\d{1,9}\\.m3u8") ? st.courses.get(Integer.parseInt(r.path.substring(5, r.path.length() - 5))) : null;
            if (c == null || c.courseType == 1 || liveState(c) != 1 || c.chapters.isEmpty() || c.chapters.get(0).sections.isEmpty()) return null;
            String body = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:"
                    + (now() - c.startTime) / 10000 + "\n#EXTINF:10.0,\n" + sv.url(c.chapters.get(0).sections.get(0).url) + "\n";
            return new Raw("application/vnd.apple.mpegurl", body.getBytes(StandardCharsets.UTF_8));
        });
        sv.route("protocol/user.html", r -> new Raw("text/html; charset=utf-8", ("<html><head><title>用户协议</title></head>"
                + "<body><h1>用户协议</h1><p>本协议是您与本应用之间关于使用本应用服务的约定。</p></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    // ================= A.1 login / account =================
    private void account() {
        sv.route(K + "user/login", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) u = st.userByPhone(r.s("userName"));
            if (u == null || u.visitor || !u.password.equals(r.s("passWord"))) return sv.fail("用户名或密码错误");
            if (!empty(r.s("deviceId"))) u.deviceId = r.s("deviceId");
            return sv.ok(userRow(u));
        });
        sv.route(W + "user/thirdLogin", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null || u.visitor || !u.password.equals(r.s("passWord"))) return sv.fail("用户名或密码错误");
            if (empty(r.s("openid"))) return sv.fail("缺少第三方账号");
            if (r.i("platformtype", 0) == 1) u.qqOpenid = r.s("openid");
            else u.wechatOpenid = r.s("openid");
            return sv.ok(userRow(u));
        });
        sv.route(K + "user/addthirdUser", r -> {
            String openid = r.s("openid");
            int platform = r.i("platformtype", 0);
            for (User u : st.users.values()) {
                String bound = platform == 1 ? u.qqOpenid : u.wechatOpenid;
                if (!empty(openid) && openid.equals(bound)) return sv.ok(userRow(u));
            }
            return sv.ok(null); // not bound yet: the app asks for an account to bind
        });
        sv.route("kidi-mobile/wechat/unbindWechat", r -> {
            User u = who(r, "userId", null);
            if (u == null) return sv.fail("用户不存在");
            if (u.wechatOpenid == null) return sv.fail("未绑定微信");
            u.wechatOpenid = null;
            return sv.ok(null);
        });
        sv.route(K + "user/getThirdByUserId", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("用户不存在");
            return sv.ok(Json.map("userid", u.id, "openid", u.qqOpenid, "wechatOpenid", u.wechatOpenid));
        });
        sv.route(K + "user/getUserByPhone", r -> {
            if (empty(r.s("cellPhone"))) return sv.fail("请输入手机号");
            return st.userByPhone(r.s("cellPhone")) != null ? sv.fail("手机号已注册") : sv.ok(null);
        });
        sv.route(W + "user/sendMsg", r -> {
            String phone = r.s("cellPhone");
            if (empty(phone) || !phone.matches("\\d{11}")) return sv.fail("手机号格式不正确");
            st.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            st.smsVerified.remove(phone);
            return sv.ok(null);
        });
        sv.route(W + "user/validateCode", r -> {
            String code = st.smsCodes.get(r.s("cellPhone"));
            return code != null && code.equals(r.s("yzcode")) ? sv.ok(null) : sv.fail("验证码错误");
        });
        sv.route(W + "user/validatePhoneAndCode", r -> {
            String phone = r.s("cellPhone");
            if (st.userByPhone(phone) == null) return sv.fail("该手机号未注册");
            String code = st.smsCodes.get(phone);
            if (code == null || !code.equals(r.s("yzcode"))) return sv.fail("验证码错误");
            st.smsVerified.put(phone, true);
            return sv.ok(null);
        });
        sv.route(W + "user/resetPassword", r -> {
            String phone = r.s("cellPhone");
            User u = st.userByPhone(phone);
            if (u == null) return sv.fail("该手机号未注册");
            if (st.smsVerified.get(phone) == null) return sv.fail("请先验证手机号");
            if (empty(r.s("password"))) return sv.fail("密码不能为空");
            u.password = r.s("password");
            st.smsVerified.remove(phone);
            st.smsCodes.remove(phone);
            return sv.ok(null);
        });
        sv.route(K + "user/editUser", r -> {
            User u = who(r, "id", "userName");
            if (u == null) return sv.fail("用户不存在");
            String phone = r.s("cellPhone");
            if (phone != null) {
                User other = st.userByPhone(phone);
                if (other != null && other != u) return sv.fail("手机号已注册");
                u.cellPhone = phone;
            }
            if (r.s("photo") != null) u.photo = r.s("photo");
            if (r.s("nick") != null) {
                if (empty(r.s("nick"))) return sv.fail("昵称不能为空");
                u.nick = r.s("nick");
            }
            return sv.ok(userRow(u));
        });
        sv.route(K + "user/editPassword", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) return sv.fail("用户不存在");
            if (!u.password.equals(r.s("oldPassword"))) return sv.fail("原密码错误");
            if (empty(r.s("password"))) return sv.fail("新密码不能为空");
            u.password = r.s("password");
            return sv.ok(null);
        });
        sv.route(K + "user/validatePassword", r -> {
            User u = st.userByName(r.s("userName"));
            return u != null && u.password.equals(r.s("password")) ? sv.ok(null) : sv.fail("密码错误");
        });
        sv.route(K + "user/addVisitor", r -> {
            User v = new User();
            v.id = st.newId();
            v.userName = "visitor" + v.id;
            v.nick = "游客" + v.id;
            v.password = "";
            v.visitor = true;
            st.users.put(v.id, v);
            return sv.ok(Json.map("id", v.id, "userName", v.userName));
        });
        sv.route(K + "personal/addFeedBack", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            if (empty(r.s("content"))) return sv.fail("反馈内容不能为空");
            Feedback f = new Feedback();
            f.userId = u.id;
            f.content = r.s("content");
            f.time = now();
            st.feedbacks.add(f);
            return sv.ok(null);
        });
        sv.route("kidi-mobile/file/fileUpload", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            StoredFile f = r.files.get("file");
            if (f == null || f.bytes.length == 0) return sv.fail("没有上传文件");
            String name = f.name == null ? "file" : f.name.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "files/upload-" + st.newId() + "-" + name;
            if (f.contentType == null || f.contentType.startsWith("multipart/")) f.contentType = contentType(name);
            st.files.put(path, f);
            return sv.ok(Json.map("url", sv.url(path)));
        });
    }

    private Map<String, Object> userRow(User u) {
        List<Object> shops = new ArrayList<>();
        Shop belong = st.shops.get(u.belongShop);
        if (belong != null) shops.add(shopRef(belong, u));
        for (int id : u.permitShops) {
            Shop s = st.shops.get(id);
            if (s != null && s != belong) shops.add(shopRef(s, u));
        }
        return Json.map("id", String.valueOf(u.id), "userName", u.userName, "nick", u.nick, "photo", sv.url(u.photo),
                "cellPhone", u.cellPhone, "sex", u.sex, "realName", u.realName,
                "belongShop", String.valueOf(u.belongShop), "beTeacher", String.valueOf(u.teacher), "learned", "0",
                "passwordSalt", "", "password_MD5", "", "permitShops", new ArrayList<>(u.permitShops), "shops", shops);
    }

    private Map<String, Object> shopRef(Shop s, User u) {
        return Json.map("id", String.valueOf(s.id), "shopId", String.valueOf(s.id), "shopName", s.shopName,
                "logo", sv.url(s.logo), "imageUrl", sv.url(s.imageUrl), "orgId", String.valueOf(s.orgId),
                "orgParentId", String.valueOf(s.orgParentId), "sourceName", s.sourceName, "businessSphere", s.desc,
                "title", s.title, "focused", String.valueOf(u != null && st.has("focusShop", u.id, s.id)));
    }

    // ================= A.2 organisations =================
    private void shops() {
        sv.route(K + "shop/getShopList", r -> {
            List<Object> list = new ArrayList<>();
            for (Shop s : st.shops.values()) {
                list.add(Json.map("id", s.id, "shopName", s.shopName, "firstCode", s.firstCode, "logo", sv.url(s.logo),
                        "imageUrl", sv.url(s.imageUrl), "orgId", s.orgId, "orgParentId", s.orgParentId,
                        "gradeId", s.level, "shopStatus", 1, "sourceName", s.sourceName));
            }
            return sv.ok(Json.map("shops", list));
        });
        sv.route(K + "shop/getSwitchShopList", r -> {
            User u = st.user(r.s("userId"));
            List<List<Object>> levels = new ArrayList<>();
            for (int i = 0; i < 4; i++) levels.add(new ArrayList<>());
            for (Shop s : st.shops.values()) levels.get(Math.min(4, Math.max(1, s.level)) - 1).add(shopRef(s, u));
            Shop mine = u == null ? null : st.shops.get(u.belongShop);
            return sv.ok(Json.map("myShop", mine == null ? null : shopRef(mine, u), "provinceList", levels.get(0),
                    "cityList", levels.get(1), "areaList", levels.get(2), "normalList", levels.get(3),
                    "size", st.shops.size()));
        });
        sv.route(K + "shop/isParentOrg", r -> {
            User u = st.user(r.s("userId"));
            if (u == null) return sv.fail("用户不存在");
            List<Integer> userOrgs = new ArrayList<>();
            for (int id : u.permitShops) if (st.shops.get(id) != null) userOrgs.add(st.shops.get(id).orgId);
            if (st.shops.get(u.belongShop) != null) userOrgs.add(st.shops.get(u.belongShop).orgId);
            int org = r.i("validOrgId", -1);
            for (int guard = 0; org > 0 && guard < 50; guard++) { // the org itself, then its parents
                if (userOrgs.contains(org)) return sv.ok(null);
                Shop s = st.shopByOrg(org);
                if (s == null) break;
                org = s.orgParentId;
            }
            return sv.fail("该账号没有权限登录该机构");
        });
        sv.route(K + "shop/isManager", r -> {
            Shop s = st.shops.get(r.i("shopId", -1));
            User u = st.userByName(r.s("userName"));
            if (s == null || u == null) return sv.fail("机构或用户不存在");
            return sv.ok(s.managers.contains(u.id) ? 1 : 0);
        });
    }

    // ================= A.3 home page =================
    private void home() {
        sv.route(K + "index/getSlideads", r -> {
            List<Object> list = new ArrayList<>();
            for (Banner b : st.banners)
                if (b.shopId == r.i("shopId", -1) && b.typeId == r.i("typeId", b.typeId)) list.add(Json.map("imageUrl", sv.url(b.imageUrl)));
            return sv.ok(list);
        });
        sv.route(K + "index/getSlideadsSetList", r -> {
            List<Floor> fl = new ArrayList<>();
            for (Floor f : st.floors) if (f.shopId == r.i("shopId", -1)) fl.add(f);
            fl.sort(Comparator.comparingInt(f -> f.mobileOrder));
            List<Object> list = new ArrayList<>();
            for (Floor f : fl) {
                list.add(Json.map("id", f.id, "floorName", f.floorName, "dataModule", f.dataModule, "template", f.template,
                        "showType", f.showType, "resourceType", f.resourceType, "resourceFormat", f.resourceFormat,
                        "resourceUse", f.resourceUse, "courseType", f.courseType, "categoryId", f.categoryId,
                        "shopId", f.shopId, "typeId", 0, "mobileOrder", f.mobileOrder, "displaySequence", f.mobileOrder,
                        "enable", 1, "isMobile", 1, "mobileShow", 1, "setType", 0, "delStatus", 0, "isInitFloor", 0,
                        "topSpecialZoneIdx", 0, "topSpecialZoneImg", 0, "categoryPath", String.valueOf(f.categoryId)));
            }
            return sv.ok(list);
        });
        sv.route(K + "index/getSlideadsSetDataList", r -> {
            Floor floor = null;
            for (Floor f : st.floors) if (f.id == r.i("slideadsId", -1)) floor = f;
            if (floor == null) return sv.page(new ArrayList<>(), r);
            int module = r.i("dataModule", floor.dataModule);
            int category = r.i("categoryid", 0) > 0 ? r.i("categoryid", 0) : floor.categoryId;
            String keyword = r.s("keyword");
            List<Object> items = new ArrayList<>();
            if (module == 4) {
                for (Topic t : st.topics.values())
                    if (t.shopId == floor.shopId && matches(t.title, keyword))
                        items.add(Json.map("id", t.id, "title", t.title, "image_url", sv.url(t.imageUrl), "visit_count", 0,
                                "course_type", 0, "teacher_name", null, "shop_name", shopName(t.shopId),
                                "member_count", 0, "course_count", t.items.size(), "comment_praise", 0));
            } else if (module == 2) {
                int format = r.i("resourceFormat", 0) > 0 ? r.i("resourceFormat", 0) : floor.resourceFormat;
                for (Resource res : newestResources())
                    if (res.shopId == floor.shopId && inCategory(res.categoryId, category)
                            && (format <= 0 || res.resourceType == format) && matches(res.title, keyword))
                        items.add(floorItem(resourceRow(res), res.id, res.title, res.courseUrl, res.visitCount, 0,
                                res.ownerName, res.shopId));
            } else {
                int type = r.i("courseType", 0) > 0 ? r.i("courseType", 0) : floor.courseType;
                for (Course c : newestCourses())
                    if (c.shopId == floor.shopId && inCategory(c.categoryId, category) && typeMatches(c, type)
                            && matches(c.productName, keyword))
                        items.add(floorItem(courseRow(c), c.id, c.productName, c.imagePath, c.visitCount, c.courseType,
                                teacherName(c), c.shopId));
            }
            return sv.page(items, r);
        });
        sv.route(K + "index/findTopicCoursesList", r -> {
            Topic t = st.topics.get(r.i("topicId", -1));
            List<Object> items = new ArrayList<>();
            if (t != null) {
                int seq = 0;
                for (int[] it : t.items) {
                    seq++;
                    if (it[0] == 1 && st.courses.containsKey(it[1])) {
                        Course c = st.courses.get(it[1]);
                        items.add(Json.map("id", c.id, "moduleId", t.id, "productName", c.productName,
                                "shortDescription", teacherName(c), "imagePath", sv.url(c.imagePath), "courseUrl", null,
                                "courseType", c.courseType, "displaySequence", seq, "topicSource", 1));
                    } else if (it[0] == 0 && st.resources.containsKey(it[1])) {
                        Resource res = st.resources.get(it[1]);
                        items.add(Json.map("id", res.id, "moduleId", t.id, "productName", res.title,
                                "shortDescription", res.ownerName, "imagePath", sv.url(res.imageUrl),
                                "courseUrl", sv.url(res.courseUrl), "courseType", 0, "displaySequence", seq, "topicSource", 0));
                    }
                }
            }
            return sv.page(items, r);
        });
        sv.route(K + "index/findArticlesList", r -> {
            List<Article> list = new ArrayList<>();
            for (Article a : st.articles.values()) if (a.shopId == r.i("shopId", -1)) list.add(a);
            list.sort((a, b) -> Long.compare(b.addDate, a.addDate));
            List<Object> rows = new ArrayList<>();
            for (Article a : list)
                rows.add(Json.map("id", a.id, "title", a.title, "coverUrl", sv.url(a.coverUrl), "iconUrl", sv.url(a.iconUrl),
                        "addDate", Json.date(a.addDate)));
            return sv.page(rows, r);
        });
        sv.route(K + "index/getArticles", r -> {
            Article a = st.articles.get(r.i("id", -1));
            if (a == null) return sv.fail("文章不存在");
            return sv.ok(Json.map("title", a.title, "addDate", Json.date(a.addDate), "content", a.content));
        });
    }

    private Map<String, Object> floorItem(Map<String, Object> row, int id, String title, String image, int visits,
                                          int type, String teacher, int shopId) {
        row.putAll(Json.map("id", id, "title", title, "image_url", sv.url(image), "visit_count", visits,
                "course_type", type, "teacher_name", teacher, "shop_name", shopName(shopId),
                "member_count", type == 0 ? 0 : st.count("enroll", id), "course_count", 0, "comment_praise", 0));
        return row;
    }

    private String shopName(int id) {
        Shop s = st.shops.get(id);
        return s == null ? null : s.shopName;
    }

    // ================= A.4 categories / interests =================
    private void categories() {
        sv.route(K + "category/subCategoryList", r -> {
            int shop = r.i("shopId", 0);
            List<Category> list = new ArrayList<>();
            for (Category c : st.categories.values())
                if (c.parentId == r.i("parentCategoryId", 0) && (c.shopId == 0 || c.shopId == shop)) list.add(c);
            list.sort(Comparator.comparingInt(c -> c.sort));
            List<Object> rows = new ArrayList<>();
            for (Category c : list) rows.add(Json.map("id", c.id, "name", c.name));
            return sv.ok(Json.map("categorys", rows));
        });
        sv.route(K + "personal/getMyInterest", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            List<Object> rows = new ArrayList<>();
            for (Interest in : st.interests) if (in.userId == u.id) rows.add(Json.map("id", in.id, "keyword", in.keyword));
            return sv.ok(rows);
        });
        sv.route(K + "personal/addInterest", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            String keyword = r.s("keyword");
            if (empty(keyword)) return sv.fail("兴趣标签不能为空");
            for (Interest in : st.interests)
                if (in.userId == u.id && in.keyword.equals(keyword.trim())) return sv.fail("该兴趣标签已添加");
            Interest in = new Interest();
            in.id = st.newId();
            in.userId = u.id;
            in.keyword = keyword.trim();
            st.interests.add(in);
            return sv.ok(Json.map("id", in.id, "keyword", in.keyword));
        });
        sv.route(K + "personal/delMyInterest", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            for (Iterator<Interest> it = st.interests.iterator(); it.hasNext(); ) {
                Interest in = it.next();
                if (in.userId == u.id && in.id == r.i("id", -1)) {
                    it.remove();
                    return sv.ok(null);
                }
            }
            return sv.fail("兴趣标签不存在");
        });
    }

    // ================= A.5 courses, videos, resources =================
    private void courses() {
        Route courseList = r -> {
            List<Object> rows = new ArrayList<>();
            if (r.s("queryType") != null) { // interest courses of the user: any of the keywords
                User u = st.userByName(r.s("userName"));
                List<String> keys = keywords(r.s("keyword"), u);
                for (Course c : newestCourses())
                    if (anyMatch(keys, c.productName, categoryName(c.categoryId))) rows.add(courseRow(c));
                return sv.page(rows, r);
            }
            User owner = r.s("OwerID") == null ? null : st.user(r.s("OwerID"));
            if (r.s("OwerID") != null && owner == null) return sv.page(rows, r);
            int shop = r.i("ShopId", 0), category = r.i("categoryid", 0), type = r.i("CourseType", 0);
            int liveType = r.i("liveType", 0), order = r.i("order", 1);
            long now = now();
            List<Course> list = new ArrayList<>();
            for (Course c : newestCourses()) {
                if (shop > 0 && c.shopId != shop) continue;
                if (owner != null && c.teacherId != owner.id) continue;
                if (!inCategory(c.categoryId, category) || !typeMatches(c, type) || !matches(c.productName, r.s("keyword"))) continue;
                if (liveType == 1 && !(c.courseType == 2 && (c.endTime == 0 || c.endTime > now))) continue;
                if (liveType == 4 && c.courseType != 3) continue;
                if (r.i("ResourceType", 0) == 1 && !c.featured) continue;
                list.add(c);
            }
            if (order == 6) list.sort(Comparator.comparingLong(c -> c.startTime));
            else if (order == 3) list.sort((a, b) -> b.visitCount - a.visitCount);
            for (Course c : list) rows.add(courseRow(c));
            return sv.page(rows, r);
        };
        sv.route(K + "course/getCourseList", courseList);
        sv.route(K + "course/getCourseListSlideads", courseList);
        sv.route(K + "category/resourceList", r -> {
            List<Object> rows = new ArrayList<>();
            List<Resource> list = new ArrayList<>();
            if (r.s("queryType") != null && r.s("userName") != null) { // interest resources of the user
                List<String> keys = keywords(r.s("keyword"), st.userByName(r.s("userName")));
                for (Resource res : newestResources())
                    if (anyMatch(keys, res.title, categoryName(res.categoryId))) list.add(res);
            } else {
                int shop = r.i("shopId", 0), type = r.i("type", 0);
                for (Resource res : newestResources())
                    if ((shop <= 0 || res.shopId == shop) && inCategory(res.categoryId, r.i("categoryId", 0))
                            && (type <= 0 || res.resourceType == type) && matches(res.title, r.s("keyword"))) list.add(res);
                if (r.i("order", 1) == 2) list.sort((a, b) -> b.visitCount - a.visitCount);
            }
            for (Resource res : list) rows.add(resourceRow(res));
            return sv.page(rows, r);
        });
        sv.route(K + "course/getmyCourseList", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) return sv.fail("请先登录");
            List<Object> rows = new ArrayList<>();
            for (int id : st.targets("enroll", u.id)) if (st.courses.containsKey(id)) rows.add(courseRow(st.courses.get(id)));
            return sv.page(rows, r);
        });
        sv.route(K + "study/myResourceList", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) return sv.fail("请先登录");
            List<Object> rows = new ArrayList<>();
            for (int id : st.targets("myResource", u.id))
                if (st.resources.containsKey(id)) rows.add(resourceRow(st.resources.get(id)));
            return sv.page(rows, r);
        });
        sv.route(K + "course/getCourseModule", r -> {
            Course c = st.courses.get(r.i("id", -1));
            if (c == null) return sv.fail("课程不存在");
            c.visitCount++;
            List<Object> chapters = new ArrayList<>();
            for (Chapter ch : c.chapters) {
                List<Object> sections = new ArrayList<>();
                for (Section s : ch.sections) {
                    Paper p = st.papers.get(s.paperId);
                    sections.add(Json.map("sectionName", s.name, "sectionNo", s.no, "URL", sv.url(s.url),
                            "paperid", p == null ? 0 : p.id, "paperTitle", p == null ? null : p.title));
                }
                chapters.add(Json.map("chapterName", ch.name, "chapterNo", ch.no, "sectionsList", sections));
            }
            return sv.ok(Json.map("id", c.id, "productName", c.productName,
                    "productdescriptions", Json.map("description", c.description), "courseType", c.courseType,
                    "teachName", teacherName(c), "visitCount", c.visitCount, "enroll", st.count("enroll", c.id),
                    "isCountDown", c.courseType != 1 && c.startTime > now() ? 1 : 0,
                    "startTime", Json.map("time", c.startTime), "endTime", Json.map("time", c.endTime),
                    "applyBeginTime", Json.map("time", c.applyBegin), "applyEndTime", Json.map("time", c.applyEnd),
                    "joinType", c.joinType, "resourceDesc", c.resourceDesc,
                    "interact", c.courseType == 3 && c.roomId > 0
                            ? Json.map("roomId", c.roomId, "mcuPort", c.mcuPort, "mcuAddress", c.mcuAddress) : null,
                    "chaptersList", chapters));
        });
        sv.route(K + "course/enrollCourse", r -> {
            User u = st.user(r.s("userid"));
            Course c = st.courses.get(r.i("productid", -1));
            if (u == null || u.visitor) return sv.fail("请先登录");
            if (c == null) return sv.fail("课程不存在");
            if (c.teacherId == u.id || st.has("enroll", u.id, c.id)) return sv.ok(null);
            long now = now();
            if ((c.applyBegin > 0 && now < c.applyBegin) || (c.applyEnd > 0 && now > c.applyEnd)) return sv.fail("不在报名时间内");
            if (c.courseType != 1 && c.endTime > 0 && now > c.endTime && c.records.isEmpty()) return sv.fail("课程已结束");
            st.add("enroll", u.id, c.id);
            return sv.ok(null);
        });
        sv.route(K + "course/reference", r -> {
            Course c = st.courses.get(r.i("courseId", -1));
            if (c == null) return sv.fail("课程不存在");
            List<Object> rows = new ArrayList<>();
            for (String[] ref : c.references) rows.add(Json.map("title", ref[0], "courseUrl", sv.url(ref[1])));
            return sv.ok(rows);
        });
        sv.route(K + "course/getCourseVisitCount", r -> {
            Course c = st.courses.get(r.i("courseId", -1));
            return c == null ? sv.fail("课程不存在") : sv.ok(Json.map("visitCount", c.visitCount));
        });
        sv.route(K + "resourceDetail/getResource", r -> {
            Resource res = st.resources.get(r.i("resourceId", -1));
            if (res == null) return sv.fail("资源不存在");
            res.visitCount++;
            return sv.ok(resourceRow(res));
        });
        sv.route(K + "favorite/addMyResource", r -> {
            User u = st.userByName(r.s("userName"));
            Resource res = st.resources.get(r.i("resourceId", -1));
            if (u == null || u.visitor) return sv.fail("请先登录");
            if (res == null) return sv.fail("资源不存在");
            st.add("myResource", u.id, res.id);
            return sv.ok(resourceRow(res));
        });
        sv.route(K + "resourceDetail/getResourceCollectExist", r -> {
            User u = st.user(r.s("userId"));
            return sv.ok(u != null && st.has("myResource", u.id, r.i("resourceId", -1)) ? 1 : 0); // the app reads a number
        });
        sv.route(K + "resourceDetail/checkPermission", r -> {
            User u = st.userByName(r.s("userName"));
            Resource res = st.resources.get(r.i("resourceId", -1));
            Course c = st.courses.get(r.i("resourceId", -1));
            int shop = res != null ? res.shopId : c != null ? c.shopId : -1; // a user may watch what his schools offer
            return sv.ok(Json.map("havePermission", u != null && !u.visitor && u.permitShops.contains(shop)));
        });
    }

    private Map<String, Object> courseRow(Course c) {
        return Json.map("id", c.id, "productId", c.id, "productName", c.productName, "imagePath", sv.url(c.imagePath),
                "courseType", c.courseType, "startTime", Json.map("time", c.startTime), "visitCount", c.visitCount,
                "joinNum", st.count("enroll", c.id), "live", liveState(c) == 1 && c.courseType != 1 ? 1 : 0,
                "productdescriptions", c.description.replaceAll("<[^>]*>", ""), "teacher_name", teacherName(c));
    }

    private Map<String, Object> resourceRow(Resource res) {
        return Json.map("id", res.id, "title", res.title, "ownerName", res.ownerName, "imageUrl", sv.url(res.imageUrl),
                "courseUrl", sv.url(res.courseUrl), "resourceType", res.resourceType);
    }

    private String teacherName(Course c) {
        User t = st.users.get(c.teacherId);
        return t == null ? null : t.realName;
    }

    private String categoryName(int id) {
        Category c = st.categories.get(id);
        return c == null ? "" : c.name;
    }

    private List<Course> newestCourses() {
        List<Course> list = new ArrayList<>(st.courses.values());
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    private List<Resource> newestResources() {
        List<Resource> list = new ArrayList<>(st.resources.values());
        list.sort((a, b) -> Long.compare(b.created, a.created));
        return list;
    }

    private boolean inCategory(int categoryId, int filter) {
        return filter <= 0 || st.categoryTree(filter).contains(categoryId);
    }

    /** Course type filter: 1 recorded, 2 live (live and interactive), else any. */
    private static boolean typeMatches(Course c, int type) {
        if (type == 1) return c.courseType == 1;
        if (type == 2) return c.courseType == 2 || c.courseType == 3;
        return type <= 0 || c.courseType == type;
    }

    private static boolean matches(String text, String keyword) {
        return empty(keyword) || (text != null && text.toLowerCase().contains(keyword.trim().toLowerCase()));
    }

    /** "k1|k2" keywords, or the user's interests when none are given. */
    private List<String> keywords(String joined, User u) {
        List<String> keys = new ArrayList<>();
        if (!empty(joined)) for (String k : joined.split("\\|")) if (!empty(k)) keys.add(k.trim());
        if (keys.isEmpty() && u != null) for (Interest in : st.interests) if (in.userId == u.id) keys.add(in.keyword);
        return keys;
    }

    private static boolean anyMatch(List<String> keys, String... texts) {
        for (String k : keys) for (String t : texts) if (!empty(k) && matches(t, k)) return true;
        return false;
    }

    // ================= A.6 live =================
    /** 0 not started, 1 live, 2 stopped, 3 replay (recorded courses count as replay). */
    private static int liveState(Course c) {
        long now = now();
        if (c.courseType == 1) return 3;
        if (now < c.startTime) return 0;
        if (c.endTime == 0 || now < c.endTime) return 1;
        return c.records.isEmpty() ? 2 : 3;
    }

    private void live() {
        sv.route(K + "course/getLiveStatus", r -> {
            Course c = st.courses.get(r.i("courseId", -1));
            if (c == null) return sv.fail("课程不存在");
            User u = st.user(r.s("userId"));
            boolean owner = u != null && c.teacherId == u.id;
            boolean enrolled = u != null && st.has("enroll", u.id, c.id);
            int state = liveState(c);
            long now = now();
            boolean applyOpen = (c.applyBegin == 0 || now >= c.applyBegin) && (c.applyEnd == 0 || now <= c.applyEnd)
                    && state != 2;
            // also before the start: the app counts down to it and polls the state only while isPlay is 1
            boolean playable = state != 2;
            boolean play = (owner || enrolled) && playable;
            String text;
            if (state == 2) text = "已结束";
            else if (owner) text = c.courseType == 2 ? "开始上课" : state == 1 ? "进入教室" : "未开始";
            else if (play && state != 0) text = c.courseType == 1 ? "开始学习" : state == 3 ? "观看回放" : c.courseType == 3 ? "进入教室" : "观看直播";
            else if (enrolled) text = "已报名";
            else text = applyOpen ? "立即报名" : "报名已截止";
            String pull = null;
            if (play || owner) {
                if (c.courseType == 1) pull = c.chapters.isEmpty() || c.chapters.get(0).sections.isEmpty()
                        ? null : sv.url(c.chapters.get(0).sections.get(0).url);
                else if (state == 3) pull = sv.url(c.records.get(0).url);
                else pull = sv.url("live/" + c.id + ".m3u8");
            }
            String push = owner && c.courseType == 2 && state != 2 && state != 3
                    ? encryptPush("rtmp://" + java.net.URI.create(sv.baseUrl()).getHost() + "/live/course-" + c.id) : null;
            return sv.ok(Json.map("isClick", play && state != 0 || owner || (!enrolled && applyOpen) ? 1 : 0, "isPlay", play ? 1 : 0,
                    "isOwner", owner ? 1 : 0, "text", text, "photo", sv.url(c.imagePath), "pullLink", pull, "pushLink", push));
        });
        sv.route(K + "course/getLiveStatusNow", r -> {
            Course c = st.courses.get(r.i("id", -1));
            return c == null ? sv.fail("课程不存在") : sv.ok(liveState(c));
        });
        sv.route(K + "course/getLiveRecords", r -> {
            Course c = st.courses.get(r.i("id", -1));
            if (c == null) return sv.fail("课程不存在");
            List<Object> rows = new ArrayList<>();
            for (Replay rec : c.records)
                rows.add(Json.map("id", rec.id, "backRecordName", rec.name, "sumtimes", rec.seconds, "url", sv.url(rec.url)));
            return sv.ok(rows);
        });
        sv.route("ClientApi/AddProduct_speakInfo", r -> {
            User u = st.user(r.s("userId"));
            if (u == null) return Json.map("code", "1", "msg", "用户不存在");
            if (!st.courses.containsKey(r.i("productId", -1))) return Json.map("code", "1", "msg", "课程不存在");
            if (empty(r.s("speakContent"))) return Json.map("code", "1", "msg", "发言内容不能为空");
            Speak s = new Speak();
            s.id = st.speaks.isEmpty() ? 1 : st.speaks.get(st.speaks.size() - 1).id + 1;
            s.productId = r.i("productId", -1);
            s.userId = u.id;
            s.type = r.i("speakType", 1);
            s.content = r.s("speakContent");
            s.time = now();
            st.speaks.add(s);
            return Json.map("code", "0", "msg", "", "obj", s.id);
        });
        sv.route("ClientApi/GetProduct_SpeakInfo", r -> {
            List<Object> rows = new ArrayList<>();
            for (Speak s : st.speaks) {
                if (s.productId != r.i("productId", -1) || s.id <= r.i("maxId", 0)) continue;
                User u = st.users.get(s.userId);
                rows.add(Json.map("id", s.id, "productId", s.productId, "userId", s.userId, "speakType", s.type,
                        "speakContent", s.content, "speakTime", Json.date(s.time), "UserName", u == null ? null : u.userName,
                        "RealName", u == null ? null : (u.realName == null ? u.nick : u.realName),
                        "Photo", u == null ? null : sv.url(u.photo)));
            }
            return Json.map("code", "0", "msg", "", "rows", rows);
        });
    }

    /** Base64 of AES/ECB/NoPadding over the link padded with spaces (the app decrypts and trims). */
    private static String encryptPush(String link) throws Exception {
        byte[] plain = link.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PUSH_KEY, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
    }

    // ================= A.7 practice papers =================
    private void papers() {
        sv.route(K + "study/myPaperList", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) return sv.fail("请先登录");
            List<Integer> ids = new ArrayList<>();
            for (int cid : st.targets("enroll", u.id)) {
                Course c = st.courses.get(cid);
                if (c != null) for (int pid : st.paperIds(c)) if (!ids.contains(pid)) ids.add(pid);
            }
            int status = r.i("answerStatus", -1);
            List<Object> rows = new ArrayList<>();
            for (int pid : ids) {
                Paper p = st.papers.get(pid);
                Sheet s = st.sheet(u.userName, pid);
                if (p == null || (status == 0 && s != null) || (status == 1 && s == null)) continue;
                rows.add(Json.map("paperId", p.id, "paperTitle", p.title, "score", s == null ? 0 : s.score,
                        "answerTime", s == null ? 0 : usedSeconds(s), "answer", s != null));
            }
            return sv.page(rows, r);
        });
        sv.route(K + "study/paperIsFinish", r -> {
            User u = st.user(r.s("userId"));
            if (u == null) return sv.fail("用户不存在");
            return sv.ok(Json.map("paperFinish", st.sheet(u.userName, r.i("paperId", -1)) != null));
        });
        sv.route(K + "study/myPaperQuestions", r -> {
            if (st.userByName(r.s("userName")) == null) return sv.fail("用户不存在");
            Paper p = st.papers.get(r.i("paperId", -1));
            if (p == null) return sv.fail("试卷不存在");
            List<Object> sections = new ArrayList<>();
            for (PaperSection s : p.sections) {
                List<Object> qs = new ArrayList<>();
                for (Question q : s.questions) qs.add(questionRow(p, s, q, ""));
                Map<String, Object> row = sectionRow(p, s);
                row.put("questions", qs);
                sections.add(row);
            }
            // the client counts the limit down in minutes (PracticeActivity.startTimer)
            return sv.ok(Json.map("answerTime", p.timeLimit / 60, "paper", sections));
        });
        sv.route(K + "study/handPaper", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) return sv.fail("用户不存在");
            Paper p = st.papers.get(r.i("paperId", -1));
            if (p == null) return sv.fail("试卷不存在");
            JsonElement parsed = empty(r.body) ? null : new JsonParser().parse(r.body);
            if (parsed == null || !parsed.isJsonObject()) return sv.fail("答卷为空");
            JsonObject body = parsed.getAsJsonObject();
            Sheet sheet = new Sheet();
            sheet.paperId = p.id;
            sheet.userName = u.userName;
            sheet.startTime = str(body, "startTime");
            sheet.endTime = str(body, "endTime");
            sheet.handed = now();
            if (body.has("paper") && body.get("paper").isJsonArray()) {
                for (JsonElement sec : body.getAsJsonArray("paper")) {
                    if (!sec.isJsonObject() || !sec.getAsJsonObject().has("questions")) continue;
                    for (JsonElement qe : sec.getAsJsonObject().getAsJsonArray("questions")) {
                        JsonObject q = qe.getAsJsonObject();
                        int id = num(q, "questionId") > 0 ? num(q, "questionId") : num(q, "id");
                        String my = str(q, "myAnswer");
                        if (id > 0) sheet.answers.put(id, my == null ? "" : my);
                    }
                }
            }
            for (PaperSection s : p.sections)
                for (Question q : s.questions)
                    if (sortLetters(sheet.answers.get(q.id)).equals(q.rightAnswer)) sheet.score += s.score;
            Sheet old = st.sheet(u.userName, p.id);
            if (old != null) st.sheets.remove(old);
            st.sheets.add(sheet);
            return sv.ok(Json.map("score", sheet.score));
        });
        sv.route(K + "study/myAnswerSheet", r -> {
            Sheet sheet = st.sheet(r.s("userName", ""), r.i("paperId", -1));
            Paper p = st.papers.get(r.i("paperId", -1));
            if (sheet == null || p == null) return sv.fail("尚未提交答卷");
            List<Object> sections = new ArrayList<>();
            for (PaperSection s : p.sections) {
                List<Object> answers = new ArrayList<>();
                for (Question q : s.questions) {
                    String my = sheet.answers.get(q.id) == null ? "" : sheet.answers.get(q.id);
                    Map<String, Object> row = questionRow(p, s, q, my);
                    row.put("rightAnswer", q.rightAnswer);
                    row.put("analyze", q.analyze == null ? "" : q.analyze);
                    row.put("answerResult", sortLetters(my).equals(q.rightAnswer));
                    answers.add(row);
                }
                Map<String, Object> row = sectionRow(p, s);
                row.put("answers", answers);
                sections.add(row);
            }
            return sv.ok(Json.map("totalScore", Json.map("score", sheet.score, "startTime", sheet.startTime,
                    "endTime", sheet.endTime, "totalMinute", usedSeconds(sheet)), "paper", sections)); // read as the seconds used
        });
    }

    private static Map<String, Object> sectionRow(Paper p, PaperSection s) {
        return Json.map("id", s.id, "paperId", p.id, "className", s.className, "classType", s.classType,
                "depict", s.depict, "score", s.score, "sort", s.sort);
    }

    private static Map<String, Object> questionRow(Paper p, PaperSection s, Question q, String myAnswer) {
        return Json.map("id", q.id, "questionId", q.id, "paperId", p.id, "classifyId", s.id, "className", s.className,
                "classType", s.classType, "depict", q.depict, "option", q.option, "difficulty", q.difficulty,
                "sort", q.sort, "myAnswer", myAnswer);
    }

    private static String sortLetters(String answer) {
        if (answer == null) return "";
        char[] c = answer.trim().toUpperCase().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static int usedSeconds(Sheet s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return (int) Math.max(0, (f.parse(s.endTime).getTime() - f.parse(s.startTime).getTime()) / 1000);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : null;
    }

    private static int num(JsonObject o, String k) {
        try {
            return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ================= A.8 search =================
    private void search() {
        sv.route(K + "search/getHotSearch", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Search s : st.searches) counts.merge(s.keyword, 1, Integer::sum);
            List<String> keys = new ArrayList<>(counts.keySet());
            keys.sort((a, b) -> counts.get(b) - counts.get(a));
            return sv.ok(new ArrayList<>(keys.subList(0, Math.min(10, keys.size()))));
        });
        sv.route(K + "search/getSearchList", r -> {
            User u = st.user(r.s("userId"));
            if (u == null) return sv.fail("请先登录");
            List<Object> rows = new ArrayList<>();
            for (int i = st.searches.size() - 1; i >= 0; i--) {
                Search s = st.searches.get(i);
                if (s.userId == u.id) rows.add(Json.map("id", i + 1, "keyword", s.keyword));
            }
            return sv.ok(rows);
        });
        sv.route(K + "search/addSearchHistory", r -> {
            User u = st.user(r.s("userId"));
            if (u == null) return sv.fail("请先登录");
            if (empty(r.s("keyword"))) return sv.fail("关键字不能为空");
            st.search(u.id, r.s("keyword").trim(), now());
            return sv.ok(null);
        });
        sv.route(K + "search/delAllSearch", r -> {
            User u = st.user(r.s("userId"));
            if (u == null) return sv.fail("请先登录");
            st.searches.removeIf(s -> s.userId == u.id);
            return sv.ok(null);
        });
    }

    // ================= A.9 notices =================
    private void messages() {
        sv.route(K + "personal/getMyMessage", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            List<Message> list = new ArrayList<>();
            for (Message m : st.messages) if (m.userId == u.id) list.add(m);
            list.sort((a, b) -> Long.compare(b.time, a.time));
            List<Object> rows = new ArrayList<>();
            for (Message m : list) rows.add(Json.map("id", m.id, "content", m.content, "time", Json.date(m.time), "readState", m.read));
            return sv.page(rows, r);
        });
        sv.route(K + "personal/getMyMessageCount", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            int n = 0;
            for (Message m : st.messages) if (m.userId == u.id && !m.read) n++;
            return sv.ok(Json.map("messageCount", n));
        });
        sv.route(K + "personal/setMessageReaded", r -> {
            User u = st.user(r.s("userId"));
            for (Message m : st.messages) {
                if (u != null && m.userId == u.id && m.id == r.i("id", -1)) {
                    m.read = true;
                    return sv.ok(null);
                }
            }
            return sv.fail("消息不存在");
        });
        sv.route(K + "personal/setAllMessageReaded", r -> {
            User u = st.user(r.s("userId"));
            if (u == null) return sv.fail("请先登录");
            for (Message m : st.messages) if (m.userId == u.id) m.read = true;
            return sv.ok(null);
        });
    }

    // ================= A.10 favourites / focus =================
    private void focus() {
        sv.route(K + "shop/focusShop", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null || u.visitor) return sv.fail("请先登录");
            if (!st.shops.containsKey(r.i("shopId", -1))) return sv.fail("机构不存在");
            st.add("focusShop", u.id, r.i("shopId", -1));
            return sv.ok(null);
        });
        sv.route(K + "shop/focusShopExist", r -> {
            User u = st.user(r.s("userId"));
            int shop = r.i("shopId", -1);
            return sv.ok(u != null && st.has("focusShop", u.id, shop) ? Json.map("userId", u.id, "shopId", shop) : null);
        });
        sv.route(K + "personal/findFavoriteShopList", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            List<Object> rows = new ArrayList<>();
            for (int id : st.targets("focusShop", u.id)) {
                Shop s = st.shops.get(id);
                if (s == null) continue;
                int courses = 0;
                for (Course c : st.courses.values()) if (c.shopId == s.id) courses++;
                rows.add(Json.map("id", s.id, "shopId", s.id, "shopName", s.shopName, "shopTitle", s.title,
                        "shopDesc", s.desc, "logo", sv.url(s.logo), "pcount", courses, "scount", st.count("focusShop", s.id)));
            }
            return sv.page(rows, r);
        });
        sv.route(K + "personal/unFocusShop", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            return st.remove("focusShop", u.id, r.i("id", -1)) ? sv.ok(null) : sv.fail("未关注该机构");
        });
        sv.route(K + "personal/findFavoriteTeachersList", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            List<Object> rows = new ArrayList<>();
            for (int id : st.targets("focusTeacher", u.id)) {
                User t = st.users.get(id);
                if (t != null) rows.add(Json.map("id", t.id, "userName", t.userName, "realName", t.realName, "photo", sv.url(t.photo)));
            }
            return sv.page(rows, r);
        });
        sv.route(K + "personal/unFocusTeacher", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            return st.remove("focusTeacher", u.id, r.i("id", -1)) ? sv.ok(null) : sv.fail("未关注该老师");
        });
        sv.route(K + "course/focusTeacherExist", r -> {
            User u = st.userByName(r.s("userName"));
            return sv.ok(Json.map("focusExist", u != null && st.has("focusTeacher", u.id, r.i("teacherId", -1))));
        });
        sv.route(K + "personal/focusTeacher", r -> {
            User u = st.user(r.s("userId"));
            User t = st.user(r.s("teacherId"));
            if (u == null || u.visitor) return sv.fail("请先登录");
            if (t == null || !t.teacher) return sv.fail("老师不存在");
            st.add("focusTeacher", u.id, t.id);
            return sv.ok(null);
        });
        sv.route(K + "course/favoriteExist", r -> {
            User u = st.userByName(r.s("userName"));
            return sv.ok(Json.map("favoriteExist", u != null && st.has("favorite", u.id, r.i("courseId", -1))));
        });
        sv.route(K + "course/addFavorite", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null || u.visitor) return sv.fail("请先登录");
            if (!st.courses.containsKey(r.i("courseId", -1))) return sv.fail("课程不存在");
            st.add("favorite", u.id, r.i("courseId", -1));
            return sv.ok(null);
        });
        sv.route(K + "course/deleteFavorite", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) return sv.fail("请先登录");
            return st.remove("favorite", u.id, r.i("courseId", -1)) ? sv.ok(null) : sv.fail("未收藏该课程");
        });
        sv.route(K + "personal/findMyFavoritesList", r -> {
            User u = who(r, "userId", "userName");
            if (u == null) return sv.fail("请先登录");
            List<Object> rows = new ArrayList<>();
            for (int id : st.targets("favorite", u.id)) {
                Course c = st.courses.get(id);
                if (c != null && typeMatches(c, r.i("courseType", 0))) rows.add(courseRow(c));
            }
            return sv.page(rows, r);
        });
        sv.route(K + "personal/delMyFavorites", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null) return sv.fail("请先登录");
            int removed = 0;
            for (String id : r.s("ids", "").split(",")) {
                try {
                    if (st.remove("favorite", u.id, Integer.parseInt(id.trim()))) removed++;
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
            return removed > 0 ? sv.ok(null) : sv.fail("没有可删除的收藏");
        });
    }

    // ================= A.11 comments =================
    private void comments() {
        sv.route(K + "resourceDetail/evaluateList", r -> {
            int begin = r.i("beginScore", 0), end = r.i("endScore", 5);
            List<Evaluation> list = evaluations(r);
            list.removeIf(e -> e.score < begin || e.score > end);
            list.sort((a, b) -> Long.compare(b.time, a.time));
            List<Object> rows = new ArrayList<>();
            for (Evaluation e : list) {
                User u = st.userByName(e.userName);
                rows.add(Json.map("content", e.content, "score", e.score, "nick", u == null ? e.userName : u.nick,
                        "userImg", u == null ? null : sv.url(u.photo), "createDateFormat", Json.date(e.time)));
            }
            return sv.page(rows, r);
        });
        sv.route(K + "resourceDetail/evaluateSummary", r -> {
            int[] stars = new int[6];
            List<Evaluation> list = evaluations(r);
            for (Evaluation e : list) stars[Math.max(0, Math.min(5, e.score))]++;
            Map<String, Object> summary = Json.map("resourceId", r.i("resourceId", 0), "totalCount", list.size(),
                    "goodRate", list.isEmpty() ? 0.0 : (stars[4] + stars[5]) / (double) list.size());
            for (int i = 0; i <= 5; i++) {
                summary.put(String.valueOf(i), stars[i]);
                summary.put("star" + i + "Count", stars[i]);
            }
            return sv.ok(Json.map("summary", summary));
        });
        sv.route(K + "resourceDetail/addEvaluate", r -> {
            User u = st.userByName(r.s("userName"));
            if (u == null || u.visitor) return sv.fail("请先登录");
            JsonElement parsed = empty(r.body) ? null : new JsonParser().parse(r.body);
            if (parsed == null || !parsed.isJsonObject()) return sv.fail("评论内容不能为空");
            String content = str(parsed.getAsJsonObject(), "content");
            int score = num(parsed.getAsJsonObject(), "score");
            if (empty(content)) return sv.fail("评论内容不能为空");
            if (score < 0 || score > 5) return sv.fail("评分应在0到5之间");
            Evaluation e = new Evaluation();
            e.id = st.newId();
            e.moduleId = r.i("moduleId", 1);
            e.resourceId = r.i("resourceId", -1);
            e.shopId = r.i("shopId", 0);
            e.userName = u.userName;
            e.score = score;
            e.content = content.trim();
            e.time = now();
            st.evaluations.add(e);
            return sv.ok(null);
        });
    }

    private List<Evaluation> evaluations(Req r) {
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : st.evaluations)
            if (e.resourceId == r.i("resourceId", -1) && e.moduleId == r.i("moduleId", e.moduleId)) list.add(e);
        return list;
    }

    static String contentType(String name) {
        Map<String, String> types = new HashMap<>();
        types.put("png", "image/png");
        types.put("jpg", "image/jpeg");
        types.put("jpeg", "image/jpeg");
        types.put("mp4", "video/mp4");
        types.put("pdf", "application/pdf");
        types.put("ppt", "application/vnd.ms-powerpoint");
        types.put("m3u8", "application/vnd.apple.mpegurl");
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return types.containsKey(ext) ? types.get(ext) : "application/octet-stream";
    }
}
