package com.dalrarex.util.rcsjython.datatype;

/**
 * 元组
 */
public class TupleType {
}
