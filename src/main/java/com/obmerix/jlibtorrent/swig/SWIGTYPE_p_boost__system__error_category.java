/*
 * Wraps a native address in a long that is only stored and read back through getCPtr; nothing here
 * dereferences it.
 */
package com.obmerix.jlibtorrent.swig;

public class SWIGTYPE_p_boost__system__error_category {
  private transient long swigCPtr;

  protected SWIGTYPE_p_boost__system__error_category(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_boost__system__error_category() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_boost__system__error_category obj) {
    // A null handle maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
