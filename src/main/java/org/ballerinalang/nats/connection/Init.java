/*
 * Builds NATS client options from the ConnectionConfig record and adds credentials, echo
 * suppression, an error listener and TLS where the record asks for them. It then connects and
 * stores the connection in the object's native data. TLS material is loaded from PKCS12 files
 * named in secureSocket. A failure while building or connecting is raised as a NatsError.
 */
package org.ballerinalang.nats.connection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Duration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import io.nats.client.Connection;
import io.nats.client.Consumer;
import io.nats.client.ErrorListener;
import io.nats.client.Nats;
import io.nats.client.Options;

import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.api.BString;
import org.ballerinalang.nats.Utils;

/**
 * Connects a Connection object to the NATS server(s), with every ConnectionConfig field applied.
 */
public class Init {

    public static void externInit(ObjectValue connectionObject, ArrayValueImpl urls, MapValue config) {
        // Integer fields are narrowed to int where the builder takes int. Each duration uses the
        // unit in its field name, so reconnectWaitInSeconds of 2 gives a 2-second wait and
        // pingIntervalInMinutes of 2 gives a 2-minute interval.
        Options.Builder opts = new Options.Builder()
                .servers(urls.getStringArray())
                .connectionName(config.getStringValue(key("connectionName")).getValue())
                .maxReconnects((int) config.getIntValue(key("maxReconnect")))
                .reconnectWait(Duration.ofSeconds(config.getIntValue(key("reconnectWaitInSeconds"))))
                .connectionTimeout(Duration.ofSeconds(config.getIntValue(key("connectionTimeoutInSeconds"))))
                .pingInterval(Duration.ofMinutes(config.getIntValue(key("pingIntervalInMinutes"))))
                .maxPingsOut((int) config.getIntValue(key("maxPingsOut")))
                .inboxPrefix(config.getStringValue(key("inboxPrefix")).getValue());
        BString username = config.getStringValue(key("username"));
        BString password = config.getStringValue(key("password"));
        // User info is set only when both username and password are present; one without the other
        // is ignored.
        if (username != null && password != null) {
            opts.userInfo(username.getValue(), password.getValue());
        }
        BString token = config.getStringValue(key("token"));
        // The token is applied on its own, whether or not user info was also set.
        if (token != null) {
            opts.token(token.getValue());
        }
        if (config.getBooleanValue(key("noEcho"))) {
            // With noEcho, the server does not send this connection's own publishes back to its
            // subscriptions.
            opts.noEcho();
        }
        if (config.getBooleanValue(key("enableErrorListener"))) {
            // The listener only prints each error, exception or slow-consumer event to standard
            // error.
            opts.errorListener(new LoggingErrorListener());
        }
        try {
            MapValue secureSocket = config.getMapValue(key("secureSocket"));
            if (secureSocket != null) {
                opts.sslContext(sslContext(secureSocket));
            }
            // Nats.connect blocks until the first connection is made or fails, and the connection
            // is stored only after it succeeds.
            Connection connection = Nats.connect(opts.build());
            connectionObject.addNativeData(Utils.NATS_CONNECTION, connection);
        } catch (IOException | GeneralSecurityException | IllegalArgumentException e) {
            throw Utils.createNatsError("Error while setting up a connection. " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw Utils.createNatsError("Error while setting up a connection. " + e.getMessage());
        }
    }

    /**
     * The key store and the trust store are each optional. A missing one leaves its managers null,
     * and SSLContext.init then uses the platform defaults. The protocol field names the SSLContext
     * algorithm, such as TLS.
     */
    private static SSLContext sslContext(MapValue secureSocket) throws IOException, GeneralSecurityException {
        MapValue keyStore = secureSocket.getMapValue(key("keyStore"));
        MapValue trustStore = secureSocket.getMapValue(key("trustStore"));
        KeyManagerFactory keyManagers = null;
        if (keyStore != null) {
            keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password opens the store and the private keys in it.
            keyManagers.init(load(keyStore), password(keyStore));
        }
        TrustManagerFactory trustManagers = null;
        if (trustStore != null) {
            trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(load(trustStore));
        }
        SSLContext context = SSLContext.getInstance(secureSocket.getStringValue(key("protocol")).getValue());
        context.init(keyManagers == null ? null : keyManagers.getKeyManagers(),
                trustManagers == null ? null : trustManagers.getTrustManagers(), null);
        return context;
    }

    private static KeyStore load(MapValue store) throws IOException, GeneralSecurityException {
        // Both stores are read as PKCS12 from the path field. Try-with-resources closes the file
        // even when loading fails.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store.getStringValue(key("path")).getValue())) {
            keyStore.load(in, password(store));
        }
        return keyStore;
    }

    private static char[] password(MapValue store) {
        return store.getStringValue(key("password")).getValue().toCharArray();
    }

    /**
     * Record fields are looked up by BString keys, so each name is converted first.
     */
    private static BString key(String name) {
        return StringUtils.fromString(name);
    }

    private static class LoggingErrorListener implements ErrorListener {
        public void errorOccurred(Connection conn, String error) {
            System.err.println("NATS error: " + error);
        }

        public void exceptionOccurred(Connection conn, Exception exp) {
            System.err.println("NATS exception: " + exp);
        }

        public void slowConsumerDetected(Connection conn, Consumer consumer) {
            System.err.println("NATS slow consumer detected");
        }
    }
}
