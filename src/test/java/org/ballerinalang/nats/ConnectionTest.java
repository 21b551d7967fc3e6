/*
 * Exercises the Ballerina NATS Connection object against a nats-server started inside each test.
 * Each test fills a ConnectionConfig record, builds a Connection through TestSupport, and then
 * checks either the jnats Options the connection ended up with or the NatsError it failed with.
 * The cases cover every config field, the defaults used when no config is given, username/password
 * and token authentication, mutual TLS with a key store made by keytool during the test, and a
 * port where nothing listens. Servers are opened in try-with-resources, so they stop even when an
 * assertion fails.
 */
package org.ballerinalang.nats;

import static org.ballerinalang.nats.TestSupport.call;
import static org.ballerinalang.nats.TestSupport.str;
import static org.ballerinalang.nats.TestSupport.urls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Base64;

import ballerina.nats._1_0_0.___init;

import io.nats.client.Connection;
import io.nats.client.Options;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConnectionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void init() {
        TestSupport.initModule();
    }

    /**
     * Each constructor argument is followed by a flag that marks it as given; the tests elsewhere
     * pair null with false to leave an argument out.
     */
    private static ObjectValue connect(String url, MapValue<BString, Object> config) {
        return TestSupport.newObject("Connection", urls(url), true, config, true);
    }

    @Test
    public void connectsWithEveryConfigFieldAndCloses() throws Exception {
        try (TestSupport.NatsServer server = new TestSupport.NatsServer()) {
            MapValue<BString, Object> config = TestSupport.record("ConnectionConfig");
            config.put(str("connectionName"), str("orders"));
            config.put(str("maxReconnect"), 3L);
            config.put(str("reconnectWaitInSeconds"), 4L);
            config.put(str("connectionTimeoutInSeconds"), 5L);
            config.put(str("pingIntervalInMinutes"), 6L);
            config.put(str("maxPingsOut"), 7L);
            config.put(str("inboxPrefix"), str("_REPLIES."));
            config.put(str("noEcho"), true);
            config.put(str("enableErrorListener"), true);
            // The assertions below map each config field to the jnats option it sets, and they
            // show the unit conversion: reconnectWaitInSeconds 4 becomes Duration.ofSeconds(4),
            // while pingIntervalInMinutes 6 becomes Duration.ofMinutes(6).
            ObjectValue connection = connect(server.url(), config);
            Connection nats = Utils.getConnection(connection);
            assertEquals(Connection.Status.CONNECTED, nats.getStatus());
            Options options = nats.getOptions();
            assertEquals("orders", options.getConnectionName());
            assertEquals(3, options.getMaxReconnect());
            assertEquals(Duration.ofSeconds(4), options.getReconnectWait());
            assertEquals(Duration.ofSeconds(5), options.getConnectionTimeout());
            assertEquals(Duration.ofMinutes(6), options.getPingInterval());
            assertEquals(7, options.getMaxPingsOut());
            assertEquals("_REPLIES.", options.getInboxPrefix());
            assertTrue(options.isNoEcho());
            assertTrue(options.getErrorListener() != null);

            // The first close returns nil and leaves the jnats connection CLOSED. A second close
            // on the same object must return a NatsError rather than being ignored.
            assertNull(call(connection, "close", false, true));
            assertEquals(Connection.Status.CLOSED, nats.getStatus());
            Object again = call(connection, "close", true, true);
            assertTrue(TypeChecker.checkIsType(again, ___init.$type$NatsError));
        }
    }

    @Test
    public void defaultsApplyWhenNoConfigIsGiven() throws Exception {
        try (TestSupport.NatsServer server = new TestSupport.NatsServer()) {
            // The config is null with flag false, so the Connection supplies its own default. The
            // test checks that the default name reaches jnats and is also written back into the
            // object's config field.
            ObjectValue connection = TestSupport.newObject("Connection", urls(server.url()), true, null, false);
            assertEquals("ballerina-nats", Utils.getConnection(connection).getOptions().getConnectionName());
            assertEquals(str("ballerina-nats"), ((MapValue) connection.get(str("config"))).get(str("connectionName")));
            call(connection, "close", true, true);
        }
    }

    @Test
    public void usernamePasswordAndTokenAreSent() throws Exception {
        // This server accepts only this username and password. The first connect succeeds and is
        // closed. The same record, with only the password changed, must then make the constructor
        // throw a NatsError.
        try (TestSupport.NatsServer server = new TestSupport.NatsServer("--user", "ann", "--pass", "secret")) {
            MapValue<BString, Object> config = TestSupport.record("ConnectionConfig");
            config.put(str("username"), str("ann"));
            config.put(str("password"), str("secret"));
            call(connect(server.url(), config), "close", true, true);
            config.put(str("password"), str("wrong"));
            ErrorValue refused = assertThrows(ErrorValue.class, () -> connect(server.url(), config));
            assertTrue(TypeChecker.checkIsType(refused, ___init.$type$NatsError));
        }
        // The second server wants a token instead, so only the token field is set.
        try (TestSupport.NatsServer server = new TestSupport.NatsServer("--auth", "t0ken")) {
            MapValue<BString, Object> config = TestSupport.record("ConnectionConfig");
            config.put(str("token"), str("t0ken"));
            call(connect(server.url(), config), "close", true, true);
        }
    }

    @Test
    public void connectsOverTlsWithTrustAndKeyStores() throws Exception {
        File dir = folder.getRoot();
        File store = new File(dir, "nats.p12");
        Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "nats", "-keyalg", "RSA",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, "changeit".toCharArray());
        }
        // The same certificate is used as the server certificate and as the CA. The private key is
        // written as PKCS#8 PEM ("PRIVATE KEY"), which is the form getEncoded gives for it.
        File cert = pem(dir, "cert.pem", "CERTIFICATE", keyStore.getCertificate("nats").getEncoded());
        File key = pem(dir, "key.pem", "PRIVATE KEY", keyStore.getKey("nats", "changeit".toCharArray()).getEncoded());
        // --tlsverify makes the server demand a client certificate. For that reason the client
        // uses the same PKCS12 file as both its trust store and its key store.
        try (TestSupport.NatsServer server = new TestSupport.NatsServer("--tlsverify", "--tlscert", cert.getPath(),
                "--tlskey", key.getPath(), "--tlscacert", cert.getPath())) {
            MapValue<BString, Object> secureSocket = TestSupport.record("SecureSocket");
            secureSocket.put(str("trustStore"), cryptoStore(ballerina.crypto._1_0_0.___init.$type$TrustStore, store));
            secureSocket.put(str("keyStore"), cryptoStore(ballerina.crypto._1_0_0.___init.$type$KeyStore, store));
            MapValue<BString, Object> config = TestSupport.record("ConnectionConfig");
            config.put(str("secureSocket"), secureSocket);
            ObjectValue connection = connect(server.url(), config);
            assertTrue(Utils.getConnection(connection).getOptions().isTLSRequired());
            call(connection, "close", true, true);

            // A client with no secureSocket must be refused by this TLS-only server.
            ErrorValue plain = assertThrows(ErrorValue.class, () -> TestSupport.connect(server.port));
            assertTrue(TypeChecker.checkIsType(plain, ___init.$type$NatsError));
        }
    }

    @Test
    public void unreachableServerGivesNatsError() throws Exception {
        // Takes a port that a server has just used and then released, so the connect finds nothing
        // listening there.
        int port;
        try (TestSupport.NatsServer server = new TestSupport.NatsServer()) {
            port = server.port;
        }
        ErrorValue error = assertThrows(ErrorValue.class, () -> TestSupport.connect(port));
        assertTrue(TypeChecker.checkIsType(error, ___init.$type$NatsError));
        assertTrue(error.getMessage().startsWith("Error while setting up a connection."));
    }

    /**
     * Builds a crypto TrustStore or KeyStore record, chosen by the type passed in. The password
     * must match the one keytool used.
     */
    private static MapValue<Object, Object> cryptoStore(org.ballerinalang.jvm.types.BType type, File path) {
        MapValue<Object, Object> store = new MapValueImpl<>(type);
        store.put(str("path"), str(path.getPath()));
        store.put(str("password"), str("changeit"));
        return store;
    }

    /**
     * Wraps DER bytes in PEM armor. The MIME encoder is given an explicit "\n" separator, because
     * its default is "\r\n". It keeps lines at 64 characters; for example, 1000 bytes encode to
     * 1336 characters, which makes 20 full lines plus one line of 56.
     */
    private static File pem(File dir, String name, String kind, byte[] der) throws Exception {
        File file = new File(dir, name);
        Files.writeString(file.toPath(), "-----BEGIN " + kind + "-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(der) + "\n-----END " + kind + "-----\n");
        return file;
    }
}
