/*
 * Object value for a nats Message that holds a subject, a byte array of content and an optional
 * reply-to value, and exposes them through getData, getSubject and getReplyTo. $init$ sets an
 * unsupplied replyTo to nil and calls init, which applies the same default and stores all three
 * fields through set. Each getter reads its field back through get. All methods share the
 * resumable shape: a cancellation check, a frame popped and restored when the strand is resuming,
 * a falling-through switch, and a frame pushed when the switch breaks.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$Message extends AbstractObjectValue {
    /**
     * The message body as a byte array; NatsExample decodes it as UTF-8.
     */
    ArrayValue content;
    /**
     * Kept as a plain Object so that it can hold nil, which is the default when no replyTo is
     * supplied.
     */
    Object replyTo;
    BString subject;

    public $value$Message(BObjectType type) {
        super(type);
    }

    /**
     * $init$ and init take subject, content and replyTo, each followed by its supplied flag; the
     * getters take only the strand, and unknown names throw.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (BString) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3],
                        args[4], (Boolean) args[5]);
            case "init":
                return init(strand, (BString) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3],
                        args[4], (Boolean) args[5]);
            case "getData":
                return getData(strand);
            case "getReplyTo":
                return getReplyTo(strand);
            case "getSubject":
                return getSubject(strand);
            default:
                throw new BLangRuntimeException("No such method: " + funcName);
        }
    }

    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "content":
                return this.content;
            case "replyTo":
                return this.replyTo;
            case "subject":
                return this.subject;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * subject and content are cast when stored, so a wrong type fails here, while replyTo accepts
     * any value.
     */
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "content":
                this.content = (ArrayValue) value;
                return;
            case "replyTo":
                this.replyTo = value;
                return;
            case "subject":
                this.subject = (BString) value;
                return;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    public Object $init$(Strand strand, BString subject, boolean subject_sup, ArrayValue content,
                         boolean content_sup, Object replyTo, boolean replyTo_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object replyToDefault = null;
        int state = 0;
        // A resuming strand restores the arguments from the frame too, so the values passed to
        // this call are replaced by the ones saved at the yield.
        if (strand.resumeIndex > 0) {
            Message_$init$Frame frame = (Message_$init$Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subject = frame._2;
            subject_sup = frame._syn0;
            content = frame._3;
            content_sup = frame._syn1;
            replyTo = frame._4;
            replyTo_sup = frame._syn2;
            replyToDefault = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Worked example: $init$(strand, subject, true, content, true, null, false) sets
                // replyTo to nil, and init then receives it flagged as supplied.
                if (!replyTo_sup) {
                    replyToDefault = null;
                    replyTo = replyToDefault;
                }
            case 1:
                state = 1;
                // Every argument is passed as supplied because defaults have been applied. A yield
                // breaks out to save a frame with state 1, so the resumed strand repeats this
                // call.
                returnValue = init(strand, subject, true, content, true, replyTo, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        Message_$init$Frame frame = new Message_$init$Frame();
        frame._1 = returnValue;
        frame._2 = subject;
        frame._syn0 = subject_sup;
        frame._3 = content;
        frame._syn1 = content_sup;
        frame._4 = replyTo;
        frame._syn2 = replyTo_sup;
        frame._6 = replyToDefault;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    public Object init(Strand strand, BString subject, boolean subject_sup, ArrayValue content, boolean content_sup,
                       Object replyTo, boolean replyTo_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        Object replyToDefault = null;
        BString subjectKey = null;
        BString contentKey = null;
        BString replyToKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Message_initFrame frame = (Message_initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            subject = frame._2;
            subject_sup = frame._syn0;
            content = frame._3;
            content_sup = frame._syn1;
            replyTo = frame._4;
            replyTo_sup = frame._syn2;
            replyToDefault = frame._6;
            subjectKey = frame._9;
            contentKey = frame._12;
            replyToKey = frame._15;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The default is applied again here so that init called directly, without $init$,
                // still stores nil for an unsupplied replyTo.
                if (!replyTo_sup) {
                    replyToDefault = null;
                    replyTo = replyToDefault;
                }
                // Fields are written in the order subject, content, replyTo. None of these steps
                // can yield, so a fresh call always returns nil along this path.
                subjectKey = new BmpStringValue("subject");
                this.set(subjectKey, subject);
                contentKey = new BmpStringValue("content");
                this.set(contentKey, content);
                replyToKey = new BmpStringValue("replyTo");
                this.set(replyToKey, replyTo);
                returnValue = null;
            case 1:
                return returnValue;
            default:
                break;
        }
        // Reached only for a restored state other than 0 or 1, since nothing in init yields.
        Message_initFrame frame = new Message_initFrame();
        frame._1 = returnValue;
        frame._2 = subject;
        frame._syn0 = subject_sup;
        frame._3 = content;
        frame._syn1 = content_sup;
        frame._4 = replyTo;
        frame._syn2 = replyTo_sup;
        frame._6 = replyToDefault;
        frame._9 = subjectKey;
        frame._12 = contentKey;
        frame._15 = replyToKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Reads content through get and returns that same array; NatsExample decodes it with getBytes.
     */
    public ArrayValue getData(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue returnValue = null;
        BString contentKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Message_getDataFrame frame = (Message_getDataFrame) strand.frames[--strand.resumeIndex];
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
        // As with the other getters, this frame is saved only for a restored state outside 0 and
        // 1.
        Message_getDataFrame frame = new Message_getDataFrame();
        frame._1 = returnValue;
        frame._4 = contentKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Returns replyTo as stored, which is nil when it wasn't supplied; the example's echo service
     * uses it as the subject it publishes its answer to.
     */
    public Object getReplyTo(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        BString replyToKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Message_getReplyToFrame frame = (Message_getReplyToFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            replyToKey = frame._4;
            state = frame.state;
        }
        switch (state) {
            case 0:
                replyToKey = new BmpStringValue("replyTo");
                // No cast is applied, so any stored value, nil included, comes back unchanged.
                returnValue = this.get(replyToKey);
            case 1:
                return returnValue;
            default:
                break;
        }
        Message_getReplyToFrame frame = new Message_getReplyToFrame();
        frame._1 = returnValue;
        frame._4 = replyToKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Reads subject through get and casts it to BString, the type that set already enforced when
     * storing it.
     */
    public BString getSubject(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        BString returnValue = null;
        BString subjectKey = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Message_getSubjectFrame frame = (Message_getSubjectFrame) strand.frames[--strand.resumeIndex];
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
        Message_getSubjectFrame frame = new Message_getSubjectFrame();
        frame._1 = returnValue;
        frame._4 = subjectKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
