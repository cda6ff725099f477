/*
 * Contract with one method, through which an implementer receives an animation speed as a float.
 */
package com.tellevan.fusion5.widget.loading;

public interface PictureIndeterminate{
     void setAnimationSpeed(final float animationSpeed);
}
