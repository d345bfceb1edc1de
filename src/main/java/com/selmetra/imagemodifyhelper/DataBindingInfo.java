/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.selmetra.imagemodifyhelper;

public class DataBindingInfo {
}
