/*
 * Builds the NATS module's error value from a message and an optional cause, written as a
 * resumable state machine that can pause when the strand yields. The result is an error of type
 * `$type$NatsError` carrying the message and an empty read-only detail map. Its cause is `err`
 * when `err` is an error, and null otherwise. If a `cloneReadOnly` call yields, the locals and the
 * resume point go into a `prepareErrorFrame` pushed on `strand.frames`. The next call on that
 * strand pops the frame and restarts at the saved `state`.
 */
package ballerina.nats._1_0_0;

import ballerina.lang_value._1_0_0.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.api.BString;

public class error {
    public static ErrorValue prepareError(Strand strand, BString message, boolean message_$_syn, Object err, boolean err_$_syn) {

    // A cancelled strand stops here with an exception, both on a first call and on a resumed one,
    // before any state is read or built.
    if (strand.cancel) {
        throw BallerinaErrors.createCancelledFutureError();
    }

    // Every local is kept in a matching `prepareErrorFrame` field, so each one must be restorable
    // when the call resumes.
    Object nilErr = null;
    ErrorValue result = null;
    boolean isError = false;
    ErrorValue cause = null;
    MapValue causeDetailMap = null;
    TypedescValue causeDetailType = null;
    Object causeDetail = null;
    Object causeDetailClone = null;
    ErrorValue noCause = null;
    Object nilCause = null;
    MapValue detailMap = null;
    TypedescValue detailType = null;
    Object detail = null;
    Object detailClone = null;

    ErrorValue returnValue = null;
    int state = 0;

    // A positive `resumeIndex` means this call is resuming. `frames` acts as a stack: the
    // pre-decrement here pops what the post-increment at the end of the method pushed.
    if (strand.resumeIndex > 0) {
        // Restore the state saved when the strand yielded
        prepareErrorFrame frame = (prepareErrorFrame) strand.frames[--strand.resumeIndex];
        returnValue = frame._0;
        message = frame._1;
        message_$_syn = frame._syn0;
        err = frame._2;
        err_$_syn = frame._syn1;
        nilErr = frame._4;
        result = frame._5;
        isError = frame._6;
        cause = frame._10;
        causeDetailMap = frame._12;
        causeDetailType = frame._13;
        causeDetail = frame._14;
        causeDetailClone = frame._15;
        noCause = frame._18;
        nilCause = frame._19;
        detailMap = frame._20;
        detailType = frame._21;
        detail = frame._22;
        detailClone = frame._23;
        state = frame.state;
    }

    // Breaking to one of these labels skips to the code just after that block. This lets the
    // switch below re-enter the body at any later step without repeating earlier steps.
    suspend: {
        returnCauseResult: {
            cloneCauseDetail: {
                returnResult: {
                    cloneDetail: {
                        switch (state) {
                            case 0:
                                // The flag is negated first. An incoming `false` becomes `true`,
                                // so `err` is replaced by nil. An incoming `true` becomes `false`,
                                // so `err` is type-tested as given.
                                err_$_syn = !err_$_syn;
                            case 1:
                                {
                                    if (!err_$_syn) {
                                        isError = TypeChecker.checkIsType(err, BTypes.typeError);
                                        break;
                                    }
                                    // err was not passed, so it defaults to nil
                                    nilErr = null;
                                    err = nilErr;
                                }
                            // Falls through from the nil-default path. Nil is not an error value,
                            // so `isError` ends up false and the no-cause branch runs.
                            case 2:
                                {
                                    isError = TypeChecker.checkIsType(err, BTypes.typeError);
                                    break;
                                }
                            case 3:
                                {
                                    isError = TypeChecker.checkIsType(err, BTypes.typeError);
                                    break;
                                }
                            // Resuming at 4 skips the type test and goes straight to choosing the
                            // cause or no-cause branch with the restored `isError`.
                            case 4:
                                break;
                            // States 5 and 7 re-enter the matching `cloneReadOnly` call. States 6
                            // and 8 go straight to returning the already built result.
                            case 5:
                                break cloneCauseDetail;
                            case 6:
                                break returnCauseResult;
                            case 7:
                                break cloneDetail;
                            case 8:
                                break returnResult;
                            // Any unknown state falls to `default`, which saves the frame again
                            // unchanged and returns.
                            case 9:
                            case 10:
                            case 11:
                                return returnValue;
                            default:
                                break suspend;
                        }
                        if (isError) {
                            // The cast is safe only because the type check above accepted `err` as
                            // an error value.
                            cause = (ErrorValue) err;
                            BType[] memberTypes = new BType[2];
                            memberTypes[0] = BTypes.typeAnydata;
                            memberTypes[1] = BTypes.typeReadonly;
                            // The detail type is a map whose members are `anydata` or `readonly`,
                            // and it is instantiated with no initial entries, so the detail starts
                            // empty.
                            causeDetailType = new TypedescValueImpl(new BMapType(new BUnionType(memberTypes, 1, false), false),
                                    new MapValue[0]);
                            causeDetail = causeDetailType.instantiate(strand,
                                    new MappingInitialValueEntry[0]);
                            break cloneCauseDetail;
                        }
                        // The no-cause path passes a null cause to the error constructor, so the
                        // built error has no cause.
                        nilCause = null;
                        noCause = (ErrorValue) nilCause;
                        BType[] memberTypes = new BType[2];
                        memberTypes[0] = BTypes.typeAnydata;
                        memberTypes[1] = BTypes.typeReadonly;
                        detailType = new TypedescValueImpl(new BMapType(new BUnionType(memberTypes, 1, false), false),
                                new MapValue[0]);
                        detail = detailType.instantiate(strand,
                                new MappingInitialValueEntry[0]);
                    }
                    // `state` is set before the call so that a resume lands on this same clone
                    // rather than rebuilding the detail map.
                    state = 7;
                    detailClone = value.cloneReadOnly(strand, detail, true);
                    // If the clone yielded, `detailClone` holds no usable result yet, so the frame
                    // must be saved instead of building the error.
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    result = new ErrorValue(___init.$type$NatsError, message, noCause, (MapValue) detailClone);
                }
                return result;
            }
            // Same pattern as the no-cause path: state 5 lets a resume retry cloning the cause's
            // detail.
            state = 5;
            causeDetailClone = value.cloneReadOnly(strand, causeDetail, true);
            if (strand.isYielded()) {
                break suspend;
            }
            result = new ErrorValue(___init.$type$NatsError, message, cause, (MapValue) causeDetailClone);
        }
        // Only the cause path stores into `returnValue`; the no-cause path returns `result`
        // directly.
        returnValue = result;
        return returnValue;
    }

    // The strand yielded: save the state so the call can be resumed
    prepareErrorFrame frame = new prepareErrorFrame();
    frame._0 = returnValue;
    frame._1 = message;
    frame._syn0 = message_$_syn;
    frame._2 = err;
    frame._syn1 = err_$_syn;
    frame._4 = nilErr;
    frame._5 = result;
    frame._6 = isError;
    frame._10 = cause;
    frame._12 = causeDetailMap;
    frame._13 = causeDetailType;
    // The detail objects come from `instantiate` as `Object`, and the frame types these slots as
    // `MapValue`, so they are cast here.
    frame._14 = (MapValue) causeDetail;
    frame._15 = causeDetailClone;
    frame._18 = noCause;
    frame._19 = nilCause;
    frame._20 = detailMap;
    frame._21 = detailType;
    frame._22 = (MapValue) detail;
    frame._23 = detailClone;
    frame.state = state;
    // Pushes at the current index, then advances it, so the pop in the restore step reads this
    // exact slot.
    strand.frames[strand.resumeIndex++] = frame;
    // `returnValue` is still null on this path, because it is only assigned just before the normal
    // return.
    return returnValue;
    }
}
