/*
 * Wraps three Java operations of a NATS streaming producer (Init.streamingProducerInit,
 * Close.streamingProducerClose and Publish.externStreamingPublish) so each can run on a Ballerina
 * strand that may pause and resume, and adds two functions that build annotation maps. Each
 * wrapper follows the same protocol: stop if the strand is cancelled, pop and restore a saved
 * frame when resumeIndex is positive, and copy the arguments into parameter slots. It then calls
 * the Java method, or takes the strand's returnValue after a blocked call, and pushes a frame of
 * its locals and step if the strand yields. The close and publish wrappers check the Java result
 * against a union type, while init returns no Java result. The second annotation function nests
 * the first one's map under a parameter key.
 */
package ballerina.nats._1_0_0.streaming;

import ballerina.nats._1_0_0.$annot_func$4Frame;
import ballerina.nats._1_0_0.$annot_func$5Frame;
import ballerina.nats._1_0_0.___init;
import ballerina.nats._1_0_0.externStreamingPublishFrame;
import ballerina.nats._1_0_0.streamingProducerCloseFrame;
import ballerina.nats._1_0_0.streamingProducerInitFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.streaming.producer.Close;
import org.ballerinalang.nats.streaming.producer.Init;
import org.ballerinalang.nats.streaming.producer.Publish;

public class producer {
    /**
     * The external init returns nothing, so the value returned is the result slot, which no step
     * in this method assigns from the Java call.
     */
    public static Object streamingProducerInit(Strand $ballerinaStrand$, ObjectValue streamingClient, boolean streamingClient_$_syn, ObjectValue conn, boolean conn_$_syn, BString subject, boolean subject_$_syn, Object clientId, boolean clientId_$_syn, Object streamingConfig, boolean streamingConfig_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        ObjectValue $param_jobject_var1_$ = null;
        BString $param_jobject_var2_$ = null;
        Object $param_jobject_var3_$ = null;
        Object $param_jobject_var4_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        // The popped frame must be a streamingProducerInitFrame: _1 to _5 hold the five arguments
        // in order, each _syn field the flag that follows its argument, and the parameter slots
        // are restored separately.
        if ($ballerinaStrand$.resumeIndex > 0) {
            streamingProducerInitFrame f = (streamingProducerInitFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            streamingClient = f._1;
            streamingClient_$_syn = f._syn0;
            conn = f._2;
            conn_$_syn = f._syn1;
            subject = f._3;
            subject_$_syn = f._syn2;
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

        // Cases fall through: state 0 copies the arguments into slots and continues into the call,
        // while a resumed call at state 1 skips the copy and reaches the blocked-call check
        // directly.
        switch ($resumePoint) {
            case 0:
    
                {
                    $param_jobject_var0_$ = streamingClient;
                    $param_jobject_var1_$ = conn;
                    $param_jobject_var2_$ = subject;
                    $param_jobject_var3_$ = clientId;
                    $param_jobject_var4_$ = streamingConfig;
                };
            case 1:
                $resumePoint = 1;
                // After the strand was blocked inside the external init, Init is not invoked a
                // second time; only a pending panic is taken off the strand and rethrown, cleared
                // first so it is raised once.
                if ($ballerinaStrand$.isBlockedOnExtern()) {
                    $ballerinaStrand$.blockedOnExtern = false;
                    if ($ballerinaStrand$.panic != null) {
    			BError panic = $ballerinaStrand$.panic;
    			$ballerinaStrand$.panic = null;
    			throw panic;
    			}
                } else {
                    // No try block surrounds this call, so an exception from Init propagates as it
                    // is instead of being wrapped as an interop error as in the close and publish
                    // wrappers.
                    Init.streamingProducerInit($param_jobject_var0_$, $param_jobject_var1_$, $param_jobject_var2_$, $param_jobject_var3_$, $param_jobject_var4_$);
                }
                // A yield leaves the switch by break, skipping the return in case 2 and reaching
                // the frame save; without it the caller would treat the init as finished.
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
        streamingProducerInitFrame f = new streamingProducerInitFrame();
        f._0 = $result_jobject_var_$;
        f._1 = streamingClient;
        f._syn0 = streamingClient_$_syn;
        f._2 = conn;
        f._syn1 = conn_$_syn;
        f._3 = subject;
        f._syn2 = subject_$_syn;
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
        // The frame is pushed at the current resumeIndex before the increment, matching the
        // pre-decrement pop at entry: index 2 stores into frames[2] and becomes 3.
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

    /**
     * Closes the producer through Close.streamingProducerClose with the client object and the NATS
     * connection, following the same pause-and-resume protocol as init. Unlike init, the Java
     * return value becomes this method's result after it passes a type check.
     */
    public static Object streamingProducerClose(Strand $ballerinaStrand$, ObjectValue streamingClient, boolean streamingClient_$_syn, ObjectValue natsConnection, boolean natsConnection_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        ObjectValue $param_jobject_var1_$ = null;
        Object $ret_jobject_var_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            streamingProducerCloseFrame f = (streamingProducerCloseFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            streamingClient = f._1;
            streamingClient_$_syn = f._syn0;
            natsConnection = f._2;
            natsConnection_$_syn = f._syn1;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            $param_jobject_var1_$ = f.$_param_jobject_var1_$;
            $ret_jobject_var_$ = f.$_ret_jobject_var_$;
            $resumePoint = f.state;
        }

        try {
            // Cases fall through from the argument copy at state 0 into the call at state 1, so a
            // resumed call enters at the blocked-call check with its slots already restored.
            switch ($resumePoint) {
                case 0:
                    {
                        $param_jobject_var0_$ = streamingClient;
                        $param_jobject_var1_$ = natsConnection;
                    };
                case 1:
                        $resumePoint = 1;
                        // When re-entered after blocking, the strand's returnValue replaces the
                        // Java call's result, unless a panic was recorded; the panic is cleared
                        // before it is thrown.
                        if ($ballerinaStrand$.isBlockedOnExtern()) {
                            $ballerinaStrand$.blockedOnExtern = false;
                            if ($ballerinaStrand$.panic != null) {
                			BError panic = $ballerinaStrand$.panic;
                			$ballerinaStrand$.panic = null;
                			throw panic;
                			}
                            $ret_jobject_var_$ = $ballerinaStrand$.returnValue;
                        } else {
                            $ret_jobject_var_$ = Close.streamingProducerClose($param_jobject_var0_$, $param_jobject_var1_$);
                        }
                        // On a yield the result is not checked yet; the frame keeps the return
                        // slot so the next entry can finish from state 1.
                        if ($ballerinaStrand$.isYielded()) {
                        	break;
                        };
                    $result_jobject_var_$ = $ret_jobject_var_$;
                    // Plain Java objects are boxed in a HandleValue; errors, numbers, booleans,
                    // simple and reference values and null are kept as they are.
                    if (!(($result_jobject_var_$ instanceof ErrorValue) || ($result_jobject_var_$ instanceof Number)
                            || ($result_jobject_var_$ instanceof Boolean)
                            || ($result_jobject_var_$ instanceof SimpleValue)
                            || $result_jobject_var_$ == null
                            || ($result_jobject_var_$ instanceof RefValue))) {
                        $result_jobject_var_$ = new HandleValue($result_jobject_var_$);
                    }
                // The result must be an error or nil: a null return, for example, skips the boxing
                // above and matches the nil member of the union.
                $result_jobject_var_$ = TypeChecker.checkCast($result_jobject_var_$,
                        new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5, true));
                case 2:
                case 3:
                    return $result_jobject_var_$;
                default:
                    break;
            }
        } catch (ErrorValue e) {
            throw e;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }

        // Save the state so the call can be resumed after the strand yields
        streamingProducerCloseFrame f = new streamingProducerCloseFrame();
        f._0 = $result_jobject_var_$;
        f._1 = streamingClient;
        f._syn0 = streamingClient_$_syn;
        f._2 = natsConnection;
        f._syn1 = natsConnection_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.$_param_jobject_var1_$ = $param_jobject_var1_$;
        // Both the original arguments and the parameter slots are stored, because re-entry
        // restores each of them separately before resuming at the saved state.
        f.$_ret_jobject_var_$ = $ret_jobject_var_$;
        f.state = $resumePoint;
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

    /**
     * Publishes data on a subject through the producer object and the connection. The Java result
     * is checked to be a string or a NatsError, and the method pauses and resumes on the strand
     * like the other wrappers.
     */
    public static Object externStreamingPublish(Strand $ballerinaStrand$, ObjectValue producer, boolean producer_$_syn, BString subject, boolean subject_$_syn, Object data, boolean data_$_syn, ObjectValue connection, boolean connection_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        BString $param_jobject_var1_$ = null;
        Object $param_jobject_var2_$ = null;
        ObjectValue $param_jobject_var3_$ = null;
        Object $ret_jobject_var_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            externStreamingPublishFrame f = (externStreamingPublishFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            producer = f._1;
            producer_$_syn = f._syn0;
            subject = f._2;
            subject_$_syn = f._syn1;
            data = f._3;
            data_$_syn = f._syn2;
            connection = f._4;
            connection_$_syn = f._syn3;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            $param_jobject_var1_$ = f.$_param_jobject_var1_$;
            $param_jobject_var2_$ = f.$_param_jobject_var2_$;
            $param_jobject_var3_$ = f.$_param_jobject_var3_$;
            $ret_jobject_var_$ = f.$_ret_jobject_var_$;
            $resumePoint = f.state;
        }

        try {
            switch ($resumePoint) {
                case 0:
                    {
                        $param_jobject_var0_$ = producer;
                        $param_jobject_var1_$ = subject;
                        $param_jobject_var2_$ = data;
                        $param_jobject_var3_$ = connection;
                    };
                case 1:
                        $resumePoint = 1;
                        // As with close, a blocked publish is not sent again on re-entry; the
                        // strand's returnValue is taken as the result, or its pending panic is
                        // cleared and thrown.
                        if ($ballerinaStrand$.isBlockedOnExtern()) {
                            $ballerinaStrand$.blockedOnExtern = false;
                            if ($ballerinaStrand$.panic != null) {
                			BError panic = $ballerinaStrand$.panic;
                			$ballerinaStrand$.panic = null;
                			throw panic;
                			}
                            $ret_jobject_var_$ = $ballerinaStrand$.returnValue;
                        } else {
                            $ret_jobject_var_$ = Publish.externStreamingPublish($param_jobject_var0_$, $param_jobject_var1_$, $param_jobject_var2_$, $param_jobject_var3_$);
                        }
                        if ($ballerinaStrand$.isYielded()) {
                        	break;
                        };
                    $result_jobject_var_$ = $ret_jobject_var_$;
                    // Java objects outside the listed Ballerina value kinds are boxed in a
                    // HandleValue before the cast.
                    if (!(($result_jobject_var_$ instanceof ErrorValue) || ($result_jobject_var_$ instanceof Number)
                            || ($result_jobject_var_$ instanceof Boolean)
                            || ($result_jobject_var_$ instanceof SimpleValue)
                            || ($result_jobject_var_$ instanceof RefValue))) {
                        $result_jobject_var_$ = new HandleValue($result_jobject_var_$);
                    }
                // Only a string or a NatsError passes this check.
                $result_jobject_var_$ = TypeChecker.checkCast($result_jobject_var_$,
                        new BUnionType(new BType[]{BTypes.typeString, ___init.$type$NatsError}, 4, true));
                case 2:
                case 3:
                    return $result_jobject_var_$;
                default:
                    break;
            }
        } catch (ErrorValue e) {
            // Errors raised by the cast or the publish keep their Ballerina form, while other Java
            // throwables are wrapped as interop errors.
            throw e;
        } catch (Throwable e) {
            throw BallerinaErrors.createInteropError(e);
        }

        // Save the state so the call can be resumed after the strand yields
        externStreamingPublishFrame f = new externStreamingPublishFrame();
        f._0 = $result_jobject_var_$;
        f._1 = producer;
        f._syn0 = producer_$_syn;
        f._2 = subject;
        f._syn1 = subject_$_syn;
        f._3 = data;
        f._syn2 = data_$_syn;
        f._4 = connection;
        f._syn3 = connection_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.$_param_jobject_var1_$ = $param_jobject_var1_$;
        f.$_param_jobject_var2_$ = $param_jobject_var2_$;
        f.$_param_jobject_var3_$ = $param_jobject_var3_$;
        f.$_ret_jobject_var_$ = $ret_jobject_var_$;
        f.state = $resumePoint;
        // Pushing the frame and raising resumeIndex lets the scheduler re-enter this method later,
        // and that entry pops the same frame by pre-decrement.
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

    /**
     * Builds a map<any> with a single entry whose key is the full untainted annotation name and
     * whose value is true.
     */
    public static MapValue $annot_func$4(Strand $ballerinaStrand$) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        TypedescValue $typedesc_var_$ = null;
        BString $key_var_$ = null;
        Object $value_var_$ = null;
        boolean $flag_var_$ = false;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            $annot_func$4Frame f = ($annot_func$4Frame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            $typedesc_var_$ = f._1;
            $key_var_$ = f._3;
            $value_var_$ = f._4;
            $flag_var_$ = f._5;
            $resumePoint = f.state;
        }

        // Only state 0 does any work and then falls into the return; states 1 to 3 return the
        // stored result, and any other state saves a frame before returning.
        switch ($resumePoint) {
            case 0:
                {
                    TypedescValue annotTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    BmpStringValue annotKey = new BmpStringValue("ballerina/lang.annotations:1.0.0:untainted");
                    Boolean annotValue = true;
                    MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                    entries[0] = new MappingInitialValueEntry.KeyValueEntry(annotKey, annotValue);
                    // instantiate receives the strand and the one key-value entry, producing the
                    // map returned below.
                    $result_jobject_var_$ = annotTypedesc.instantiate($ballerinaStrand$, entries);
                }
            case 1:
            case 2:
            case 3:
                return (MapValue) $result_jobject_var_$;
            default:
                {
                    // Save the state so the call can be resumed after the strand yields
                    $annot_func$4Frame f = new $annot_func$4Frame();
                    f._0 = (MapValue) $result_jobject_var_$;
                    f._1 = $typedesc_var_$;
                    f._3 = $key_var_$;
                    f._4 = $value_var_$;
                    f._5 = $flag_var_$;
                    f.state = $resumePoint;
                    $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
                    return (MapValue) $result_jobject_var_$;
                }
        }
    }

    /**
     * Builds a map<any> whose single key "$param$.data" holds the annotation map from
     * $annot_func$4, tying the untainted mark to the data parameter.
     */
    public static MapValue $annot_func$5(Strand $ballerinaStrand$) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        TypedescValue $typedesc_var_$ = null;
        BString $key_var_$ = null;
        MapValue $annot_var_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        if ($ballerinaStrand$.resumeIndex > 0) {
            $annot_func$5Frame f = ($annot_func$5Frame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            $typedesc_var_$ = f._1;
            $key_var_$ = f._3;
            $annot_var_$ = f._4;
            $resumePoint = f.state;
        }

        switch ($resumePoint) {
            case 0:
                {
                    // The typedesc and key sit in method locals rather than block locals, so the
                    // frame can carry them across a yield in the nested call.
                    $typedesc_var_$ = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    $key_var_$ = new BmpStringValue("$param$.data");
                }
            case 1:
                {
                    $resumePoint = 1;
                    // The nested call may push its own frame on a yield. This method pushes its
                    // frame afterwards, so on re-entry this frame is popped first and the nested
                    // call then pops its own.
                    $annot_var_$ = $annot_func$4($ballerinaStrand$);
                    // A yield skips building the entries and saves state 1, so resumption repeats
                    // the nested call with the saved typedesc and key.
                    if ($ballerinaStrand$.isYielded()) {
                        break;
                    }
                    MappingInitialValueEntry[] entries = new MappingInitialValueEntry[1];
                    entries[0] = new MappingInitialValueEntry.KeyValueEntry($key_var_$, $annot_var_$);
                    // The resulting map holds one entry, for example "$param$.data" mapped to the
                    // map holding the untainted key with value true.
                    $result_jobject_var_$ = $typedesc_var_$.instantiate($ballerinaStrand$, entries);
                }
            case 2:
            case 3:
            case 4:
                return (MapValue) $result_jobject_var_$;
            default:
                break;
        }

        // Save the state so the call can be resumed after the strand yields
        $annot_func$5Frame f = new $annot_func$5Frame();
        // The frame stores the nested annotation map alongside the typedesc and key, so that all
        // three locals are restored on re-entry.
        f._0 = (MapValue) $result_jobject_var_$;
        f._1 = $typedesc_var_$;
        f._3 = $key_var_$;
        f._4 = $annot_var_$;
        f.state = $resumePoint;
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return (MapValue) $result_jobject_var_$;
    }

}
