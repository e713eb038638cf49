// Stand-in for the live SDK (com.zalrerex.sdk): the live service's side of a room, kept in memory,
// one per token. Clients (HtSdk) join and leave it, chat, vote, apply for the platform, ask questions,
// sign in and rate the class in it; the public methods play the teacher's side: start and end the class,
// change mode, hand out the pen, open the platform and put members on it or take them down, invite,
// votes, sign-ins, questions' answers, notices, broadcasts, rolling announcements, evaluations, awards,
// media, and remove a member.
package com.zalrerex.sdk;

import android.graphics.Rect;
import android.os.SystemClock;

import com.zalrerex.sdk.module.AwardEntity;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveRoom {
    public static final int TEACHER_XID = 1;
    private static final Map<String, LiveRoom> ROOMS = new HashMap<>();

    private final List<Member> members = new ArrayList<>();
    private final Map<String, VoteEntity> votes = new LinkedHashMap<>();
    private final Map<String, int[]> counts = new HashMap<>();
    private final List<QuestionEntity> asked = new ArrayList<>();
    private String title = "";
    private boolean living;
    private long startTime;
    /** The mode the teacher last chose; -1 until then, each client starting in its kind's own. */
    private int mode = -1;
    private Rect mediaRect;
    private int nextXid = 100;
    private boolean autoUp = true;
    private boolean rtcOpen;
    private String signId;
    private int signs;
    private int questions;
    private Map<String, Integer> scoreItems;

    private static class Member {
        final int xid;
        final String nickname;
        final HtSdk client;
        boolean audio = true;
        boolean video = true;
        boolean up;
        boolean applying;
        boolean invited;
        String signedIn;
        Map<String, Integer> scores;

        Member(int xid, String nickname, HtSdk client) {
            this.xid = xid;
            this.nickname = nickname;
            this.client = client;
        }
    }

    private LiveRoom() {
        members.add(new Member(TEACHER_XID, "老师", null));
        members.get(0).up = true;
    }

    public static synchronized LiveRoom of(String token) {
        LiveRoom room = ROOMS.get(token);
        if (room == null) ROOMS.put(token, room = new LiveRoom());
        return room;
    }

    // ---- the teacher's side ----

    public void start(String title) {
        this.title = title;
        living = true;
        startTime = SystemClock.elapsedRealtime();
        for (HtSdk client : clients()) client.liveStarted();
    }

    public void end() {
        living = false;
        scoreItems = null;
        for (HtSdk client : clients()) client.post(() -> client.liveListener.onLiveStop());
    }

    public void changeMode(int newMode) {
        mode = newMode;
        for (HtSdk client : clients()) client.modeChanged(newMode);
    }

    public void grantPen(int xid, boolean granted) {
        HtSdk client = find(xid).client;
        client.post(() -> client.liveListener.onPenPermission(granted));
    }

    /** Whether students go on the platform as they join (the default, as in a one-to-one class). */
    public void setAutoUp(boolean autoUp) {
        this.autoUp = autoUp;
    }

    /** Opens the platform: students may apply to go on it. */
    public void startRtc() {
        rtcOpen = true;
        for (HtSdk client : clients()) client.deliver(client.rtcListener, l -> l.onRtcStart());
    }

    /** Closes the platform: every student on it goes down, every application lapses. */
    public void stopRtc() {
        rtcOpen = false;
        for (Member member : members) {
            if (member.xid != TEACHER_XID) member.up = member.applying = member.invited = false;
        }
        for (HtSdk client : clients()) client.deliver(client.rtcListener, l -> l.onRtcStop());
        membersChanged();
    }

    /** Accepts a student's application: they go on the platform. */
    public void acceptApply(int xid) {
        Member member = find(xid);
        if (!member.applying) throw new IllegalStateException(xid + " has not applied");
        member.applying = false;
        member.up = true;
        membersChanged();
    }

    public void invite(int xid) {
        Member member = find(xid);
        member.invited = true;
        member.client.deliver(member.client.rtcListener, l -> l.onInvite());
    }

    /** Takes a member down from the platform; everyone is told. */
    public void kickFromPlatform(int xid) {
        Member member = find(xid);
        member.up = false;
        for (HtSdk client : clients()) {
            RtcUserEntity user = user(member, client);
            client.deliver(client.rtcListener, l -> l.onRtcKicked(user));
        }
        membersChanged();
    }

    public boolean isUp(int xid) {
        return find(xid).up;
    }

    public boolean isApplying(int xid) {
        return find(xid).applying;
    }

    public VoteEntity startVote(String voteTitle, String... options) {
        VoteEntity vote = new VoteEntity("vote" + (counts.size() + 1), voteTitle, Arrays.asList(options));
        votes.put(vote.getVoteId(), vote);
        counts.put(vote.getVoteId(), new int[options.length]);
        for (HtSdk client : clients()) client.post(() -> client.voteListener.voteStart(vote));
        return vote;
    }

    public void stopVote(String voteId) {
        votes.remove(voteId);
        VotePubEntity result = new VotePubEntity(voteId, counts.get(voteId).clone());
        for (HtSdk client : clients()) client.post(() -> client.voteListener.voteStop(result));
    }

    public void deleteVote(String voteId) {
        votes.remove(voteId);
        for (HtSdk client : clients()) client.post(() -> client.voteListener.voteDel(new VoteDelEntity(voteId)));
    }

    /** The votes cast for each option so far. */
    public int[] voteCounts(String voteId) {
        return counts.get(voteId).clone();
    }

    /** Starts a sign-in; it stays open until endSign. */
    public void startSign() {
        String id = signId = "sign" + ++signs;
        for (HtSdk client : clients()) client.deliver(client.interactListener, l -> l.onSignStart(id));
    }

    public void endSign() {
        signId = null;
        for (HtSdk client : clients()) client.deliver(client.interactListener, l -> l.onSignEnd());
    }

    /** Whether the member signed in to the last sign-in. */
    public boolean hasSigned(int xid) {
        return ("sign" + signs).equals(find(xid).signedIn);
    }

    /** The questions asked so far. */
    public List<QuestionEntity> questions() {
        return new ArrayList<>(asked);
    }

    public void answerQuestion(String questionId, String content) {
        sendQuestion(new QuestionEntity("a" + ++questions, questionId, find(TEACHER_XID).nickname, content));
    }

    public void deleteQuestion(String questionId) {
        for (Iterator<QuestionEntity> it = asked.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(questionId)) it.remove();
        }
        for (HtSdk client : clients()) client.deliver(client.interactListener, l -> l.deleteQuestion(questionId));
    }

    /** Asks the students to rate the class: each item out of five. It stays open until the class ends. */
    public void evaluate(String... items) {
        scoreItems = new LinkedHashMap<>();
        for (String item : items) scoreItems.put(item, 5);
        for (HtSdk client : clients()) {
            Map<String, Integer> copy = new LinkedHashMap<>(scoreItems);
            client.deliver(client.interactListener, l -> l.onScore(copy));
        }
    }

    /** What the member gave each item, or null. */
    public Map<String, Integer> scoresOf(int xid) {
        return find(xid).scores;
    }

    public void notice(String content) {
        for (HtSdk client : clients()) client.notice(new NoticeEntity(content));
    }

    public void broadcast(String content) {
        for (HtSdk client : clients()) {
            client.deliver(client.broadcastListener, l -> l.receiveBroadcast(new BroadcastEntity(content)));
        }
    }

    /** Rolls an announcement across the whiteboard; the link, if any, opens on a tap. */
    public void roll(String content, String link) {
        for (HtSdk client : clients()) {
            client.deliver(client.rollListener, l -> l.receiveRollAnnounce(new RollEntity(content, link)));
        }
    }

    public void award(int xid) {
        AwardEntity award = new AwardEntity(find(xid).nickname);
        for (HtSdk client : clients()) client.post(() -> client.liveListener.receiveAward(award));
    }

    /** Plays a media file over the given part of the whiteboard; null stops it. */
    public void playMedia(Rect rect) {
        mediaRect = rect;
        for (HtSdk client : clients()) client.mediaChanged(rect);
    }

    /** Removes a member from the room. */
    public void kick(int xid) {
        HtSdk client = find(xid).client;
        client.post(() -> client.liveListener.onKicked());
        leave(client);
    }

    /** The member's account joined elsewhere, so this client is put out. */
    public void forceOut(int xid) {
        HtSdk client = find(xid).client;
        client.post(() -> client.liveListener.onForceout());
        leave(client);
    }

    public void networkFail() {
        for (HtSdk client : clients()) client.post(() -> client.liveListener.onSocketFail());
    }

    /** Everyone in the room as the teacher sees them. */
    public List<RtcUserEntity> members() {
        List<RtcUserEntity> users = new ArrayList<>();
        for (Member member : members) users.add(user(member, null));
        return users;
    }

    // ---- the clients' side ----

    synchronized void join(HtSdk client) {
        int xid = nextXid++;
        Member member = new Member(xid, "学员" + xid, client);
        member.up = autoUp;
        members.add(member);
        client.joined(member.xid, living, mode, mediaRect, new ArrayList<>(votes.values()));
        if (rtcOpen) client.deliver(client.rtcListener, l -> l.onRtcStart());
        membersChanged();
    }

    synchronized void leave(HtSdk client) {
        for (Member member : members) {
            if (member.client == client) {
                members.remove(member);
                membersChanged();
                return;
            }
        }
    }

    void chat(HtSdk from, String content) {
        String nickname = find(from.xid).nickname;
        for (HtSdk client : clients()) {
            ChatEntity chat = new ChatEntity(nickname, content, client == from);
            client.post(() -> client.chatListener.receiveChat(chat));
        }
    }

    boolean vote(String voteId, int option) {
        if (!votes.containsKey(voteId)) return false;
        counts.get(voteId)[option]++;
        return true;
    }

    void media(HtSdk from, boolean audio, boolean video) {
        Member member = find(from.xid);
        member.audio = audio;
        member.video = video;
        for (HtSdk client : clients()) {
            RtcUserEntity user = user(member, client);
            client.post(() -> client.liveListener.onMemberMedia(user));
        }
    }

    /** 2 on the platform, 1 applying, 0 neither. */
    int applyStatus(HtSdk client) {
        Member member = find(client.xid);
        return member.up ? 2 : member.applying ? 1 : 0;
    }

    boolean isAutoUp() {
        return autoUp;
    }

    // Each request below answers null when it went through, else the service's refusal.

    String apply(HtSdk client) {
        Member member = find(client.xid);
        if (!rtcOpen) return "老师还未开启连麦";
        if (member.up || member.applying) return "你已申请上台";
        member.applying = true;
        return null;
    }

    String cancelApply(HtSdk client) {
        Member member = find(client.xid);
        if (!member.applying) return "没有待处理的申请";
        member.applying = false;
        return null;
    }

    RtcUserEntity stepDown(HtSdk client) {
        Member member = find(client.xid);
        if (!member.up) return null;
        member.up = false;
        membersChanged();
        return user(member, client);
    }

    String respondInvite(HtSdk client, boolean accept) {
        Member member = find(client.xid);
        if (!member.invited) return "邀请已失效";
        member.invited = false;
        if (accept) {
            member.applying = false;
            member.up = true;
            membersChanged();
        }
        return null;
    }

    String sign(HtSdk client, String id) {
        if (id == null || !id.equals(signId)) return "签到已结束";
        find(client.xid).signedIn = id;
        return null;
    }

    String question(HtSdk from, String content) {
        if (!living) return "老师还未开始上课";
        QuestionEntity question = new QuestionEntity("q" + ++questions, null, find(from.xid).nickname, content);
        asked.add(question);
        sendQuestion(question);
        return null;
    }

    String score(HtSdk client, Map<String, Integer> scores) {
        Member member = find(client.xid);
        if (scoreItems == null) return "评价已结束";
        if (member.scores != null) return "你已评价过了";
        member.scores = new LinkedHashMap<>(scores);
        return null;
    }

    ChatEntity flower(HtSdk from, int count) {
        return new ChatEntity(find(from.xid).nickname, "送给老师" + count + "朵鲜花", true);
    }

    boolean isLiving() {
        return living;
    }

    String getTitle() {
        return title;
    }

    long liveSeconds() {
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    private void sendQuestion(QuestionEntity question) {
        for (HtSdk client : clients()) client.deliver(client.interactListener, l -> l.receiveQuestion(question));
    }

    /** Tells each client who is on video: the teacher first, then the students on the platform. */
    private void membersChanged() {
        for (HtSdk client : clients()) {
            List<RtcUserEntity> users = new ArrayList<>();
            for (Member member : members) if (member.up) users.add(user(member, client));
            client.post(() -> client.liveListener.onMembers(users));
        }
    }

    private static RtcUserEntity user(Member member, HtSdk client) {
        return new RtcUserEntity(member.xid, member.nickname, member.audio, member.video,
                client != null && member.client == client);
    }

    private List<HtSdk> clients() {
        List<HtSdk> clients = new ArrayList<>();
        for (Member member : members) if (member.client != null) clients.add(member.client);
        return clients;
    }

    private Member find(int xid) {
        for (Member member : members) if (member.xid == xid) return member;
        throw new IllegalArgumentException("no member " + xid);
    }
}
