/*
 * Lets an item report whether it has a model and what that model is named.
 */
package com.dalrarex.common.items.blank;

@SuppressWarnings("unused")
public interface Full3DItem {
    String getModelName();
    boolean hasModel();
}
