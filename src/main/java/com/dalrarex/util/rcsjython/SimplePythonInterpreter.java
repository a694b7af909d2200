/*
 * Keeps a static table of named functions, which init fills with print, and runs one by name.
 * executeFunction passes the argument map to that function and writes any non-null result back
 * into the same map under the key ret. Unknown names do nothing. The table is null until init
 * runs, so init must be called first; it is shared by all instances.
 */
package com.dalrarex.util.rcsjython;

import com.dalrarex.util.rcsjython.datatype.DataType;
import com.dalrarex.util.rcsjython.functions.FunctionPrint;

import java.util.HashMap;

public class SimplePythonInterpreter {
    //函数集合
    private static HashMap<String, PythonFunction> functions;
    //变量集合
    private final HashMap<String, ? extends DataType> vars = new HashMap<>();

    public static void main(String[] args) {
        SimplePythonInterpreter test = new SimplePythonInterpreter();
        Class<?> builtClass = SimplePythonInterpreter.class;
    }

    public void init(){
        functions = new HashMap<>();
        functions.put("print", new FunctionPrint());
    }

    public void executeFunction(String funName, HashMap<String, Object> args, String ret){
        if(functions.containsKey(funName)){
            Object returnObject = functions.get(funName).execute(args);
            if(returnObject == null) return;
            args.put(ret, returnObject);
        }
    }
}
