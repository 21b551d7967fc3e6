/*
 * Holds one streaming message as a subject and a byte-array content, and exposes them to the
 * runtime by name: call routes a method name to $init$, init, getData, getSubject or ack, while
 * get and set map the keys "content" and "subject" onto the two Java fields. Every method can be
 * suspended partway through a call. It first checks the strand's cancel flag. When
 * strand.resumeIndex is above zero, it pops its own saved frame to restore its locals and a state
 * number. When a nested call leaves the strand yielded, it pushes a fresh frame so the next resume
 * re-enters at the same step. $init$ delegates to init, which stores both fields through set; the
 * getters read them back through get, and ack hands the object to message.externAck.
 */
package ballerina.nats._1_0_0;

import ballerina.nats._1_0_0.streaming.message;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$StreamingMessage extends AbstractObjectValue {
    /**
     * Written only by set under the key "content"; getData hands back this same reference.
     */
    ArrayValue content;
    BString subject;

    public $value$StreamingMessage(BObjectType type) {
        super(type);
    }

    /**
     * Arguments arrive as value/flag pairs, where each Boolean says whether the caller supplied
     * the value before it. For $init$ and init, args[1] and args[3] are unboxed into boolean
     * parameters, so a null flag there throws NullPointerException. Any name outside the five
     * cases raises BLangRuntimeException.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (BString) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3]);
            case "init":
                return init(strand, (BString) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3]);
            case "getData":
                return getData(strand);
            case "getSubject":
                return getSubject(strand);
            case "ack":
                return ack(strand);
            default:
                throw new BLangRuntimeException("No such method: " + funcName);
        }
    }

    /**
     * Names are matched on their plain Java string, so only the exact spellings "content" and
     * "subject" resolve; any other name throws instead of yielding nil.
     */
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "content":
                return this.content;
            case "subject":
                return this.subject;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * The casts make a value of the wrong type fail here with ClassCastException before the field
     * is assigned.
     */
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "content":
                this.content = (ArrayValue) value;
                return;
            case "subject":
                this.subject = (BString) value;
                return;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * The supplied flags are only saved, never tested, and init receives true for both because the
     * values are final by this point.
     */
    public Object $init$(Strand strand, BString subject, boolean subject_sup, ArrayValue content,
                         boolean content_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        // A positive resumeIndex means this call is being re-entered after a yield, so the top
        // frame on the strand belongs to this method and must be popped before anything else runs.
        if (strand.resumeIndex > 0) {
            StreamingMessage_$init$Frame frame = (StreamingMessage_$init$Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subject = frame._2;
            subject_sup = frame._syn0;
            content = frame._3;
            content_sup = frame._syn1;
            state = frame.state;
        }
        // States 0 and 1 share the same work. Falling from 0 into 1 records state 1 first, so a
        // yield inside init resumes by calling init again instead of starting over.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                returnValue = init(strand, subject, true, content, true);
                // A yielding init has already pushed its own frame. Breaking here pushes this
                // frame above it, so on resume this frame is popped first and the re-called init
                // then finds its own frame next.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        // Reached only by breaking out of the switch. The saved state is 1 after a yield, so the
        // resumed call jumps straight back to the init call.
        StreamingMessage_$init$Frame frame = new StreamingMessage_$init$Frame();
        frame._1 = returnValue;
        frame._2 = subject;
        frame._syn0 = subject_sup;
        frame._3 = content;
        frame._syn1 = content_sup;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Stores both fields and returns nil. No call in it can yield, so state 0 runs straight on
     * into the return under case 1.
     */
    public Object init(Strand strand, BString subject, boolean subject_sup, ArrayValue content, boolean content_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        BString subjectKey = null;
        BString contentKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingMessage_initFrame frame = (StreamingMessage_initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subject = frame._2;
            subject_sup = frame._syn0;
            content = frame._3;
            content_sup = frame._syn1;
            subjectKey = frame._6;
            contentKey = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Going through set applies its field-name check and casts. Because subject is
                // written first, a bad content value throws after the subject is already stored.
                subjectKey = new BmpStringValue("subject");
                this.set(subjectKey, subject);
                contentKey = new BmpStringValue("content");
                this.set(contentKey, content);
                returnValue = null;
            case 1:
                return returnValue;
            default:
                break;
        }
        StreamingMessage_initFrame frame = new StreamingMessage_initFrame();
        frame._1 = returnValue;
        frame._2 = subject;
        frame._syn0 = subject_sup;
        frame._3 = content;
        frame._syn1 = content_sup;
        frame._6 = subjectKey;
        frame._9 = contentKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Reads the content back through get under "content" and casts it to ArrayValue; before any
     * init it returns null.
     */
    public ArrayValue getData(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue returnValue = null;
        BString contentKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingMessage_getDataFrame frame = (StreamingMessage_getDataFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            contentKey = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                contentKey = new BmpStringValue("content");
                returnValue = (ArrayValue) this.get(contentKey);
            case 1:
                return returnValue;
            default:
                break;
        }
        StreamingMessage_getDataFrame frame = new StreamingMessage_getDataFrame();
        frame._1 = returnValue;
        frame._4 = contentKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Mirrors getData for the "subject" key and returns null if init never ran.
     */
    public BString getSubject(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        BString returnValue = null;
        BString subjectKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingMessage_getSubjectFrame frame =
                    (StreamingMessage_getSubjectFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subjectKey = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                subjectKey = new BmpStringValue("subject");
                returnValue = (BString) this.get(subjectKey);
            case 1:
                return returnValue;
            default:
                break;
        }
        StreamingMessage_getSubjectFrame frame = new StreamingMessage_getSubjectFrame();
        frame._1 = returnValue;
        frame._4 = subjectKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Passes this object to message.externAck. If the extern call yields, state 1 is saved so the
     * resume calls externAck again; otherwise its result is returned unchanged.
     */
    public Object ack(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            StreamingMessage_ackFrame frame = (StreamingMessage_ackFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                returnValue = message.externAck(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        StreamingMessage_ackFrame frame = new StreamingMessage_ackFrame();
        frame._1 = returnValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
