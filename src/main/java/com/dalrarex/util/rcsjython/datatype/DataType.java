/*
 * Marker interface with no methods, implemented by value classes such as IntegerType and
 * FloatType.
 */
package com.dalrarex.util.rcsjython.datatype;

public interface DataType {
}
