/*
 * Print function: execute prints the String stored under "toOutput", or an empty line if that key
 * is absent, and returns null, so executeFunction stores no result.
 */
package com.dalrarex.util.rcsjython.functions;

import com.dalrarex.util.rcsjython.PythonFunction;

import java.util.HashMap;

/**
 * 把参数出输出到命令行
 */
public class FunctionPrint implements PythonFunction{

    @Override
    public Object execute(HashMap<String, Object> pars) {
        //获取要输出的内容
        String toOutput = pars.containsKey("toOutput") ? (String) pars.get("toOutput") : "";
        internal_execute(toOutput);
        return null;
    }

    public void internal_execute(String toOutput){
        System.out.println(toOutput);
        return;
    }
}
