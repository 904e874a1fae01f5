/*
 * Registers request handlers with ApiServer.route that read and change State tables of users,
 * relation rows, friend groups and friend requests. A friendship is two relation rows, one per
 * side, keyed by user_id and follow_user_id. Each row's permission flags are what its owner grants
 * the other side, so what a friend shares is read from the friend's row, relation(other, me).
 * Family members are user rows whose master_id is the caller and have no relation row. A request
 * is stored with status 0 and sends a notice; requestCheck sets status 1 or 2 and, on accept,
 * writes both rows through newRelation, where group_flag 0 means family. defaultGroup creates an
 * owner's default group on first use, and deleted groups and relations are logged so contacts can
 * report what was removed since last_updated_at.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Replacement REST server, people: family members (sub-users of an account), friends (a relation
 * row per side, each side keeping the permissions it grants the other), friend groups, permission
 * settings, friend requests (a notice to the other side, accepted or refused through
 * healths/user_request_check.json), user search, user detail and the user list of the home screen.
 */
final class Social {
    static final String RELATIONS = "relations";
    static final String GROUPS = "groups";
    private static final String REQUESTS = "relation_requests";
    static final String[] PERMISSIONS = {"my_info", "measure_flag", "my_attention", "my_measuring", "my_topic", "my_notice"};

    private Social() {
    }

    static void register() {
        ApiServer.route("users/user_list.json", Social::userList);
        ApiServer.route("users/contacts.json", Social::contacts);
        ApiServer.route("users/add_group_name.json", Social::addGroup);
        ApiServer.route("users/update_group_name.json", r -> {
            ownGroup(r, r.lng("id", 0)).addProperty("name", r.need("name"));
            touchGroup(ownGroup(r, r.lng("id", 0)));
            return null;
        });
        ApiServer.route("users/change_group.json", r -> {
            JsonObject g = ownGroup(r, r.lng("user_group_id", 0));
            JsonObject rel = relation(r.userId(), r.lng("user_id", 0));
            if (rel == null) {
                throw ApiError.notFound("好友不存在");
            }
            rel.addProperty("user_group_id", State.lng(g, "id"));
            rel.addProperty("updated_at", State.now());
            return null;
        });
        ApiServer.route("users/delete_group.json", Social::deleteGroup);
        ApiServer.route("users/update_group_order.json", r -> {
            for (JsonElement e : State.json(r.need("groups_order")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                JsonObject g = ownGroup(r, State.lng(o, "user_group_id"));
                g.addProperty("group_order", State.lng(o, "group_order"));
                touchGroup(g);
            }
            return null;
        });
        ApiServer.route("users/user_detail.json", Social::userDetail);
        ApiServer.route("users/view_user.json", r -> detail(r.user(), target(r.lng("view_id", 0), null)));
        ApiServer.route("users/account_bind.json", Social::bindAccount);
        ApiServer.route("users/account_unbind.json", r -> {
            for (String k : new String[]{"wx_openid", "wb_openid", "qq_openid"}) {
                if (r.has(k)) {
                    r.user().remove(k);
                }
            }
            return null;
        });
        ApiServer.route("users/edit_remark.json", r -> {
            JsonObject rel = relation(r.userId(), r.lng("follow_user_id", 0));
            if (rel == null) {
                JsonObject member = Accounts.ownUser(r, "follow_user_id");
                member.addProperty("remark", r.str("remark", ""));
            } else {
                rel.addProperty("remark", r.str("remark", ""));
                rel.addProperty("updated_at", State.now());
            }
            return null;
        });
        ApiServer.route("users/search.json", Social::search);
        ApiServer.route("users/get_users_info.json", Social::usersInfo);
        ApiServer.route("healths/user_relation_cancel.json", Social::cancelRelation);
        ApiServer.route("healths/user_relation_request.json", Social::request);
        ApiServer.route("healths/user_request_check.json", Social::requestCheck);
        ApiServer.route("healths/purview_list.json", Social::purviewList);
        ApiServer.route("healths/purview_change.json", r -> {
            JsonObject rel = relation(r.userId(), r.lng("follow_user_id", 0));
            if (rel == null) {
                throw ApiError.notFound("好友不存在");
            }
            setPermissions(rel, r);
            return null;
        });
        ApiServer.route("healths/purview_view.json", r -> {
            JsonObject rel = r.has("follow_user_id") ? relation(r.userId(), r.lng("follow_user_id", 0)) : null;
            return permissionsOut(rel);
        });
        ApiServer.route("healths/change_relation.json", r -> {
            long other = r.lng("follow_user_id", 0);
            JsonObject mine = relation(r.userId(), other);
            JsonObject theirs = relation(other, r.userId());
            if (mine == null || theirs == null) {
                throw ApiError.notFound("好友不存在");
            }
            for (JsonObject rel : new JsonObject[]{mine, theirs}) {
                rel.addProperty("group_flag", r.integer("group_flag", 1));
                rel.addProperty("updated_at", State.now());
            }
            return null;
        });
        ApiServer.route("classes/user_remark.json", r -> {
            JsonObject remark = new JsonObject();
            remark.addProperty("owner_id", r.userId());
            remark.addProperty("user_id", r.lng("user_id", 0));
            remark.addProperty("class_id", r.lng("class_id", 0));
            remark.addProperty("remark", r.str("remark", ""));
            State.insert("class_remarks", remark, null);
            return null;
        });
    }

    // ---- relations and visibility ----

    /** The relation row that owner keeps about other (null when they are not friends). */
    static JsonObject relation(long owner, long other) {
        return State.first(RELATIONS, rel -> State.lng(rel, "user_id") == owner && State.lng(rel, "follow_user_id") == other);
    }

    /**
     * A user whose data the caller may read: the caller, a family member, or a friend who shares
     * measurements with the caller (my_measuring). Answers the id (0 means the caller).
     */
    static long visibleUser(Req r, long id) {
        long me = r.userId();
        if (id == 0 || id == me) {
            return me;
        }
        JsonObject u = State.row(Accounts.USERS, id);
        if (u != null && State.lng(u, "master_id") == me) {
            return id;
        }
        JsonObject theirs = relation(id, me);
        if (u != null && theirs != null && State.lng(theirs, "my_measuring") == 1) {
            return id;
        }
        throw ApiError.notFound("无权查看该用户");
    }

    static JsonObject target(long userId, String code) {
        JsonObject u = userId != 0 ? State.row(Accounts.USERS, userId)
                : code == null ? null : State.first(Accounts.USERS, State.eq("code", code));
        if (u == null) {
            throw ApiError.notFound("用户不存在");
        }
        return u;
    }

    private static void setPermissions(JsonObject rel, Req r) {
        for (String p : PERMISSIONS) {
            if (r.has(p)) {
                rel.addProperty(p, r.integer(p, 0));
            }
        }
        rel.addProperty("updated_at", State.now());
    }

    /** A relation's grants in the app's UserPermission names. */
    static JsonObject permissionsOut(JsonObject rel) {
        JsonObject p = new JsonObject();
        p.addProperty("measure_flag", rel == null ? 0 : State.lng(rel, "measure_flag"));
        p.addProperty("my_info", rel == null ? 0 : State.lng(rel, "my_info"));
        p.addProperty("my_measuring", rel == null ? 0 : State.lng(rel, "my_measuring"));
        p.addProperty("topic_measuring", rel == null ? 0 : State.lng(rel, "my_attention"));
        p.addProperty("measurement_show_flag", rel == null ? 0 : State.lng(rel, "my_topic"));
        return p;
    }

    static JsonObject newRelation(long owner, long other, int groupFlag, long groupId, JsonObject perms) {
        JsonObject rel = relation(owner, other);
        if (rel == null) {
            rel = new JsonObject();
            rel.addProperty("user_id", owner);
            rel.addProperty("follow_user_id", other);
            rel.addProperty("remark", "");
            State.insert(RELATIONS, rel, null);
        }
        rel.addProperty("group_flag", groupFlag);
        rel.addProperty("user_group_id", groupId != 0 ? groupId : State.lng(defaultGroup(owner), "id"));
        for (String p : PERMISSIONS) {
            rel.addProperty(p, State.lng(perms, p));
        }
        rel.addProperty("updated_at", State.now());
        return rel;
    }

    private static void removeRelation(long owner, long other) {
        JsonObject rel = relation(owner, other);
        if (rel != null) {
            State.table(RELATIONS).remove(State.lng(rel, "id"));
            JsonObject gone = new JsonObject();
            gone.addProperty("owner_id", owner);
            gone.addProperty("relation_id", State.lng(rel, "id"));
            gone.addProperty("user_id", other);
            gone.addProperty("deleted_at", State.now());
            State.insert("deleted_relations", gone, null);
        }
    }

    // ---- groups ----

    static JsonObject defaultGroup(long owner) {
        JsonObject g = State.first(GROUPS, x -> State.lng(x, "user_id") == owner && State.lng(x, "default_flag") == 1);
        if (g == null) {
            g = new JsonObject();
            g.addProperty("user_id", owner);
            g.addProperty("name", "我的好友");
            g.addProperty("group_order", 0);
            g.addProperty("default_flag", 1);
            g.addProperty("updated_at", State.now());
            State.insert(GROUPS, g, null);
        }
        return g;
    }

    private static JsonObject ownGroup(Req r, long id) {
        JsonObject g = State.row(GROUPS, id);
        if (g == null || State.lng(g, "user_id") != r.userId()) {
            throw ApiError.notFound("分组不存在");
        }
        return g;
    }

    private static void touchGroup(JsonObject g) {
        g.addProperty("updated_at", State.now());
    }

    private static JsonObject groupOut(JsonObject g) {
        JsonObject o = State.pick(g, "id", "name", "group_order", "default_flag");
        long id = State.lng(g, "id");
        long owner = State.lng(g, "user_id");
        o.addProperty("num", State.rows(RELATIONS, State.eq("user_group_id", id)).size()
                + State.rows(Accounts.USERS, u -> State.lng(u, "master_id") == owner && localGroup(u) == id).size());
        return o;
    }

    /** The group a local family member is filed in: the one it was added to, else its master's default group. */
    private static long localGroup(JsonObject u) {
        long group = State.lng(u, "user_group_id");
        return group != 0 ? group : State.lng(defaultGroup(State.lng(u, "master_id")), "id");
    }

    private static JsonElement addGroup(Req r) {
        long me = r.userId();
        defaultGroup(me);
        String name = r.need("name");
        if (State.first(GROUPS, g -> State.lng(g, "user_id") == me && name.equals(State.str(g, "name"))) != null) {
            throw ApiError.params("分组名已存在");
        }
        JsonObject g = new JsonObject();
        g.addProperty("user_id", me);
        g.addProperty("name", name);
        g.addProperty("group_order", r.integer("group_order", 0));
        g.addProperty("default_flag", 0);
        g.addProperty("updated_at", State.now());
        State.insert(GROUPS, g, null);
        return groupOut(g);
    }

    /** The group's friends move to the default group. */
    private static JsonElement deleteGroup(Req r) {
        JsonObject g = ownGroup(r, r.lng("id", 0));
        if (State.lng(g, "default_flag") == 1) {
            throw ApiError.params("默认分组不能删除");
        }
        long fallback = State.lng(defaultGroup(r.userId()), "id");
        for (JsonObject rel : State.rows(RELATIONS, State.eq("user_group_id", State.lng(g, "id")))) {
            rel.addProperty("user_group_id", fallback);
            rel.addProperty("updated_at", State.now());
        }
        State.table(GROUPS).remove(State.lng(g, "id"));
        JsonObject gone = new JsonObject();
        gone.addProperty("owner_id", r.userId());
        gone.addProperty("group_id", State.lng(g, "id"));
        gone.addProperty("deleted_at", State.now());
        State.insert("deleted_groups", gone, null);
        return null;
    }

    // ---- lists ----

    /** A user as the lists show it (UserJsonEntity / GroupUserModel keys), seen by the relation owner. */
    static JsonObject listUser(JsonObject u, JsonObject rel, int groupFlag) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", State.lng(u, "id"));
        for (String k : new String[]{"account_name", "phone", "avatar", "birthday", "sign", "username_im", "weight_goal_date", "email"}) {
            o.addProperty(k, State.str(u, k) == null ? "" : State.str(u, k));
        }
        for (String k : new String[]{"current_goal_weight", "weight_goal"}) {
            o.addProperty(k, State.dbl(u, k));
        }
        // whole numbers: the list models read these as Int
        for (String k : new String[]{"height", "waistline", "hip", "gender", "category_type"}) {
            o.addProperty(k, Math.round(State.dbl(u, k)));
        }
        String remark = rel != null ? State.str(rel, "remark") : State.str(u, "remark");
        o.addProperty("remark", remark == null ? "" : remark);
        JsonObject last = Measurements.last(State.lng(u, "id"));
        o.addProperty("score", last == null ? 0 : State.dbl(last, "score"));
        o.addProperty("group_flag", groupFlag);
        o.addProperty("user_count", State.rows(RELATIONS, State.eq("user_id", State.lng(u, "id"))).size());
        o.addProperty("topic_count", State.rows("topics", State.eq("user_id", State.lng(u, "id"))).size());
        o.addProperty("club_count", State.rows("club_members", State.eq("user_id", State.lng(u, "id"))).size());
        o.addProperty("class_count", 0);
        o.addProperty("weight_unit", 1);
        return o;
    }

    static JsonArray group(String title, List<JsonObject> users) {
        JsonArray a = new JsonArray();
        JsonObject header = new JsonObject();
        header.addProperty("group_name", title);
        header.addProperty("num", users.size());
        a.add(header);
        for (JsonObject u : users) {
            a.add(u);
        }
        return a;
    }

    /** group_names: [family], [friends], [family by relation], [circles]; each starts with a header. */
    private static JsonElement userList(Req r) {
        long me = r.userId();
        List<JsonObject> family = new java.util.ArrayList<>();
        for (JsonObject u : State.rows(Accounts.USERS, State.eq("master_id", me))) {
            family.add(listUser(u, null, 0));
        }
        List<JsonObject> friends = new java.util.ArrayList<>();
        List<JsonObject> relatives = new java.util.ArrayList<>();
        for (JsonObject rel : State.rows(RELATIONS, State.eq("user_id", me))) {
            JsonObject u = State.row(Accounts.USERS, State.lng(rel, "follow_user_id"));
            if (u != null) {
                int flag = (int) State.lng(rel, "group_flag");
                (flag == 0 ? family : friends).add(listUser(u, rel, flag == 0 ? 0 : 1));
                if (flag == 0) {
                    relatives.add(listUser(u, rel, 0));
                }
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(group("家人", family));
        groups.add(group("好友", friends));
        groups.add(group("亲友", relatives));
        groups.add(group("圈子", Circles.myCircles(me)));
        return State.named("group_names", groups);
    }

    /**
     * Groups, friends (whose relation on either side changed) and local family members changed since
     * last_updated_at (all without it; a profile edit or a new or deleted weighing changes one), with what was deleted since.
     */
    private static JsonElement contacts(Req r) {
        long me = r.userId();
        defaultGroup(me);
        String since = r.str("last_updated_at");
        boolean all = since == null || since.isEmpty();
        JsonArray groups = new JsonArray();
        for (JsonObject g : State.rows(GROUPS, State.eq("user_id", me))) {
            if (all || State.str(g, "updated_at").compareTo(since) >= 0) {
                groups.add(groupOut(g));
            }
        }
        JsonArray users = new JsonArray();
        for (JsonObject rel : State.rows(RELATIONS, State.eq("user_id", me))) {
            JsonObject u = State.row(Accounts.USERS, State.lng(rel, "follow_user_id"));
            JsonObject theirs = relation(State.lng(rel, "follow_user_id"), me);
            if (u != null && (all || State.str(rel, "updated_at").compareTo(since) >= 0
                    || theirs != null && State.str(theirs, "updated_at").compareTo(since) >= 0 || changedSince(u, since))) {
                users.add(contact(me, u, rel, State.lng(rel, "user_group_id")));
            }
        }
        // the caller's local family members (their master is the caller; no relation row), group_flag 0
        for (JsonObject u : State.rows(Accounts.USERS, State.eq("master_id", me))) {
            if (all || changedSince(u, since)) { // a new member: her profile was written then
                users.add(contact(me, u, null, localGroup(u)));
            }
        }
        JsonArray deletedGroups = new JsonArray();
        JsonArray deletedUsers = new JsonArray();
        if (!all) {
            for (JsonObject d : State.rows("deleted_groups", State.eq("owner_id", me))) {
                if (State.str(d, "deleted_at").compareTo(since) >= 0) {
                    deletedGroups.add(State.lng(d, "group_id"));
                }
            }
            for (JsonObject d : State.rows("deleted_relations", State.eq("owner_id", me))) {
                if (State.str(d, "deleted_at").compareTo(since) >= 0) {
                    deletedUsers.add(State.lng(d, "user_id"));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("group_name_ary", groups);
        data.add("group_user_ary", users);
        data.add("delete_group_name_ary", deletedGroups);
        data.add("delete_group_user_ary", deletedUsers);
        data.addProperty("last_updated_at", State.now());
        return data;
    }

    /** Whether u's entry may differ from the one sent then: her profile edited, or a weighing of hers (her score) stored or deleted since. */
    private static boolean changedSince(JsonObject u, String since) {
        long id = State.lng(u, "id");
        return State.str(u, "updated_at").compareTo(since) >= 0
                || !Measurements.rowsOf(id, m -> State.str(m, "updated_at").compareTo(since) >= 0).isEmpty()
                || State.first("deleted_measurements", d -> State.lng(d, "user_id") == id && State.str(d, "deleted_at").compareTo(since) >= 0) != null;
    }

    /** A group_user_ary entry (GroupUserModel keys): u in group groupId, as rel (null: a local member) files it. */
    private static JsonObject contact(long me, JsonObject u, JsonObject rel, long groupId) {
        JsonObject o = listUser(u, rel, rel == null ? 0 : (int) State.lng(rel, "group_flag"));
        o.addProperty("user_group_id", groupId);
        JsonObject theirs = relation(State.lng(u, "id"), me);
        o.addProperty("measuring_flag", theirs == null ? 0 : State.lng(theirs, "my_measuring"));
        o.addProperty("measure_flag", theirs == null ? 0 : State.lng(theirs, "measure_flag"));
        o.addProperty("info_flag", theirs == null ? 0 : State.lng(theirs, "my_info"));
        o.addProperty("notice_flag", theirs == null ? 0 : State.lng(theirs, "my_notice"));
        o.addProperty("attention_flag", theirs == null ? 0 : State.lng(theirs, "my_attention"));
        o.addProperty("topic_flag", theirs == null ? 0 : State.lng(theirs, "my_topic"));
        o.add("follow_user", permissionsOut(theirs)); // the app files it as the top-level flags (the row's measure mark)
        return o;
    }

    /** UserDetailResult of u as the viewer sees it. */
    static JsonObject detail(JsonObject viewer, JsonObject u) {
        long viewerId = State.lng(viewer, "id");
        long id = State.lng(u, "id");
        JsonObject mine = relation(viewerId, id);
        JsonObject theirs = relation(id, viewerId);
        JsonObject o = listUser(u, mine, mine == null ? 1 : (int) State.lng(mine, "group_flag"));
        o.addProperty("code", State.str(u, "code"));
        o.addProperty("role_type", State.lng(u, "role_type"));
        o.addProperty("grade_level", 1);
        o.addProperty("club_name", "");
        o.addProperty("user_group_id", mine == null ? 0 : State.lng(mine, "user_group_id"));
        boolean family = State.lng(u, "master_id") == viewerId;
        o.addProperty("relation_flag", id == viewerId ? 3 : family ? 2 : mine != null ? 1 : 0);
        // my_*: what the viewer opens to u (its settings screen); follow_user: what u opens to the viewer (u's profile)
        o.addProperty("my_info", mine == null ? 0 : State.lng(mine, "my_info"));
        o.addProperty("measure_flag", mine == null ? 0 : State.lng(mine, "measure_flag"));
        o.addProperty("my_measuring", mine == null ? 0 : State.lng(mine, "my_measuring"));
        o.addProperty("my_topic", mine == null ? 0 : State.lng(mine, "my_topic"));
        o.addProperty("my_attention", mine == null ? 0 : State.lng(mine, "my_attention"));
        o.add("follow_user", permissionsOut(theirs));
        o.add("topics_ary", Circles.topicsOf(viewer, id));
        JsonObject info = State.pick(o, "user_id", "account_name", "avatar", "gender", "sign", "phone", "email",
                "grade_level", "role_type", "height", "birthday");
        info.addProperty("username", State.str(o, "phone"));
        o.add("user_info", info);
        return o;
    }

    private static JsonElement userDetail(Req r) {
        return detail(r.user(), target(r.lng("user_id", 0), r.str("code")));
    }

    private static JsonElement bindAccount(Req r) {
        JsonObject u = r.user();
        for (String k : new String[]{"wx_openid", "wb_openid", "qq_openid"}) {
            if (r.has(k)) {
                JsonObject other = State.first(Accounts.USERS, State.eq(k, r.str(k)));
                if (other != null && other != u) {
                    throw ApiError.params("该账号已绑定其他用户");
                }
                u.addProperty(k, r.str(k));
            }
        }
        if (r.has("phone")) {
            String phone = r.str("phone");
            JsonObject other = Accounts.byPhone(phone);
            if (other != null && other != u) {
                throw ApiError.params("该手机号已注册");
            }
            Accounts.checkPhoneCode(phone, r.str("code"));
            u.addProperty("phone", phone);
        }
        return null;
    }

    private static JsonElement search(Req r) {
        long me = r.userId();
        String content = r.need("content");
        // last_updated_at: the created_at of the last user of the page before (the app's paging cursor)
        String after = r.str("last_updated_at", "");
        JsonArray a = new JsonArray();
        for (JsonObject u : State.rows(Accounts.USERS, u -> State.lng(u, "master_id") == 0 && State.lng(u, "id") != me
                && State.str(u, "created_at").compareTo(after) > 0)) {
            String name = State.str(u, "account_name");
            if (content.equals(State.str(u, "code")) || content.equals(State.str(u, "phone"))
                    || name != null && name.contains(content)) {
                JsonObject o = listUser(u, null, 1);
                o.addProperty("code", State.str(u, "code"));
                o.addProperty("contact_flag", relation(me, State.lng(u, "id")) == null ? 0 : 1);
                o.addProperty("created_at", State.str(u, "created_at"));
                a.add(o);
            }
        }
        return State.named("users_ary", a);
    }

    private static JsonElement usersInfo(Req r) {
        long me = r.userId();
        JsonArray a = new JsonArray();
        for (String im : r.all("username_im")) {
            for (String one : im.split(",")) {
                JsonObject u = State.first(Accounts.USERS, x -> one.equalsIgnoreCase(State.str(x, "username_im")));
                if (u != null) {
                    JsonObject rel = relation(me, State.lng(u, "id"));
                    JsonObject o = State.pick(listUser(u, rel, 1), "user_id", "avatar", "account_name", "gender", "remark");
                    o.addProperty("role_type", State.lng(u, "role_type"));
                    o.addProperty("class_remark", "");
                    o.addProperty("username_im", State.str(u, "username_im"));
                    a.add(o);
                }
            }
        }
        return State.named("users_info", a);
    }

    /** Removes a family member, or ends a friendship on both sides. */
    private static JsonElement cancelRelation(Req r) {
        long me = r.userId();
        long other = r.lng("follow_user_id", 0);
        JsonObject u = State.row(Accounts.USERS, other);
        if (u != null && State.lng(u, "master_id") == me) {
            State.table(Accounts.USERS).remove(other);
            return null;
        }
        if (relation(me, other) == null) {
            throw ApiError.notFound("好友不存在");
        }
        removeRelation(me, other);
        removeRelation(other, me);
        return null;
    }

    /** A friend request to the user with this code (or account name); the other side gets a notice. */
    private static JsonElement request(Req r) {
        JsonObject me = r.user();
        JsonObject u = r.has("code") ? State.first(Accounts.USERS, State.eq("code", r.str("code")))
                : State.first(Accounts.USERS, State.eq("account_name", r.need("request_account_name")));
        if (u == null || State.lng(u, "master_id") != 0) {
            throw ApiError.notFound("用户不存在");
        }
        if (u == me) {
            throw ApiError.params("不能添加自己");
        }
        if (relation(State.lng(me, "id"), State.lng(u, "id")) != null && r.integer("group_flag", 2) != 1) {
            throw ApiError.params("已经是好友了");
        }
        JsonObject req = new JsonObject();
        req.addProperty("from_id", State.lng(me, "id"));
        req.addProperty("to_id", State.lng(u, "id"));
        req.addProperty("group_flag", r.integer("group_flag", 2));
        req.addProperty("role_type", r.integer("role_type", 0));
        req.addProperty("user_group_id", r.lng("user_group_id", 0));
        for (String p : PERMISSIONS) {
            req.addProperty(p, r.integer(p, 0));
        }
        req.addProperty("status", 0);
        State.insert(REQUESTS, req, null);
        JsonObject notice = Messages.add(State.lng(u, "id"), me, 1, "users", "detail", Long.parseLong(State.str(me, "code")),
                "请求添加您为好友", true);
        notice.addProperty("request_id", State.lng(req, "id"));
        return null;
    }

    /**
     * Accepts (request_flag 1) or refuses a request; id is the request notice (or the request).
     * Accepting makes both relation rows; a family request (group_flag 1) or operate_type
     * "upgrade_family_request" makes them family.
     */
    private static JsonElement requestCheck(Req r) {
        long me = r.userId();
        long id = r.lng("id", 0);
        JsonObject notice = State.row(Messages.TABLE, id);
        JsonObject req = notice != null && notice.has("request_id") ? State.row(REQUESTS, State.lng(notice, "request_id"))
                : State.row(REQUESTS, id);
        if (req == null || State.lng(req, "to_id") != me) {
            throw ApiError.notFound("请求不存在");
        }
        if (State.lng(req, "status") != 0) {
            throw ApiError.params("请求已处理");
        }
        boolean accept = r.integer("request_flag", 0) == 1;
        req.addProperty("status", accept ? 1 : 2);
        if (notice != null) {
            notice.addProperty("finish_operate_flag", 1);
            notice.addProperty("view_flag", 1);
        }
        long from = State.lng(req, "from_id");
        JsonObject meRow = r.user();
        if (accept) {
            int groupFlag = "upgrade_family_request".equals(r.str("operate_type")) || State.lng(req, "group_flag") == 1 ? 0 : 1;
            newRelation(from, me, groupFlag, State.lng(req, "user_group_id"), req);
            JsonObject perms = new JsonObject();
            for (String p : PERMISSIONS) {
                perms.addProperty(p, r.integer(p, 0));
            }
            JsonObject mine = newRelation(me, from, groupFlag, r.lng("user_group_id", 0), perms);
            mine.addProperty("remark", r.str("remark", ""));
        }
        Messages.add(from, meRow, 2, "users", "detail", Long.parseLong(State.str(meRow, "code")),
                (accept ? "同意了您的好友请求" : "拒绝了您的好友请求"), false);
        return null;
    }

    /** The permission items a request can set. */
    private static JsonElement purviewList(Req r) {
        String[][] items = {{"允许查看我的资料", "my_info"}, {"允许帮我测量", "measure_flag"},
                {"允许查看我的测量数据", "my_measuring"}, {"测量后自动发布动态", "my_attention"},
                {"在动态中显示测量数据", "my_topic"}};
        JsonArray a = new JsonArray();
        for (int i = 0; i < items.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", items[i][0]);
            o.addProperty("value", items[i][1]);
            a.add(o);
        }
        return State.named("purview_list", a);
    }
}
