// Stand-in for the education app's backend server: not available; this is its in-memory data store.
package com.velverex.study.velverex.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: entities held in memory, seeded with a small sample school, and
 * changed by the calls (see Routes). Every access goes through the server's single lock.
 */
final class Store {
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    static final class User {
        int id; String userName, password, nick, photo, cellPhone, sex = "0", realName;
        boolean teacher, visitor; int belongShop; List<Integer> permitShops = new ArrayList<>();
        String wechatOpenid, qqOpenid, deviceId;
    }
    static final class Shop {
        int id, orgId, orgParentId, level; // level: 1 province, 2 city, 3 area, 4 school
        String shopName, firstCode, logo, imageUrl, sourceName, title, desc;
        List<Integer> managers = new ArrayList<>();
    }
    static final class Banner { int shopId, typeId; String imageUrl; }
    static final class Floor {
        int id, shopId, dataModule, template = 1, showType, resourceType, resourceFormat, resourceUse,
                courseType, categoryId, mobileOrder; String floorName;
    }
    static final class Topic { int id, shopId; String title, imageUrl; List<int[]> items = new ArrayList<>(); } // {0 resource|1 course, id}
    static final class Article { int id, shopId; String title, coverUrl, iconUrl, content; long addDate; }
    static final class Category { int id, parentId, shopId, sort; String name; }
    static final class Interest { int id, userId; String keyword; }
    static final class Section { String name, no, url; int paperId; }
    static final class Chapter { String name, no; List<Section> sections = new ArrayList<>(); }
    static final class Replay { int id; String name, url; double seconds; }
    static final class Course {
        int id, shopId, categoryId, teacherId, courseType, joinType, visitCount; // courseType 1 recorded, 2 live, 3 interactive
        String productName, imagePath, description, resourceDesc; boolean featured;
        long created, startTime, endTime, applyBegin, applyEnd;
        int roomId; String mcuAddress, mcuPort; // interactive room on the meeting stand-in
        List<Chapter> chapters = new ArrayList<>(); List<String[]> references = new ArrayList<>();
        List<Replay> records = new ArrayList<>();
    }
    static final class Resource {
        int id, shopId, categoryId, resourceType, visitCount; long created;
        String title, ownerName, imageUrl, courseUrl;
    }
    /** A user's link to something: enrolment, my resource, favourite, followed shop or teacher. */
    static final class Rel { int user, target; long time; Rel(int u, int t, long time) { user = u; target = t; this.time = time; } }
    static final class Speak { int id, productId, userId, type; String content; long time; }
    static final class Question { int id, sort, difficulty = 1; String depict, option, rightAnswer, analyze; }
    static final class PaperSection { int id, classType, score, sort; String className, depict; List<Question> questions = new ArrayList<>(); }
    static final class Paper { int id, timeLimit; String title; List<PaperSection> sections = new ArrayList<>(); }
    static final class Sheet { int paperId; String userName; Map<Integer, String> answers = new HashMap<>(); int score; String startTime, endTime; long handed; }
    static final class Search { int userId; String keyword; long time; }
    static final class Message { int id, userId; String content; long time; boolean read; }
    static final class Evaluation { int id, moduleId, resourceId, shopId, score; String userName, content; long time; }
    static final class Feedback { int userId; String content; long time; }
    static final class StoredFile { String name, contentType; byte[] bytes; }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Floor> floors = new ArrayList<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final List<Interest> interests = new ArrayList<>();
    final Map<Integer, Course> courses = new LinkedHashMap<>();
    final Map<Integer, Resource> resources = new LinkedHashMap<>();
    final Map<String, List<Rel>> rels = new HashMap<>();
    final List<Speak> speaks = new ArrayList<>();
    final Map<Integer, Paper> papers = new LinkedHashMap<>();
    final List<Sheet> sheets = new ArrayList<>();
    final List<Search> searches = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Evaluation> evaluations = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Boolean> smsVerified = new HashMap<>();
    private int nextId = 1000;

    int newId() { return ++nextId; }

    // ---- look-ups ----
    User user(String id) {
        try { return id == null ? null : users.get(Integer.parseInt(id.trim())); } catch (NumberFormatException e) { return null; }
    }
    User userByName(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users.values()) if (name.equals(u.userName)) return u;
        return null;
    }
    User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (User u : users.values()) if (phone.equals(u.cellPhone)) return u;
        return null;
    }
    Shop shopByOrg(int orgId) {
        for (Shop s : shops.values()) if (s.orgId == orgId) return s;
        return null;
    }
    /** The category and all below it. */
    List<Integer> categoryTree(int id) {
        List<Integer> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++)
            for (Category c : categories.values()) if (c.parentId == out.get(i) && !out.contains(c.id)) out.add(c.id);
        return out;
    }
    List<Rel> rels(String kind) {
        List<Rel> l = rels.get(kind);
        if (l == null) { l = new ArrayList<>(); rels.put(kind, l); }
        return l;
    }
    boolean has(String kind, int user, int target) {
        for (Rel r : rels(kind)) if (r.user == user && r.target == target) return true;
        return false;
    }
    boolean add(String kind, int user, int target) {
        if (has(kind, user, target)) return false;
        rels(kind).add(new Rel(user, target, System.currentTimeMillis()));
        return true;
    }
    boolean remove(String kind, int user, int target) {
        boolean removed = false;
        for (Iterator<Rel> it = rels(kind).iterator(); it.hasNext(); ) {
            Rel r = it.next();
            if (r.user == user && r.target == target) { it.remove(); removed = true; }
        }
        return removed;
    }
    /** Targets linked by the user, newest link first. */
    List<Integer> targets(String kind, int user) {
        List<Integer> out = new ArrayList<>();
        List<Rel> l = rels(kind);
        for (int i = l.size() - 1; i >= 0; i--) if (l.get(i).user == user) out.add(l.get(i).target);
        return out;
    }
    int count(String kind, int target) {
        int n = 0;
        for (Rel r : rels(kind)) if (r.target == target) n++;
        return n;
    }
    Sheet sheet(String userName, int paperId) {
        for (Sheet s : sheets) if (s.paperId == paperId && s.userName.equals(userName)) return s;
        return null;
    }
    /** Papers linked from the sections of a course. */
    List<Integer> paperIds(Course c) {
        List<Integer> out = new ArrayList<>();
        for (Chapter ch : c.chapters) for (Section s : ch.sections) if (s.paperId > 0 && !out.contains(s.paperId)) out.add(s.paperId);
        return out;
    }

    // ---- seed ----
    Store() {
        long now = System.currentTimeMillis();
        shop(70, "样例省教育厅", "Y", 70, 0, 1);
        shop(71, "样例市教育局", "Y", 71, 70, 2);
        shop(72, "样例区教育局", "Y", 72, 71, 3);
        Shop school = shop(422, "样例书苑网课中心", "Y", 76, 0, 4); // org 76, parent 0: the app's default shop (ShopUtils)
        Shop other = shop(423, "北山实验学校", "B", 77, 72, 4);
        school.title = "网课中心"; school.desc = "样例学校的在线课程与资源";
        other.title = "实验学校"; other.desc = "北山的中小学课程";

        User student = user(1, "student", "123456", "小明", "13800000001", false, 422);
        User teacher = user(2, "teacher", "123456", "王老师", "13800000002", true, 422);
        teacher.realName = "王芳";
        User tester = user(3, BackendServer.TEST_USER, BackendServer.TEST_PASSWORD, "测试账号", "13800000003", false, 422);
        tester.permitShops.add(423);
        User admin = user(4, "manager", "123456", "管理员", "13800000004", true, 423);
        admin.permitShops.add(422);
        school.managers.add(admin.id);
        student.wechatOpenid = "wx-openid-student";
        other.managers.add(admin.id);

        for (int shopId : new int[]{422, 423}) {
            for (int t = 1; t <= 2; t++) {
                Banner b = new Banner();
                b.shopId = shopId; b.typeId = 4; b.imageUrl = "files/banner-" + shopId + "-" + t + ".png";
                banners.add(b);
            }
        }
        category(10, "语文", 0); category(11, "阅读", 10); category(12, "写作", 10);
        category(20, "数学", 0); category(21, "代数", 20); category(22, "几何", 20);
        category(30, "英语", 0); category(31, "口语", 30);

        Paper paper = paper(501, "代数基础练习", 600);
        PaperSection single = section(paper, 601, "单选题", 3, 5);
        question(single, 701, "2 + 3 = ?", new String[]{"4", "5", "6", "7"}, "B", "2 加 3 等于 5。");
        question(single, 702, "x + 1 = 3，x = ?", new String[]{"1", "2", "3"}, "B", "两边同时减 1。");
        PaperSection multiple = section(paper, 602, "多选题", 4, 10);
        question(multiple, 703, "下列哪些是偶数？", new String[]{"2", "3", "4", "5"}, "AC", "2 和 4 能被 2 整除。");
        PaperSection judge = section(paper, 603, "判断题", 5, 5);
        question(judge, 704, "0 是自然数。", new String[]{"正确", "错误"}, "A", "0 属于自然数。");
        Paper paper2 = paper(502, "阅读理解小测", 300);
        question(section(paper2, 604, "单选题", 3, 10), 705, "“春眠不觉晓”的下一句是？",
                new String[]{"处处闻啼鸟", "夜来风雨声", "花落知多少"}, "A", "出自《春晓》。");

        Course rec = course(101, 422, 21, 2, 1, "代数入门（录播）", now - 30 * DAY);
        rec.featured = true; rec.visitCount = 128;
        Chapter ch1 = chapter(rec, "第一章 数与式", "1");
        sectionOf(ch1, "1.1 有理数", "1", "files/algebra-1.mp4", 0);
        sectionOf(ch1, "1.2 整式", "2", "files/algebra-2.mp4", 501);
        Chapter ch2 = chapter(rec, "第二章 方程", "2");
        sectionOf(ch2, "2.1 一元一次方程", "1", "files/algebra-3.mp4", 0);
        rec.references.add(new String[]{"代数讲义", "files/algebra-notes.pdf"});
        Course rec2 = course(102, 422, 11, 2, 1, "现代文阅读（录播）", now - 20 * DAY);
        rec2.visitCount = 64;
        sectionOf(chapter(rec2, "第一章 阅读方法", "1"), "1.1 找中心句", "1", "files/reading-1.mp4", 502);
        Course live = course(103, 422, 31, 2, 2, "英语口语直播课", now - 2 * DAY);
        live.startTime = now - 10 * MIN; live.endTime = now + 50 * MIN;
        live.applyBegin = now - 7 * DAY; live.applyEnd = now + 50 * MIN; live.joinType = 1;
        Course next = course(104, 422, 22, 2, 2, "几何专题直播（预告）", now - DAY);
        next.startTime = now + DAY; next.endTime = now + DAY + HOUR;
        next.applyBegin = now - DAY; next.applyEnd = now + DAY; next.joinType = 1;
        Course past = course(105, 422, 12, 2, 2, "作文指导直播（已结束）", now - 10 * DAY);
        past.startTime = now - 9 * DAY; past.endTime = now - 9 * DAY + HOUR;
        Replay r = new Replay(); r.id = 1; r.name = "作文指导回放"; r.url = "files/writing-replay.mp4"; r.seconds = 3600;
        past.records.add(r);
        Course inter = course(106, 422, 20, 2, 3, "数学互动课堂", now - 3 * DAY);
        inter.startTime = now - 5 * MIN; inter.endTime = now + 2 * HOUR;
        inter.roomId = BackendServer.MEETING_ROOM_ID;
        inter.mcuAddress = BackendServer.MEETING_ADDRESS; inter.mcuPort = BackendServer.MEETING_PORT;
        course(107, 423, 30, 4, 1, "北山英语语法（录播）", now - 5 * DAY);
        sectionOf(chapter(courses.get(107), "第一章 时态", "1"), "1.1 一般现在时", "1", "files/grammar-1.mp4", 0);
        for (Course c : courses.values()) {
            if (c.chapters.isEmpty()) sectionOf(chapter(c, "课程介绍", "1"), "课程简介", "1", "files/intro-" + c.id + ".mp4", 0);
        }

        resource(201, 422, 21, 5, "代数微课视频", "王老师", "files/res-algebra.mp4", now - 4 * DAY);
        resource(202, 422, 11, 4, "阅读技巧讲义", "王老师", "files/res-reading.pdf", now - 3 * DAY);
        resource(203, 422, 22, 1, "几何图形挂图", "王老师", "files/res-geometry.jpg", now - 2 * DAY);
        resource(204, 422, 31, 3, "英语口语课件", "王老师", "files/res-speaking.ppt", now - DAY);
        resource(205, 423, 30, 4, "北山英语词汇表", "管理员", "files/res-words.pdf", now - DAY);
        resource(206, 423, 0, 5, "课外听力训练", "管理员", "files/res-listening.mp4", now - 30 * DAY);

        floor(1, 422, "精品课程", 3, 0, 0, 1);
        floor(2, 422, "精彩资源", 2, 0, 0, 2);
        floor(3, 422, "专题推荐", 4, 0, 0, 3);
        floor(4, 422, "直播课堂", 3, 2, 0, 4);
        floor(5, 423, "北山课程", 3, 0, 0, 1);
        Topic topic = new Topic();
        topic.id = 301; topic.shopId = 422; topic.title = "初中数学专题"; topic.imageUrl = "files/topic-math.png";
        topic.items.add(new int[]{1, 101}); topic.items.add(new int[]{1, 106}); topic.items.add(new int[]{0, 201});
        topics.put(topic.id, topic);

        article(401, 422, "新学期网课安排", "<p>新学期的网课将于下周一开始，请同学们按时参加。</p>", now - 2 * DAY);
        article(402, 422, "口语直播课开课通知", "<p>英语口语直播课今天开课，欢迎报名。</p>", now - HOUR);
        article(403, 423, "北山实验学校简介", "<p>北山实验学校创办于 1990 年。</p>", now - 5 * DAY);

        message(student.id, "欢迎使用网课中心", now - 3 * DAY);
        message(student.id, "你报名的课程即将开始", now - HOUR);
        message(tester.id, "欢迎使用网课中心", now - 2 * DAY);
        message(tester.id, "新的练习已发布：代数基础练习", now - 30 * MIN);
        message(teacher.id, "你的直播课有新的报名", now - 10 * MIN);

        add("enroll", student.id, 101); add("enroll", student.id, 103);
        add("enroll", tester.id, 101); add("enroll", tester.id, 102);
        add("favorite", student.id, 101);
        add("focusShop", student.id, 422);
        add("focusTeacher", student.id, teacher.id);
        add("myResource", student.id, 202);
        Interest in = new Interest(); in.id = newId(); in.userId = student.id; in.keyword = "代数";
        interests.add(in);
        search(student.id, "代数", now - DAY); search(student.id, "口语", now - HOUR); search(tester.id, "代数", now - HOUR);
        Speak sp = new Speak();
        sp.id = 1; sp.productId = 103; sp.userId = teacher.id; sp.type = 1; sp.content = "同学们好，直播马上开始"; sp.time = now - 9 * MIN;
        speaks.add(sp);
        Evaluation ev = new Evaluation();
        ev.id = newId(); ev.moduleId = 1; ev.resourceId = 101; ev.shopId = 422; ev.userName = "student";
        ev.score = 5; ev.content = "讲得很清楚"; ev.time = now - DAY;
        evaluations.add(ev);
        seedFiles();
    }

    /** Stores a small file for every seeded "files/..." path, so the URLs the data names can be fetched. */
    private void seedFiles() {
        List<String> paths = new ArrayList<>();
        for (Shop s : shops.values()) { paths.add(s.logo); paths.add(s.imageUrl); }
        for (User u : users.values()) paths.add(u.photo);
        for (Banner b : banners) paths.add(b.imageUrl);
        for (Topic t : topics.values()) paths.add(t.imageUrl);
        for (Article a : articles.values()) paths.add(a.coverUrl);
        for (Resource r : resources.values()) { paths.add(r.imageUrl); paths.add(r.courseUrl); }
        for (Course c : courses.values()) {
            paths.add(c.imagePath);
            for (Chapter ch : c.chapters) for (Section s : ch.sections) paths.add(s.url);
            for (String[] ref : c.references) paths.add(ref[1]);
            for (Replay r : c.records) paths.add(r.url);
        }
        for (String path : paths) {
            if (path == null || files.containsKey(path)) continue;
            StoredFile f = new StoredFile();
            f.name = path.substring(path.lastIndexOf('/') + 1);
            f.contentType = Routes.contentType(f.name);
            f.bytes = f.contentType.startsWith("image/") ? image(f.name, f.contentType.endsWith("png") ? "png" : "jpg")
                    : ("Sample file " + f.name + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            files.put(path, f);
        }
    }

    /** A small solid-colour picture, its colour taken from the name. */
    private static byte[] image(String name, String format) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, format, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Shop shop(int id, String name, String firstCode, int orgId, int orgParentId, int level) {
        Shop s = new Shop();
        s.id = id; s.shopName = name; s.firstCode = firstCode; s.orgId = orgId; s.orgParentId = orgParentId; s.level = level;
        s.logo = "files/logo-" + id + ".png"; s.imageUrl = "files/shop-" + id + ".png"; s.sourceName = name;
        s.title = name; s.desc = name;
        shops.put(id, s);
        return s;
    }
    private User user(int id, String name, String password, String nick, String phone, boolean teacher, int shop) {
        User u = new User();
        u.id = id; u.userName = name; u.password = password; u.nick = nick; u.cellPhone = phone; u.teacher = teacher;
        u.realName = nick; u.belongShop = shop; u.permitShops.add(shop); u.photo = "files/avatar-" + id + ".png";
        users.put(id, u);
        return u;
    }
    private void category(int id, String name, int parent) {
        Category c = new Category();
        c.id = id; c.name = name; c.parentId = parent; c.shopId = 0; c.sort = id;
        categories.put(id, c);
    }
    private Paper paper(int id, String title, int limit) {
        Paper p = new Paper();
        p.id = id; p.title = title; p.timeLimit = limit;
        papers.put(id, p);
        return p;
    }
    private PaperSection section(Paper p, int id, String name, int type, int score) {
        PaperSection s = new PaperSection();
        s.id = id; s.className = name; s.classType = type; s.score = score; s.sort = p.sections.size() + 1;
        s.depict = name + "（每题 " + score + " 分）";
        p.sections.add(s);
        return s;
    }
    private void question(PaperSection s, int id, String depict, String[] options, String right, String analyze) {
        Question q = new Question();
        q.id = id; q.depict = "<p>" + depict + "</p>"; q.rightAnswer = right; q.analyze = "<p>" + analyze + "</p>";
        q.sort = s.questions.size() + 1;
        Map<String, String> opt = new LinkedHashMap<>();
        for (int i = 0; i < options.length; i++) opt.put(String.valueOf((char) ('a' + i)), options[i]);
        q.option = Json.GSON.toJson(opt);
        s.questions.add(q);
    }
    private Course course(int id, int shop, int category, int teacher, int type, String name, long created) {
        Course c = new Course();
        c.id = id; c.shopId = shop; c.categoryId = category; c.teacherId = teacher; c.courseType = type;
        c.productName = name; c.created = created; c.startTime = created; c.endTime = 0;
        c.imagePath = "files/course-" + id + ".png";
        c.description = "<p>" + name + "：课程介绍。</p>"; c.resourceDesc = "<p>" + name + "：课程资料说明。</p>";
        courses.put(id, c);
        return c;
    }
    private Chapter chapter(Course c, String name, String no) {
        Chapter ch = new Chapter();
        ch.name = name; ch.no = no;
        c.chapters.add(ch);
        return ch;
    }
    private void sectionOf(Chapter ch, String name, String no, String url, int paperId) {
        Section s = new Section();
        s.name = name; s.no = no; s.url = url; s.paperId = paperId;
        ch.sections.add(s);
    }
    private void resource(int id, int shop, int category, int type, String title, String owner, String url, long created) {
        Resource r = new Resource();
        r.id = id; r.shopId = shop; r.categoryId = category; r.resourceType = type; r.title = title; r.ownerName = owner;
        r.courseUrl = url; r.imageUrl = type == 1 ? url : "files/resource-" + id + ".png"; r.created = created;
        resources.put(id, r);
    }
    private void floor(int id, int shop, String name, int module, int courseType, int category, int order) {
        Floor f = new Floor();
        f.id = id; f.shopId = shop; f.floorName = name; f.dataModule = module; f.courseType = courseType;
        f.categoryId = category; f.mobileOrder = order;
        floors.add(f);
    }
    private void article(int id, int shop, String title, String content, long date) {
        Article a = new Article();
        a.id = id; a.shopId = shop; a.title = title; a.content = content; a.addDate = date;
        a.coverUrl = "files/article-" + id + ".png"; a.iconUrl = a.coverUrl;
        articles.put(id, a);
    }
    private void message(int userId, String content, long time) {
        Message m = new Message();
        m.id = newId(); m.userId = userId; m.content = content; m.time = time;
        messages.add(m);
    }
    void search(int userId, String keyword, long time) {
        for (Iterator<Search> it = searches.iterator(); it.hasNext(); ) {
            Search s = it.next();
            if (s.userId == userId && s.keyword.equals(keyword)) it.remove();
        }
        Search s = new Search();
        s.userId = userId; s.keyword = keyword; s.time = time;
        searches.add(s);
    }
}
