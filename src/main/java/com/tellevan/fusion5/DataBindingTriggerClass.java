/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.tellevan.fusion5;

public class DataBindingTriggerClass {
}
