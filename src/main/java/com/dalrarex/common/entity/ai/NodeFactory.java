/*
 * Rebuilds tree nodes from saved NBT by looking up a node class under its internal name and
 * calling its public AIObject constructor reflectively. Branch nodes call back into it for each
 * saved child, so a whole subtree is rebuilt from its top entry. Built nodes have no AI or parent;
 * copy or the starting branch sets them.
 */
package com.dalrarex.common.entity.ai;

import com.dalrarex.common.entity.ai.branch_nodes.control.FallbackNode;
import com.dalrarex.common.entity.ai.branch_nodes.control.ParallelNode;
import com.dalrarex.common.entity.ai.branch_nodes.control.RecursiveNode;
import com.dalrarex.common.entity.ai.branch_nodes.control.SequenceNode;
import com.dalrarex.common.entity.ai.branch_nodes.decorator.ForceFailureNode;
import com.dalrarex.common.entity.ai.branch_nodes.decorator.ForceRepeatNode;
import com.dalrarex.common.entity.ai.branch_nodes.decorator.ForceSuccessNode;
import com.dalrarex.common.entity.ai.branch_nodes.decorator.RepeatNode;
import com.dalrarex.common.entity.ai.branch_nodes.decorator.RetryNode;
import com.dalrarex.common.entity.ai.branch_nodes.decorator.ReverseNode;
import com.dalrarex.util.DebugGadgets;

import java.util.HashMap;
import java.util.Map;

import unnamed.by;

public class NodeFactory {
    /**
     * Internal name to class; a name missing here cannot be built, and registering a second class
     * under one name replaces the first.
     */
    private static Map<String,Class<? extends NodeBase>> map = new HashMap<>();
    static {
        map.put(FallbackNode.INTERNAL_NAME,FallbackNode.class);
        map.put(ParallelNode.INTERNAL_NAME,ParallelNode.class);
        map.put(RecursiveNode.INTERNAL_NAME,RecursiveNode.class);
        map.put(SequenceNode.INTERNAL_NAME,SequenceNode.class);

        map.put(ForceFailureNode.INTERNAL_NAME,ForceFailureNode.class);
        map.put(ForceRepeatNode.INTERNAL_NAME,ForceRepeatNode.class);
        map.put(ForceSuccessNode.INTERNAL_NAME,ForceSuccessNode.class);
        map.put(RepeatNode.INTERNAL_NAME,RepeatNode.class);
        map.put(RetryNode.INTERNAL_NAME,RetryNode.class);
        map.put(ReverseNode.INTERNAL_NAME,ReverseNode.class);

    }

    /**
     * Builds the node through its AIObject constructor with no AI yet (copy binds it to one), then
     * fills it from nbt. Any exception, including the NullPointerException an unknown name causes,
     * is logged and thrown on as an IllegalArgumentException, so no tree holds a null node.
     */
    public static NodeBase createNode(String internalName, by nbt){
        try {
            NodeBase node = map.get(internalName).getConstructor(AIObject.class).newInstance((AIObject) null);
            node.readNBT(nbt);
            return node;
        } catch (Exception e) {
            // Only the message is logged; the cause stays attached to the thrown exception.
            DebugGadgets.debugInfo(e.getMessage());
            throw new IllegalArgumentException("Cannot build node " + internalName, e);
        }
    }

    /**
     * Same as the overload above, except the name comes from nbt.i with the key type; the catch
     * reads it again to put it in the message.
     */
    public static NodeBase createNode(by nbt){
        try {
            String nodeName = nbt.i("type");
            NodeBase node = map.get(nodeName).getConstructor(AIObject.class).newInstance((AIObject) null);
            node.readNBT(nbt);
            return node;
        } catch (Exception e) {
            DebugGadgets.debugInfo(e.getMessage());
            throw new IllegalArgumentException("Cannot build node " + nbt.i("type"), e);
        }
    }

}
