/*
 * Callback through which PrivateService reports whether the user agreed to the terms or refused,
 * or that no activity was available.
 */
package com.callatra.hlwrxzz.nearme.gamecenter;

public interface TermsofServiceListener {

   void onAgree();

  void onCancel();
}
