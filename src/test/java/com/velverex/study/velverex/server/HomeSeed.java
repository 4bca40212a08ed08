package com.velverex.study.velverex.server;

/** Adds rows to a running stand-in's data (under its lock), for lists longer than one page. */
public final class HomeSeed {
    private HomeSeed() {
    }

    /** Adds n recorded courses of shop 422 in category 21, named "<prefix> i". */
    public static void recordedCourses(BackendServer server, String prefix, int n) {
        synchronized (server.store) {
            for (int i = 1; i <= n; i++) {
                Store.Course c = new Store.Course();
                c.id = 900 + i; c.shopId = 422; c.categoryId = 21; c.teacherId = 2; c.courseType = 1;
                c.productName = prefix + " " + i; c.imagePath = "files/course-101.png"; c.description = c.productName; c.created = System.currentTimeMillis() - i * Store.DAY;
                server.store.courses.put(c.id, c);
            }
        }
    }

    /** Adds a topic of shop 422 (course 101 in it). */
    public static void topic(BackendServer server, int id, String title) {
        synchronized (server.store) {
            Store.Topic t = new Store.Topic();
            t.id = id; t.shopId = 422; t.title = title; t.imageUrl = "files/topic-math.png"; t.items.add(new int[]{1, 101});
            server.store.topics.put(t.id, t);
        }
    }

    /** Adds n articles of shop 422, older than the seeded ones, titled "<prefix> i". */
    public static void articles(BackendServer server, String prefix, int n) {
        synchronized (server.store) {
            for (int i = 1; i <= n; i++) {
                Store.Article a = new Store.Article();
                a.id = 4000 + i; a.shopId = 422; a.title = prefix + " " + i; a.content = "<p>" + a.title + "</p>";
                a.coverUrl = "files/article-401.png"; a.iconUrl = a.coverUrl; a.addDate = System.currentTimeMillis() - (2 + i) * Store.DAY;
                server.store.articles.put(a.id, a);
            }
        }
    }
}
