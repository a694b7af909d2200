/*
 * Empty class implementing DataType, with no value and no methods.
 */
package com.dalrarex.util.rcsjython.datatype;

public class StringType implements DataType{
}
