/*
 * Bridges connection setup and shutdown from the Ballerina runtime to native code. externInit
 * passes the connection object, the URL array and the config map to Init.externInit, and
 * externClose passes the connection and the forceful flag to Close.externClose. Both are resumable
 * on a Strand: they pop their own frame when resuming, continue at the saved state, and push a
 * frame and return when the strand yields. externClose also converts the native result and checks
 * it against the union of the NatsError type and nil.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.api.BError;
import org.ballerinalang.nats.connection.Close;
import org.ballerinalang.nats.connection.Init;

public class connection {

    /**
     * Initialises a connection. The native return is not used, so the method returns $ret$_ji,
     * which only a restored frame assigns.
     */
    public static Object externInit(Strand __strand, ObjectValue connection, boolean connection_$_syn, ArrayValue url,
                                    boolean url_$_syn, MapValue config, boolean config_$_syn) {
        // Cancellation is checked before any frame is popped, so a cancelled strand leaves its
        // saved frame in place.
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$connection_js = null;
        ArrayValueImpl $param$url_js = null;
        MapValue $param$config_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            // The url parameter is restored from _2, while the cast copy used for the native call
            // comes back from the var1 field.
            externInitFrame __frame = (externInitFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            connection = __frame._1;
            connection_$_syn = __frame._syn0;
            url = __frame._2;
            url_$_syn = __frame._syn1;
            config = __frame._3;
            config_$_syn = __frame._syn2;
            $param$connection_js = __frame.$_param_jobject_var0_$;
            $param$url_js = __frame.$_param_jobject_var1_$;
            $param$config_js = __frame.$_param_jobject_var2_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $param$connection_js = connection;
                // The array is cast to ArrayValueImpl once, on a fresh call; on resume the
                // already-cast value comes from the frame instead.
                $param$url_js = (ArrayValueImpl) url;
                $param$config_js = config;
            case 1:
                state = 1;
                // After the strand blocked, only a stored panic is acted on; returnValue is not
                // read, because init produces no result here.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                    if (__strand.panic != null) {
                        BError panic = __strand.panic;
                        __strand.panic = null;
                        throw panic;
                    }
                } else {
                    Init.externInit( $param$connection_js, $param$url_js, $param$config_js );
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
        // Saves both the original parameters and their copies along with state 1, so the next
        // invocation can skip case 0.
        externInitFrame __frame = new externInitFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = connection;
        __frame._syn0 = connection_$_syn;
        __frame._2 = url;
        __frame._syn1 = url_$_syn;
        __frame._3 = config;
        __frame._syn2 = config_$_syn;
        __frame.$_param_jobject_var0_$ = $param$connection_js;
        __frame.$_param_jobject_var1_$ = $param$url_js;
        __frame.$_param_jobject_var2_$ = $param$config_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }

    /**
     * Closes the connection by passing forceful straight to Close.externClose, and returns nil or
     * a NatsError.
     */
    public static Object externClose(Strand __strand, ObjectValue connection, boolean connection_$_syn,
                                     boolean forceful, boolean forceful_$_syn) {
        if(__strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $param$connection_js = null;
        Object $ret$_js = null;
        Object $ret$_ji = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (__strand.resumeIndex > 0) {
            externCloseFrame __frame = (externCloseFrame) __strand.frames[--__strand.resumeIndex];
            $ret$_ji = __frame._0;
            connection = __frame._1;
            connection_$_syn = __frame._syn0;
            // forceful is a primitive used directly in the native call, so it is restored from _2
            // and has no separate copied local.
            forceful = __frame._2;
            forceful_$_syn = __frame._syn1;
            $param$connection_js = __frame.$_param_jobject_var0_$;
            $ret$_js = __frame.$_ret_jobject_var_$;
            state = __frame.state;
        }

        switch(state) {
            case 0:
                $param$connection_js = connection;
            case 1:
                try {
                    state = 1;
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        if (__strand.panic != null) {
                            BError panic = __strand.panic;
                            __strand.panic = null;
                            throw panic;
                        }
                        // The value delivered to the strand after blocking is taken as the native
                        // close result.
                        $ret$_js = __strand.returnValue;
                    } else {
                        $ret$_js = Close.externClose( $param$connection_js, forceful );
                    }
                    if (__strand.isYielded()) {
                        break;
                    }
                    Object $handle$ret$ = $ret$_js;
                    // Only a plain Java object is wrapped in a HandleValue; Ballerina values,
                    // Numbers, Booleans and null pass through unchanged.
                    if(!( $handle$ret$ instanceof ErrorValue) && !( $handle$ret$ instanceof Number) && !( $handle$ret$ instanceof Boolean) && !( $handle$ret$ instanceof SimpleValue) && $handle$ret$ != null && !( $handle$ret$ instanceof RefValue)){
                        $handle$ret$ = new HandleValue( $handle$ret$ );
                    }

                    // Unlike the basic listener operations, which check against the general error
                    // type, this check uses the NatsError type held by ___init together with nil.
                    $ret$_ji = TypeChecker.checkCast( $handle$ret$ , new BUnionType(new BType[] { ___init.$type$NatsError, BTypes.typeNull }, 5, true) );
                } catch (ErrorValue $rec$) {
                    // An ErrorValue, including a rethrown panic of that type, leaves the method
                    // unchanged.
                    throw $rec$;
                } catch (Throwable cause) {
                    // Any other throwable from the close or the check is wrapped as an interop
                    // error.
                    throw BallerinaErrors.createInteropError(cause);
                }
            case 2:
            case 3:
                return $ret$_ji;
            default:
                break;

        }
        // Keeps the raw native result in its own field, next to the _0 result slot, which has not
        // been set on this path.
        externCloseFrame __frame = new externCloseFrame();
        __frame._0 = $ret$_ji;
        __frame._1 = connection;
        __frame._syn0 = connection_$_syn;
        __frame._2 = forceful;
        __frame._syn1 = forceful_$_syn;
        __frame.$_param_jobject_var0_$ = $param$connection_js;
        __frame.$_ret_jobject_var_$ = $ret$_js;
        __frame.state = state;
        __strand.frames[__strand.resumeIndex++] = __frame;
        return $ret$_ji;
    }
}
