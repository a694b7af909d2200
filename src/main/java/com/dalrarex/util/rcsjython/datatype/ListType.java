package com.dalrarex.util.rcsjython.datatype;

/**
 * 列表
 */
public class ListType implements DataType{
}
