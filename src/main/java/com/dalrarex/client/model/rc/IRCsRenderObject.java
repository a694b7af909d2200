/*
 * Common render call shared by bones and elements, so a bone can draw mixed children through one
 * list.
 */
package com.dalrarex.client.model.rc;

public interface IRCsRenderObject {
    public void render(float scale, RCsAnimationManager animation, float partialTicks);
}
