/*
 * An NPC entity that takes the shared model from RCsModelManager and builds an AI tree holding one
 * sequence of animation tasks. Each l_ tick runs that AI only when q.I is false, then calls any
 * animation controller's onUpdate. setAnimation creates the controller lazily and hands the name
 * to launchAnimation, whose result it returns.
 */
package com.dalrarex.common.entity.neo_npc;

import com.dalrarex.client.entity.model.RCsModelManager;
import com.dalrarex.common.entity.ai.AIObject;
import com.dalrarex.common.entity.ai.branch_nodes.control.SequenceNode;
import com.dalrarex.common.entity.ai.task.TaskAnimator;
import com.dalrarex.util.blockbench.BBModel;

import unnamed.abw;
import unnamed.of;
import unnamed.ye;

public class EntityRCsNPCBase extends of {
    public AnimationController animation;
    public NPCTempDataTable tempData=new NPCTempDataTable();
    public EntityRCsNPCBase(abw world) {
        super(world);
        this.model= RCsModelManager.model;
        ai=new AIObject(this);
        // The sequence holds seven TaskAnimator steps in this order: ride_pig, run four times,
        // then sneak twice; a repeated name adds a repeated step.
        SequenceNode seq = new SequenceNode(ai);
        seq.addNode(new TaskAnimator("ride_pig", ai));
        seq.addNode(new TaskAnimator("run", ai));
        seq.addNode(new TaskAnimator("run", ai));
        seq.addNode(new TaskAnimator("run", ai));
        seq.addNode(new TaskAnimator("run", ai));

        seq.addNode(new TaskAnimator("sneak", ai));
        seq.addNode(new TaskAnimator("sneak", ai));
        ai.addNode(seq);
    }
    public BBModel model;
    public AIObject ai;
    /**
     * These overrides store nothing: the getters return null or an empty array and the setter
     * ignores its stack.
     */
    public ye aZ() {
        return null;
    }

    public ye n(int slot) {
        return null;
    }

    public void c(int slot, ye stack) {

    }

    public ye[] ae() {
        return new ye[0];
    }

    public long age=0;
    public void l_() {

        super.l_();
        age++;
        if(!this.q.I){
            if(ai!=null)ai.onTick();
        }

        if(this.animation!=null){
            this.animation.onUpdate();
        }

        // A grows by 5.0 on every tick, whatever q.I is.
        this.A+=5.0f;

    }

    public boolean setAnimation(String name){
        if(!this.q.I){
            // The controller is only created when q.I is false, so when q.I is true a controller
            // must already be set before launchAnimation is reached.
            if(this.animation==null){
                this.animation=new AnimationController();
            }
        }
        return this.animation.launchAnimation(name,this);
    }
}
