/*
 * Holds a BigDecimal as a float DataType; the long and String constructors build it from decimal
 * text, so a malformed string throws NumberFormatException.
 */
package com.dalrarex.util.rcsjython.datatype;

import java.math.BigDecimal;

//浮点数
public class FloatType implements DataType{
    //值
    private BigDecimal value;

    public FloatType(BigDecimal value) {
        this.value = value;
    }

    public FloatType(long value) {
        this.value = new BigDecimal(String.valueOf(value));
    }

    public FloatType(String value) {
        this.value = new BigDecimal(value);
    }

    public BigDecimal getValue() {
        return value;
    }

}
