/*
 * Connects a Ballerina NATS producer object to native Java routines that initialise it, close its
 * connection, send a request and publish a message, and also builds small annotation maps. Each
 * method first checks the strand for cancellation, then, if `__strand.resumeIndex` is positive,
 * pops a saved frame and jumps to the state stored in it. When a native call yields, the method
 * pushes a frame holding every local and returns, so a later call on the same strand continues at
 * that state. On that later call the result comes from `__strand.returnValue`, or a stored panic
 * is rethrown, instead of calling the native routine again. The request and publish results are
 * wrapped as handles when they are plain Java objects and then checked against fixed union types.
 */
package ballerina.nats._1_0_0.basic;

import ballerina.nats._1_0_0.$annot_func$0Frame;
import ballerina.nats._1_0_0.$annot_func$1Frame;
import ballerina.nats._1_0_0.$annot_func$2Frame;
import ballerina.nats._1_0_0.$annot_func$3Frame;
import ballerina.nats._1_0_0.___init;
import ballerina.nats._1_0_0.closeConnectionFrame;
import ballerina.nats._1_0_0.externPublishFrame;
import ballerina.nats._1_0_0.externRequestFrame;
import ballerina.nats._1_0_0.producerInitFrame;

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
import org.ballerinalang.nats.basic.producer.CloseConnection;
import org.ballerinalang.nats.basic.producer.Init;
import org.ballerinalang.nats.basic.producer.Publish;
import org.ballerinalang.nats.basic.producer.Request;

public class producer {

    /**
     * Hands the producer object to `Init.producerInit` and returns null, because `$ret$_ji` is
     * never assigned anywhere in this method.
     */
    public static Object producerInit(Strand __strand, ObjectValue producer, boolean producer_$_syn) {
        // Cancellation is checked before any state is restored, so a cancelled strand never
        // reaches the native call and no frame is popped.
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$producer_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            // Frames are pushed at `resumeIndex++` and popped at `--resumeIndex`, so they come
            // back in last-in-first-out order; the cast assumes the top frame belongs to this
            // method.
            producerInitFrame __frame = (producerInitFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            producer = __frame._1;
            producer_$_syn = __frame._syn0;
            $param$producer_js = __frame.$_param_jobject_var0_$;
            state = __frame.state;
        }

        // The cases fall through on purpose: a fresh call (state 0) copies the parameter and then
        // runs the state 1 code, while a resumed call enters directly at state 1.
        switch(state) {
            case 0:
                $param$producer_js = producer;
            case 1:
                // State is set before the native call so that, if the call yields, the saved frame
                // sends the next entry back to this block rather than to the parameter copy.
                state = 1;
                // On resumption the native routine has already run, so it is not called a second
                // time; the flag is cleared and any panic it recorded is thrown on this strand.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    Init.producerInit( $param$producer_js );
                }
                // A yield leaves the switch to save a frame with state 1; without it, the method
                // would return as though initialisation had finished.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return $ret$_ji;
            default:
                break;

        }
        // Reached only through a yield break or an unknown state; every local, including the
        // unchanged `$ret$_ji`, is stored so the next entry can rebuild them.
        producerInitFrame __frame = new producerInitFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = producer;
        __frame._syn0 = producer_$_syn;
        __frame.$_param_jobject_var0_$ = $param$producer_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Same resumable shape as `producerInit`, but it passes the producer object to
     * `CloseConnection.closeConnection` and returns null.
     */
    public static Object closeConnection(Strand __strand, ObjectValue producer, boolean producer_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$producer_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            closeConnectionFrame __frame = (closeConnectionFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            producer = __frame._1;
            producer_$_syn = __frame._syn0;
            $param$producer_js = __frame.$_param_jobject_var0_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $param$producer_js = producer;
            case 1:
                state = 1;
                // After a blocked native close, the call is skipped and only a stored panic is
                // surfaced, so a failed close is raised here rather than lost.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    CloseConnection.closeConnection( $param$producer_js );
                }
                // Yielding here saves state 1, so the resumed call lands on the blocked check
                // above.
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
                return $ret$_ji;
            default:
                break;

        }
        // The frame layout matches the restore block above field for field; adding a local means
        // adding it to both places.
        closeConnectionFrame __frame = new closeConnectionFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = producer;
        __frame._syn0 = producer_$_syn;
        __frame.$_param_jobject_var0_$ = $param$producer_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Sends a request through `Request.externRequest` with the producer, a string and two further
     * arguments, and returns the reply as a value typed `Message` or `NatsError`. The last
     * argument defaults to null when the caller leaves it out.
     */
    public static Object externRequest(Strand __strand, ObjectValue producer, boolean producer_$_syn, BString arg0, boolean arg0_$_syn, Object arg1, boolean arg1_$_syn, Object arg2, boolean arg2_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$producer_js = null;
        BString $param$arg0_js = null;
        Object $param$arg1_js = null;
        Object $param$arg2_js = null;
        Object $ret$_js = null;
        Object $ret$_ji = null;
        Object $_v$ = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            externRequestFrame __frame = (externRequestFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            producer = __frame._1;
            producer_$_syn = __frame._syn0;
            arg0 = __frame._2;
            arg0_$_syn = __frame._syn1;
            arg1 = __frame._3;
            arg1_$_syn = __frame._syn2;
            arg2 = __frame._4;
            arg2_$_syn = __frame._syn3;
            $_v$ = __frame._6;
            $param$producer_js = __frame.$_param_jobject_var0_$;
            $param$arg0_js = __frame.$_param_jobject_var1_$;
            $param$arg1_js = __frame.$_param_jobject_var2_$;
            $param$arg2_js = __frame.$_param_jobject_var3_$;
            $ret$_js = __frame.$_ret_jobject_var_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                // Becomes true when the defaultable argument was not supplied
                arg2_$_syn = !arg2_$_syn;
            case 1:
                // For example, a caller that omits `arg2` passes `arg2_$_syn` as false; after the
                // inversion it is true, so `arg2` is set to null. A supplied `arg2` is left as it
                // is.
                if (arg2_$_syn) {
                    $_v$ = null;
                    arg2 = $_v$;
                }

            case 2:
            case 3:
                // The `$param$` copies are what the native call receives and what a saved frame
                // keeps, so they must be set before state 4 is entered.
                $param$producer_js = producer;
                $param$arg0_js = arg0;
                $param$arg1_js = arg1;
                $param$arg2_js = arg2;
            case 4:
                try {
                    // State is only ever set to 4 in this method, so a saved frame always resumes
                    // at the native call and the default-argument inversion in state 0 runs once
                    // per call.
                    state = 4;
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        // When the native request blocked the strand, the scheduler leaves its
                        // result in `__strand.returnValue`, which stands in for the value the
                        // direct call would have returned.
                        $ret$_js = __strand.returnValue;
                    } else {
                        $ret$_js = Request.externRequest( $param$producer_js, $param$arg0_js, $param$arg1_js, $param$arg2_js );
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object $handle$ret$ = $ret$_js;
                    // Errors, numbers, booleans, simple values and reference values are already
                    // runtime values; anything else is boxed in a `HandleValue` so the type check
                    // below sees a runtime value.
                    if(!( $handle$ret$ instanceof ErrorValue) && !( $handle$ret$ instanceof Number) && !( $handle$ret$ instanceof Boolean) && !( $handle$ret$ instanceof SimpleValue) && !( $handle$ret$ instanceof RefValue)){
                        $handle$ret$ = new HandleValue( $handle$ret$ );
                    }

                    // The reply must be a member of the `Message | NatsError` union, so a native
                    // result of any other type does not come back unchecked.
                    $ret$_ji = TypeChecker.checkCast( $handle$ret$ , new BUnionType(new BType[] { ___init.$type$Message, ___init.$type$NatsError }, 0, false) );
                } catch (ErrorValue $rec$) {
                    throw $rec$;
                } catch (Throwable cause) {
                    throw BallerinaErrors.createInteropError(cause);
                }
            // Falls through from a successful check straight to returning the typed reply.
            case 5:
            case 6:
                return $ret$_ji;
            default:
                break;

        }
        // `arg2_$_syn` is saved already inverted, which is safe because a resumed call never goes
        // back to state 0.
        externRequestFrame __frame = new externRequestFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = producer;
        __frame._syn0 = producer_$_syn;
        __frame._2 = arg0;
        __frame._syn1 = arg0_$_syn;
        __frame._3 = arg1;
        __frame._syn2 = arg1_$_syn;
        __frame._4 = arg2;
        __frame._syn3 = arg2_$_syn;
        __frame._6 = $_v$;
        __frame.$_param_jobject_var0_$ = $param$producer_js;
        __frame.$_param_jobject_var1_$ = $param$arg0_js;
        __frame.$_param_jobject_var2_$ = $param$arg1_js;
        __frame.$_param_jobject_var3_$ = $param$arg2_js;
        __frame.$_ret_jobject_var_$ = $ret$_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Publishes through `Publish.externPublish` with the same argument shape and default-null rule
     * as the request method, and returns either a `NatsError` or nil.
     */
    public static Object externPublish(Strand __strand, ObjectValue producer, boolean producer_$_syn, BString arg0, boolean arg0_$_syn, Object arg1, boolean arg1_$_syn, Object arg2, boolean arg2_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$producer_js = null;
        BString $param$arg0_js = null;
        Object $param$arg1_js = null;
        Object $param$arg2_js = null;
        Object $ret$_js = null;
        Object $ret$_ji = null;
        Object $_v$ = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            externPublishFrame __frame = (externPublishFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            producer = __frame._1;
            producer_$_syn = __frame._syn0;
            arg0 = __frame._2;
            arg0_$_syn = __frame._syn1;
            arg1 = __frame._3;
            arg1_$_syn = __frame._syn2;
            arg2 = __frame._4;
            arg2_$_syn = __frame._syn3;
            $_v$ = __frame._6;
            $param$producer_js = __frame.$_param_jobject_var0_$;
            $param$arg0_js = __frame.$_param_jobject_var1_$;
            $param$arg1_js = __frame.$_param_jobject_var2_$;
            $param$arg2_js = __frame.$_param_jobject_var3_$;
            $ret$_js = __frame.$_ret_jobject_var_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                // Becomes true when the defaultable argument was not supplied
                arg2_$_syn = !arg2_$_syn;
            case 1:
                // An omitted last argument becomes null before it is copied into the native call's
                // parameters.
                if (arg2_$_syn) {
                    $_v$ = null;
                    arg2 = $_v$;
                }

            case 2:
            case 3:
                $param$producer_js = producer;
                $param$arg0_js = arg0;
                $param$arg1_js = arg1;
                $param$arg2_js = arg2;
            case 4:
                try {
                    // As with the request method, 4 is the only state ever set here, so a resumed
                    // publish always re-enters at the blocked check.
                    state = 4;
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        // A blocked native publish delivers its outcome through
                        // `__strand.returnValue`, which is then treated exactly like a direct
                        // result.
                        $ret$_js = __strand.returnValue;
                    } else {
                        $ret$_js = Publish.externPublish( $param$producer_js, $param$arg0_js, $param$arg1_js, $param$arg2_js );
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object $handle$ret$ = $ret$_js;
                    // Unlike the request method, null is excluded from wrapping, so a publish that
                    // returns null stays null and can match the nil member of the union.
                    if(!( $handle$ret$ instanceof ErrorValue) && !( $handle$ret$ instanceof Number) && !( $handle$ret$ instanceof Boolean) && !( $handle$ret$ instanceof SimpleValue) && $handle$ret$ != null && !( $handle$ret$ instanceof RefValue)){
                        $handle$ret$ = new HandleValue( $handle$ret$ );
                    }

                    // The result must be `NatsError` or nil, so a successful publish returns nil
                    // and a failure returns the error value.
                    $ret$_ji = TypeChecker.checkCast( $handle$ret$ , new BUnionType(new BType[] { ___init.$type$NatsError, BTypes.typeNull }, 5, true) );
                } catch (ErrorValue $rec$) {
                    throw $rec$;
                } catch (Throwable cause) {
                    throw BallerinaErrors.createInteropError(cause);
                }
            case 5:
            case 6:
                return $ret$_ji;
            default:
                break;

        }
        // Same frame layout as the request method, so the restore block at the top of this method
        // must change whenever a field is added here.
        externPublishFrame __frame = new externPublishFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = producer;
        __frame._syn0 = producer_$_syn;
        __frame._2 = arg0;
        __frame._syn1 = arg0_$_syn;
        __frame._3 = arg1;
        __frame._syn2 = arg1_$_syn;
        __frame._4 = arg2;
        __frame._syn3 = arg2_$_syn;
        __frame._6 = $_v$;
        __frame.$_param_jobject_var0_$ = $param$producer_js;
        __frame.$_param_jobject_var1_$ = $param$arg0_js;
        __frame.$_param_jobject_var2_$ = $param$arg1_js;
        __frame.$_param_jobject_var3_$ = $param$arg2_js;
        __frame.$_ret_jobject_var_$ = $ret$_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Builds a `map<any>` holding a single entry whose key names the untainted annotation and
     * whose value is `true`. This map is the inner value used by `$annot_func$1`.
     */
    public static MapValue $annot_func$0(Strand __strand) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        TypedescValue $annot$typedesc$$0 = null;
        BString $anon$annot$key$$0 = null;
        Object $anon$annot$val$$0 = null;
        boolean p0 = false;
        MapValue $anon$annot$value$$0 = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            $annot_func$0Frame __frame = ($annot_func$0Frame) __strand.frames[--__strand.resumeIndex];
            $anon$annot$value$$0 = __frame._0;
            $annot$typedesc$$0 = __frame._1;
            $anon$annot$key$$0 = __frame._3;
            $anon$annot$val$$0 = __frame._4;
            p0 = __frame._5;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                // A fresh typedesc for an empty-field `map<any>` is created on each call;
                // `instantiate` below fills it with the single key and value pair.
                $annot$typedesc$$0 = new TypedescValueImpl(
                        new BMapType(BTypes.typeAny, false),
                        new MapValue[0]);
                $anon$annot$key$$0 = new BmpStringValue("ballerina/lang.annotations:1.0.0:untainted");
                $anon$annot$val$$0 = true;

                // The only entry is the annotation key mapped to `true`, so the result is a
                // one-entry map.
                $anon$annot$value$$0 = (MapValue) $annot$typedesc$$0
                        .instantiate(__strand, new MappingInitialValueEntry[] { new MappingInitialValueEntry.KeyValueEntry($anon$annot$key$$0, $anon$annot$val$$0) });
            // No call here yields, so in practice the method returns from this shared exit right
            // after building the map.
            case 1:
            case 2:
            case 3:
                return $anon$annot$value$$0;
            default:
                break;

        }
        // This frame code is reached only for a state outside 0 to 3.
        $annot_func$0Frame __frame = new $annot_func$0Frame();
        __frame._0 = $anon$annot$value$$0;
        __frame._1 = $annot$typedesc$$0;
        __frame._3 = $anon$annot$key$$0;
        __frame._4 = $anon$annot$val$$0;
        __frame._5 = p0;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $anon$annot$value$$0;
    }

    /**
     * Produces a map under the key `$param$.data` whose value is the map returned by
     * `$annot_func$0`, giving a two-level map that attaches that annotation to a parameter.
     */
    public static MapValue $annot_func$1(Strand __strand) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        TypedescValue $annot$typedesc$$1 = null;
        BString $anon$annot$key$$1 = null;
        MapValue $anon$annot$val$$1 = null;
        Object $value$$0 = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            $annot_func$1Frame __frame = ($annot_func$1Frame) __strand.frames[--__strand.resumeIndex];
            $value$$0 = __frame._0;
            $annot$typedesc$$1 = __frame._1;
            $anon$annot$key$$1 = __frame._3;
            $anon$annot$val$$1 = __frame._4;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $annot$typedesc$$1 = new TypedescValueImpl(
                        new BMapType(BTypes.typeAny, false),
                        new MapValue[0]);
                // The key is set in state 0 and saved in the frame, so a resumed call at state 1
                // still has it.
                $anon$annot$key$$1 = new BmpStringValue("$param$.data");
            case 1:
                // `$key$` is read from the restored or freshly set key at the start of state 1,
                // because a local declared inside the switch is not kept across a yield.
                BString $key$ = $anon$annot$key$$1;
                // Setting state 1 before calling `$annot_func$0` means a yield inside that call
                // brings the next entry back to the same call, where the callee can pop its own
                // frame.
                state = 1;
                $anon$annot$val$$1 = $annot_func$0(__strand);
                if (__strand.isYielded()) {
                    break;
                }

                // For example, the result has the form `{"$param$.data": {<untainted key>:
                // true}}`, with the inner map taken from `$annot_func$0`.
                $value$$0 = $annot$typedesc$$1
                .instantiate(__strand, new MappingInitialValueEntry[] { new MappingInitialValueEntry.KeyValueEntry($key$, $anon$annot$val$$1) });
            case 2:
            case 3:
            case 4:
                return (MapValue) $value$$0;
            default:
                break;

        }
        // The result is saved cast to `MapValue`; on a yield it is still null, and the cast of
        // null succeeds.
        $annot_func$1Frame __frame = new $annot_func$1Frame();
        __frame._0 = (MapValue) $value$$0;
        __frame._1 = $annot$typedesc$$1;
        __frame._3 = $anon$annot$key$$1;
        __frame._4 = $anon$annot$val$$1;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return (MapValue) $value$$0;
    }

    /**
     * Builds the same one-entry map as `$annot_func$0`, pairing the untainted annotation key with
     * `true`, for use by `$annot_func$3`.
     */
    public static MapValue $annot_func$2(Strand __strand) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        TypedescValue $annot$typedesc$$2 = null;
        BString $anon$annot$key$$2 = null;
        Object $anon$annot$val$$2 = null;
        boolean p0 = false;
        MapValue $anon$annot$value$$2 = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            $annot_func$2Frame __frame = ($annot_func$2Frame) __strand.frames[--__strand.resumeIndex];
            $anon$annot$value$$2 = __frame._0;
            $annot$typedesc$$2 = __frame._1;
            $anon$annot$key$$2 = __frame._3;
            $anon$annot$val$$2 = __frame._4;
            p0 = __frame._5;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $annot$typedesc$$2 = new TypedescValueImpl(
                        new BMapType(BTypes.typeAny, false),
                        new MapValue[0]);
                $anon$annot$key$$2 = new BmpStringValue("ballerina/lang.annotations:1.0.0:untainted");
                $anon$annot$val$$2 = true;

                // The single pair is written when the map is created, so the returned map holds
                // exactly that entry.
                $anon$annot$value$$2 = (MapValue) $annot$typedesc$$2
                        .instantiate(__strand, new MappingInitialValueEntry[] { new MappingInitialValueEntry.KeyValueEntry($anon$annot$key$$2, $anon$annot$val$$2) });
            case 1:
            case 2:
            case 3:
                return $anon$annot$value$$2;
            default:
                break;

        }
        // Reached only for a state outside 0 to 3, since no call in this method yields.
        $annot_func$2Frame __frame = new $annot_func$2Frame();
        __frame._0 = $anon$annot$value$$2;
        __frame._1 = $annot$typedesc$$2;
        __frame._3 = $anon$annot$key$$2;
        __frame._4 = $anon$annot$val$$2;
        __frame._5 = p0;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $anon$annot$value$$2;
    }

    /**
     * Same two-level shape as `$annot_func$1`: the key `$param$.data` maps to the map built by
     * `$annot_func$2`.
     */
    public static MapValue $annot_func$3(Strand __strand) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        TypedescValue $annot$typedesc$$3 = null;
        BString $anon$annot$key$$3 = null;
        MapValue $anon$annot$val$$3 = null;
        Object $value$$1 = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            $annot_func$3Frame __frame = ($annot_func$3Frame) __strand.frames[--__strand.resumeIndex];
            $value$$1 = __frame._0;
            $annot$typedesc$$3 = __frame._1;
            $anon$annot$key$$3 = __frame._3;
            $anon$annot$val$$3 = __frame._4;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $annot$typedesc$$3 = new TypedescValueImpl(
                        new BMapType(BTypes.typeAny, false),
                        new MapValue[0]);
                $anon$annot$key$$3 = new BmpStringValue("$param$.data");
            case 1:
                BString $key$ = $anon$annot$key$$3;
                // State is set before the nested call so that a yield there resumes at the call
                // rather than rebuilding the typedesc and key.
                state = 1;
                $anon$annot$val$$3 = $annot_func$2(__strand);
                if (__strand.isYielded()) {
                    break;
                }

                // The outer map gets one entry, whose value is the inner annotation map; if
                // `$annot_func$2` yielded, this line is not reached.
                $value$$1 = $annot$typedesc$$3
                .instantiate(__strand, new MappingInitialValueEntry[] { new MappingInitialValueEntry.KeyValueEntry($key$, $anon$annot$val$$3) });
            case 2:
            case 3:
            case 4:
                return (MapValue) $value$$1;
            default:
                break;

        }
        // The frame keeps the typedesc, key and inner map, which is everything state 1 needs to
        // finish the outer map on the next entry.
        $annot_func$3Frame __frame = new $annot_func$3Frame();
        __frame._0 = (MapValue) $value$$1;
        __frame._1 = $annot$typedesc$$3;
        __frame._3 = $anon$annot$key$$3;
        __frame._4 = $anon$annot$val$$3;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return (MapValue) $value$$1;
    }

}
