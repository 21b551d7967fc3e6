/*
 * Bridges five basic NATS listener operations from the Ballerina runtime to native consumer
 * classes: registering a service, detaching it, starting, and stopping gracefully or immediately.
 * Each method takes the running Strand and follows the same resumable pattern. It refuses to run
 * on a cancelled strand, pops its own saved frame if the strand is resuming, then jumps by state
 * either to the native call or to the value the strand received after blocking. When the strand
 * yields, the method pushes a frame holding every local and the state onto strand.frames, so the
 * next invocation continues at the same step. Register and detach also convert the native result
 * and check it against the error-or-nil union.
 */
package ballerina.nats._1_0_0.basic;

import ballerina.nats._1_0_0.basicDetachFrame;
import ballerina.nats._1_0_0.basicGracefulStopFrame;
import ballerina.nats._1_0_0.basicImmediateStopFrame;
import ballerina.nats._1_0_0.basicRegisterFrame;
import ballerina.nats._1_0_0.basicStartFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.nats.basic.consumer.Detach;
import org.ballerinalang.nats.basic.consumer.GracefulStop;
import org.ballerinalang.nats.basic.consumer.ImmediateStop;
import org.ballerinalang.nats.basic.consumer.Register;
import org.ballerinalang.nats.basic.consumer.Start;

/**
 * Has only static entry points and no instance fields, so everything that must survive a yield
 * lives in the strand's frame stack.
 */
public class listener {

    /**
     * Registers a service with a listener through Register.basicRegister and returns null or an
     * error. Each Ballerina argument comes with a boolean companion; these companions are never
     * read here, only saved to and restored from the frame.
     */
    public static Object basicRegister(Strand __strand, ObjectValue listener, boolean listener_$_syn, ObjectValue service,
                                       boolean service_$_syn, Object name, boolean name_$_syn) {
        // Checked before any frame is popped, so a cancelled strand throws without consuming the
        // frame it saved earlier.
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$listener_js = null;
        ObjectValue $param$service_js = null;
        Object $param$name_js = null;
        Object $ret$_js = null;
        Object $ret$_ji = null;
        // State 0 marks a fresh call that still has to copy its arguments; state 1 marks the
        // native step, which a resumed call re-enters directly.
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            // frames works as a stack with resumeIndex as its height: with resumeIndex 1, the
            // pre-decrement makes it 0 and frames[0] is read. The cast assumes the top frame was
            // pushed by this same method when it yielded.
            basicRegisterFrame __frame = (basicRegisterFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            listener = __frame._1;
            listener_$_syn = __frame._syn0;
            service = __frame._2;
            service_$_syn = __frame._syn1;
            name = __frame._3;
            name_$_syn = __frame._syn2;
            $param$listener_js = __frame.$_param_jobject_var0_$;
            $param$service_js = __frame.$_param_jobject_var1_$;
            $param$name_js = __frame.$_param_jobject_var2_$;
            $ret$_js = __frame.$_ret_jobject_var_$;
            state = __frame.state;
        }

        // The cases fall through on purpose: a fresh call runs case 0, then case 1, then returns
        // in case 2, while a resumed call enters at case 1.
        switch(state) {
            case 0:
                // The arguments are copied into the locals used by the native call and by the
                // frame; on resume these copies come back from the frame instead.
                $param$listener_js = listener;
                $param$service_js = service;
                $param$name_js = name;
            case 1:
                try {
                    // State is set before the call, so a yield inside it saves 1 and the resumed
                    // invocation repeats this step instead of copying the arguments again.
                    state = 1;
                    // When resuming after the native side blocked the strand, the call is not
                    // repeated: the flag is cleared and the strand's delivered value or panic is
                    // used instead.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        // The panic is cleared from the strand before it is thrown, so it is not
                        // raised a second time; if it is an ErrorValue, the first catch passes it
                        // on unchanged.
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        // The value the strand received while blocked is taken as the result of
                        // Register.basicRegister.
                        $ret$_js = __strand.returnValue;
                    } else {
                        $ret$_js = Register.basicRegister( $param$listener_js, $param$service_js, $param$name_js );
                    }
                    // After a yield the result is not usable yet, so breaking out of the switch
                    // skips the conversion and goes straight to frame saving.
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object $handle$ret$ = $ret$_js;
                    // Only a plain Java object is wrapped in a HandleValue. An ErrorValue, a
                    // Number, a Boolean, a SimpleValue, a RefValue or null passes through
                    // unchanged; for example, an ErrorValue result reaches checkCast as it is.
                    if(!( $handle$ret$ instanceof ErrorValue) && !( $handle$ret$ instanceof Number) && !( $handle$ret$ instanceof Boolean) && !( $handle$ret$ instanceof SimpleValue) && $handle$ret$ != null && !( $handle$ret$ instanceof RefValue)){
                        $handle$ret$ = new HandleValue( $handle$ret$ );
                    }

                    // The converted result is checked against the union of error and nil before it
                    // becomes the method's return value.
                    $ret$_ji = TypeChecker.checkCast( $handle$ret$ , new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5, true) );
                } catch (ErrorValue $rec$) {
                    // ErrorValue is caught first, so Ballerina errors keep their identity as they
                    // leave the method.
                    throw $rec$;
                } catch (Throwable cause) {
                    // Any other throwable from the native side, such as a NullPointerException, is
                    // wrapped by createInteropError.
                    throw BallerinaErrors.createInteropError(cause);
                }
            case 2:
            case 3:
                // Reached by fall-through after a completed call. States 2 and 3 also return at
                // once, with whatever result the frame held.
                return $ret$_ji;
            default:
                break;

        }
        // Reached after a yield, or from the default case. Every local, the companion flags and
        // the state go into a new frame pushed at resumeIndex; for example, with resumeIndex 0 the
        // frame lands in frames[0] and resumeIndex becomes 1.
        basicRegisterFrame __frame = new basicRegisterFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = listener;
        __frame._syn0 = listener_$_syn;
        __frame._2 = service;
        __frame._syn1 = service_$_syn;
        __frame._3 = name;
        __frame._syn2 = name_$_syn;
        __frame.$_param_jobject_var0_$ = $param$listener_js;
        __frame.$_param_jobject_var1_$ = $param$service_js;
        __frame.$_param_jobject_var2_$ = $param$name_js;
        __frame.$_ret_jobject_var_$ = $ret$_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        // On this path $ret$_ji has not been assigned from the native call; the checked result is
        // produced only when a later invocation completes.
        return $ret$_ji;
    }

    /**
     * Detaches a service from the listener through Detach.basicDetach. It uses the same resume
     * steps, wrapping and error-or-nil check as basicRegister, but takes no name argument.
     */
    public static Object basicDetach(Strand __strand, ObjectValue listener, boolean listener_$_syn, ObjectValue service,
                                     boolean service_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$listener_js = null;
        ObjectValue $param$service_js = null;
        Object $ret$_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            // Pops the frame basicDetach pushed when it last yielded; the restored state decides
            // where the switch resumes.
            basicDetachFrame __frame = (basicDetachFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            listener = __frame._1;
            listener_$_syn = __frame._syn0;
            service = __frame._2;
            service_$_syn = __frame._syn1;
            $param$listener_js = __frame.$_param_jobject_var0_$;
            $param$service_js = __frame.$_param_jobject_var1_$;
            $ret$_js = __frame.$_ret_jobject_var_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $param$listener_js = listener;
                $param$service_js = service;
            case 1:
                try {
                    // As in basicRegister, the state is recorded before the call so that a yield
                    // partway through resumes at this step.
                    state = 1;
                    // A strand coming back from blocking skips Detach.basicDetach and reads
                    // returnValue, so the native detach is not invoked a second time for that
                    // call.
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        $ret$_js = __strand.returnValue;
                    } else {
                        $ret$_js = Detach.basicDetach( $param$listener_js, $param$service_js );
                    }
                    // Breaking here leaves $ret$_ji unset and sends control to the frame-saving
                    // code.
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object $handle$ret$ = $ret$_js;
                    // A raw Java object, such as a java.util.ArrayList, becomes a HandleValue;
                    // that handle is neither an error nor nil, so it would not match the union
                    // checked next.
                    if(!( $handle$ret$ instanceof ErrorValue) && !( $handle$ret$ instanceof Number) && !( $handle$ret$ instanceof Boolean) && !( $handle$ret$ instanceof SimpleValue) && $handle$ret$ != null && !( $handle$ret$ instanceof RefValue)){
                        $handle$ret$ = new HandleValue( $handle$ret$ );
                    }

                    $ret$_ji = TypeChecker.checkCast( $handle$ret$ , new BUnionType(new BType[] { BTypes.typeError, BTypes.typeNull }, 5, true) );
                } catch (ErrorValue $rec$) {
                    throw $rec$;
                } catch (Throwable cause) {
                    // Throwables that are not ErrorValue are wrapped, so they surface to the
                    // caller as Ballerina errors.
                    throw BallerinaErrors.createInteropError(cause);
                }
            case 2:
            case 3:
                return $ret$_ji;
            default:
                break;

        }
        // _0 to _2 hold the result slot and the two Ballerina arguments, the _syn fields hold
        // their companions, and the named fields hold the copied arguments and the raw native
        // result.
        basicDetachFrame __frame = new basicDetachFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = listener;
        __frame._syn0 = listener_$_syn;
        __frame._2 = service;
        __frame._syn1 = service_$_syn;
        __frame.$_param_jobject_var0_$ = $param$listener_js;
        __frame.$_param_jobject_var1_$ = $param$service_js;
        __frame.$_ret_jobject_var_$ = $ret$_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Starts the listener through Start.basicStart. The native return is ignored, so there is no
     * wrapping, type check or try block, and the method returns $ret$_ji, which only a restored
     * frame assigns.
     */
    public static Object basicStart(Strand __strand, ObjectValue listener, boolean listener_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$listener_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            basicStartFrame __frame = (basicStartFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            listener = __frame._1;
            listener_$_syn = __frame._syn0;
            $param$listener_js = __frame.$_param_jobject_var0_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $param$listener_js = listener;
            case 1:
                state = 1;
                // After blocking, only a panic matters: it is cleared and thrown directly without
                // interop wrapping, and returnValue is not read.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    // Runs on a fresh entry or on a resumed entry that did not block; the if/else
                    // keeps it from running after the strand blocked.
                    Start.basicStart( $param$listener_js );
                }
                // A yield breaks out with state 1 saved, so the next invocation re-enters at case
                // 1.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return $ret$_ji;
            default:
                break;

        }
        // This frame holds only the listener, its companion flag, the copied argument, the result
        // slot and the state.
        basicStartFrame __frame = new basicStartFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = listener;
        __frame._syn0 = listener_$_syn;
        __frame.$_param_jobject_var0_$ = $param$listener_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Stops the listener gracefully through GracefulStop.basicGracefulStop. It follows the same
     * yield and resume steps as basicStart and produces no value of its own.
     */
    public static Object basicGracefulStop(Strand __strand, ObjectValue listener, boolean listener_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$listener_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            // Pops the basicGracefulStopFrame saved on the previous yield; any other frame type at
            // the top would fail this cast with a ClassCastException.
            basicGracefulStopFrame __frame = (basicGracefulStopFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            listener = __frame._1;
            listener_$_syn = __frame._syn0;
            $param$listener_js = __frame.$_param_jobject_var0_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $param$listener_js = listener;
            case 1:
                state = 1;
                // On resume after blocking, a pending panic is thrown; otherwise the stop is
                // treated as done and control falls through to the return.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    GracefulStop.basicGracefulStop( $param$listener_js );
                }
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return $ret$_ji;
            default:
                break;

        }
        basicGracefulStopFrame __frame = new basicGracefulStopFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = listener;
        __frame._syn0 = listener_$_syn;
        __frame.$_param_jobject_var0_$ = $param$listener_js;
        __frame.state = state;
        // The frame is stored at the current resumeIndex, which is then incremented; for example,
        // from 2 to 3 when two frames are already saved.
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Stops the listener at once through ImmediateStop.basicImmediateStop, using the same state
     * handling as basicGracefulStop.
     */
    public static Object basicImmediateStop(Strand __strand, ObjectValue listener, boolean listener_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$listener_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            basicImmediateStopFrame __frame = (basicImmediateStopFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            listener = __frame._1;
            listener_$_syn = __frame._syn0;
            $param$listener_js = __frame.$_param_jobject_var0_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $param$listener_js = listener;
            case 1:
                // State 1 must be stored before the native call, so a yield inside the call is
                // resumed at this step.
                state = 1;
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    ImmediateStop.basicImmediateStop( $param$listener_js );
                }
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return $ret$_ji;
            default:
                break;

        }
        // Reached after a yield, or from the default case; a call that completes returns inside
        // the switch and never gets here.
        basicImmediateStopFrame __frame = new basicImmediateStopFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = listener;
        __frame._syn0 = listener_$_syn;
        __frame.$_param_jobject_var0_$ = $param$listener_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }
}
