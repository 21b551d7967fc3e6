/*
 * Wraps a streaming publisher connection for the runtime. init records the connection object in
 * the conn field and hands it, with the cluster id, client id and streaming config, to
 * producer.streamingProducerInit. publish reads conn back and passes it to
 * producer.externStreamingPublish, while close calls producer.streamingProducerClose and then sets
 * conn to nil. That nil is the state linking the methods: publish treats a nil conn as a closed
 * producer, and close treats anything that is not a Connection as nothing to close. Each method
 * checks cancellation, restores a popped frame on resume and pushes a frame when an inner call
 * yields.
 */
package ballerina.nats._1_0_0;

import ballerina.nats._1_0_0.streaming.producer;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$StreamingProducer extends AbstractObjectValue {
    /**
     * Typed Object because it holds either a connection object or nil after close; publish and
     * close both branch on which one it holds.
     */
    Object conn;

    public $value$StreamingProducer(BObjectType type) {
        super(type);
    }

    /**
     * Constructor arguments come as value/flag pairs for conn, clientId, clusterId and
     * streamingConfig, eight slots in all. clientId and streamingConfig are passed on uncast as
     * Object.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (BString) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
            case "init":
                return init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (BString) args[4], (Boolean) args[5], args[6], (Boolean) args[7]);
            case "publish":
                return publish(strand, (BString) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "close":
                return close(strand);
            default:
                throw new BLangRuntimeException("No such method: " + funcName);
        }
    }

    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "conn":
                return this.conn;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * Accepts any value, including null, which close relies on to mark the producer as closed.
     */
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "conn":
                this.conn = value;
                return;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * Applies defaults to each parameter whose supplied flag is false, then calls init with every
     * flag true so init does not apply them a second time.
     */
    public Object $init$(Strand strand, ObjectValue conn, boolean conn_sup, Object clientId, boolean clientId_sup,
                         BString clusterId, boolean clusterId_sup, Object streamingConfig,
                         boolean streamingConfig_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object clientIdDefault = null;
        Object streamingConfigDefault = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingProducer_$init$Frame frame = (StreamingProducer_$init$Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            conn = frame._2;
            conn_sup = frame._syn0;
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
                // Example: a caller omitting clientId and clusterId ends up passing clientId as
                // nil and clusterId as the string "test-cluster" into init.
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
            case 1:
                state = 1;
                returnValue = init(strand, conn, true, clientId, true, clusterId, true, streamingConfig, true);
                // A yield inside init breaks out with state 1. The resume then skips case 0 and
                // reuses the restored values, so the defaults are not recomputed.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingProducer_$init$Frame frame = new StreamingProducer_$init$Frame();
        frame._1 = returnValue;
        frame._2 = conn;
        frame._syn0 = conn_sup;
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
     * Repeats the default handling of $init$ for callers that invoke init directly, stores conn,
     * then hands everything to streamingProducerInit. The native receives clusterId before
     * clientId, the reverse of this method's parameter order.
     */
    public Object init(Strand strand, ObjectValue conn, boolean conn_sup, Object clientId, boolean clientId_sup,
                       BString clusterId, boolean clusterId_sup, Object streamingConfig,
                       boolean streamingConfig_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object clientIdDefault = null;
        Object streamingConfigDefault = null;
        Object connValue = null;
        BString connKey = null;
        Object externResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingProducer_initFrame frame = (StreamingProducer_initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            conn = frame._2;
            conn_sup = frame._syn0;
            clientId = frame._3;
            clientId_sup = frame._syn1;
            clusterId = frame._6;
            clusterId_sup = frame._syn2;
            streamingConfig = frame._8;
            streamingConfig_sup = frame._syn3;
            clientIdDefault = frame._5;
            streamingConfigDefault = frame._10;
            connValue = frame._11;
            connKey = frame._14;
            externResult = frame._20;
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
                // conn is stored before the native call, so the field is already set if that call
                // yields and the strand later resumes at state 1.
                connValue = conn;
                connKey = new BmpStringValue("conn");
                this.set(connKey, connValue);
            case 1:
                state = 1;
                externResult = producer.streamingProducerInit(strand, this, true, conn, true, clusterId, true,
                        clientId, true, streamingConfig, true);
                if (strand.isYielded()) {
                    break;
                }
                // Once the native call completes without yielding, init returns nil instead of the
                // native result.
                returnValue = null;
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingProducer_initFrame frame = new StreamingProducer_initFrame();
        frame._1 = returnValue;
        frame._2 = conn;
        frame._syn0 = conn_sup;
        frame._3 = clientId;
        frame._syn1 = clientId_sup;
        frame._6 = clusterId;
        frame._syn2 = clusterId_sup;
        frame._8 = streamingConfig;
        frame._syn3 = streamingConfig_sup;
        frame._5 = clientIdDefault;
        frame._10 = streamingConfigDefault;
        frame._11 = connValue;
        frame._14 = connKey;
        frame._20 = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Publishes data on subject over the stored connection, or returns a "Producer is closed."
     * error when conn is nil. The supplied flags are only saved, never tested.
     */
    public Object publish(Strand strand, BString subject, boolean subject_sup, Object data, boolean data_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object natsConnection = null;
        BString connKey = null;
        boolean isClosed = false;
        BString errorMessage = null;
        ErrorValue closedError = null;
        Object publishResult = null;
        ObjectValue connection = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingProducer_publishFrame frame = (StreamingProducer_publishFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subject = frame._2;
            subject_sup = frame._syn0;
            data = frame._3;
            data_sup = frame._syn1;
            natsConnection = frame._4;
            connKey = frame._7;
            isClosed = frame._8;
            errorMessage = frame._11;
            closedError = frame._12;
            publishResult = frame._29;
            connection = frame._31;
            state = frame.state;
        }
        // The labelled blocks route control: breaking out of send jumps to the publish step below,
        // breaking out of suspend skips to saving a frame, and a return exits without one.
        suspend: {
            send: {
                switch (state) {
                    case 0:
                        connKey = new BmpStringValue("conn");
                        natsConnection = this.get(connKey);
                        // Only nil counts as closed; any other value is cast to ObjectValue and
                        // used for publishing.
                        isClosed = TypeChecker.checkIsType(natsConnection, BTypes.typeNull);
                        if (!isClosed) {
                            connection = (ObjectValue) natsConnection;
                            break send;
                        }
                        errorMessage = new BmpStringValue("Producer is closed.");
                    // State 1 covers building the closed-producer error. If prepareError yields,
                    // the resume re-enters here with the restored message and calls it again.
                    case 1:
                        state = 1;
                        closedError = error.prepareError(strand, errorMessage, true, null, false);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        returnValue = closedError;
                        return returnValue;
                    // State 2 means the publish call yielded earlier, so control skips the closed
                    // check and repeats the publish with the restored connection.
                    case 2:
                        break send;
                    default:
                        break suspend;
                }
            }
            // Setting state 2 before the call means a yield inside externStreamingPublish saves a
            // frame that resumes at case 2.
            state = 2;
            publishResult = producer.externStreamingPublish(strand, this, true, subject, true, data, true, connection,
                    true);
            if (strand.isYielded()) {
                break suspend;
            }
            // The native publish result is handed straight back to the caller.
            returnValue = publishResult;
            return returnValue;
        }
        StreamingProducer_publishFrame frame = new StreamingProducer_publishFrame();
        frame._1 = returnValue;
        frame._2 = subject;
        frame._syn0 = subject_sup;
        frame._3 = data;
        frame._syn1 = data_sup;
        frame._4 = natsConnection;
        frame._7 = connKey;
        frame._8 = isClosed;
        frame._11 = errorMessage;
        frame._12 = closedError;
        frame._29 = publishResult;
        frame._31 = connection;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Closes the stored connection and clears conn, returning the native close result. When conn
     * holds no Connection, for example after an earlier close set it to nil, it returns nil
     * without calling the native.
     */
    public Object close(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object natsConnection = null;
        BString connKey = null;
        boolean isConnection = false;
        Object closeResult = null;
        Object nilConn = null;
        BString connResetKey = null;
        ObjectValue connection = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingProducer_closeFrame frame = (StreamingProducer_closeFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            natsConnection = frame._2;
            connKey = frame._5;
            isConnection = frame._6;
            closeResult = frame._8;
            nilConn = frame._9;
            connResetKey = frame._11;
            connection = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                connKey = new BmpStringValue("conn");
                natsConnection = this.get(connKey);
                // The test is against ___init.$type$Connection, not merely non-nil, so only a
                // value of that type reaches the native close.
                isConnection = TypeChecker.checkIsType(natsConnection, ___init.$type$Connection);
                if (!isConnection) {
                    returnValue = null;
                    return returnValue;
                }
                connection = (ObjectValue) natsConnection;
            case 1:
                state = 1;
                closeResult = producer.streamingProducerClose(strand, this, true, connection, true);
                // If the close yields, conn is not yet cleared. The frame saves state 1, and the
                // resumed call repeats streamingProducerClose before clearing it.
                if (strand.isYielded()) {
                    break;
                }
                // Clearing conn makes a later publish return the closed error and a later close
                // return nil without reaching the native.
                nilConn = null;
                connResetKey = new BmpStringValue("conn");
                this.set(connResetKey, nilConn);
                returnValue = closeResult;
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingProducer_closeFrame frame = new StreamingProducer_closeFrame();
        frame._1 = returnValue;
        frame._2 = natsConnection;
        frame._5 = connKey;
        frame._6 = isConnection;
        frame._8 = closeResult;
        frame._9 = nilConn;
        frame._11 = connResetKey;
        frame._13 = connection;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
