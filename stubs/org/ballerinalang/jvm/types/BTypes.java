// Stand-in for the Ballerina runtime (host program, written from its callers here): the built-in types.
package org.ballerinalang.jvm.types;

/**
 * Built-in types, each a plain BType without a module, so toString gives the bare name; only error
 * and service use their own classes.
 */
public class BTypes {
    public static final BType typeInt = new BType("int", null);
    public static final BType typeByte = new BType("byte", null);
    public static final BType typeFloat = new BType("float", null);
    public static final BType typeDecimal = new BType("decimal", null);
    public static final BType typeString = new BType("string", null);
    public static final BType typeBoolean = new BType("boolean", null);
    public static final BType typeNull = new BType("()", null);
    public static final BType typeAny = new BType("any", null);
    public static final BType typeAnydata = new BType("anydata", null);
    public static final BType typeJSON = new BType("json", null);
    public static final BType typeReadonly = new BType("readonly", null);
    public static final BType typeHandle = new BType("handle", null);
    public static final BType typeElement = new BType("xml:Element", null);
    public static final BType typeComment = new BType("xml:Comment", null);
    public static final BType typeProcessingInstruction = new BType("xml:ProcessingInstruction", null);
    public static final BType typeText = new BType("xml:Text", null);
    public static final BType typeError = new BErrorType("error", null);
    public static final BType typeAnyService = new BServiceType("service", null, 0);
}
