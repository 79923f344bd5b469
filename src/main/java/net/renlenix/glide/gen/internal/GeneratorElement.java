/*
 * Builds up javadoc text by appending each trimmed, non-blank piece with no separator, and returns
 * it ending in a period.
 */
package net.renlenix.glide.gen.internal;

public class GeneratorElement
{
	private String javadoc;
  
	public GeneratorElement()
	{
	  javadoc = "";
	}
	
  public String getJavadoc()
  {
    // The period is stored, so a later setJavadoc appends after it: "a" then "b" reads "a.b".
    if(!javadoc.isEmpty() &&
        !javadoc.endsWith("."))
    {
      javadoc += ".";
    }
    
    return javadoc;
  }
  
  public void setJavadoc(String javadoc)
  {
    if((javadoc != null) && !javadoc.trim().isEmpty()) {
      this.javadoc += javadoc.trim();
    }
  }

}
