/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.net.common;

public class DataBindingTriggerClass {
}
