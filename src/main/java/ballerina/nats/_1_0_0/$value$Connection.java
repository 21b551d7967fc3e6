/*
 * Object value for a nats Connection that holds a URL array and a config record; call, get and set
 * dispatch by method or field name. Each method has the same resumable shape: it throws if the
 * strand is cancelled, and it restores its locals and state from the strand's frame stack when
 * resuming. It then runs a switch whose cases fall through, and if a callee yields it pushes a
 * frame with its locals and state before returning. $init$ fills in defaults and calls init, which
 * stores both fields and passes them to connection.externInit; close hands the forceful flag to
 * connection.externClose.
 */
package ballerina.nats._1_0_0;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

public class $value$Connection extends AbstractObjectValue {
    MapValue config;
    ArrayValue url;

    public $value$Connection(BObjectType type) {
        super(type);
    }

    /**
     * Arguments arrive by position, each value followed by its supplied flag; for example, $init$
     * and init take url, urlSupplied, config, configSupplied. An unknown name throws rather than
     * returning nil.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "$init$":
                return $init$(strand, (ArrayValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "init":
                return init(strand, (ArrayValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "close":
                return close(strand, (Boolean) args[0], (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such method: " + funcName);
        }
    }

    /**
     * Only config and url exist; any other name throws a BLangRuntimeException.
     */
    public Object get(BString fieldName) {
        switch (fieldName.getValue()) {
            case "config":
                return this.config;
            case "url":
                return this.url;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    /**
     * Values are cast to the field's Java type, so a wrong kind of value fails here with a
     * ClassCastException.
     */
    public void set(BString fieldName, Object value) {
        switch (fieldName.getValue()) {
            case "config":
                this.config = (MapValue) value;
                return;
            case "url":
                this.url = (ArrayValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field: " + fieldName.getValue());
        }
    }

    public Object $init$(Strand strand, ArrayValue url, boolean url_sup, Object config, boolean config_sup) {
        // Cancellation is checked before any work, so a cancelled strand throws a cancelled-future
        // error instead of running or resuming.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        long urlSize = 0;
        BString defaultUrl = null;
        Object configDefault = null;
        TypedescValue configTypedesc = null;
        MapValue configRecord = null;
        BString configKey = null;
        int state = 0;
        // A positive resumeIndex means an earlier yield pushed a frame. The frame is popped by
        // pre-decrement, and its saved locals and state replace the fresh ones, arguments
        // included.
        if (strand.resumeIndex > 0) {
            Connection_$init$Frame frame = (Connection_$init$Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            url = frame._2;
            url_sup = frame._syn0;
            config = frame._6;
            config_sup = frame._syn1;
            urlSize = frame._4;
            defaultUrl = frame._5;
            configDefault = frame._8;
            configTypedesc = frame._9;
            configRecord = frame._10;
            configKey = frame._12;
            state = frame.state;
        }
        // The cases have no breaks between them. A fresh call runs from state 0 through the init
        // call to the return, while a resumed call with state 1 skips the defaults and re-enters
        // the init call.
        switch (state) {
            case 0:
                // The config field gets a fresh default ConnectionConfig before init runs; init
                // then overwrites it with the given record or another default one.
                configTypedesc = new $typedesc$ConnectionConfig(___init.$type$ConnectionConfig, new MapValue[0]);
                configRecord = (MapValue) configTypedesc.instantiate(strand, new MappingInitialValueEntry[0]);
                configKey = new BmpStringValue("config");
                this.set(configKey, configRecord);
                // Worked example: with no URL supplied, urlSize is 1 and url becomes a one-element
                // string array holding DEFAULT_URL.
                if (!url_sup) {
                    urlSize = 1;
                    defaultUrl = (BString) ___init.DEFAULT_URL;
                    url = new ArrayValueImpl(new Object[] { defaultUrl },
                            new BArrayType(BTypes.typeString, (int) urlSize, false));
                }
                if (!config_sup) {
                    configDefault = null;
                    config = configDefault;
                }
            case 1:
                // State is set before the call so that a frame saved on yield resumes here instead
                // of redoing the defaults.
                state = 1;
                returnValue = init(strand, url, true, config, true);
                // On a yield the switch is left so that the frame can be saved; otherwise control
                // falls into case 2 and returns the result.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        // Reached on a yield or an unknown state. The frame is stored at resumeIndex, which is
        // then incremented, mirroring the pop at the start.
        Connection_$init$Frame frame = new Connection_$init$Frame();
        frame._1 = returnValue;
        frame._2 = url;
        frame._syn0 = url_sup;
        frame._6 = config;
        frame._syn1 = config_sup;
        frame._4 = urlSize;
        frame._5 = defaultUrl;
        frame._8 = configDefault;
        frame._9 = configTypedesc;
        frame._10 = configRecord;
        frame._12 = configKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    public Object init(Strand strand, ArrayValue url, boolean url_sup, Object config, boolean config_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        MapValue configValue = null;
        boolean isConfig = false;
        TypedescValue configTypedesc = null;
        MapValue configRecord = null;
        BString configKey = null;
        BString urlKey = null;
        ArrayValue urlValue = null;
        BString configReadKey = null;
        MapValue configArg = null;
        BString urlReadKey = null;
        Object externResult = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_initFrame frame = (Connection_initFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            url = frame._2;
            url_sup = frame._syn0;
            config = frame._6;
            config_sup = frame._syn1;
            configValue = frame._9;
            isConfig = frame._14;
            configTypedesc = frame._15;
            configRecord = frame._19;
            configKey = frame._25;
            urlKey = frame._28;
            urlValue = frame._30;
            configReadKey = frame._32;
            configArg = frame._33;
            urlReadKey = frame._35;
            externResult = frame._36;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only a value of ConnectionConfig type is used as the config; anything else, nil
                // included, is replaced by a newly instantiated default record.
                isConfig = TypeChecker.checkIsType(config, ___init.$type$ConnectionConfig);
                if (isConfig) {
                    configValue = (MapValue) config;
                } else {
                    configTypedesc = new $typedesc$ConnectionConfig(___init.$type$ConnectionConfig, new MapValue[0]);
                    configRecord = (MapValue) configTypedesc.instantiate(strand, new MappingInitialValueEntry[0]);
                    configValue = configRecord;
                }
                // Both fields are written and then read back through get, so externInit gets
                // exactly what the object now stores.
                configKey = new BmpStringValue("config");
                this.set(configKey, configValue);
                urlKey = new BmpStringValue("url");
                this.set(urlKey, url);
                urlReadKey = new BmpStringValue("url");
                urlValue = (ArrayValue) this.get(urlReadKey);
                configReadKey = new BmpStringValue("config");
                configArg = (MapValue) this.get(configReadKey);
            case 1:
                state = 1;
                // Receives this object along with its url and config; once the call completes
                // without yielding, init returns nil.
                externResult = connection.externInit(strand, this, true, urlValue, true, configArg, true);
                if (strand.isYielded()) {
                    break;
                }
                returnValue = null;
            case 2:
                return returnValue;
            default:
                break;
        }
        Connection_initFrame frame = new Connection_initFrame();
        frame._1 = returnValue;
        frame._2 = url;
        frame._syn0 = url_sup;
        frame._6 = config;
        frame._syn1 = config_sup;
        frame._9 = configValue;
        frame._14 = isConfig;
        frame._15 = configTypedesc;
        frame._19 = configRecord;
        frame._25 = configKey;
        frame._28 = urlKey;
        frame._30 = urlValue;
        frame._32 = configReadKey;
        frame._33 = configArg;
        frame._35 = urlReadKey;
        frame._36 = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    public Object close(Strand strand, boolean forceful, boolean forceful_sup) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Connection_closeFrame frame = (Connection_closeFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._1;
            forceful = frame._2;
            forceful_sup = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // An unsupplied forceful defaults to false; NatsExample passes false with the flag
                // true, which gives the same value.
                if (!forceful_sup) {
                    forceful = false;
                }
            case 1:
                state = 1;
                // The result of externClose is returned unchanged; a strand resumed with state 1
                // calls it again.
                returnValue = connection.externClose(strand, this, true, forceful, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return returnValue;
            default:
                break;
        }
        Connection_closeFrame frame = new Connection_closeFrame();
        frame._1 = returnValue;
        frame._2 = forceful;
        frame._syn0 = forceful_sup;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
