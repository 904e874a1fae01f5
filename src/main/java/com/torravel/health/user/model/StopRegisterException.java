/*
 * Checked exception with no message or fields of its own; only its type carries meaning.
 */
package com.torravel.health.user.model;

public class StopRegisterException extends Exception {
}
