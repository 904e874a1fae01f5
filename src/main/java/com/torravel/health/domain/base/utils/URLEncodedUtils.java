/*
 * Declares an empty utility class with no fields or methods.
 */
package com.torravel.health.domain.base.utils;

public class URLEncodedUtils {
}
