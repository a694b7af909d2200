/*
 * Wraps one JSON object, parsed by Gson into a string-keyed map, and reads its values by key as
 * typed Java values or converts the whole object to a by tag. Gson gives every JSON number as a
 * Double, so numeric getters narrow doubles, while strings ending in b, s, l or f carry byte,
 * short, long or float values, as in "12b". Nested objects are wrapped in new helpers over the
 * same inner maps, and toNBT recurses through them.
 */
package com.dalrarex.util;

import com.google.gson.Gson;
import com.google.gson.internal.StringMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.bx;
import unnamed.by;
import unnamed.cd;
import unnamed.cg;
import unnamed.ch;
import unnamed.cj;
import unnamed.cl;

public class JsonHelper {
	private static final Gson JSON_PARSER = new Gson();
	private InputStreamReader in;
	private StringMap<Object> root;

	public JsonHelper(InputStreamReader in) {
		// The reader is kept so that close() can close it; when to call close stays with the
		// caller.
		root = JSON_PARSER.fromJson(in, StringMap.class);
		this.in = in;
	}

	public JsonHelper(StringMap root) {
		this.root = root;
	}

	public JsonHelper(File f) {
		try {
			FileInputStream fileIn = new FileInputStream(f);
			this.in = new InputStreamReader(fileIn);
			root = JSON_PARSER.fromJson(this.in, StringMap.class);
			// The whole file is parsed, so the file is closed at once.
			close();
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	public JsonHelper(InputStream in) {
		// The reader over the stream is not kept, so closing the stream stays with the caller.
		root = JSON_PARSER.fromJson(new InputStreamReader(in), StringMap.class);
	}

	public boolean hasKey(String key) {
		return root.containsKey(key);
	}

	public boolean getBoolean(String key) {
		// An absent key makes the unboxing cast throw NullPointerException.
		return (boolean) root.get(key);
	}

	public byte getByte(String key) {
		Object tmp = root.get(key);
		if (tmp instanceof String) {
			assert ((String) tmp).endsWith("b");
			return Byte.parseByte(((String) tmp).substring(0, ((String) tmp).length() - 1));
		} else {
			// A JSON number is truncated and then narrowed, so 12.7 gives 12, and larger values
			// wrap: 300 gives 44.
			return ((Double) tmp).byteValue();
		}
	}

	public short getShort(String key) {
		Object tmp = root.get(key);
		if (tmp instanceof String) {
			assert ((String) tmp).endsWith("s");
			return Short.parseShort(((String) tmp).substring(0, ((String) tmp).length() - 1));
		} else {
			return ((Double) tmp).shortValue();
		}
	}

	public int getInt(String key) {
		Object tmp = root.get(key);
		if (tmp instanceof String) {
			// Unlike the other integer getters, a string here has no suffix: "7" gives 7.
			return Integer.parseInt((String) root.get(key));
		} else {
			return ((Double) tmp).intValue();
		}
	}

	public long getLong(String key) {
		Object tmp = root.get(key);
		if (tmp instanceof String) {
			assert ((String) tmp).endsWith("l");
			return Long.parseLong(((String) tmp).substring(0, ((String) tmp).length() - 1));
		} else {
			return ((Double) tmp).longValue();
		}
	}

	public float getFloat(String key) {
		Object tmp = root.get(key);
		if (tmp instanceof String) {
			assert ((String) tmp).endsWith("f");
			return Float.parseFloat(((String) tmp).substring(0, ((String) tmp).length() - 1));
		} else {
			return ((Double) tmp).floatValue();
		}
	}

	public double getDouble(String key) {
		Object o = root.get(key);
		// Unlike the other getters, an absent key, an unparseable string or any other value type
		// yields 0 instead of throwing.
		if (o instanceof Double) {
			return (double) o;
		} else if (o instanceof String) {
			try {
				return Double.parseDouble((String) o);
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}

	public String getString(String key) {
		return (String) root.get(key);
	}

	@SuppressWarnings("rawtypes")
	public List getList(String key) {
		return (List) root.get(key);
	}

	public List<JsonHelper> getJsonList(String key) {
		List ls = getList(key);
		List<JsonHelper> ret = new LinkedList<>();
		// Elements that are not objects are skipped, so [{...}, 3, {...}] gives two helpers.
		for (Object o : ls) {
			if (o instanceof StringMap) {
				ret.add(new JsonHelper((StringMap) o));
			}
		}
		return ret;
	}

	public int[] getIntArray(String key) {
		List ls = getList(key);
		List<Integer> arr = new LinkedList<>();
		for (Object item : ls) {
			// Fractions are truncated, so 2.9 gives 2; strings and other non-numbers are skipped.
			if (item instanceof Number) {
				arr.add(((Number) item).intValue());
			}
		}
		int[] ret = new int[arr.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = arr.get(i);
		}
		return ret;
	}

	public double[] getDoubleArray(String key) {
		List ls = getList(key);
		List<Double> arr = new LinkedList<>();
		for (Object item : ls) {
			if (item instanceof Number) {
				arr.add((double) item);
			}
		}
		double[] ret = new double[arr.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = arr.get(i);
		}
		return ret;
	}

	public List<String> getStringArray(String key) {
		List ls = getList(key);
		List<String> arr = new LinkedList<>();
		for (Object item : ls) {
			if (item instanceof String) {
				arr.add((String) item);
			}
		}
		return arr;
	}

	public JsonHelper getSubJson(String key) {
		// An absent key gives null, while a value that is not an object throws ClassCastException.
		StringMap ret = (StringMap) root.get(key);
		if (ret == null) {
			return null;
		} else {
			return new JsonHelper(ret);
		}
	}

	public Set<String> getKeySet() {
		return root.keySet();
	}

	/**
	 * Converts by value shape. Suffixed numbers become byte, short, long or float, and other
	 * strings become int if parseable, else string. Numbers become double, and objects and lists
	 * of objects recurse.
	 */
	public by toNBT() {
		by nbt = new by("");
		for (String key : root.keySet()) {
			// Booleans match no branch and are left out of the tag.
			Object value = root.get(key);
			if (value instanceof String) {
				String str = (String) value;
				// Suffix checks come before the int attempt, so "7s" becomes a short and "7" an
				// int. Text that is no number, such as "moss", stays a string.
				try {
					if (str.endsWith("b")) {
						nbt.a(key, Byte.parseByte(str.substring(0, str.length() - 1)));
					} else if (str.endsWith("s")) {
						nbt.a(key, Short.parseShort(str.substring(0, str.length() - 1)));
					} else if (str.endsWith("l")) {
						nbt.a(key, Long.parseLong(str.substring(0, str.length() - 1)));
					} else if (str.endsWith("f")) {
						nbt.a(key, Float.parseFloat(str.substring(0, str.length() - 1)));
					} else {
						nbt.a(key, Integer.parseInt(str));
					}
				} catch (NumberFormatException e) {
					nbt.a(key, str);
				}
			} else if (value instanceof Double) {
				nbt.a(key, (double) value);
			} else if (value instanceof List) {
				List ls = (List) value;
				// An empty list writes no tag at all.
				if (ls.size() <= 0) {
					continue;
				}
				// The first element picks the conversion for the whole list: numbers become an int
				// array, truncated, so [1.0, 2.5] gives {1, 2}.
				if (ls.get(0) instanceof Double) {
					int[] arr = new int[ls.size()];
					for (int i = 0; i < arr.length; i++) {
						arr[i] = ((Double) ls.get(i)).intValue();
					}
					nbt.a(key, arr);
				} else {
					cg list = new cg(key);
					// String elements without a known suffix, or with one after no number, are left
					// out.
					if (ls.get(0) instanceof String) {
						for (Object o : ls) {
							String str = (String) o;
							try {
								if (str.endsWith("b")) {
									list.a(new bx("", Byte.parseByte(str.substring(0, str.length() - 1))));
								} else if (str.endsWith("s")) {
									list.a(new cj("", Short.parseShort(str.substring(0, str.length() - 1))));
								} else if (str.endsWith("l")) {
									list.a(new ch("", Long.parseLong(str.substring(0, str.length() - 1))));
								} else if (str.endsWith("f")) {
									list.a(new cd("", Float.parseFloat(str.substring(0, str.length() - 1))));
								}
							} catch (NumberFormatException e) {
							}
						}
					} else if (ls.get(0) instanceof StringMap) {
						// Each object in the list becomes a nested tag through a recursive toNBT.
						for (Object o : ls) {
							list.a(new JsonHelper((StringMap) o).toNBT());
						}
					}
					nbt.a(key, list);
				}
			} else if (value instanceof StringMap) {
				// A nested object is converted by the same recursion and stored under its key.
				nbt.a(key, (cl) new JsonHelper((StringMap) value).toNBT());
			}
		}
		return nbt;
	}

	public void close() {
		try {
			// close() needs the stored reader, which only the InputStreamReader and File
			// constructors set.
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
