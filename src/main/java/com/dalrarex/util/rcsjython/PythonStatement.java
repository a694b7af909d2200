package com.dalrarex.util.rcsjython;

import java.util.HashMap;

/**
 * python语句
 */
public interface PythonStatement {
    //执行Python语句
    Object execute(HashMap<String, Object> pars);
}
