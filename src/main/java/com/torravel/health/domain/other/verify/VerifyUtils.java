/*
 * Accepts a phone string only when it has exactly eleven characters and starts with "1".
 */
package com.torravel.health.domain.other.verify;

public class VerifyUtils {
  public static boolean isPhoneNumber(String phone) {
    if (phone.length() == 11 && phone.startsWith("1")) {
      return true;
    }
    return false;
  }
}
