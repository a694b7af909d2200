/*
 * PythonStatement whose execute ignores its argument map and always returns null.
 */
package com.dalrarex.util.rcsjython.statements;

import com.dalrarex.util.rcsjython.PythonStatement;

import java.util.HashMap;

/**
 * if语句
 */
public class IfStatement implements PythonStatement{
    @Override
    public Object execute(HashMap<String, Object> pars) {
        return null;
    }
}
