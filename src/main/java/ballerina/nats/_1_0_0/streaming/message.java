/*
 * Bridges a Ballerina acknowledge call on a streaming message to Ack.externAck so the call can
 * pause and resume on a strand. A fresh call copies the message into a parameter slot and invokes
 * the Java method. If the strand yields, the locals and the current step are pushed as an
 * externAckFrame and popped again on re-entry. The Java result is then coerced to a Ballerina
 * value and checked against a NatsError-or-nil union before it is returned.
 */
package ballerina.nats._1_0_0.streaming;

import ballerina.nats._1_0_0.___init;
import ballerina.nats._1_0_0.externAckFrame;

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
import org.ballerinalang.nats.streaming.message.Ack;

public class message {
    public static Object externAck(Strand $ballerinaStrand$, ObjectValue message, boolean message_$_syn) {
        if ($ballerinaStrand$.cancel) {throw BallerinaErrors.createCancelledFutureError();}
        ObjectValue $param_jobject_var0_$ = null;
        Object $ret_jobject_var_$ = null;
        Object $result_jobject_var_$ = null;
        int $resumePoint = 0;
        // A positive resumeIndex means this call is re-entering after a yield; the top frame must
        // be this method's own, or the cast fails.
        if ($ballerinaStrand$.resumeIndex > 0) {
            externAckFrame f = (externAckFrame) $ballerinaStrand$.frames[--$ballerinaStrand$.resumeIndex];
            $result_jobject_var_$ = f._0;
            message = f._1;
            message_$_syn = f._syn0;
            $param_jobject_var0_$ = f.$_param_jobject_var0_$;
            $ret_jobject_var_$ = f.$_ret_jobject_var_$;
            $resumePoint = f.state;
        }

        try {
            switch ($resumePoint) {
                case 0:
                    {
                        $param_jobject_var0_$ = message;
                    };
                case 1:
                        $resumePoint = 1;
                        // After the strand was blocked inside the external call, Ack.externAck is
                        // not run again: a pending panic is cleared from the strand and thrown,
                        // otherwise the strand's returnValue becomes the result.
                        if ($ballerinaStrand$.isBlockedOnExtern()) {
                            $ballerinaStrand$.blockedOnExtern = false;
                            if ($ballerinaStrand$.panic != null) {
                			BError panic = $ballerinaStrand$.panic;
                			$ballerinaStrand$.panic = null;
                			throw panic;
                			}
                            $ret_jobject_var_$ = $ballerinaStrand$.returnValue;
                        } else {
                            $ret_jobject_var_$ = Ack.externAck($param_jobject_var0_$);
                        }
                        if ($ballerinaStrand$.isYielded()) {
                        	break;
                        };
                    $result_jobject_var_$ = $ret_jobject_var_$;
                    // Java objects that are not already errors, numbers, booleans, simple or
                    // reference values, or null are boxed in a HandleValue so the type check sees
                    // a Ballerina value.
                    if (!(($result_jobject_var_$ instanceof ErrorValue) || ($result_jobject_var_$ instanceof Number)
                            || ($result_jobject_var_$ instanceof Boolean)
                            || ($result_jobject_var_$ instanceof SimpleValue)
                            || $result_jobject_var_$ == null
                            || ($result_jobject_var_$ instanceof RefValue))) {
                        $result_jobject_var_$ = new HandleValue($result_jobject_var_$);
                    }
                $result_jobject_var_$ = TypeChecker.checkCast($result_jobject_var_$,
                        new BUnionType(new BType[]{___init.$type$NatsError, BTypes.typeNull}, 5, true));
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
        externAckFrame f = new externAckFrame();
        f._0 = $result_jobject_var_$;
        f._1 = message;
        f._syn0 = message_$_syn;
        f.$_param_jobject_var0_$ = $param_jobject_var0_$;
        f.$_ret_jobject_var_$ = $ret_jobject_var_$;
        f.state = $resumePoint;
        // The push stores at resumeIndex and then increments it, mirroring the pre-decrement pop
        // at entry: with index 0 the frame lands in frames[0], the index becomes 1, and the next
        // entry reads frames[0] back.
        $ballerinaStrand$.frames[$ballerinaStrand$.resumeIndex++] = f;
        return $result_jobject_var_$;
    }

}
