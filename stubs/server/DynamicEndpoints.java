// Stand-in server endpoints of the moments (dynamic) part: posts, feeds, praise, comments, tips paid
// from the balance, notices, follows and privacy switches, a user's album, and file uploads served back.
package server;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class DynamicEndpoints {

    static final int PAGE = 10;

    private DynamicEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        State.Moments m = st.moments;

        s.register("dynamic/publishDynamic", req -> {
            State.User u = st.user(req);
            String content = req.str("content");
            String title = req.str("title");
            if (content.isEmpty() && title.trim().isEmpty()) {
                throw new StandInServer.Fail("empty post");
            }
            State.Post p = new State.Post(st.nextId(), u.id, System.currentTimeMillis());
            p.title = title;
            p.content = content;
            p.viewType = req.str("viewType").isEmpty() ? "1" : req.str("viewType");
            p.type = req.str("type").isEmpty() ? "0" : req.str("type");
            p.coverImg = req.str("coverImg");
            p.businessId = req.str("businessId");
            p.address = req.str("address");
            m.posts.add(0, p);
            return p.id;
        });

        // Feeds: newest first, paged after endId; each hides what the viewer may not see.
        s.register("dynamic/getDynamicsNewPage", req -> page(st, req, p -> isPublic(p)));
        s.register("dynamic/getDynamicsRecommendPage", req -> page(st, req, p -> isPublic(p)));
        s.register("dynamic/getDynamicsDiscoveryPage", req -> {
            State.User u = st.user(req);
            Set<String> followed = followed(m, u.id);
            return page(st, req, p -> isPublic(p) && !p.customerId.equals(u.id) && !followed.contains(p.customerId));
        });
        s.register("dynamic/getDynamicsFocusPage", req -> {
            State.User u = st.user(req);
            Set<String> followed = followed(m, u.id);
            return page(st, req, p -> isPublic(p) && followed.contains(p.customerId));
        });
        s.register("dynamic/getDynamicsTypePage", req -> {
            String type = req.str("type");
            return page(st, req, p -> isPublic(p) && type.equals(p.type));
        });
        s.register("dynamic/getDynamicsFriendsPage", req -> {
            State.User u = st.user(req);
            Set<String> followed = followed(m, u.id);
            return page(st, req, p -> !"1".equals(p.viewType) && (p.customerId.equals(u.id) || followed.contains(p.customerId)));
        });
        s.register("dynamic/getSelfDynamicsPage", req -> {
            State.User u = st.user(req);
            return page(st, req, p -> p.customerId.equals(u.id));
        });
        s.register("dynamic/searchDynamicsByTitle", req -> {
            String kw = req.str("params").trim().toLowerCase(Locale.ROOT);
            if (kw.isEmpty()) {
                throw new StandInServer.Fail("no keyword");
            }
            return page(st, req, p -> isPublic(p) && p.title.toLowerCase(Locale.ROOT).contains(kw));
        });
        // Hottest: ordered by praises and comments, paged after endId.
        s.register("dynamic/getDynamicsHot", req -> {
            String viewer = viewer(st, req);
            List<State.Post> list = visible(st, viewer, p -> isPublic(p));
            list.sort(Comparator.comparingInt((State.Post p) -> p.praises.size() + p.comments.size()).reversed());
            return page(st, req, viewer, list);
        });
        // The home module: the most read public posts that carry an image or a video.
        s.register("dynamic/getDynamicsPicture", req -> {
            String viewer = viewer(st, req);
            List<State.Post> list = visible(st, viewer, p -> isPublic(p) && (!p.content.isEmpty() || !p.coverImg.isEmpty()));
            list.sort(Comparator.comparingInt((State.Post p) -> p.readCount).reversed());
            return beans(st, viewer, list.subList(0, Math.min(5, list.size())));
        });

        s.register("dynamic/getDynamicsDetails", req -> {
            String viewer = viewer(st, req);
            State.Post p = post(m, req);
            if (!canSee(m, viewer, p)) {
                throw new StandInServer.Fail("no such post");
            }
            p.readCount++;
            return bean(st, viewer, p);
        });
        s.register("dynamic/forwardDynamicRecord", req -> {
            post(m, req).forwardCount++;
            return null;
        });
        s.register("dynamic/deleteDynamics", req -> {
            State.User u = st.user(req);
            State.Post p = post(m, req);
            if (!p.customerId.equals(u.id)) {
                throw new StandInServer.Fail("not your post");
            }
            m.posts.remove(p);
            m.notices.removeIf(n -> n.dynamicId.equals(p.id));
            return null;
        });

        s.register("dynamic/praiseAndCancelDynamics", req -> {
            State.User u = st.user(req);
            State.Post p = post(m, req);
            synchronized (p) {
                if (p.praises.remove(u.id) == null) {
                    p.praises.put(u.id, System.currentTimeMillis());
                    notice(st, p, u, "praise");
                }
            }
            return bean(st, u.id, p);
        });
        s.register("dynamic/dynamicsPraiseList", req -> {
            State.Post p = post(m, req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : p.praises.entrySet()) {
                out.add(praise(st, p, e.getKey(), e.getValue()));
            }
            return out;
        });

        s.register("dynamic/reviewDynamics", req -> {
            State.User u = st.user(req);
            State.Post p = post(m, req);
            String content = req.str("content").trim();
            if (content.isEmpty()) {
                throw new StandInServer.Fail("empty comment");
            }
            p.comments.add(new State.PostComment(st.nextId(), u.id, req.str("replyCustomerId"), content));
            notice(st, p, u, "comment: " + content);
            return bean(st, u.id, p);
        });
        s.register("dynamic/deleteComment", req -> {
            State.User u = st.user(req);
            String id = req.require("commentId");
            for (State.Post p : m.posts) {
                for (State.PostComment c : p.comments) {
                    if (c.id.equals(id)) {
                        if (!c.customerId.equals(u.id) && !p.customerId.equals(u.id)) {
                            throw new StandInServer.Fail("not your comment");
                        }
                        p.comments.remove(c);
                        return null;
                    }
                }
            }
            throw new StandInServer.Fail("no such comment");
        });

        // A tip moves the amount from the tipper's balance to the author's.
        s.register("dynamic/rewardDynamics", req -> {
            State.User u = st.user(req);
            State.Post p = post(m, req);
            String currency = req.require("currency");
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.require("gratuity").trim());
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail("bad amount");
            }
            if (amount.signum() <= 0) {
                throw new StandInServer.Fail("bad amount");
            }
            if (p.customerId.equals(u.id)) {
                throw new StandInServer.Fail("own post");
            }
            State.User author = st.users.get(p.customerId);
            synchronized (st) {
                if (u.balance(currency).compareTo(amount) < 0) {
                    throw new StandInServer.Fail("insufficient balance");
                }
                u.balances.put(currency, u.balance(currency).subtract(amount));
                if (author != null) {
                    author.balances.put(currency, author.balance(currency).add(amount));
                }
            }
            p.tips.add(new State.Tip(st.nextId(), u.id, amount, currency, System.currentTimeMillis()));
            notice(st, p, u, "tip " + amount.toPlainString() + " " + currency);
            return null;
        });
        s.register("dynamic/dynamicsGratuityList", req -> {
            State.Post p = post(m, req);
            State.User to = st.users.get(p.customerId);
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Tip t : p.tips) {
                State.User from = st.users.get(t.customerId);
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("gratuityId", t.id);
                g.put("gratuityToMembe", p.customerId);
                g.put("gratuityToAvatar", to == null ? "" : to.avatar);
                g.put("gratuityToNickName", to == null ? "" : to.nickname);
                g.put("gratuityMember", t.customerId);
                g.put("gratuityAvatar", from == null ? "" : from.avatar);
                g.put("gratuityNickName", from == null ? "" : from.nickname);
                g.put("amt", t.amount.toPlainString());
                g.put("currency", t.currency);
                g.put("gratuityDate", t.date);
                out.add(g);
            }
            return out;
        });

        // Notices: the unread summary, one page, mark read, delete one or all.
        s.register("dynamic/queryDynamicMessageUnread", req -> {
            State.User u = st.user(req);
            List<Map<String, Object>> unread = new ArrayList<>();
            for (State.Notice n : m.notices) {
                if (n.toCustomerId.equals(u.id) && n.type.equals(req.str("type")) && !n.read) {
                    unread.add(notice(st, n));
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", unread.size());
            out.put("messageList", unread);
            return out;
        });
        s.register("dynamic/queryDynamicMessage", req -> {
            State.User u = st.user(req);
            String after = req.str("startId");
            List<Map<String, Object>> out = new ArrayList<>();
            boolean started = after.isEmpty();
            for (State.Notice n : m.notices) {
                if (!n.toCustomerId.equals(u.id) || !n.type.equals(req.str("type"))) {
                    continue;
                }
                if (!started) {
                    started = n.id.equals(after);
                    continue;
                }
                if (out.size() < PAGE) {
                    out.add(notice(st, n));
                }
            }
            return out;
        });
        s.register("dynamic/markHasRead", req -> {
            State.User u = st.user(req);
            for (State.Notice n : m.notices) {
                if (n.toCustomerId.equals(u.id) && n.type.equals(req.str("type"))) {
                    n.read = true;
                }
            }
            return "";
        });
        s.register("dynamic/clearDynamicMessage", req -> {
            State.User u = st.user(req);
            String id = req.str("id");
            m.notices.removeIf(n -> n.toCustomerId.equals(u.id) && n.type.equals(req.str("type")) && (id.isEmpty() || n.id.equals(id)));
            return "";
        });
        // How many public posts the viewer may see are newer than startId.
        s.register("dynamic/queryDynamicQuantity", req -> {
            String since = req.str("startId");
            String viewer = viewer(st, req);
            int count = 0;
            for (State.Post p : m.posts) {
                if (p.id.equals(since)) {
                    break;
                }
                if (isPublic(p) && canSee(m, viewer, p)) {
                    count++;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", count > 0 ? "1" : "0");
            out.put("count", count);
            return out;
        });

        // Follow and the two privacy switches.
        s.register("dynamic/focusAndCancel", req -> {
            State.User u = st.user(req);
            String other = req.require("focusCustomerId");
            if (other.equals(u.id)) {
                throw new StandInServer.Fail("cannot follow yourself");
            }
            Set<String> f = m.follows.computeIfAbsent(u.id, k -> Collections.synchronizedSet(new HashSet<>()));
            if (!f.remove(other)) {
                f.add(other);
                return "1";
            }
            return "0";
        });
        s.register("dynamic/focusStatus", req -> {
            State.User u = st.user(req);
            String other = req.require("focusCustomerId");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("openStatus", followed(m, u.id).contains(other) ? "1" : "0");
            out.put("privateStatus", m.hidden.contains(u.id + "|" + other) ? "1" : "0");
            out.put("privateToStatus", m.hiddenFrom.contains(u.id + "|" + other) ? "1" : "0");
            out.put("friendStatus", followed(m, other).contains(u.id) && followed(m, u.id).contains(other) ? "1" : "0");
            return out;
        });
        s.register("dynamic/notFocusDynamics", req -> {
            State.User u = st.user(req);
            String other = req.require("toCustomerId");
            Set<String> set = "1".equals(req.str("notFocusType")) ? m.hiddenFrom : m.hidden;
            if ("1".equals(req.str("status"))) {
                set.add(u.id + "|" + other);
            } else {
                set.remove(u.id + "|" + other);
            }
            return req.str("status");
        });

        // A live post's card: the liver's newest room, status 1 while on air; without a room, the
        // liver alone (status 0), whose past lives the client then lists.
        s.register("live/selectLiveDetailByLiverId", req -> {
            String liver = req.require("liverId");
            LiveState.Room newest = null;
            for (LiveState.Room r : st.live.rooms.values()) {
                if (r.anchorId.equals(liver)) {
                    newest = r;
                }
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("id", newest == null ? "" : newest.id);
            entity.put("customerId", liver);
            entity.put("status", newest != null && newest.onAir ? 1 : 0);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("liveEntity", entity);
            return out;
        });

        // One user's album: the cover and the posts grouped by year, newest first.
        s.register("dynamic/DynamicsPrivate", req -> {
            String viewer = viewer(st, req);
            String owner = req.str("focusCustomerId").isEmpty() ? viewer : req.str("focusCustomerId");
            LinkedHashMap<String, List<Map<String, Object>>> years = new LinkedHashMap<>();
            Calendar c = Calendar.getInstance();
            for (State.Post p : visible(st, viewer, p -> p.customerId.equals(owner))) {
                c.setTimeInMillis(p.createDate);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("dynamicId", p.id);
                d.put("content", "2".equals(p.type) ? "" : p.content);
                d.put("coverImg", p.coverImg);
                d.put("createDate", p.createDate);
                d.put("title", p.title);
                years.computeIfAbsent(String.valueOf(c.get(Calendar.YEAR)), k -> new ArrayList<>()).add(d);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            // The cover is the profile's, as customer/updateMemberAvator keeps it.
            State.User ownerUser = st.users.get(owner);
            out.put("circleCover", ownerUser == null ? m.covers.getOrDefault(owner, "")
                    : st.profile(ownerUser).getOrDefault("circleCover", m.covers.getOrDefault(owner, "")));
            out.put("resultMap", years);
            return out;
        });

        // Uploads: the bytes of the "file" part are kept and served back under /files/<id>; an image
        // under /files/<id>_<width>_<height>.<format>, the size where the mall's product detail reads it.
        StandInServer.Endpoint upload = req -> {
            byte[] file = filePart(req.raw);
            if (file == null || file.length == 0) {
                throw new StandInServer.Fail("no file");
            }
            String id = st.nextId();
            try (javax.imageio.stream.ImageInputStream in = javax.imageio.ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(file))) {
                java.util.Iterator<javax.imageio.ImageReader> readers = javax.imageio.ImageIO.getImageReaders(in);
                if (readers.hasNext()) {
                    javax.imageio.ImageReader image = readers.next();
                    image.setInput(in);
                    id += "_" + image.getWidth(0) + "_" + image.getHeight(0) + "." + image.getFormatName().toLowerCase(Locale.ROOT);
                }
            } catch (java.io.IOException notAnImage) {
                // Kept under its id alone.
            }
            m.files.put(id, file);
            return s.url() + "/files/" + id;
        };
        s.register("globlePay/uploadImage", upload);
        s.register("globlePay/uploadFile", upload);
        s.serveRaw("/files/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] file = m.files.get(path.substring(path.lastIndexOf('/') + 1));
            if (file == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
        });
    }

    // ---- helpers ----

    private static boolean isPublic(State.Post p) {
        return !"0".equals(p.viewType);
    }

    private static Set<String> followed(State.Moments m, String userId) {
        Set<String> f = m.follows.get(userId);
        return f == null ? Collections.emptySet() : new HashSet<>(f);
    }

    /** The signed-in viewer's id, or "" for a request without a session. */
    private static String viewer(State st, StandInServer.Req req) {
        try {
            return st.user(req).id;
        } catch (StandInServer.Fail f) {
            return "";
        }
    }

    private static boolean canSee(State.Moments m, String viewer, State.Post p) {
        if (p.customerId.equals(viewer)) {
            return true;
        }
        if (m.hidden.contains(viewer + "|" + p.customerId) || m.hiddenFrom.contains(p.customerId + "|" + viewer)) {
            return false;
        }
        return isPublic(p) || followed(m, viewer).contains(p.customerId) || followed(m, p.customerId).contains(viewer);
    }

    private static List<State.Post> visible(State st, String viewer, Predicate<State.Post> filter) {
        List<State.Post> out = new ArrayList<>();
        for (State.Post p : st.moments.posts) {
            if (filter.test(p) && canSee(st.moments, viewer, p)) {
                out.add(p);
            }
        }
        return out;
    }

    private static Object page(State st, StandInServer.Req req, Predicate<State.Post> filter) {
        String viewer = viewer(st, req);
        return page(st, req, viewer, visible(st, viewer, filter));
    }

    /** The page after endId; an endId not in the list has nothing after it. */
    private static Object page(State st, StandInServer.Req req, String viewer, List<State.Post> list) {
        String endId = req.str("endId");
        int from = endId.isEmpty() ? 0 : list.size();
        if (!endId.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(endId)) {
                    from = i + 1;
                    break;
                }
            }
        }
        return beans(st, viewer, list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size())));
    }

    private static State.Post post(State.Moments m, StandInServer.Req req) {
        String id = req.require("dynamicId");
        for (State.Post p : m.posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new StandInServer.Fail("no such post");
    }

    private static List<Map<String, Object>> beans(State st, String viewer, List<State.Post> posts) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Post p : posts) {
            out.add(bean(st, viewer, p));
        }
        return out;
    }

    /** A post as the client's DynamicBean reads it. */
    private static Map<String, Object> bean(State st, String viewer, State.Post p) {
        State.User author = st.users.get(p.customerId);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("dynamicId", p.id);
        b.put("customerId", p.customerId);
        b.put("nickname", author == null ? "" : author.nickname);
        b.put("avatar", author == null ? "" : author.avatar);
        b.put("type", p.type);
        b.put("businessId", p.businessId);
        b.put("content", p.content);
        b.put("title", p.title);
        b.put("coverImg", p.coverImg);
        b.put("address", p.address);
        // The author's two tags (the Kotlin rows show each or hide it); users carry none here.
        b.put("tag1", "");
        b.put("tag2", "");
        b.put("createDate", p.createDate);
        b.put("displayTime", new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(p.createDate));
        b.put("praiseCount", p.praises.size());
        b.put("commentCount", p.comments.size());
        b.put("forwardCount", p.forwardCount);
        b.put("readCount", p.readCount);
        b.put("gratuityCount", p.tips.size());
        b.put("praise", p.praises.containsKey(viewer));
        boolean tipped = false;
        for (State.Tip t : p.tips) {
            tipped |= t.customerId.equals(viewer);
        }
        b.put("gratuity", tipped);
        b.put("isFocus", followed(st.moments, viewer).contains(p.customerId) ? "1" : "0");
        List<Map<String, Object>> praises = new ArrayList<>();
        for (Map.Entry<String, Long> e : p.praises.entrySet()) {
            praises.add(praise(st, p, e.getKey(), e.getValue()));
        }
        b.put("praiseList", praises);
        List<Map<String, Object>> comments = new ArrayList<>();
        for (State.PostComment c : p.comments) {
            State.User cu = st.users.get(c.customerId);
            State.User ru = c.replyCustomerId.isEmpty() ? null : st.users.get(c.replyCustomerId);
            Map<String, Object> cm = new LinkedHashMap<>();
            cm.put("commentId", c.id);
            cm.put("commentCustomerId", c.customerId);
            cm.put("commentNickname", cu == null ? "" : cu.nickname);
            cm.put("replyCustomerId", c.replyCustomerId);
            cm.put("replyNickname", ru == null ? "" : ru.nickname);
            cm.put("content", c.content);
            comments.add(cm);
        }
        b.put("commentList", comments);
        b.put("shareTitle", p.title);
        b.put("shareContent", p.title);
        b.put("shareUrl", "");
        b.put("shareImg", p.coverImg);
        return b;
    }

    private static Map<String, Object> praise(State st, State.Post p, String userId, long date) {
        State.User u = st.users.get(userId);
        Map<String, Object> pr = new LinkedHashMap<>();
        pr.put("praiseId", p.id + "-" + userId);
        pr.put("praiseCustomerId", userId);
        pr.put("commentAvatar", u == null ? "" : u.avatar);
        pr.put("commentNickname", u == null ? "" : u.nickname);
        pr.put("praiseDate", date);
        return pr;
    }

    /** Tells the post's author (never oneself) what happened, in the square or the circle list. */
    private static void notice(State st, State.Post p, State.User from, String message) {
        if (p.customerId.equals(from.id)) {
            return;
        }
        st.moments.notices.add(0, new State.Notice(st.nextId(), p.customerId, from.id, p.id,
                "0".equals(p.viewType) ? "1" : "0", message, System.currentTimeMillis()));
    }

    private static Map<String, Object> notice(State st, State.Notice n) {
        State.User from = st.users.get(n.sendCustomerId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", n.id);
        out.put("sendCustomerId", n.sendCustomerId);
        out.put("sendNickname", from == null ? "" : from.nickname);
        out.put("sendAvatar", from == null ? "" : from.avatar);
        out.put("message", n.message);
        out.put("createDate", n.createDate);
        out.put("dynamicId", n.dynamicId);
        out.put("type", n.type);
        return out;
    }

    /** The body of the multipart part named "file". */
    static byte[] filePart(byte[] raw) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        if (eol <= 0) {
            return null;
        }
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
