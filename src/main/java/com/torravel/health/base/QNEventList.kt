/*
 * Event whose data is a list, built with an empty action and null data.
 */
package com.torravel.health.base

class QNEventList<T>() : QNEvent<List<T>>()
