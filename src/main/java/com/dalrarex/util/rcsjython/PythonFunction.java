/*
 * Marker subtype of PythonStatement, the type of entries in the interpreter's function table.
 */
package com.dalrarex.util.rcsjython;

public interface PythonFunction extends PythonStatement{}
