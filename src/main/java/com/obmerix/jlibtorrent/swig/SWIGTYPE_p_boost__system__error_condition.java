/*
 * Holds a native address in a long that getCPtr reads back, and the constructor ignores its
 * futureUse flag.
 */
package com.obmerix.jlibtorrent.swig;

public class SWIGTYPE_p_boost__system__error_condition {
  private transient long swigCPtr;

  protected SWIGTYPE_p_boost__system__error_condition(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_boost__system__error_condition() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_boost__system__error_condition obj) {
    // Null yields 0, the same value the no-argument constructor stores.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
