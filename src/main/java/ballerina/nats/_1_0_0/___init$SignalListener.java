package ballerina.nats._1_0_0;

// Stops the module when the JVM shuts down.
class ___init$SignalListener extends Thread {
    /**
     * Nothing to set up; the thread keeps its default name and settings.
     */
    public ___init$SignalListener() {

    }

    @Override
    public void run() {
        // Calling run() directly executes $moduleStop on the caller's thread, not a new one.
        ___init.$moduleStop();
    }
}
