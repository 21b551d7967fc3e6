/*
 * Runs the startup, type setup and shutdown of the ballerina nats 1.0.0 module on a Ballerina
 * scheduler. main runs $moduleInit, which initializes each dependency module and then this one,
 * and then runs $moduleStart in the same order. Each step runs on a strand whose saved frames let
 * a yielded call resume at the state it reached. This module's own init builds its type
 * descriptors and string constants, registers an instance of this class to create record and
 * object values by name, and attaches annotation data to the types. $moduleStop stops the modules
 * in reverse order, gated by static start flags.
 */
package ballerina.nats._1_0_0;

import ballerina.nats._1_0_0.basic.producer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.scheduling.StrandMetadata;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypeIdSet;
import org.ballerinalang.jvm.types.BTypedescType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.types.BXMLType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.BmpStringValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.TypedescValueImpl;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Extends ValueCreator so the runtime can ask it for record and object values of this module by
 * type name. The instance registered in $currentModuleInit is what reaches createRecordValue and
 * createObjectValue; everything else here is static.
 */
public class ___init extends ValueCreator {
    /**
     * Type descriptors stay null until $createTypes runs during module init. createRecordValue,
     * createObjectValue and the annotation pass all read these fields, so none of them may run
     * before that point.
     */
    public static BType $type$SubscriptionConfigData;
    public static BType $type$PendingLimits;
    public static BType $type$Message;
    public static BType $type$Producer;
    public static BType $type$Listener;
    public static BType $type$_anonType_1;
    public static BType $type$ConnectionConfig;
    public static BType $type$SecureSocket;
    public static BType $type$Connection;
    public static BType $type$NatsError;
    public static BType $type$Error;
    public static BType $type$StreamingSubscriptionConfigData;
    public static BType $type$StreamingConfig;
    public static BType $type$StreamingListener;
    public static BType $type$StreamingMessage;
    public static BType $type$StreamingProducer;
    /**
     * Map from annotation keys such as "Producer.publish" to annotation values.
     * ballerina_nats_1_0_0__init_ creates and fills it, then hands it to AnnotationUtils together
     * with each type.
     */
    public static MapValue $annotation_data;
    /**
     * These string constants are assigned only in $currentModuleInit. The last five hold the same
     * strings used as the finite-type members of the startPosition union in
     * StreamingSubscriptionConfigData.
     */
    public static Object DEFAULT_URL;
    public static Object NEW_ONLY;
    public static Object LAST_RECEIVED;
    public static Object FIRST;
    public static Object TIME_DELTA_START;
    public static Object SEQUENCE_NUMBER;
    public static final BLockStore LOCK_STORE = new BLockStore();
    /**
     * Metadata tags for the strands made here: main's init, start and stop runs, and the strands
     * that createRecordValue and createObjectValue build for running value initializers.
     */
    static StrandMetadata $strand_metadata$main$;
    static StrandMetadata $strand_metadata$createRecordValue$;
    static StrandMetadata $strand_metadata$createObjectValue$;
    public static boolean serviceEPAvailable = false;
    /**
     * Set at the very top of ballerina_nats_1_0_0__start_, even if that call then fails on a
     * cancelled strand. $moduleStop uses it to decide whether this module's stop function runs at
     * all.
     */
    public static boolean $moduleStartAttempted = false;
    /**
     * Set only after ballerina_nats_1_0_0__start_ gets past its state switch. $moduleStop reports
     * a panic from this module's stop only when this flag is true.
     */
    public static boolean $moduleStarted = false;

    static {
        // These are assigned once when the class loads, so any strand created later can carry
        // them.
        $strand_metadata$main$ = new StrandMetadata("ballerina", "nats", "1.0.0", null, "main");
        $strand_metadata$createRecordValue$ = new StrandMetadata("ballerina", "nats", "1.0.0", null,
                "createRecordValue");
        $strand_metadata$createObjectValue$ = new StrandMetadata("ballerina", "nats", "1.0.0", null,
                "createObjectValue");
    }

    /**
     * Maps a record type name to a new record of the matching $type$ descriptor, then runs that
     * record class's static $init on a fresh strand before returning it. There are seven names,
     * and each is one of the BRecordType fields set in $createTypeInstances, so a record type
     * added there also needs a case here. Name matching is exact and case-sensitive.
     */
    public MapValue<String, Object> createRecordValue(String s) {
        switch (s) {
            case "$anonType$1": {
                // The descriptor passed in sets the record's runtime type, so $createTypes must
                // already have filled $type$_anonType_1. Otherwise the record is created with a
                // null type.
                $value$_anonType_1 record = new $value$_anonType_1<>($type$_anonType_1);
                $value$_anonType_1.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null),
                        record);
                return record;
            }
            case "StreamingSubscriptionConfigData": {
                $value$StreamingSubscriptionConfigData record =
                        new $value$StreamingSubscriptionConfigData<>($type$StreamingSubscriptionConfigData);
                $value$StreamingSubscriptionConfigData.$init(new Strand(null, $strand_metadata$createRecordValue$,
                        null, null, null), record);
                return record;
            }
            case "ConnectionConfig": {
                $value$ConnectionConfig record = new $value$ConnectionConfig<>($type$ConnectionConfig);
                $value$ConnectionConfig.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null,
                        null), record);
                return record;
            }
            case "SecureSocket": {
                $value$SecureSocket record = new $value$SecureSocket<>($type$SecureSocket);
                $value$SecureSocket.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null),
                        record);
                return record;
            }
            case "PendingLimits": {
                $value$PendingLimits record = new $value$PendingLimits<>($type$PendingLimits);
                $value$PendingLimits.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null),
                        record);
                return record;
            }
            case "SubscriptionConfigData": {
                $value$SubscriptionConfigData record = new $value$SubscriptionConfigData<>($type$SubscriptionConfigData);
                $value$SubscriptionConfigData.$init(new Strand(null, $strand_metadata$createRecordValue$, null,
                        null, null), record);
                return record;
            }
            case "StreamingConfig": {
                $value$StreamingConfig record = new $value$StreamingConfig<>($type$StreamingConfig);
                $value$StreamingConfig.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null),
                        record);
                return record;
            }
            // Any name other than the seven record names falls through to the exception below.
            // This includes object type names such as "Producer", which createObjectValue handles
            // instead.
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + s);
    }

    /**
     * Creates an object of one of this module's seven object types and runs its "$init$" function
     * with args. The args must match that type's initializer parameters as registered in the
     * matching $populate$type$ method. If the initializer returns an error value, it is thrown
     * instead of returned, so callers get either a fully initialized object or an exception.
     */
    public ObjectValue createObjectValue(String s, Scheduler scheduler, Strand strand, Map map, Object[] args) {
        switch (s) {
            // Per $populate$type$Message, args holds three values: a string, a byte array, and a
            // string-or-nil value.
            case "Message": {
                ObjectValue object = new $value$Message((BObjectType) $type$Message);
                // A caller-supplied strand is reused as is. Only when the caller gives none is a
                // new strand built from the scheduler and map passed in, tagged with the
                // createObjectValue metadata.
                Strand initStrand = strand == null
                        ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, map)
                        : strand;
                Object result = object.call(initStrand, "$init$", args);
                // The initializer reports failure by returning an ErrorValue rather than throwing
                // it. Throwing it here stops the half-built object from reaching the caller.
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return object;
            }
            // Per $populate$type$StreamingProducer, args holds a Connection, a string-or-nil
            // value, a string, and a StreamingConfig-or-nil value.
            case "StreamingProducer": {
                ObjectValue object = new $value$StreamingProducer((BObjectType) $type$StreamingProducer);
                Strand initStrand = strand == null
                        ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, map)
                        : strand;
                Object result = object.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return object;
            }
            // The Producer initializer takes a single Connection argument.
            case "Producer": {
                ObjectValue object = new $value$Producer((BObjectType) $type$Producer);
                Strand initStrand = strand == null
                        ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, map)
                        : strand;
                Object result = object.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return object;
            }
            // StreamingMessage's initializer takes a string and a byte array, which is one fewer
            // argument than Message's.
            case "StreamingMessage": {
                ObjectValue object = new $value$StreamingMessage((BObjectType) $type$StreamingMessage);
                Strand initStrand = strand == null
                        ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, map)
                        : strand;
                Object result = object.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return object;
            }
            // StreamingListener takes the same four argument types as StreamingProducer:
            // Connection, string-or-nil, string, and StreamingConfig-or-nil.
            case "StreamingListener": {
                ObjectValue object = new $value$StreamingListener((BObjectType) $type$StreamingListener);
                Strand initStrand = strand == null
                        ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, map)
                        : strand;
                Object result = object.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return object;
            }
            // Connection's initializer takes a string array and a ConnectionConfig-or-nil value.
            case "Connection": {
                ObjectValue object = new $value$Connection((BObjectType) $type$Connection);
                Strand initStrand = strand == null
                        ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, map)
                        : strand;
                Object result = object.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return object;
            }
            // Listener's initializer takes a single Connection, like Producer's.
            case "Listener": {
                ObjectValue object = new $value$Listener((BObjectType) $type$Listener);
                Strand initStrand = strand == null
                        ? new Strand(null, $strand_metadata$createObjectValue$, scheduler, strand, map)
                        : strand;
                Object result = object.call(initStrand, "$init$", args);
                if (result instanceof ErrorValue) {
                    throw (ErrorValue) result;
                }
                return object;
            }
            default:
                break;
        }
        // The same message is used as in createRecordValue, so an unknown name gives the same
        // exception type from both methods.
        throw new BLangRuntimeException("No such field or method: " + s);
    }

    /**
     * Program entry. Configures the runtime, then runs the whole init chain and, only if it
     * finishes without panicking, the whole start chain. Both run on one scheduler and the process
     * exits with status 0 afterwards. A panic in either phase, or any Throwable escaping, goes to
     * RuntimeUtils.handleRuntimeErrorsAndExit instead.
     */
    public static void main(String[] args) {
        try {
            // Runs before anything else so an incompatible Java runtime is reported before any
            // configuration or module code runs.
            CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
            // Hands the command-line arguments to LaunchUtils before any module init, because init
            // code may read the configuration they set up.
            LaunchUtils.initConfigurations(args);
            LaunchUtils.startListeners(false);
            // Registers ___init$SignalListener as a JVM shutdown hook, so it runs when the JVM
            // shuts down, including after the explicit exit call at the end of this method.
            Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
            Scheduler scheduler = new Scheduler(false);
            // The init entry point receives its Strand through args[0] (see $lambda$$moduleInit$).
            // That is why the argument array has one slot and no other arguments are passed. The
            // expected result type is any and the strand name is "<init>".
            FutureValue initFuture = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$$moduleInit$, null, null, false), null, BTypes.typeAny, "<init>",
                    $strand_metadata$main$);
            // resumeIndex indexes into this array when a function saves or restores its frame.
            // With 100 slots, at most 100 frames can be saved on this strand at once; a deeper
            // chain of yielded calls would overflow it.
            initFuture.strand.frames = new Object[100];
            // The panic and result fields are read straight after start() returns. The code
            // therefore relies on start() running the scheduled work to completion before
            // returning.
            initFuture.strand.scheduler.start();
            // A panic during init ends the process here, so $moduleStart is never scheduled and no
            // start flags get set.
            if (initFuture.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(initFuture.panic);
                return;
            }
            // A normal return, which may be an error value from a dependency or from this module's
            // init, is handed to the runtime before start is scheduled.
            RuntimeUtils.handleRuntimeReturnValues(initFuture.result);
            // The start phase reuses the same scheduler and follows the same pattern: a one-slot
            // argument array for the strand, a fresh 100-slot frame stack, and a panic check
            // before handling the result.
            FutureValue startFuture = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$$moduleStart$, null, null, false), null, BTypes.typeAny, "start",
                    $strand_metadata$main$);
            startFuture.strand.frames = new Object[100];
            startFuture.strand.scheduler.start();
            if (startFuture.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(startFuture.panic);
                return;
            }
            RuntimeUtils.handleRuntimeReturnValues(startFuture.result);
            // Listeners started at launch are stopped only on this normal path. The panic paths
            // above leave through handleRuntimeErrorsAndExit instead.
            LaunchUtils.stopListeners(false);
            Runtime.getRuntime().exit(0);
        } catch (Throwable e) {
            RuntimeUtils.handleRuntimeErrorsAndExit(e);
        }
    }

    /**
     * Adapts $moduleInit to the FPValue calling shape: the only argument is the strand in args[0],
     * and the result is returned unchanged.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Wrapper used by $moduleStop to run this module's stop function; it takes the strand from
     * args[0].
     */
    public static Object $lambda$ballerina_nats_1_0_0__stop_(Object[] args) {
        return ballerina_nats_1_0_0__stop_((Strand) args[0]);
    }

    /**
     * Each of the following wrappers forwards the strand in args[0] to one dependency module's
     * stop function. $moduleStop schedules them one at a time.
     */
    public static Object $lambda$ballerina_lang_annotations_1_0_0__stop_(Object[] args) {
        return ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang___internal_0_1_0__stop_(Object[] args) {
        return ballerina.lang___internal._0_1_0.___init.ballerina_lang___internal_0_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_array_1_1_0__stop_(Object[] args) {
        return ballerina.lang_array._1_1_0.___init.ballerina_lang_array_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_decimal_1_0_0__stop_(Object[] args) {
        return ballerina.lang_decimal._1_0_0.___init.ballerina_lang_decimal_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_error_1_0_0__stop_(Object[] args) {
        return ballerina.lang_error._1_0_0.___init.ballerina_lang_error_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_float_1_0_0__stop_(Object[] args) {
        return ballerina.lang_float._1_0_0.___init.ballerina_lang_float_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_future_1_0_0__stop_(Object[] args) {
        return ballerina.lang_future._1_0_0.___init.ballerina_lang_future_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_int_1_1_0__stop_(Object[] args) {
        return ballerina.lang_int._1_1_0.___init.ballerina_lang_int_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_map_1_1_0__stop_(Object[] args) {
        return ballerina.lang_map._1_1_0.___init.ballerina_lang_map_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_object_1_0_0__stop_(Object[] args) {
        return ballerina.lang_object._1_0_0.___init.ballerina_lang_object_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_stream_0_4_0__stop_(Object[] args) {
        return ballerina.lang_stream._0_4_0.___init.ballerina_lang_stream_0_4_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_string_1_1_0__stop_(Object[] args) {
        return ballerina.lang_string._1_1_0.___init.ballerina_lang_string_1_1_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_table_0_4_0__stop_(Object[] args) {
        return ballerina.lang_table._0_4_0.___init.ballerina_lang_table_0_4_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_value_1_0_0__stop_(Object[] args) {
        return ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_xml_0_8_0__stop_(Object[] args) {
        return ballerina.lang_xml._0_8_0.___init.ballerina_lang_xml_0_8_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_typedesc_1_0_0__stop_(Object[] args) {
        return ballerina.lang_typedesc._1_0_0.___init.ballerina_lang_typedesc_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_boolean_1_0_0__stop_(Object[] args) {
        return ballerina.lang_boolean._1_0_0.___init.ballerina_lang_boolean_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_query_0_0_1__stop_(Object[] args) {
        return ballerina.lang_query._0_0_1.___init.ballerina_lang_query_0_0_1__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_transaction_0_0_1__stop_(Object[] args) {
        return ballerina.lang_transaction._0_0_1.___init.ballerina_lang_transaction_0_0_1__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_java_0_9_0__stop_(Object[] args) {
        return ballerina.java._0_9_0.___init.ballerina_java_0_9_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_log_1_0_0__stop_(Object[] args) {
        return ballerina.log._1_0_0.___init.ballerina_log_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_time_1_0_0__stop_(Object[] args) {
        return ballerina.time._1_0_0.___init.ballerina_time_1_0_0__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_crypto_1_0_0__stop_(Object[] args) {
        return ballerina.crypto._1_0_0.___init.ballerina_crypto_1_0_0__stop_((Strand) args[0]);
    }

    /**
     * Creates empty descriptor objects for every type before any is populated. This lets a
     * populate method refer to a type that has not been populated yet. For example,
     * $populate$type$Producer refers to $type$Connection although $populate$type$Connection runs
     * later.
     */
    public static void $createTypeInstances() {
        $type$SubscriptionConfigData = new BRecordType("SubscriptionConfigData",
                new BPackage("ballerina", "nats", "1.0.0"), 1, true, 6);
        $type$PendingLimits = new BRecordType("PendingLimits", new BPackage("ballerina", "nats", "1.0.0"), 1, true, 6);
        $type$Message = new BObjectType("Message", new BPackage("ballerina", "nats", "1.0.0"), 1);
        $type$Producer = new BObjectType("Producer", new BPackage("ballerina", "nats", "1.0.0"), 131073);
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina", "nats", "1.0.0"), 1);
        // $anonType$1 is the one record here created with false as its fourth argument.
        // $populate$type$_anonType_1 gives it no fields and an anydata rest type, and it appears
        // as the last member of the content unions.
        $type$_anonType_1 = new BRecordType("$anonType$1", new BPackage("ballerina", "nats", "1.0.0"), 2049, false, 6);
        $type$ConnectionConfig = new BRecordType("ConnectionConfig", new BPackage("ballerina", "nats", "1.0.0"), 1,
                true, 6);
        $type$SecureSocket = new BRecordType("SecureSocket", new BPackage("ballerina", "nats", "1.0.0"), 1, true, 6);
        $type$Connection = new BObjectType("Connection", new BPackage("ballerina", "nats", "1.0.0"), 1);
        // Both error descriptors are named NatsError in the same package. $populate$type$Error
        // gives $type$Error the same detail type and type id as $type$NatsError.
        $type$NatsError = new BErrorType("NatsError", new BPackage("ballerina", "nats", "1.0.0"));
        $type$Error = new BErrorType("NatsError", new BPackage("ballerina", "nats", "1.0.0"));
        $type$StreamingSubscriptionConfigData = new BRecordType("StreamingSubscriptionConfigData",
                new BPackage("ballerina", "nats", "1.0.0"), 1, true, 6);
        $type$StreamingConfig = new BRecordType("StreamingConfig", new BPackage("ballerina", "nats", "1.0.0"), 1, true,
                6);
        $type$StreamingListener = new BObjectType("StreamingListener", new BPackage("ballerina", "nats", "1.0.0"), 1);
        $type$StreamingMessage = new BObjectType("StreamingMessage", new BPackage("ballerina", "nats", "1.0.0"), 131073);
        $type$StreamingProducer = new BObjectType("StreamingProducer", new BPackage("ballerina", "nats", "1.0.0"),
                131073);
    }

    /**
     * Fields are added to a LinkedHashMap, so their declared order is kept: subject, queueName,
     * pendingLimits. The pendingLimits field uses the PendingLimits descriptor object directly, so
     * it sees whatever that object's populate method fills in.
     */
    public static void $populate$type$SubscriptionConfigData() {
        BRecordType type = (BRecordType) $type$SubscriptionConfigData;
        Map fields = new LinkedHashMap<>();
        fields.put("subject", new BField(BTypes.typeString, "subject", 257));
        fields.put("queueName", new BField(BTypes.typeString, "queueName", 8193));
        fields.put("pendingLimits", new BField($type$PendingLimits, "pendingLimits", 8193));
        type.setFields(fields);
        // No rest field type is set, unlike $anonType$1, which sets anydata as its rest field
        // type.
        type.restFieldType = null;
    }

    /**
     * Two int fields, maxMessages and maxBytes, both built with the same field flags.
     */
    public static void $populate$type$PendingLimits() {
        BRecordType type = (BRecordType) $type$PendingLimits;
        Map fields = new LinkedHashMap<>();
        fields.put("maxMessages", new BField(BTypes.typeInt, "maxMessages", 257));
        fields.put("maxBytes", new BField(BTypes.typeInt, "maxBytes", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Message has three fields: a byte array content, a string-or-nil replyTo, and a string
     * subject. Its $init$ and init both take the same three types in the order string, byte array,
     * string-or-nil, which is what createObjectValue's "Message" case passes through.
     */
    public static void $populate$type$Message() {
        BObjectType type = (BObjectType) $type$Message;
        Map fields = new LinkedHashMap<>();
        fields.put("content", new BField(new BArrayType(BTypes.typeByte, -1, false), "content", 0));
        BType[] replyToTypes = new BType[2];
        replyToTypes[0] = BTypes.typeString;
        replyToTypes[1] = BTypes.typeNull;
        fields.put("replyTo", new BField(new BUnionType(replyToTypes, 7, true), "replyTo", 0));
        fields.put("subject", new BField(BTypes.typeString, "subject", 0));
        type.setFields(fields);
        // The $init$ entry is registered separately from init, each with its own copy of the
        // parameter types. createObjectValue calls "$init$" by name, so this is the signature its
        // args must match.
        BType[] generatedInitParams = new BType[3];
        generatedInitParams[0] = BTypes.typeString;
        generatedInitParams[1] = new BArrayType(BTypes.typeByte, -1, false);
        BType[] generatedInitReplyToTypes = new BType[2];
        generatedInitReplyToTypes[0] = BTypes.typeString;
        generatedInitReplyToTypes[1] = BTypes.typeNull;
        generatedInitParams[2] = new BUnionType(generatedInitReplyToTypes, 7, true);
        type.setGeneratedInitializer(new AttachedFunction("$init$", type,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));
        BType[] initParams = new BType[3];
        initParams[0] = BTypes.typeString;
        initParams[1] = new BArrayType(BTypes.typeByte, -1, false);
        BType[] initReplyToTypes = new BType[2];
        initReplyToTypes[0] = BTypes.typeString;
        initReplyToTypes[1] = BTypes.typeNull;
        initParams[2] = new BUnionType(initReplyToTypes, 7, true);
        type.setInitializer(new AttachedFunction("init", type, new BFunctionType(initParams, null, BTypes.typeNull), 8));
        // getData, getReplyTo and getSubject take no parameters. Their return types match the
        // content, replyTo and subject field types.
        AttachedFunction[] functions = new AttachedFunction[3];
        functions[0] = new AttachedFunction("getData", type,
                new BFunctionType(new BType[0], null, new BArrayType(BTypes.typeByte, -1, false)), 9);
        BType[] getReplyToReturnTypes = new BType[2];
        getReplyToReturnTypes[0] = BTypes.typeString;
        getReplyToReturnTypes[1] = BTypes.typeNull;
        functions[1] = new AttachedFunction("getReplyTo", type,
                new BFunctionType(new BType[0], null, new BUnionType(getReplyToReturnTypes, 7, true)), 9);
        functions[2] = new AttachedFunction("getSubject", type,
                new BFunctionType(new BType[0], null, BTypes.typeString), 9);
        type.setAttachedFunctions(functions);
    }

    /**
     * Producer keeps a Connection-or-nil conn and is initialized from one Connection. publish and
     * request share the same nine-member content union: byte array, boolean, string, int, float,
     * decimal, an XML type over element/comment/processing-instruction/text, json, and
     * $anonType$1.
     */
    public static void $populate$type$Producer() {
        BObjectType type = (BObjectType) $type$Producer;
        Map fields = new LinkedHashMap<>();
        BType[] connTypes = new BType[2];
        connTypes[0] = $type$Connection;
        connTypes[1] = BTypes.typeNull;
        fields.put("conn", new BField(new BUnionType(connTypes, 1, false), "conn", 1024));
        type.setFields(fields);
        BType[] generatedInitParams = new BType[1];
        generatedInitParams[0] = $type$Connection;
        type.setGeneratedInitializer(new AttachedFunction("$init$", type,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));
        BType[] initParams = new BType[1];
        initParams[0] = $type$Connection;
        type.setInitializer(new AttachedFunction("init", type, new BFunctionType(initParams, null, BTypes.typeNull), 9));
        AttachedFunction[] functions = new AttachedFunction[3];
        BType[] publishParams = new BType[3];
        publishParams[0] = BTypes.typeString;
        BType[] publishContentTypes = new BType[9];
        publishContentTypes[0] = new BArrayType(BTypes.typeByte, -1, false);
        publishContentTypes[1] = BTypes.typeBoolean;
        publishContentTypes[2] = BTypes.typeString;
        publishContentTypes[3] = BTypes.typeInt;
        publishContentTypes[4] = BTypes.typeFloat;
        publishContentTypes[5] = BTypes.typeDecimal;
        BType[] publishXmlTypes = new BType[4];
        publishXmlTypes[0] = BTypes.typeElement;
        publishXmlTypes[1] = BTypes.typeComment;
        publishXmlTypes[2] = BTypes.typeProcessingInstruction;
        publishXmlTypes[3] = BTypes.typeText;
        publishContentTypes[6] = new BXMLType(new BUnionType(publishXmlTypes, 6, false), false);
        publishContentTypes[7] = BTypes.typeJSON;
        publishContentTypes[8] = $type$_anonType_1;
        publishParams[1] = new BUnionType(publishContentTypes, 7, false);
        // publish's third parameter also accepts a service value besides a string or nil.
        BType[] publishReplyToTypes = new BType[3];
        publishReplyToTypes[0] = BTypes.typeString;
        publishReplyToTypes[1] = BTypes.typeAnyService;
        publishReplyToTypes[2] = BTypes.typeNull;
        publishParams[2] = new BUnionType(publishReplyToTypes, 1, true);
        // publish and close both return NatsError or nil.
        BType[] publishReturnTypes = new BType[2];
        publishReturnTypes[0] = $type$NatsError;
        publishReturnTypes[1] = BTypes.typeNull;
        functions[0] = new AttachedFunction("publish", type,
                new BFunctionType(publishParams, null, new BUnionType(publishReturnTypes, 5, true)), 65545);
        // request takes the subject string, the same content union as publish, and an int-or-nil
        // third parameter.
        BType[] requestParams = new BType[3];
        requestParams[0] = BTypes.typeString;
        BType[] requestContentTypes = new BType[9];
        requestContentTypes[0] = new BArrayType(BTypes.typeByte, -1, false);
        requestContentTypes[1] = BTypes.typeBoolean;
        requestContentTypes[2] = BTypes.typeString;
        requestContentTypes[3] = BTypes.typeInt;
        requestContentTypes[4] = BTypes.typeFloat;
        requestContentTypes[5] = BTypes.typeDecimal;
        BType[] requestXmlTypes = new BType[4];
        requestXmlTypes[0] = BTypes.typeElement;
        requestXmlTypes[1] = BTypes.typeComment;
        requestXmlTypes[2] = BTypes.typeProcessingInstruction;
        requestXmlTypes[3] = BTypes.typeText;
        requestContentTypes[6] = new BXMLType(new BUnionType(requestXmlTypes, 6, false), false);
        requestContentTypes[7] = BTypes.typeJSON;
        requestContentTypes[8] = $type$_anonType_1;
        requestParams[1] = new BUnionType(requestContentTypes, 7, false);
        BType[] requestDurationTypes = new BType[2];
        requestDurationTypes[0] = BTypes.typeInt;
        requestDurationTypes[1] = BTypes.typeNull;
        requestParams[2] = new BUnionType(requestDurationTypes, 7, true);
        // Unlike publish, request's result union has no nil member: it yields a Message or a
        // NatsError.
        BType[] requestReturnTypes = new BType[2];
        requestReturnTypes[0] = $type$Message;
        requestReturnTypes[1] = $type$NatsError;
        functions[1] = new AttachedFunction("request", type,
                new BFunctionType(requestParams, null, new BUnionType(requestReturnTypes, 0, false)), 65545);
        BType[] closeReturnTypes = new BType[2];
        closeReturnTypes[0] = $type$NatsError;
        closeReturnTypes[1] = BTypes.typeNull;
        functions[2] = new AttachedFunction("close", type,
                new BFunctionType(new BType[0], null, new BUnionType(closeReturnTypes, 5, true)), 9);
        type.setAttachedFunctions(functions);
    }

    /**
     * Listener holds a Connection in its conn field and is initialized from one. Its five attached
     * functions carry the double-underscore names __attach, __detach, __start, __gracefulStop and
     * __immediateStop.
     */
    public static void $populate$type$Listener() {
        BObjectType type = (BObjectType) $type$Listener;
        Map fields = new LinkedHashMap<>();
        fields.put("conn", new BField($type$Connection, "conn", 1024));
        type.setFields(fields);
        BType[] generatedInitParams = new BType[1];
        generatedInitParams[0] = $type$Connection;
        type.setGeneratedInitializer(new AttachedFunction("$init$", type,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));
        BType[] initParams = new BType[1];
        initParams[0] = $type$Connection;
        type.setInitializer(new AttachedFunction("init", type, new BFunctionType(initParams, null, BTypes.typeNull), 9));
        // __attach takes a service and a string-or-nil name; __detach takes only the service. All
        // five functions return error-or-nil, using the general error type rather than NatsError.
        AttachedFunction[] functions = new AttachedFunction[5];
        BType[] attachParams = new BType[2];
        attachParams[0] = BTypes.typeAnyService;
        BType[] attachNameTypes = new BType[2];
        attachNameTypes[0] = BTypes.typeString;
        attachNameTypes[1] = BTypes.typeNull;
        attachParams[1] = new BUnionType(attachNameTypes, 7, true);
        BType[] attachReturnTypes = new BType[2];
        attachReturnTypes[0] = BTypes.typeError;
        attachReturnTypes[1] = BTypes.typeNull;
        functions[0] = new AttachedFunction("__attach", type,
                new BFunctionType(attachParams, null, new BUnionType(attachReturnTypes, 5, true)), 9);
        BType[] detachParams = new BType[1];
        detachParams[0] = BTypes.typeAnyService;
        BType[] detachReturnTypes = new BType[2];
        detachReturnTypes[0] = BTypes.typeError;
        detachReturnTypes[1] = BTypes.typeNull;
        functions[1] = new AttachedFunction("__detach", type,
                new BFunctionType(detachParams, null, new BUnionType(detachReturnTypes, 5, true)), 9);
        BType[] startReturnTypes = new BType[2];
        startReturnTypes[0] = BTypes.typeError;
        startReturnTypes[1] = BTypes.typeNull;
        functions[2] = new AttachedFunction("__start", type,
                new BFunctionType(new BType[0], null, new BUnionType(startReturnTypes, 5, true)), 9);
        BType[] gracefulStopReturnTypes = new BType[2];
        gracefulStopReturnTypes[0] = BTypes.typeError;
        gracefulStopReturnTypes[1] = BTypes.typeNull;
        functions[3] = new AttachedFunction("__gracefulStop", type,
                new BFunctionType(new BType[0], null, new BUnionType(gracefulStopReturnTypes, 5, true)), 9);
        BType[] immediateStopReturnTypes = new BType[2];
        immediateStopReturnTypes[0] = BTypes.typeError;
        immediateStopReturnTypes[1] = BTypes.typeNull;
        functions[4] = new AttachedFunction("__immediateStop", type,
                new BFunctionType(new BType[0], null, new BUnionType(immediateStopReturnTypes, 5, true)), 9);
        type.setAttachedFunctions(functions);
    }

    /**
     * An empty field map with anydata as the rest field type gives a record that has no declared
     * fields and accepts any anydata fields.
     */
    public static void $populate$type$_anonType_1() {
        BRecordType type = (BRecordType) $type$_anonType_1;
        type.setFields(new LinkedHashMap<>());
        type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Thirteen fields, kept in insertion order. The ints are counts or durations whose units are
     * in their names (seconds or minutes), and noEcho and enableErrorListener are booleans.
     */
    public static void $populate$type$ConnectionConfig() {
        BRecordType type = (BRecordType) $type$ConnectionConfig;
        Map fields = new LinkedHashMap<>();
        fields.put("connectionName", new BField(BTypes.typeString, "connectionName", 1));
        fields.put("maxReconnect", new BField(BTypes.typeInt, "maxReconnect", 1));
        fields.put("reconnectWaitInSeconds", new BField(BTypes.typeInt, "reconnectWaitInSeconds", 1));
        fields.put("connectionTimeoutInSeconds", new BField(BTypes.typeInt, "connectionTimeoutInSeconds", 1));
        fields.put("pingIntervalInMinutes", new BField(BTypes.typeInt, "pingIntervalInMinutes", 1));
        fields.put("maxPingsOut", new BField(BTypes.typeInt, "maxPingsOut", 1));
        // username, password and token use a different field flag value from the other fields.
        fields.put("username", new BField(BTypes.typeString, "username", 8193));
        fields.put("password", new BField(BTypes.typeString, "password", 8193));
        fields.put("token", new BField(BTypes.typeString, "token", 8193));
        fields.put("inboxPrefix", new BField(BTypes.typeString, "inboxPrefix", 1));
        fields.put("noEcho", new BField(BTypes.typeBoolean, "noEcho", 1));
        fields.put("enableErrorListener", new BField(BTypes.typeBoolean, "enableErrorListener", 1));
        // secureSocket is the only field here whose type is a union, SecureSocket or nil.
        BType[] secureSocketTypes = new BType[2];
        secureSocketTypes[0] = $type$SecureSocket;
        secureSocketTypes[1] = BTypes.typeNull;
        fields.put("secureSocket", new BField(new BUnionType(secureSocketTypes, 7, false), "secureSocket", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * trustStore and keyStore are each a union of a crypto module type and nil; protocol is a
     * plain string.
     */
    public static void $populate$type$SecureSocket() {
        BRecordType type = (BRecordType) $type$SecureSocket;
        Map fields = new LinkedHashMap<>();
        BType[] trustStoreTypes = new BType[2];
        // The crypto module's TrustStore and KeyStore descriptors are read at the moment this
        // method runs. In $moduleInit, crypto's init step comes before this module's init step.
        trustStoreTypes[0] = ballerina.crypto._1_0_0.___init.$type$TrustStore;
        trustStoreTypes[1] = BTypes.typeNull;
        fields.put("trustStore", new BField(new BUnionType(trustStoreTypes, 7, false), "trustStore", 1));
        BType[] keyStoreTypes = new BType[2];
        keyStoreTypes[0] = ballerina.crypto._1_0_0.___init.$type$KeyStore;
        keyStoreTypes[1] = BTypes.typeNull;
        fields.put("keyStore", new BField(new BUnionType(keyStoreTypes, 7, false), "keyStore", 1));
        fields.put("protocol", new BField(BTypes.typeString, "protocol", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Connection stores a ConnectionConfig and a string array url. Its initializer takes a string
     * array and a ConnectionConfig-or-nil, which is the argument shape createObjectValue's
     * "Connection" case forwards.
     */
    public static void $populate$type$Connection() {
        BObjectType type = (BObjectType) $type$Connection;
        Map fields = new LinkedHashMap<>();
        fields.put("config", new BField($type$ConnectionConfig, "config", 1024));
        fields.put("url", new BField(new BArrayType(BTypes.typeString, -1, false), "url", 1024));
        type.setFields(fields);
        BType[] generatedInitParams = new BType[2];
        generatedInitParams[0] = new BArrayType(BTypes.typeString, -1, false);
        BType[] generatedInitConfigTypes = new BType[2];
        generatedInitConfigTypes[0] = $type$ConnectionConfig;
        generatedInitConfigTypes[1] = BTypes.typeNull;
        generatedInitParams[1] = new BUnionType(generatedInitConfigTypes, 7, false);
        type.setGeneratedInitializer(new AttachedFunction("$init$", type,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));
        BType[] initParams = new BType[2];
        initParams[0] = new BArrayType(BTypes.typeString, -1, false);
        BType[] initConfigTypes = new BType[2];
        initConfigTypes[0] = $type$ConnectionConfig;
        initConfigTypes[1] = BTypes.typeNull;
        initParams[1] = new BUnionType(initConfigTypes, 7, false);
        type.setInitializer(new AttachedFunction("init", type, new BFunctionType(initParams, null, BTypes.typeNull), 9));
        // close is the only attached function; it takes a boolean and returns NatsError or nil.
        AttachedFunction[] functions = new AttachedFunction[1];
        BType[] closeParams = new BType[1];
        closeParams[0] = BTypes.typeBoolean;
        BType[] closeReturnTypes = new BType[2];
        closeReturnTypes[0] = $type$NatsError;
        closeReturnTypes[1] = BTypes.typeNull;
        functions[0] = new AttachedFunction("close", type,
                new BFunctionType(closeParams, null, new BUnionType(closeReturnTypes, 5, true)), 9);
        type.setAttachedFunctions(functions);
    }

    /**
     * The detail type is a map whose values are anydata or readonly.
     */
    public static void $populate$type$NatsError() {
        BErrorType type = (BErrorType) $type$NatsError;
        BType[] detailTypes = new BType[2];
        detailTypes[0] = BTypes.typeAnydata;
        detailTypes[1] = BTypes.typeReadonly;
        type.setDetailType(new BMapType(new BUnionType(detailTypes, 1, false), false));
        // The type id ties the error to the name NatsError in ballerina/nats 1.0.0.
        BTypeIdSet typeIds = new BTypeIdSet();
        typeIds.add(new BPackage("ballerina", "nats", "1.0.0"), "NatsError", true);
        type.setTypeIdSet(typeIds);
    }

    /**
     * Built identically to $populate$type$NatsError, including the NatsError type id.
     */
    public static void $populate$type$Error() {
        BErrorType type = (BErrorType) $type$Error;
        BType[] detailTypes = new BType[2];
        detailTypes[0] = BTypes.typeAnydata;
        detailTypes[1] = BTypes.typeReadonly;
        type.setDetailType(new BMapType(new BUnionType(detailTypes, 1, false), false));
        BTypeIdSet typeIds = new BTypeIdSet();
        typeIds.add(new BPackage("ballerina", "nats", "1.0.0"), "NatsError", true);
        type.setTypeIdSet(typeIds);
    }

    /**
     * Keeps subject, queueName and durableName as strings, then maxInFlight, ackWaitInSeconds and
     * subscriptionTimeoutInSeconds as ints and manualAck as a boolean. startPosition is a five-way
     * union described below.
     */
    public static void $populate$type$StreamingSubscriptionConfigData() {
        BRecordType type = (BRecordType) $type$StreamingSubscriptionConfigData;
        Map fields = new LinkedHashMap<>();
        fields.put("subject", new BField(BTypes.typeString, "subject", 257));
        fields.put("queueName", new BField(BTypes.typeString, "queueName", 8193));
        fields.put("durableName", new BField(BTypes.typeString, "durableName", 8193));
        fields.put("maxInFlight", new BField(BTypes.typeInt, "maxInFlight", 1));
        fields.put("ackWaitInSeconds", new BField(BTypes.typeInt, "ackWaitInSeconds", 1));
        fields.put("subscriptionTimeoutInSeconds", new BField(BTypes.typeInt, "subscriptionTimeoutInSeconds", 1));
        fields.put("manualAck", new BField(BTypes.typeBoolean, "manualAck", 1));
        // startPosition accepts exactly one of these forms: the string NEW_ONLY, the string
        // LAST_RECEIVED, a two-element tuple of the string TIME_DELTA_START and an int, a tuple of
        // the string SEQUENCE_NUMBER and an int, or the string FIRST. For example, a value pairing
        // SEQUENCE_NUMBER with 42 matches member 3 and nothing else.
        BType[] startPositionTypes = new BType[5];
        Set newOnlyValues = new LinkedHashSet<>();
        newOnlyValues.add(new BmpStringValue("NEW_ONLY"));
        startPositionTypes[0] = new BFiniteType("$anonType$2", newOnlyValues, 6);
        Set lastReceivedValues = new LinkedHashSet<>();
        lastReceivedValues.add(new BmpStringValue("LAST_RECEIVED"));
        startPositionTypes[1] = new BFiniteType("$anonType$3", lastReceivedValues, 6);
        List timeDeltaMembers = new ArrayList<>();
        Set timeDeltaValues = new LinkedHashSet<>();
        timeDeltaValues.add(new BmpStringValue("TIME_DELTA_START"));
        timeDeltaMembers.add(new BFiniteType("$anonType$5", timeDeltaValues, 6));
        timeDeltaMembers.add(BTypes.typeInt);
        // The tuple has exactly two members and a null rest type, so a third element is not
        // allowed.
        startPositionTypes[2] = new BTupleType(timeDeltaMembers, null, 6, false);
        List sequenceNumberMembers = new ArrayList<>();
        Set sequenceNumberValues = new LinkedHashSet<>();
        sequenceNumberValues.add(new BmpStringValue("SEQUENCE_NUMBER"));
        sequenceNumberMembers.add(new BFiniteType("$anonType$6", sequenceNumberValues, 6));
        sequenceNumberMembers.add(BTypes.typeInt);
        startPositionTypes[3] = new BTupleType(sequenceNumberMembers, null, 6, false);
        Set firstValues = new LinkedHashSet<>();
        firstValues.add(new BmpStringValue("FIRST"));
        startPositionTypes[4] = new BFiniteType("$anonType$4", firstValues, 6);
        fields.put("startPosition", new BField(new BUnionType(startPositionTypes, 6, false), "startPosition", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Four fields: three ints with their units or meaning in their names, and a string
     * discoverPrefix.
     */
    public static void $populate$type$StreamingConfig() {
        BRecordType type = (BRecordType) $type$StreamingConfig;
        Map fields = new LinkedHashMap<>();
        fields.put("ackTimeoutInSeconds", new BField(BTypes.typeInt, "ackTimeoutInSeconds", 1));
        fields.put("connectionTimeoutInSeconds", new BField(BTypes.typeInt, "connectionTimeoutInSeconds", 1));
        fields.put("maxPubAcksInFlight", new BField(BTypes.typeInt, "maxPubAcksInFlight", 1));
        fields.put("discoverPrefix", new BField(BTypes.typeString, "discoverPrefix", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * StreamingListener stores connection, clusterId, an optional clientId and an optional
     * streamingConfig. Its initializer takes a Connection, a string-or-nil, a string and a
     * StreamingConfig-or-nil, in that order.
     */
    public static void $populate$type$StreamingListener() {
        BObjectType type = (BObjectType) $type$StreamingListener;
        Map fields = new LinkedHashMap<>();
        fields.put("connection", new BField($type$Connection, "connection", 1024));
        fields.put("clusterId", new BField(BTypes.typeString, "clusterId", 1024));
        BType[] clientIdTypes = new BType[2];
        clientIdTypes[0] = BTypes.typeString;
        clientIdTypes[1] = BTypes.typeNull;
        fields.put("clientId", new BField(new BUnionType(clientIdTypes, 7, true), "clientId", 1024));
        BType[] streamingConfigTypes = new BType[2];
        streamingConfigTypes[0] = $type$StreamingConfig;
        streamingConfigTypes[1] = BTypes.typeNull;
        fields.put("streamingConfig", new BField(new BUnionType(streamingConfigTypes, 7, false), "streamingConfig", 1024));
        type.setFields(fields);
        BType[] generatedInitParams = new BType[4];
        generatedInitParams[0] = $type$Connection;
        BType[] generatedInitClientIdTypes = new BType[2];
        generatedInitClientIdTypes[0] = BTypes.typeString;
        generatedInitClientIdTypes[1] = BTypes.typeNull;
        generatedInitParams[1] = new BUnionType(generatedInitClientIdTypes, 7, true);
        generatedInitParams[2] = BTypes.typeString;
        BType[] generatedInitConfigTypes = new BType[2];
        generatedInitConfigTypes[0] = $type$StreamingConfig;
        generatedInitConfigTypes[1] = BTypes.typeNull;
        generatedInitParams[3] = new BUnionType(generatedInitConfigTypes, 7, false);
        type.setGeneratedInitializer(new AttachedFunction("$init$", type,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));
        BType[] initParams = new BType[4];
        initParams[0] = $type$Connection;
        BType[] initClientIdTypes = new BType[2];
        initClientIdTypes[0] = BTypes.typeString;
        initClientIdTypes[1] = BTypes.typeNull;
        initParams[1] = new BUnionType(initClientIdTypes, 7, true);
        initParams[2] = BTypes.typeString;
        BType[] initConfigTypes = new BType[2];
        initConfigTypes[0] = $type$StreamingConfig;
        initConfigTypes[1] = BTypes.typeNull;
        initParams[3] = new BUnionType(initConfigTypes, 7, false);
        type.setInitializer(new AttachedFunction("init", type, new BFunctionType(initParams, null, BTypes.typeNull), 9));
        // The same five listener lifecycle functions as Listener, plus a sixth, close, all
        // returning error-or-nil. close is registered with a different flag value from the other
        // five.
        AttachedFunction[] functions = new AttachedFunction[6];
        BType[] attachParams = new BType[2];
        attachParams[0] = BTypes.typeAnyService;
        BType[] attachNameTypes = new BType[2];
        attachNameTypes[0] = BTypes.typeString;
        attachNameTypes[1] = BTypes.typeNull;
        attachParams[1] = new BUnionType(attachNameTypes, 7, true);
        BType[] attachReturnTypes = new BType[2];
        attachReturnTypes[0] = BTypes.typeError;
        attachReturnTypes[1] = BTypes.typeNull;
        functions[0] = new AttachedFunction("__attach", type,
                new BFunctionType(attachParams, null, new BUnionType(attachReturnTypes, 5, true)), 9);
        BType[] detachParams = new BType[1];
        detachParams[0] = BTypes.typeAnyService;
        BType[] detachReturnTypes = new BType[2];
        detachReturnTypes[0] = BTypes.typeError;
        detachReturnTypes[1] = BTypes.typeNull;
        functions[1] = new AttachedFunction("__detach", type,
                new BFunctionType(detachParams, null, new BUnionType(detachReturnTypes, 5, true)), 9);
        BType[] startReturnTypes = new BType[2];
        startReturnTypes[0] = BTypes.typeError;
        startReturnTypes[1] = BTypes.typeNull;
        functions[2] = new AttachedFunction("__start", type,
                new BFunctionType(new BType[0], null, new BUnionType(startReturnTypes, 5, true)), 9);
        BType[] gracefulStopReturnTypes = new BType[2];
        gracefulStopReturnTypes[0] = BTypes.typeError;
        gracefulStopReturnTypes[1] = BTypes.typeNull;
        functions[3] = new AttachedFunction("__gracefulStop", type,
                new BFunctionType(new BType[0], null, new BUnionType(gracefulStopReturnTypes, 5, true)), 9);
        BType[] immediateStopReturnTypes = new BType[2];
        immediateStopReturnTypes[0] = BTypes.typeError;
        immediateStopReturnTypes[1] = BTypes.typeNull;
        functions[4] = new AttachedFunction("__immediateStop", type,
                new BFunctionType(new BType[0], null, new BUnionType(immediateStopReturnTypes, 5, true)), 9);
        BType[] closeReturnTypes = new BType[2];
        closeReturnTypes[0] = BTypes.typeError;
        closeReturnTypes[1] = BTypes.typeNull;
        functions[5] = new AttachedFunction("close", type,
                new BFunctionType(new BType[0], null, new BUnionType(closeReturnTypes, 5, true)), 8);
        type.setAttachedFunctions(functions);
    }

    /**
     * StreamingMessage has content and subject fields and is initialized from a string and a byte
     * array. Unlike Message, it has no replyTo and adds ack, which returns NatsError or nil.
     */
    public static void $populate$type$StreamingMessage() {
        BObjectType type = (BObjectType) $type$StreamingMessage;
        Map fields = new LinkedHashMap<>();
        fields.put("content", new BField(new BArrayType(BTypes.typeByte, -1, false), "content", 1024));
        fields.put("subject", new BField(BTypes.typeString, "subject", 1024));
        type.setFields(fields);
        BType[] generatedInitParams = new BType[2];
        generatedInitParams[0] = BTypes.typeString;
        generatedInitParams[1] = new BArrayType(BTypes.typeByte, -1, false);
        type.setGeneratedInitializer(new AttachedFunction("$init$", type,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));
        BType[] initParams = new BType[2];
        initParams[0] = BTypes.typeString;
        initParams[1] = new BArrayType(BTypes.typeByte, -1, false);
        type.setInitializer(new AttachedFunction("init", type, new BFunctionType(initParams, null, BTypes.typeNull), 8));
        AttachedFunction[] functions = new AttachedFunction[3];
        functions[0] = new AttachedFunction("getData", type,
                new BFunctionType(new BType[0], null, new BArrayType(BTypes.typeByte, -1, false)), 9);
        functions[1] = new AttachedFunction("getSubject", type,
                new BFunctionType(new BType[0], null, BTypes.typeString), 9);
        BType[] ackReturnTypes = new BType[2];
        ackReturnTypes[0] = $type$NatsError;
        ackReturnTypes[1] = BTypes.typeNull;
        functions[2] = new AttachedFunction("ack", type,
                new BFunctionType(new BType[0], null, new BUnionType(ackReturnTypes, 5, true)), 65545);
        type.setAttachedFunctions(functions);
    }

    /**
     * StreamingProducer has the same conn field shape as Producer but the four-parameter
     * initializer of StreamingListener. Its publish takes only a subject string and the content
     * union, with no reply-to parameter.
     */
    public static void $populate$type$StreamingProducer() {
        BObjectType type = (BObjectType) $type$StreamingProducer;
        Map fields = new LinkedHashMap<>();
        BType[] connTypes = new BType[2];
        connTypes[0] = $type$Connection;
        connTypes[1] = BTypes.typeNull;
        fields.put("conn", new BField(new BUnionType(connTypes, 1, false), "conn", 1024));
        type.setFields(fields);
        BType[] generatedInitParams = new BType[4];
        generatedInitParams[0] = $type$Connection;
        BType[] generatedInitClientIdTypes = new BType[2];
        generatedInitClientIdTypes[0] = BTypes.typeString;
        generatedInitClientIdTypes[1] = BTypes.typeNull;
        generatedInitParams[1] = new BUnionType(generatedInitClientIdTypes, 7, true);
        generatedInitParams[2] = BTypes.typeString;
        BType[] generatedInitConfigTypes = new BType[2];
        generatedInitConfigTypes[0] = $type$StreamingConfig;
        generatedInitConfigTypes[1] = BTypes.typeNull;
        generatedInitParams[3] = new BUnionType(generatedInitConfigTypes, 7, false);
        type.setGeneratedInitializer(new AttachedFunction("$init$", type,
                new BFunctionType(generatedInitParams, null, BTypes.typeNull), 9));
        BType[] initParams = new BType[4];
        initParams[0] = $type$Connection;
        BType[] initClientIdTypes = new BType[2];
        initClientIdTypes[0] = BTypes.typeString;
        initClientIdTypes[1] = BTypes.typeNull;
        initParams[1] = new BUnionType(initClientIdTypes, 7, true);
        initParams[2] = BTypes.typeString;
        BType[] initConfigTypes = new BType[2];
        initConfigTypes[0] = $type$StreamingConfig;
        initConfigTypes[1] = BTypes.typeNull;
        initParams[3] = new BUnionType(initConfigTypes, 7, false);
        type.setInitializer(new AttachedFunction("init", type, new BFunctionType(initParams, null, BTypes.typeNull), 9));
        AttachedFunction[] functions = new AttachedFunction[2];
        BType[] publishParams = new BType[2];
        publishParams[0] = BTypes.typeString;
        BType[] publishContentTypes = new BType[9];
        publishContentTypes[0] = new BArrayType(BTypes.typeByte, -1, false);
        publishContentTypes[1] = BTypes.typeBoolean;
        publishContentTypes[2] = BTypes.typeString;
        publishContentTypes[3] = BTypes.typeInt;
        publishContentTypes[4] = BTypes.typeFloat;
        publishContentTypes[5] = BTypes.typeDecimal;
        BType[] publishXmlTypes = new BType[4];
        publishXmlTypes[0] = BTypes.typeElement;
        publishXmlTypes[1] = BTypes.typeComment;
        publishXmlTypes[2] = BTypes.typeProcessingInstruction;
        publishXmlTypes[3] = BTypes.typeText;
        publishContentTypes[6] = new BXMLType(new BUnionType(publishXmlTypes, 6, false), false);
        publishContentTypes[7] = BTypes.typeJSON;
        publishContentTypes[8] = $type$_anonType_1;
        publishParams[1] = new BUnionType(publishContentTypes, 7, false);
        // publish returns a string or a NatsError, not nil, so a successful call always yields a
        // string.
        BType[] publishReturnTypes = new BType[2];
        publishReturnTypes[0] = BTypes.typeString;
        publishReturnTypes[1] = $type$NatsError;
        functions[0] = new AttachedFunction("publish", type,
                new BFunctionType(publishParams, null, new BUnionType(publishReturnTypes, 4, true)), 65545);
        BType[] closeReturnTypes = new BType[2];
        closeReturnTypes[0] = BTypes.typeError;
        closeReturnTypes[1] = BTypes.typeNull;
        functions[1] = new AttachedFunction("close", type,
                new BFunctionType(new BType[0], null, new BUnionType(closeReturnTypes, 5, true)), 9);
        type.setAttachedFunctions(functions);
    }

    /**
     * Creating all instances first and only then populating them is what lets the populate calls
     * below run in any order without reading an empty descriptor.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$SubscriptionConfigData();
        $populate$type$PendingLimits();
        $populate$type$Message();
        $populate$type$Producer();
        $populate$type$Listener();
        $populate$type$_anonType_1();
        $populate$type$ConnectionConfig();
        $populate$type$SecureSocket();
        $populate$type$Connection();
        $populate$type$NatsError();
        $populate$type$Error();
        $populate$type$StreamingSubscriptionConfigData();
        $populate$type$StreamingConfig();
        $populate$type$StreamingListener();
        $populate$type$StreamingMessage();
        $populate$type$StreamingProducer();
    }

    /**
     * Runs once per init, on the first pass through ballerina_nats_1_0_0__init_. Types must be
     * built before the value creator is registered, because createRecordValue and
     * createObjectValue dereference the $type$ fields as soon as they are called.
     */
    public static Object $currentModuleInit(Strand strand) {
        $createTypes();
        // The constant string values are created as BmpStringValue objects here, so they stay null
        // until this method has run.
        DEFAULT_URL = new BmpStringValue("nats://localhost:4222");
        NEW_ONLY = new BmpStringValue("NEW_ONLY");
        LAST_RECEIVED = new BmpStringValue("LAST_RECEIVED");
        FIRST = new BmpStringValue("FIRST");
        TIME_DELTA_START = new BmpStringValue("TIME_DELTA_START");
        SEQUENCE_NUMBER = new BmpStringValue("SEQUENCE_NUMBER");
        // From here on the runtime can obtain records and objects of ballerina/nats 1.0.0 through
        // a new instance of this class.
        ValueCreator.addValueCreator("ballerina", "nats", "1.0.0", new ___init());
        return null;
    }

    // Stops this module and then its dependencies in reverse initialization order.
    public static void $moduleStop() {
        // A separate scheduler is used for shutdown; it is restarted once for each module whose
        // stop function runs.
        Scheduler scheduler = new Scheduler(1, false);
        // A module whose start was never attempted is skipped entirely, so a process that failed
        // during init runs no stop functions.
        if ($moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_nats_1_0_0__stop_, null, null, false), null, BTypes.typeNull,
                    "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            // A stop panic is reported only if that module's start completed. handleRuntimeErrors
            // does not exit, so the remaining modules are still stopped afterwards.
            if (future.panic != null && $moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        // The dependencies follow in exactly the reverse of $moduleInit's order: crypto, time,
        // log, java, then the lang modules back down to lang_annotations.
        if (ballerina.crypto._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_crypto_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.crypto._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.time._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_time_1_0_0__stop_, null, null, false), null, BTypes.typeNull,
                    "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.time._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.log._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_log_1_0_0__stop_, null, null, false), null, BTypes.typeNull,
                    "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.log._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.java._0_9_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_java_0_9_0__stop_, null, null, false), null, BTypes.typeNull,
                    "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.java._0_9_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_transaction._0_0_1.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_transaction_0_0_1__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_transaction._0_0_1.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_query._0_0_1.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_query_0_0_1__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_query._0_0_1.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_boolean._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_boolean_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_boolean._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_typedesc._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_typedesc_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_typedesc._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_xml._0_8_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_xml_0_8_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_xml._0_8_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_value._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_value_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_value._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_table._0_4_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_table_0_4_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_table._0_4_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_string._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_string_1_1_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_string._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_stream._0_4_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_stream_0_4_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_stream._0_4_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_object._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_object_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_object._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_map._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_map_1_1_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_map._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_int._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_int_1_1_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_int._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_future._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_future_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_future._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_float._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_float_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_float._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_error._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_error_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_error._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_decimal._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_decimal_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_decimal._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang_array._1_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_array_1_1_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_array._1_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        if (ballerina.lang___internal._0_1_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang___internal_0_1_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang___internal._0_1_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
        // lang_annotations is stopped last, mirroring its place as the first module initialized
        // and started.
        if (ballerina.lang_annotations._1_0_0.___init.$moduleStartAttempted) {
            FutureValue future = scheduler.scheduleFunction(new Object[1],
                    new FPValue(___init::$lambda$ballerina_lang_annotations_1_0_0__stop_, null, null, false), null,
                    BTypes.typeNull, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            future.strand.scheduler.start();
            if (future.panic != null && ballerina.lang_annotations._1_0_0.___init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }
    }

    /**
     * Initializes this module as a resumable state machine. State 1 builds types and constants,
     * states 3 to 5 fetch one annotation value each, and the code after the switch attaches the
     * gathered annotations to each type. If a call yields, the current state and locals are saved
     * so the next call on the same strand re-enters that exact step.
     */
    public static Object ballerina_nats_1_0_0__init_(Strand strand) {
        // A cancelled strand stops here with an error before any state is read or changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals must be declared before the resume block so they can be restored from, or
        // saved into, the frame object.
        TypedescValue annotationTypedesc = null;
        Object publishAnnotation = null;
        MapValue publishAnnotationMap = null;
        BString publishKey = null;
        Object requestAnnotation = null;
        MapValue requestAnnotationMap = null;
        BString requestKey = null;
        Object streamingAnnotation = null;
        MapValue streamingAnnotationMap = null;
        BString streamingKey = null;
        Object returnValue = null;
        int state = 0;
        // Resume from the saved frame if this strand yielded earlier.
        if (strand.resumeIndex > 0) {
            ballerina_nats_1_0_0__init_Frame frame = (ballerina_nats_1_0_0__init_Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._0;
            annotationTypedesc = frame._1;
            publishAnnotation = frame._3;
            publishAnnotationMap = frame._4;
            publishKey = frame._6;
            requestAnnotation = frame._7;
            requestAnnotationMap = frame._8;
            requestKey = frame._10;
            streamingAnnotation = frame._11;
            streamingAnnotationMap = frame._12;
            streamingKey = frame._14;
            state = frame.state;
        }
        suspend: {
            // The switch relies on fall-through. Entering at a given state runs that step and
            // every later one, so a resumed call skips the steps already finished.
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // The state is set before the call so that, if the call yields, resuming runs
                    // $currentModuleInit again rather than skipping it.
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 2:
                    // State 2 does not record itself, so a yield in any later step never resumes
                    // here. This keeps the annotation map from being recreated and losing entries
                    // already stored.
                    annotationTypedesc = new TypedescValueImpl(new BMapType(BTypes.typeAny, false), new MapValue[0]);
                    $annotation_data = (MapValue) annotationTypedesc.instantiate(strand,
                            new MappingInitialValueEntry[0]);
                case 3:
                    state = 3;
                    // State 3 is saved before the call. If the producer annotation function
                    // yields, the next run re-enters this call and that function resumes from its
                    // own saved frame.
                    publishAnnotationMap = producer.$annot_func$1(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    publishAnnotation = publishAnnotationMap;
                    publishKey = new BmpStringValue("Producer.publish");
                    // The value is stored under the key "Producer.publish" in the shared
                    // annotation map.
                    MapUtils.handleMapStore($annotation_data, publishKey, publishAnnotation);
                case 4:
                    state = 4;
                    // Same pattern for the request annotation, stored under "Producer.request".
                    requestAnnotationMap = producer.$annot_func$3(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    requestAnnotation = requestAnnotationMap;
                    requestKey = new BmpStringValue("Producer.request");
                    MapUtils.handleMapStore($annotation_data, requestKey, requestAnnotation);
                case 5:
                    state = 5;
                    // This call uses the streaming producer class's annotation function, and its
                    // result is stored under "StreamingProducer.publish".
                    streamingAnnotationMap = ballerina.nats._1_0_0.streaming.producer.$annot_func$5(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    MapUtils.handleMapStore($annotation_data, new BmpStringValue("StreamingProducer.publish"),
                            streamingAnnotationMap);
                    returnValue = null;
                // States 6 to 8 skip every step and go straight to the annotation processing
                // below.
                case 6:
                case 7:
                case 8:
                    break;
                // Any other state leaves the labelled block without processing annotations, so the
                // frame save after it records the state.
                default:
                    break suspend;
            }
            // Each module type is passed to AnnotationUtils.processAnnotations together with the
            // annotation map. This runs only after all three entries are stored, so the Producer
            // and StreamingProducer types see them.
            AnnotationUtils.processAnnotations($annotation_data, $type$SubscriptionConfigData);
            AnnotationUtils.processAnnotations($annotation_data, $type$PendingLimits);
            AnnotationUtils.processAnnotations($annotation_data, $type$Message);
            AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
            AnnotationUtils.processAnnotations($annotation_data, $type$Listener);
            AnnotationUtils.processAnnotations($annotation_data, $type$_anonType_1);
            // The content union is built again with the same nine members as publish and request,
            // and processed as a type in its own right.
            BType[] contentTypes = new BType[9];
            contentTypes[0] = new BArrayType(BTypes.typeByte, -1, false);
            contentTypes[1] = BTypes.typeBoolean;
            contentTypes[2] = BTypes.typeString;
            contentTypes[3] = BTypes.typeInt;
            contentTypes[4] = BTypes.typeFloat;
            contentTypes[5] = BTypes.typeDecimal;
            BType[] xmlTypes = new BType[4];
            xmlTypes[0] = BTypes.typeElement;
            xmlTypes[1] = BTypes.typeComment;
            xmlTypes[2] = BTypes.typeProcessingInstruction;
            xmlTypes[3] = BTypes.typeText;
            contentTypes[6] = new BXMLType(new BUnionType(xmlTypes, 6, false), false);
            contentTypes[7] = BTypes.typeJSON;
            contentTypes[8] = $type$_anonType_1;
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(contentTypes, 7, false));
            AnnotationUtils.processAnnotations($annotation_data, new BTypedescType(BTypes.typeJSON));
            AnnotationUtils.processAnnotations($annotation_data, $type$ConnectionConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$SecureSocket);
            AnnotationUtils.processAnnotations($annotation_data, $type$Connection);
            AnnotationUtils.processAnnotations($annotation_data, $type$NatsError);
            AnnotationUtils.processAnnotations($annotation_data, $type$NatsError);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingSubscriptionConfigData);
            // The two startPosition tuple types, and then the full five-member union, are rebuilt
            // here member by member to match $populate$type$StreamingSubscriptionConfigData before
            // being processed.
            List timeDeltaMembers = new ArrayList<>();
            Set timeDeltaValues = new LinkedHashSet<>();
            timeDeltaValues.add(new BmpStringValue("TIME_DELTA_START"));
            timeDeltaMembers.add(new BFiniteType("$anonType$5", timeDeltaValues, 6));
            timeDeltaMembers.add(BTypes.typeInt);
            AnnotationUtils.processAnnotations($annotation_data, new BTupleType(timeDeltaMembers, null, 6, false));
            List sequenceNumberMembers = new ArrayList<>();
            Set sequenceNumberValues = new LinkedHashSet<>();
            sequenceNumberValues.add(new BmpStringValue("SEQUENCE_NUMBER"));
            sequenceNumberMembers.add(new BFiniteType("$anonType$6", sequenceNumberValues, 6));
            sequenceNumberMembers.add(BTypes.typeInt);
            AnnotationUtils.processAnnotations($annotation_data, new BTupleType(sequenceNumberMembers, null, 6, false));
            BType[] startPositionTypes = new BType[5];
            Set newOnlyValues = new LinkedHashSet<>();
            newOnlyValues.add(new BmpStringValue("NEW_ONLY"));
            startPositionTypes[0] = new BFiniteType("$anonType$2", newOnlyValues, 6);
            Set lastReceivedValues = new LinkedHashSet<>();
            lastReceivedValues.add(new BmpStringValue("LAST_RECEIVED"));
            startPositionTypes[1] = new BFiniteType("$anonType$3", lastReceivedValues, 6);
            List positionTimeDeltaMembers = new ArrayList<>();
            Set positionTimeDeltaValues = new LinkedHashSet<>();
            positionTimeDeltaValues.add(new BmpStringValue("TIME_DELTA_START"));
            positionTimeDeltaMembers.add(new BFiniteType("$anonType$5", positionTimeDeltaValues, 6));
            positionTimeDeltaMembers.add(BTypes.typeInt);
            startPositionTypes[2] = new BTupleType(positionTimeDeltaMembers, null, 6, false);
            List positionSequenceMembers = new ArrayList<>();
            Set positionSequenceValues = new LinkedHashSet<>();
            positionSequenceValues.add(new BmpStringValue("SEQUENCE_NUMBER"));
            positionSequenceMembers.add(new BFiniteType("$anonType$6", positionSequenceValues, 6));
            positionSequenceMembers.add(BTypes.typeInt);
            startPositionTypes[3] = new BTupleType(positionSequenceMembers, null, 6, false);
            Set firstValues = new LinkedHashSet<>();
            firstValues.add(new BmpStringValue("FIRST"));
            startPositionTypes[4] = new BFiniteType("$anonType$4", firstValues, 6);
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(startPositionTypes, 6, false));
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingListener);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingMessage);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingProducer);
            // On this path the strand did not yield, so nothing is saved and returnValue, which is
            // nil here, goes back to $moduleInit.
            return returnValue;
        }
        // The strand yielded: save the locals so execution can resume at the same state.
        ballerina_nats_1_0_0__init_Frame frame = new ballerina_nats_1_0_0__init_Frame();
        frame._0 = returnValue;
        frame._1 = annotationTypedesc;
        frame._3 = publishAnnotation;
        frame._4 = publishAnnotationMap;
        frame._6 = publishKey;
        frame._7 = requestAnnotation;
        frame._8 = requestAnnotationMap;
        frame._10 = requestKey;
        frame._11 = streamingAnnotation;
        frame._12 = streamingAnnotationMap;
        frame._14 = streamingKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    /**
     * Sets the start flags for this module. The function performs no other work, and with the
     * states it reaches it returns nil.
     */
    public static Object ballerina_nats_1_0_0__start_(Strand strand) {
        // The flag is set before the cancellation check, so a cancelled start still counts as
        // attempted and $moduleStop will later call this module's stop.
        $moduleStartAttempted = true;
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_nats_1_0_0__start_Frame frame = (ballerina_nats_1_0_0__start_Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._0;
            state = frame.state;
        }
        // State 0 clears the return value and falls through to the break; states 1 to 3 break
        // directly. Only an unexpected state reaches the default branch, which saves a frame and
        // returns without marking the module started.
        switch (state) {
            case 0:
                returnValue = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_nats_1_0_0__start_Frame frame = new ballerina_nats_1_0_0__start_Frame();
                frame._0 = returnValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return returnValue;
            }
        }
        // $moduleStarted becomes true only on the break path, which is the condition $moduleStop
        // uses before reporting a stop panic.
        $moduleStarted = true;
        return returnValue;
    }

    /**
     * Stop step for this module. It has the same state shape as the start step but sets no flags
     * and returns nil for states 0 to 3.
     */
    public static Object ballerina_nats_1_0_0__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_nats_1_0_0__stop_Frame frame = (ballerina_nats_1_0_0__stop_Frame) strand.frames[--strand.resumeIndex];
            returnValue = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                returnValue = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_nats_1_0_0__stop_Frame frame = new ballerina_nats_1_0_0__stop_Frame();
                frame._0 = returnValue;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return returnValue;
            }
        }
        return returnValue;
    }

    // Initializes the dependencies in order, then this module; stops at the first error result.
    public static Object $moduleInit(Strand strand) {
        // The cancellation check runs on every entry, including a resume, so a strand cancelled
        // while waiting stops at its next resumption.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // isError is saved in the frame next to the state, so the error check after a step still
        // applies after a resume.
        boolean isError = false;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        // Each dependency owns a block of four state numbers starting at 2, 6, 10 and so on up to
        // 90, this module's own step. Entering at a step's number runs its init call; the next
        // number runs only the error check; the remaining two simply return the current value.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // lang_annotations' init result is not kept or checked, so an error it returns
                // does not stop the chain.
                ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                returnValue = ballerina.lang___internal._0_1_0.___init.ballerina_lang___internal_0_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // TypeChecker.checkIsType decides whether the result counts as a failure. For
                // example, if lang___internal returns an error value at state 2, isError becomes
                // true, case 3 returns that error, and lang_array's init never runs.
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 3:
                if (isError) {
                    return returnValue;
                }
            // State 6 is set before the call, so a yield inside lang_array's init re-runs this
            // same call on resume instead of calling lang___internal again.
            case 6:
                state = 6;
                returnValue = ballerina.lang_array._1_1_0.___init.ballerina_lang_array_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 7:
                if (isError) {
                    return returnValue;
                }
            case 10:
                state = 10;
                returnValue = ballerina.lang_decimal._1_0_0.___init.ballerina_lang_decimal_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 11:
                if (isError) {
                    return returnValue;
                }
            case 14:
                state = 14;
                returnValue = ballerina.lang_error._1_0_0.___init.ballerina_lang_error_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 15:
                if (isError) {
                    return returnValue;
                }
            case 18:
                state = 18;
                returnValue = ballerina.lang_float._1_0_0.___init.ballerina_lang_float_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 19:
                if (isError) {
                    return returnValue;
                }
            case 22:
                state = 22;
                returnValue = ballerina.lang_future._1_0_0.___init.ballerina_lang_future_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 23:
                if (isError) {
                    return returnValue;
                }
            case 26:
                state = 26;
                returnValue = ballerina.lang_int._1_1_0.___init.ballerina_lang_int_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 27:
                if (isError) {
                    return returnValue;
                }
            case 30:
                state = 30;
                returnValue = ballerina.lang_map._1_1_0.___init.ballerina_lang_map_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 31:
                if (isError) {
                    return returnValue;
                }
            case 34:
                state = 34;
                returnValue = ballerina.lang_object._1_0_0.___init.ballerina_lang_object_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 35:
                if (isError) {
                    return returnValue;
                }
            case 38:
                state = 38;
                returnValue = ballerina.lang_stream._0_4_0.___init.ballerina_lang_stream_0_4_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 39:
                if (isError) {
                    return returnValue;
                }
            case 42:
                state = 42;
                returnValue = ballerina.lang_string._1_1_0.___init.ballerina_lang_string_1_1_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 43:
                if (isError) {
                    return returnValue;
                }
            case 46:
                state = 46;
                returnValue = ballerina.lang_table._0_4_0.___init.ballerina_lang_table_0_4_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 47:
                if (isError) {
                    return returnValue;
                }
            case 50:
                state = 50;
                returnValue = ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 51:
                if (isError) {
                    return returnValue;
                }
            case 54:
                state = 54;
                returnValue = ballerina.lang_xml._0_8_0.___init.ballerina_lang_xml_0_8_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 55:
                if (isError) {
                    return returnValue;
                }
            case 58:
                state = 58;
                returnValue = ballerina.lang_typedesc._1_0_0.___init.ballerina_lang_typedesc_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 59:
                if (isError) {
                    return returnValue;
                }
            case 62:
                state = 62;
                returnValue = ballerina.lang_boolean._1_0_0.___init.ballerina_lang_boolean_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 63:
                if (isError) {
                    return returnValue;
                }
            case 66:
                state = 66;
                returnValue = ballerina.lang_query._0_0_1.___init.ballerina_lang_query_0_0_1__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 67:
                if (isError) {
                    return returnValue;
                }
            case 70:
                state = 70;
                returnValue = ballerina.lang_transaction._0_0_1.___init.ballerina_lang_transaction_0_0_1__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 71:
                if (isError) {
                    return returnValue;
                }
            case 74:
                state = 74;
                returnValue = ballerina.java._0_9_0.___init.ballerina_java_0_9_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 75:
                if (isError) {
                    return returnValue;
                }
            case 78:
                state = 78;
                returnValue = ballerina.log._1_0_0.___init.ballerina_log_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 79:
                if (isError) {
                    return returnValue;
                }
            case 82:
                state = 82;
                returnValue = ballerina.time._1_0_0.___init.ballerina_time_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 83:
                if (isError) {
                    return returnValue;
                }
            case 86:
                state = 86;
                // crypto comes right before this module, so it is initialized before
                // $currentModuleInit reads crypto's TrustStore and KeyStore types.
                returnValue = ballerina.crypto._1_0_0.___init.ballerina_crypto_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 87:
                if (isError) {
                    return returnValue;
                }
            case 90:
                state = 90;
                // This module's own init runs last, after all twenty-two dependency steps above
                // have succeeded.
                returnValue = ballerina_nats_1_0_0__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 91:
                if (isError) {
                    return returnValue;
                }
            // State 94 is the end of the chain; it returns the last step's result, which is nil
            // when this module's init did not produce an error.
            case 94:
                return returnValue;
            // The unused numbers in each four-number block return the current value unchanged
            // without calling anything.
            case 4: case 5: case 8: case 9: case 12: case 13: case 16: case 17: case 20: case 21:
            case 24: case 25: case 28: case 29: case 32: case 33: case 36: case 37: case 40: case 41:
            case 44: case 45: case 48: case 49: case 52: case 53: case 56: case 57: case 60: case 61:
            case 64: case 65: case 68: case 69: case 72: case 73: case 76: case 77: case 80: case 81:
            case 84: case 85: case 88: case 89: case 92: case 93:
                return returnValue;
            // Only states above 94, or negative ones, reach here, and these fall through to the
            // frame save below.
            default:
                break;
        }
        // Reached by each break, which happens when a step yields. Frames are pushed innermost
        // first: if log's init yields at state 78 with resumeIndex at 5, log saves its frame into
        // slot 5 and this method saves into slot 6. On resume this method pops slot 6, re-enters
        // case 78, and log then pops slot 5.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = returnValue;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }

    // Starts the dependencies in order, then this module; stops at the first error result.
    public static Object $moduleStart(Strand strand) {
        // Mirrors $moduleInit's order and state numbering, calling each module's start function
        // instead of its init function. It ends with ballerina_nats_1_0_0__start_, which sets this
        // module's start flags.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            returnValue = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // As in the init chain, lang_annotations' start result is ignored.
                ballerina.lang_annotations._1_0_0.___init.ballerina_lang_annotations_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                returnValue = ballerina.lang___internal._0_1_0.___init.ballerina_lang___internal_0_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 3:
                if (isError) {
                    return returnValue;
                }
            case 6:
                state = 6;
                returnValue = ballerina.lang_array._1_1_0.___init.ballerina_lang_array_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 7:
                if (isError) {
                    return returnValue;
                }
            case 10:
                state = 10;
                returnValue = ballerina.lang_decimal._1_0_0.___init.ballerina_lang_decimal_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 11:
                if (isError) {
                    return returnValue;
                }
            case 14:
                state = 14;
                returnValue = ballerina.lang_error._1_0_0.___init.ballerina_lang_error_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 15:
                if (isError) {
                    return returnValue;
                }
            case 18:
                state = 18;
                returnValue = ballerina.lang_float._1_0_0.___init.ballerina_lang_float_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 19:
                if (isError) {
                    return returnValue;
                }
            case 22:
                state = 22;
                returnValue = ballerina.lang_future._1_0_0.___init.ballerina_lang_future_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 23:
                if (isError) {
                    return returnValue;
                }
            case 26:
                state = 26;
                returnValue = ballerina.lang_int._1_1_0.___init.ballerina_lang_int_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 27:
                if (isError) {
                    return returnValue;
                }
            case 30:
                state = 30;
                returnValue = ballerina.lang_map._1_1_0.___init.ballerina_lang_map_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 31:
                if (isError) {
                    return returnValue;
                }
            case 34:
                state = 34;
                returnValue = ballerina.lang_object._1_0_0.___init.ballerina_lang_object_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 35:
                if (isError) {
                    return returnValue;
                }
            case 38:
                state = 38;
                returnValue = ballerina.lang_stream._0_4_0.___init.ballerina_lang_stream_0_4_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 39:
                if (isError) {
                    return returnValue;
                }
            case 42:
                state = 42;
                returnValue = ballerina.lang_string._1_1_0.___init.ballerina_lang_string_1_1_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 43:
                if (isError) {
                    return returnValue;
                }
            case 46:
                state = 46;
                returnValue = ballerina.lang_table._0_4_0.___init.ballerina_lang_table_0_4_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 47:
                if (isError) {
                    return returnValue;
                }
            case 50:
                state = 50;
                returnValue = ballerina.lang_value._1_0_0.___init.ballerina_lang_value_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 51:
                if (isError) {
                    return returnValue;
                }
            case 54:
                state = 54;
                returnValue = ballerina.lang_xml._0_8_0.___init.ballerina_lang_xml_0_8_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 55:
                if (isError) {
                    return returnValue;
                }
            case 58:
                state = 58;
                returnValue = ballerina.lang_typedesc._1_0_0.___init.ballerina_lang_typedesc_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 59:
                if (isError) {
                    return returnValue;
                }
            case 62:
                state = 62;
                returnValue = ballerina.lang_boolean._1_0_0.___init.ballerina_lang_boolean_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 63:
                if (isError) {
                    return returnValue;
                }
            case 66:
                state = 66;
                returnValue = ballerina.lang_query._0_0_1.___init.ballerina_lang_query_0_0_1__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 67:
                if (isError) {
                    return returnValue;
                }
            case 70:
                state = 70;
                returnValue = ballerina.lang_transaction._0_0_1.___init.ballerina_lang_transaction_0_0_1__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 71:
                if (isError) {
                    return returnValue;
                }
            case 74:
                state = 74;
                returnValue = ballerina.java._0_9_0.___init.ballerina_java_0_9_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 75:
                if (isError) {
                    return returnValue;
                }
            case 78:
                state = 78;
                returnValue = ballerina.log._1_0_0.___init.ballerina_log_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 79:
                if (isError) {
                    return returnValue;
                }
            case 82:
                state = 82;
                returnValue = ballerina.time._1_0_0.___init.ballerina_time_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 83:
                if (isError) {
                    return returnValue;
                }
            case 86:
                state = 86;
                returnValue = ballerina.crypto._1_0_0.___init.ballerina_crypto_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 87:
                if (isError) {
                    return returnValue;
                }
            case 90:
                state = 90;
                // This module's start flags are set only if every earlier start step returned a
                // non-error value; otherwise $moduleStartAttempted stays false and $moduleStop
                // skips this module.
                returnValue = ballerina_nats_1_0_0__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            case 91:
                if (isError) {
                    return returnValue;
                }
            // The start phase's final result goes back to main, which passes it to
            // RuntimeUtils.handleRuntimeReturnValues.
            case 94:
                return returnValue;
            case 4: case 5: case 8: case 9: case 12: case 13: case 16: case 17: case 20: case 21:
            case 24: case 25: case 28: case 29: case 32: case 33: case 36: case 37: case 40: case 41:
            case 44: case 45: case 48: case 49: case 52: case 53: case 56: case 57: case 60: case 61:
            case 64: case 65: case 68: case 69: case 72: case 73: case 76: case 77: case 80: case 81:
            case 84: case 85: case 88: case 89: case 92: case 93:
                return returnValue;
            default:
                break;
        }
        // Saves the state of the step that yielded, so the scheduler's next run of this method
        // resumes that same start call.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = returnValue;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
