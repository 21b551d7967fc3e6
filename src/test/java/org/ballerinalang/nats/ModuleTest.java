package org.ballerinalang.nats;

import static org.ballerinalang.nats.TestSupport.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import ballerina.nats._1_0_0.___init;
import ballerina.nats._1_0_0.error;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModuleTest {

    @BeforeClass
    public static void init() {
        TestSupport.initModule();
    }

    @Test
    public void mainRunsModuleInitAndStartAndExitsZero() throws Exception {
        Process main = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "ballerina.nats._1_0_0.___init").inheritIO().start();
        assertTrue(main.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, main.exitValue());
    }

    @Test
    public void moduleInitSetsTheConstants() {
        assertEquals(str("nats://localhost:4222"), ___init.DEFAULT_URL);
        assertEquals(str("NEW_ONLY"), ___init.NEW_ONLY);
        assertEquals(str("LAST_RECEIVED"), ___init.LAST_RECEIVED);
        assertEquals(str("FIRST"), ___init.FIRST);
        assertEquals(str("TIME_DELTA_START"), ___init.TIME_DELTA_START);
        assertEquals(str("SEQUENCE_NUMBER"), ___init.SEQUENCE_NUMBER);
    }

    @Test
    public void recordsCarryTheirDefaults() {
        MapValue<BString, Object> config = TestSupport.record("ConnectionConfig");
        assertEquals(str("ballerina-nats"), config.get(str("connectionName")));
        assertEquals(60L, config.get(str("maxReconnect")));
        assertEquals(str("_INBOX."), config.get(str("inboxPrefix")));
        assertEquals(false, config.get(str("noEcho")));
        assertFalse(config.containsKey(str("username")));
        assertTrue(config.containsKey(str("secureSocket")));
        MapValue<BString, Object> subscription = TestSupport.record("StreamingSubscriptionConfigData");
        assertEquals(1024L, subscription.get(str("maxInFlight")));
        assertEquals(str("NEW_ONLY"), subscription.get(str("startPosition")));
        assertEquals(str("_STAN.discover"), TestSupport.record("StreamingConfig").get(str("discoverPrefix")));
        assertEquals(str("TLS"), TestSupport.record("SecureSocket").get(str("protocol")));
    }

    @Test
    public void unknownNamesAreRefused() {
        assertThrows(BLangRuntimeException.class, () -> TestSupport.newObject("Subscriber"));
        assertThrows(BLangRuntimeException.class, () -> TestSupport.record("Subscriber"));
    }

    @Test
    public void prepareErrorMakesNatsErrorsWithOrWithoutCause() {
        Strand strand = new Strand(null, null, null, null, null);
        ErrorValue plain = error.prepareError(strand, str("no cause"), true, null, false);
        assertTrue(TypeChecker.checkIsType(plain, ___init.$type$NatsError));
        assertEquals("no cause", plain.getMessage());
        assertNull(plain.getCause());
        ErrorValue wrapped = error.prepareError(strand, str("outer"), true, plain, true);
        assertTrue(TypeChecker.checkIsType(wrapped, ___init.$type$Error));
        assertSame(plain, wrapped.getCause());
        assertFalse(TypeChecker.checkIsType(new ErrorValue(BTypes.typeError, str("other"), null, null),
                ___init.$type$NatsError));
    }
}
