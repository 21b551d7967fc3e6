/*
 * Wraps a connection as a producer whose methods run as resumable steps on a Strand. call
 * dispatches by name; init stores the connection in conn and hands this object to
 * producer.producerInit. publish and request forward to the producer extern functions, and close
 * shuts the connection and clears conn. conn is the shared state: publish and request return a
 * "Producer is closed." error while it is nil, and close reports "Producer is already closed."
 * when it is not a Connection. A method whose call yields pushes a frame onto strand.frames; on
 * re-entry with resumeIndex above zero it pops that frame and resumes at the saved state.
 */
package ballerina.nats._1_0_0;

import ballerina.nats._1_0_0.basic.producer;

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

/**
 * Its one field is reached through the name-based get and set, and its methods through call, so a
 * caller holding only a name and an argument array can drive it.
 */
public class $value$Producer extends AbstractObjectValue {
    /**
     * Nil until init runs and again after close; publish and request treat nil as the closed
     * state.
     */
    Object conn;

    public $value$Producer(BObjectType type) {
        super(type);
    }

    /**
     * Arguments come as value and supplied-flag pairs; for example, publish reads subject, flag,
     * data, flag, replyTo, flag from args[0] to args[5]. A wrong argument type fails at its cast
     * with ClassCastException, and an unknown name throws BLangRuntimeException.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "init":
                return init(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "publish":
                return publish(strand, (BString) args[0], (Boolean) args[1], args[2], (Boolean) args[3], args[4],
                        (Boolean) args[5]);
            case "request":
                return request(strand, (BString) args[0], (Boolean) args[1], args[2], (Boolean) args[3], args[4],
                        (Boolean) args[5]);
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
     * No type check is made on value, so conn accepts anything, including nil, which the other
     * methods read as closed.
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
     * Sets conn to nil and then runs init with the connection marked as supplied, returning
     * whatever init returns. If init yields, init pushes its frame before this method pushes its
     * own. On resume this method pops first, and its re-call of init then finds init's frame.
     */
    public Object $init$(Strand strand, ObjectValue connection, boolean connection_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object connDefault = null;
        Object initResult = null;
        BString connKey = null;
        int state = 0;
        // A positive resumeIndex means re-entry after a yield: the saved locals, including the
        // arguments, replace the values passed in, and state picks the case to jump to.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame; frames are popped in reverse push order, so a
            // caller pops before its callee.
            Producer_$init$Frame frame = (Producer_$init$Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connection = frame._2;
            connection_sup = frame._syn0;
            connDefault = frame._3;
            initResult = frame._4;
            connKey = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                connDefault = null;
                connKey = new BmpStringValue("conn");
                // No break: case 0 falls through into case 1, so a fresh call runs both, while a
                // resumption at state 1 skips the reset and only re-issues init.
                this.set(connKey, connDefault);
            case 1:
                state = 1;
                initResult = init(strand, connection, true);
                // Leaving the switch with state still 1 lets the code below record where to
                // resume.
                if (strand.isYielded()) {
                    break;
                }
                returnValue = initResult;
            case 2:
                return returnValue;
            default:
                break;
        }
        Producer_$init$Frame frame = new Producer_$init$Frame();
        frame._1 = returnValue;
        frame._2 = connection;
        frame._syn0 = connection_sup;
        frame._3 = connDefault;
        frame._4 = initResult;
        frame._6 = connKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Stores the connection in conn and then calls producer.producerInit with this object,
     * returning nil once that call completes; the producerInit result is kept only in the
     * suspension frame.
     */
    public Object init(Strand strand, ObjectValue connection, boolean connection_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object connValue = null;
        BString connKey = null;
        Object producerInitResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Producer_initFrame frame = (Producer_initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connection = frame._2;
            connection_sup = frame._syn0;
            connValue = frame._3;
            connKey = frame._6;
            producerInitResult = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                connValue = connection;
                connKey = new BmpStringValue("conn");
                // conn must be set before producerInit, because producerInit receives this object
                // rather than the connection.
                this.set(connKey, connValue);
            case 1:
                state = 1;
                producerInitResult = producer.producerInit(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                returnValue = null;
            case 2:
                return returnValue;
            default:
                break;
        }
        Producer_initFrame frame = new Producer_initFrame();
        frame._1 = returnValue;
        frame._2 = connection;
        frame._syn0 = connection_sup;
        frame._3 = connValue;
        frame._6 = connKey;
        frame._8 = producerInitResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Publishes data to subject with an optional replyTo, which is nil when not supplied. If conn
     * is nil, it returns an error from error.prepareError carrying "Producer is closed.".
     * Otherwise it returns the result of producer.externPublish, which is given this object.
     */
    public Object publish(Strand strand, BString subject, boolean subject_sup, Object data, boolean data_sup,
                          Object replyTo, boolean replyTo_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object replyToDefault = null;
        Object connValue = null;
        boolean isClosed = false;
        BString message = null;
        ErrorValue closedError = null;
        Object publishResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Producer_publishFrame frame = (Producer_publishFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subject = frame._2;
            subject_sup = frame._syn0;
            data = frame._3;
            data_sup = frame._syn1;
            replyTo = frame._4;
            replyTo_sup = frame._syn2;
            replyToDefault = frame._6;
            connValue = frame._7;
            isClosed = frame._10;
            message = frame._12;
            closedError = frame._13;
            publishResult = frame._18;
            state = frame.state;
        }
        // The labelled blocks route control: break send jumps to the externPublish call, break
        // suspend jumps to saving a frame, and a return ends the call. Example: a fresh call with
        // a live conn runs case 0, breaks to send, and sets state 2 before publishing.
        suspend: {
            send: {
                switch (state) {
                    case 0:
                        if (!replyTo_sup) {
                            replyToDefault = null;
                            replyTo = replyToDefault;
                        }
                        connValue = this.get(new BmpStringValue("conn"));
                        // conn is nil both before init and after close, so either condition makes
                        // publish fail fast with the closed error.
                        isClosed = TypeChecker.checkIsType(connValue, BTypes.typeNull);
                        if (!isClosed) {
                            break send;
                        }
                        message = new BmpStringValue("Producer is closed.");
                    // Case 1 is reached by falling through from the closed branch or by resuming a
                    // yielded prepareError call.
                    case 1:
                        state = 1;
                        closedError = error.prepareError(strand, message, true, null, false);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        returnValue = closedError;
                        return returnValue;
                    case 2:
                        break send;
                    default:
                        break suspend;
                }
            }
            // state is set to 2 before the call, so a yield inside externPublish is saved as 2 and
            // the next entry repeats only this call.
            state = 2;
            publishResult = producer.externPublish(strand, this, true, subject, true, data, true, replyTo, true);
            if (strand.isYielded()) {
                break suspend;
            }
            returnValue = publishResult;
            return returnValue;
        }
        Producer_publishFrame frame = new Producer_publishFrame();
        frame._1 = returnValue;
        frame._2 = subject;
        frame._syn0 = subject_sup;
        frame._3 = data;
        frame._syn1 = data_sup;
        frame._4 = replyTo;
        frame._syn2 = replyTo_sup;
        frame._6 = replyToDefault;
        frame._7 = connValue;
        frame._10 = isClosed;
        frame._12 = message;
        frame._13 = closedError;
        frame._18 = publishResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Same shape as publish, but the third value is a duration that is nil when not supplied, and
     * the live path returns producer.externRequest's result. The closed check, error message and
     * resume states 0, 1 and 2 match publish.
     */
    public Object request(Strand strand, BString subject, boolean subject_sup, Object data, boolean data_sup,
                          Object duration, boolean duration_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object durationDefault = null;
        Object connValue = null;
        boolean isClosed = false;
        BString message = null;
        ErrorValue closedError = null;
        Object requestResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Producer_requestFrame frame = (Producer_requestFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subject = frame._2;
            subject_sup = frame._syn0;
            data = frame._3;
            data_sup = frame._syn1;
            duration = frame._4;
            duration_sup = frame._syn2;
            durationDefault = frame._6;
            connValue = frame._7;
            isClosed = frame._10;
            message = frame._12;
            closedError = frame._13;
            requestResult = frame._18;
            state = frame.state;
        }
        suspend: {
            send: {
                switch (state) {
                    case 0:
                        if (!duration_sup) {
                            durationDefault = null;
                            duration = durationDefault;
                        }
                        connValue = this.get(new BmpStringValue("conn"));
                        isClosed = TypeChecker.checkIsType(connValue, BTypes.typeNull);
                        if (!isClosed) {
                            break send;
                        }
                        message = new BmpStringValue("Producer is closed.");
                    case 1:
                        state = 1;
                        closedError = error.prepareError(strand, message, true, null, false);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        returnValue = closedError;
                        return returnValue;
                    case 2:
                        break send;
                    default:
                        break suspend;
                }
            }
            state = 2;
            requestResult = producer.externRequest(strand, this, true, subject, true, data, true, duration, true);
            if (strand.isYielded()) {
                break suspend;
            }
            returnValue = requestResult;
            return returnValue;
        }
        Producer_requestFrame frame = new Producer_requestFrame();
        frame._1 = returnValue;
        frame._2 = subject;
        frame._syn0 = subject_sup;
        frame._3 = data;
        frame._syn1 = data_sup;
        frame._4 = duration;
        frame._syn2 = duration_sup;
        frame._6 = durationDefault;
        frame._7 = connValue;
        frame._10 = isClosed;
        frame._12 = message;
        frame._13 = closedError;
        frame._18 = requestResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * When conn holds a Connection, close runs producer.closeConnection, sets conn to nil and
     * returns nil; the closeConnection result is not passed on. Otherwise, including on a second
     * close, it returns an error carrying "Producer is already closed.", built at state 2.
     */
    public Object close(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object connValue = null;
        boolean isConnection = false;
        Object connection = null;
        BString connKey = null;
        Object closeResult = null;
        Object nilValue = null;
        BString connSetKey = null;
        Object nilResult = null;
        BString message = null;
        Object closedError = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Producer_closeFrame frame = (Producer_closeFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connValue = frame._3;
            isConnection = frame._4;
            connection = frame._5;
            connKey = frame._7;
            closeResult = frame._8;
            nilValue = frame._9;
            connSetKey = frame._11;
            nilResult = frame._12;
            message = frame._13;
            closedError = frame._14;
            state = frame.state;
        }
        suspend: {
            closed: {
                switch (state) {
                    case 0:
                        connKey = new BmpStringValue("conn");
                        connValue = this.get(connKey);
                        // Unlike publish, which tests only for nil, this accepts only a
                        // Connection, so any other value in conn is also reported as already
                        // closed.
                        isConnection = TypeChecker.checkIsType(connValue, ___init.$type$Connection);
                        if (!isConnection) {
                            message = new BmpStringValue("Producer is already closed.");
                            break closed;
                        }
                        connection = connValue;
                    case 1:
                        state = 1;
                        closeResult = producer.closeConnection(strand, this, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        nilValue = null;
                        connSetKey = new BmpStringValue("conn");
                        // Clearing conn makes later publish and request calls return the closed
                        // error and sends a repeat close down the already-closed branch.
                        this.set(connSetKey, nilValue);
                        nilResult = null;
                        returnValue = nilResult;
                        return returnValue;
                    case 2:
                        break closed;
                    default:
                        break suspend;
                }
            }
            // Reached only from the not-a-Connection branch or when resuming a yielded
            // prepareError at state 2; message was set in case 0, or restored from the frame on
            // resume.
            state = 2;
            closedError = error.prepareError(strand, message, true, null, false);
            if (strand.isYielded()) {
                break suspend;
            }
            returnValue = closedError;
            return returnValue;
        }
        Producer_closeFrame frame = new Producer_closeFrame();
        frame._1 = returnValue;
        frame._3 = connValue;
        frame._4 = isConnection;
        frame._5 = connection;
        frame._7 = connKey;
        frame._8 = closeResult;
        frame._9 = nilValue;
        frame._11 = connSetKey;
        frame._12 = nilResult;
        frame._13 = message;
        frame._14 = closedError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
