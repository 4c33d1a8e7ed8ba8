/*
 * Declares an empty singleton object that has no members.
 */
package com.xy.awake.recall.consts

object CommonConst
