/*
 * Represents a NATS connection configuration record as a map in which thirteen known keys are read
 * and written through typed Java fields, while any other key falls through to the inherited
 * MapValueImpl storage. Every key-taking method switches on the key's string value. entrySet,
 * values, size and getKeys merge the fields with the inherited entries, with the known keys first
 * in one fixed order. username, password and token are optional: each carries an isPresent flag
 * that decides whether the key is visible, while the other ten keys always count as present. The
 * static init routine supplies defaults through populateInitialValue and can save or restore its
 * locals on the strand's frame stack.
 */
package ballerina.nats._1_0_0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Although the class is generic, get, putValue, containsKey and remove each cast the key to
 * BString, so a key of another type fails with ClassCastException and a null key fails on
 * getValue().
 */
public class $value$ConnectionConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString connectionName;
    /**
     * Integer keys are held as primitive longs: get boxes them with Long.valueOf, and putValue
     * converts incoming values with TypeChecker.anyToInt.
     */
    long maxReconnect;
    long reconnectWaitInSeconds;
    long connectionTimeoutInSeconds;
    long pingIntervalInMinutes;
    long maxPingsOut;
    BString username;
    /**
     * Separates an absent username from a present one, even a present null. get, containsKey,
     * entrySet, values, size and getKeys all consult this flag; putValue sets it and remove clears
     * it.
     */
    boolean username$isPresent;
    BString password;
    boolean password$isPresent;
    BString token;
    boolean token$isPresent;
    BString inboxPrefix;
    boolean noEcho;
    boolean enableErrorListener;
    /**
     * Kept as a plain Object with no cast in putValue, so whatever is stored is returned
     * unchanged; the init default is null.
     */
    Object secureSocket;

    /**
     * Fills the record's default values on the given strand and returns null on the normal path.
     * The many locals exist only so that they can be saved into a frame and restored from one.
     */
    public static Object ConnectionConfig__init_(Strand $strand, MapValue $param$rec) {
        // A cancelled strand throws a cancelled-future error before any default is written,
        // leaving the record untouched.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        BString ConnectionConfig_connectionName = null;
        BString ConnectionConfig_username = null;
        long ConnectionConfig_maxReconnect = 0;
        BString ConnectionConfig_password = null;
        long ConnectionConfig_reconnectWaitInSeconds = 0;
        BString ConnectionConfig_token = null;
        long ConnectionConfig_connectionTimeoutInSeconds = 0;
        BString ConnectionConfig_inboxPrefix = null;
        long ConnectionConfig_pingIntervalInMinutes = 0;
        long ConnectionConfig_maxPingsOut = 0;
        BString $0$connectionName = null;
        BString $1$inboxPrefix = null;
        BString $2$inboxPrefix = null;
        BString $10$connectionName = null;
        boolean $3$noEcho = false;
        BString $4$noEcho = null;
        boolean $5$enableErrorListener = false;
        BString $6$enableErrorListener = null;
        Object $7$secureSocket = null;
        Object $tmp28 = null;
        BString $8$secureSocket = null;
        Object $47$result = null;
        int state = 0;
        // When resumeIndex is positive, the frame just below it is popped with a pre-decrement,
        // and every local plus the saved state is restored from it.
        if ($strand.resumeIndex > 0) {
            ConnectionConfig__init_Frame frame =
                    (ConnectionConfig__init_Frame) $strand.frames[--$strand.resumeIndex];
            $47$result = frame._1;
            $param$rec = frame.$__self;
            ConnectionConfig_connectionName = frame._2;
            ConnectionConfig_username = frame._4;
            ConnectionConfig_maxReconnect = frame._5;
            ConnectionConfig_password = frame._7;
            ConnectionConfig_reconnectWaitInSeconds = frame._8;
            ConnectionConfig_token = frame._10;
            ConnectionConfig_connectionTimeoutInSeconds = frame._11;
            ConnectionConfig_inboxPrefix = frame._13;
            ConnectionConfig_pingIntervalInMinutes = frame._14;
            $0$connectionName = frame._16;
            ConnectionConfig_maxPingsOut = frame._17;
            $1$inboxPrefix = frame._19;
            $2$inboxPrefix = frame._20;
            $10$connectionName = frame._22;
            $3$noEcho = frame._23;
            $4$noEcho = frame._25;
            $5$enableErrorListener = frame._26;
            $6$enableErrorListener = frame._28;
            $7$secureSocket = frame._29;
            $tmp28 = frame._30;
            $8$secureSocket = frame._32;
            state = frame.state;
        }
        // Case 0 does the real work. States 1 to 3 only return the saved result, and any other
        // state saves a frame.
        switch (state) {
            case 0:
                BmpStringValue $9$connectionName;
                // Defaults: connectionName "ballerina-nats", maxReconnect 60, the four timeout and
                // ping settings 2, inboxPrefix "_INBOX.", both booleans false and secureSocket
                // null. username, password and token get no default, so they stay absent unless
                // set later.
                $9$connectionName = new BmpStringValue("ballerina-nats");
                $param$rec.populateInitialValue(new BmpStringValue("connectionName"), $9$connectionName);
                $param$rec.populateInitialValue(new BmpStringValue("maxReconnect"), 60L);
                $param$rec.populateInitialValue(new BmpStringValue("reconnectWaitInSeconds"), 2L);
                $param$rec.populateInitialValue(new BmpStringValue("connectionTimeoutInSeconds"), 2L);
                $param$rec.populateInitialValue(new BmpStringValue("pingIntervalInMinutes"), 2L);
                $param$rec.populateInitialValue(new BmpStringValue("maxPingsOut"), 2L);
                BmpStringValue $11$inboxPrefix;
                $11$inboxPrefix = new BmpStringValue("_INBOX.");
                $param$rec.populateInitialValue(new BmpStringValue("inboxPrefix"), $11$inboxPrefix);
                $param$rec.populateInitialValue(new BmpStringValue("noEcho"), false);
                $param$rec.populateInitialValue(new BmpStringValue("enableErrorListener"), false);
                $param$rec.populateInitialValue(new BmpStringValue("secureSocket"), null);
                $47$result = null;
            // There is no break after case 0, so it falls through to the shared return of the null
            // result.
            case 1:
            case 2:
            case 3:
                return $47$result;
            default:
                // This branch packs every local and the current state into a new frame, the mirror
                // of the restore above.
                ConnectionConfig__init_Frame frame = new ConnectionConfig__init_Frame();
                frame._1 = $47$result;
                frame.$__self = $param$rec;
                frame._2 = ConnectionConfig_connectionName;
                frame._4 = ConnectionConfig_username;
                frame._5 = ConnectionConfig_maxReconnect;
                frame._7 = ConnectionConfig_password;
                frame._8 = ConnectionConfig_reconnectWaitInSeconds;
                frame._10 = ConnectionConfig_token;
                frame._11 = ConnectionConfig_connectionTimeoutInSeconds;
                frame._13 = ConnectionConfig_inboxPrefix;
                frame._14 = ConnectionConfig_pingIntervalInMinutes;
                frame._16 = $0$connectionName;
                frame._17 = ConnectionConfig_maxPingsOut;
                frame._19 = $1$inboxPrefix;
                frame._20 = $2$inboxPrefix;
                frame._22 = $10$connectionName;
                frame._23 = $3$noEcho;
                frame._25 = $4$noEcho;
                frame._26 = $5$enableErrorListener;
                frame._28 = $6$enableErrorListener;
                frame._29 = $7$secureSocket;
                frame._30 = $tmp28;
                frame._32 = $8$secureSocket;
                frame.state = state;
                // The frame is pushed at resumeIndex and the index is then incremented, the
                // counterpart of the pre-decrement pop, so frames behave as a stack.
                $strand.frames[$strand.resumeIndex++] = frame;
                return $47$result;
        }
    }

    @Override
    public V get(Object ballerinaKey) {
        switch (((BString) ballerinaKey).getValue()) {
            case "pingIntervalInMinutes":
                return (V) Long.valueOf(this.pingIntervalInMinutes);
            case "noEcho":
                return (V) Boolean.valueOf(this.noEcho);
            case "enableErrorListener":
                return (V) Boolean.valueOf(this.enableErrorListener);
            case "maxReconnect":
                return (V) Long.valueOf(this.maxReconnect);
            case "username":
                if (!this.username$isPresent) {
                    return null;
                }
                return (V) this.username;
            case "token":
                if (!this.token$isPresent) {
                    return null;
                }
                return (V) this.token;
            case "secureSocket":
                return (V) this.secureSocket;
            case "inboxPrefix":
                return (V) this.inboxPrefix;
            case "password":
                if (!this.password$isPresent) {
                    return null;
                }
                return (V) this.password;
            case "connectionName":
                return (V) this.connectionName;
            case "connectionTimeoutInSeconds":
                return (V) Long.valueOf(this.connectionTimeoutInSeconds);
            case "reconnectWaitInSeconds":
                return (V) Long.valueOf(this.reconnectWaitInSeconds);
            case "maxPingsOut":
                return (V) Long.valueOf(this.maxPingsOut);
        }
        return super.get(ballerinaKey);
    }

    @Override
    protected V putValue(K ballerinaKey, V value) {
        switch (((BString) ballerinaKey).getValue()) {
            case "pingIntervalInMinutes":
                Long pingIntervalInMinutes = this.pingIntervalInMinutes;
                // Example: if pingIntervalInMinutes holds 2 and the value 5 is put, the field
                // becomes 5 and the boxed Long 2 is returned.
                this.pingIntervalInMinutes = TypeChecker.anyToInt(value);
                return (V) pingIntervalInMinutes;
            case "noEcho":
                Boolean noEcho = this.noEcho;
                // The Boolean cast and the unboxing mean a non-Boolean value throws
                // ClassCastException and a null value throws NullPointerException, with the field
                // left unchanged.
                this.noEcho = (Boolean) value;
                return (V) noEcho;
            case "enableErrorListener":
                Boolean enableErrorListener = this.enableErrorListener;
                this.enableErrorListener = (Boolean) value;
                return (V) enableErrorListener;
            case "maxReconnect":
                Long maxReconnect = this.maxReconnect;
                this.maxReconnect = TypeChecker.anyToInt(value);
                return (V) maxReconnect;
            case "username":
                BString username = this.username;
                this.username = (BString) value;
                // The flag is set even when the stored value is null, so containsKey("username")
                // becomes true and size grows by one. A first write returns null because the field
                // starts empty.
                this.username$isPresent = true;
                return (V) username;
            case "token":
                BString token = this.token;
                this.token = (BString) value;
                this.token$isPresent = true;
                return (V) token;
            case "secureSocket":
                Object secureSocket = this.secureSocket;
                this.secureSocket = value;
                return (V) secureSocket;
            case "inboxPrefix":
                BString inboxPrefix = this.inboxPrefix;
                this.inboxPrefix = (BString) value;
                return (V) inboxPrefix;
            case "password":
                BString password = this.password;
                this.password = (BString) value;
                this.password$isPresent = true;
                return (V) password;
            case "connectionName":
                BString connectionName = this.connectionName;
                this.connectionName = (BString) value;
                return (V) connectionName;
            case "connectionTimeoutInSeconds":
                Long connectionTimeoutInSeconds = this.connectionTimeoutInSeconds;
                this.connectionTimeoutInSeconds = TypeChecker.anyToInt(value);
                return (V) connectionTimeoutInSeconds;
            case "reconnectWaitInSeconds":
                Long reconnectWaitInSeconds = this.reconnectWaitInSeconds;
                this.reconnectWaitInSeconds = TypeChecker.anyToInt(value);
                return (V) reconnectWaitInSeconds;
            case "maxPingsOut":
                Long maxPingsOut = this.maxPingsOut;
                this.maxPingsOut = TypeChecker.anyToInt(value);
                return (V) maxPingsOut;
        }
        return super.putValue(ballerinaKey, value);
    }

    @Override
    public boolean containsKey(Object ballerinaKey) {
        switch (((BString) ballerinaKey).getValue()) {
            case "pingIntervalInMinutes":
                return true;
            case "noEcho":
                return true;
            case "enableErrorListener":
                return true;
            case "maxReconnect":
                return true;
            case "username":
                return this.username$isPresent;
            case "token":
                return this.token$isPresent;
            case "secureSocket":
                return true;
            case "inboxPrefix":
                return true;
            case "password":
                return this.password$isPresent;
            case "connectionName":
                return true;
            case "connectionTimeoutInSeconds":
                return true;
            case "reconnectWaitInSeconds":
                return true;
            case "maxPingsOut":
                return true;
        }
        return super.containsKey(ballerinaKey);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("connectionName"),
                this.connectionName));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxReconnect"),
                this.maxReconnect));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString(
                "reconnectWaitInSeconds"), this.reconnectWaitInSeconds));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString(
                "connectionTimeoutInSeconds"), this.connectionTimeoutInSeconds));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("pingIntervalInMinutes"),
                this.pingIntervalInMinutes));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("maxPingsOut"),
                this.maxPingsOut));
        if (this.username$isPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("username"),
                    this.username));
        }
        if (this.password$isPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("password"),
                    this.password));
        }
        if (this.token$isPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("token"),
                    this.token));
        }
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("inboxPrefix"),
                this.inboxPrefix));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("noEcho"),
                this.noEcho));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("enableErrorListener"),
                this.enableErrorListener));
        set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"),
                this.secureSocket));
        set.addAll(super.entrySet());
        return set;
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        list.add(this.connectionName);
        list.add(this.maxReconnect);
        list.add(this.reconnectWaitInSeconds);
        list.add(this.connectionTimeoutInSeconds);
        list.add(this.pingIntervalInMinutes);
        list.add(this.maxPingsOut);
        if (this.username$isPresent) {
            list.add(this.username);
        }
        if (this.password$isPresent) {
            list.add(this.password);
        }
        if (this.token$isPresent) {
            list.add(this.token);
        }
        list.add(this.inboxPrefix);
        list.add(this.noEcho);
        list.add(this.enableErrorListener);
        list.add(this.secureSocket);
        list.addAll(super.values());
        return list;
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.username$isPresent) {
            ++size;
        }
        if (this.password$isPresent) {
            ++size;
        }
        if (this.token$isPresent) {
            ++size;
        }
        size += 10;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyValue = ((BString) key).getValue();
        super.validateFreezeStatus();
        switch (keyValue) {
            // A non-optional key cannot be removed: the call throws and the field keeps its value.
            case "pingIntervalInMinutes":
                throw new UnsupportedOperationException();
            case "noEcho":
                throw new UnsupportedOperationException();
            case "enableErrorListener":
                throw new UnsupportedOperationException();
            case "maxReconnect":
                throw new UnsupportedOperationException();
            case "username":
                // Clearing the flag and the field makes later get calls return null, containsKey
                // return false and size drop by one. The previous value is returned.
                this.username$isPresent = false;
                BString username = this.username;
                this.username = null;
                return (V) username;
            case "token":
                this.token$isPresent = false;
                BString token = this.token;
                this.token = null;
                return (V) token;
            case "secureSocket":
                throw new UnsupportedOperationException();
            case "inboxPrefix":
                throw new UnsupportedOperationException();
            case "password":
                this.password$isPresent = false;
                BString password = this.password;
                this.password = null;
                return (V) password;
            case "connectionName":
                throw new UnsupportedOperationException();
            case "connectionTimeoutInSeconds":
                throw new UnsupportedOperationException();
            case "reconnectWaitInSeconds":
                throw new UnsupportedOperationException();
            case "maxPingsOut":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    /**
     * Returns the visible keys as a BString array, in the same order as entrySet, with the
     * inherited keys appended last.
     */
    public K[] getKeys() {
        Set set = new LinkedHashSet();
        set.add(StringUtils.fromString("connectionName"));
        set.add(StringUtils.fromString("maxReconnect"));
        set.add(StringUtils.fromString("reconnectWaitInSeconds"));
        set.add(StringUtils.fromString("connectionTimeoutInSeconds"));
        set.add(StringUtils.fromString("pingIntervalInMinutes"));
        set.add(StringUtils.fromString("maxPingsOut"));
        if (this.username$isPresent) {
            set.add(StringUtils.fromString("username"));
        }
        if (this.password$isPresent) {
            set.add(StringUtils.fromString("password"));
        }
        if (this.token$isPresent) {
            set.add(StringUtils.fromString("token"));
        }
        set.add(StringUtils.fromString("inboxPrefix"));
        set.add(StringUtils.fromString("noEcho"));
        set.add(StringUtils.fromString("enableErrorListener"));
        set.add(StringUtils.fromString("secureSocket"));
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    @Override
    protected void populateInitialValues(
            MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * This constructor sets no field itself; the type goes to MapValueImpl, and the fields keep
     * Java defaults (null, 0, false) until written.
     */
    public $value$ConnectionConfig(TypedescValue type) {
        super(type);
    }

    public $value$ConnectionConfig(BType type) {
        super(type);
    }

    /**
     * Runs the init routine and discards its result.
     */
    public static void $init(Strand $strand, MapValue $param$rec) {
        ConnectionConfig__init_($strand, $param$rec);
    }
}
