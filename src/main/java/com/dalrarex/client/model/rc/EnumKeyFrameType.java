/*
 * Names the three keyframe channels a bone animation applies: translation, rotation and scale.
 */
package com.dalrarex.client.model.rc;

public enum EnumKeyFrameType {
    POSITION, ROTATION, SCALE
}
