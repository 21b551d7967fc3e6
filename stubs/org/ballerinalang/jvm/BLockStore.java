// Stand-in for the Ballerina runtime (host program, written from its callers here): the store of the module's locks (this module takes none).
package org.ballerinalang.jvm;

public class BLockStore {
}
