package com.dalrarex.util.rcsjython.datatype;

//字典
public class DictionaryType implements DataType{
}
