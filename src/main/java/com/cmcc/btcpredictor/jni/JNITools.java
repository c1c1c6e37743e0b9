package com.cmcc.btcpredictor.jni;

public class JNITools {

    /**
     * Each native method is bound by name to a symbol in native-lib, so renaming the class,
     * package or method breaks the link at call time.
     */
    public native String stringFromJNI(String arg) ;

    public native String md5FromJNI(String arg) ;

    public native String md5FromJNIEx(String arg) ;

    // Loads the 'native-lib' library when the class is initialized.
    static {
        System.loadLibrary("native-lib");
    }
}
