/*
 * Contract for elements that hold children: listing them, the kinds of child they accept, and the
 * link name for a child class.
 */
package net.renlenix.glide;

import java.util.List;

public interface ParentElement
{
  public List<Element> getChildren() throws GException;
  
  public List<PossibleChild> getPossibleChildren();
  
  public String getChildrenLinkName(Class<? extends Element> childrenElementClass);

  /**
   * Gives the implementing class's simple name, not the interface's.
   */
  default String getSimpleName()
  {
    return this.getClass().getSimpleName();
  }
}
