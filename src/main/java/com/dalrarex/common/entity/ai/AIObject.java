package com.dalrarex.common.entity.ai;

import com.dalrarex.common.entity.ai.branch_nodes.BranchNode;
import com.dalrarex.common.entity.ai.branch_nodes.control.RecursiveNode;
import com.dalrarex.common.entity.ai.task.TaskBase;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs a behaviour tree for one NPC. Control nodes react to reports as soon as they arrive, while
 * leaf tasks sit in a list and are ticked once per game tick.
 */
public class AIObject {
    private RecursiveNode root;
    private EntityRCsNPCBase host;
    private final List<TaskBase> currentTask = new LinkedList<>();
    private final List<TaskBase> bufferTask = new LinkedList<>();

    public AIObject(EntityRCsNPCBase host){
        this.root = new RecursiveNode(this);
        this.root.ai = this;
        this.host = host;
    }
    public void addNode(NodeBase node){
        this.root.addNode(node);
    }
    private boolean init = false;
    public void onTick(){
        // The first tick sends INIT to the root, which has no parent, and this starts the first
        // chain of children.
        if(!init){
            root.setParent(null);
            root.actionTick(NodeStatus.INIT);
            init = true;
        }
        Iterator<TaskBase> iter = currentTask.iterator();
        while (iter.hasNext()){
            TaskBase task = iter.next();
            NodeStatus status = task.actionTick(null);
            if(status == NodeStatus.RUNNING){
                continue;
            }
            // A finished task leaves the list and its status goes to its parent branch, which may
            // queue further tasks through addTask.
            iter.remove();
            BranchNode parent = task.getParent();
            parent.actionTick(status);
        }

        // Tasks added during the loop above wait here, because adding to currentTask while it is
        // iterated would throw ConcurrentModificationException. They are initialised now and first
        // ticked on the next call.
        if(!bufferTask.isEmpty()){
            currentTask.addAll(bufferTask);
            for(TaskBase taskBase : bufferTask){
                taskBase.init();
            }
            bufferTask.clear();
        }
    }
    public EntityRCsNPCBase getHost(){
        return this.host;
    }
    public void addTask(TaskBase task){
        this.bufferTask.add(task);
    }

    /**
     * The copy gets a new tree whose nodes are bound to the new AI.
     */
    public AIObject copy(EntityRCsNPCBase npc) {
        AIObject ai = new AIObject(npc);
        ai.root = (RecursiveNode) this.root.copy(ai);
        return ai;
    }
}
