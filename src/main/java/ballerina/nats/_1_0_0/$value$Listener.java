/*
 * Object value for a nats Listener that keeps the Connection it was built with and forwards each
 * lifecycle call to a function of listener, passing itself. __attach goes to basicRegister,
 * __detach to basicDetach, __start to basicStart, and the two stops to basicGracefulStop and
 * basicImmediateStop, with their results returned unchanged. $init$ only calls init, which stores
 * the connection in conn. Every method has the same resumable shape: a cancellation check, locals
 * and state restored from a popped frame when the strand is resuming, a falling-through switch,
 * and a pushed frame when a callee yields.
 */
package ballerina.nats._1_0_0;

import ballerina.nats._1_0_0.basic.listener;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$Listener extends AbstractObjectValue {
    /**
     * The Connection given at construction, readable and writable by name as "conn".
     */
    ObjectValue conn;

    public $value$Listener(BObjectType type) {
        super(type);
    }

    /**
     * The lifecycle and stop names take nothing beyond the strand. __attach takes service, flag,
     * name, flag; $init$, init and __detach take one object plus its flag. Unknown names throw.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "init":
                return init(strand, (ObjectValue) args[0], (Boolean) args[1]);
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
            default:
                throw new BLangRuntimeException("No such method: " + funcName);
        }
    }

    /**
     * conn is the only field; any other name throws a BLangRuntimeException.
     */
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "conn":
                return this.conn;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "conn":
                this.conn = (ObjectValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * With nothing to default, states 0 and 1 share one path straight to the init call; state 1 is
     * recorded first so that a yield resumes at that call.
     */
    public Object $init$(Strand strand, ObjectValue connection, boolean connection_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        // This pop pairs with the push at the end of the method on the same strand; a restored
        // state of 1 jumps straight to the init call.
        if (strand.resumeIndex > 0) {
            Listener_$init$Frame frame = (Listener_$init$Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connection = frame._2;
            connection_sup = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                returnValue = init(strand, connection, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        Listener_$init$Frame frame = new Listener_$init$Frame();
        frame._1 = returnValue;
        frame._2 = connection;
        frame._syn0 = connection_sup;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Never calls anything that can yield, so a fresh call always returns nil from state 0. The
     * frame code after the switch is reached only for a restored state other than 0 or 1.
     */
    public Object init(Strand strand, ObjectValue connection, boolean connection_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        BString connKey = null;
        Object nilResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener_initFrame frame = (Listener_initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            connection = frame._2;
            connection_sup = frame._syn0;
            connKey = frame._5;
            nilResult = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                connKey = new BmpStringValue("conn");
                this.set(connKey, connection);
                nilResult = null;
                returnValue = nilResult;
            case 1:
                return returnValue;
            default:
                break;
        }
        Listener_initFrame frame = new Listener_initFrame();
        frame._1 = returnValue;
        frame._2 = connection;
        frame._syn0 = connection_sup;
        frame._5 = connKey;
        frame._8 = nilResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Registers a service with this listener. The name defaults to nil when not supplied, which
     * NatsExample relies on by passing null with false.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean service_sup, Object name, boolean name_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object nameDefault = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            service = frame._2;
            service_sup = frame._syn0;
            name = frame._3;
            name_sup = frame._syn1;
            nameDefault = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // An unsupplied name becomes nil; a supplied one, even nil, is passed through as
                // given.
                if (!name_sup) {
                    nameDefault = null;
                    name = nameDefault;
                }
            case 1:
                state = 1;
                // basicRegister gets the listener itself plus the service and the name, each
                // flagged as supplied because defaults are already applied.
                returnValue = listener.basicRegister(strand, this, true, service, true, name, true);
                // If basicRegister yields, the break saves a frame with state 1, so resuming
                // repeats this call with the restored service and name.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        Listener___attachFrame frame = new Listener___attachFrame();
        frame._1 = returnValue;
        frame._2 = service;
        frame._syn0 = service_sup;
        frame._3 = name;
        frame._syn1 = name_sup;
        frame._5 = nameDefault;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Works like __attach without a name: the service is handed to basicDetach together with this
     * listener.
     */
    public Object __detach(Strand strand, ObjectValue service, boolean service_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___detachFrame frame = (Listener___detachFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            service = frame._2;
            service_sup = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // No default is needed here, so state 0 falls straight into the call, and its
                // result is passed back as it is.
                returnValue = listener.basicDetach(strand, this, true, service, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        // Reached only when basicDetach yields or the state is unknown; the frame keeps the
        // service so that the resumed call targets the same one.
        Listener___detachFrame frame = new Listener___detachFrame();
        frame._1 = returnValue;
        frame._2 = service;
        frame._syn0 = service_sup;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Starts delivery to attached services through basicStart; NatsExample calls it after
     * attaching and before publishing.
     */
    public Object __start(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                returnValue = listener.basicStart(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        // Only the result and state are saved, because __start has no arguments or other locals to
        // restore.
        Listener___startFrame frame = new Listener___startFrame();
        frame._1 = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Graceful stop through basicGracefulStop; its result is returned as it is, and a yield saves
     * a frame holding only the result and state.
     */
    public Object __gracefulStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener___gracefulStopFrame frame = (Listener___gracefulStopFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                returnValue = listener.basicGracefulStop(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        Listener___gracefulStopFrame frame = new Listener___gracefulStopFrame();
        frame._1 = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Same shape as __gracefulStop, but it goes through basicImmediateStop.
     */
    public Object __immediateStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // Frames are popped from the top of the strand's stack, so pushes and pops across
            // nested calls must stay in matching order.
            Listener___immediateStopFrame frame =
                    (Listener___immediateStopFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            // State 1 marks the call in progress; a resumed strand with that state calls
            // basicImmediateStop again.
            case 1:
                state = 1;
                returnValue = listener.basicImmediateStop(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        Listener___immediateStopFrame frame = new Listener___immediateStopFrame();
        frame._1 = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
