/*
 * Runs one behaviour tree for a host NPC, one step per onTick call. The first call sends INIT to
 * the root, which starts children down the tree; a branch that starts a task hands it to addTask,
 * which only queues it. Each later call ticks the running tasks, drops any that stops reporting
 * RUNNING, and passes its status to its parent branch, which may start further children and queue
 * more tasks.
 */
package com.dalrarex.common.entity.ai;

import com.dalrarex.common.entity.ai.branch_nodes.control.RecursiveNode;
import com.dalrarex.common.entity.ai.task.TaskBase;
import com.dalrarex.common.entity.neo_npc.EntityRCsNPCBase;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AIObject {
    private RecursiveNode root;
    private EntityRCsNPCBase host;
    private final List<TaskBase> runningTasks = new LinkedList<>();
    private final List<TaskBase> pendingTasks = new LinkedList<>();

    public AIObject(EntityRCsNPCBase host){
        this.root = new RecursiveNode(this);
        this.root.ai = this;
        this.host = host;
    }
    public void addNode(NodeBase node){
        this.root.addNode(node);
    }
    private boolean started = false;
    public void onTick(){
        if(!started){
            // The root has no parent; as a RecursiveNode it never reports upward, so the null is
            // never followed.
            root.setParent(null);
            root.actionTick(NodeStatus.INIT);
            started = true;
        }
        Iterator<TaskBase> iter = runningTasks.iterator();
        while (iter.hasNext()){
            TaskBase task = iter.next();
            NodeStatus status = task.actionTick(null);
            if(status == NodeStatus.RUNNING){
                continue;
            }
            iter.remove();
            task.getParent().actionTick(status);
        }

        // Tasks added during the loop above wait here, because adding to runningTasks while it is
        // iterated would throw ConcurrentModificationException. They are initialised now and first
        // ticked on the next call.
        if(!pendingTasks.isEmpty()){
            runningTasks.addAll(pendingTasks);
            for(TaskBase taskBase : pendingTasks){
                taskBase.init();
            }
            pendingTasks.clear();
        }
    }
    public EntityRCsNPCBase getHost(){
        return this.host;
    }
    public void addTask(TaskBase task){
        this.pendingTasks.add(task);
    }

    /**
     * The copy starts with empty task lists and started false, so its tree is started afresh on
     * its first tick.
     */
    public AIObject copy(EntityRCsNPCBase npc) {
        AIObject ai = new AIObject(npc);
        ai.root = (RecursiveNode) this.root.copy(ai);
        return ai;
    }
}
