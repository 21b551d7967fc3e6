/*
 * Bridges the streaming NATS listener's lifecycle from the Ballerina runtime to native consumer
 * classes. It covers initialising the listener, attaching and detaching a service, subscribing
 * with a connection, cluster id, client id and config, and closing the listener with its
 * connection. Each method is resumable on a Strand: it pops its own frame when resuming, continues
 * at the saved resume point, and pushes a new frame when the strand yields. In this file only
 * streamingListenerClose uses the native return value: it wraps it as a handle when needed and
 * checks it against error-or-nil, while the other methods return a result slot that the native
 * call never sets.
 */
package ballerina.nats._1_0_0.streaming;

import ballerina.nats._1_0_0.streamingAttachFrame;
import ballerina.nats._1_0_0.streamingDetachFrame;
import ballerina.nats._1_0_0.streamingListenerCloseFrame;
import ballerina.nats._1_0_0.streamingListenerInitFrame;
import ballerina.nats._1_0_0.streamingSubscribeFrame;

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
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.streaming.consumer.Attach;
import org.ballerinalang.nats.streaming.consumer.Close;
import org.ballerinalang.nats.streaming.consumer.Detach;
import org.ballerinalang.nats.streaming.consumer.Init;
import org.ballerinalang.nats.streaming.consumer.Subscribe;

public class listener {
    /**
     * Initialises the streaming listener through Init.streamingListenerInit and returns
     * $result_jobject_var_$, which nothing in this method sets from the call.
     */
    public static Object streamingListenerInit(Strand $ballerinaStrand$, ObjectValue streamingListener, boolean streamingListener_$_syn) {
        // Cancellation is tested before resumeIndex is touched, so a cancelled strand keeps its
        // frame stack as it was.
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            // resumeIndex is the stack height: from 1 it drops to 0 and frames[0] is read, which
            // must be a streamingListenerInitFrame pushed by this method.
            streamingListenerInitFrame f = (streamingListenerInitFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            streamingListener = f._1;
            streamingListener_$_syn = f._syn0;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            // $resumePoint plays the role of state; a restored value of 1 skips the argument copy.
            $resumePoint = f.state;
        }

        // Case 0 falls into case 1 and then into case 2, so a call that neither yields nor blocks
        // returns from case 2.
        switch ($resumePoint) {
            case 0:
                {
                    // The copy is made only on a fresh call; a resumed call already has it from
                    // the frame.
                    $param_jobject_var0_$ = streamingListener;
                };
            case 1:
                // Recorded before the call, so a yield inside it is resumed at the native step.
                $resumePoint = 1;
                // When the strand comes back from blocking, init is not called again; a pending
                // panic is cleared and thrown, and otherwise control falls through to the return.
                if ($ballerinaStrand$.isBlockedOnExtern()) {
                    $ballerinaStrand$.blockedOnExtern = false;
                    if ($ballerinaStrand$.panic != null) {
                        BError panic = $ballerinaStrand$.panic;
                        $ballerinaStrand$.panic = null;
                        throw panic;
                    }
                } else {
                    Init.streamingListenerInit($param_jobject_var0_$);
                }
                // A yield breaks out to the frame-saving code below instead of returning through
                // case 2.
                if ($ballerinaStrand$.isYielded()) {
                    break;
                };
            case 2:
            case 3:
                return $result_jobject_var_$;
            default:
                break;
        };

        // Save the state so the call can be resumed after the strand yields
        streamingListenerInitFrame f = new streamingListenerInitFrame();
        // _0 keeps the result slot, _1 and _syn0 keep the argument and its companion flag, and
        // state keeps the resume point.
        f._0 = $result_jobject_var_$;
        f._1 = streamingListener;
        f._syn0 = streamingListener_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.state = $resumePoint;
        // The frame is pushed at the current height, which then grows by one, for example from 0
        // to 1.
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

    /**
     * Attaches a service to the streaming listener, along with a connection object, through
     * Attach.streamingAttach; no result from the call is used.
     */
    public static Object streamingAttach(Strand $ballerinaStrand$, ObjectValue streamingListener, boolean streamingListener_$_syn, ObjectValue serviceType, boolean serviceType_$_syn, ObjectValue conn, boolean conn_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        ObjectValue $param_jobject_var1_$ = null;
        ObjectValue $param_jobject_var2_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            // The Ballerina arguments come back from _1 to _3 and their flags from _syn0 to _syn2,
            // while the copies passed to the native call come from the three var fields.
            streamingAttachFrame f = (streamingAttachFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            streamingListener = f._1;
            streamingListener_$_syn = f._syn0;
            serviceType = f._2;
            serviceType_$_syn = f._syn1;
            conn = f._3;
            conn_$_syn = f._syn2;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            $param_jobject_var1_$ = f.$_param_jobject_var1_$;
            $param_jobject_var2_$ = f.$_param_jobject_var2_$;
            $resumePoint = f.state;
        }

        switch ($resumePoint) {
            case 0:
                {
                    // All three arguments are copied in the same order the native call and the
                    // frame fields use, var0 to var2.
                    $param_jobject_var0_$ = streamingListener;
                    $param_jobject_var1_$ = serviceType;
                    $param_jobject_var2_$ = conn;
                };
            case 1:
                $resumePoint = 1;
                // After blocking, only a panic is acted on; returnValue is ignored, because attach
                // produces no result here.
                if ($ballerinaStrand$.isBlockedOnExtern()) {
                    $ballerinaStrand$.blockedOnExtern = false;
                    if ($ballerinaStrand$.panic != null) {
                        BError panic = $ballerinaStrand$.panic;
                        $ballerinaStrand$.panic = null;
                        throw panic;
                    }
                } else {
                    // Reached on a fresh call, or when a call that yielded without blocking is
                    // resumed.
                    Attach.streamingAttach($param_jobject_var0_$, $param_jobject_var1_$, $param_jobject_var2_$);
                }
                // If the strand yielded, the frame below records resume point 1, so attach is
                // entered again at this step.
                if ($ballerinaStrand$.isYielded()) {
                    break;
                };
            case 2:
            case 3:
                return $result_jobject_var_$;
            default:
                break;
        };

        // Save the state so the call can be resumed after the strand yields
        streamingAttachFrame f = new streamingAttachFrame();
        // Stores the three parameters, their flags, the three copies and the resume point; the
        // result slot is still null on this path.
        f._0 = $result_jobject_var_$;
        f._1 = streamingListener;
        f._syn0 = streamingListener_$_syn;
        f._2 = serviceType;
        f._syn1 = serviceType_$_syn;
        f._3 = conn;
        f._syn2 = conn_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.$_param_jobject_var1_$ = $param_jobject_var1_$;
        f.$_param_jobject_var2_$ = $param_jobject_var2_$;
        f.state = $resumePoint;
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

    /**
     * Subscribes the listener using a connection, a cluster id string, a client id and a streaming
     * config. clientId and streamingConfig are untyped Objects and are passed on unchanged.
     */
    public static Object streamingSubscribe(Strand $ballerinaStrand$, ObjectValue streamingListener, boolean streamingListener_$_syn, ObjectValue conn, boolean conn_$_syn, BString clusterId, boolean clusterId_$_syn, Object clientId, boolean clientId_$_syn, Object streamingConfig, boolean streamingConfig_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        ObjectValue $param_jobject_var1_$ = null;
        BString $param_jobject_var2_$ = null;
        Object $param_jobject_var3_$ = null;
        Object $param_jobject_var4_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            // Five Ballerina arguments are restored from _1 to _5 with their flags _syn0 to _syn4,
            // and the five native-call copies come from the var fields.
            streamingSubscribeFrame f = (streamingSubscribeFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            streamingListener = f._1;
            streamingListener_$_syn = f._syn0;
            conn = f._2;
            conn_$_syn = f._syn1;
            clusterId = f._3;
            clusterId_$_syn = f._syn2;
            clientId = f._4;
            clientId_$_syn = f._syn3;
            streamingConfig = f._5;
            streamingConfig_$_syn = f._syn4;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            $param_jobject_var1_$ = f.$_param_jobject_var1_$;
            $param_jobject_var2_$ = f.$_param_jobject_var2_$;
            $param_jobject_var3_$ = f.$_param_jobject_var3_$;
            $param_jobject_var4_$ = f.$_param_jobject_var4_$;
            $resumePoint = f.state;
        }

        switch ($resumePoint) {
            case 0:
                {
                    $param_jobject_var0_$ = streamingListener;
                    $param_jobject_var1_$ = conn;
                    // clusterId keeps its BString type in the copy, while clientId and
                    // streamingConfig stay as Object.
                    $param_jobject_var2_$ = clusterId;
                    $param_jobject_var3_$ = clientId;
                    $param_jobject_var4_$ = streamingConfig;
                };
            case 1:
                $resumePoint = 1;
                // After blocking, the subscribe is not repeated; a stored panic is thrown as it
                // is, because this method has no catch to wrap it.
                if ($ballerinaStrand$.isBlockedOnExtern()) {
                    $ballerinaStrand$.blockedOnExtern = false;
                    if ($ballerinaStrand$.panic != null) {
                        BError panic = $ballerinaStrand$.panic;
                        $ballerinaStrand$.panic = null;
                        throw panic;
                    }
                } else {
                    // The argument order here matches the order saved in the frame's var0 to var4
                    // fields.
                    Subscribe.streamingSubscribe($param_jobject_var0_$, $param_jobject_var1_$, $param_jobject_var2_$, $param_jobject_var3_$, $param_jobject_var4_$);
                }
                // A yield skips the return and saves resume point 1 together with all five
                // arguments.
                if ($ballerinaStrand$.isYielded()) {
                    break;
                };
            case 2:
            case 3:
                return $result_jobject_var_$;
            default:
                break;
        };

        // Save the state so the call can be resumed after the strand yields
        streamingSubscribeFrame f = new streamingSubscribeFrame();
        // Both each parameter and its copy are kept, so a resumed call restores both sets before
        // re-entering case 1.
        f._0 = $result_jobject_var_$;
        f._1 = streamingListener;
        f._syn0 = streamingListener_$_syn;
        f._2 = conn;
        f._syn1 = conn_$_syn;
        f._3 = clusterId;
        f._syn2 = clusterId_$_syn;
        f._4 = clientId;
        f._syn3 = clientId_$_syn;
        f._5 = streamingConfig;
        f._syn4 = streamingConfig_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.$_param_jobject_var1_$ = $param_jobject_var1_$;
        f.$_param_jobject_var2_$ = $param_jobject_var2_$;
        f.$_param_jobject_var3_$ = $param_jobject_var3_$;
        f.$_param_jobject_var4_$ = $param_jobject_var4_$;
        f.state = $resumePoint;
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

    /**
     * Detaches a service from the streaming listener through Detach.streamingDetach, with the same
     * resume steps as streamingAttach but no connection argument.
     */
    public static Object streamingDetach(Strand $ballerinaStrand$, ObjectValue streamingListener, boolean streamingListener_$_syn, ObjectValue serviceType, boolean serviceType_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        ObjectValue $param_jobject_var1_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            // Pops the streamingDetachFrame saved by this method's last yield, lowering
            // resumeIndex by one.
            streamingDetachFrame f = (streamingDetachFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            streamingListener = f._1;
            streamingListener_$_syn = f._syn0;
            serviceType = f._2;
            serviceType_$_syn = f._syn1;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            $param_jobject_var1_$ = f.$_param_jobject_var1_$;
            $resumePoint = f.state;
        }

        switch ($resumePoint) {
            case 0:
                {
                    $param_jobject_var0_$ = streamingListener;
                    $param_jobject_var1_$ = serviceType;
                };
            case 1:
                $resumePoint = 1;
                // A strand returning from a block has its flag cleared here, so later calls on the
                // same strand take the native path again.
                if ($ballerinaStrand$.isBlockedOnExtern()) {
                    $ballerinaStrand$.blockedOnExtern = false;
                    if ($ballerinaStrand$.panic != null) {
                        BError panic = $ballerinaStrand$.panic;
                        $ballerinaStrand$.panic = null;
                        throw panic;
                    }
                } else {
                    // Runs on a fresh call, or when a yielded call resumes without having blocked;
                    // the native return value is not used.
                    Detach.streamingDetach($param_jobject_var0_$, $param_jobject_var1_$);
                }
                if ($ballerinaStrand$.isYielded()) {
                    break;
                };
            case 2:
            case 3:
                return $result_jobject_var_$;
            default:
                break;
        };

        // Save the state so the call can be resumed after the strand yields
        streamingDetachFrame f = new streamingDetachFrame();
        // The frame keeps the listener, the service, their flags, both copies and the resume
        // point.
        f._0 = $result_jobject_var_$;
        f._1 = streamingListener;
        f._syn0 = streamingListener_$_syn;
        f._2 = serviceType;
        f._syn1 = serviceType_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.$_param_jobject_var1_$ = $param_jobject_var1_$;
        f.state = $resumePoint;
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

    /**
     * Closes the streaming listener together with its NATS connection through
     * Close.streamingListenerClose, and returns nil or an error. Unlike the other methods here,
     * the whole switch sits inside the try, so the stored panic and any failure in the switch go
     * through the same catches.
     */
    public static Object streamingListenerClose(Strand $ballerinaStrand$, ObjectValue streamingListener, boolean streamingListener_$_syn, ObjectValue natsConnection, boolean natsConnection_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        ObjectValue $param_jobject_var1_$ = null;
        // $ret_jobject_var_$ holds the raw native result and $result_jobject_var_$ the converted
        // one; both are saved in the frame.
        Object $ret_jobject_var_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            streamingListenerCloseFrame f = (streamingListenerCloseFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            streamingListener = f._1;
            streamingListener_$_syn = f._syn0;
            natsConnection = f._2;
            natsConnection_$_syn = f._syn1;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            $param_jobject_var1_$ = f.$_param_jobject_var1_$;
            $ret_jobject_var_$ = f.$_ret_jobject_var_$;
            $resumePoint = f.state;
        }

        // Because the try encloses the switch, any non-ErrorValue throwable from the native close
        // or from checkCast becomes an interop error.
        try {
            switch ($resumePoint) {
                case 0:
                    {
                        $param_jobject_var0_$ = streamingListener;
                        $param_jobject_var1_$ = natsConnection;
                    };
                case 1:
                        $resumePoint = 1;
                        if ($ballerinaStrand$.isBlockedOnExtern()) {
                            $ballerinaStrand$.blockedOnExtern = false;
                            if ($ballerinaStrand$.panic != null) {
                                BError panic = $ballerinaStrand$.panic;
                                $ballerinaStrand$.panic = null;
                                throw panic;
                            }
                            // When resuming after a block, the strand's returnValue takes the
                            // place of the native result.
                            $ret_jobject_var_$ = $ballerinaStrand$.returnValue;
                        } else {
                            $ret_jobject_var_$ = Close.streamingListenerClose($param_jobject_var0_$, $param_jobject_var1_$);
                        }
                        // A yield breaks out of the switch, which is inside the try, and control
                        // continues to the frame-saving code after it.
                        if ($ballerinaStrand$.isYielded()) {
                            break;
                        };
                    $result_jobject_var_$ = $ret_jobject_var_$;
                    // Wraps only values outside the listed kinds; for example, a Long or null
                    // stays as it is, while an arbitrary Java object becomes a HandleValue.
                    if (!(($result_jobject_var_$ instanceof ErrorValue) || ($result_jobject_var_$ instanceof Number)
                            || ($result_jobject_var_$ instanceof Boolean)
                            || ($result_jobject_var_$ instanceof SimpleValue)
                            || $result_jobject_var_$ == null
                            || ($result_jobject_var_$ instanceof RefValue))) {
                        $result_jobject_var_$ = new HandleValue($result_jobject_var_$);
                    }
                // Still within case 1, so it runs only on the non-yield path, just before falling
                // into the return of case 2.
                $result_jobject_var_$ = TypeChecker.checkCast($result_jobject_var_$,
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5, true));
                case 2:
                case 3:
                    return $result_jobject_var_$;
                default:
                    break;
            }
        } catch (ErrorValue e) {
            // An ErrorValue is rethrown unchanged and keeps its Ballerina type.
            throw e;
        } catch (Throwable e) {
            // Any other throwable is wrapped by createInteropError.
            throw BallerinaErrors.createInteropError(e);
        }

        // Save the state so the call can be resumed after the strand yields
        streamingListenerCloseFrame f = new streamingListenerCloseFrame();
        // _0 keeps the result slot, which has not been set on this yield path, while the raw
        // native value goes to its own field.
        f._0 = $result_jobject_var_$;
        f._1 = streamingListener;
        f._syn0 = streamingListener_$_syn;
        f._2 = natsConnection;
        f._syn1 = natsConnection_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.$_param_jobject_var1_$ = $param_jobject_var1_$;
        f.$_ret_jobject_var_$ = $ret_jobject_var_$;
        f.state = $resumePoint;
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        // On the yield path this returns the unconverted slot, which holds whatever was restored
        // from the frame or null.
        return $result_jobject_var_$;
    }
}
