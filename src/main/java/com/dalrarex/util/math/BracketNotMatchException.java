/*
 * Unchecked exception that Formula throws when a formula's counts of ( and ) differ, with the text
 * being parsed as its message.
 */
package com.dalrarex.util.math;

/**
 * 括号不匹配异常
 */
public class BracketNotMatchException extends RuntimeException {

    public BracketNotMatchException(String formula) {
        super(formula);
    }
}
