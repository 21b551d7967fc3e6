/*
 * Holds a connection, cluster id, client id and configuration, and drives a listener's lifecycle
 * through the streaming listener functions. $init$ applies defaults and calls init, which stores
 * the four values in fields and calls listener.streamingListenerInit. __attach and __detach pass
 * services along, and __start reads the fields back for listener.streamingSubscribe. Both stop
 * methods delegate to close, which calls listener.streamingListenerClose. Apart from call, get and
 * set, each method saves its locals and state as a frame on strand.frames when a call yields, and
 * pops it on the next entry with resumeIndex above zero.
 */
package ballerina.nats._1_0_0;

import ballerina.nats._1_0_0.streaming.listener;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * init stores the fields by name through set, and __attach, __start and close read them back
 * through get.
 */
public class $value$StreamingListener extends AbstractObjectValue {
    /**
     * set casts to ObjectValue, so a value of another type fails there with ClassCastException.
     */
    ObjectValue connection;
    /**
     * Holds "test-cluster" when clusterId was not supplied to $init$ or init.
     */
    BString clusterId;
    Object clientId;
    Object streamingConfig;

    public $value$StreamingListener(BObjectType type) {
        super(type);
    }

    /**
     * Each argument is followed by a Boolean saying whether it was supplied. For $init$ and init
     * the order is connection, clientId, clusterId, streamingConfig, so args[4] is clusterId and
     * args[5] is its flag. Unknown names throw BLangRuntimeException.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (BString) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
            case "init":
                return init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (BString) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "__detach":
                return __detach(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "__start":
                return __start(strand);
            case "__gracefulStop":
                return __gracefulStop(strand);
            case "__immediateStop":
                return __immediateStop(strand);
            case "close":
                return close(strand);
            default:
                throw new BLangRuntimeException("No such method: " + funcName);
        }
    }

    /**
     * These four names must match the keys that init, __attach, __start and close build; any other
     * name throws.
     */
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "connection":
                return this.connection;
            case "clusterId":
                return this.clusterId;
            case "clientId":
                return this.clientId;
            case "streamingConfig":
                return this.streamingConfig;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * The casts for connection and clusterId follow the field types, while clientId and
     * streamingConfig accept any value, including nil.
     */
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "connection":
                this.connection = (ObjectValue) value;
                return;
            case "clusterId":
                this.clusterId = (BString) value;
                return;
            case "clientId":
                this.clientId = value;
                return;
            case "streamingConfig":
                this.streamingConfig = value;
                return;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * Fills in defaults for omitted arguments and then calls init with every flag true, so init
     * keeps these values; it returns what init returns. On a yield, init's frame is pushed before
     * this one, so on resume this method pops first and its re-call of init finds init's frame
     * next.
     */
    public Object $init$(Strand strand, ObjectValue connection, boolean connection_sup, Object clientId,
                         boolean clientId_sup, BString clusterId, boolean clusterId_sup, Object streamingConfig,
                         boolean streamingConfig_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object clientIdDefault = null;
        Object streamingConfigDefault = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The popped frame restores the arguments and supplied flags as well as the defaults,
            // so values passed in on re-entry are ignored.
            StreamingListener_$init$Frame frame = (StreamingListener_$init$Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connection = frame._2;
            connection_sup = frame._syn0;
            clientId = frame._3;
            clientId_sup = frame._syn1;
            clusterId = frame._6;
            clusterId_sup = frame._syn2;
            streamingConfig = frame._8;
            streamingConfig_sup = frame._syn3;
            clientIdDefault = frame._5;
            streamingConfigDefault = frame._10;
            state = frame.state;
        }
        switch (state) {
            case 0:
                if (!clientId_sup) {
                    clientIdDefault = null;
                    clientId = clientIdDefault;
                }
                // Example: a caller that omits clusterId gets "test-cluster", which init stores
                // and __start later passes to streamingSubscribe.
                if (!clusterId_sup) {
                    clusterId = new BmpStringValue("test-cluster");
                }
                if (!streamingConfig_sup) {
                    streamingConfigDefault = null;
                    streamingConfig = streamingConfigDefault;
                }
            // Case 0 falls through here, so a fresh call applies defaults and then calls init,
            // while a resumption at state 1 skips the defaults and uses the restored arguments.
            case 1:
                state = 1;
                returnValue = init(strand, connection, true, clientId, true, clusterId, true, streamingConfig, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        // Only reached on a yield; every argument is saved so init can be called again with the
        // same values.
        StreamingListener_$init$Frame frame = new StreamingListener_$init$Frame();
        frame._1 = returnValue;
        frame._2 = connection;
        frame._syn0 = connection_sup;
        frame._3 = clientId;
        frame._syn1 = clientId_sup;
        frame._6 = clusterId;
        frame._syn2 = clusterId_sup;
        frame._8 = streamingConfig;
        frame._syn3 = streamingConfig_sup;
        frame._5 = clientIdDefault;
        frame._10 = streamingConfigDefault;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Applies the same defaults as $init$ for a direct call, writes the four values to their
     * fields, then calls listener.streamingListenerInit with this object, and returns nil once
     * that completes.
     */
    public Object init(Strand strand, ObjectValue connection, boolean connection_sup, Object clientId,
                       boolean clientId_sup, BString clusterId, boolean clusterId_sup, Object streamingConfig,
                       boolean streamingConfig_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object clientIdDefault = null;
        Object streamingConfigDefault = null;
        BString connectionKey = null;
        BString clientIdKey = null;
        BString clusterIdKey = null;
        BString streamingConfigKey = null;
        Object externResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener_initFrame frame = (StreamingListener_initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connection = frame._2;
            connection_sup = frame._syn0;
            clientId = frame._3;
            clientId_sup = frame._syn1;
            clusterId = frame._6;
            clusterId_sup = frame._syn2;
            streamingConfig = frame._8;
            streamingConfig_sup = frame._syn3;
            clientIdDefault = frame._5;
            streamingConfigDefault = frame._10;
            connectionKey = frame._13;
            clientIdKey = frame._16;
            clusterIdKey = frame._19;
            streamingConfigKey = frame._22;
            externResult = frame._24;
            state = frame.state;
        }
        switch (state) {
            case 0:
                if (!clientId_sup) {
                    clientIdDefault = null;
                    clientId = clientIdDefault;
                }
                if (!clusterId_sup) {
                    clusterId = new BmpStringValue("test-cluster");
                }
                if (!streamingConfig_sup) {
                    streamingConfigDefault = null;
                    streamingConfig = streamingConfigDefault;
                }
                // The fields are written before streamingListenerInit because it receives this
                // object, not the separate values.
                connectionKey = new BmpStringValue("connection");
                this.set(connectionKey, connection);
                clientIdKey = new BmpStringValue("clientId");
                this.set(clientIdKey, clientId);
                clusterIdKey = new BmpStringValue("clusterId");
                this.set(clusterIdKey, clusterId);
                streamingConfigKey = new BmpStringValue("streamingConfig");
                this.set(streamingConfigKey, streamingConfig);
            case 1:
                state = 1;
                // If this yields, state 1 is saved, so the fields are not written again on resume.
                externResult = listener.streamingListenerInit(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                returnValue = null;
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingListener_initFrame frame = new StreamingListener_initFrame();
        frame._1 = returnValue;
        frame._2 = connection;
        frame._syn0 = connection_sup;
        frame._3 = clientId;
        frame._syn1 = clientId_sup;
        frame._6 = clusterId;
        frame._syn2 = clusterId_sup;
        frame._8 = streamingConfig;
        frame._syn3 = streamingConfig_sup;
        frame._5 = clientIdDefault;
        frame._10 = streamingConfigDefault;
        frame._13 = connectionKey;
        frame._16 = clientIdKey;
        frame._19 = clusterIdKey;
        frame._22 = streamingConfigKey;
        frame._24 = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Passes service, this object and the current connection field to listener.streamingAttach,
     * and returns nil once that completes. name is nil when not supplied and is kept only in the
     * frame; it is not passed on.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean service_sup, Object name, boolean name_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object nameDefault = null;
        ObjectValue connectionValue = null;
        BString connectionKey = null;
        Object externResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___attachFrame frame = (StreamingListener___attachFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            service = frame._2;
            service_sup = frame._syn0;
            name = frame._3;
            name_sup = frame._syn1;
            nameDefault = frame._5;
            connectionValue = frame._8;
            connectionKey = frame._10;
            externResult = frame._11;
            state = frame.state;
        }
        switch (state) {
            case 0:
                if (!name_sup) {
                    nameDefault = null;
                    name = nameDefault;
                }
                connectionKey = new BmpStringValue("connection");
                // connection is read at attach time, so it reflects whatever init stored; if init
                // never ran, the field is nil and the cast lets nil through.
                connectionValue = (ObjectValue) this.get(connectionKey);
            case 1:
                state = 1;
                externResult = listener.streamingAttach(strand, this, true, service, true, connectionValue, true);
                if (strand.isYielded()) {
                    break;
                }
                returnValue = null;
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingListener___attachFrame frame = new StreamingListener___attachFrame();
        frame._1 = returnValue;
        frame._2 = service;
        frame._syn0 = service_sup;
        frame._3 = name;
        frame._syn1 = name_sup;
        frame._5 = nameDefault;
        frame._8 = connectionValue;
        frame._10 = connectionKey;
        frame._11 = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Passes service and this object to listener.streamingDetach and returns nil; case 0 has no
     * setup and falls straight into the call.
     */
    public Object __detach(Strand strand, ObjectValue service, boolean service_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object externResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___detachFrame frame = (StreamingListener___detachFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            service = frame._2;
            service_sup = frame._syn0;
            externResult = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                externResult = listener.streamingDetach(strand, this, true, service, true);
                if (strand.isYielded()) {
                    break;
                }
                returnValue = null;
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingListener___detachFrame frame = new StreamingListener___detachFrame();
        frame._1 = returnValue;
        frame._2 = service;
        frame._syn0 = service_sup;
        frame._5 = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Reads connection, clusterId, clientId and streamingConfig from their fields and passes them,
     * with this object, to listener.streamingSubscribe, returning nil once it completes. The reads
     * happen only in case 0, so a resumption at state 1 uses the values saved in the frame, not
     * the current fields.
     */
    public Object __start(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        ObjectValue connectionValue = null;
        BString connectionKey = null;
        BString clusterIdValue = null;
        BString clusterIdKey = null;
        Object clientIdValue = null;
        BString clientIdKey = null;
        Object streamingConfigValue = null;
        BString streamingConfigKey = null;
        Object externResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___startFrame frame = (StreamingListener___startFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connectionValue = frame._3;
            connectionKey = frame._5;
            clusterIdValue = frame._6;
            clusterIdKey = frame._8;
            clientIdValue = frame._9;
            clientIdKey = frame._11;
            streamingConfigValue = frame._12;
            streamingConfigKey = frame._14;
            externResult = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
                connectionKey = new BmpStringValue("connection");
                connectionValue = (ObjectValue) this.get(connectionKey);
                clusterIdKey = new BmpStringValue("clusterId");
                clusterIdValue = (BString) this.get(clusterIdKey);
                clientIdKey = new BmpStringValue("clientId");
                clientIdValue = this.get(clientIdKey);
                streamingConfigKey = new BmpStringValue("streamingConfig");
                streamingConfigValue = this.get(streamingConfigKey);
            case 1:
                state = 1;
                externResult = listener.streamingSubscribe(strand, this, true, connectionValue, true, clusterIdValue,
                        true, clientIdValue, true, streamingConfigValue, true);
                if (strand.isYielded()) {
                    break;
                }
                returnValue = null;
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingListener___startFrame frame = new StreamingListener___startFrame();
        frame._1 = returnValue;
        frame._3 = connectionValue;
        frame._5 = connectionKey;
        frame._6 = clusterIdValue;
        frame._8 = clusterIdKey;
        frame._9 = clientIdValue;
        frame._11 = clientIdKey;
        frame._12 = streamingConfigValue;
        frame._14 = streamingConfigKey;
        frame._15 = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Delegates to close and returns its result. close pushes its frame before this method pushes
     * one, so after a yield this method pops first and its re-call of close then pops close's
     * frame.
     */
    public Object __gracefulStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___gracefulStopFrame frame =
                    (StreamingListener___gracefulStopFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                returnValue = close(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingListener___gracefulStopFrame frame = new StreamingListener___gracefulStopFrame();
        frame._1 = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Like __gracefulStop, this also calls close and returns its result, so both stop paths behave
     * the same in this class.
     */
    public Object __immediateStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener___immediateStopFrame frame =
                    (StreamingListener___immediateStopFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                returnValue = close(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingListener___immediateStopFrame frame = new StreamingListener___immediateStopFrame();
        frame._1 = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Passes the connection field and this object to listener.streamingListenerClose and returns
     * that call's result unchanged. No field is cleared afterwards, so connection and the other
     * fields keep their values after close.
     */
    public Object close(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        ObjectValue connectionValue = null;
        BString connectionKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingListener_closeFrame frame = (StreamingListener_closeFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connectionValue = frame._3;
            connectionKey = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                connectionKey = new BmpStringValue("connection");
                connectionValue = (ObjectValue) this.get(connectionKey);
            case 1:
                state = 1;
                returnValue = listener.streamingListenerClose(strand, this, true, connectionValue, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        // Saved only on a yield with state 1, so the next entry re-issues streamingListenerClose
        // with the connection read before the yield.
        StreamingListener_closeFrame frame = new StreamingListener_closeFrame();
        frame._1 = returnValue;
        frame._3 = connectionValue;
        frame._5 = connectionKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
