package com.velverex.study.velverex.server;

import java.util.ArrayList;
import java.util.List;

/** Reads the backend stand-in's data from the tests (its Store is package-private). */
public final class StoreView {
    private StoreView() {
    }

    /** Targets of a user's links of one kind ("favorite", "focusShop", ...). */
    public static List<Integer> targets(BackendServer server, String kind, int user) {
        synchronized (server.store) {
            return server.store.targets(kind, user);
        }
    }

    public static List<String> interests(BackendServer server, int user) {
        List<String> out = new ArrayList<>();
        synchronized (server.store) {
            for (Store.Interest in : server.store.interests) if (in.userId == user) out.add(in.keyword);
        }
        return out;
    }

    public static List<String> feedbacks(BackendServer server, int user) {
        List<String> out = new ArrayList<>();
        synchronized (server.store) {
            for (Store.Feedback f : server.store.feedbacks) if (f.userId == user) out.add(f.content);
        }
        return out;
    }

    /** Ids of the user's unread messages. */
    public static List<Integer> unread(BackendServer server, int user) {
        List<Integer> out = new ArrayList<>();
        synchronized (server.store) {
            for (Store.Message m : server.store.messages) if (m.userId == user && !m.read) out.add(m.id);
        }
        return out;
    }
}
