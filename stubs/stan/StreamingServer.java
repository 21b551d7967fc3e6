// Stand-in for the NATS Streaming server (STAN), which no package registry serves here: a small
// in-memory server that runs over a real nats-server and speaks the streaming protocol as the client
// io.nats:java-nats-streaming 2.2.3 expects (connect, publish, subscribe, acks, redelivery, durables,
// queue groups, unsubscribe/close, ping). Nothing is persisted; there are no channel limits.
package stan;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;
import io.nats.client.Message;
import io.nats.client.NUID;
import io.nats.client.Nats;
import io.nats.client.Options;
import io.nats.streaming.protobuf.Ack;
import io.nats.streaming.protobuf.CloseRequest;
import io.nats.streaming.protobuf.CloseResponse;
import io.nats.streaming.protobuf.ConnectRequest;
import io.nats.streaming.protobuf.ConnectResponse;
import io.nats.streaming.protobuf.MsgProto;
import io.nats.streaming.protobuf.Ping;
import io.nats.streaming.protobuf.PingResponse;
import io.nats.streaming.protobuf.PubAck;
import io.nats.streaming.protobuf.PubMsg;
import io.nats.streaming.protobuf.SubscriptionRequest;
import io.nats.streaming.protobuf.SubscriptionResponse;
import io.nats.streaming.protobuf.UnsubscribeRequest;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * All state is guarded by this object's monitor. Requests arrive on one NATS dispatcher thread;
 * one scheduler thread redelivers messages whose ack wait has run out.
 */
public class StreamingServer {
    private final String clusterId;
    private final String natsUrl;
    private final String id = NUID.nextGlobal();
    private final String pubPrefix = "_STAN.pub." + id;
    private final String subSubject = "_STAN.sub." + id;
    private final String unsubSubject = "_STAN.unsub." + id;
    private final String subCloseSubject = "_STAN.subclose." + id;
    private final String closeSubject = "_STAN.close." + id;
    private final String pingSubject = "_STAN.ping." + id;
    private final String ackPrefix = "_STAN.ack." + id;

    private final Map<String, Client> clients = new HashMap<>();
    private final Map<String, Channel> channels = new HashMap<>();
    private final Map<String, Sub> subsByAckInbox = new HashMap<>();
    private final Map<String, DurableState> durables = new HashMap<>();
    private Connection nc;
    private ScheduledExecutorService timer;
    private boolean closed;

    private static final class Client {
        final com.google.protobuf.ByteString connId;
        final List<Sub> subs = new ArrayList<>();

        Client(com.google.protobuf.ByteString connId) {
            this.connId = connId;
        }
    }

    private static final class Channel {
        final List<MsgProto> msgs = new ArrayList<>(); // message with sequence n is at index n-1
        final List<Group> groups = new ArrayList<>();  // every plain subscription and every queue group
        final Map<String, Group> queues = new HashMap<>();
    }

    /** Shares one delivery position among its members: a plain subscription is a group of one. */
    private static final class Group {
        final Channel ch;
        final List<Sub> members = new ArrayList<>();
        long lastSent;
        int next; // round-robin start for queue members

        Group(Channel ch, long lastSent) {
            this.ch = ch;
            this.lastSent = lastSent;
        }
    }

    private static final class Sub {
        String clientId, inbox, ackInbox, qGroup, durableKey;
        int maxInFlight;
        long ackWaitMs;
        Group group;
        final TreeSet<Long> pending = new TreeSet<>(); // sent, not yet acked
        boolean active = true;
    }

    private record DurableState(long lastSent, TreeSet<Long> unacked) {}

    private interface Handler {
        void handle(Message m) throws Exception;
    }

    public StreamingServer(String clusterId, String natsUrl) {
        this.clusterId = clusterId;
        this.natsUrl = natsUrl;
    }

    public void start() throws Exception {
        nc = Nats.connect(new Options.Builder().server(natsUrl).connectionName("stan-" + clusterId).build());
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stan-redelivery");
            t.setDaemon(true);
            return t;
        });
        Dispatcher d = nc.createDispatcher(m -> { });
        d.setPendingLimits(-1, -1);
        listen(d, "_STAN.discover." + clusterId, this::onConnect);
        listen(d, pubPrefix + ".>", this::onPublish);
        listen(d, subSubject, this::onSubscribe);
        listen(d, unsubSubject, m -> onUnsubscribe(m, false));
        listen(d, subCloseSubject, m -> onUnsubscribe(m, true));
        listen(d, closeSubject, this::onClose);
        listen(d, pingSubject, this::onPing);
        listen(d, ackPrefix + ".>", this::onAck);
        nc.flush(Duration.ofSeconds(5));
    }

    public void close() {
        synchronized (this) {
            if (closed) return;
            closed = true;
        }
        if (timer != null) timer.shutdownNow();
        try {
            if (nc != null) nc.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws Exception {
        String cluster = args.length > 0 ? args[0] : "test-cluster";
        String url = args.length > 1 ? args[1] : "nats://localhost:4222";
        StreamingServer server = new StreamingServer(cluster, url);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        System.out.println("STAN stand-in ready: cluster " + cluster + " on " + url);
        System.out.flush();
        new CountDownLatch(1).await();
    }

    private void listen(Dispatcher d, String subject, Handler h) {
        d.subscribe(subject, m -> {
            try {
                h.handle(m);
            } catch (Exception e) {
                System.err.println("stan stand-in: error on " + m.getSubject() + ": " + e);
            }
        });
    }

    private void reply(Message m, byte[] data) {
        if (m.getReplyTo() != null && !closed) nc.publish(m.getReplyTo(), data);
    }

    private static long nowNanos() {
        Instant now = Instant.now();
        return now.getEpochSecond() * 1_000_000_000L + now.getNano();
    }

    private synchronized void onConnect(Message m) throws Exception {
        ConnectRequest r = ConnectRequest.parseFrom(m.getData());
        ConnectResponse.Builder b = ConnectResponse.newBuilder();
        // A clientID that is already registered is always refused here, whereas the NATS Streaming
        // server first checks whether the registered client still answers its heartbeats and
        // replaces it if not.
        if (r.getClientID().isEmpty()) {
            b.setError("stan: clientID missing");
        } else if (clients.containsKey(r.getClientID())) {
            b.setError("stan: clientID already registered");
        } else {
            clients.put(r.getClientID(), new Client(r.getConnID()));
            b.setPubPrefix(pubPrefix).setSubRequests(subSubject).setUnsubRequests(unsubSubject)
                    .setSubCloseRequests(subCloseSubject).setCloseRequests(closeSubject)
                    .setPingRequests(pingSubject).setPingInterval(r.getPingInterval())
                    .setPingMaxOut(r.getPingMaxOut()).setProtocol(1);
        }
        reply(m, b.build().toByteArray());
    }

    private synchronized void onPublish(Message m) throws Exception {
        PubMsg p = PubMsg.parseFrom(m.getData());
        PubAck.Builder ack = PubAck.newBuilder().setGuid(p.getGuid());
        Channel ch = null;
        if (!clients.containsKey(p.getClientID())) {
            ack.setError("stan: clientID not registered");
        } else if (p.getSubject().isEmpty()) {
            ack.setError("stan: invalid subject");
        } else {
            ch = channels.computeIfAbsent(p.getSubject(), k -> new Channel());
            ch.msgs.add(MsgProto.newBuilder().setSequence(ch.msgs.size() + 1L).setSubject(p.getSubject())
                    .setData(p.getData()).setTimestamp(nowNanos()).build());
        }
        reply(m, ack.build().toByteArray());
        if (ch != null) {
            for (Group g : new ArrayList<>(ch.groups)) deliver(g);
        }
    }

    private synchronized void onSubscribe(Message m) throws Exception {
        SubscriptionRequest r = SubscriptionRequest.parseFrom(m.getData());
        Client c = clients.get(r.getClientID());
        // A durable name on a queue subscription is ignored, so the group keeps no position once
        // its last member leaves; the real server supports durable queue groups.
        String durableKey = r.getDurableName().isEmpty() || !r.getQGroup().isEmpty() ? null
                : r.getClientID() + "\n" + r.getSubject() + "\n" + r.getDurableName();
        String err = c == null ? "stan: unknown clientID"
                : r.getSubject().isEmpty() ? "stan: invalid subject"
                : r.getInbox().isEmpty() ? "stan: invalid inbox"
                : r.getMaxInFlight() < 1 ? "stan: invalid MaxInflight value"
                : r.getAckWaitInSecs() < 1 ? "stan: invalid AckWait value"
                : null;
        if (err == null && durableKey != null
                && subsByAckInbox.values().stream().anyMatch(s -> durableKey.equals(s.durableKey))) {
            err = "stan: duplicate durable registration";
        }
        if (err != null) {
            reply(m, SubscriptionResponse.newBuilder().setError(err).build().toByteArray());
            return;
        }
        Channel ch = channels.computeIfAbsent(r.getSubject(), k -> new Channel());
        Sub s = new Sub();
        s.clientId = r.getClientID();
        s.inbox = r.getInbox();
        s.ackInbox = ackPrefix + "." + NUID.nextGlobal();
        s.qGroup = r.getQGroup().isEmpty() ? null : r.getQGroup();
        s.durableKey = durableKey;
        s.maxInFlight = r.getMaxInFlight();
        s.ackWaitMs = r.getAckWaitInSecs() * 1000L;
        DurableState saved = durableKey == null ? null : durables.remove(durableKey);
        Group g = s.qGroup != null ? ch.queues.get(s.qGroup) : null;
        if (g == null) {
            g = new Group(ch, saved != null ? saved.lastSent() : startPosition(ch, r));
            ch.groups.add(g);
            if (s.qGroup != null) ch.queues.put(s.qGroup, g);
        }
        s.group = g;
        g.members.add(s);
        c.subs.add(s);
        subsByAckInbox.put(s.ackInbox, s);
        reply(m, SubscriptionResponse.newBuilder().setAckInbox(s.ackInbox).build().toByteArray());
        if (saved != null) {
            for (long seq : saved.unacked()) send(s, seq, true);
        }
        deliver(g);
    }

    /** Returns the sequence after which delivery starts. */
    private static long startPosition(Channel ch, SubscriptionRequest r) {
        long last = ch.msgs.size();
        switch (r.getStartPosition()) {
            case First:
                return 0;
            case LastReceived:
                return Math.max(last - 1, 0);
            case SequenceStart:
                return Math.min(Math.max(r.getStartSequence(), 1), last + 1) - 1;
            case TimeDeltaStart:
                long from = nowNanos() - r.getStartTimeDelta();
                for (MsgProto p : ch.msgs) {
                    if (p.getTimestamp() >= from) return p.getSequence() - 1;
                }
                return last;
            default: // NewOnly
                return last;
        }
    }

    private synchronized void onUnsubscribe(Message m, boolean subClose) throws Exception {
        UnsubscribeRequest r = UnsubscribeRequest.parseFrom(m.getData());
        Sub s = subsByAckInbox.get(r.getInbox());
        SubscriptionResponse.Builder b = SubscriptionResponse.newBuilder();
        if (s == null || !s.clientId.equals(r.getClientID())) {
            b.setError("stan: invalid subscription");
        } else {
            Client c = clients.get(s.clientId);
            if (c != null) c.subs.remove(s);
            removeSub(s, subClose);
        }
        reply(m, b.build().toByteArray());
    }

    /** Stops delivery to s; keepDurable saves a durable's position, otherwise it is forgotten. */
    private void removeSub(Sub s, boolean keepDurable) {
        s.active = false;
        subsByAckInbox.remove(s.ackInbox);
        Group g = s.group;
        g.members.remove(s);
        if (s.durableKey != null) {
            if (keepDurable) durables.put(s.durableKey, new DurableState(g.lastSent, new TreeSet<>(s.pending)));
            else durables.remove(s.durableKey);
        }
        if (g.members.isEmpty()) {
            g.ch.groups.remove(g);
            if (s.qGroup != null) g.ch.queues.remove(s.qGroup);
            return;
        }
        for (long seq : s.pending) { // a queue member left: its unacked messages go to the others
            Sub other = pick(g);
            send(other != null ? other : g.members.get(0), seq, true);
        }
        deliver(g);
    }

    private synchronized void onClose(Message m) throws Exception {
        CloseRequest r = CloseRequest.parseFrom(m.getData());
        Client c = clients.remove(r.getClientID());
        CloseResponse.Builder b = CloseResponse.newBuilder();
        if (c == null) {
            b.setError("stan: unknown clientID");
        } else {
            for (Sub s : c.subs) removeSub(s, true);
        }
        reply(m, b.build().toByteArray());
    }

    private synchronized void onPing(Message m) throws Exception {
        Ping p = Ping.parseFrom(m.getData());
        boolean known = clients.values().stream().anyMatch(c -> c.connId.equals(p.getConnID()));
        PingResponse.Builder b = PingResponse.newBuilder();
        if (!known) b.setError("stan: client has been replaced or is no longer registered");
        reply(m, b.build().toByteArray());
    }

    private synchronized void onAck(Message m) throws Exception {
        Ack a = Ack.parseFrom(m.getData());
        Sub s = subsByAckInbox.get(m.getSubject());
        if (s != null && s.pending.remove(a.getSequence())) deliver(s.group);
    }

    /** Sends the group's next messages while some member has room under its maxInFlight. */
    private void deliver(Group g) {
        while (g.lastSent < g.ch.msgs.size()) {
            Sub s = pick(g);
            if (s == null) return;
            send(s, ++g.lastSent, false);
        }
    }

    private static Sub pick(Group g) {
        int n = g.members.size();
        for (int i = 0; i < n; i++) {
            Sub s = g.members.get((g.next + i) % n);
            if (s.pending.size() < s.maxInFlight) {
                g.next = (g.next + i + 1) % n;
                return s;
            }
        }
        return null;
    }

    private void send(Sub s, long seq, boolean redelivered) {
        if (closed) return;
        MsgProto p = s.group.ch.msgs.get((int) seq - 1);
        if (redelivered) p = p.toBuilder().setRedelivered(true).build();
        nc.publish(s.inbox, p.toByteArray());
        s.pending.add(seq);
        timer.schedule(() -> ackWaitOver(s, seq), s.ackWaitMs, TimeUnit.MILLISECONDS);
    }

    private synchronized void ackWaitOver(Sub s, long seq) {
        if (s.active && s.pending.contains(seq)) send(s, seq, true);
    }
}
