/*
 * INIT starts a node; the other three report a child's state upward.
 */
package com.dalrarex.common.entity.ai;

public enum NodeStatus {
    RUNNING,
    SUCCESS,
    FAILURE,
    INIT
}
