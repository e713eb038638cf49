// Stand-in for the live SDK (com.zalrerex.sdk): the live service's side of a room, kept in memory,
// one per token. Clients (HtSdk) join and leave it, chat in it and vote in it; the public methods
// play the teacher's side: start and end the class, change mode, hand out the pen, votes, notices,
// awards, media, and remove a member.
package com.zalrerex.sdk;

import android.graphics.Rect;
import android.os.SystemClock;

import com.zalrerex.sdk.module.AwardEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveRoom {
    public static final int TEACHER_XID = 1;
    private static final Map<String, LiveRoom> ROOMS = new HashMap<>();

    private final List<Member> members = new ArrayList<>();
    private final Map<String, VoteEntity> votes = new LinkedHashMap<>();
    private final Map<String, int[]> counts = new HashMap<>();
    private String title = "";
    private boolean living;
    private long startTime;
    private int mode = VideoModeType.RTC_MODE;
    private Rect mediaRect;
    private int nextXid = 100;

    private static class Member {
        final int xid;
        final String nickname;
        final HtSdk client;
        boolean audio = true;
        boolean video = true;

        Member(int xid, String nickname, HtSdk client) {
            this.xid = xid;
            this.nickname = nickname;
            this.client = client;
        }
    }

    private LiveRoom() {
        members.add(new Member(TEACHER_XID, "老师", null));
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
        for (HtSdk client : clients()) client.post(() -> client.liveListener.onLiveStop());
    }

    public void changeMode(int newMode) {
        int oldMode = mode;
        mode = newMode;
        for (HtSdk client : clients()) client.modeChanged(oldMode, newMode);
    }

    public void grantPen(int xid, boolean granted) {
        HtSdk client = find(xid).client;
        client.post(() -> client.liveListener.onPenPermission(granted));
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

    public void notice(String content) {
        for (HtSdk client : clients()) client.post(() -> client.liveListener.onNotice(content));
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
        return usersFor(null);
    }

    // ---- the clients' side ----

    synchronized void join(HtSdk client) {
        int xid = nextXid++;
        Member member = new Member(xid, "学员" + xid, client);
        members.add(member);
        client.joined(member.xid, living, mode, mediaRect, new ArrayList<>(votes.values()));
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

    boolean isLiving() {
        return living;
    }

    String getTitle() {
        return title;
    }

    long liveSeconds() {
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    private void membersChanged() {
        for (HtSdk client : clients()) {
            List<RtcUserEntity> users = usersFor(client);
            client.post(() -> client.liveListener.onMembers(users));
        }
    }

    private List<RtcUserEntity> usersFor(HtSdk client) {
        List<RtcUserEntity> users = new ArrayList<>();
        for (Member member : members) users.add(user(member, client));
        return users;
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
