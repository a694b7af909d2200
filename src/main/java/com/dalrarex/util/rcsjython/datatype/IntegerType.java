/*
 * Holds a BigInteger as an integer DataType; the long and String constructors build it from
 * decimal text, so a malformed string throws NumberFormatException.
 */
package com.dalrarex.util.rcsjython.datatype;

import java.math.BigInteger;

/**
 * 整数
 */
public class IntegerType implements DataType{
    //值
    private BigInteger value;

    public IntegerType(BigInteger value) {
        this.value = value;
    }

    public IntegerType(long value) {
        this.value = new BigInteger(String.valueOf(value));
    }

    public IntegerType(String value) {
        this.value = new BigInteger(value);
    }

    public BigInteger getValue() {
        return value;
    }

}
